package com.app.dream11.di;

import o.TypedValues$CycleType;
import o.setIcon;

/**
 * The app's core Dagger module: each provide call makes a new instance for its factory.
 */
public class CoreModule {

    public TypedValues$CycleType provideCycleType() {
        return new TypedValues$CycleType();
    }

    public setIcon provideIcon() {
        return new setIcon();
    }
}
