/*
 * A LinearLayout that loads content for one element id and renders it as either a single
 * experience view or a story list. refresh resolves the id and starts a WidgetDataLoadTask whose
 * result goes through dispatchWidgetData to applyWidgetData. A "DEFAULT" result is preloaded and
 * then shown via showTransition and postRender. A "STORIES" result goes to postArguments and
 * renderStoryList. currentId and currentTags record what is shown, so an SDK refresh callback can
 * call requestArguments and notifyResult and rebuild the widget only when the data changed.
 * Actions reach performAction through dispatchAction, which runs the action and tracks a click
 * event.
 */
package so.plotline.insights;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import core.ContextHelper;
import core.DataFetchTask;
import core.Experience;
import core.ExperienceActionListener;
import core.ExperiencePreloader;
import core.ChangeCallback;
import core.PlotlineWidgetListener;
import core.R;
import core.RefreshListener;
import core.RefreshRegistry;
import core.ViewFactory;
import o.CampaignEvents;
import o.DebugLog;
import o.PermissionUtils;
import o.SdkCore;
import o.SdkState;
import o.TaskExecutor;
import o.ViewUtils;
import o.WidgetDataLoadTask;
import core.WidgetData;

import org.json.JSONObject;

import so.plotline.insights.FlowViews.Stories.StoryListView;

public class PlotlineWidget extends LinearLayout {
    /**
     * The registry is given only a weak reference to refreshListener, but the widget holds that
     * listener strongly in its own field, so the reference stays valid while the widget is
     * reachable.
     */
    public RefreshRegistry registry = RefreshRegistry.getInstance();
    public RefreshListener refreshListener = new RefreshListener() {
        @Override
        public void onRefresh() {
            PlotlineWidget.this.refresh();
        }
    };
    /**
     * Key for the data load, the preloaded-height lookup and the target-id checks in both render
     * paths. It is null until setElementId is called or refresh resolves it from the view's
     * resource id.
     */
    public String elementId;
    public View contentView;
    public JSONObject extraData;
    /**
     * Id of the DEFAULT experience last applied. notifyResult compares against it, and click
     * events send it, or an empty string when it is null.
     */
    public String currentId;
    /**
     * Tag set of the last story list applied. notifyResult compares a fresh tag set against it to
     * decide whether a refresh is needed.
     */
    public Set<String> currentTags = new HashSet<>();
    // Ids whose "show" event has already been tracked
    public static final HashSet<String> sentKeys = new HashSet<>();

    public void setPlotlineWidgetListener(PlotlineWidgetListener listener) {
    }

    public interface Listener {
        void onChanged();
    }

