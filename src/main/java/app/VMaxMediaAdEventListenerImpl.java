/*
 * Receives ad playback callbacks for a video player, logs each one at level 2 under this class's
 * tag, and tracks whether an ad is running. The active flag turns on at start, resume and first
 * quartile, and turns off only on close. Skipping logs and sends an adSkipped event with an empty
 * map to the player, but leaves the flag as it was.
 */
package app;

import kotlin.jvm.internal.Intrinsics;
import com.alneren.video.players.FCBaseExoPlayerView;
import com.dorvero.ng.interfaces.VmaxMediaAdEventListener;
import o.LogProvider;

import java.util.HashMap;

public final class VMaxMediaAdEventListenerImpl implements VmaxMediaAdEventListener {
    private boolean active;
    private final FCBaseExoPlayerView player;

    public VMaxMediaAdEventListenerImpl(FCBaseExoPlayerView player) {
        Intrinsics.checkNotNull(player, "player");
        this.player = player;
    }

    public final boolean isActive() {
        return this.active;
    }

    @Override
    public void VolumeLevel(float volumeLevel) {
        // The leading space in the value yields a double space in the message, e.g. "VolumeLevel
        // 0.5".
        log(2, "VolumeLevel", " " + volumeLevel);
    }

    @Override
    public void onAdSkipped(long skippedAt) {
        log(2, "onAdSkipped", " " + skippedAt);
        this.player.sendEvent("adSkipped", new HashMap());
    }

    @Override
    public void onClose() {
        log$default(2, "onClose", null, 4);
        this.active = false;
    }

    @Override
    public void onComplete() {
        log$default(2, "onComplete", null, 4);
    }

    @Override
    public void onExitFullscreen() {
        log$default(2, "onExitFullscreen", null, 4);
    }

    @Override
    public void onFirstQuartile() {
        this.active = true;
        log$default(2, "onFirstQuartile", null, 4);
    }

    @Override
    public void onFullscreen() {
        log$default(2, "onFullscreen", null, 4);
    }

    @Override
    public void onImpression() {
        log$default(2, "onImpression", null, 4);
    }

    @Override
    public void onMidPoint() {
        log$default(2, "onMidPoint", null, 4);
    }

    @Override
    public void onMute(float muteVolume) {
        log$default(2, "onMute", null, 4);
    }

    @Override
    public void onPause() {
        log$default(2, "onPause", null, 4);
    }

    @Override
    public void onResume() {
        this.active = true;
        log$default(2, "onResume", null, 4);
    }

    @Override
    public void onSkippableStateChange() {
        log$default(2, "onSkippableStateChange", null, 4);
    }

    @Override
    public void onStart() {
        log$default(2, "onStart", null, 4);
        this.active = true;
    }

    @Override
    public void onThirdQuartile() {
        log$default(2, "onThirdQuartile", null, 4);
    }

    @Override
    public void onUnmute(float prevMuteVolume) {
        log$default(2, "onUnmute", null, 4);
    }

    /**
     * Bit 4 of mask replaces value with an empty string, so onClose logs "onClose " with a
     * trailing space. Other mask bits have no effect.
     */
    public static void log$default(int level, String methodName, String value, int mask) {
        if ((mask & 4) != 0) {
            value = "";
        }
        log(level, methodName, value);
    }

    public static void log(int level, String methodName, String value) {
        Intrinsics.checkNotNull(methodName, "methodName");
        // The message is the method name, a space, then the value. A null value passed directly
        // here prints as the text null.
        LogProvider.getInstance().getLogger().log(level, "VMaxMediaAdEventListenerImpl", methodName + ' ' + value);
    }
}
