/*
 * Holds the result of a payment cost calculation. It stores the pay way and the total, poundage,
 * cost, service and landlord amounts as strings, along with channel and third-party channel types,
 * a pay_assume string and three int codes whose meanings are noted at their fields. The class does
 * no arithmetic; every value is handed back exactly as it was set.
 */
package com.zenvotia.tenant.bean;

public class PaymentCalculateCostBean {

    private String pay_way;
    /**
     * Amounts are strings, so a value such as "12.50" keeps its decimal text but must be parsed,
     * for example with BigDecimal, before it is compared with minPoundage or added to another fee.
     */
    private String total_fee;
    private String poundage_fee;
    private String cost_charge;
    private String minPoundage;  //表示最小值
    private String channelType;
    private String channel3rdType;
    private String pay_assume;
    private int landlord_id; // 0：房东不开福卡  非0：房东开始福卡（landlord_id即房东id）
    /**
     * usingPapay and landlord_poundage are primitive ints, so an unset value reads 0. That selects
     * the first meaning given in each field's comment: not using the ticket, and tenant bears the
     * poundage.
     */
    private int usingPapay;  //1：使用房东租金免房租卷 0：不使用
    private int landlord_poundage; // 0租客承担  1房东承担
    private String service_fee;
    /**
     * Like the other amounts, kept as text and never derived here from total_fee or the other
     * fees.
     */
    private String landlord_fee; // 房东费用



    public String getLandlord_fee() {
        return landlord_fee;
    }

    public void setLandlord_fee(String landlord_fee) {
        this.landlord_fee = landlord_fee;
    }

    public String getPay_assume() {
        return pay_assume;
    }

    public void setPay_assume(String pay_assume) {
        this.pay_assume = pay_assume;
    }

    public String getService_fee() {
        return service_fee;
    }

    public void setService_fee(String service_fee) {
        this.service_fee = service_fee;
    }

    public String getChannelType() {
        return channelType;
    }

    public void setChannelType(String channelType) {
        this.channelType = channelType;
    }

    public String getCost_charge() {
        return cost_charge;
    }

    public void setCost_charge(String cost_charge) {
        this.cost_charge = cost_charge;
    }

    public String getChannel3rdType() {
        return channel3rdType;
    }

    public void setChannel3rdType(String channel3rdType) {
        this.channel3rdType = channel3rdType;
    }



    public String getPoundage_fee() {
        return poundage_fee;
    }

    public void setPoundage_fee(String poundage_fee) {
        this.poundage_fee = poundage_fee;
    }


    public int getLandlord_poundage() {
        return landlord_poundage;
    }

    public void setLandlord_poundage(int landlord_poundage) {
        this.landlord_poundage = landlord_poundage;
    }

    public String getPay_way() {
        return pay_way;
    }

    public void setPay_way(String pay_way) {
        this.pay_way = pay_way;
    }

    public String getTotal_fee() {
        return total_fee;
    }

    public void setTotal_fee(String total_fee) {
        this.total_fee = total_fee;
    }

    public String getMinPoundage() {
        return minPoundage;
    }

    public void setMinPoundage(String minPoundage) {
        this.minPoundage = minPoundage;
    }

    public int getLandlord_id() {
        return landlord_id;
    }

    public void setLandlord_id(int landlord_id) {
        this.landlord_id = landlord_id;
    }

    public int getUsingPapay() {
        return usingPapay;
    }

    public void setUsingPapay(int usingPapay) {
        this.usingPapay = usingPapay;
    }
}
