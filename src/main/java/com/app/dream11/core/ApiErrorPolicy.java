package com.app.dream11.core;

/**
 * One rule of the error policy file: for calls to apiUrl ("ALL" for every end point), an error with
 * the message code msgCode, or else with an HTTP status in codeRange, is handled with actionEnum.
 */
public class ApiErrorPolicy {
    private String apiUrl;
    private String msgCode;
    private CodeRange codeRange;
    private ErrorActionEnum actionEnum;

    public String getApiUrl() {
        return apiUrl;
    }

    public String getMsgCode() {
        return msgCode;
    }

    public CodeRange getCodeRange() {
        return codeRange;
    }

    public ErrorActionEnum getActionEnum() {
        return actionEnum;
    }
}
