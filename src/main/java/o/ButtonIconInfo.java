/*
 * Read-only bundle of strings, two flags and a DismissListener for a button or icon entry. The
 * class itself writes none of its fields. Each getter returns the value as stored, which stays
 * null or false unless assigned from elsewhere.
 */
package o;

public final class ButtonIconInfo {
    private String extraValue;
    private String secondaryValue;
    private String primaryValue;
    private String buttonText;
    private String description;
    private boolean enabled;
    private boolean infoEnabled;
    private String mapFromInt;
    private String iconName;
    private DismissListener listener;
    private String subtitle;
    private String title;
    private String name;
    private String info;
    private String label;
    private String url;
    private String mapInfo;

    public final String getPrimaryValue() {
        return this.primaryValue;
    }

    public final String getIconName() {
        return this.iconName;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getName() {
        return this.name;
    }

    /**
     * This is the only accessor without a get prefix; it returns the field of the same name.
     */
    public final String mapFromInt() {
        return this.mapFromInt;
    }

    public final String getInfo() {
        return this.info;
    }

    public final String getSubtitle() {
        return this.subtitle;
    }

    public final String getUrl() {
        return this.url;
    }

    public final String getLabel() {
        return this.label;
    }

    public final String getButtonText() {
        return this.buttonText;
    }

    public final String getExtraValue() {
        return this.extraValue;
    }

    public final String getDescription() {
        return this.description;
    }

    /**
     * Both boolean flags read false unless assigned, since that is the Java default.
     */
    public final boolean isInfoEnabled() {
        return this.infoEnabled;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final String getMapInfo() {
        return this.mapInfo;
    }

    public final String getSecondaryValue() {
        return this.secondaryValue;
    }

    /**
     * Callers should expect null here when no listener was assigned.
     */
    public final DismissListener getListener() {
        return this.listener;
    }
}
