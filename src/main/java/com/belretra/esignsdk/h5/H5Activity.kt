/*
 * Hosts an SDK web flow in a WebView and loads nothing until the EsignSdk verify callback
 * succeeds; on failure it shows an exception layout instead. The page URL comes from either the
 * realnameUrl query parameter of a deep-link Uri or the url extra. Title bar styling is read from
 * EsignSdk settings in initView. Bridge handlers registered in setJSBridge let page JavaScript
 * close the screen, post an AuthEvent on EventBus, or start PreviewActivity to record video; the
 * recording returns through onActivityResult with request code 18 and is sent back to the page as
 * a Base64 data URL. The web view, title view and current context are kept in the companion object
 * so the nested client classes can reach them, and finish clears them.
 */
package com.belretra.esignsdk.h5

import app.sdk.common.util.Base64Utils
import app.sdk.common.util.DensityUtils
import app.sdk.common.util.FileUtils
import app.sdk.common.util.WebViewHelper

import android.annotation.TargetApi
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.Window
import android.webkit.ConsoleMessage
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import android.webkit.JsPromptResult
import android.webkit.JsResult
import android.webkit.PermissionRequest
import android.webkit.SslErrorHandler
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat

import com.belretra.base.base.BaseActivity
import com.belretra.esignsdk.EsignSdk
import com.belretra.esignsdk.R
import com.belretra.esignsdk.data.AuthEvent
import com.belretra.esignsdk.data.CloseEvent
import com.belretra.esignsdk.h5.base.BaseWebViewClient
import com.belretra.esignsdk.h5.handle.CloseBridgeHandler
import com.belretra.esignsdk.h5.handle.NotificationBridgeHandler
import com.belretra.esignsdk.h5.handle.RouterBridgeHandler
import com.belretra.esignsdk.h5.jsbridge.BridgeUtil
import com.belretra.esignsdk.h5.jsbridge.BridgeWebView
import com.belretra.esignsdk.h5.view.CustomDialog
import com.belretra.esignsdk.h5.view.LoadingCircularRing
import com.belretra.esignsdk.h5.view.X5WebView
import com.belretra.esignsdk.video.PreviewActivity

import java.io.File
import java.io.UnsupportedEncodingException

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.json.JSONObject

/**
 * Also the click listener for the back and close title buttons, which onClick tells apart by view
 * id.
 */
class H5Activity : BaseActivity(), View.OnClickListener {

    private var mBack: ImageView? = null
    private var mClose: TextView? = null
    private var loading: LoadingCircularRing? = null
    /**
     * Set only by the first url extra that is loaded. Later URLs from onNewIntent and deep-link
     * URLs never replace it.
     */
    var curUrl: String? = null
    private var llException: LinearLayout? = null
    private var rlTitle: RelativeLayout? = null

    /**
     * Drops the window title so the layout's rl_title bar is the only header.
     */
    override fun setNoTitle() {
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
    }

    override fun start() {

    }

    override fun layoutId(): Int {
        return R.layout.activity_h5
    }

    override fun initData() {

    }

    /**
     * Picks the page from the current intent. If there is a data Uri, only its realnameUrl
     * parameter is loaded, and nothing loads when that parameter is empty. Otherwise the url extra
     * is used. It runs after verify succeeds and again from onNewIntent, so it always reads the
     * latest intent.
     */
    private fun processExtraData() {
        val extras = intent
        val uri = extras.data
        if (uri != null) {
            val url = uri.getQueryParameter("realnameUrl")
            if (!TextUtils.isEmpty(url)) {
                try {
                    mWebView!!.loadUrl(url)
                } catch (e: UnsupportedEncodingException) {
                    e.printStackTrace()
                }

            }
        } else {
            val url = intent.getStringExtra(URL)
            // A url extra starting with alipay is handed to another app with ACTION_VIEW and is
            // not loaded. If no app takes it, the exception is swallowed and the same URL loads in
            // the web view instead.
            if (url.startsWith("alipay")) {
                try {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    startActivity(intent)
                    return
                } catch (e: Exception) {
                    //跳转到支付宝App
                }

            }
            if (curUrl == null) {
                curUrl = url
            }
            mWebView!!.loadUrl(url)
        }
    }

