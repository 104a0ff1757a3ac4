package com.instabug.library.networkv2;

import com.instabug.library.networkv2.request.Request;

/**
 * Sends the SDK's requests: on the networking queue of a group, or on the calling thread.
 */
public interface INetworkManager {
    void doRequest(String group, int type, Request request, Request.Callbacks callbacks);

    void doRequestOnSameThread(int type, Request request, Request.Callbacks callbacks);
}
