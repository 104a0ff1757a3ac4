// Stand-in for the PhonePe intent SDK (not served by any registry), with the members that
// o.PhonePePaymentHandler and core.SdkConfigSync call. There is no PhonePe app or service here: the SDK answers that
// PhonePe is not available (availability checks say not installed, no UPI account is registered)
// and no transaction can be started.
package com.phonepe.intent.sdk.api;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

import factory.ObjectFactory;

public final class PhonePe {
    private static Context context;
    private static ObjectFactory objectFactory;

    private PhonePe() {
    }

    public static void init(Context context) {
        PhonePe.context = context.getApplicationContext();
    }

    /** The SDK's object factory, which makes its parts; only after init. */
    public static synchronized ObjectFactory getObjectFactory() throws PhonePeInitException {
        if (context == null) {
            throw new PhonePeInitException("PhonePe.init was not called");
        }
        if (objectFactory == null) {
            objectFactory = new ObjectFactory(context);
        }
        return objectFactory;
    }

    /** Whether PhonePe can pay for the request: never, as its app is not installed here. */
    public static void checkAvailability(AvailabilityCheckRequest request, CheckPhonePeAvailabilityCallback callback) {
        if (context == null) {
            throw new IllegalStateException("PhonePe.init was not called");
        }
        callback.onResponse(false, "PHONEPE_APP_NOT_INSTALLED");
    }

    public static void isUPIAccountRegistered(ShowPhonePeCallback callback) {
        callback.onResponse(false);
    }

    /** The PhonePe screen for a transaction: there is none to open here. */
    public static Intent getTransactionIntent(TransactionRequest request) {
        throw new ActivityNotFoundException("PhonePe is not installed");
    }
}
