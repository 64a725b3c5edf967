/*
 * The value an async call hands to its AsyncManagerListener.
 */
package com.veldalin.yanxin.managers.async;

/** Answer of an async call: status 1 success, 0 refused (message from the server), -1 the request failed. */
public class AsyncManagerResult {
    int status;
    String message;
    Object result;

    public AsyncManagerResult(int status, String message, Object result) {
        this.status = status;
        this.message = message;
        this.result = result;
    }

    public boolean isSuccess() {
        return status == 1;
    }

    /**
     * Status 0 is neither a success nor an error.
     */
    public boolean isError() {
        return status < 0;
    }

    public String getMessage() {
        return message;
    }

    @SuppressWarnings("unchecked")
    public <T> T getResult(Class<T> c) {
        return (T) result;
    }
}
