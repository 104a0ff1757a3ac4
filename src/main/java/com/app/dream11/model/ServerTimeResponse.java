package com.app.dream11.model;

/** The server's clock (the /timestamp reply); no caller reads its fields yet. */
public class ServerTimeResponse {
}
