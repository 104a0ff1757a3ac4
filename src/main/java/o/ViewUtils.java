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

import so.plotline.insights.FlowViews.WebView.FlowWebView;

/**
 * Static helpers for view lookup, JSON conversion, event timing and styling, shared across the
 * SDK.
 */
public class ViewUtils {

    public static float getDensity() {
        return Resources.getSystem().getDisplayMetrics().density;
    }

    public static String getOrientation() {
        return Resources.getSystem().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? "LANDSCAPE" : "PORTRAIT";
    }

    public static boolean isLargeScreen() {
        // The mask keeps only the size bits of screenLayout, so large and extra-large screens
        // compare equal against those constants.
        int screenSize = Resources.getSystem().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return screenSize == Configuration.SCREENLAYOUT_SIZE_LARGE ||
                screenSize == Configuration.SCREENLAYOUT_SIZE_XLARGE;
    }

    public static GradientDrawable createRoundedBackground(int cornerRadiusDp, int backgroundColor) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(backgroundColor);

        int radius = (int) Dimensions.dpToPx(cornerRadiusDp);
        // The radii run top-left, top-right, bottom-right, bottom-left as x/y pairs, so only the
        // top two corners are rounded.
        drawable.setCornerRadii(new float[]{radius, radius, radius, radius, 0, 0, 0, 0});
        return drawable;
    }

    /**
     * A null array gives an empty list; entries that fail to read are logged and skipped, so the
     * result can be shorter than the input.
     */
    public static List<String> jsonArrayToList(JSONArray jsonArray) {
        List<String> list = new ArrayList<>();
        if (jsonArray == null) {
            return list;
        }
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

        for (int i = 0; i < jsonArray.length(); i++) {
            try {
                objects.add(jsonArray.getJSONObject(i));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return objects;
    }

    /**
     * Only events already started by recordTimes are stamped, keeping their start time and setting
     * the end time to now.
     */
    public static void updateEventTime(String eventName) {
        try {
            if (SdkState.getInstance().getEventTimes().containsKey(eventName)) {
                Pair<Long, Long> pair = SdkState.getInstance().getEventTimes().get(eventName);
                SdkState.getInstance().getEventTimes().put(eventName, new Pair<>(pair.first, System.currentTimeMillis()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void animateBounce(View view) {
        // Moves the view from 20 px above its place back down and then reverses, forever; the
        // animator is never stopped here.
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

    /**
     * React Native views prefer a String tag and then the native id. Native views prefer a String
     * tag, then the resource entry name, then a "CD_" content description for bottom-nav and tab
     * items.
     */
    public static String getViewIdentifier(View view) {
        if (view == null) return null;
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
                return view.getResources().getResourceEntryName(view.getId());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The "CD_" prefix here is the one findViewByTag strips to search by content description.
        if ((view instanceof BottomNavigationItemView || view instanceof TabLayout.TabView) && view.getContentDescription() != null) {
            return "CD_" + view.getContentDescription().toString();
        }
        return null;
    }

    /**
     * Returns null for a null root or activity, an invalid trigger, an unknown match type, or any
     * exception during the search.
     */
    public static View findMatchingView(Activity activity, View rootView, ViewTrigger trigger) {
        if (rootView == null || activity == null || !ViewTrigger.isValid(trigger)) return null;
        DebugLog.log();
        View view = null;
        try {
            switch (trigger.matchType) {
                case "EQUALS":
                    ArrayList<View> equalsMatchedViews = new ArrayList<>();
                    rootView.findViewsWithText(equalsMatchedViews, trigger.text, View.FIND_VIEWS_WITH_TEXT);
                    // the last view whose text equals the trigger text wins
                    for (View childView : equalsMatchedViews) {
                        // The comparison ignores case because findViewsWithText matches by
                        // substring, which is broader than what EQUALS requires.
                        if (childView instanceof TextView && ((TextView) childView).getText().toString().toLowerCase().equals(trigger.text.toLowerCase())) {
                            view = childView;
                        }
                    }
                    break;
                case "CONTAINS":
                    ArrayList<View> containsMatchedViews = new ArrayList<>();
                    rootView.findViewsWithText(containsMatchedViews, trigger.text, View.FIND_VIEWS_WITH_TEXT);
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
     * Returns (time between the start and the last update or null, time from the start to now),
     * then removes the entry, so a second call gives null.
     */
    public static Pair<Long, Long> getElapsedTime(String eventName) {
        try {
            if (SdkState.getInstance().getEventTimes().containsKey(eventName)) {
                Pair<Long, Long> pair = SdkState.getInstance().getEventTimes().get(eventName);
                if (pair == null) return null;
                long startTime = pair.first;
                long endTime = System.currentTimeMillis();
                // The first value is null when updateEventTime never ran for this event.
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

    /**
     * Only the first enabled campaign in list order is scheduled, and that happens on the main
     * thread.
     */
    public static void dispatchFirstFragment(List<EventTrigger> eventListeners) {
        Campaign mainRetainedFragment = null;
        for (EventTrigger listener : eventListeners) {
            Campaign retainedFragment = listener.campaign;
            if (retainedFragment != null && retainedFragment.enabled) {
                mainRetainedFragment = retainedFragment;
                break;
            }
        }
        if (mainRetainedFragment == null) return;
        Campaign finalMainRetainedFragment = mainRetainedFragment;
        new Handler(Looper.getMainLooper()).post(() -> {
            CampaignTask event = new CampaignTask(finalMainRetainedFragment);
            event.prepare();
            CampaignScheduler.getInstance().schedule(event);
        });
    }

    /**
     * A valid trigger searches by text; otherwise the viewId is used as a tag, native id, content
     * description or resource name.
     */
    public static View findView(Activity activity, View rootView, String viewId, ViewTrigger trigger) {
        return ViewTrigger.isValid(trigger)
                ? findViewWithFragment(activity, rootView, trigger)
                : findViewByTag(activity, rootView, viewId);
    }

    public static View findViewByTag(Activity activity, View rootView, String viewId) {
        if (rootView == null || activity == null || viewId == null) return null;
        DebugLog.log();
        try {
            if (SdkState.getInstance().getFramework() != null && SdkState.getInstance().getFramework().equals("REACT_NATIVE")) {
                View foundView = rootView.findViewWithTag(viewId);
                DebugLog.log();
                // React Native lookups stop here and never reach the content-description or
                // resource-id fallbacks below.
                return foundView != null ? foundView : findViewByNativeId(rootView, viewId);
            } else {
                View foundView = rootView.findViewWithTag(viewId);
                if (foundView != null) return foundView;
            }

            // The length check keeps a bare "CD_" from searching on an empty string.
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
            // getIdentifier returns 0 for an unknown name, so the search then only matches views
            // whose id is 0 and are visible.
            return findVisibleViewById(rootView, activity.getResources().getIdentifier(viewId, "id", activity.getPackageName()));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Level 0 returns the view itself; a level deeper than the tree, or a non-View parent, gives
     * null.
     */
    public static View getAncestor(View view, int level) {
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

    /**
     * Searches the root first, then the current fragment's view, then climbs parentLevel steps and
     * returns that ancestor only if it is visible.
     */
    public static View findViewWithFragment(Activity activity, View rootView, ViewTrigger trigger) {
        try {
            View matchingView = findMatchingView(activity, rootView, trigger);
            if (matchingView == null) {
                androidx.fragment.app.Fragment currentFragment = FragmentTracker.getCurrentFragment();
                if (currentFragment != null) {
                    matchingView = findMatchingView(activity, currentFragment.getView(), trigger);
                }
            }

            if (matchingView != null) {
                View ancestorView = getAncestor(matchingView, trigger.parentLevel);
                if (ancestorView != null) {
                    // Searching from the ancestor by its own id returns the ancestor when it is
                    // visible; if not, it can return a visible descendant that shares the id.
                    return findVisibleViewById(ancestorView, ancestorView.getId());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The resolved resource id is cached for every later call; 0 is stored when lookup fails, so
     * lookup is not retried.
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
        return nativeId instanceof String ? nativeId.toString() : null;
    }

    /**
     * Builds a throwaway web view with empty HTML on the main thread; the instance is not kept.
     */
    public static void loadBlankHtml(final Context context) {
        new Handler(Looper.getMainLooper()).post(() -> {
            try {
                DebugLog.log();

                String blankHtml = "<html><body></body></html>";
                WebViewConfig config = new WebViewConfig();
                config.html = blankHtml;

                new FlowWebView(context, config);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    public static View findViewByRegex(View rootView, ViewTrigger trigger) {
        if (rootView == null) return null;

        if (rootView instanceof TextView) {
            String viewText = ((TextView) rootView).getText().toString();
            // The pattern is compiled again for every TextView, and find() matches anywhere in the
            // text. The result is depth-first, in pre-order.
            Pattern pattern = Pattern.compile(trigger.text);
            Matcher matcher = pattern.matcher(viewText);
            if (matcher.find()) return rootView;
        }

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

    /**
     * Keys whose value is not an array are logged and left out of the map.
     */
    public static HashMap<String, Set<String>> jsonToStringSetMap(JSONObject jsonObject) {
        HashMap<String, Set<String>> map = new HashMap<>();
        Iterator<String> keys = jsonObject.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            try {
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
                // The non-short-circuit & still evaluates getWindowToken when getView is null; the
                // resulting exception is caught, and that fragment is skipped.
                if (fragment.isVisible() && (fragment.getView() != null & fragment.getView().getWindowToken() != null)) {
                    String fragmentName = fragment.getClass().getSimpleName();
                    RectF fragmentRect = Dimensions.getScreenRect(fragment.getView());
                    visibleFragmentBounds.add(new Pair<>(fragmentName, fragmentRect));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (SdkState.getInstance().isDebugEnabled()) DebugLog.log();
        return visibleFragmentBounds;
    }

    /**
     * Only a view the accessibility node reports as visible to the user is matched; a failed check
     * counts as not visible.
     */
    public static View findVisibleViewById(View rootView, int viewId) {
        if (rootView.getId() == viewId) {
            boolean isVisible = false;
            try {
                AccessibilityNodeInfo nodeInfo = AccessibilityNodeInfo.obtain();
                rootView.onInitializeAccessibilityNodeInfo(nodeInfo);
                isVisible = nodeInfo.isVisibleToUser();
                // Node infos come from a pool, so this one is handed back once it has been read.
                nodeInfo.recycle();
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (isVisible) return rootView;
        }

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
                // Resets the start time for each listener's event and clears any earlier end time.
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
     * The event is always recorded, but the listener is only notified, on the main thread, when
     * one is set.
     */
    public static void sendEvent(String eventName, JSONObject eventData, JSONObject extraData) {
        SdkState.recordEvent(eventName, eventData);
        if (SdkState.getInstance().getEventListener() == null) return;
        try {
            long currentTimeSeconds = System.currentTimeMillis() / 1000L;
            // A non-null eventData is changed in place, so the caller's object gets the added
            // fields.
            JSONObject finalEvent = eventData == null ? new JSONObject() : eventData;
            finalEvent.put("timestamp", currentTimeSeconds);
            finalEvent.put("userId", SdkState.getInstance().getIdentity().getUserId());
            finalEvent.put("deviceId", SdkState.getInstance().getIdentity().getDeviceId());

            if (extraData != null) {
                Iterator<String> keys = extraData.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    // Extra keys go in last and so override timestamp, userId or deviceId with the
                    // same name.
                    finalEvent.put(key, extraData.get(key));
                }
            }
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
                json.put(entry.getKey(), entry.getValue());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Values longer than 200 characters in string form are dropped; everything else is copied with
     * its original type.
     */
    public static JSONObject filterLongValues(JSONObject properties) {
        if (properties == null) return null;

        try {
            JSONObject filteredProperties = new JSONObject();
            Iterator<String> keys = properties.keys();

            while (keys.hasNext()) {
                String key = keys.next();
                try {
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

    /**
     * Mutates and returns json1; keys from json2 override it.
     */
    public static JSONObject mergeJson(JSONObject json1, JSONObject json2) {
        try {
            Iterator<String> keys = json2.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                json1.put(key, json2.get(key));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json1;
    }

    /**
     * Existing destination sets are changed in place; new keys get a copy so the source sets are
     * not shared.
     */
    public static void mergeStringSetMaps(Map<String, Set<String>> destMap, Map<String, Set<String>> sourceMap) {
        for (Map.Entry<String, Set<String>> entry : sourceMap.entrySet()) {
            String key = entry.getKey();
            Set<String> sourceSet = entry.getValue();
            if (destMap.containsKey(key)) {
                Set<String> destSet = destMap.get(key);
                destSet.addAll(sourceSet);
            } else {
                destMap.put(key, new HashSet<>(sourceSet));
            }
        }
    }

    /**
     * Depth-first list of every nested child fragment; an invisible or view-less parent
     * contributes nothing, and neither do its children.
     */
    public static List<androidx.fragment.app.Fragment> getChildFragments(androidx.fragment.app.Fragment parentFragment) {
        List<androidx.fragment.app.Fragment> childFragments = new ArrayList<>();
        if (parentFragment == null || !parentFragment.isVisible() || parentFragment.getView() == null)
            return childFragments;

        FragmentManager childFragmentManager = parentFragment.getChildFragmentManager();
        if (childFragmentManager == null) return new ArrayList<>();

        List<androidx.fragment.app.Fragment> fragments = childFragmentManager.getFragments();
        for (androidx.fragment.app.Fragment childFragment : fragments) {
            childFragments.add(childFragment);
            List<androidx.fragment.app.Fragment> nestedChildFragments = getChildFragments(childFragment);
            childFragments.addAll(nestedChildFragments);
        }

        return childFragments;
    }

    public static List<androidx.fragment.app.Fragment> getAllFragments() {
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

    /**
     * Walks the bounds from last to first and decides by the first one that intersects: false if
     * it belongs to fragmentName, true if it belongs to another fragment, false if none intersect.
     */
    public static boolean isOverlapOwnedBy(View view, String fragmentName, List<Pair<String, RectF>> overlappingBounds) {
        DebugLog.log();
        if (view == null || fragmentName == null || overlappingBounds == null) {
            DebugLog.log();
            return false;
        }
        RectF viewRect = Dimensions.getScreenRect(view);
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

    /**
     * Draws an outline style: text and border take the background color over a transparent fill,
     * with a 1-unit border.
     */
    public static void applyStyle(Context context, WebViewConfig config, StyleSpec style, TextView textView, String templateId, Boolean shadow) {
        StyleSpec bgStyle = style.copy();
        bgStyle.textColor = style.backgroundColor;
        bgStyle.backgroundColor = "#00000000";
        bgStyle.borderColor = style.backgroundColor;
        bgStyle.borderWidth = 1;
        StyleApplier.apply(context, config, bgStyle, textView, templateId, shadow);
    }

    public static void animateStyle(Context context, WebViewConfig config, StyleSpec style, TextView textView, String templateId) {
        applyStyle(context, config, style, textView, templateId, false);

        // After the outline, the fill fades from transparent to the background color while the
        // text goes from that color to the real text color, over 600 ms at once.
        final int phaseTwoBgColor = Color.parseColor(style.backgroundColor);
        final int textColor = Color.parseColor(style.textColor);

        GradientDrawable backgroundDrawable;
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

    /**
     * -1 stays -1, a positive value becomes pixels, and 0, negative values or NaN become -2. For
     * example, 10 dp at density 2 gives 20.
     */
    public static int toLimitValue(double value) {
        if (value == -1) return -1;
        else if (value == 0) return -2;
        else if (value > 0) return (int) Dimensions.dpToPx((float) value);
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

    /**
     * Adds a dash every four characters: length 8 gives "PL-XXXX-XXXX".
     */
    public static String generateRandomId(int length) {
        StringBuilder builder = new StringBuilder();
        String CHARACTERS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
        Random random = new Random();
        builder.append("PL-");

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
}
