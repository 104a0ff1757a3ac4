package com.instabug.early_crash.network;

import com.instabug.library.networkv2.request.AppTokenProvider;

/**
 * The token an early crash was recorded under.
 */
final class EarlyCrashAppTokenProvider implements AppTokenProvider {
    private final String token;

    EarlyCrashAppTokenProvider(String token) {
        this.token = token;
    }

    @Override
    public String getAppToken() {
        return token;
    }
}
