package com.app.dream11.utils;

import app.BaseFeature;

import com.app.dream11.R;

/** Texts of the app that the features show, read in the feature's current language. */
public enum Strings {
    DefaultError(R.string.error_something_went_wrong);

    private final int resId;

    Strings(int resId) {
        this.resId = resId;
    }

    public String get(BaseFeature feature) {
        return feature.getStringById(resId);
    }
}
