package o;

/**
 * One step of a flow as its renderer shows it: the step's id (the campaign's, for a one-step
 * campaign), its display type (PIPVIDEO, ...) and the root of its element tree.
 */
public class FlowStep {
    public String id;
    public String type;
    public FlowElement root;

    public FlowStep(String id, String type, FlowElement root) {
        this.id = id;
        this.type = type;
        this.root = root == null ? new FlowElement() : root;
    }
}
