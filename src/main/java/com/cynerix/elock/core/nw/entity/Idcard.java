/*
 * Holds one identity card's text fields, a phone number, two identifiers, and an optional image
 * kept either as bytes or as a path. It is a plain holder with no validation, and unlike most
 * entities beside it, it is not Serializable.
 */
package com.cynerix.elock.core.nw.entity;

public class Idcard {
    public String getTelNo() {
        return telNo;
    }

    public void setTelNo(String telNo) {
        this.telNo = telNo;
    }

    public String getDnCode() {
        return dnCode;
    }

    public void setDnCode(String dnCode) {
        this.dnCode = dnCode;
    }

    /**
     * dnCode and nfcId have no initializer, so they start null. The idcard text fields, telNo and
     * imgPath start as "" further down.
     */
    String dnCode;

    public String getNfcId() {
        return nfcId;
    }

    public void setNfcId(String nfcId) {
        this.nfcId = nfcId;
    }

    String nfcId;

    public String getIdcardName() {
        return this.idcardName;
    }

    public void setIdcardName(String idcardName) {
        this.idcardName = idcardName;
    }

    public String getIdcardSex() {
        return this.idcardSex;
    }

    public void setIdcardSex(String idcardSex) {
        this.idcardSex = idcardSex;
    }

    public String getIdcardBirth() {
        return this.idcardBirth;
    }

    public void setIdcardBirth(String idcardBirth) {
        this.idcardBirth = idcardBirth;
    }

    public String getIdcardAddr() {
        return this.idcardAddr;
    }

    public void setIdcardAddr(String idcardAddr) {
        this.idcardAddr = idcardAddr;
    }

    public String getIdcardNo() {
        return this.idcardNo;
    }

    public void setIdcardNo(String idcardNo) {
        this.idcardNo = idcardNo;
    }

    public String getIdcardNation() {
        return this.idcardNation;
    }

    public void setIdcardNation(String idcardNation) {
        this.idcardNation = idcardNation;
    }

    public byte[] getIdcardImg() {
        return this.idcardImg;
    }

    public void setIdcardImg(byte[] idcardImg) {
        this.idcardImg = idcardImg;
    }

    /**
     * Starting at "" lets callers build display text from an unset card without null checks,
     * though a setter can still store null.
     */
    String idcardName = "";
    String idcardSex = "";
    String idcardBirth = "";
    String idcardAddr = "";
    String idcardNo = "";
    String idcardNation = "";
    String telNo = "";

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    /**
     * imgPath is public, so it can be written directly without going through setImgPath. idcardImg
     * stays null until image bytes are set.
     */
    public String imgPath = "";
    byte[] idcardImg = null;
}
