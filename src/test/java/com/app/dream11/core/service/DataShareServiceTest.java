package com.app.dream11.core.service;

import static org.junit.Assert.assertNull;

import android.content.Context;
import android.content.pm.ProviderInfo;
import android.net.Uri;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import shared.DeviceLoader;
import shared.PreferenceStore;

/** The account-sharing provider answers only its own URI, with sharing on, to an allowed caller. */
@RunWith(RobolectricTestRunner.class)
public class DataShareServiceTest {
    private static final String[] COLUMNS = {"user_id", "refresh_token"};
    private PreferenceStore prefs;
    private Uri uri;

    @Before
    public void setUp() {
        Context context = RuntimeEnvironment.getApplication();
        uri = Uri.parse(context.getString(2131886459));
        prefs = DeviceLoader.load(context).getPreferences().get();
        prefs.clear();
        prefs.putString("refresh_token", "r1");
    }

    private DataShareService create() {
        ProviderInfo info = new ProviderInfo();
        info.authority = uri.getAuthority();
        return Robolectric.buildContentProvider(DataShareService.class).create(info).get();
    }

    @Test
    public void sharingOffAnswersNothing() {
        assertNull(create().query(uri, COLUMNS, null, null, null));
    }

    @Test
    public void otherUriOrUnknownCallerIsRefused() {
        prefs.putBoolean("is_sso_enabled", true);
        DataShareService provider = create();
        // Only the whole configured URI is answered; a path on it is not.
        assertNull(provider.query(Uri.withAppendedPath(uri, "x"), COLUMNS, null, null, null));
        // Sharing is on and a token is stored, but no caller digest matches the configured one.
        assertNull(provider.query(uri, COLUMNS, null, null, null));
    }
}
