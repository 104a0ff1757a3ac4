package com.instabug.library.core.ui;

import java.lang.ref.WeakReference;

/** A presenter of one of the SDK's screens: it holds its view weakly, so the screen can go. */
public abstract class BasePresenter<V> {
    protected final WeakReference<V> view;

    public BasePresenter(V view) {
        this.view = new WeakReference<>(view);
    }
}
