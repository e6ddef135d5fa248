package com.zenvotia.tenant.constants;

public interface WebViewUrl {

    /**
     * WebView Middle Url DEBUG
     */
    String WEB_VIEW_HOST_URL_DEBUG = "http://m.test-host.example/";

    /**
     * WebView Middle Url RELEASE
     */
    String WEB_VIEW_HOST_URL_RELEASE = "https://m.tenant-app.example/";

    /**
     * URL_PRIVACY is built from this value. Pointing it at the DEBUG host moves the privacy page
     * to that host too.
     */
    String WEB_VIEW_HOST_URL = WEB_VIEW_HOST_URL_RELEASE;

    /**
     * 隐私政策
     */
    String URL_PRIVACY = WEB_VIEW_HOST_URL + "#/partner-privacy";

}
