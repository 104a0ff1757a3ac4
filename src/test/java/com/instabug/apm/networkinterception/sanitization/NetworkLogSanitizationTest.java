/*
 * Exercises the sanitizer that UserDefinedSanitizerFactory builds from an app listener, and
 * UrlSanitizer on its own. sanitizerWith turns network logging on in the APM preferences and hands
 * the factory the listener through a supplier. The resulting sanitizer passes a snapshot of each
 * log to the listener and applies the returned URL to the same log object.
 */
package com.instabug.apm.networkinterception.sanitization;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import com.instabug.apm.configuration.ApmConfigurationProvider;
import com.instabug.apm.logger.internal.InternalLogger;
import com.instabug.apm.model.DefaultAPMNetworkLog;
import com.instabug.apm.networkinterception.map.NetworkLogSnapshotMapper;
import com.instabug.apm.sanitization.Sanitizer;
import com.instabug.library.logging.listeners.networklogs.NetworkLogListener;
import com.instabug.library.logging.listeners.networklogs.NetworkLogSnapshot;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Captured requests pass the app's network log listener, which may rewrite their URL but not
 * remove it, and requests to the SDK's own domains keep only the allowed query parameters.
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkLogSanitizationTest {

    /**
     * Network log whose only addition is a constructor that sets the URL, so tests build logs in
     * one line.
     */
    private static final class Log extends DefaultAPMNetworkLog {
        Log(String url) {
            setUrl(url);
        }
    }

    private Sanitizer sanitizerWith(NetworkLogListener listener) {
        SharedPreferences preferences = RuntimeEnvironment.getApplication()
                .getSharedPreferences("apm_preferences", Context.MODE_PRIVATE);
        ApmConfigurationProvider configuration = new ApmConfigurationProvider(preferences);
        // Network logging is switched on before the factory creates the sanitizer.
        configuration.setNetworkLogging(true);
        return new UserDefinedSanitizerFactory(new NetworkLogSnapshotMapper(), configuration, () -> listener,
                new InternalLogger()).createSanitizer();
    }

    @Test
    public void listenerRewritesTheUrlOfTheCapturedRequest() {
        // Listener that rewrites the numeric user segment of the URL to a placeholder.
        Sanitizer sanitizer = sanitizerWith(snapshot ->
                new NetworkLogSnapshot(snapshot.getUrl().replace("/users/42", "/users/:id"), null, null, null, null, 200));
        Log log = new Log("https://example.org/users/42");

        // The same log instance comes back, rewritten and marked as modified.
        assertSame(log, sanitizer.sanitize(log));
        assertEquals("https://example.org/users/:id", log.getUrl());
        assertTrue(log.isModified());
    }

    @Test
    public void aUrlRemovedByTheListenerDropsTheLogAndNoListenerMeansNoSanitizer() {
        // A snapshot with a null URL makes sanitize return null, which drops the log.
        Sanitizer sanitizer = sanitizerWith(snapshot -> new NetworkLogSnapshot(null, null, null, null, null, 200));
        assertNull(sanitizer.sanitize(new Log("https://example.org/a")));
        // With no listener, the factory creates no sanitizer at all.
        assertNull(sanitizerWith(null));
    }

    @Test
    public void ownDomainUrlsKeepOnlyAllowedQueryParameters() {
        // The own-domain set and the allowed parameter names, both in lower case.
        UrlSanitizer sanitizer = new UrlSanitizer(Collections.singleton("sdk.example.com"),
                new HashSet<>(Arrays.asList("uuid")));
        Log own = (Log) sanitizer.sanitize(new Log("https://SDK.example.com/v1?UUID=7&token=secret"));
        Log other = (Log) sanitizer.sanitize(new Log("https://example.org/v1?token=secret"));

        // Host and parameter names match regardless of case: UUID keeps its original spelling and
        // token is removed, while the other domain's URL is left untouched.
        assertEquals("https://SDK.example.com/v1?UUID=7", own.getUrl());
        assertEquals("https://example.org/v1?token=secret", other.getUrl());
    }
}
