/*
 * Maps cached sessions to report JSON through SessionsJsonMapper, with no enrichers, so only the
 * mapper's own fields appear. One session has two app launches and launch counts of 5 total and 1
 * dropped. A second session has no data and null limits. It checks the launch section and the
 * choice of which sessions go into the session map.
 */
package com.instabug.apm.sessions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.instabug.apm.cache.model.AppLaunch;
import com.instabug.apm.cache.model.CachedSession;
import com.instabug.apm.cache.model.SessionAppFlowLimits;
import com.instabug.apm.networking.mapping.sessions.SessionJsonEnricher;
import com.instabug.apm.networking.mapping.sessions.SessionsJsonMapper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A session's launches are written with the counts dropped by the request limit ("dcrl") and
 * otherwise missing ("dcsl"); a session with no additional data is left out of the session map.
 */
@RunWith(RobolectricTestRunner.class)
public class SessionsJsonMapperTest {

    @Test
    public void launchesAndDropCountsAreWrittenAndEmptySessionsSkipped() throws Exception {
        // The four zeros are only constructor values; the launch counts that matter are set on the
        // next two lines.
        SessionAppFlowLimits counts = new SessionAppFlowLimits(0, 0, 0, 0);
        counts.setTotalAppLaunchesCount(5);
        counts.setDroppedAppLaunchesCount(1);
        CachedSession session = new CachedSession(new ArrayList<>(), counts);
        session.setId("s1");
        session.setDuration(0L);
        // The cold launch is listed first, and the assertion below expects it first in "ll".
        session.setAppLaunches(Arrays.asList(new AppLaunch("cold", 1000L, 800L, "3-1000"), new AppLaunch("hot", 5000L, 90L, null)));
        CachedSession empty = new CachedSession(new ArrayList<>(), null);
        empty.setId("s2");
        // An empty enricher array means nothing outside the mapper's own mapping is added.
        SessionsJsonMapper mapper = new SessionsJsonMapper(() -> new SessionJsonEnricher[0]);

        JSONObject json = mapper.toJsonArray(Collections.singletonList(session)).getJSONObject(0);
        assertEquals("s1", json.getString("sid"));
        // A duration of 0 is expected to leave the "sd" key out.
        assertFalse(json.has("sd"));
        JSONObject launches = json.getJSONObject("ls");
        assertEquals("cold", launches.getJSONArray("ll").getJSONObject(0).getString("t"));
        assertEquals(1, launches.getInt("dcrl"));
        // 5 total minus 1 dropped minus the 2 launches present leaves 2 counted under "dcsl".
        assertEquals(2, launches.getInt("dcsl"));

        // toSessionMap returns a raw Map. s2 has no launches and null limits and must not appear
        // in it.
        Map sessions = mapper.toSessionMap(Arrays.asList(session, empty));
        assertTrue(sessions.containsKey("s1"));
        assertFalse(sessions.containsKey("s2"));
    }
}
