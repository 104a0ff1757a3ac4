package com.instabug.library;

/** The colour scheme of the SDK's screens and notifications. */
public enum InstabugColorTheme {
    InstabugColorThemeLight,
    InstabugColorThemeDark
}
