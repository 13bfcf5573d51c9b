/*
 * Builds and holds one shared Retrofit instance, and getServer turns it into the RetrofitService
 * proxy the app calls. The first getInstance call reads the channel metadata and then picks a base
 * URL from the login test mode. changeApiBaseUrl can later swap in a new base URL. Each OkHttp
 * client from genericClient keeps cookies persistently, runs the interceptors in the order they
 * are added, and returns a new client on every call. The first interceptor stamps app and device
 * headers plus the token and saves any token the server returns, the second applies per-method
 * timeouts, and test mode adds request logging.
 */
package com.brarito.person.http;

import android.text.TextUtils;

import com.franmontiel.persistentcookiejar.PersistentCookieJar;
import com.franmontiel.persistentcookiejar.cache.SetCookieCache;
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor;
import com.google.gson.GsonBuilder;
import com.brarito.person.WCApplication;
import com.brarito.person.service.LoginUserManager;
import com.brarito.person.service.RetrofitService;
import com.brarito.person.util.AppUtils;
import com.brarito.person.util.EnvUtils;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;

import okhttp3.ConnectionSpec;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.TlsVersion;

import retrofit2.Invocation;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import timber.log.Timber;

/**
 * http请求的工具类
 */
public class RetrofitHelper {


    /**
     * Shared by getServer and replaced by both resetApp and changeApiBaseUrl, so whichever of them
     * ran last decides the base URL for later proxies.
     */
    private static Retrofit mRetrofit;
    /**
     * Only changeApiBaseUrl reads or writes this; resetApp chooses its own local base URL and
     * leaves this field as it was.
     */
    private static String url = "https://www.service.example/";
    /**
     * Set in init and read by the header interceptor on each request, so a request sees the value
     * current at send time.
     */
    private static String channel;

    private static RetrofitHelper instance;

    /**
     * The first call runs the constructor, which loads the channel and builds the Retrofit; later
     * calls return that same object.
     */
    public static RetrofitHelper getInstance() {
        if (instance == null) {
            instance = new RetrofitHelper();
        }

        return instance;
    }

    /**
     * Used only by resetApp; changeApiBaseUrl builds its own Gson converter instead.
     */
    GsonConverterFactory factory;

    private RetrofitHelper() {
        // The factory must be set before init, because resetApp passes it to the Retrofit builder.
        factory = GsonConverterFactory.create(new GsonBuilder().create());
        init();
    }

    private void init() {
        // Read before resetApp so the channel header has a value once requests start.
        channel = AppUtils.getAppMetaData(WCApplication.getInstance(), "UMENG_CHANNEL");
        resetApp();
    }

