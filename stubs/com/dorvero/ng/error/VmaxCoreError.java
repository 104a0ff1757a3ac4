// Stand-in for the VMAX ad SDK (not served): an error raised by the SDK's core, a code and its description.
package com.dorvero.ng.error;

public class VmaxCoreError extends VmaxError {
    public VmaxCoreError(int errorCode, String errorDescription) {
        super(errorCode, null, errorDescription);
    }
}
