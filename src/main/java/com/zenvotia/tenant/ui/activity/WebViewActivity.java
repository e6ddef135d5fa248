/*
 * Shows a web page in a WebView whose address arrives in the WEB_VIEW_URL intent extra, and
 * catches the contract-signing result page. onCreate first configures the WebView. After a 200 ms
 * delay it loads the address and registers JsInterface under the name appObj, so page scripts can
 * call into the app. The WebViewClient records each starting address in mPageUrl. When that
 * address is the sign-contracts result endpoint without a return_url parameter, loading stops and
 * httpSignContractResult fetches the result over HTTP, shows it, sets RESULT_OK and finishes.
 * JsInterface reads mPageUrl to decide whether getToken hands out the token.
 */
package com.zenvotia.tenant.ui.activity;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenvotia.tenant.R;
import com.zenvotia.tenant.bean.SignContractResultBean;
import com.zenvotia.tenant.http.MyObserver;
import com.zenvotia.tenant.http.MyRetrofitHelper;
import com.zenvotia.tenant.ui.activity.base.BaseActivity;
import com.zenvotia.tenant.utils.LogT;
import com.zenvotia.tenant.utils.SPUtil;

public class WebViewActivity extends BaseActivity {

    @BindView(R.id.web_view)
    WebView mWebView;

    /**
     * Written on the UI thread by the delayed loader and by onPageStarted, and read by getToken,
     * which the WebView calls on its JavaScript bridge thread; volatile makes the latest address
     * visible there.
     */
    private volatile String mPageUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        ButterKnife.bind(this);
        initWebView();

        // getToken reads this extra again to compare hosts, so the page and the opened address are
        // always judged against the same value.
        String url = getIntent().getStringExtra("WEB_VIEW_URL");
        LogT.i("url ：" + url);
        if (!TextUtils.isEmpty(url)) {
            // mPageUrl is set before loadUrl, so getToken has an address to check even before the
            // first onPageStarted arrives.
            mWebView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mPageUrl = url;
                    mWebView.loadUrl(url);
                    mWebView.addJavascriptInterface(new JsInterface(), "appObj");
                }
            }, 200);
        } else {
            showToast("无法找到网址");
        }
    }

    private void initWebView() {
        mWebView.getSettings().setJavaScriptEnabled(true);////支持js
        mWebView.getSettings().setSupportZoom(true);//支持页面缩放
        mWebView.getSettings().setBuiltInZoomControls(true); //设置支持缩放
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mWebView.getSettings().setLoadWithOverviewMode(true);


        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                if (request != null) {
                    LogT.i("request:" + request.getMethod());
                }
                // Returning the default result lets the WebView handle every navigation itself;
                // the override only logs the HTTP method.
                return super.shouldOverrideUrlLoading(view, request);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Every navigation, redirects included, replaces the address that getToken checks
                // against the opened host.
                mPageUrl = url;
                LogT.i("开始url:" + url);
                // Example: a start address of .../api/v1/user/customer_sign_contracts_result?id=5
                // matches and is fetched by the app instead of the page, while the same path
                // carrying return_url= is left to load in the WebView.
                if (!url.contains("return_url=") && url.contains("api/v1/user/customer_sign_contracts_result")) {
                    mWebView.stopLoading();
                    httpSignContractResult(url);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });

    }

    /**
     * 签约结果回调
     *
     * @param url 签约结果地址
     */
    public void httpSignContractResult(String url) {
        // The intercepted URL is passed whole to the helper, and the observer is built with
        // mContext from BaseActivity.
        MyRetrofitHelper.httpSignContractResult(url, new MyObserver<SignContractResultBean>(mContext) {

            @Override
            protected void onSuccess(SignContractResultBean bean) {
                // Code 1000 counts as success; any other code shows the server message, or a
                // generic failure text when that message is empty, for the long toast duration.
                if (bean.getCode() == 1000) {
                    showToast("签署合同成功");
                } else {
                    if (TextUtils.isEmpty(bean.getMsg())) {
                        showToastLong("签署合同失败");
                    } else {
                        showToastLong(bean.getMsg());
                    }
                }
                // The caller receives RESULT_OK whether signing succeeded or failed; only a
                // request error finishes without setting a result.
                setResult(RESULT_OK);
                finish();
                LogT.i("结束签约");
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                finish();
            }
        });
    }

    /**
     * Methods the page calls through the appObj object; they run on the WebView's JavaScript
     * bridge thread, not the UI thread.
     */
    public class JsInterface {
        @JavascriptInterface
        public void closeFrame() {
            LogT.i(" 关闭浏览器 ");
            finish();
        }

        @JavascriptInterface
        public String getToken() {
            // Only a page on the host of the address that the app opened gets the token.
            String pageUrl = mPageUrl;
            // A null address parses as an empty URI with no host, which makes the check below
            // return an empty string.
            Uri page = Uri.parse(pageUrl == null ? "" : pageUrl);
            Uri opened = Uri.parse(getIntent().getStringExtra("WEB_VIEW_URL"));
            if (page.getHost() == null || !page.getHost().equals(opened.getHost())) {
                return "";
            }
            // The stored token is returned with the word token and a space in front of it.
            return "token " + SPUtil.getTokenPhone();
        }

        @JavascriptInterface
        public String getBaseUrl() {
            return "https://tenant.example/";
        }

        @JavascriptInterface
        public String getMode() {
            return "centralize_mode";
        }

    }
}
