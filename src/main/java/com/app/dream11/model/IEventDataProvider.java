package com.app.dream11.model;

/**
 * Source of the install-attribution data that events and network headers carry; the data itself
 * is read by the holders that implement it.
 */
public interface IEventDataProvider {
}