    /**
     * Proxies already made by getServer stay bound to the Retrofit that created them; only proxies
     * created after this call use the new URL.
     */
    public static void changeApiBaseUrl(String newApiBaseUrl){
        url = newApiBaseUrl;
        mRetrofit=new Retrofit.Builder()
                .baseUrl(url)
                .client(genericClient())
                .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().create()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }
    /**
     * Outside test mode the production URL is used; in test mode the stored URL wins, and a null
     * or empty one falls back to the test default.
     */
    private void resetApp() {
        String baseUrl;
        if (!LoginUserManager.getInstance().isTestMode()) {
            baseUrl = "https://www.service.example/";

        } else {
            baseUrl = LoginUserManager.getInstance().getUrl();
            if (TextUtils.isEmpty(baseUrl)) {
                baseUrl = "https://test.api.service.example/";
            }
        }
        // Retrofit rejects a base URL that does not end in "/", so every URL chosen above keeps
        // the trailing slash.
        mRetrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(genericClient())
                .addConverterFactory(factory)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /**
     * 获取网络接口请求的代理类
     *
     * @return RetrofitService 代理类
     */
    public RetrofitService getServer() {
        // Creates a fresh proxy from whatever mRetrofit is at call time.
        return mRetrofit.create(RetrofitService.class);
    }

    /**
     * Each call builds a separate client with its own cookie jar instance backed by
     * SharedPreferences persistence.
     */
    public static OkHttpClient genericClient() {

        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();

        // These are the defaults: 5 s connect and 15 s read/write, unless a method's
        // DynamicTimeout overrides them.
        httpClient.connectTimeout(5, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .readTimeout(15, TimeUnit.SECONDS)
                .writeTimeout(15, TimeUnit.SECONDS)
                .followRedirects(true)
                .cookieJar(new PersistentCookieJar(new SetCookieCache(), new SharedPrefsCookiePersistor(WCApplication.getInstance())));
        // Android基础配置
        httpClient.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                // addHeader appends rather than replaces, so these values are added to whatever
                // headers the request already carries.
                Request.Builder request = chain.request().newBuilder()
                        .addHeader("channel", channel)// 设置app登录渠道
                        .addHeader("os", "Android") // 设置操作系统
                        .addHeader("version", EnvUtils.getAppVersion()) // 设置应用版本号
                        .addHeader("appType", "2") // 设置应用的类型
                        .addHeader("equipment", EnvUtils.getPhoneSign())// 设置设备序列号
                        .addHeader("equipmentVersion", EnvUtils.getSystemVersion()) // 设置操作系统版本
                        .addHeader("equipmentType", EnvUtils.getSystemModel()) // 设置设备型号
                        .addHeader("userType", "5");// 设置用户类型

                // Authorization is sent only when a non-empty token is stored.
                if (!TextUtils.isEmpty(LoginUserManager.getInstance().getToken()))
                    request.addHeader("Authorization", LoginUserManager.getInstance().getToken()); // 设置令牌
                Response response = chain.proceed(request.build());
                // A token the server returns in the response is saved, so the next request sends
                // the new one.
                String token = response.header("Authorization");
                if (!TextUtils.isEmpty(token)) {
                    LoginUserManager.getInstance().saveToken(token);
                }
                return response;
            }
        });

        // Retrofit tags its requests with an Invocation; requests without one, or methods without
        // the annotation, keep the defaults. For example, @DynamicTimeout with timeout 60 gives 60
        // s connect, read and write, while 0 or less changes nothing.
        httpClient.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                Method method = null;
                Invocation invocation = request.tag(Invocation.class);
                if (invocation != null) {
                    method = invocation.method();
                }
                DynamicTimeout annotation = null;
                if (method != null) {
                    annotation = method.getAnnotation(DynamicTimeout.class);

                }
                if (annotation != null && annotation.timeout() > 0) {
                    return chain.withConnectTimeout(annotation.timeout(), TimeUnit.SECONDS)
                            .withReadTimeout(annotation.timeout(), TimeUnit.SECONDS)
                            .withWriteTimeout(annotation.timeout(), TimeUnit.SECONDS)
                            .proceed(request);
                }
                return chain.proceed(request);
            }
        });
        // Test mode is checked once, when the client is built, so changing it later does not
        // affect existing clients.
        if (LoginUserManager.getInstance()
                .isTestMode()) {
            // 将请求的信息输出到日志
            httpClient.addInterceptor(new LoggingInterceptor());
        }
        return httpClient.build();
    }

    /**
     * Returns a TLS 1.2-only modern spec first and COMPATIBLE_TLS second; if getting or
     * initialising the TLSv1.2 SSLContext throws, the error is logged and null is returned.
     */
    private List<ConnectionSpec> getSpecsBelowLollipopMR1(OkHttpClient.Builder httpClient) {
        ConnectionSpec cs;
        try {
            SSLContext sc = SSLContext.getInstance("TLSv1.2");
            sc.init(null, null, null);
            cs = new ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS).tlsVersions(TlsVersion.TLS_1_2).build();
            List<ConnectionSpec> specs = new ArrayList<>();
            specs.add(cs);
            specs.add(ConnectionSpec.COMPATIBLE_TLS);
            return specs;
        } catch (Exception exc) {
            Timber.e("OkHttpTLSCompat Error while setting TLS 1.2" + exc);
        }
        return null;
    }
}
