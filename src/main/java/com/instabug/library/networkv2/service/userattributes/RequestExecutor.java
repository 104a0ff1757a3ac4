package com.instabug.library.networkv2.service.userattributes;

import com.instabug.library.networkv2.request.Request;

import java.util.List;

/** Makes and sends the user attributes' fetch: the callback gets the fetched attributes. */
interface RequestExecutor {
    Request createRequest(String etag);

    void sendRequest(Request request, Request.Callbacks<List, Throwable> callbacks);
}
