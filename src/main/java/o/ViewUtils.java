/*
 * Static helpers shared by the SDK's view, event and media code. View lookups try tags, React
 * Native ids, content descriptions and resource ids, or a text or regex match for triggers; the
 * resource-id and trigger paths end with an accessibility visibility check. Event timing keeps a
 * (start, last update) pair per event name in SdkState: recordTimes starts it, updateEventTime
 * stamps the update, and getElapsedTime reads it and removes it. Other helpers convert dp with the
 * system display density, turn org.json values into collections, load Glide images and Lottie
 * animations into frame layouts, derive cache paths from SHA-256 hashes and fill {{user.x}}
 * template variables.
 */
package o;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import so.plotline.insights.FlowViews.WebView.PlotlineWebView;
import com.airbnb.lottie.LottieComposition;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.os.Build;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.GlideException;
import java.io.File;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import so.plotline.insights.FlowViews.ReferenceImageView;
import so.plotline.insights.FlowViews.ReferenceLottieView;
import android.view.ViewManager;

public class ViewUtils {

    public static float getDensity() {
        return Resources.getSystem().getDisplayMetrics().density;
    }

    public static String getOrientation() {
        return Resources.getSystem().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? "LANDSCAPE" : "PORTRAIT";
    }

    /** Tells the event listener that the SDK's init request failed. */
    public static void reportInitFailure() {
        sendEvent("Plotline Init Failed", null, null);
    }

    public static boolean isLargeScreen() {
        // screenLayout packs several fields, and masking keeps only the size bits, so only the
        // large and extra-large size classes count.
        int screenSize = Resources.getSystem().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return screenSize == Configuration.SCREENLAYOUT_SIZE_LARGE ||
                screenSize == Configuration.SCREENLAYOUT_SIZE_XLARGE;
    }

    public static GradientDrawable createRoundedBackground(int cornerRadiusDp, int backgroundColor) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(backgroundColor);

