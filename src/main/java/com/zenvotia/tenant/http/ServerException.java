/*
 * Unchecked exception that keeps a server message in its own public field.
 */
package com.zenvotia.tenant.http;

public class ServerException extends RuntimeException {

    public ServerException(String message) {
        this.message = message;
    }

    public String message;
}
