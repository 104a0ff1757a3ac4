package com.app.dream11.model;

import com.app.dream11.utils.FlowStates;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * A step of a feature's flow that its screen follows: the state to open, the state it was opened
 * from, and extras for the screen, read like a Bundle's (a missing or differently typed extra gives
 * the default).
 */
public class FlowState implements Serializable {
    private final FlowStates flowState;
    private final FlowState sourceState;
    private final HashMap<String, Serializable> extras = new HashMap<>();
    private boolean clearTask;

    public FlowState(FlowStates flowState, FlowState sourceState) {
        this.flowState = flowState;
        this.sourceState = sourceState;
    }

    /** A state of one game, its site (slug) kept in the "site" extra. */
    public FlowState(FlowStates flowState, FlowState sourceState, String site) {
        this(flowState, sourceState);
        putExtra("site", site);
    }

    public FlowState(FlowStates flowState) {
        this(flowState, null);
    }

    /** Default-argument constructor: bit 2 leaves out the source state. */
    public FlowState(FlowStates flowState, FlowState sourceState, int mask, DefaultConstructorMarker marker) {
        this(flowState, (mask & 2) != 0 ? null : sourceState);
    }

    /** Asks that this state's screen start a new task, closing the screens below it. */
    public void clearTask() {
        this.clearTask = true;
    }

    public boolean isClearTask() {
        return clearTask;
    }

    public FlowStates getFlowState() {
        return flowState;
    }

    public FlowState getSourceState() {
        return sourceState;
    }

    public FlowState putExtra(String key, Serializable value) {
        extras.put(key, value);
        return this;
    }

    /** Copies every argument into the extras; a state with typed extras overrides it to convert them. */
    public void putAllExtras(Map<String, Serializable> args) {
        extras.putAll(args);
    }

    public boolean containsKey(String key) {
        return extras.containsKey(key);
    }

    public Map<String, Serializable> getExtras() {
        return extras;
    }

    public Serializable getExtra(String key) {
        return extras.get(key);
    }

    /** The extra as the given type; null when it is missing or of another type. */
    public <T> T getExtra(String key, Class<T> type) {
        Serializable value = extras.get(key);
        return type.isInstance(value) ? type.cast(value) : null;
    }

    public boolean getBoolean(String key) {
        Serializable value = extras.get(key);
        return value instanceof Boolean ? (Boolean) value : false;
    }

    public String getString(String key) {
        return getString(key, null);
    }

    public String getString(String key, String defaultValue) {
        Serializable value = extras.get(key);
        return value instanceof String ? (String) value : defaultValue;
    }

    public double getDouble(String key) {
        Serializable value = extras.get(key);
        return value instanceof Double ? (Double) value : 0d;
    }

    /** The int extra of the key; 0 when it holds none. */
    public int getInt(String key) {
        return getInt(key, 0);
    }

    /** The site (white-label slug) the flow state was opened for; null when none. */
    public String getWlsSlug() {
        return getString("site");
    }

    public int getInt(String key, int defaultValue) {
        Serializable value = extras.get(key);
        return value instanceof Integer ? (Integer) value : defaultValue;
    }
}
