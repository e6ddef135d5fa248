/*
 * Shows the details of one rental contract and lets the user download or preview its PDF. onCreate
 * binds the views, reads the contract id from the "CONTRACT_ID" intent extra, sets up a horizontal
 * progress dialog and requests the details. The success callback stores the download and preview
 * URLs, hides each button whose URL is empty, and fills the list with header, tenant and contract
 * rows. A download click fetches the file on an IO thread and passes the response to
 * DownloadHelper, which reports progress to the dialog. A preview click opens WebViewActivity with
 * the preview URL.
 */
package com.zenvotia.tenant.ui.activity.contract;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Browser;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenvotia.tenant.R;
import com.zenvotia.tenant.adapter.MyContractDetailAdapter;
import com.zenvotia.tenant.bean.MyContractDetailBean;
import com.zenvotia.tenant.bean.MyContractItemBean;
import com.zenvotia.tenant.http.DownloadHelper;
import com.zenvotia.tenant.http.MyObserver;
import com.zenvotia.tenant.http.MyRetrofit;
import com.zenvotia.tenant.http.MyRetrofitHelper;
import com.zenvotia.tenant.ui.activity.WebViewActivity;
import com.zenvotia.tenant.ui.activity.base.BaseTitleActivity;
import com.zenvotia.tenant.utils.LogT;
import com.zenvotia.tenant.utils.ViewUtil;

import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

/**
 * Description: 我的租房合同,详情
 */
