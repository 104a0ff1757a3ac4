package com.dorvero.ng.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.dorvero.ng.error.VmaxError;
import com.dorvero.ng.interfaces.VmaxAdEventListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class VmaxManagerTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final List<String> events = new ArrayList<>();

    private VmaxManager.InitializationStatusListener recorder() {
        return new VmaxManager.InitializationStatusListener() {
            public void onFailure(VmaxError vmaxError) { events.add("failure " + vmaxError.getErrorCode() + " " + vmaxError.getErrorDescription()); }
            public void onSuccess() { events.add("success"); }
        };
    }

    @Test
    public void initializeFailsWithoutTheSourceConfigAndMakesNoAdSpace() {
        VmaxManager manager = VmaxManager.getInstance();
        manager.initialize("acc1", "app1", "", "key1", context, recorder());
        manager.initialize("acc1", "app1", "cHJpdmF0ZQ==", "key1", context, recorder());

        assertEquals("failure 1001 Mandatory parameters are missing", events.get(0));
        // No ad server: the source config request fails, so the SDK stays uninitialised.
        assertEquals("failure 1001 failed to fetch data", events.get(1));
        assertEquals("acc1", manager.getAccountKey());
        assertNull(manager.createVmaxAdSpace("ad1", context));
    }

    @Test
    public void anAdRequestWithNoRegisteredAdFormatEndsInTheSpacesError() {
        VmaxManager manager = VmaxManager.getInstance();
        // The app initialises the SDK first; the device attributes read its context.
        manager.initialize("acc1", "app1", "cHJpdmF0ZQ==", "key1", context, recorder());
        events.clear();
        VmaxAdSpace adSpace = new VmaxAdSpace("ad1", context);
        adSpace.addAdEventListener(new VmaxAdEventListener() {
            public void onAdReady(VmaxAdSpace space) { events.add("ready"); }
            public void onAdRender(VmaxAdSpace space) { events.add("render"); }
            public void onAdRefresh(VmaxAdSpace space) { events.add("refresh"); }
            public void onAdError(VmaxAdSpace space, VmaxError error) { events.add("error " + error.getErrorCode()); }
            public void onAdClose(VmaxAdSpace space) { events.add("close"); }
            public void onAdClick(VmaxAdSpace space) { events.add("click"); }
        });

        manager.process(manager.createAdspotRequestBuilder().addAdSpace(adSpace).build());

        // No ad format has registered its signatures, so the request stops with 1020.
        assertEquals(List.of("error 1020"), events);
        assertNull(adSpace.getVmaxAd());
        adSpace.showAd(null);
        assertEquals("error 1015", events.get(1));
    }
}
