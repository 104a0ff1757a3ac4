package com.app.dream11.core;

/** What the app does with an error response. */
public enum ErrorActionEnum {
    SHOW_ERROR_MESSAGE
}
