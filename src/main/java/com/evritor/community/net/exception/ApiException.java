/*
 * Its message joins code and description with a colon, so code "404" with "Not found" gives
 * "404:Not found"; the getters return the two parts unjoined.
 */
package com.evritor.community.net.exception;

/**
 * A server answer whose code is not success: carries the code and the server's description.
 */
public class ApiException extends Exception {
    private final String mErrorCode;
    private final String mErrorDescription;

    public ApiException(String errorCode, String errorDescription) {
        super(errorCode + ":" + errorDescription);
        mErrorCode = errorCode;
        mErrorDescription = errorDescription;
    }

    public String getErrorCode() {
        return mErrorCode;
    }

    public String getErrorDescription() {
        return mErrorDescription;
    }
}
