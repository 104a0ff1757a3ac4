package o;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;

import java.util.ArrayList;
import java.util.List;

/**
 * A player view's host lifecycle: audio focus (requested when playback starts) and the headphones
 * being unplugged ("becoming noisy"), told to the registered hosts. Hosts hear them only while
 * registered, between the host's resume and its pause.
 */
public final class PlaybackLifecycle implements AudioManager.OnAudioFocusChangeListener {

    /**
     * A player under the lifecycle: told of audio focus and unplugging, and asked for its track
     * helper and to report a selected track (by its event dispatcher).
     */
    public interface Host {
        void onAudioFocusChanged(boolean hasFocus);

        void onAudioBecomingNoisy();

        TrackHelper getTrackHelper();

        void onTrackSelected(androidx.media3.common.Format format, androidx.media3.common.TrackGroup trackGroup);
    }

    private final Context context;
    private final AudioManager audioManager;
    private final List<Host> hosts = new ArrayList<>();
    private boolean receiverRegistered;
    private final BroadcastReceiver noisyReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (AudioManager.ACTION_AUDIO_BECOMING_NOISY.equals(intent.getAction())) {
                for (Host host : new ArrayList<>(hosts)) {
                    host.onAudioBecomingNoisy();
                }
            }
        }
    };

    public PlaybackLifecycle(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.audioManager = (AudioManager) this.context.getSystemService(Context.AUDIO_SERVICE);
    }

    public void register(Host host) {
        if (!hosts.contains(host)) {
            hosts.add(host);
        }
        if (!receiverRegistered) {
            context.registerReceiver(noisyReceiver, new IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY));
            receiverRegistered = true;
        }
    }

    /** The host paused: unplugging no longer reaches the player. */
    public void onPause() {
        if (receiverRegistered) {
            context.unregisterReceiver(noisyReceiver);
            receiverRegistered = false;
        }
    }

    public void clearListeners() {
        hosts.clear();
    }

    /** Asks for audio focus for playback; true when it is granted. */
    public boolean requestAudioFocus() {
        return audioManager == null || audioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC,
                AudioManager.AUDIOFOCUS_GAIN) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
    }

    public void abandonAudioFocus() {
        if (audioManager != null) {
            audioManager.abandonAudioFocus(this);
        }
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        // A loss that lets the player duck keeps playback going.
        if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK) {
            return;
        }
        boolean hasFocus = focusChange == AudioManager.AUDIOFOCUS_GAIN;
        for (Host host : new ArrayList<>(hosts)) {
            host.onAudioFocusChanged(hasFocus);
        }
    }
}
