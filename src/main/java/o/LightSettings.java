/*
 * Immutable value holding a light's integer mode, its intensity and its duration, all set once by
 * the constructor.
 */
package o;

public class LightSettings {
    public final float duration;
    public final float intensity;
    public final int mode;

    public LightSettings(int i, float f, float f2) {
        this.mode = i;
        this.intensity = f;
        this.duration = f2;
    }
}
