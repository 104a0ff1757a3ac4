/*
 * Callback that receives a message templates result and an exception together in one onResult
 * call.
 */
package com.sendbird.android.handler;

import com.sendbird.android.exception.SendbirdException;
import com.sendbird.android.template.MessageTemplatesResult;

public interface MessageTemplatesResultHandler {
    void onResult(MessageTemplatesResult messageTemplatesResult, SendbirdException sendbirdException);
}
