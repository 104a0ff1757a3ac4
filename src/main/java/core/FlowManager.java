/*
 * Holds two separate views of guided steps: an ordered flow of StepConfig objects walked by
 * currentIndex, and a map of TriggerStep objects keyed by step id plus an index from event name to
 * step ids. load fills the ordered flow. maybeShow decides whether the current step should appear,
 * based on incoming events, a force flag or a located screen element. showCurrent then hands the
 * step to StepPresenter, whose callbacks advance, reset or move the index and report a show
 * action. parse fills the map and event index, and removeStep takes a step out of that index.
 */
package core;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;

import o.ContextUtils;
import o.Engine;
import o.LayoutCallback;
import o.PlotlineApi;
import o.ScreenLayout;
import o.ScreenTracker;
import o.SdkState;

public class FlowManager {
    public Map<String, TriggerStep> stepsById = new ConcurrentHashMap<>();
    /**
     * Maps an event name to the ids of the steps it triggers; sets are created lazily in parse and
     * shrunk by removeStep.
     */
    public Map<String, Set<String>> triggerIndex = new HashMap<>();

    public ArrayList<StepConfig> steps = new ArrayList<>();
    /**
     * Index of the next step to show; it equals steps.size() once the flow is finished, which
     * makes current() return null.
     */
    public Integer currentIndex = 0;

    public String flowId = "";
    public String sessionId = "";

    public void clearStepsById() {
        if(this.stepsById !=null && this.stepsById.size() > 0){
            this.stepsById.clear();
        }
    }

    /**
     * Clears only the ordered flow and rewinds the index; flowId and sessionId stay until the next
     * load overwrites them.
     */
    public void reset() {
        this.steps.clear();
        this.currentIndex = 0;
    }

