/*
 * Mutable holder for one payment option: display name, service charge text, method and channel
 * strings, an icon resource and two flags. The selection flag is set by the six-argument
 * constructor or later through setChecked. The service-charge flag is set only through
 * setShowServiceCharge. Otherwise both flags start false.
 */
package com.zenvotia.tenant.bean.viewmodel;

/**
 * 支付方式ViewModel
 */
public class PaymentMethodViewModel {

    private String paymentName;
    /**
     * Kept as text and concatenated unchanged, so any number formatting has to happen before it is
     * passed in.
     */
    private String paymentServiceCharge;
    private String paymentMethod;
    private String paymentChannel;
    private int imageRes;
    private boolean isChecked;
    private boolean isShowServiceCharge;

    public PaymentMethodViewModel(String paymentName, String paymentServiceCharge, String paymentMethod, String paymentChannel, int imageRes) {
        this.paymentName = paymentName;
        this.paymentServiceCharge = paymentServiceCharge;
        this.paymentMethod = paymentMethod;
        this.paymentChannel = paymentChannel;
        this.imageRes = imageRes;
    }

    public PaymentMethodViewModel(String paymentName, String paymentServiceCharge, String paymentMethod, String paymentChannel, int imageRes, boolean checked) {
        this.paymentName = paymentName;
        this.paymentServiceCharge = paymentServiceCharge;
        this.paymentMethod = paymentMethod;
        this.paymentChannel = paymentChannel;
        this.imageRes = imageRes;
        this.isChecked = checked;
    }

    /**
     * With the flag on, a charge of "2.00" renders as "服务费2.00元"; with it off, the raw charge
     * string is returned as it is.
     */
    public String showServiceChargeDetail() {
        return isShowServiceCharge ? "服务费" + paymentServiceCharge + "元" : paymentServiceCharge;
    }

    public boolean isShowServiceCharge() {
        return isShowServiceCharge;
    }

    public void setShowServiceCharge(boolean showServiceCharge) {
        isShowServiceCharge = showServiceCharge;
    }


    public String getPaymentMethod() {
        return paymentMethod;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public String getPaymentChannel() {
        return paymentChannel;
    }

    public void setPaymentChannel(String paymentChannel) {
        this.paymentChannel = paymentChannel;
    }

    public int getImageRes() {
        return imageRes;
    }

    public void setImageRes(int imageRes) {
        this.imageRes = imageRes;
    }

    public String getPaymentName() {
        return paymentName;
    }

    public void setPaymentName(String paymentName) {
        this.paymentName = paymentName;
    }

    public String getPaymentServiceCharge() {
        return paymentServiceCharge;
    }

    public void setPaymentServiceCharge(String paymentServiceCharge) {
        this.paymentServiceCharge = paymentServiceCharge;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }
}
