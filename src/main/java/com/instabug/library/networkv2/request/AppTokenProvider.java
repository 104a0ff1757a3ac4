package com.instabug.library.networkv2.request;

/**
 * The app token a request is sent under.
 */
public interface AppTokenProvider {
    String getAppToken();
}
