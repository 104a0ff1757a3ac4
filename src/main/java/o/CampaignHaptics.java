/*
 * Plays a vibration waveform from haptic settings, but only when the settings are enabled, the
 * device runs API 23 or later and the permission check passes. Each constructor tests these
 * conditions. Only if all of them hold does it store the system Vibrator together with the
 * settings. Otherwise both fields stay null, and vibrate and cancel return at once. The
 * constructors, vibrate and cancel print and swallow any exception.
 */
package o;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;

import core.HapticSettings;
import core.StepConfig;

//Apply Haptic Feedback
public class CampaignHaptics {

    /**
     * Set only by a constructor whose checks all passed; vibrate and cancel test it for null
     * before use.
     */
    public Vibrator vibrator;
    public HapticSettings state;

    public CampaignHaptics(Context context, StepConfig appThemeModal) {
        try {
            if (appThemeModal != null && appThemeModal.hapticSettings != null && appThemeModal.hapticSettings.enabled) {
                HapticSettings settings = appThemeModal.hapticSettings;
                if (settings != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && hasPermission(context)) {
                    // The Class-based getSystemService exists from API 23, so the version check
                    // must come first.
                    vibrator = context.getSystemService(Vibrator.class);
                    state = appThemeModal.hapticSettings;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public CampaignHaptics(Context context, HapticSettings hapticSettings) {
        try {
            if (hapticSettings != null && hapticSettings.enabled) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && hasPermission(context)) {
                    vibrator = context.getSystemService(Vibrator.class);
                    state = hapticSettings;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void vibrate() {
        try {
            if (state == null || !state.enabled) return;
            // Playback also needs API 29, so on API 23 to 28 a vibrator may be stored while
            // nothing is played.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                if (vibrator != null) {
                    HapticSettings hapticSettings = state;
                    if (hapticSettings != null) {
                        // A repeat index of 1 loops the pattern from its second timing until
                        // cancel is called, and -1 plays it once. Timing and amplitude arrays of
                        // different lengths make createWaveform throw, and the catch below prints
                        // that.
                        VibrationEffect vibe = VibrationEffect.createWaveform(state.timings,
                                hapticSettings.amplitudes, hapticSettings.repeat ? 1 : -1);
                        if (vibe != null) {
                            vibrator.vibrate(vibe);
                        }
                    }
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean hasPermission(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return true;
        }
        return context.checkSelfPermission(Manifest.permission.VIBRATE) == PackageManager.PERMISSION_GRANTED;
    }

    public void cancel() {
        try {
            if (state == null || !state.enabled) return;

            if (vibrator != null) {
                vibrator.cancel();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
