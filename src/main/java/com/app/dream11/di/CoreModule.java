package com.app.dream11.di;

import o.ComponentHolder;
import o.CoreComponent;
import o.TypedValues$CycleType;
import o.CoreModuleIcon;

/**
 * The app's core Dagger module: each provide call makes a new instance for its factory.
 */
public class CoreModule {

    public TypedValues$CycleType provideCycleType() {
        return new TypedValues$CycleType();
    }

    public CoreModuleIcon provideIcon() {
        return new CoreModuleIcon();
    }

    /** An empty holder for the plugger's core component, set once the component is built. */
    public ComponentHolder<CoreComponent> provideCoreComponentHolder() {
        return new ComponentHolder<>();
    }
}
