// Stand-in for the PhonePe intent SDK's PhonePeInitException (not served by any registry):
// thrown when the SDK is used before PhonePe.init, or its object factory can't make a part.
package com.phonepe.intent.sdk.api;

public class PhonePeInitException extends Exception {
    public PhonePeInitException(String message) {
        super(message);
    }
}
