/*
 * Persists one network diagnostics wrapper as a JSON string under a single key in a private shared
 * preferences file, converting through NetworkDiagnosticsJsonMapper both ways. The context is
 * fetched once in the constructor, and the preferences and editor built from it are reused by
 * every later save, clear and load. If that context was null, saving and clearing do nothing and
 * loading returns an empty wrapper.
 */
package com.instabug.library.networkDiagnostics.caching;

import android.content.Context;
import android.content.SharedPreferences;

import com.instabug.library.networkDiagnostics.model.NetworkDiagnosticsData;
import com.instabug.library.networkDiagnostics.model.NetworkDiagnosticsJsonMapper;
import com.instabug.library.networkDiagnostics.model.NetworkDiagnosticsWrapper;

import kotlin.jvm.functions.Function0;

public final class SharedPrefsDiagnosticsCache implements NetworkDiagnosticsCache {
    private final Function0 contextGetter;
    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;

    /**
     * Mode 0 is Context.MODE_PRIVATE. Nothing in this class sets preferences or editor again, so a
     * null context here disables writes for this object's lifetime.
     */
    public SharedPrefsDiagnosticsCache(Function0 ctxGetter) {
        this.contextGetter = ctxGetter;
        Context context = (Context)this.contextGetter.invoke();
        this.preferences = context != null ? context.getSharedPreferences("instabug", 0) : null;
        this.editor = this.preferences != null ? this.preferences.edit() : null;
    }

    @Override
    public void save(NetworkDiagnosticsWrapper networkDiagnosticsWrapper) {
        SharedPreferences.Editor currentEditor = this.editor;
        if (currentEditor != null) {
            SharedPreferences.Editor updated = currentEditor.putString("network_diagnostics_wrapper", 
NetworkDiagnosticsJsonMapper.toJson(networkDiagnosticsWrapper));
            if (updated != null) {
                // commit() writes synchronously on the calling thread; the same editor instance is
                // shared with clear().
                updated.commit();
            }
        }

    }

    @Override
    public void clear() {
        SharedPreferences.Editor currentEditor = this.editor;
        if (currentEditor != null) {
            SharedPreferences.Editor updated = currentEditor.remove("network_diagnostics_wrapper");
            if (updated != null) {
                updated.commit();
            }
        }

    }

    @Override
    public NetworkDiagnosticsWrapper load() {
        Object result;
        String json;
        lookup: {
            SharedPreferences prefs = this.preferences;
            if (prefs != null) {
            // An absent key yields the empty-string default, which is still passed to the mapper;
            // any null it returns is replaced below.
            json = prefs.getString("network_diagnostics_wrapper", "");
            if (json != null) {
                result =
NetworkDiagnosticsJsonMapper.fromJson(json);
        break lookup;
            }
            }

            result = null;
        }

        // nothing stored or unparsable: fall back to empty diagnostics
        if (result == null) {
            NetworkDiagnosticsData first = new NetworkDiagnosticsData();
            NetworkDiagnosticsData second = new NetworkDiagnosticsData();
            NetworkDiagnosticsWrapper wrapper = new
NetworkDiagnosticsWrapper(first, second);
            result = wrapper;
        }

        // Never null: either the mapped value or a wrapper of two fresh NetworkDiagnosticsData
        // objects.
        return (NetworkDiagnosticsWrapper)result;
    }
}
