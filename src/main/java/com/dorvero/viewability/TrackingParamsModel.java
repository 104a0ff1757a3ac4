/*
 * Holds one verification's three strings, filled by setters and read when a native viewability
 * session builds its verification scripts.
 */
package com.dorvero.viewability;

/** One viewability verification of an ad: the vendor key, its script url and its parameters. */
public final class TrackingParamsModel {
    private String vendorKey;
    /**
     * Must parse as a URL, or the session that reads it fails to start.
     */
    private String javaScripResourceUrl;
    /**
     * Null or empty means the script is loaded without parameters and without the vendor key.
     */
    private String verificationParams;

    public String getVendorKey() {
        return vendorKey;
    }

    public void setVendorKey(String vendorKey) {
        this.vendorKey = vendorKey;
    }

    public String getJavaScripResourceUrl() {
        return javaScripResourceUrl;
    }

    public void setJavaScripResourceUrl(String javaScripResourceUrl) {
        this.javaScripResourceUrl = javaScripResourceUrl;
    }

    public String getVerificationParams() {
        return verificationParams;
    }

    public void setVerificationParams(String verificationParams) {
        this.verificationParams = verificationParams;
    }
}
