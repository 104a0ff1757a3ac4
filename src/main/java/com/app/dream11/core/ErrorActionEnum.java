package com.app.dream11.core;

/** What the app does with an error response. */
public enum ErrorActionEnum {
    SHOW_ERROR_MESSAGE,
    /** The session is over: the login prompt is shown. */
    SHOW_LOGOUT,
    /** The error's message in a dialog that offers login and help. */
    SHOW_LOGIN_ERROR_DIALOG
}
