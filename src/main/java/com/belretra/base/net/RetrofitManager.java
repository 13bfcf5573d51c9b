package com.belretra.base.net;

import android.content.Context;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * e签网络请求的单例（Kotlin object 的写法：RetrofitManager.INSTANCE）。
 * 每次 init 都按传入的 baseUrl 重新建一个服务。
 */
public final class RetrofitManager {

    public static final RetrofitManager INSTANCE = new RetrofitManager();

    private ApiService service;

    private RetrofitManager() {
    }

    public final void init(Context context, String baseUrl) {
        service = new Retrofit.Builder()
                .baseUrl(baseUrl)
                // 凭证接口返回的是加密文本，按原文交给调用方；请求体仍用 Gson
                .addConverterFactory(new StringConverterFactory())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(ApiService.class);
    }

    public final ApiService getService() {
        return service;
    }

    /**
     * 只处理返回类型为 String 的接口：响应体原文
     */
    private static final class StringConverterFactory extends Converter.Factory {
        @Override
        public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
            if (type != String.class) {
                return null;
            }
            return (Converter<ResponseBody, String>) ResponseBody::string;
        }
    }
}
