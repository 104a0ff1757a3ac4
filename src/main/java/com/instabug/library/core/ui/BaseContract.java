package com.instabug.library.core.ui;

/** The SDK screens' contract: a presenter drives a view. */
public interface BaseContract {
    interface Presenter {
    }
}
