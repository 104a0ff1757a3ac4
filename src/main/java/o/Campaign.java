package o;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

import sdk.FlowData;
import sdk.FlowTransition;

/** A campaign of the engagement SDK, as its triggers read it and its presenter shows it. */
public class Campaign {
    /** The display types drawn around a located view (a coachmark, tooltip, spotlight, banner or badge). */
    public static final Set<String> highlightTypes = new HashSet<>(Arrays.asList("TOOLTIP", "COACHMARK", "SPOTLIGHT", "BANNER", "BADGE"));

    public String id;
    public boolean enabled;
    /** The trigger conditions the user must meet for the campaign to show. */
    public List<ConditionData> conditions;
    /** How it shows: FLOATER, MODAL, FULLPAGEMODAL, FULLPAGECONTENT, BOTTOMSHEET, ACTIVITY, PIPVIDEO or a highlight type. */
    public String displayType = "MODAL";
    /** Milliseconds between the launch and the show, and after which the shown campaign closes itself (0: never). */
    public long launchDelay;
    public long autoDismissDelay;
    /** A "remind me later" campaign keeps handling its actions after another one became current. */
    public boolean remindLater;
    /** What an ending with no action of its own does. */
    public ActionSpec dismissAction = new ActionSpec();
    /** Sent back with every event of the campaign. */
    public JSONObject trackingData = new JSONObject();
    /** The screen and view it is shown on ("" for the screen as a whole). */
    public String screenName = "";
    public String viewId = "";
    public ViewTrigger selector;
    /** The percentage of the target view that must be on screen. */
    public int minVisibility;
    /** Where the target's bounds are read in its located layout, and whether a tooltip follows the target when it moves. */
    public AnchorSpec anchor = new AnchorSpec();
    public boolean attachToTarget;
    public boolean fixedPosition;
    /** The sound and vibration played while it shows ("" and null: none). */
    public String soundUrl = "";
    /** A picture-in-picture campaign's video. */
    public String videoUrl = "";
    /** A picture-in-picture campaign's (PIPVIDEO) element tree, under "root". */
    public FlowElement root = new FlowElement();
    /** A floating widget's (FLOATER) elements and position. */
    public FlowData flowData = new FlowData();
    public HapticPattern haptics;
    /** A coachmark's or tooltip's title and text. */
    public String title = "";
    public String description = "";
    public Style style = new Style();
    public StepConfig config = new StepConfig();

    /** The dialog's look: its background colour and corner radius. */
    public Campaign() {
    }

    /**
     * A campaign as the server answers a launch: the fields above under their own names, the
     * look under "style" (backgroundColor, cornerRadius) and the page's elements under "elements"
     * (type, source, text, width, height, action {type, value, platform}). Names guessed.
     */
    public Campaign(JSONObject object) {
        id = object.optString("id", null);
        enabled = object.optBoolean("enabled", true);
        displayType = object.optString("displayType", displayType);
        launchDelay = object.optLong("launchDelay");
        autoDismissDelay = object.optLong("autoDismissDelay");
        remindLater = object.optBoolean("remindLater");
        screenName = object.optString("screenName", "");
        viewId = object.optString("viewId", "");
        minVisibility = object.optInt("minVisibility");
        title = object.optString("title", "");
        description = object.optString("description", "");
        soundUrl = object.optString("soundUrl", "");
        videoUrl = object.optString("videoUrl", "");
        JSONObject tracking = object.optJSONObject("trackingData");
        if (tracking != null) trackingData = tracking;
        JSONObject styleObject = object.optJSONObject("style");
        if (styleObject != null) style.appearance = new StyleConfig(styleObject);
        JSONObject rootObject = object.optJSONObject("root");
        if (rootObject != null) root = new FlowElement(rootObject);
        JSONObject flowObject = object.optJSONObject("flowData");
        if (flowObject != null) flowData = new FlowData(flowObject);
        JSONArray elements = object.optJSONArray("elements");
        for (int i = 0; elements != null && i < elements.length(); i++) {
            JSONObject item = elements.optJSONObject(i);
            if (item == null) continue;
            ElementSpec element = new ElementSpec();
            element.type = item.optString("type", "");
            element.source = item.optString("source", "");
            element.text = item.optString("text", "");
            element.width = (float) item.optDouble("width", 0);
            element.height = (float) item.optDouble("height", 0);
            JSONObject action = item.optJSONObject("action");
            if (action != null) {
                element.action = new ActionSpec(action.optString("type", null), action.optString("value", null), action.optString("platform", "ANDROID"));
            }
            config.elements.add(element);
        }
    }

    /** The floating widget's step: this campaign's widget, running. */
    public FlowTransition toFlowTransition() {
        return new FlowTransition(id, true, flowData);
    }

    /** The picture-in-picture window's step: this campaign's element tree. */
    public FlowStep toFlowStep() {
        return new FlowStep(id, displayType, root);
    }

    /** The sound as the SDK's player plays it: once, with no video alongside. */
    public Playable sound() {
        return new Playable(soundUrl, false, false, null);
    }

    public static class Style {
        public StyleConfig appearance = new StyleConfig();
    }
}
