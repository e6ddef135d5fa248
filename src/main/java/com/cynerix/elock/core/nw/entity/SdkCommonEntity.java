package com.cynerix.elock.core.nw.entity;

/**
 * The envelope of every lock-service answer: status "1" is success, and data holds the encoded
 * JSON of the request's own entity.
 */
public class SdkCommonEntity {
    private String status;
    private String message;
    private String data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getData() {
        return data;
    }
}
