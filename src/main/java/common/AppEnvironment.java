/*
 * Declares the contract for an environment object that offers key-based string lookups,
 * identifiers, labels, numeric codes, an Android Context and several collaborators, such as an
 * event dispatcher, storage reporter, tab registry, lifecycle monitor and result callback. The
 * interface fixes only signatures, so the meaning of each value and what happens for an unknown
 * key depend on the implementation.
 */
package common;

import android.content.Context;

import shared.EventDispatcher;

public interface AppEnvironment {

    String lookup(String key);

    ValueProvider<String> getAll();

    String getBuildConfig();

    String resolveKey(String key);

    String getIdentifier();

    String getIdentifierFor(String key);

    String[] getActions();

    EventDispatcher getEventDispatcher();

    String getLabel();

    String getCategory();

    int getLevel();

    String getPrefix();

    String getSuffix();

    StorageReporter getStorageReporter();

    int[] getCodes();

    String transform(String input);

    TabRegistry getTabs();

    String getTitle();

    String getSubtitle();

    String getCloseLabel();

    String getEqualsValue();

    LifecycleMonitor getLifecycleMonitor();

    int getMode();

    boolean isEnabled();

    String getDisplayValue();

    boolean isVisible();

    boolean isActive();

    Context getContext();

    String getKey();

    int[] getIds();

    ResultCallback getResultCallback();

    String getSummary();

    String getName();

    String getDescriptionText();

    String getValueText();

    String getType();

    int getValue();

    String fetchRaw(String key);

    String getSourceName();

    String getSourceId();

    String getSourceType();

    String getTargetType();

    String getSize();

    /**
     * Only this and the next method accept caller data for writing or conversion; every other
     * member is a read-only accessor.
     */
    void write(String value);

    String convert(String value);

    int count();
}
