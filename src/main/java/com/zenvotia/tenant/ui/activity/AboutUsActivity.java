/*
 * Shows the app's version name and opens the privacy policy in WebViewActivity when its entry is
 * tapped. The title bar text and the layout come from the BaseTitleActivity hooks below.
 */
package com.zenvotia.tenant.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.zenvotia.tenant.R;
import com.zenvotia.tenant.constants.MyExtra;
import com.zenvotia.tenant.constants.WebViewUrl;
import com.zenvotia.tenant.ui.activity.base.BaseTitleActivity;
import com.zenvotia.tenant.utils.AndroidUtil;

/**
 * 关于我们: app name and version, and the privacy policy page.
 */
public class AboutUsActivity extends BaseTitleActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are looked up right after super.onCreate, so the layout from getLayoutRes must be
        // in place by then.
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.tv_version)).setText("版本 " + AndroidUtil.getVersionName());
        // WebViewActivity receives the page address through the WEB_VIEW_URL extra.
        findViewById(R.id.tv_privacy).setOnClickListener(v -> startActivity(new Intent(mContext, WebViewActivity.class)
                .putExtra(MyExtra.WEB_VIEW_URL, WebViewUrl.URL_PRIVACY)));
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_about_us;
    }

    @Override
    public String setTitle() {
        return "关于我们";
    }

    @Override
    public String setTvBackTitle() {
        return null;
    }
}