    /**
     * Replaces the flow unless the SDK is paused or the same flowId still has steps left. Example:
     * flow "a" with 3 steps at index 1 ignores a reload of "a", but a reload of "b", or of "a" at
     * index 3, starts over.
     */
    public void load(String flowId,String sessionId,JSONArray steps){

        if (SdkState.getInstance().isPaused()) {
            return;
        }
        if(this.steps.size()>this.currentIndex
                && this.flowId.equals(flowId)){
            return;
        }
        this.reset();
        this.flowId = flowId;
        this.sessionId = sessionId;

        // Each element is parsed on its own: invalid steps are dropped, and an element that throws
        // is printed and skipped, so later steps move up in the list.
        for (int i = 0; i < steps.length(); i++) {
            try {
                StepConfig step = new StepConfig(steps.getJSONObject(i));
                if(step.valid){
                    this.steps.add(step);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Adds to the map and index without clearing earlier entries. A step is kept only with a
     * non-empty id, trigger events, payload, type, and either an element id or a valid selector. A
     * repeated id replaces the map entry, but index entries of the replaced step stay.
     */
    public void parse(JSONArray tooltipArray){

        for (int i = 0; i < tooltipArray.length(); i++) {
            try {
                TriggerStep step = new TriggerStep(tooltipArray.getJSONObject(i));
                if (step.stepId != null
                        && step.triggerEvents !=null
                        && step.payload != null
                        && step.stepType != null
                        && (step.clientElementId != null || ElementSelector.isValid(step.clientElementSelector))
                        && !step.stepId.equals("")){

                    this.stepsById.put(step.stepId,step);
                    for(String eventName : step.triggerEvents){
                        if (!triggerIndex.containsKey(eventName)) {
                            triggerIndex.put(eventName, new HashSet<String>());
                        }
                        triggerIndex.get(eventName).add(step.stepId);
                    }
                    // Decision steps are indexed like the others and also registered separately.
                    if(step.stepType.equals("DECISION")){
                        DecisionSteps.register(step);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

    public TriggerStep getStep(String stepId){
        return this.stepsById.get(stepId);
    }

    /**
     * Unlinks the step from every event set it appears in. The map entry is removed only when the
     * step has no trigger events, so a step with triggers stays reachable through getStep.
     */
    public void removeStep(String stepId){
        if(stepId != null && this.stepsById.containsKey(stepId)){
            TriggerStep step = this.stepsById.get(stepId);
            if(step != null && step.triggerEvents != null){
                for(String event : step.triggerEvents){
                    if (triggerIndex.containsKey(event) && triggerIndex.get(event).contains(step.stepId)) {
                        triggerIndex.get(event).remove(step.stepId);
                    }
                }
                if(step.triggerEvents.size() == 0){
                    this.stepsById.remove(stepId);
                }
            }
        }
    }

    public void maybeShow(final Context context,Set<String> events, boolean force) {

        Activity activity = ContextUtils.getActivity(context);

        if (activity == null) {
            return;
        }
        if (SdkState.getInstance().isPaused()) {
            return;
        }
        StepConfig step = this.current();


        // A step with no trigger events and no target element is shown only when called without
        // events.
        if (step != null && step.triggerEvents.size() == 0
                && step.clientElementId.isEmpty()
                && !ElementSelector.isValid(step.clientElementSelector)
                && events == null) {
            this.showCurrent(activity);
            return;
        }
        // Every other step that has no trigger events never shows from here.
        if (step == null || step.triggerEvents.size() == 0) {
            return;
        }
        // Force bypasses the event and element checks but not the pause and activity checks above.
        if (force) {
            this.showCurrent(activity);
            return;
        }
        // The event path handles only steps without a target element. Such a step shows when any
        // incoming event is a trigger, e.g. triggers {"open","buy"} and events {"buy"} intersect.
        if (events != null) {
            if (!step.clientElementId.isEmpty() || ElementSelector.isValid(step.clientElementSelector)) {
                return;
            }
            Set<String> intersection = new HashSet<>(step.triggerEvents);
            intersection.retainAll(events);
            if (!intersection.isEmpty()) {
                this.showCurrent(activity);
            }
        } else if (events == null) {
            // Without events, an element-bound step needs the current screen name among its
            // triggers, then waits for the locator to report a non-null layout before showing.
            if (!step.clientElementId.isEmpty() || ElementSelector.isValid(step.clientElementSelector)) {
                if (!step.triggerEvents.contains(SdkState.getInstance().getCurrentScreen())) {
                    return;
                }
                LayoutCallback callback = new LayoutCallback() {
                    @Override
                    public void onLayout(ScreenLayout element) {
                        if (element != null){
                            showCurrent(activity);
                        }
                    }
                };
                Engine.getInstance().getScreenLocator().locateTarget(
                        activity,
                        step.clientFragmentId,
                        step.clientElementId,
                        ElementSelector.toViewTrigger(step.clientElementSelector),
                        callback
                );
            }
        }
    }

    public void showCurrent(Activity activity) {
        final FlowManager self = this;
        final StepConfig step = this.current();
        if (step == null) return;

        // Refreshes screen tracking before presenting, and again after the step is shown.
        ScreenTracker.getInstance().refresh();

        StepPresenter.show(
                activity,
                step,
                new StepPresenter.Callback() {


                    @Override
                    public void onStepShown(String stepId) {
                        // Checked before advance; isFirstStep compares against element 0, so the
                        // result does not depend on the index.
                        if (self.isFirstStep(stepId)) {
                            SdkState.getInstance().onFlowStarted();
                        }
                        // Moves to the next step before reporting, so the completion flag is true
                        // for the last step: with 3 steps, showing the third moves the index to 3.
                        self.advance();
                        ScreenTracker.getInstance().refresh();
                        PlotlineApi.sendFlowAction(
                                self.flowId,
                                stepId,
                                self.sessionId,
                                "show",
                                "",
                                self.steps.size() == self.currentIndex,
                                null,
                                null,
                                null
                        );
                    }

                    @Override
                    public void onFlowClosed() {
                        // Closing empties the flow, so current() returns null until the next load.
                        self.reset();
                    }


                    @Override
                    public void onJumpToStep(String stepId) {
                        // Points the index at the first step with a matching id; an unknown id
                        // leaves the index unchanged.
                        for (int i = 0;i < self.steps.size();i++) {
                            if (self.steps.get(i).stepId.equals(stepId)) {
                                self.currentIndex = i;
                                break;
                            }
                        }
                    }
                }
        );
    }

    public StepConfig current() {
        if (this.steps != null && this.currentIndex != null && this.steps.size() > this.currentIndex) {
            return this.steps.get(this.currentIndex);
        }
        return null;
    }

    /**
     * Returns true if the given step id is the first step in the current flow.
     */
    public boolean isFirstStep(String stepId) {
        return this.steps != null
                && !this.steps.isEmpty()
                && this.steps.get(0).stepId.equals(stepId);
    }

    /**
     * Returns the step being passed and moves the index by one; when the flow is finished it
     * returns null and does not move.
     */
    public StepConfig advance() {
        var current = this.current();
        if (current == null) return null;
        this.currentIndex = this.currentIndex + 1;
        return current;
    }
}
