/*
 * Presents in-app campaigns and routes every user action on them. launch and postpone wait on
 * LaunchGate, may swap in the SDK's current activity, then call dispatch. dispatch builds the
 * sound and haptic players and one action listener, then either locates a highlight target for
 * HighlightAction or builds a host in createHost. Each host is wrapped in a DialogHandle and
 * passed to a Launcher, usually LaunchCallback. The singleton holds the shared state: current
 * campaign, dialog handle, auto-dismiss task, popup and highlight rect. The listener reads this
 * state to drop actions for other campaigns, cancel auto-dismiss and dismiss the handle, and debug
 * helpers show a floating dialog with the current screen name.
 */
package o;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.RectF;
import android.net.Uri;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.navigation.fragment.NavHostFragment;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

import app.Trigger;

import so.plotline.insights.FlowViews.FullPageDialog.FlowActivity;
import so.plotline.insights.FlowViews.FlowDialog;

public class CampaignPresenter {
    /**
     * Created on the first getInstance call, with no locking; every static helper reads the shared
     * fields through it.
     */
    public static CampaignPresenter sInstance;
    /**
     * Stays null until the first attachFocusListener call in debug mode, and that null is what
     * makes the first call set up the dialog directly.
     */
    public static ViewTreeObserver.OnWindowFocusChangeListener focusListener;
    /**
     * Set by LaunchCallback.onReady and cleared by PresentRunnable when show throws; the action
     * listener dismisses it when an action is a maybe-later.
     */
    public DialogHandle dialogHandle = null;
    public PopupWindow popupWindow = null;
    /**
     * Pending auto-dismiss task scheduled by LaunchCallback; any action accepted by the dispatch
     * listener cancels it.
     */
    public DelayedTask delayedTask = null;
    /**
     * Assigned in dispatch before the host is built; getCurrentCampaignId reads its id so the
     * listener can drop actions that carry another campaign's id.
     */
    public Campaign campaign = null;
    /**
     * Set by HighlightAction only after the target is found and visible, and reset to null by each
     * launch.
     */
    public RectF highlightRect = null;

    /**
     * Single sink for campaign actions; in dispatch the last flag is named shouldEnd, and together
     * with maybeLater it decides whether the handle is dismissed, media stop and the active flag
     * is cleared.
     */
    public interface ActionListener {
        void onAction(String campaignId, String screenId, String actionType, String actionValue, String buttonText, boolean maybeLater, boolean cta);
    }

    public interface CampaignCallback {
        public void onUpdate(String campaignId);

        public void onDismiss();

        public void onSelect(String btnText);
    }

    /**
     * Receives the built handle, or null when nothing can be shown; the failure branches of
     * createHost also pass null media and haptics.
     */
    public interface Launcher {
        void onReady(DialogHandle handle, SoundPlayer media, HapticPlayer haptics);
    }

    /**
     * Common wrapper over dialogs, views and an activity, so LaunchCallback and the action
     * listener can show, dismiss and forward actions without knowing the display type.
     */
    public interface DialogHandle {
        void action(String campaignId, String screenId, String actionType, String actionValue, String buttonText, boolean maybeLater, boolean cta);

        boolean isActive();

        void dismiss();

        void show();
    }

    public interface StringCallback {
        void onResult(String value);
    }

    public static CampaignPresenter getInstance() {
        if (sInstance == null) sInstance = new CampaignPresenter();
        return sInstance;
    }

