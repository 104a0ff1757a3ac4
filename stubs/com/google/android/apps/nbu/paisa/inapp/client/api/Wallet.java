// Stand-in for the Google Pay in-app client (not served by any registry): the entry point that
// hands out the payments client.
package com.google.android.apps.nbu.paisa.inapp.client.api;

public final class Wallet {
    private Wallet() {
    }

    public static PaymentsClient getPaymentsClient() {
        return new PaymentsClient();
    }
}
