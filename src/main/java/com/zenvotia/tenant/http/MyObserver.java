/*
 * Base RxJava observer for the HTTP calls. A constructor given a Context opens a cancelable
 * loading dialog, onNext hands each item to the abstract onSuccess, and onComplete or onError
 * closes the dialog. Errors are sorted by exception type into a title and detail passed to
 * onError(String, String), which shows them as a toast; HTTP error bodies are parsed as
 * BaseErrorBean to pick the detail text or to open LoginActivity. Cancelling the dialog disposes
 * the observer, and the isShowToast flag set on each error decides whether that error's toast
 * appears.
 */
package com.zenvotia.tenant.http;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.internal.$Gson$Types;
import com.zenvotia.tenant.bean.base.BaseErrorBean;
import com.zenvotia.tenant.ui.activity.LoginActivity;
import com.zenvotia.tenant.utils.LogT;
import com.zenvotia.tenant.widget.dialog.AppLoadingDialog;

import io.reactivex.observers.DisposableObserver;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.SocketTimeoutException;

import retrofit2.HttpException;

public abstract class MyObserver<T> extends DisposableObserver<T> {

    private Context mContext;
    private AppLoadingDialog progressDialog;
    private String msg = "加载中...";
    private boolean isShowProgress = true;
    /**
     * Overwritten on every onError(Throwable, boolean) call from its isDismiss argument, so it
     * only affects the toast of the error being handled.
     */
    private boolean isShowToast = true;
    private String message = "网络异常";

    /**
     * With no Context there is no dialog, no toast and no login redirect; only onSuccess and the
     * httpException hook still run.
     */
    public MyObserver() {
    }

    public MyObserver(Context mContext) {
        this.mContext = mContext;
        // The dialog appears as soon as the observer is built, before it is subscribed to
        // anything.
        showProgressDialog();
    }

    public MyObserver(Context context, String msg) {
        this.mContext = context;
        this.msg = msg;
        showProgressDialog();
    }

    public MyObserver(Context mContext, boolean isShowProgress) {
        this.mContext = mContext;
        this.isShowProgress = isShowProgress;
        showProgressDialog();
    }

    public MyObserver(Context context, String msg, boolean isShowProgress) {
        this.mContext = context;
        this.msg = msg;
        this.isShowProgress = isShowProgress;
        showProgressDialog();
    }

    private void showProgressDialog() {
        if (mContext != null && isShowProgress) {
            if (progressDialog == null) {
                progressDialog = new AppLoadingDialog(mContext);
                progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        LogT.i("用户主动取消请求isDisposed():" + isDisposed());
                        // Disposing stops later onNext and onError calls from reaching this
                        // observer and cancels the upstream subscription, so a cancelled request
                        // never calls onSuccess.
                        if (!isDisposed()) {
                            dispose();
                        }
                        LogT.i("用户主动取消请求11isDisposed():" + isDisposed());
                    }
                });
                progressDialog.show();
            } else {
                if (!progressDialog.isShowing()) {
                    progressDialog.show();
                }
            }
        }
    }

    private void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    /**
     * 成功回调
     */
    protected abstract void onSuccess(T t);

    @Override
    public void onError(Throwable e) {
        LogT.e("出错了:" + e);
        // Passes true so the toast shows; subclasses calling the two-argument version with false
        // still get the dialog dismissed but no toast.
        onError(e, true);
    }

    /**
     * 重写这个方法  可以拿到网络响应回来的错误码和信息
     */
    protected void httpException(int code, String errorMsg) {
    }

    protected void onError(Throwable e, boolean isDismiss) {
        dismissProgressDialog();
        isShowToast = isDismiss;
        if (e instanceof SocketTimeoutException) {
            //网络超时
            onError("网络超时", e.getMessage());
        } else if (e instanceof JsonSyntaxException) {
            //服务器语法异常
            onError("服务器语法异常", e.getMessage());
        } else if (e instanceof IllegalArgumentException) {
            //参数异常
            onError("参数异常", e.getMessage());
        } else if (e instanceof retrofit2.HttpException) {
            retrofit2.HttpException httpEx = (retrofit2.HttpException) e;
            //服务器连接异常
            if (httpEx.code() == 500) {
                onError("服务器连接异常", e.getMessage());
            } else {
                // Called for every non-500 HTTP error before the body is read, so overriders see
                // the status code even when the body is empty or unparsable.
                httpException(httpEx.code(), httpEx.message());
                if (httpEx.response() != null && httpEx.response().errorBody() != null) {
                    String errorMsg = null;
                    try {
                        // string() consumes the body; if it throws, errorMsg stays null, so the
                        // emptiness check below also reports 网络异常 after 服务器解析异常.
                        errorMsg = httpEx.response().errorBody().string();
                    } catch (IOException e1) {
                        e1.printStackTrace();
                        onError("服务器解析异常", e.getMessage());
                    }
                    if (!TextUtils.isEmpty(errorMsg)) {
                        BaseErrorBean json = null;
                        try {
                            json = new Gson().fromJson(errorMsg, BaseErrorBean.class);
                        } catch (JsonSyntaxException error) {
                            onError("服务器语法异常", e.getMessage());
                            error.printStackTrace();
                            // Returning here skips the printStackTrace at the end of the method.
                            return;
                        }
                        if (json != null) {
                            // Error codes 1001 and 1008 open LoginActivity and show no toast;
                            // without a Context the code falls through to the errors detail
                            // instead.
                            if (mContext != null && (json.getCode() == 1001 || json.getCode() == 1008)) {//拿到这个code，跳转到登录界面
                                mContext.startActivity(new Intent(mContext, LoginActivity.class));
                            } else if (json.getErrors() != null) {
                                onError("提示", json.getErrors().getDetail());
                            } else {
                                onError("网络异常", e.getMessage());
                            }
                        } else {
                            onError("网络异常", e.getMessage());
                        }
                    } else {
                        onError("网络异常", e.getMessage());
                    }
                } else {
                    onError("网络异常", e.getMessage());
                }
            }
        } else if (e instanceof ServerException) {
            onError("服务器异常", ((ServerException) e).message);
        } else {
            onError("数据异常", e.getMessage());
        }
        // Runs after every branch except the JSON parse failure, which returned early.
        e.printStackTrace();
    }

    /**
     * The toast reads title, a full-width colon, then detail, e.g. onError("参数异常", "x") shows
     * "参数异常：x"; override to show errors another way.
     */
    protected void onError(String message, String errorMsg) {
        if (isShowToast && mContext != null) {
            Toast.makeText(mContext, message + "：" + errorMsg, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onComplete() {
        // onNext does not dismiss the dialog, so for a stream with several items it stays up until
        // completion or error.
        dismissProgressDialog();
    }

    /**
     * Yields the first type argument of the direct superclass, e.g. LoginBean for an anonymous new
     * MyObserver<LoginBean>(ctx){}, and null when that superclass is a plain Class with no type
     * arguments.
     */
    private Type getType() {
        Type mySuperClass = getClass().getGenericSuperclass();
        if (mySuperClass instanceof Class) return null;
        return $Gson$Types.canonicalize(((ParameterizedType) mySuperClass).getActualTypeArguments()[0]);
    }
}
