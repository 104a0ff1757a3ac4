package internal;

/**
 * A named switch that flow elements share: a dual media element shows its second child while the
 * switch named key is active.
 */
public class ToggleState {
    public String key;
    public boolean active;

    public ToggleState(String key, boolean active) {
        this.key = key;
        this.active = active;
    }
}
