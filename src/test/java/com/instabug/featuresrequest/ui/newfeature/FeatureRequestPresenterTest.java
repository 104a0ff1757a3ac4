/*
 * Drives FeatureRequestPresenter through Form, a stub view. Its title, description and name are
 * fixed, and the test sets the typed email and the validation result. The presenter's outcome
 * shows up in two places. One is a request to the MockWebServer at the SDK's base address. The
 * other is the view's onRequestSent call, which the test waits for by idling Robolectric's main
 * looper.
 */
package com.instabug.featuresrequest.ui.newfeature;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.instabug.AppStart;
import com.instabug.library.core.InstabugCore;
import com.instabug.library.settings.SettingsManager;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A feature request sent from its form goes to the base address of the SDK's settings with the
 * typed title (the typed email kept for the next form); without a valid email while one is
 * required, nothing is sent.
 */
@RunWith(RobolectricTestRunner.class)
public class FeatureRequestPresenterTest {
    private final MockWebServer server = new MockWebServer();

    /**
     * validateEmail returns validEmail, which stays null until the test sets it. The first send
     * runs with it null and must reach no server.
     */
    static final class Form implements FeatureRequestView {
        String email = "";
        String validEmail;
        boolean sent;

        public String getTitle() { return "Dark mode"; }
        public String getDescription() { return "for night games"; }
        public String getEmail() { return email; }
        public String getName() { return "Asha"; }
        public void setEmail(String email) { }
        public void setName(String name) { }
        public void hideEmailField() { }
        public void hideNameField() { }
        public void setEmailRequired(boolean required) { }
        public String validateEmail() { return validEmail; }
        public void showProgress() { }
        public void hideProgress() { }
        /**
         * Only onRequestSent records anything; every other view callback is a no-op.
         */
        public void onRequestSent() { sent = true; }
        public void showError(int messageId) { }
    }

    @After
    public void tearDown() throws Exception {
        SettingsManager.getInstance().setBaseUrl(null);
        server.shutdown();
    }

    @Test
    public void aRequestWithAValidEmailIsSentAndItsContactPrefillsTheNextForm() throws Exception {
        // No @Before exists, so the server and SDK are started inside the test before the base
        // address is pointed at the server.
        server.start();
        AppStart.startInstabugWithFlagsSet();
        SettingsManager.getInstance().setBaseUrl(server.url("/api").toString());
        Form form = new Form();
        form.email = "asha@example";
        new FeatureRequestPresenter(form).onSendClicked();
        // This is checked right after the call with no waiting, so it only catches a request that
        // has already reached the server.
        assertEquals(0, server.getRequestCount());

        server.enqueue(new MockResponse().setResponseCode(200).setBody("{}"));
        form.email = "asha@example.com";
        form.validEmail = form.email;
        new FeatureRequestPresenter(form).onSendClicked();
        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("/api/feature_reqs", request.getPath());
        JSONObject body = new JSONObject(request.getBody().readUtf8());
        assertEquals("Dark mode", body.getString("title"));
        // The entered email is read back from the SDK core, where it is kept for the next form.
        assertEquals("asha@example.com", InstabugCore.getEnteredEmail());
        // Polls up to 50 times, 50 ms apart, idling the main looper each round so that callbacks
        // posted to it run.
        for (int i = 0; i < 50 && !form.sent; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(form.sent);
    }
}
