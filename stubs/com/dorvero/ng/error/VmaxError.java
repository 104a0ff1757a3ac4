// Stand-in for the VMAX ad SDK (not served): an ad error's code, title and description.
package com.dorvero.ng.error;

public class VmaxError {
    private final Integer errorCode;
    private final String errorTitle;
    private final String errorDescription;

    public VmaxError(Integer errorCode, String errorTitle, String errorDescription) {
        this.errorCode = errorCode;
        this.errorTitle = errorTitle;
        this.errorDescription = errorDescription;
    }

    public Integer getErrorCode() {
        return errorCode;
    }

    public String getErrorTitle() {
        return errorTitle;
    }

    public String getErrorDescription() {
        return errorDescription;
    }
}
