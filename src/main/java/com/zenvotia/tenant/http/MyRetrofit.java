/*
 * Builds one shared Retrofit client whose HttpApi serves all calls, plus helpers for request
 * parameters and response unwrapping. Every request goes through one interceptor that may send it
 * to another server and adds a login header. Responses are parsed as JSON by Gson and delivered as
 * RxJava 2 types. ServerResponseFunc fits a map step that turns a BaseBean envelope into its data
 * or an error.
 */
package com.zenvotia.tenant.http;

import android.text.TextUtils;

import com.zenvotia.tenant.bean.base.BaseBean;
import com.zenvotia.tenant.utils.SPUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.functions.Function;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit 单例：基地址 URLConstant.BASE_URL，Gson 解析，RxJava2 返回 Observable。
 * 已登录时每个请求带上 "Authorization: token 手机号"。
 * 设置项：系统属性 tenant.server（如 http://127.0.0.1:8080/）有值时，所有请求（含完整地址的请求）都发往该服务器。
 */
public class MyRetrofit {

    public static final String SERVER_PROPERTY = "tenant.server";

    /**
     * Created on the first getInstance call and reused afterwards.
     */
    private static MyRetrofit sInstance;
    private final HttpApi mHttpApi;

    private MyRetrofit() {
        // Connect timeout is 15 s and read timeout 30 s, applied to every call made through
        // HttpApi.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(chain -> {
                    Request.Builder builder = chain.request().newBuilder();
                    // The property is read on each request, not when the client is built, so
                    // setting or clearing it affects the next call. An empty or unparsable value
                    // makes parse return null, and the URL is left as is.
                    HttpUrl server = HttpUrl.parse(System.getProperty(SERVER_PROPERTY, ""));
                    if (server != null) {
                        // Only scheme, host and port are replaced, so the original path and query
                        // are kept.
                        builder.url(chain.request().url().newBuilder()
                                .scheme(server.scheme()).host(server.host()).port(server.port()).build());
                    }
                    // Also read per request, so logging in or out changes the header without
                    // rebuilding the client. With no stored phone the header is left out.
                    String phone = SPUtil.getTokenPhone();
                    if (!TextUtils.isEmpty(phone)) {
                        builder.header("Authorization", "token " + phone);
                    }
                    return chain.proceed(builder.build());
                })
                .build();
        mHttpApi = new Retrofit.Builder()
                .baseUrl(URLConstant.BASE_URL)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(HttpApi.class);
    }

    /**
     * synchronized so concurrent first calls cannot build two clients.
     */
    public static synchronized MyRetrofit getInstance() {
        if (sInstance == null) {
            sInstance = new MyRetrofit();
        }
        return sInstance;
    }

    public HttpApi getRetrofitServiceImpl() {
        return mHttpApi;
    }

    /**
     * 表单、查询参数不能有 null 值（Retrofit 会抛 IllegalArgumentException），null 改为空字符串
     */
    public static Map<String, Object> checkParams(Map<String, Object> params) {
        // Returns a new map and leaves the argument unchanged, and params must not be null. For
        // example, {a=null, b=1} becomes {a="", b=1}.
        Map<String, Object> checked = new HashMap<>();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            checked.put(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
        }
        return checked;
    }

    /**
     * 取出 BaseBean 中的 data；status 为 false 时抛出 ServerException(msg)
     */
    public static class ServerResponseFunc<T> implements Function<BaseBean<T>, T> {
        @Override
        public T apply(BaseBean<T> bean) {
            // Only status decides success, and code is ignored. Since apply declares no checked
            // exceptions, ServerException is unchecked, and inside an RxJava map it ends the
            // stream through onError.
            if (!bean.isStatus()) {
                throw new ServerException(bean.getMsg());
            }
            return bean.getData();
        }
    }
}
