package o;

/**
 * What an element's tap (or a campaign's dismissal) does: the action's type (REDIRECT, CALLBACK,
 * END ...), its value and the platform it is meant for ("ANDROID").
 */
public class ActionSpec {
    public String type;
    public String value;
    public String platform = "ANDROID";

    public ActionSpec() {
    }

    public ActionSpec(String type, String value, String platform) {
        this.type = type;
        this.value = value;
        this.platform = platform;
    }
}
