package com.app.dream11.dream11.messagepool

/** What a message of the app's message pool is about; listeners subscribe to one type. */
enum class NotifyType {
    UPDATE_FOLLOW_STATUS,
    LOG_OUT,
    REACT_CALLBACK
}
