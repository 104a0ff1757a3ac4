package com.dream.sports.pluggermodule.base;

/**
 * The plugger core's client: the core module creates it, and the feature modules (events, feature
 * flags) are built around it.
 */
public final class CoreClient {
}
