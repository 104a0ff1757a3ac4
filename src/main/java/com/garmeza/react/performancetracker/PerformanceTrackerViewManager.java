/*
 * The manager extends ViewGroupManager, so the tracked view can hold child views. The constructor
 * takes the application context but keeps nothing from it. Every prop setter hands its value to
 * the matching static setter in PerformanceTrackerViewProps rather than touching the view itself.
 */
package com.garmeza.react.performancetracker;

import com.ellenix.PerformanceTrackerView;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.common.MapBuilder;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewGroupManager;
import com.facebook.react.uimanager.annotations.ReactProp;

import java.util.Map;

import o.PerformanceTrackerViewProps;

/**
 * The view manager of the tracked view (com.ellenix.PerformanceTrackerView): its props go to the
 * view through o.PerformanceTrackerViewProps, and the event that the view sends on its first draw
 * ("topPerformanceTracked") reaches scripts as onPerformanceTracked.
 */
public final class PerformanceTrackerViewManager extends ViewGroupManager<PerformanceTrackerView> {

    public PerformanceTrackerViewManager(ReactApplicationContext context) {
        super();
    }

    @Override
    public String getName() {
        // The component name that scripts use comes from PerformanceTrackerViewProps, so it
        // changes only there.
        return PerformanceTrackerViewProps.getName();
    }

    @Override
    protected PerformanceTrackerView createViewInstance(ThemedReactContext reactContext) {
        return new PerformanceTrackerView(reactContext);
    }

    /**
     * With defaultBoolean true, tracking stays on when scripts leave the prop out or remove it.
     */
    @ReactProp(name = "trackingEnabled", defaultBoolean = true)
    public void setTrackingEnabled(PerformanceTrackerView view, boolean value) {
        PerformanceTrackerViewProps.setTrackingEnabled(view, value);
    }

    @ReactProp(name = "tagName")
    public void setTagName(PerformanceTrackerView view, String value) {
        PerformanceTrackerViewProps.setTagName(view, value);
    }

    @ReactProp(name = "eventTimeStamp")
    public void setEventTimeStamp(PerformanceTrackerView view, double value) {
        // A removed eventTimeStamp arrives as 0.0, the default for a double prop.
        PerformanceTrackerViewProps.setEventTimeStamp(view, value);
    }

    @ReactProp(name = "meta")
    public void setMeta(PerformanceTrackerView view, ReadableMap value) {
        PerformanceTrackerViewProps.setMeta(view, value);
    }

    @Override
    public Map<String, Object> getExportedCustomDirectEventTypeConstants() {
        // This is a direct event, so only the handler on this view runs; it doesn't bubble to
        // ancestors.
        return MapBuilder.<String, Object>of("topPerformanceTracked", MapBuilder.of("registrationName", "onPerformanceTracked"));
    }
}