    public void dismissPopup(){
        try {
            // The field is cleared only after dismiss returns; if dismiss throws, the exception is
            // printed and the reference is kept.
            if(popupWindow != null) popupWindow.dismiss();
            popupWindow = null;
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setPopup(PopupWindow popup) {
        popupWindow = popup;
    }

    /**
     * Gets current campaign id.
     */
    public static String getCurrentCampaignId() {
        // Returns "" when no campaign or id is set, so the id comparison in the action listener
        // never sees null.
        Campaign multiInAppTrigger = CampaignPresenter.getInstance().campaign;
        if (multiInAppTrigger != null && multiInAppTrigger.id != null) {
            return multiInAppTrigger.id;
        }
        return "";
    }

    /**
     * Enables debug mode when the given metadata flag is set and attaches the focus listener to the current activity.
     */
    public static void processFlag(String flag) {
        try {
            JSONObject metaDatas = SdkState.getInstance().getMetadata();
            if (metaDatas != null && metaDatas.has(flag)) {
                // The flag value is cast to Boolean, so a non-boolean value throws
                // ClassCastException, which the catch below swallows and leaves debug mode off.
                boolean value = (Boolean) metaDatas.get(flag);
                if (value) {
                    SdkState.getInstance().setDebugEnabled(true);
                    Activity currentActivity = SdkState.getInstance().getCurrentActivity();
                    attachFocusListener(currentActivity);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets up the screen name on the floating dialog.
     */
    public static void setupDialog(Activity activity) {
        try {
            boolean swap = DebugDialog.isSwapped();
            final DebugDialog internal = DebugDialog.getInstance(activity);
            // Shows the dialog only if it is hidden, so repeated focus events do not show it
            // twice, but the layout is reapplied on every call.
            if (!internal.isShowing()) internal.show();
            if (swap) {
                internal.applySwapped();
            } else {
                internal.applyDefault();
            }
            // The click listener is replaced on every call so it holds the latest activity.
            internal.captureButtonContainer.setOnClickListener(new CaptureClickListener(internal, activity));

            final TextView currentCampaign = internal.findViewById(R.id.plotlinefloatingbutton_screen_name);
            String screenName = SdkState.getInstance().getCurrentScreen();
            currentCampaign.setText(formatText(screenName));
            // Keeps the label in step with later screen changes; the initial text is set above
            // because this listener fires only on changes.
            SdkState.getInstance().setScreenListener(new StringCallback() {
                @Override
                public void onResult(String value) {
                    currentCampaign.setText(formatText(value));
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Formats screen names by removing the "a:" from it.
     */
    public static String formatText(String value) {
        // Null gives ""; "a:Home" becomes "Home", while "Home" or "b:Home" come back unchanged.
        if (value == null) return "";
        if (value.startsWith("a:")) {
            return value.substring(2);
        } else {
            return value;
        }
    }

    public static void attachFocusListener(final Activity activity) {
        // Does nothing unless debug mode is on, so a call from processFlag with the flag false has
        // no effect.
        if (SdkState.getInstance().isDebugEnabled()) {
            ScreenTracker.getInstance().refresh();
            // Only the first call sets up the dialog directly; later calls depend on the focus
            // listener to show it.
            if (focusListener == null) {
                setupDialog(activity);
            }
            // Fires on both gaining and losing focus and re-runs setupDialog each time while debug
            // mode is still on.
            focusListener = new ViewTreeObserver.OnWindowFocusChangeListener() {
                @Override
                public void onWindowFocusChanged(boolean b) {
                    if (SdkState.getInstance().isDebugEnabled()) {
                        showDialog(activity);
                    }
                }
            };
            activity.findViewById(android.R.id.content).getViewTreeObserver().addOnWindowFocusChangeListener(focusListener);
        }
    }

    public static void showDialog(Activity activity) {
        setupDialog(activity);
    }

    /**
     * Hides the dialog and schedules a fetch that previews the result and shows the dialog again.
     */
    public static void scheduleShow(final DebugDialog dialog, final Activity activity) {
        // The dialog is hidden before the fetch is scheduled; the ScreenshotTask completion
        // callback is what shows it again.
        if (dialog.isShowing()) dialog.dismiss();

        // Chained callbacks: fetch yields a trigger, fetchAnimations yields an array, and both go
        // to ScreenshotTask along with the callback that reshows the dialog.
        Runnable runnable = () -> Engine.getInstance().getFetcher().fetch(activity,
                trigger -> Engine.getInstance().getScreenLocator().fetchAnimations(activity, new JsonArrayCallback() {
                    public static void showDialog(DebugDialog debugDialog) {
                        debugDialog.show();
                    }

                    @Override
                    public void onResult(JSONArray array) {
                        new ScreenshotTask(activity, () -> dialog.show(), trigger, array).execute(new Void[0]);
                    }
                }));
        DelayedTask delayedTask = new DelayedTask(runnable, 1);
        TaskScheduler.schedule(delayedTask);
    }

    /**
     * Finds view for the given screen name and view id.
     */
    public static View findView(Activity activity, String screenName, String viewId, ViewTrigger selector) {
        DebugLog.log();
        // A null activity gives null at once, before any fragment or content lookup.
        if (activity == null) return null;
        View decorView;
        boolean isFragment = false;
        // Fragments are searched only when a screen name is given and the framework is "NATIVE";
        // otherwise the whole content view is searched.
        if (!screenName.equals("") && SdkState.getInstance().getFramework().equals("NATIVE")) {
            decorView = null;
            try {
                for (androidx.fragment.app.Fragment fragment : ViewUtils.getAllFragments()) {
                    // A NavHostFragment is replaced by its primary navigation fragment, unless the
                    // screen name asks for NavHostFragment itself, so the name is matched against
                    // the fragment on screen.
                    if (fragment instanceof NavHostFragment && !screenName.equals("NavHostFragment"))
                        fragment = ((NavHostFragment) fragment).getChildFragmentManager().getPrimaryNavigationFragment();

                    // A fragment matches only by simple class name and only while it is visible
                    // and has a view; the first one that yields a view ends the loop.
                    if (fragment != null && fragment.getClass().getSimpleName().equals(screenName)
                            && fragment.isVisible() && fragment.getView() != null) {
                        decorView = ViewUtils.findView(activity, fragment.getView(), viewId, selector);
                        if (decorView != null) {
                            DebugLog.log();
                            break;
                        }
                    }
                }
                // Falls back to the tracked current fragment without the visibility check, and
                // flags this path so the exclusion check below is skipped.
                if (decorView == null) {
                    androidx.fragment.app.Fragment fragment = FragmentTracker.getCurrentFragment();
                    if (fragment != null && fragment.getClass().getSimpleName().equals(screenName)) {
                        decorView = ViewUtils.findView(activity, fragment.getView(), viewId, selector);
                        isFragment = true;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            decorView = activity.findViewById(android.R.id.content);
            decorView = ViewUtils.findView(activity, decorView, viewId, selector);
        }
        // Exclusions apply only when view checking is enabled and the view did not come from the
        // fallback fragment.
        if (decorView != null && !isFragment && SdkState.getInstance().isViewCheckEnabled()) {
            if (ViewUtils.isExcluded(decorView, screenName, ViewUtils.getExclusions())) {
                return null;
            }
        }
        return decorView;
    }

    /**
     * Waits until the campaign may be shown, then dispatches it.
     */
    public static void postpone(final Activity activity, final Campaign campaign, final CampaignCallback callback) {
        // Unlike launch, this skips the active-campaign check, the flag update and the launch
        // delay, and only waits on the gate.
        LaunchGate.await(activity, campaign, () -> {
            Activity target = activity;
            // A FragmentActivity that is not resumed is swapped for the SDK's current activity
            // when the framework is "NATIVE"; any other activity is used as is.
            if(activity instanceof FragmentActivity) {
                FragmentActivity fragmentActivity = (FragmentActivity) activity;
                Lifecycle.State currentState = fragmentActivity.getLifecycle().getCurrentState();
                if (!currentState.equals(Lifecycle.State.RESUMED) && SdkState.getInstance().getFramework().equals("NATIVE") && SdkState.getInstance().getCurrentActivity() != null) {
                    target = SdkState.getInstance().getCurrentActivity();
                }
            }
            dispatch(target, campaign, callback, new LaunchCallback(callback, campaign));
        });
    }

    /**
     * Marks a campaign as active and, after the campaign's delay, waits until it may be shown and dispatches it.
     */
    public static void launch(final Activity activity, final Campaign campaign, final CampaignCallback callback) {
        // Allows one campaign at a time. The flag set here is cleared by LaunchCallback on
        // failure, by the action listener on an ending action (except remindLater), by
        // PresentRunnable on error, or by the ACTIVITY handle's show.
        if(SdkState.getInstance().isCampaignActive()) return;
        SdkState.getInstance().setCampaignActive(true);
        CampaignPresenter.getInstance().highlightRect = null; // Reset highlight rect on a new launch
        // After campaign.launchDelay the task waits on LaunchGate and applies the same
        // resumed-activity swap as postpone before dispatching.
        DelayedTask task = new DelayedTask(new Runnable() {
            @Override
            public void run() {
                LaunchGate.await(activity, campaign, () -> {
                    if(activity instanceof FragmentActivity) {
                        FragmentActivity fragmentActivity = (FragmentActivity) activity;
                        Lifecycle.State currentState = fragmentActivity.getLifecycle().getCurrentState();
                        if (!currentState.equals(Lifecycle.State.RESUMED) && SdkState.getInstance().getFramework().equals("NATIVE") && SdkState.getInstance().getCurrentActivity() != null) {
                            dispatch(SdkState.getInstance().getCurrentActivity(), campaign, callback, new LaunchCallback(callback, campaign));
                            return;
                        }
                    }
                    dispatch(activity, campaign, callback, new LaunchCallback(callback, campaign));
                });
            }
        }, campaign.launchDelay);
        TaskScheduler.schedule(task);
    }

    /**
     * Builds the campaign's view and hands it to the launcher.
     */
    public static void dispatch(final Activity activity, final Campaign campaign, final CampaignCallback callback, final Launcher launcher) {
        // Created once per dispatch so the same instances reach both the launcher and the action
        // listener, which stops them.
        final SoundPlayer media = new SoundPlayer(activity, campaign.sound());
        final HapticPlayer haptics = new HapticPlayer(activity, campaign);

        final ActionListener actionListener = new ActionListener() {
            @Override
            public void onAction(String id, String screenId, String actionType, String actionValue, String platform, boolean maybeLater, boolean shouldEnd) {
                // Ignore actions from campaigns that are no longer current
                if (!id.equals(getCurrentCampaignId())
                        && !campaign.remindLater) {
                    // The id filter is bypassed for remindLater campaigns; for example, an action
                    // for "A" while "B" is current is dropped unless this campaign is remindLater.
                    return;
                }

                // Every accepted action cancels the pending auto-dismiss task, including actions
                // that do not end the campaign.
                if (CampaignPresenter.getInstance().delayedTask != null) {
                    CampaignPresenter.getInstance().delayedTask.cancel(true);
                }
                // Only a maybe-later dismisses the handle here; an ending action alone does not
                // call dismiss in this method.
                if (CampaignPresenter.getInstance().dialogHandle != null && maybeLater) {
                    try {
                        CampaignPresenter.getInstance().dialogHandle.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Sound is reset and haptics stopped only when the action ends or postpones the
                // campaign.
                if (shouldEnd || maybeLater) {
                    if (media.isPlaying) media.reset();
                }
                if (shouldEnd || maybeLater) {
                    haptics.stop();
                }

                // These values are gathered for the CampaignEvents.log call at the end.
                String eventName = "click";
                String productName = SdkState.getInstance().getSession().clientId;
                String campaignName = campaign.id;
                String viewId = SdkState.getInstance().getSession().userId;
                String action = actionType;
                String appPlatform = platform;
                // An ending action with no type, such as a coachmark hide or the auto-dismiss,
                // takes its type, value and platform from the campaign's dismissAction; actionType
                // itself stays null, so no event is logged for it.
                if (actionType == null && shouldEnd) {
                    ActionSpec dismissAction = campaign.dismissAction;
                    action = dismissAction.type;
                    actionValue = dismissAction.value;
                    appPlatform = dismissAction.platform;
                }

                // Only REWARD sets this, and it is passed to the event log.
                String linkVendor = null;
                if (action != null) {
                    switch (action) {
                        case "REWARD":
                            if (actionValue != null && appPlatform.equals("ANDROID")) {
                                RewardTracker.getInstance().record(campaign.trackingData);
                                linkVendor = actionValue;
                            }
                            break;
                        // Calls onDismiss, then falls through to perform the redirect as well.
                        case "REDIRECTANDEND":
                            if (callback != null) {
                                callback.onDismiss();
                            }
                            // falls through
                        case "REDIRECT":
                            if (actionValue != null && appPlatform.equals("ANDROID")) {
                                try {
                                    // A redirect handler registered with the SDK takes precedence
                                    // over an ACTION_VIEW intent; errors from either are printed
                                    // and ignored.
                                    if(SdkState.getInstance().getRedirectHandler() != null){
                                        SdkState.getInstance().getRedirectHandler().onRedirect(actionValue);
                                    }
                                    else {
                                        Intent intent = new Intent(Intent.ACTION_VIEW);
                                        intent.setData(Uri.parse(actionValue));
                                        activity.startActivity(intent);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            break;
                        // Calls onDismiss, then falls through to run the callback as well.
                        case "CALLBACKANDEND":
                            if (callback != null) {
                                callback.onDismiss();
                            }
                            // falls through
                        case "CALLBACK":
                            if (actionValue != null && appPlatform.equals("ANDROID")) {
                                try {
                                    // actionValue must be a JSON object; each value is read with
                                    // getString, so {"a":1} reaches the handler as {"a":"1"}. With
                                    // no handler registered nothing happens.
                                    JSONObject object = new JSONObject(actionValue);
                                    if(SdkState.getInstance().getCallbackHandler() != null) {

                                        HashMap<String, String> customProps = new HashMap<>();

                                        Iterator<String> iter = object.keys();
                                        while (iter.hasNext()) {
                                            String key = iter.next();
                                            customProps.put(key, object.getString(key));
                                        }

                                        SdkState.getInstance().getCallbackHandler().onCallback(customProps);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            break;
                        case "END":
                            if (callback != null) {
                                callback.onDismiss();
                            }
                            break;
                        // Returns at once, so no active-flag reset and no event log occur for this
                        // action.
                        case "DISMISS_REWARDS_PAGE_POP":
                            FlowActivity.dismiss();
                            return;
                        case "SKIP":
                            // An empty value is ignored, so onSelect never receives "".
                            if (actionValue != null && !actionValue.equals("")) {
                                if (callback != null) callback.onSelect(actionValue);
                            }
                            break;
                        case "TRACK_EVENT":
                            if (actionValue != null) {
                                try {
                                    // Expects {"eventName":..., "properties":{...}}; properties
                                    // are optional and default to an empty object, but a missing
                                    // eventName throws and is only printed.
                                    JSONObject object = new JSONObject(actionValue);
                                    String eventText = object.getString("eventName");
                                    JSONObject metaData = new JSONObject();
                                    if (object.has("properties")) metaData = object.getJSONObject("properties");
                                    SdkCore.trackEvent(eventText, metaData);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            break;
                        case "COPY_TEXT":
                            if (actionValue != null) {
                                try {
                                    // Both copyText and copyToast are required: without copyText
                                    // nothing is copied, and without copyToast the text is copied
                                    // but the toast is skipped by the exception.
                                    JSONObject object = new JSONObject(actionValue);
                                    ClipboardManager clipboardManager = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                                    ClipData clipData = ClipData.newPlainText("Plotline", object.getString("copyText"));
                                    clipboardManager.setPrimaryClip(clipData);
                                    Toast.makeText(activity, object.getString("copyToast"), Toast.LENGTH_LONG).show();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            break;
                        case "REDIRECT_TO_SETTINGS":
                            // The value only gates the call; its contents are not read.
                            if (actionValue != null) {
                                try {
                                    PermissionUtils.openSettings(activity);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            break;
                        case "REQUEST_PUSH_PERMISSION":
                            if (actionValue != null) {
                                try {
                                    PermissionUtils.requestPushPermission(activity);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            break;
                        case "IDENTIFY_USER":
                            if (actionValue != null) {
                                try {
                                    JSONObject object = new JSONObject(actionValue);
                                    SdkCore.identify(object);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            break;
                        // Expects {"flowId":..., "userRewardId":...}; an empty flowId or an
                        // unknown flow launches nothing, and the flow starts on the SDK's current
                        // activity, not this one.
                        case "LAUNCH_CAMPAIGN":
                            if (actionValue != null) {
                                try {
                                    JSONObject object = new JSONObject(actionValue);
                                    String flowId = object.getString("flowId");
                                    String userRewardId = null;
                                    if (object.has("userRewardId")) userRewardId = object.getString("userRewardId");
                                    if (!flowId.isEmpty()) {
                                        Trigger manager = SdkState.getInstance().getSession().findFlow(flowId);
                                        JSONObject globalAttr = new JSONObject();
                                        if (userRewardId != null) globalAttr.put("userRewardId", userRewardId);
                                        if (manager != null) {
                                            CampaignLauncher.launch(Arrays.asList(new Trigger[]{manager}), null, null, globalAttr, SdkState.getInstance().getCurrentActivity(), true);
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            break;
                        // Plays a one-off pattern from the JSON value and returns, so it never
                        // ends the campaign or logs an event.
                        case "HAPTIC":
                            try {
                                JSONObject obj = new JSONObject(actionValue);
                                HapticPattern hapticPattern = new HapticPattern(obj);
                                HapticPlayer hapticPlayer = new HapticPlayer(activity, hapticPattern);
                                hapticPlayer.play();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            return;
                        default:
                            break;
                    }
                }
                // An ending or maybe-later action frees the active flag, except for remindLater
                // campaigns, which keep it set.
                if (maybeLater || shouldEnd) {
                    if (!campaign.remindLater) SdkState.getInstance().setCampaignActive(false);
                }

                if (actionType != null) {
                    // The logged cta comes from the action type alone (END, REDIRECTANDEND or
                    // CALLBACKANDEND), not from the incoming shouldEnd flag.
                    boolean cta = (actionType.equals("END") || actionType.equals("REDIRECTANDEND") || actionType.equals("CALLBACKANDEND"));
                    CampaignEvents.log(productName, campaignName, viewId, eventName, screenId, cta, linkVendor, campaign.trackingData, actionType, actionValue, null);
                }
            }
        };

        // Set before the host exists, so the host's first actions already match
        // getCurrentCampaignId.
        CampaignPresenter.getInstance().campaign = campaign;

        // Highlight types are built by HighlightAction once the target layout is known.
        if (Campaign.highlightTypes.contains(campaign.displayType)) {
            // Highlight types locate the target first and pass it on
            Engine.getInstance().getScreenLocator().locateTarget(activity, campaign.screenName, campaign.viewId, campaign.selector,
                    new HighlightAction(launcher, media, haptics, campaign, activity, callback, actionListener));
        } else {

            // Selector-only campaigns, with an empty viewId and a non-blank selector, skip target
            // location and build the host directly.
            if (campaign.viewId.isEmpty() && !ViewTrigger.isBlank(campaign.selector)) {
                createHost(campaign, activity, actionListener, launcher, media, haptics);
            } else {
                ScreenLocator locator = Engine.getInstance().getScreenLocator();
                LayoutCallback layoutCallback = new LayoutCallback() {
                    @Override
                    public void onLayout(ScreenLayout layout) {
                        // A null layout means the target was not found, and the launcher gets a
                        // null handle, which LaunchCallback treats as a failure.
                        if (layout == null) {
                            launcher.onReady(null, media, haptics);
                            return;
                        }
                        AnchorSpec anchor = campaign.anchor;
                        RectF triggerRect = layout.getBounds(anchor.primaryKey, anchor.secondaryKey);
                        RectF screenRect = layout.getBounds(anchor.primaryKey, anchor.secondaryKey);
                        // An off-screen target also notifies the callback's onDismiss before the
                        // launcher is told of the failure.
                        if (!ScreenUtils.isVisible(activity, triggerRect, campaign.minVisibility)) { // If the target is not on screen
                            if (callback != null) callback.onDismiss();
                            launcher.onReady(null, media, haptics);
                            return;
                        }
                        // The host is built only when both rects were found; otherwise the
                        // launcher gets null.
                        if (screenRect != null && triggerRect != null) {
                            // Launch Corresponding Dialog Type
                            createHost(campaign, activity, actionListener, launcher, media, haptics);
                        } else {
                            launcher.onReady(null, media, haptics);
                        }
                    }
                };
                locator.locateTarget(activity, campaign.screenName, campaign.viewId, campaign.selector, layoutCallback);
            }
        }
    }

    public static void createHost(Campaign campaign, Activity activity, ActionListener actionListener, Launcher launcher, SoundPlayer media, HapticPlayer haptics) {
        // Each branch wraps its view in a DialogHandle that forwards actions to the same listener;
        // an unlisted display type returns without calling the launcher.
        switch (campaign.displayType) {
            case "FLOATER": {
                // Adapts flow callbacks, passing "ANDROID" as the platform argument. A null type
                // counts as both maybe-later and end, and "REDIRECTANDEND" or "END" counts as end
                // only.
                FlowDialog dialogView = FlowDialog.create(activity, campaign.toFlowTransition(), (flowId, type, value, target, extras, handle, previous) -> actionListener.onAction(flowId, null, type, value, "ANDROID", type == null, type == null || type.endsWith("END")));
                if (dialogView == null) {
                    // On failure, media and haptics are also passed as null.
                    launcher.onReady(null, null, null);
                } else {
                    launcher.onReady(new DialogHandle() {
                        @Override
                        public boolean isActive() {
                            return dialogView.isShowing();
                        }

                        @Override
                        public void dismiss() {
                            try {
                                dialogView.dismiss();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void show() {
                            dialogView.show();
                        }

                        @Override
                        public void action(String campaignId, String screenId, String actionType, String actionValue, String buttonText, boolean maybeLater, boolean cta) {
                            if (actionListener != null)
                                actionListener.onAction(campaignId, screenId, actionType, actionValue, buttonText, maybeLater, cta);
                        }
                    }, media, haptics);
                }
                break;
            }
            // Both full-page types share one dialog host.
            case "FULLPAGECONTENT":
            case "FULLPAGEMODAL": {
                FullPageDialog modalDialog = FullPageDialog.show(activity, campaign, actionListener::onAction);
                if (modalDialog == null) {
                    launcher.onReady(null, null, null);
                } else {
                    launcher.onReady(new DialogHandle() {
                        @Override
                        public boolean isActive() {
                            return modalDialog != null && modalDialog.isShowing();
                        }

                        @Override
                        public void dismiss() {
                            try {
                                modalDialog.dismiss();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void show() {
                            modalDialog.show();
                        }

                        @Override
                        public void action(String campaignId, String screenId, String actionType, String actionValue, String buttonText, boolean maybeLater, boolean cta) {
                            if (actionListener != null)
                                actionListener.onAction(campaignId, screenId, actionType, actionValue, buttonText, maybeLater, cta);
                        }
                    }, media, haptics);
                }
                break;
            }
            case "MODAL": {
                PlotlineDialog modalDialog = PlotlineDialog.create(activity, campaign, actionListener::onAction);
                if (modalDialog == null) {
                    launcher.onReady(null, null, null);
                } else {
                    launcher.onReady(new DialogHandle() {
                        @Override
                        public boolean isActive() {
                            return modalDialog != null && modalDialog.isShowing();
                        }

                        @Override
                        public void dismiss() {
                            try {
                                modalDialog.dismiss();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void show() {
                            // Errors from show are printed here, so they never reach
                            // PresentRunnable's catch.
                            try {
                                modalDialog.show();
                            } catch (Exception exception) {
                                exception.printStackTrace();
                            }
                        }

                        @Override
                        public void action(String campaignId, String screenId, String actionType, String actionValue, String buttonText, boolean maybeLater, boolean cta) {
                            if (actionListener != null)
                                actionListener.onAction(campaignId, screenId, actionType, actionValue, buttonText, maybeLater, cta);
                        }
                    }, media, haptics);
                }
                break;
            }
            case "BOTTOMSHEET": {
                BottomSheetModal bottomSheet = BottomSheetModal.create(activity, campaign, actionListener);
                if (bottomSheet == null) {
                    launcher.onReady(null, null, null);
                } else {
                    launcher.onReady(new DialogHandle() {
                        @Override
                        public boolean isActive() {
                            return bottomSheet != null && bottomSheet.isShowing();
                        }

                        @Override
                        public void dismiss() {
                            try {
                                bottomSheet.dismiss();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void show() {
                            bottomSheet.show();
                        }

                        @Override
                        public void action(String campaignId, String screenId, String actionType, String actionValue, String buttonText, boolean maybeLater, boolean cta) {
                            if (actionListener != null)
                                actionListener.onAction(campaignId, screenId, actionType, actionValue, buttonText, maybeLater, cta);
                        }
                    }, media, haptics);
                }
                break;
            }
            case "ACTIVITY": {
                // FlowActivity.show only registers the campaign and listener; the activity starts
                // when the handle's show runs, and this branch always gives the launcher a
                // non-null handle.
                Intent intent = new Intent(activity, FlowActivity.class);
                FlowActivity.show(campaign, actionListener::onAction);
                launcher.onReady(new DialogHandle() {
                    @Override
                    public boolean isActive() {
                        return FlowActivity.isShowing();
                    }

                    @Override
                    public void dismiss() {
                        FlowActivity.dismiss();
                    }

                    @Override
                    public void show() {
                        activity.startActivity(intent);
                        // The active flag is cleared as soon as the activity is started, not when
                        // it closes.
                        SdkState.getInstance().setCampaignActive(false);
                    }

                    @Override
                    public void action(String campaignId, String screenId, String actionType, String actionValue, String buttonText, boolean maybeLater, boolean cta) {
                        if (actionListener != null)
                            actionListener.onAction(campaignId, screenId, actionType, actionValue, buttonText, maybeLater, cta);
                    }
                }, media, haptics);
                break;
            }
            case "PIPVIDEO": {
                // The host is built from the campaign converted to a flow step.
                ExpandableDialog pipDialog = ExpandableDialog.create(activity, actionListener, campaign.toFlowStep());
                if (pipDialog == null) {
                    launcher.onReady(null, null, null);
                } else {
                    launcher.onReady(new DialogHandle() {
                        @Override
                        public boolean isActive() {
                            return pipDialog != null && pipDialog.isShowing();
                        }

                        @Override
                        public void dismiss() {
                            try {
                                pipDialog.dismiss();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void show() {
                            pipDialog.show();
                        }

                        @Override
                        public void action(String campaignId, String screenId, String actionType, String actionValue, String buttonText, boolean maybeLater, boolean cta) {
                            if (actionListener != null)
                                actionListener.onAction(campaignId, screenId, actionType, actionValue, buttonText, maybeLater, cta);
                        }
                    }, media, haptics);
                }
                break;
            }
        }
    }

}