    /**
     * Binds the views and applies each EsignSdk title setting only when it is set, meaning a
     * positive size or a non-zero color resource. It then configures the WebView and bridge, and
     * leaves loading to the verify callback.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    override fun initView() {
        curContext = this
        mWebView = findViewById(R.id.webview)
        llException = findViewById(R.id.ll_exception)
        mTitle = findViewById(R.id.tv_title)
        rlTitle = findViewById(R.id.rl_title)
        mBack = findViewById(R.id.back)
        mBack?.setOnClickListener(this)
        mClose = findViewById(R.id.close)
        loading = findViewById(R.id.loading)
        mClose?.setOnClickListener(this)

        //设置标题高度
        val titleHeight: Int = EsignSdk.getInstance().titleHeight
        if (titleHeight > 0) {
            val layoutParams = rlTitle?.layoutParams
            layoutParams?.height = DensityUtils.dp2px(this, 1.0f * titleHeight)
            rlTitle?.layoutParams = layoutParams
        }
        //设置标题背景颜色
        if (EsignSdk.getInstance().titleColor != 0) {
            rlTitle?.setBackgroundColor(ContextCompat.getColor(this, EsignSdk.getInstance().titleColor))
        }
        //设置标题字体大小
        val titleSize: Int = EsignSdk.getInstance().titleSize
        if (titleSize > 0) {
            // The float overload of setTextSize uses sp, so a titleSize of 18 gives 18sp text.
            mTitle?.setTextSize(1.0f * titleSize)
        }
        //设置关闭按钮字体大小
        val closeSize: Int = EsignSdk.getInstance().closeSize
        if (closeSize > 0) {
            val close = findViewById<TextView>(R.id.close)
            close.setTextSize(1.0f * closeSize)
        }
        //设置回退按钮大小
        val backIconSize: Int = EsignSdk.getInstance().backIconSize
        // Only the back icon's width changes, and its height stays as the layout has it.
        if (backIconSize > 0) {
            val back = findViewById<ImageView>(R.id.back)
            val layoutParams = back?.layoutParams
            layoutParams?.width = DensityUtils.dp2px(this, backIconSize * 1.0f)
            val backTwo = findViewById<ImageView>(R.id.back)
            backTwo?.layoutParams = layoutParams
        }
        //设置标题
        val title: CharSequence = EsignSdk.getInstance().title
        if (title.isNotEmpty()) {
            mTitle?.text = title
        }
        //设置标题字体颜色
        if (EsignSdk.getInstance().titleTextColor != 0) {
            mTitle?.setTextColor(ContextCompat.getColor(this, EsignSdk.getInstance().titleTextColor))
        }
        //设置关闭字体颜色
        if (EsignSdk.getInstance().closeTextColor != 0) {
            mClose?.setTextColor(ContextCompat.getColor(this, EsignSdk.getInstance().closeTextColor))
        }

        val settings = mWebView?.settings
        settings!!.javaScriptEnabled = true
        settings.domStorageEnabled = true
        // 8388608 bytes is 8 × 1024 × 1024, an 8 MB app cache.
        settings.setAppCacheMaxSize(8388608L)
        settings.useWideViewPort = true
        settings.loadWithOverviewMode = true
        settings.allowFileAccess = true
        settings.setAppCacheEnabled(true)
        settings.setAppCachePath(application.cacheDir.absolutePath)
        settings.databaseEnabled = true
        // LOAD_NO_CACHE makes page loads go to the network rather than the HTTP cache.
        settings.cacheMode = WebSettings.LOAD_NO_CACHE
        settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN

        // Remote debugging of web contents is turned on only for debuggable builds on API 19 or
        // later.
        if (Build.VERSION.SDK_INT >= 19 && (applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            WebView.setWebContentsDebuggingEnabled(true)
        }

        // The bridge handlers and both clients must be in place before the first page loads, which
        // happens later in onSuccess.
        setJSBridge()
        WebViewHelper.getInstance().attach(mWebView, applicationContext)

        //显示加载中动画
        if (EsignSdk.getInstance().isShowLoading) {
            loading?.visibility = View.VISIBLE
            loading?.startAnim()
        }
        //SDK核验
        EsignSdk.getInstance().verify(applicationContext, object : EsignSdk.ResultCallback {
            override fun onFail() {
                //SDK核验失败,显示异常布局
                loading?.stopAnim()
                loading?.visibility = View.GONE
                llException?.visibility = View.VISIBLE
                mWebView?.visibility = View.GONE
            }

            override fun onSuccess() {
                //SDK核验成功,加载页面
                loading?.stopAnim()
                loading?.visibility = View.GONE
                mWebView?.visibility = View.VISIBLE
                llException?.visibility = View.GONE
                processExtraData()
            }
        })
    }

    //注册接口
    private fun setJSBridge() {
        // Accepts cookies, including third-party ones on API 21 or later. It then registers three
        // named handlers that page JavaScript calls by name.
        CookieSyncManager.createInstance(this)
        val instance = CookieManager.getInstance()
        if (Build.VERSION.SDK_INT >= 21) {
            instance.setAcceptThirdPartyCookies(mWebView, true)
        }
        instance.setAcceptCookie(true)

        mWebView?.registerHandler("router", RouterBridgeHandler(activity = this))
        // backToFinish closes the screen. businessResult posts an AuthEvent carrying the page's
        // result string to EventBus subscribers. record starts video capture through recordVideo.
        mWebView?.registerHandler("notification", NotificationBridgeHandler(this,object : NotificationBridgeHandler.OnNotification{
            override fun backToFinish() {
                finish()
            }

            override fun businessResult(result: String?) {
                val authEvent = AuthEvent()
                authEvent.result = result
                EventBus.getDefault().post(authEvent)
            }

            override fun record(actionList: String?) {
                recordVideo(actionList)
            }

        }))
        mWebView?.registerHandler("close", CloseBridgeHandler(this))
        // mWebView is cast to BridgeWebView here, so the cast throws if the X5WebView is not one.
        mWebView?.webViewClient = MyWebViewClient(this, mWebView as BridgeWebView)
        mWebView?.webChromeClient = H5FaceWebChromeClient(activity = this)
    }

    /**
     * A nested class, not an inner one, so it reaches the web view and title only through the
     * companion fields set by the most recent initView.
     */
    class H5FaceWebChromeClient(val activity: Activity) : WebChromeClient() {

