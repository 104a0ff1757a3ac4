// Stand-in for NPCI's UPI common library (not served): carries the caller's result receiver to
// the CL service's credential screen.
package org.npci.upi.security.services;

import android.os.ResultReceiver;

public class CLRemoteResultReceiver {
    private final ResultReceiver receiver;

    public CLRemoteResultReceiver(ResultReceiver receiver) {
        this.receiver = receiver;
    }

    public ResultReceiver getResultReceiver() {
        return receiver;
    }
}