    /**
     * Code-created widgets do not call refresh here, so nothing loads until setElementId supplies
     * an id.
     */
    public PlotlineWidget(Context context) {
        super(context);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        ((LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.plotline_view_layout, this, true);
        // Registration failures are caught and printed so that constructing the view never throws
        // because of them.
        try {
            this.registry.register(new WeakReference<RefreshListener>(this.refreshListener));
            registerListener();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Inflation from XML calls refresh before registering, and the id from the layout attributes
     * is already set by super, so refresh can resolve elementId from it.
     */
    public PlotlineWidget(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        ((LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.plotline_view_layout, this, true);
        refresh();
        try {
            this.registry.register(new WeakReference<RefreshListener>(this.refreshListener));
            registerListener();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears every child, including the inflated layout, and reserves any preloaded height before
     * content exists. Then it either shows a preview placeholder or starts an async load whose
     * result arrives in applyWidgetData.
     */
    public void refresh() {
        DebugLog.log();
        removeAllViews();
        setPreloadedHeight();
        // A view without an id makes getResourceEntryName throw NotFoundException. That is caught,
        // elementId stays null and nothing is loaded.
        if (this.elementId == null) {
            try {
                this.elementId = getResources().getResourceEntryName(getId());
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
            }
        }
        if (this.elementId != null) {
            // In preview mode no data is loaded. A fixed label naming elementId is shown instead,
            // and any reserved height is dropped first.
            if (SdkCore.getInstance().isPreviewMode()) {
                // Preview mode shows a placeholder naming the element id
                clearMinimumHeight();
                final TextView textView = new TextView(getContext());
                textView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                textView.setPadding(0, (int) ViewUtils.dpToPx(20.0f), 0, (int) ViewUtils.dpToPx(20.0f));
                textView.setText(new StringBuilder("Plotline Widget: ").append(this.elementId).toString());
                textView.setGravity(Gravity.CENTER);
                textView.setBackgroundColor(Color.parseColor("#e8e6f7"));
                textView.setTextColor(Color.parseColor("#6255ff"));
                addView(textView);
                // The layout listener removes itself on its first call, so the measurement and log
                // run once per placeholder.
                textView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    public void onGlobalLayout() {
                        textView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        MarginLayoutParams marginLayoutParams = (MarginLayoutParams) textView.getLayoutParams();
                        ViewUtils.pxToDp(textView.getWidth() + marginLayoutParams.leftMargin + marginLayoutParams.rightMargin);
                        ViewUtils.pxToDp(textView.getHeight() + marginLayoutParams.topMargin + marginLayoutParams.bottomMargin);
                        DebugLog.log();
                    }
                });
                return;
            }
            TaskExecutor.executeTask(new WidgetDataLoadTask(getContext(), this.elementId, arguments -> dispatchWidgetData(this, arguments)));
        }
    }

    /**
     * Content is applied only when there is an experience or story content. Otherwise state is
     * reset and the reserved height dropped, so notifyResult's next comparison reports a change. A
     * type other than "DEFAULT" or "STORIES" stores extraData but renders nothing.
     */
    private void applyWidgetData(WidgetData arguments) {
        if (arguments != null && (arguments.transition != null || arguments.storyConfig.hasContent)) {
            DebugLog.log();
            this.extraData = arguments.extraData;
            String type = arguments.type;
            if (!type.equals("DEFAULT")) {
                if (type.equals("STORIES")) {
                    this.currentTags = ViewUtils.toStringSet(arguments.storyConfig.tags);
                    postArguments(arguments);
                }
            } else {
                Experience transition = arguments.transition;
                this.currentId = arguments.id;
                PlotlineWidget plotlineWidget = this;
                // showTransition runs only after the preloader invokes this callback. currentId is
                // already updated before preloading finishes.
                ExperiencePreloader.preload(getContext(), transition, () -> plotlineWidget.showTransition(transition, arguments));
            }
            return;
        }
        DebugLog.log();
        reset();
        clearMinimumHeight();
    }

    /**
     * Runs the side effect for a known action type when payload is non-null, then tracks a click
     * whenever actionType is non-null. For example, "REWARD" with payload "p" on "ANDROID" runs no
     * side effect but sends "p" as trackedPayload. Each action has its own try/catch, so a failed
     * action still reaches the click tracking.
     */
    private void performAction(Experience transition, String clickId, String actionType, String payload, String platform) {
        // Only a reward on Android keeps its payload in the tracked click event
        String trackedPayload = null;
        if (actionType != null) {
            if (actionType.equals("REWARD") && payload != null && platform.equals("ANDROID")) {
                trackedPayload = payload;
            } else if (actionType.equals("REDIRECT_TO_SETTINGS") && payload != null) {
                try {
                    PermissionUtils.openSettings(ContextHelper.getActivityContext(getContext()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (actionType.equals("REQUEST_PUSH_PERMISSION") && payload != null) {
                try {
                    PermissionUtils.requestPushPermission(ContextHelper.getActivityContext(getContext()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (actionType.equals("IDENTIFY_USER") && payload != null) {
                try {
                    SdkCore.identify(new JSONObject(payload));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (actionType.equals("TRACK_EVENT") && payload != null) {
                try {
                    // The payload must be a JSON object with "eventName". "properties" is optional
                    // and defaults to an empty object.
                    JSONObject json = new JSONObject(payload);
                    String string = json.getString("eventName");
                    JSONObject properties = new JSONObject();
                    if (json.has("properties")) {
                        properties = json.getJSONObject("properties");
                    }
                    SdkCore.trackEvent(string, properties);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (actionType.equals("CALLBACK") && payload != null && platform.equals("ANDROID")) {
                try {
                    // Each top-level key of the JSON payload is copied as a string into the map
                    // given to the callback handler. Without a registered handler nothing is
                    // called, but the click is still tracked.
                    JSONObject json = new JSONObject(payload);
                    if (SdkState.getInstance().getCallbackHandler() != null) {
                        HashMap<String, String> hashMap = new HashMap<>();
                        Iterator<String> keys = json.keys();
                        while (keys.hasNext()) {
                            String key = keys.next();
                            hashMap.put(key, json.getString(key));
                        }
                        SdkState.getInstance().getCallbackHandler().onCallback(hashMap);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (actionType.equals("REDIRECT") && payload != null && platform.equals("ANDROID")) {
                try {
                    // The payload is used as a URI for an ACTION_VIEW intent started from the
                    // activity context.
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(Uri.parse(payload));
                    ContextHelper.getActivityContext(getContext()).startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (actionType.equals("COPY_TEXT") && payload != null) {
                try {
                    // The payload needs "copyText" and "copyToast" keys. The inner try covers the
                    // clipboard and toast calls, and the outer one covers JSON parsing and getting
                    // the activity context.
                    JSONObject json = new JSONObject(payload);
                    Context activityContext = ContextHelper.getActivityContext(getContext());
                    try {
                        ((ClipboardManager) activityContext.getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText("Plotline", json.getString("copyText")));
                        Toast.makeText(activityContext, json.getString("copyToast"), Toast.LENGTH_LONG).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The final flag is true only for "END" or "REDIRECTANDEND". For example, "END" runs
            // no side effect and tracks a click with the flag true.
            CampaignEvents.track(this.currentId != null ? this.currentId : "", transition.experienceId, null, "click", clickId, Boolean.valueOf(actionType.equals("END") || actionType.equals("REDIRECTANDEND")), trackedPayload, actionType, payload, this.extraData);
        }
    }

    /**
     * Static entry used by the load task's callback in refresh.
     */
    public static void dispatchWidgetData(PlotlineWidget widget, WidgetData arguments) {
        widget.applyWidgetData(arguments);
    }

    /**
     * Static entry into performAction.
     */
    public static void dispatchAction(PlotlineWidget widget, Experience transition, String clickId, String actionType, String payload, String platform) {
        widget.performAction(transition, clickId, actionType, payload, platform);
    }

    /**
     * Stores the id as the view tag too, then reloads immediately with the new id.
     */
    public void setElementId(String str) {
        DebugLog.log();
        this.elementId = str;
        setTag(str);
        refresh();
    }

    /**
     * Builds the experience view, and if the factory returns null the current children are left
     * untouched. If the experience targets another element id, the widget is left empty and reset.
     * For example, widget "a" receiving an experience for "b" ends with no children and currentId
     * null.
     */
    private void renderTransition(Experience transition) {
        this.contentView = ViewFactory.createView(getContext(), transition, new ExperienceActionListener(this, transition));
        if (this.contentView != null) {
            removeAllViews();
            if (transition == null || transition.elementId == null || this.elementId == null || !transition.elementId.equals(this.elementId)) {
                reset();
            } else {
                addView(this.contentView);
                final PlotlineWidget plotlineWidget = this;
                // Removes itself after the first layout pass, so the size calculation and log
                // happen once per rendered view.
                this.contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    public void onGlobalLayout() {
                        plotlineWidget.contentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        MarginLayoutParams marginLayoutParams = (MarginLayoutParams) plotlineWidget.contentView.getLayoutParams();
                        ViewUtils.pxToDp(plotlineWidget.contentView.getWidth() + marginLayoutParams.leftMargin + marginLayoutParams.rightMargin);
                        ViewUtils.pxToDp(plotlineWidget.contentView.getHeight() + marginLayoutParams.topMargin + marginLayoutParams.bottomMargin);
                        DebugLog.log();
                    }
                });
            }
        }
    }

    /**
     * Rendering is always posted to the main looper, so view changes run on the UI thread
     * whichever thread calls this. mergeMetadata also uses it to re-render.
     */
    public void postRender(final Experience transition) {
        final PlotlineWidget plotlineWidget = this;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                plotlineWidget.renderTransition(transition);
            }
        });
    }

    /**
     * Posts story-list rendering to the main looper, the same way postRender does.
     */
    public final void postArguments(final WidgetData arguments) {
        final PlotlineWidget plotlineWidget = this;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                plotlineWidget.renderStoryList(arguments);
            }
        });
    }

    /**
     * The minimum height is cleared right away, before the posted render runs. If the experience
     * has data sources, their fetched values are merged later and may cause a second render.
     */
    private void showTransition(Experience transition, WidgetData arguments) {
        postRender(transition);
        clearMinimumHeight();
        if (transition.dataSources.size() > 0) {
            PlotlineWidget plotlineWidget = this;
            DataFetchTask.execute(new DataFetchTask(transition.dataSources, map -> plotlineWidget.mergeMetadata(transition, map)));
        }
        // sentKeys is static, so each id's show event is tracked at most once per process, across
        // all widget instances.
        if (!sentKeys.contains(arguments.id)) {
            CampaignEvents.track(arguments.id, transition.experienceId, null, "show", "", Boolean.FALSE, null, null, null, this.extraData);
            sentKeys.add(arguments.id);
        }
    }

    /**
     * Copies into the experience's metadata every fetched value that is missing or different, and
     * re-renders only if something changed. For example, metadata {a:"1"} with fetched {a:"1",
     * b:"2"} adds b and re-renders, while fetched {a:"1"} alone does nothing.
     */
    private void mergeMetadata(Experience transition, Map map) {
        boolean changed = false;
        for (String key : (Set<String>) map.keySet()) {
            String value = (String) map.get(key);
            String current = (String) transition.metadata.get(key);
            if (current == null || !current.equals(value)) {
                transition.metadata.put(key, (String) map.get(key));
                changed = true;
            }
        }
        if (changed) {
            postRender(transition);
        }
    }

    /**
     * Reports whether a refresh is needed without rendering anything. No content reports true.
     * DEFAULT reports true only when the id differs from currentId, so "c1" against "c1" gives
     * false and "c2" gives true. STORIES reports true only when the tag set differs. Any other
     * type never calls the callback.
     */
    private void notifyResult(ChangeCallback callback, WidgetData arguments) {
        if (arguments == null || (arguments.transition == null && !arguments.storyConfig.hasContent)) {
            if (callback != null) {
                callback.onResult(true);
            }
            return;
        }
        String type = arguments.type;
        if (!type.equals("DEFAULT")) {
            if (type.equals("STORIES")) {
                Set<String> tags = ViewUtils.toStringSet(arguments.storyConfig.tags);
                if (!this.currentTags.equals(tags) && callback != null) {
                    callback.onResult(true);
                } else if (callback != null) {
                    callback.onResult(false);
                }
            }
        } else if (callback != null) {
            callback.onResult(!Objects.equals(arguments.id, this.currentId));
        }
    }

    /**
     * Clears only the tracking state, not the views, so the next notifyResult comparison reports a
     * change.
     */
    public void reset() {
        try {
            this.currentId = null;
            this.currentTags.clear();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Drops the reserved height and replaces all children with a new story list built from the
     * arguments.
     */
    private void renderStoryList(WidgetData arguments) {
        clearMinimumHeight();
        this.contentView = new StoryListView(getContext(), arguments);
        removeAllViews();
        // A target id that does not match this widget's elementId leaves the widget empty and
        // resets state.
        if (arguments.targetId == null || this.elementId == null || !arguments.targetId.equals(this.elementId)) {
            reset();
            return;
        }
        // setPadding takes left, top, right, bottom, so indexes 3, 0, 1, 2 are picked and
        // converted from dp. Values [8,4,12,16] give left 16, top 8, right 4 and bottom 12 dp.
        addView(this.contentView);
        // Padding values are ordered top, right, bottom, left
        this.contentView.setPadding((int) ViewUtils.dpToPx(arguments.storyConfig.padding.values[3]), (int) ViewUtils.dpToPx(arguments.storyConfig.padding.values[0]), (int) ViewUtils.dpToPx(arguments.storyConfig.padding.values[1]), (int) ViewUtils.dpToPx(arguments.storyConfig.padding.values[2]));
        final PlotlineWidget plotlineWidget = this;
        this.contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            public void onGlobalLayout() {
                plotlineWidget.contentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                MarginLayoutParams marginLayoutParams = (MarginLayoutParams) plotlineWidget.contentView.getLayoutParams();
                ViewUtils.pxToDp(plotlineWidget.contentView.getWidth() + marginLayoutParams.leftMargin + marginLayoutParams.rightMargin);
                ViewUtils.pxToDp(plotlineWidget.contentView.getHeight() + marginLayoutParams.topMargin + marginLayoutParams.bottomMargin);
                DebugLog.log();
            }
        });
    }

    /**
     * Performs a fresh load for the current elementId and passes the result to notifyResult, so
     * the callback learns whether the data changed.
     */
    public void requestArguments(ChangeCallback callback) {
        final PlotlineWidget plotlineWidget = this;
        final ChangeCallback callback2 = callback;
        TaskExecutor.executeTask(new WidgetDataLoadTask(getContext(), this.elementId, arguments -> plotlineWidget.notifyResult(callback2, arguments)));
    }

    public void refreshFromListener() {
        refresh();
    }

    /**
     * Resets the minimum height to zero only when a positive preloaded height exists for
     * elementId. Otherwise the minimum height is left as it is. A stored value that is not a
     * Double fails the cast and is caught.
     */
    public void clearMinimumHeight() {
        try {
            if (SdkCore.getInstance().getPreloadedHeights().containsKey(this.elementId)) {
                Number number = (Double) SdkCore.getInstance().getPreloadedHeights().get(this.elementId);
                if (number != null && number.doubleValue() > 0.0d) {
                    DebugLog.log();
                    setMinimumHeight(0);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reserves the preloaded height for elementId as the minimum height until content arrives. For
     * example, a stored 120.0 becomes dpToPx(120) pixels, and zero or missing values leave the
     * height unchanged.
     */
    public void setPreloadedHeight() {
        try {
            if (SdkCore.getInstance().getPreloadedHeights().containsKey(this.elementId)) {
                Number number = (Double) SdkCore.getInstance().getPreloadedHeights().get(this.elementId);
                if (number != null && number.doubleValue() > 0.0d) {
                    DebugLog.log();
                    setMinimumHeight((int) ViewUtils.dpToPx(number.floatValue()));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The SDK callback holds only a weak reference, so it does not keep the widget reachable. Once
     * the widget is collected, the callback does nothing.
     */
    public void registerListener() {
        try {
            final WeakReference weakReference = new WeakReference<>(this);
            SdkCore.getInstance().addRefreshCallback(() -> PlotlineWidget.refreshWidget(weakReference));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does a full refresh only when notifyResult reports changed data, so an unchanged widget
     * keeps its current views.
     */
    public static void refreshWidget(WeakReference<PlotlineWidget> weakReference) {
        PlotlineWidget plotlineWidget = (PlotlineWidget) weakReference.get();
        if (plotlineWidget != null) {
            plotlineWidget.requestArguments(changed -> {
                if (changed) {
                    plotlineWidget.refreshFromListener();
                }
            });
        }
    }
}
