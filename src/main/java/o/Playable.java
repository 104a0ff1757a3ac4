package o;

/**
 * A step that can play a sound while it is shown: the sound's source, whether it is switched off
 * or loops, and the content tree shown with it.
 */
public class Playable {
    public final String sound;

    public final boolean soundDisabled;

    public final boolean looping;

    public final ContentNode content;

    public Playable(String sound, boolean soundDisabled, boolean looping, ContentNode content) {
        this.sound = sound != null ? sound : "";
        this.soundDisabled = soundDisabled;
        this.looping = looping;
        this.content = content;
    }
}
