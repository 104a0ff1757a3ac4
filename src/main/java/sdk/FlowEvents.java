package sdk;

/**
 * The events a flow's views report.
 */
public class FlowEvents {
    /**
     * A tap on a flow's view: the flow, the tapped element's action (all null for the widget's
     * close icon), whether the action is to be handled and whether an earlier call to action was
     * tapped.
     */
    public interface ActionCallback {
        void onAction(String flowId, String type, String value, String target, String extras, Boolean shouldHandle, Boolean previousCtaClicked);
    }
}