public class MyContractDetailActivity extends BaseTitleActivity {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_download)
    TextView mTvDownload;

    /**
     * Stays null when the response has no download URL, and onViewClicked then shows a toast
     * instead of downloading.
     */
    private String downloadUrl;
    @BindView(R.id.tv_preview)
    TextView mTvPreview;

    /**
     * Stays null when the response has no preview URL, and is checked the same way as downloadUrl.
     */
    private String previewUrl;

    private MyContractDetailAdapter mAdapter;
    private String contractId;
    /**
     * Shared by every download callback: httpDownload shows it, and onProgress, onFinish and both
     * onError paths update or dismiss it.
     */
    private ProgressDialog mProgressDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before the request, because onSuccess writes to mTvDownload,
        // mTvPreview and mRecyclerView.
        ButterKnife.bind(this);
        // Must run before httpMyContractDetail so contractId is set. If the extra is missing,
        // contractId is null and is sent as is.
        initData();
        mProgressDialog = new ProgressDialog(mContext);
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        // With a maximum of 100, each progress value from DownloadHelper is shown as a percentage.
        mProgressDialog.setMax(100);
        httpMyContractDetail(true);
    }


    @Override
    public String setTitle() {
        return "我的租房合同";
    }

    @Override
    public String setTvBackTitle() {
        return null;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_my_contract_detail;
    }

    /**
     * Called from onSuccess, so every successful response installs a new adapter and adds its rows
     * to that adapter's list.
     */
    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new MyContractDetailAdapter(this);
        mRecyclerView.setAdapter(mAdapter);
    }


    private void initData() {
        contractId = getIntent().getStringExtra("CONTRACT_ID");
        LogT.i("contractId:" + contractId);
    }

    /**
     * Opens the URL with ACTION_VIEW and tags it with this package's id through
     * Browser.EXTRA_APPLICATION_ID. If no app can handle the intent, it only logs the error and
     * returns.
     */
    public void openPDFInBrowser(final String url) {
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.putExtra(Browser.EXTRA_APPLICATION_ID, mContext.getPackageName());
        try {
            mContext.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.e("error", "Activity was not found for intent, " + intent.toString());
        }
    }


    public void httpMyContractDetail(boolean isLoading) {
        // isLoading is passed to MyObserver along with the context.
        MyRetrofitHelper.httpMyContractDetail(contractId, new MyObserver<MyContractDetailBean>(mContext, isLoading) {
            @Override
            protected void onSuccess(MyContractDetailBean bean) {
                // A null or empty download URL hides the button and leaves downloadUrl unchanged.
                if (TextUtils.isEmpty(bean.getDownload_url())) {
                    mTvDownload.setVisibility(View.GONE);
                } else {
                    downloadUrl = bean.getDownload_url();
                }
                if (TextUtils.isEmpty(bean.getViewpdf_url())) {
                    mTvPreview.setVisibility(View.GONE);
                } else {
                    previewUrl = bean.getViewpdf_url();
                }

                // Rows with a drawable id start a section, and rows with two strings pair a label
                // with a value. The order of the add calls is the order shown on screen.
                initRecyclerView();
                //出租房信息
                mAdapter.getItems().add(new MyContractItemBean(bean.getAddress(), R.drawable.icon_room, bean.getShow_status_dict().getShow_status_name()));
                //租客信息
                mAdapter.getItems().add(new MyContractItemBean("租客信息", R.drawable.icon_tenant));
                mAdapter.getItems().add(new MyContractItemBean("姓名", bean.getName()));
                mAdapter.getItems().add(new MyContractItemBean("手机号码", bean.getPhone()));
                mAdapter.getItems().add(new MyContractItemBean("身份证号", bean.getCardid()));
                //合同信息
                mAdapter.getItems().add(new MyContractItemBean("合同信息", R.drawable.icon_contract));
                mAdapter.getItems().add(new MyContractItemBean("租赁时间", bean.getTime()));
                mAdapter.getItems().add(new MyContractItemBean("月租金", bean.getMonth_rental() + "元"));
                mAdapter.getItems().add(new MyContractItemBean("押金", bean.getDeposit() + "元"));
                mAdapter.getItems().add(new MyContractItemBean("支付方式", bean.getPay_method()));
                // For example, advanced_days 5 produces the value "提前5天收租".
                mAdapter.getItems().add(new MyContractItemBean("收租时间", "提前" + bean.getAdvanced_days() + "天收租"));
                // The notes row always gets an empty value, whatever the response holds.
                mAdapter.getItems().add(new MyContractItemBean("合同备注", ""));
            }
        });
    }

    /**
     * The dialog is shown before the request starts. subscribeOn(Schedulers.io()) with no
     * observeOn means onSuccess and DownloadHelper.run execute on a background thread, so every
     * dialog update is posted with runOnUiThread.
     */
    private void httpDownload(String filePath) {
        //下载
        mProgressDialog.show();
        MyRetrofit.getInstance().getRetrofitServiceImpl()
                .httpDownloadFile(filePath)//开始下载
                .subscribeOn(Schedulers.io())
                .subscribe(new MyObserver<ResponseBody>() {
                    @Override
                    protected void onSuccess(ResponseBody response) {
                        // run() is called directly, so the whole response body is written on the
                        // current background thread, and the listener callbacks fire from it.
                        new DownloadHelper(response, new DownloadHelper.DownloadApkListener() {
                            @Override
                            public void onStart() {
                                LogT.i("开始下载");
                            }

                            @Override
                            public void onProgress(int progress) {
                                LogT.i("进度:" + progress);
                                // progress is captured by the lambda and applied on the UI thread.
                                runOnUiThread(() -> mProgressDialog.setProgress(progress));
                            }

                            @Override
                            public void onFinish(String absolutePath) {
                                LogT.i("下载:" + absolutePath);
                                runOnUiThread(() -> mProgressDialog.dismiss());
                                showToastLong("下载成功" + absolutePath);
                            }

                            @Override
                            public void onError(String e) {
                                showToast("下载失败");
                                runOnUiThread(() -> mProgressDialog.dismiss());
                            }
                        }).run();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Calling super keeps MyObserver's own error handling before the local
                        // toast and the dialog dismissal.
                        super.onError(e);
                        showToast("下载失败");
                        runOnUiThread(() -> mProgressDialog.dismiss());
                    }
                });

    }


    @OnClick({R.id.tv_download, R.id.tv_preview})
    public void onViewClicked(View view) {
        // When filterClickToClick returns true, the click is dropped before either branch runs.
        if (ViewUtil.filterClickToClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_download:
                //合同下载
                if (TextUtils.isEmpty(downloadUrl)) {
                    showToast("文件损坏");
                } else {
                    // Downloads only when the details response supplied a non-empty URL.
                    httpDownload(downloadUrl);
                }

                break;
            case R.id.tv_preview:
                //预览PDF文档
                if (TextUtils.isEmpty(previewUrl)) {
                    showToast("文件损坏");
                } else {
                    // WebViewActivity reads the URL from the "WEB_VIEW_URL" extra, the same key
                    // the list screen uses.
                    Intent intent = new Intent(this, WebViewActivity.class);
                    intent.putExtra("WEB_VIEW_URL", previewUrl);
                    startActivity(intent);
                }
                break;
        }
    }
}
