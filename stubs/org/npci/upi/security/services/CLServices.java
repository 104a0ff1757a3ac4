// Stand-in for NPCI's UPI common library (CL), which no registry serves. The library binds to
// NPCI's CL service on the device; that service is not here, so initService refuses and no
// instance is ever made: every CL call ends in the caller's own failure path.
package org.npci.upi.security.services;

import android.content.Context;

public final class CLServices {
    private CLServices() {
    }

    public static void initService(Context context, ServiceConnectionStatusNotifier notifier) throws Exception {
        throw new Exception("NPCI CL service not available");
    }

    public static CLServices getClServicesInstance() {
        return null;
    }

    private static IllegalStateException absent() {
        return new IllegalStateException("NPCI CL service not available");
    }

    public String getChallenge(String type, String deviceId) {
        throw absent();
    }

    public boolean registerApp(String appName, String mobileNumber, String deviceId, String hmac, String random) {
        throw absent();
    }

    public void getCredential(String keyCode, String keyXmlPayload, String controls, String configuration, String salt,
                              String payInfo, String trust, String languagePref, CLRemoteResultReceiver receiver) {
        throw absent();
    }

    public void unbindService() {
        throw absent();
    }

    public boolean isUpiLiteSupported() {
        throw absent();
    }

    public String isUpiLiteBound(String mobileNumber, String deviceId, String accountReferenceId) {
        throw absent();
    }

    public boolean unBindDevice(String mobileNumber, String deviceId, String accountReferenceId) {
        throw absent();
    }

    public boolean registerUPILiteOnboarding(String mobileNumber, String deviceId, String accountReferenceId, String payload) {
        throw absent();
    }

    public boolean registerUPILiteState(String mobileNumber, String deviceId, String accountReferenceId, String riskParams) {
        throw absent();
    }

    public String getUPILiteBalance(String mobileNumber, String deviceId, String accountReferenceId) {
        throw absent();
    }
}
