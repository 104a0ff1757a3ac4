package sdk;

/**
 * A step into a flow: the flow's id, whether the flow is still running, and the widget it shows.
 */
public class FlowTransition {
    public String flowId;
    public boolean isActive;
    public FlowData flowData;

    public FlowTransition(String flowId, boolean isActive, FlowData flowData) {
        this.flowId = flowId;
        this.isActive = isActive;
        this.flowData = flowData;
    }
}
