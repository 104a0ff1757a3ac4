// Stand-in for the Open Measurement (OM) SDK build the ad SDK ships (com.iab.omid.library.vmax; not served).
// A verification vendor's script and the parameters it is run with.
package com.iab.omid.library.vmax.adsession;

import java.net.URL;

public final class VerificationScriptResource {
    private final String vendorKey;
    private final URL resourceUrl;
    private final String verificationParameters;

    private VerificationScriptResource(String vendorKey, URL resourceUrl, String verificationParameters) {
        this.vendorKey = vendorKey;
        this.resourceUrl = resourceUrl;
        this.verificationParameters = verificationParameters;
    }

    public static VerificationScriptResource createVerificationScriptResourceWithParameters(String vendorKey, URL resourceUrl, String verificationParameters) {
        if (vendorKey == null || vendorKey.isEmpty()) throw new IllegalArgumentException("VendorKey is null or empty");
        if (resourceUrl == null) throw new IllegalArgumentException("ResourceURL is null");
        if (verificationParameters == null || verificationParameters.isEmpty()) throw new IllegalArgumentException("VerificationParameters is null or empty");
        return new VerificationScriptResource(vendorKey, resourceUrl, verificationParameters);
    }

    public static VerificationScriptResource createVerificationScriptResourceWithoutParameters(URL resourceUrl) {
        if (resourceUrl == null) throw new IllegalArgumentException("ResourceURL is null");
        return new VerificationScriptResource(null, resourceUrl, null);
    }

    public String getVendorKey() {
        return vendorKey;
    }

    public URL getResourceUrl() {
        return resourceUrl;
    }

    public String getVerificationParameters() {
        return verificationParameters;
    }
}
