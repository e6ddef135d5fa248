/*
 * Interface fields are implicitly public static final constants. Staging and production each
 * define a main address, an image upload address and a fee calculation address, and
 * MyRetrofitHelper reads BASE_URL to build the meter payment URLs.
 */
package com.zenvotia.tenant.http;

/**
 * 配置url
 */
public interface URLConstant {

    String DEBUG_URL = "http://tenant.rental-staging.example/";// 测试环境用于测试线下真实环境的url
    String DEBUG_UPLOAD_URL = "http://api.rental-staging.example/api/picture/image_upload/";// 测试环境用于测试线下真实环境的url
    String DEBUG_CALCULATE_URL = "http://api.rental-staging.example/internal/api/online/trade/calcpayments";// 费用测算

    // 线上地址
    String BASE_URL = "https://tenant.rental-service.example/";
    String RELEASE_URL = "https://tenant.rental-service.example/";
    String RELEASE_UPLOAD_URL = "https://api.rental-service.example/api/picture/image_upload/";// 上传图片的url
    String RELEASE_CALCULATE_URL = "https://api.rental-service.example/internal/api/online/trade/calcpayments";// 费用测算
}
