// Stand-in for the PhonePe intent SDK's transaction request (see PhonePe.java): the order's body,
// checksum, endpoint and headers as the server gives them.
package com.phonepe.intent.sdk.api;

import java.util.Map;

public final class TransactionRequest {
    final String data;
    final String checksum;
    final String url;
    final Map<String, String> headers;

    TransactionRequest(String data, String checksum, String url, Map<String, String> headers) {
        this.data = data;
        this.checksum = checksum;
        this.url = url;
        this.headers = headers;
    }
}
