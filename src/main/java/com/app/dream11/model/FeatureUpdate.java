package com.app.dream11.model;

/** A change a feature tells its subscribers of. */
public class FeatureUpdate {
}
