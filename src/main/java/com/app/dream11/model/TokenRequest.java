package com.app.dream11.model;

/** The body of a token refresh (/refreshToken); no caller builds one yet. */
public class TokenRequest {
}
