package com.dorvero.ng.interfaces;

import com.dorvero.ng.error.VmaxError;

import java.util.HashMap;

/** The outcome of one of the SDK's HTTP requests: the body and headers, or an error. */
public interface VmaxHttpClientStatusListener {
    void onSuccess(String response, HashMap<String, String> headers);

    void onFailure(VmaxError vmaxError);
}
