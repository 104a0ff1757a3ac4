package com.app.dream11.reactnativehome;

import app.BaseFeature;

import com.app.dream11.model.IAppDataProvider;

import o.ServiceProvider;

/** Loads the home screen's data ahead of the screen, as the prefetch experiments allow. */
public class PrefetchFeature extends BaseFeature {
    public PrefetchFeature(ServiceProvider serviceProvider, IAppDataProvider provider) {
        super(provider, serviceProvider);
    }

    /** Whether the home's data is loaded ahead of the screen (the remote switch and its experiment). */
    public boolean isPrefetchEnabled() {
        return o.FeatureRegistry.getInstance().getRnConfig().isRnHomePrefetchingEnabled();
    }

    /** The kinds of value a prefetch experiment variable holds; callers name none yet. */
    public enum PrefetchExperimentTypes {
    }
}
