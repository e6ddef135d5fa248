/*
 * Read-only view of the access lookup answer: a status and a Data that nests one Sdk holding the
 * four parts of the request address. No setters or constructors exist, so each getter returns null
 * until the fields are filled from outside the methods shown.
 */
package com.cynerix.elock.core.nw.entity;

/**
 * Answer of the access lookup: where the SDK requests go, as httpType://ip:port path.
 */
public class AccessInfo {
    private String status;
    private Data data;

    public String getStatus() {
        return status;
    }

    public Data getData() {
        return data;
    }

    public static final class Data {
        Sdk sdk;

        public final Sdk getSdk() {
            return sdk;
        }
    }

    public static final class Sdk {
        String httpType;
        String ip;
        /**
         * The port is kept as text, not a number, so it goes into the address exactly as received.
         */
        String port;
        String path;

        public final String getHttpType() {
            return httpType;
        }

        public final String getIp() {
            return ip;
        }

        public final String getPort() {
            return port;
        }

        public final String getPath() {
            return path;
        }
    }
}
