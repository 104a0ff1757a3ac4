/*
 * Callback that receives a message template and an exception together in one onResult call.
 */
package com.sendbird.android.handler;

import com.sendbird.android.exception.SendbirdException;
import com.sendbird.android.template.MessageTemplate;

public interface MessageTemplateHandler {
    void onResult(MessageTemplate messageTemplate, SendbirdException sendbirdException);
}