        // Example: 8 dp at density 2.5 gives 20.0, truncated to 20 px.
        int radius = (int) dpToPx(cornerRadiusDp);
        // Radii come as four x/y pairs, starting at the top-left corner and going clockwise, so
        // only the two top corners are rounded.
        drawable.setCornerRadii(new float[]{radius, radius, radius, radius, 0, 0, 0, 0});
        return drawable;
    }

    public static List<String> jsonArrayToList(JSONArray jsonArray) {
        List<String> list = new ArrayList<>();
        if (jsonArray == null) {
            return list;
        }
        // A null array gives an empty list. An entry whose getString fails is logged and skipped,
        // so the list can be shorter than the array.
        for (int i = 0; i < jsonArray.length(); i++) {
            try {
                list.add(jsonArray.getString(i));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return list;
    }

    public static Set<String> jsonArrayToSet(JSONArray jsonArray) {
        Set<String> set = new HashSet<>();
        if (jsonArray == null) {
            return set;
        }
        // Duplicate texts collapse, so the set can be smaller than the array; failing entries are
        // logged and skipped.
        for (int i = 0; i < jsonArray.length(); i++) {
            try {
                set.add(jsonArray.getString(i));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return set;
    }

    public static ArrayList<JSONObject> jsonArrayToObjects(JSONArray jsonArray) {
        ArrayList<JSONObject> objects = new ArrayList<>();
        if (jsonArray == null) {
            return objects;
        }

        // Entries that are not JSON objects are logged and skipped.
        for (int i = 0; i < jsonArray.length(); i++) {
            try {
                objects.add(jsonArray.getJSONObject(i));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return objects;
    }

    public static void updateEventTime(String eventName) {
        try {
            // Only events already started by recordTimes are touched. The start time is kept and
            // the second value becomes now, so repeated calls keep only the latest update.
            if (SdkState.getInstance().getEventTimes().containsKey(eventName)) {
                Pair<Long, Long> pair = SdkState.getInstance().getEventTimes().get(eventName);
                SdkState.getInstance().getEventTimes().put(eventName, new Pair<>(pair.first, System.currentTimeMillis()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** A view just added to the screen fades in. */
    public static void onViewAdded(View view) {
        // Alpha is set to 0 before animating, so the view never shows fully opaque first; it
        // reaches 1 over 300 ms.
        view.setAlpha(0f);
        view.animate().alpha(1f).setDuration(300L).start();
    }

    public static void animateBounce(View view) {
        // Moves the view between 20 px above its place and its place, reversing every 800 ms
        // without end. The animator is neither returned nor stored, so callers cannot cancel it
        // through this method.
        ValueAnimator animator = ValueAnimator.ofFloat(-20, 0);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.setDuration(800);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.REVERSE);

        animator.addUpdateListener(animation -> {
            float translateY = (float) animation.getAnimatedValue();
            view.setTranslationY(translateY);
        });

        animator.start();
    }

    public static String getViewIdentifier(View view) {
        if (view == null) return null;
        // In the REACT_NATIVE framework, a String tag wins; otherwise the native id from
        // getNativeId is used, or null when neither is set. The resource-name and
        // content-description rules below are not reached.
        if (SdkState.getInstance().getFramework() != null && SdkState.getInstance().getFramework().equals("REACT_NATIVE")) {
            if (view.getTag() != null && view.getTag() instanceof String) {
                return view.getTag().toString();
            }
            return getNativeId(view);
        }
        if (view.getTag() != null && view.getTag() instanceof String) {
            return view.getTag().toString();
        }
        if (view.getId() != View.NO_ID) {
            try {
                // Returns the entry name of the view's id resource. If the lookup throws, the
                // failure is logged and the next rule is tried.
                return view.getResources().getResourceEntryName(view.getId());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if ((view instanceof BottomNavigationItemView || view instanceof TabLayout.TabView) && view.getContentDescription() != null) {
            // The CD_ prefix marks a content-description identifier; findViewByTag strips it again
            // to search by description.
            return "CD_" + view.getContentDescription().toString();
        }
        return null;
    }

    public static View findMatchingView(Activity activity, View rootView, ViewTrigger trigger) {
        // An invalid trigger according to ViewTrigger.isValid, or a missing activity or root,
        // gives null.
        if (rootView == null || activity == null || !ViewTrigger.isValid(trigger)) return null;
        DebugLog.log();
        View view = null;
        try {
            switch (trigger.matchType) {
                case "EQUALS":
                    ArrayList<View> equalsMatchedViews = new ArrayList<>();
                    // findViewsWithText matches text that contains the search string, ignoring
                    // case. The loop below therefore keeps only TextViews whose text equals it,
                    // ignoring case.
                    rootView.findViewsWithText(equalsMatchedViews, trigger.text, View.FIND_VIEWS_WITH_TEXT);
                    // the last view whose text equals the trigger text wins
                    for (View childView : equalsMatchedViews) {
                        if (childView instanceof TextView && ((TextView) childView).getText().toString().toLowerCase().equals(trigger.text.toLowerCase())) {
                            view = childView;
                        }
                    }
                    break;
                case "CONTAINS":
                    ArrayList<View> containsMatchedViews = new ArrayList<>();
                    rootView.findViewsWithText(containsMatchedViews, trigger.text, View.FIND_VIEWS_WITH_TEXT);
                    // The first match in traversal order is taken, so the trigger text only needs
                    // to appear somewhere in the view's text, ignoring case.
                    if (containsMatchedViews.size() > 0) {
                        view = containsMatchedViews.get(0);
                    }
                    break;
                case "REGEX":
                    view = findViewByRegex(rootView, trigger);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return view;
    }

    /**
     * Returns (last update minus start, or null if updateEventTime never ran; now minus start) and
     * removes the record, so a second call for the same event returns null. Example: started at
     * 1000, updated at 1500 and read at 2200 gives (500, 1200).
     */
    public static Pair<Long, Long> getElapsedTime(String eventName) {
        try {
            if (SdkState.getInstance().getEventTimes().containsKey(eventName)) {
                Pair<Long, Long> pair = SdkState.getInstance().getEventTimes().get(eventName);
                if (pair == null) return null;
                long startTime = pair.first;
                long endTime = System.currentTimeMillis();
                Long duration = pair.second != null ? pair.second - pair.first : null;
                SdkState.getInstance().getEventTimes().remove(eventName);
                return new Pair<>(duration, endTime - startTime);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return null;
    }

    public static void dispatchFirstFragment(List<EventTrigger> eventListeners) {
        Campaign mainRetainedFragment = null;
        // Only the first listener whose campaign exists and is enabled is used; later listeners
        // are ignored even if their campaigns are enabled.
        for (EventTrigger listener : eventListeners) {
            Campaign retainedFragment = listener.campaign;
            if (retainedFragment != null && retainedFragment.enabled) {
                mainRetainedFragment = retainedFragment;
                break;
            }
        }
        if (mainRetainedFragment == null) return;
        Campaign finalMainRetainedFragment = mainRetainedFragment;
        // The task is built, prepared and handed to the scheduler on the main thread, after this
        // method has returned.
        new Handler(Looper.getMainLooper()).post(() -> {
            CampaignTask event = new CampaignTask(finalMainRetainedFragment);
            event.prepare();
            CampaignScheduler.getInstance().schedule(event);
        });
    }

    public static View findView(Activity activity, View rootView, String viewId, ViewTrigger trigger) {
        // A valid trigger selects the text-based search and viewId is ignored; otherwise the
        // lookup is by identifier.
        return ViewTrigger.isValid(trigger)
                ? findViewWithFragment(activity, rootView, trigger)
                : findViewByTag(activity, rootView, viewId);
    }

    public static View findViewByTag(Activity activity, View rootView, String viewId) {
        if (rootView == null || activity == null || viewId == null) return null;
        DebugLog.log();
        try {
            // For REACT_NATIVE the result is decided here: a tag match, or else the depth-first
            // native-id search, which may return null.
            if (SdkState.getInstance().getFramework() != null && SdkState.getInstance().getFramework().equals("REACT_NATIVE")) {
                View foundView = rootView.findViewWithTag(viewId);
                DebugLog.log();
                return foundView != null ? foundView : findViewByNativeId(rootView, viewId);
            } else {
                View foundView = rootView.findViewWithTag(viewId);
                if (foundView != null) return foundView;
            }

            // Only identifiers longer than the bare prefix are searched by content description.
            // Only bottom navigation items and tab views qualify, the same kinds that
            // getViewIdentifier labels with CD_.
            if (viewId.startsWith("CD_") && viewId.length() > 3) {
                String searchText = viewId.substring(3);
                ArrayList<View> viewsWithText = new ArrayList<>();
                rootView.findViewsWithText(viewsWithText, searchText, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);

                if (viewsWithText.size() > 0) {
                    for (View view : viewsWithText) {
                        if (view instanceof BottomNavigationItemView || view instanceof TabLayout.TabView) {
                            return view;
                        }
                    }
                }
            }
            // Last resort: the identifier is treated as the name of an id resource in the app's
            // package, and the first visible view with that id is returned.
            return findVisibleViewById(rootView, activity.getResources().getIdentifier(viewId, "id", activity.getPackageName()));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    public static View getAncestor(View view, int level) {
        // Level 0 is the view itself and level 2 its grandparent. The walk ends with null when a
        // parent is not a View, as at the top of the hierarchy.
        if (view == null || level < 0) return null;
        if (level == 0) return view;

        try {
            ViewParent parent = view.getParent();
            if (!(parent instanceof View)) return null;
            return getAncestor((View) parent, level - 1);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    public static View findViewWithFragment(Activity activity, View rootView, ViewTrigger trigger) {
        try {
            View matchingView = findMatchingView(activity, rootView, trigger);
            if (matchingView == null) {
                // If nothing matches under the given root, the current fragment's view is searched
                // instead.
                androidx.fragment.app.Fragment currentFragment = FragmentTracker.getCurrentFragment();
                if (currentFragment != null) {
                    matchingView = findMatchingView(activity, currentFragment.getView(), trigger);
                }
            }

            if (matchingView != null) {
                View ancestorView = getAncestor(matchingView, trigger.parentLevel);
                if (ancestorView != null) {
                    // Searching from the ancestor by its own id returns the ancestor when it is
                    // visible, or else the first visible descendant with that id.
                    return findVisibleViewById(ancestorView, ancestorView.getId());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Resource id of the view_tag_native_id key. It is looked up in the app package on first use
     * and cached for all later calls; a failed lookup stores 0.
     */
    public static Integer nativeIdTag;

    public static String getNativeId(View view) {
        if (nativeIdTag == null) {
            try {
                nativeIdTag = view.getResources().getIdentifier("view_tag_native_id", "id", view.getContext().getPackageName());
                DebugLog.log();
            } catch (Exception e) {
                e.printStackTrace();
                nativeIdTag = 0;
            }
        }
        if (nativeIdTag == null) return null;
        Object nativeId = view.getTag(nativeIdTag);
        // Only String values count; any other object stored under that key gives null.
        return nativeId instanceof String ? nativeId.toString() : null;
    }

    public static void loadBlankHtml(final Context context) {
        // Posted to the main thread, where web views must be created. The view is built with an
        // empty page and is not stored or attached here.
        new Handler(Looper.getMainLooper()).post(() -> {
            try {
                DebugLog.log();

                String blankHtml = "<html><body></body></html>";
                common.WebViewData config = new common.WebViewData();
                config.content = blankHtml;

                new PlotlineWebView(context, config);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    public static View findViewByRegex(View rootView, ViewTrigger trigger) {
        if (rootView == null) return null;

        // find() succeeds on a match anywhere in the text, not only on the whole text. The pattern
        // is compiled again for each TextView visited.
        if (rootView instanceof TextView) {
            String viewText = ((TextView) rootView).getText().toString();
            Pattern pattern = Pattern.compile(trigger.text);
            Matcher matcher = pattern.matcher(viewText);
            if (matcher.find()) return rootView;
        }

        // Depth-first with children in index order, so the first match in that order is returned.
        if (rootView instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) rootView;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                View child = viewGroup.getChildAt(i);
                View result = findViewByRegex(child, trigger);
                if (result != null) return result;
            }
        }
        return null;
    }

    public static HashMap<String, Set<String>> jsonToStringSetMap(JSONObject jsonObject) {
        HashMap<String, Set<String>> map = new HashMap<>();
        Iterator<String> keys = jsonObject.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            try {
                // Keys whose value is not an array are logged and left out of the map.
                JSONArray jsonArray = jsonObject.getJSONArray(key);
                Set<String> stringSet = jsonArrayToSet(jsonArray);
                map.put(key, stringSet);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return map;
    }

    public static List<Pair<String, RectF>> getVisibleFragmentBounds() {
        List<androidx.fragment.app.Fragment> fragments = getAllFragments();
        List<Pair<String, RectF>> visibleFragmentBounds = new ArrayList<>();
        for (androidx.fragment.app.Fragment fragment : fragments) {
            try {
                // Only fragments that are visible and whose view is attached to a window are
                // reported. They appear as (simple class name, on-screen rectangle) pairs in
                // getAllFragments order, and isOverlapOwnedBy depends on that order.
                if (fragment.isVisible() && (fragment.getView() != null & fragment.getView().getWindowToken() != null)) {
                    String fragmentName = fragment.getClass().getSimpleName();
                    RectF fragmentRect = getRectOnScreen(fragment.getView());
                    visibleFragmentBounds.add(new Pair<>(fragmentName, fragmentRect));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (SdkState.getInstance().isDebugEnabled()) DebugLog.log();
        return visibleFragmentBounds;
    }

    public static View findVisibleViewById(View rootView, int viewId) {
        if (rootView.getId() == viewId) {
            boolean isVisible = false;
            try {
                // Visibility comes from the accessibility node's isVisibleToUser. If that check
                // throws, the view counts as not visible and the search goes on below it.
                AccessibilityNodeInfo nodeInfo = AccessibilityNodeInfo.obtain();
                rootView.onInitializeAccessibilityNodeInfo(nodeInfo);
                isVisible = nodeInfo.isVisibleToUser();
                nodeInfo.recycle();
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (isVisible) return rootView;
        }

        // A hidden match does not stop the search: its descendants and later siblings are still
        // searched, depth first.
        if (rootView instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) rootView;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                View child = viewGroup.getChildAt(i);
                View result = findVisibleViewById(child, viewId);
                if (result != null) return result;
            }
        }
        return null;
    }

    public static void recordTimes(List<EventTrigger> eventListeners) {
        try {
            for (EventTrigger event : eventListeners) {
                // Sets the start to now and clears the update time, replacing any record already
                // kept under that event name.
                SdkState.getInstance().getEventTimes().put(event.eventName, new Pair<>(System.currentTimeMillis(), null));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void clearEvents() {
        try {
            for (Object entry : SdkState.getInstance().getPendingEvents()) {
            }
            SdkState.getInstance().clearPendingEvents();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static View findViewByNativeId(View rootView, String viewId) {
        // Depth-first search that compares each view's native id, as read by getNativeId, with
        // viewId.
        String nativeId = getNativeId(rootView);
        if (nativeId != null && nativeId.equals(viewId)) return rootView;

        if (rootView instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) rootView;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                View child = viewGroup.getChildAt(i);
                View result = findViewByNativeId(child, viewId);
                if (result != null) return result;
            }
        }

        return null;
    }

    /**
     * The event is always recorded and starts the flows it triggers, but the listener is only
     * notified, on the main thread, when one is set.
     */
    public static void sendEvent(String eventName, JSONObject eventData, JSONObject extraData) {
        SdkState.recordEvent(eventName, eventData);
        CampaignLauncher.trigger(eventName, eventData);
        if (SdkState.getInstance().getEventListener() == null) return;
        try {
            // Seconds, truncated: 12345678 ms gives 12345.
            long currentTimeSeconds = System.currentTimeMillis() / 1000L;
            // A non-null eventData is changed in place: the caller's object gains the timestamp,
            // the user and device ids and the extra keys.
            JSONObject finalEvent = eventData == null ? new JSONObject() : eventData;
            finalEvent.put("timestamp", currentTimeSeconds);
            finalEvent.put("userId", SdkState.getInstance().getIdentity().getUserId());
            finalEvent.put("deviceId", SdkState.getInstance().getIdentity().getDeviceId());

            if (extraData != null) {
                Iterator<String> keys = extraData.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    // Extra keys are written last, so they override any eventData value or added
                    // field with the same name.
                    finalEvent.put(key, extraData.get(key));
                }
            }
            // The listener is read again on the main thread when the runnable runs, rather than
            // reusing the one checked above.
            new Handler(Looper.getMainLooper()).post((new Runnable() {
                @Override
                public void run() {
                    SdkState.getInstance().getEventListener().onEvent(eventName, finalEvent);
                }
            }));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static JSONObject mapToJson(Map<String, String> map) {
        JSONObject json = new JSONObject();
        try {
            for (Map.Entry<String, String> entry : map.entrySet()) {
                // A failing put stops the copy; entries added before it are kept.
                json.put(entry.getKey(), entry.getValue());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    public static JSONObject filterLongValues(JSONObject properties) {
        if (properties == null) return null;

        try {
            JSONObject filteredProperties = new JSONObject();
            Iterator<String> keys = properties.keys();

            while (keys.hasNext()) {
                String key = keys.next();
                try {
                    // getString turns non-string values into their text, so numbers and nested
                    // objects are measured as well. Values over 200 characters are dropped; the
                    // rest are copied with their original type.
                    String value = properties.getString(key);
                    if (value.length() > 200) continue;
                    filteredProperties.put(key, properties.get(key));
                } catch (JSONException jsonException) {
                    jsonException.printStackTrace();
                }
            }
            return filteredProperties;
        } catch (Exception e) {
            e.printStackTrace();
            return new JSONObject();
        }
    }

    public static JSONObject mergeJson(JSONObject json1, JSONObject json2) {
        try {
            Iterator<String> keys = json2.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                // json2 wins on duplicate keys. json1 itself is modified and returned, and a
                // failure part-way leaves it partly merged.
                json1.put(key, json2.get(key));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json1;
    }

    public static void mergeStringSetMaps(Map<String, Set<String>> destMap, Map<String, Set<String>> sourceMap) {
        for (Map.Entry<String, Set<String>> entry : sourceMap.entrySet()) {
            String key = entry.getKey();
            Set<String> sourceSet = entry.getValue();
            if (destMap.containsKey(key)) {
                Set<String> destSet = destMap.get(key);
                // Existing destination sets are extended in place. For new keys a copy is stored,
                // so later changes to the destination do not reach the source's set.
                destSet.addAll(sourceSet);
            } else {
                destMap.put(key, new HashSet<>(sourceSet));
            }
        }
    }

    public static List<androidx.fragment.app.Fragment> getChildFragments(androidx.fragment.app.Fragment parentFragment) {
        List<androidx.fragment.app.Fragment> childFragments = new ArrayList<>();
        // An invisible fragment, or one without a view, contributes no children, though the caller
        // has already listed the fragment itself.
        if (parentFragment == null || !parentFragment.isVisible() || parentFragment.getView() == null)
            return childFragments;

        FragmentManager childFragmentManager = parentFragment.getChildFragmentManager();
        if (childFragmentManager == null) return new ArrayList<>();

        List<androidx.fragment.app.Fragment> fragments = childFragmentManager.getFragments();
        // Depth-first: each child is followed by all its descendants before the next child.
        for (androidx.fragment.app.Fragment childFragment : fragments) {
            childFragments.add(childFragment);
            List<androidx.fragment.app.Fragment> nestedChildFragments = getChildFragments(childFragment);
            childFragments.addAll(nestedChildFragments);
        }

        return childFragments;
    }

    public static List<androidx.fragment.app.Fragment> getAllFragments() {
        // Without child fragments, SdkState's own list is returned, not a copy.
        if (!SdkState.getInstance().includeChildFragments()) return SdkState.getInstance().getActiveFragments();

        List<androidx.fragment.app.Fragment> allFragments = new ArrayList<>();
        try {
            List<androidx.fragment.app.Fragment> activeFragments = SdkState.getInstance().getActiveFragments();
            for (androidx.fragment.app.Fragment fragment : activeFragments) {
                allFragments.add(fragment);
                List<androidx.fragment.app.Fragment> childFragments = getChildFragments(fragment);
                allFragments.addAll(childFragments);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return allFragments;
    }

    public static boolean isOverlapOwnedBy(View view, String fragmentName, List<Pair<String, RectF>> overlappingBounds) {
        DebugLog.log();
        if (view == null || fragmentName == null || overlappingBounds == null) {
            DebugLog.log();
            return false;
        }
        RectF viewRect = getRectOnScreen(view);
        // Scans from the last entry, and the first rectangle that intersects the view decides: the
        // view's own fragment gives false, any other fragment gives true, and no intersection
        // gives false. Example: with entries [(Home, whole screen), (Sheet, lower half)], a view
        // in the lower half checked for Home meets Sheet first and gives true.
        for (int i = overlappingBounds.size() - 1; i >= 0; i--) {
            Pair<String, RectF> pair = overlappingBounds.get(i);
            if (!RectF.intersects(viewRect, pair.second)) continue;
            if (fragmentName.equals(pair.first)) {
                DebugLog.log();
                return false;
            } else {
                DebugLog.log();
                return true;
            }
        }
        return false;
    }

    public static void applyStyle(Context context, common.WebViewData config, StyleSpec style, TextView textView, String templateId, Boolean shadow) {
        // The copy swaps roles: the text takes the background color, the background is
        // transparent, and a border of width 1 uses the background color. StyleApplier then
        // applies that copy.
        StyleSpec bgStyle = style.copy();
        bgStyle.textColor = style.backgroundColor;
        bgStyle.backgroundColor = "#00000000";
        bgStyle.borderColor = style.backgroundColor;
        bgStyle.borderWidth = 1;
        StyleApplier.apply(context, config, bgStyle, textView, templateId, shadow);
    }

    public static void animateStyle(Context context, common.WebViewData config, StyleSpec style, TextView textView, String templateId) {
        // First draws the outlined look from applyStyle. Then, over 600 ms, the background fills
        // from transparent to the background color while the text shifts from that color to the
        // text color, both at once.
        applyStyle(context, config, style, textView, templateId, false);

        final int phaseTwoBgColor = Color.parseColor(style.backgroundColor);
        final int textColor = Color.parseColor(style.textColor);

        GradientDrawable backgroundDrawable;
        // An existing GradientDrawable background is animated in place; otherwise a new drawable
        // with the style's corner radius is installed.
        if (textView.getBackground() instanceof GradientDrawable) {
            backgroundDrawable = (GradientDrawable) textView.getBackground();
        } else {
            backgroundDrawable = new GradientDrawable();
            backgroundDrawable.setCornerRadius(style.cornerRadius);
            textView.setBackground(backgroundDrawable);
        }

        ValueAnimator colorAnimator = ValueAnimator.ofArgb(Color.parseColor("#00000000"), phaseTwoBgColor);
        if (colorAnimator != null) {
            colorAnimator.setDuration(600);
            GradientDrawable finalBackgroundDrawable = backgroundDrawable;
            colorAnimator.addUpdateListener(valueAnimator -> finalBackgroundDrawable.setColor((int) valueAnimator.getAnimatedValue()));
        }

        ValueAnimator textColorAnimator = ValueAnimator.ofArgb(phaseTwoBgColor, textColor);
        if (textColorAnimator != null) {
            textColorAnimator.setDuration(600);
            textColorAnimator.addUpdateListener(valueAnimator -> textView.setTextColor((int) valueAnimator.getAnimatedValue()));
        }

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(colorAnimator, textColorAnimator);
        animatorSet.start();
    }

    public static void setAnimatedColor(GradientDrawable drawable, ValueAnimator animator) {
        drawable.setColor((int) animator.getAnimatedValue());
    }

    public static int toLimitValue(double value) {
        // -1 passes through unchanged, 0 and all other negative values become -2, and positive dp
        // values become pixels: 10 dp at density 3 gives 30.
        if (value == -1) return -1;
        else if (value == 0) return -2;
        else if (value > 0) return (int) dpToPx((float) value);
        return -2;
    }

    public static Set<String> collectNames(List<NamedItem> items) {
        Set<String> names = new HashSet<>();
        if (items == null) {
            return names;
        }
        for (NamedItem item : items) {
            names.add(item.name);
        }
        return names;
    }

    public static String generateRandomId(int length) {
        StringBuilder builder = new StringBuilder();
        String CHARACTERS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
        Random random = new Random();
        builder.append("PL-");

        // Output is PL- followed by the characters, with a dash every four: length 8 gives
        // PL-XXXX-XXXX and length 6 gives PL-XXXX-XX.
        for (int i = 0; i < length; i++) {
            if (i > 0 && (i % 4) == 0) {
                builder.append('-');
            }
            builder.append(CHARACTERS.charAt(random.nextInt(CHARACTERS.length())));
        }

        return builder.toString();
    }

    public static boolean equalsNullSafe(String a, String b) {
        if (a == null && b == null) return true;
        if (a == null || b == null) return false;
        return a.equals(b);
    }

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static float getScreenWidthDp() {
        return pxToDp(Resources.getSystem().getDisplayMetrics().widthPixels);
    }

    public static RectF getRectInWindow(View view) {
        int[] location = new int[2];
        view.getLocationInWindow(location);
        int x = location[0];
        int y = location[1];
        // Coordinates are relative to the window and the size is the measured one, so a view not
        // yet measured gives an empty rectangle at its location.
        return new RectF(x, y, x + view.getMeasuredWidth(), y + view.getMeasuredHeight());
    }

    public static RectF getRectOnScreen(View view) {
        int[] location = new int[2];
        // Same as getRectInWindow but in screen coordinates, which the fragment-bounds and overlap
        // checks compare.
        view.getLocationOnScreen(location);
        int x = location[0];
        int y = location[1];
        return new RectF(x, y, x + view.getMeasuredWidth(), y + view.getMeasuredHeight());
    }

    public static String sha256Hex(String text) {
        try {
            // getBytes uses the platform default charset. Each byte becomes two lowercase hex
            // digits: & 255 drops sign extension and a leading 0 pads single digits, giving 64
            // characters in all.
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(text.getBytes());
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                String hexString = Integer.toHexString(b & 255);
                if (hexString.length() == 1) {
                    sb.append('0');
                }
                sb.append(hexString);
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static float dpToPx(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    public static float pxToDp(float px) {
        return px / Resources.getSystem().getDisplayMetrics().density;
    }

    public static void setViewWidth(View view, float width) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new ViewGroup.LayoutParams((int) width, view.getHeight());
        } else {
            layoutParams.width = (int) width;
        }
        view.setLayoutParams(layoutParams);
    }

    public static void setViewY(View view, int y) {
        view.setY((float) y);
    }

    public static float getScreenHeightDp() {
        return pxToDp(Resources.getSystem().getDisplayMetrics().heightPixels);
    }

    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    // Retries once with the current context while the root view has no size yet.
    public static int getRootViewWidth(Context context, int attempt) {
        try {
            // A context that is not an Activity is resolved through
            // ContextUtils.findContextOfType; any exception along the chain falls back to the
            // screen width.
            int width = (context instanceof Activity ? (Activity) context : ContextUtils.<Activity>findContextOfType(context, Activity.class)).getWindow().getDecorView().findViewById(android.R.id.content).getRootView().getWidth();
            // A width of 0 or less on the first attempt retries once with the ContextHolder
            // context. The second attempt returns its value, even if still 0.
            return (width <= 0 && attempt <= 0) ? getRootViewWidth(ContextHolder.getInstance().getContext(), attempt + 1) : width;
        } catch (Exception unused) {
            return getScreenWidth();
        }
    }

    public static ImageView.ScaleType toScaleType(MediaConfig config) {
        switch (config.scaleType) {
            case "FIT_XY":
                return ImageView.ScaleType.FIT_XY;
            case "CENTER_INSIDE":
                return ImageView.ScaleType.CENTER_INSIDE;
            case "CENTER":
                return ImageView.ScaleType.CENTER;
            case "FIT_CENTER":
                return ImageView.ScaleType.FIT_CENTER;
            case "FIT_END":
                return ImageView.ScaleType.FIT_END;
            case "FIT_START":
                return ImageView.ScaleType.FIT_START;
            default:
                // Any other value, CENTER_CROP included, maps to CENTER_CROP.
                return ImageView.ScaleType.CENTER_CROP;
        }
    }

    // Retries once with the current context while the root view has no size yet.
    public static int getRootViewHeight(Context context, int attempt) {
        try {
            int height = (context instanceof Activity ? (Activity) context : ContextUtils.<Activity>findContextOfType(context, Activity.class)).getWindow().getDecorView().findViewById(android.R.id.content).getRootView().getHeight();
            // Height counterpart of getRootViewWidth, with the same single retry and a
            // screen-height fallback.
            return (height <= 0 && attempt <= 0) ? getRootViewHeight(ContextHolder.getInstance().getContext(), attempt + 1) : height;
        } catch (Exception unused) {
            return getScreenHeight();
        }
    }

    public static Pair<String, String> getCacheKeyAndExtension(String url) {
        // Splits on every dot. The key is the SHA-256 hex of the second-to-last piece and the
        // extension is the last piece. Example: clip.v2.mp4 gives the hash of v2 and mp4; text
        // without a dot gives null.
        String[] split = url.split("\\.");
        if (split.length < 2) {
            return null;
        }
        String sha256Hex = sha256Hex(split[split.length - 2]);
        return Pair.create((sha256Hex.length() > 64 ? sha256Hex.substring(sha256Hex.length() - 64) : sha256Hex).trim().replaceAll("[/\\-:]", ""), split[split.length - 1]);
    }

    public static String getVideoCachePath(Context context, String url) {
        if (url == null || url.isEmpty()) {
            return null;
        }
        File filesDir = context.getFilesDir();
        File file = new File(filesDir, "storyVideos");
        if (!file.exists() && !file.mkdirs()) {
            return null;
        }
        // The file name hashes the whole URL, so each distinct URL gets its own file inside
        // storyVideos. The result is null when the folder cannot be created.
        return filesDir + "/storyVideos/" + sha256Hex(url) + "." + getFileExtension(url);
    }

    public static void loadMediaIntoLayout(Context context, FrameLayout frameLayout, String url, ImageView.ScaleType scaleType, String mediaType) {
        // Nothing is added when the layout, context, URL or scale type is null.
        if (frameLayout != null && context != null && url != null && scaleType != null) {
            try {
                int type = -1;
                int hashCode = mediaType.hashCode();
                // String switch on mediaType, where equals confirms each hash match. So exactly
                // IMAGE gives 0, exactly LOTTIE gives 1, and anything else gives -1, which adds
                // nothing. A null mediaType throws and is logged.
                if (hashCode != -2043608161) {
                    if (hashCode == 69775675 && mediaType.equals("IMAGE")) {
                        type = 0;
                    }
                } else if (mediaType.equals("LOTTIE")) {
                    type = 1;
                }
                if (type != 0) {
                    if (type == 1) {
                        ReferenceLottieView referenceLottieView = new ReferenceLottieView(context);
                        referenceLottieView.setReferenceView(frameLayout);
                        // A composition already in CompositionCache is set at once; otherwise the
                        // view and URL are handed to CompositionCache.loadInto.
                        LottieComposition cachedComposition = CompositionCache.getInstance().get(url);
                        referenceLottieView.setAdjustViewBounds(true);
                        if (cachedComposition != null) {
                            referenceLottieView.setComposition(cachedComposition);
                        } else {
                            CompositionCache.loadInto(context, referenceLottieView, url);
                        }
                        referenceLottieView.setRepeatCount(-1);
                        referenceLottieView.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
                        referenceLottieView.setScaleType(scaleType);
                        frameLayout.addView(referenceLottieView);
                        referenceLottieView.playAnimation();
                    }
                } else {
                    ReferenceImageView referenceImageView = new ReferenceImageView(context);
                    referenceImageView.setReferenceView(frameLayout);
                    referenceImageView.setScaleType(scaleType);
                    referenceImageView.setAdjustViewBounds(false);
                    referenceImageView.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
                    // Passing TRUE loads with plain Glide and no extra request options.
                    loadImage(url, context, referenceImageView, Boolean.TRUE);
                    frameLayout.addView(referenceImageView);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static String getFileExtension(String path) {
        // Returns the last dot-separated piece: a/b.c.png gives png. Everything after the last dot
        // is returned, query text included.
        String[] split = path.split("\\.");
        if (split.length < 2) {
            return null;
        }
        return path.split("\\.")[split.length - 1];
    }

    public static int gravityToIndex(int gravity) {
        // Five specific gravity values map to the indices below. Any other value is reported
        // through GravityWarnings and given index 1.
        if (gravity == 17 || gravity == 80) {
            return 1;
        }
        if (gravity == 8388611) {
            return 2;
        }
        if (gravity == 8388613) {
            return 0;
        }
        if (gravity != 48) {
            GravityWarnings.reportUnsupported();
            return 1;
        }
        return 3;
    }

    public static void setViewX(View view, int x) {
        view.setX((float) x);
    }

    public static void removeGlobalLayoutListener(View view, ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener) {
        view.getViewTreeObserver().removeOnGlobalLayoutListener(onGlobalLayoutListener);
    }

    public static int getColorCompat(Context context, int colorRes) {
        // Context.getColor exists from API level 23; older releases use the Resources call.
        if (Build.VERSION.SDK_INT >= 23) {
            return context.getColor(colorRes);
        }
        return context.getResources().getColor(colorRes);
    }

    // Insets are given in dp as [top, right, bottom, left]; values after a parse error stay 0.
    public static boolean isRectVisible(Activity activity, RectF rect, JSONArray insets) {
        int topInset = 0;
        int rightInset = 0;
        int bottomInset = 0;
        int leftInset = 0;
        if (insets != null && insets.length() == 4) {
            try {
                topInset = (int) dpToPx((float) insets.getInt(0));
                rightInset = (int) dpToPx((float) insets.getInt(1));
                bottomInset = (int) dpToPx((float) insets.getInt(2));
                leftInset = (int) dpToPx((float) insets.getInt(3));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // The rectangle counts as visible unless it lies wholly beyond one inset edge of the root
        // view; touching an edge still counts. Example: a left inset of 10 dp at density 2 is 20
        // px, so a rectangle whose right edge is 15 is not visible.
        if (rect.right < leftInset) {
            return false;
        }
        if (rect.bottom < topInset) {
            return false;
        }
        // Root sizes come from getRootViewWidth and getRootViewHeight, with their screen-size
        // fallbacks.
        if (rect.left > getRootViewWidth(activity, 0) - rightInset) {
            return false;
        }
        return !(rect.top > getRootViewHeight(activity, 0) - bottomInset);
    }

    public static String getTempVideoPath(Context context, String url) {
        if (url == null) {
            return null;
        }
        String[] split = url.split("\\.");
        if (split.length < 2) {
            return null;
        }
        String[] parts = url.split("\\.");
        String extension = parts[split.length - 1];
        // Every URL with the same extension maps to the same file in the files directory; a URL
        // without a dot gives null.
        return context.getFilesDir() + "/FCD9AHG11." + extension;
    }

    public static Pair<Integer, Integer> getMaxVideoResolution() {
        // Starts from 1280 by 720 and raises each limit to the largest upper bound any video/avc
        // decoder reports. Width and height are maximised separately, so they may come from
        // different decoders. A failure keeps the values found so far.
        int maxWidth = 1280;
        int maxHeight = 720;
        try {
            MediaCodecInfo[] codecInfos = new MediaCodecList(1).getCodecInfos();
            int length = codecInfos.length;
            for (int index = 0; index < length; index++) {
                MediaCodecInfo mediaCodecInfo = codecInfos[index];
                if (!mediaCodecInfo.isEncoder()) {
                    String[] supportedTypes = mediaCodecInfo.getSupportedTypes();
                    for (String type : supportedTypes) {
                        if (type.equalsIgnoreCase("video/avc")) {
                            MediaCodecInfo.VideoCapabilities videoCapabilities = mediaCodecInfo.getCapabilitiesForType(type).getVideoCapabilities();
                            if (((Integer) videoCapabilities.getSupportedWidths().getUpper()).intValue() > maxWidth) {
                                maxWidth = ((Integer) videoCapabilities.getSupportedWidths().getUpper()).intValue();
                            }
                            if (((Integer) videoCapabilities.getSupportedHeights().getUpper()).intValue() > maxHeight) {
                                maxHeight = ((Integer) videoCapabilities.getSupportedHeights().getUpper()).intValue();
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new Pair<>(Integer.valueOf(maxWidth), Integer.valueOf(maxHeight));
    }

    public static void loadImage(String url, Context context, ImageView imageView) {
        loadImage(url, context, imageView, Boolean.FALSE);
    }

    public static void loadImage(String url, Context context, ImageView imageView, Boolean withoutOptions) {
        try {
            // TRUE loads with Glide defaults; FALSE adds ImageRequestOptions that override both
            // sides with Integer.MIN_VALUE.
            if (withoutOptions.booleanValue()) {
                Glide.with(context).load(url).into(imageView);
                return;
            }
            Glide.with(context).load(url).apply(new ImageRequestOptions().override(Integer.MIN_VALUE, Integer.MIN_VALUE).build()).into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void loadImageWithCallback(String url, Context context, final LoadCallback loadCallback) {
        try {
            ImageRequestOptions options = new ImageRequestOptions().override(Integer.MIN_VALUE, Integer.MIN_VALUE).build();
            ((com.bumptech.glide.RequestBuilder) Glide.with(context).load(url).apply(options).priority(Priority.HIGH)).listener(new ImageLoadListener() {
                public static void notifySuccess(LoadCallback loadCallback) {
                    loadCallback.onSuccess();
                }

                @Override
                public boolean onLoadFailed(GlideException glideException, LoadTarget loadTarget) {
                    if (loadCallback != null) {
                        new Handler(Looper.getMainLooper()).post(() -> loadCallback.onFailure());
                    }
                    return false;
                }

                public boolean notifyReady() {
                    if (loadCallback != null) {
                        new Handler(Looper.getMainLooper()).post(() -> loadCallback.onSuccess());
                    }
                    return false;
                }

                @Override
                public boolean onResourceReady(Object resource, LoadTarget loadTarget, boolean isFirstResource) {
                    return notifyReady();
                }
            }).submit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static ImageView createImageView(Context context, String url, int size, int gravity, int marginTop, int marginRight, int marginBottom, int marginLeft) {
        if (url == null || url.isEmpty()) {
            return null;
        }
        ImageView imageView = new ImageView(context);
        // A square of size pixels. setMargins takes left, top, right, bottom, hence the reordering
        // from the parameter order.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(size, size);
        layoutParams.gravity = gravity;
        layoutParams.setMargins(marginLeft, marginTop, marginRight, marginBottom);
        imageView.setLayoutParams(layoutParams);
        loadImage(url, context, imageView);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        return imageView;
    }

    public static void setSquareSize(View view, int size, int marginTop, int marginRight, int marginBottom, int marginLeft) {
        // The view's layout params must already be FrameLayout.LayoutParams; otherwise the cast
        // throws.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
        layoutParams.width = size;
        layoutParams.height = size;
        layoutParams.setMargins(marginLeft, marginTop, marginRight, marginBottom);
        view.setLayoutParams(layoutParams);
    }

    public static List<String> extractUserVariables(String template) {
        List<String> variables = new ArrayList<>();
        try {
            // Matches {{ user.name }} with optional spaces and an optional | default: followed by
            // a quoted text or a number; group 1 is the name. Example: Hi {{user.city | default:
            // "there"}} gives [city].
            Matcher matcher = Pattern.compile("\\{\\{\\s*user\\.(.*?)\\s*(\\|\\s*default\\s*:\\s*((?:\".*?\")|[-]?\\d+(\\.\\d+)?))?\\s*\\}\\}").matcher(template);
            while (matcher.find()) {
                variables.add(matcher.group(1).trim());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return variables;
    }

    public static String replaceUserVariables(String template, Map<String, String> map) {
        String replacement;
        try {
            Matcher matcher = Pattern.compile("\\{\\{\\s*user\\.(.*?)\\s*(\\|\\s*default\\s*:\\s*((?:\".*?\")|[-]?\\d+(\\.\\d+)?))?\\s*\\}\\}").matcher(template);
            StringBuffer stringBuffer = new StringBuffer();
            while (matcher.find()) {
                String name = matcher.group(1).trim();
                // Group 3 is the default; surrounding double quotes are stripped, and numbers are
                // kept as written.
                String defaultValue = matcher.group(3);
                if (defaultValue != null && defaultValue.startsWith("\"") && defaultValue.endsWith("\"")) {
                    defaultValue = defaultValue.substring(1, defaultValue.length() - 1);
                }
                // A variable with neither a value nor a default makes the whole template unusable.
                if (!(defaultValue != null || (map.containsKey(name) && map.get(name) != null))) {
                    return null;
                }
                if (map.containsKey(name)) {
                    // A key mapped to null falls back to the default in the branch below.
                    replacement = map.get(name);
                } else {
                    replacement = defaultValue;
                }
                if (replacement != null) {
                    // quoteReplacement keeps $ and \ in values literal. Example: You have
                    // {{user.points | default: 0}} pts gives You have 0 pts for an empty map, and
                    // You have 42 pts when points maps to 42.
                    matcher.appendReplacement(stringBuffer, Matcher.quoteReplacement(replacement));
                } else if (!map.containsKey(name) || map.get(name) == null) {
                    if (defaultValue != null) {
                        matcher.appendReplacement(stringBuffer, Matcher.quoteReplacement(defaultValue));
                    }
                } else {
                    matcher.appendReplacement(stringBuffer, "");
                }
            }
            matcher.appendTail(stringBuffer);
            return stringBuffer.toString();
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure gives null, the same result as a variable with neither value nor
            // default.
            return null;
        }
    }

    public interface LoadCallback {
        void onFailure();

        void onSuccess();
    }


    public static void removeOnGlobalLayoutListener(ViewTreeObserver observer, ViewTreeObserver.OnGlobalLayoutListener listener) {
        observer.removeOnGlobalLayoutListener(listener);
    }

    public static void removeViewSafely(ViewManager manager, View view) {
        // Null arguments, and any exception from removeView, are ignored.
        if(manager == null || view == null) {
            return;
        }

        try {
            manager.removeView(view);
        }
        catch(Exception ignored) {
        }
    }

    /** A random text of the given length, of letters and digits (the device id). */
    public static String randomString(int length) {
        String chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
        Random random = new Random();
        StringBuilder builder = new StringBuilder(length);
        for (int i = 0; i < length; i++) builder.append(chars.charAt(random.nextInt(chars.length())));
        return builder.toString();
    }

    /** The view identifiers campaigns may not target, by screen name (the SDK's state). */
    public static Map<String, Set<String>> getExclusions() {
        return SdkState.getInstance().getExclusions();
    }

    /**
     * Whether the view, or one of its ancestors, is excluded on the screen (or on every screen,
     * under "*").
     */
    public static boolean isExcluded(View view, String screenName, Map<String, Set<String>> exclusions) {
        // Gathers the screen's set and the * set into a fresh set, leaving the map's own sets
        // unchanged. With nothing excluded, the view tree is not walked.
        Set<String> excluded = new HashSet<>();
        if (exclusions.get(screenName) != null) excluded.addAll(exclusions.get(screenName));
        if (exclusions.get("*") != null) excluded.addAll(exclusions.get("*"));
        if (excluded.isEmpty()) return false;
        // Walks from the view up through each View parent, comparing every identifier from
        // getViewIdentifier, so one excluded ancestor excludes all views beneath it.
        for (View current = view; current != null; current = current.getParent() instanceof View ? (View) current.getParent() : null) {
            String id = getViewIdentifier(current);
            if (id != null && excluded.contains(id)) return true;
        }
        return false;
    }

    /** The texts as a set (an inline widget's story tags). */
    public static Set<String> toStringSet(List<String> values) {
        return values == null ? new HashSet<>() : new HashSet<>(values);
    }
}
