/*
 * Turns a HapticPattern into a VibrationEffect on the system vibrator and records in playing that
 * it started, so stop cancels only what play began. stop before play just leaves the flag false.
 */
package o;

import android.content.Context;
import android.os.VibrationEffect;
import android.os.Vibrator;

/** Plays a campaign's vibration while it shows, and stops it when the campaign ends. */
public class HapticPlayer {
    public final Vibrator vibrator;
    public final HapticPattern pattern;
    public boolean playing;

    public HapticPlayer(Context context, Campaign campaign) {
        this(context, campaign.haptics);
    }

    public HapticPlayer(Context context, HapticPattern pattern) {
        // A null context leaves the vibrator null, which play and stop both treat as no device.
        this.vibrator = context == null ? null : context.getSystemService(Vibrator.class);
        this.pattern = pattern;
    }

    /** Nothing plays without a pattern or a vibrator. */
    public void play() {
        if (pattern == null || pattern.timings.length == 0 || vibrator == null || !vibrator.hasVibrator()) {
            return;
        }
        // A repeat index at or past the end of timings falls back to -1; e.g. three timings with
        // repeat 5 play once.
        int repeat = pattern.repeat < pattern.timings.length ? pattern.repeat : -1;
        // The JSON constructor of HapticPattern sets amplitudes only when their count matches the
        // timings.
        VibrationEffect effect = pattern.amplitudes != null
                ? VibrationEffect.createWaveform(pattern.timings, pattern.amplitudes, repeat)
                : VibrationEffect.createWaveform(pattern.timings, repeat);
        vibrator.vibrate(effect);
        playing = true;
    }

    public void stop() {
        if (playing && vibrator != null) {
            vibrator.cancel();
        }
        playing = false;
    }
}