        /**
         * The page's document title replaces the title text, including any title set from
         * EsignSdk.
         */
        override fun onReceivedTitle(view: WebView, title: String) {
            mTitle?.text = title
        }

        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
            // When progress reaches 100 the named local bridge script is loaded into the page, so
            // the page can use the registered handlers.
            if (newProgress == 100) {
                BridgeUtil.webViewLoadLocalJs(view, "EsignWebViewJavascriptBridge.js")
            }
        }

        override fun onJsPrompt(view: WebView, url: String, message: String, defaultValue: String,
                                result: JsPromptResult): Boolean {
            return super.onJsPrompt(view, url, message, defaultValue, result)
        }

        /**
         * Does nothing on API 21 or below. Otherwise it compares the requesting origin's host with
         * the host of the page now shown and grants every resource asked for only when they match.
         */
        override fun onPermissionRequest(request: PermissionRequest?) {
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                // only the site of the page shown gets the camera and microphone, not a frame from another one
                if (request?.origin?.host == Uri.parse(mWebView?.url ?: "").host) {
                    request?.grant(request.resources)
                } else {
                    request?.deny()
                }
            }
        }

        /**
         * Every JavaScript confirm() is answered OK at once, and no dialog is shown.
         */
        override fun onJsConfirm(
                view: WebView,
                url: String,
                message: String,
                result: JsResult
        ): Boolean {
            result.confirm()
            return true
        }

        @TargetApi(8)
        override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
            return super.onConsoleMessage(consoleMessage)
        }

        /**
         * Both openFileChooser variants pass the single-file callback, the accept type and the
         * activity to WebViewHelper.
         */
        fun openFileChooser(uploadMsg: ValueCallback<Uri>?, acceptType: String?) {
            if (WebViewHelper.getInstance().handleOpenFileChooser(uploadMsg, acceptType, activity)) {
                return
            }
        }

        override fun openFileChooser(
                uploadMsg: ValueCallback<Uri>?,
                acceptType: String?,
                capture: String?
        ) {
            if (WebViewHelper.getInstance().handleOpenFileChooser(uploadMsg, acceptType, activity)) {
                return
            }
        }

        /**
         * Returning true tells the WebView that the callback is kept and will be answered. The
         * pick result comes back through onActivityResult, where WebViewHelper is asked first.
         */
        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        override fun onShowFileChooser(
                webView: WebView,
                filePathCallback: ValueCallback<Array<Uri>>,
                fileChooserParams: FileChooserParams
        ): Boolean {
            WebViewHelper.getInstance().handleShowFileChooser(
                    webView, filePathCallback, activity, fileChooserParams)
            return true
        }
    }

    /**
     * Most overrides only call BaseWebViewClient. The behaviour added here is cancelling loads on
     * certificate errors and routing URLs by scheme.
     */
    class MyWebViewClient(activity: Activity, webView: BridgeWebView) :
            BaseWebViewClient(activity, webView) {
        override fun onLoadResource(view: WebView, url: String) {
            super.onLoadResource(view, url)
        }

        override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
            super.doUpdateVisitedHistory(view, url, isReload)
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
        }

        /**
         * Any certificate error cancels the load, and the user is not offered a way to continue.
         */
        override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
            handler.cancel()
        }


        override fun onReceivedError(
                view: WebView,
                request: WebResourceRequest,
                error: WebResourceError
        ) {
            super.onReceivedError(view, request, error)
        }

        /**
         * Returning true stops the WebView from loading the URL on its own. Branches are tried in
         * order, so http and https are reloaded in the same view before the realScheme and
         * signScheme prefixes are checked. A realScheme starting with http would therefore be
         * taken by the first branch. The js and jsbridge schemes and the two SDK prefixes are
         * swallowed. Every other scheme returns false.
         */
        override fun shouldOverrideUrlLoading(view: WebView,
                                              url: String): Boolean {
            val parse = Uri.parse(url)
            android.util.Log.e("test",
                "要加载的地址:" + parse.scheme + " " + url + " "
            )

            when {
                parse.scheme == "http" || parse.scheme == "https" -> {
                    view.loadUrl(url)
                    return true
                }
                parse.scheme == "js" || parse.scheme == "jsbridge" -> {
                    return true
                }
                url.startsWith(EsignSdk.getInstance().realScheme) ->{
                    return true
                }
                url.startsWith(EsignSdk.getInstance().signScheme)->{
                    return true
                }
                // isWeixinAvilible decides the branch. When it is true the URL goes to ACTION_VIEW
                // and true is returned, but if startActivity throws, control falls through to
                // false. When it is false a notice dialog is shown and false is returned.
                parse.scheme == "alipays" -> {
                    val weChat = (curContext as? H5Activity)?.isWeixinAvilible(curContext!!)
                    if (weChat!!) {
                        try {
                            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                            if (curContext != null) {
                                curContext?.startActivity(intent)
                            }
                            return true

                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }else{
                        val builder =
                                CustomDialog.Builder(curContext).setMessage("使用此功能，请确保安装支付宝")
                                        .setTitle("提示").setMessageCenter(true)
                                        .setPositiveButton("确定") { dialogInterface, _ -> dialogInterface.dismiss() }
                        val dialog = builder.create()
                        dialog.setCanceledOnTouchOutside(false)
                        val m = mActivity!!.windowManager
                        val d = m.defaultDisplay //为获取屏幕宽、高
                        val manWidth = dialog.window!!.attributes
                        // The dialog takes 80% of the display width, so a 1080 px display gives
                        // 864 px.
                        manWidth.width = (d.width * 0.8).toInt() //宽度设置为屏幕的0.8
                        dialog.window!!.attributes = manWidth
                        dialog.show()
                    }
                }
            }
            return false
        }
    }


    /**
     * WebViewHelper gets the result first, and if it reports the result handled, nothing else
     * runs. Request code 18 comes from recordVideo, and only RESULT_OK with data uploads the
     * fileName extra. A cancelled recording sends nothing to the page.
     */
    override fun onActivityResult(
            requestCode: Int,
            resultCode: Int,
            data: Intent?
    ) {

        super.onActivityResult(requestCode, resultCode, data)
        if (WebViewHelper.getInstance().handleActivityResult(requestCode,resultCode,data)) return
        if (requestCode == 18 && resultCode == Activity.RESULT_OK) {
            data?.let {
                val path = data.getStringExtra("fileName")
                uploadFile(path)
            }

        }
    }

    /**
     * Reads the whole file into memory and Base64-encodes it. It prefixes ENCODE_TITLE and wraps
     * the result as the file field of a JSON object. The local file is deleted before the page's
     * getRecordFile handler is called, so the page only receives the inline copy. The response
     * callback is empty.
     */
    fun uploadFile(fileName: String) {
        val file = File(fileName)
        //将文件转化为字节数组
        val arr = FileUtils.convertByteArray(file)
        //把字节数组转化为Base64字符串
        val base64Str = Base64Utils.encode(arr)
        val info = ENCODE_TITLE + base64Str
        val json = JSONObject()
        json.put("file",info)
        //传给web端的文件是带有前缀title的

        file.delete()
        mWebView?.callHandler(H5_FUNC, json.toString()) { }
    }

    /**
     * Back steps back in web history when it can and otherwise closes the screen. Close always
     * finishes.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.back -> {

                when {
                    mWebView!!.canGoBack() -> {
                        mWebView!!.goBack()
                    }
                    else -> finish()
                }
            }
            R.id.close -> {
                finish()
            }
        }
    }

    /**
     * The back key is always consumed: it steps back in web history if possible and otherwise
     * finishes. Other keys get the default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mWebView!!.canGoBack()) {
                mWebView!!.goBack()
                return true
            } else {
                finish()
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Finishes directly without checking web history, unlike onKeyDown.
     */
    override fun onBackPressed() {
        finish()
    }

    /**
     * Back, close, the bridge and CloseEvent all end here, so each exit clears the companion's
     * static context, title and web view and drops EsignSdk's callback before the activity
     * finishes. System.gc only requests a collection.
     */
    override fun finish() {
        curContext = null
        mTitle = null
        mWebView = null
        EsignSdk.getInstance().clearCallback()
        System.gc()
        super.finish()
    }


    /**
     * Hands the page's action list to PreviewActivity. Request code 18 is the value
     * onActivityResult checks.
     */
    fun recordVideo(actionList: String?) {
        val intent = Intent(this, PreviewActivity::class.java)
        intent.putExtra("actionList", actionList)
        startActivityForResult(intent, 18)
    }

    interface onResultListener {
        fun result(result: String)
    }

    /**
     * True when some installed activity resolves ACTION_VIEW for the fixed alipays URI.
     */
    fun isAliPayInstalled(context: Context): Boolean {
        val intent = Intent(Intent.ACTION_VIEW)
        val data = Uri.parse("alipays://platformapi/startApp")
        intent.data = data
        val componentName = intent.resolveActivity(context.packageManager)
        return componentName != null
    }

    /**
     * Scans every installed package for one exact package name and returns true on the first
     * match. A null or empty list gives false.
     */
    fun isWeixinAvilible(context: Context): Boolean {
        // 获取packagemanager
        val packageManager = context.packageManager
        // 获取所有已安装程序的包信息
        val pinfo = packageManager.getInstalledPackages(0)
        if (pinfo != null) {
            for (i in pinfo.indices) {
                if (pinfo[i].packageName == "com.eg.android.AlipayGphone") {
                    return true
                }
            }
        }
        return false
    }

    /**
     * setIntent must come first so that processExtraData reads the new intent and not the one that
     * created the activity. The new page loads without running verify again.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        setIntent(intent)
        processExtraData()
    }

    /**
     * Forwards permission results to WebViewHelper whatever the request code.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        this.let { WebViewHelper.getInstance().handlePermissionsResult(it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering here and unregistering in onDestroy means closeActivity only receives events
        // while the activity exists.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Any CloseEvent posted on the default bus closes this screen. With no thread mode given, it
     * runs on the posting thread.
     */
    @Subscribe
    fun closeActivity(event: CloseEvent) {
        finish()

    }

    /**
     * Static state shared by the activity and its nested clients. It holds the most recent
     * instance's context and views until finish clears them.
     */
    companion object {
        /**
         * Set in initView and read by MyWebViewClient to start activities and build dialogs. It is
         * null after finish.
         */
        var curContext: Context? = null
        private var mTitle: TextView? = null
        private var mWebView: X5WebView? = null
        val URL = "url"

        val H5_FUNC = "getRecordFile"
        /**
         * Data URL prefix, so Base64 text AAAA becomes data:video/mp4;base64,AAAA.
         */
        val ENCODE_TITLE = "data:video/mp4;base64,"
        /**
         * Starts the screen with startActivityForResult and REQUEST_CODE_H5, so the caller's
         * onActivityResult sees that code when the screen closes. The url extra is what
         * processExtraData loads.
         */
        @JvmStatic
        fun startActivity(context: Activity, url: String) {
            val intent = Intent(context, H5Activity::class.java)
            intent.putExtra(URL, url)
            context.startActivityForResult(intent, EsignSdk.REQUEST_CODE_H5)
        }
    }
}
