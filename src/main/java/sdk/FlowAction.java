package sdk;

/**
 * What a tap on a flow widget's element does: the action's type, its value and target, and its
 * extra data as a JSON string; a flow step's element also names the platform the action is for.
 */
public class FlowAction {
    public String type;
    public String value;
    public String target;
    public String extras;
    public String platform;
}
