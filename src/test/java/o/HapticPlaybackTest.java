/*
 * Checks that campaign haptics play a step's waveform only when its settings are enabled. The
 * step's JSON is parsed into HapticSettings with its timings and amplitudes as arrays. vibrate()
 * then starts the pattern on the platform vibrator, which Robolectric's shadow observes, and
 * cancel() stops it. Disabled settings leave the vibrator untouched.
 */
package o;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Application;
import android.os.Vibrator;

import org.robolectric.RuntimeEnvironment;

import core.HapticSettings;
import core.StepConfig;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowVibrator;

@RunWith(RobolectricTestRunner.class)
public class HapticPlaybackTest {

    @Test
    public void aStepsEnabledHapticsPlayTheirWaveformAndDisabledOnesStaySilent() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Granting VIBRATE lets the vibrate call go through, so the shadow records it.
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.VIBRATE);
        ShadowVibrator vibrator = Shadows.shadowOf(app.getSystemService(Vibrator.class));

        StepConfig step = new StepConfig();
        step.hapticSettings = new HapticSettings(new JSONObject(
                "{\"enabled\":true,\"timings\":[0,80,40],\"amplitudes\":[0,200,90],\"repeat\":false}"));
        // The JSON timings list is parsed into a long array with the same values and order.
        assertArrayEquals(new long[]{0, 80, 40}, step.hapticSettings.timings);
        CampaignHaptics haptics = new CampaignHaptics(app, step);
        haptics.vibrate();
        assertTrue(vibrator.isVibrating());
        // A repeat index of -1 is the platform's value for no repeat, which matches
        // "repeat":false.
        assertEquals(-1, vibrator.getRepeat());
        haptics.cancel();
        // cancel() stops the waveform that vibrate() started.
        assertFalse(vibrator.isVibrating());

        // This constructor takes the settings directly instead of a step.
        CampaignHaptics off = new CampaignHaptics(app, new HapticSettings(new JSONObject(
                "{\"enabled\":false,\"timings\":[0,80],\"amplitudes\":[0,200]}")));
        off.vibrate();
        // With the settings disabled, vibrate() never takes hold of a vibrator, so the field stays
        // null and nothing plays.
        assertNull(off.vibrator);
        assertFalse(vibrator.isVibrating());
    }
}
