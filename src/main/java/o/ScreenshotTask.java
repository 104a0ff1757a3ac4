/*
 * Captures the current screen for page registration. collectElements walks the view tree and
 * builds a JSON list of identified, visible views with their window bounds. A task built with a
 * screenshot bitmap and that list runs capture on a background thread: it crops the bitmap to the
 * root view size, writes it as a PNG and uploads it. Once the upload response gives a key, the
 * page is registered with the elements, size, screen id and orientation. showResult then calls the
 * callback and shows the outcome as a toast.
 */
package o;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.os.AsyncTask;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.Toast;

import androidx.navigation.fragment.NavHostFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import so.plotline.insights.PlotlineWidget;

public class ScreenshotTask extends AsyncTask {

    public Activity activity;
    public JSONArray elements;
    public Callback callback;
    public Bitmap bitmap;
    public String filePath;
    public int height;
    public int width;
    public String screenId;
    public String orientation = "PORTRAIT";

    public ScreenshotTask(Activity activity, Callback callback, Bitmap screenshot, JSONArray element) {
        this.activity = activity;
        this.callback = callback;
        this.elements = element;
        // Fixed name in the app's files directory, so each capture overwrites the previous image.
        filePath = activity.getFilesDir() + "/lumcsbtjdersaxql.png";
        // Size, screen id and orientation are read at construction on the calling thread, so they
        // describe the screen when the task was created.
        height = ViewUtils.getRootViewHeight(activity, 0);
        width = ViewUtils.getRootViewWidth(activity, 0);
        screenId = SdkState.getInstance().getCurrentScreen();
        // Any orientation other than landscape, including undefined, is reported as PORTRAIT.
        if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            orientation = "LANDSCAPE";
        }
        bitmap = screenshot;
    }

    //Method to capture screenshot on background
    @Override
    public Object doInBackground(Object[] objects) {
        return capture();
    }

    //Method to be called after screenshot capture is done on callback
    @Override
    public void onPostExecute(Object o) {
        showResult((String) o);
    }

    //Method to capture screenshot and save it to local storage, and upload it to server
    public String capture() {

        String result = "Screenshot Capture Failed";

        // Validate bitmap
        if (bitmap == null) return result;

        //  Get bitmap of the crop dimensions from the screenshot
        if (bitmap.getHeight() >= height && bitmap.getWidth() >= width) {
            // Keeps the top-left width-by-height region, and only when the bitmap covers the root
            // view in both dimensions; a smaller bitmap is saved uncropped. Example: a 1080x2400
            // bitmap with a 1080x2200 root view becomes 1080x2200.
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height);
        }

        //  Save screenshot to local storage
        File imageFile = new File(filePath);
        // FileOutputStream truncates an existing file. Any write failure returns the save-failure
        // text and skips the upload.
        try (FileOutputStream fos = new FileOutputStream(imageFile)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 85, fos);
            fos.flush();
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
            return "Screenshot Save Failed";
        }

        //  Upload screenshot to server
        PlotlineApi.uploadImage(
                screenId,
                filePath,
                new ResponseHandler() {
                    @Override
                    public void handleResponse(JSONObject response) {
                        try {
                            // A response without a "key" string throws JSONException, which is
                            // printed, and registerPage is skipped.
                            String screenshotId = response.getString("key");
                            PlotlineApi.registerPage(
                                    screenshotId,
                                    screenId,
                                    height,
                                    width,
                                    elements,
                                    orientation);
                        } catch (JSONException jsonException) {
                            jsonException.printStackTrace();
                        }
                    }
                });

        // This text does not depend on the upload outcome; it only means the file was written and
        // the upload call was made.
        result = "Screenshot Capture Successful";
        return result;

    }

    //Method to show the screenshot capture result in toast
    public void showResult(String result) {
        // callback.onDone runs before the toast, so a failing toast cannot stop it.
        super.onPostExecute(result);
        callback.onDone();
        try {
            Toast toast = Toast.makeText(activity, result, Toast.LENGTH_SHORT);
            toast.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void collectElements(Activity activity, JsonArrayCallback listener) {
        // The walk starts at the activity's content view, or at the tracked fragment's view when
        // one exists. In the fragment case, topOffset from FragmentTracker is added to every y
        // value.
        ViewGroup group = (ViewGroup) activity.findViewById(android.R.id.content);
        androidx.fragment.app.Fragment fragment = FragmentTracker.getCurrentFragment();
        int topOffset = 0;
        if (fragment != null) {
            group = (ViewGroup) fragment.getView();
            topOffset = FragmentTracker.getTopOffset(activity);
        }

        JSONArray elements = new JSONArray();
        List<Pair<String, RectF>> excludedRegions = new ArrayList<>();

        // Collect the regions whose views are left out
        if (SdkCore.shouldDetectOverlappingFragments()) {
            // Excluded regions are gathered once per walk and checked per view further down.
            excludedRegions.addAll(ViewUtils.getVisibleFragmentBounds());
        }

        // Each direct child of the root is flattened by collectViews, so nested groups and leaves
        // are all examined; the root itself is not.
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            ArrayList<View> views = collectViews(child);
            for (int x = 0; x < views.size(); x++) {

                View currentView = views.get(x);
                String stringValue = ViewUtils.getViewIdentifier(currentView);
                // Views without an identifier from ViewUtils are never reported.
                if (stringValue == null) {
                    continue;
                }

                int[] location = new int[2];
                currentView.getLocationInWindow(location);

                // A failure anywhere in this block skips only the current view; the walk goes on
                // with the next one.
                try {
                    JSONObject details = new JSONObject();

                    // Skip the floating button
                    if (stringValue.contains("plotlinefloatingbutton")) continue;

                    String fragmentId = "";

                    // Only the NATIVE framework gets a fragment name. A tracked fragment's class
                    // name is used directly; with no tracked fragment, every fragment is searched.
                    // Other frameworks keep an empty id.
                    if (!SdkState.getInstance().getFramework().equals("NATIVE") || fragment != null) {

                        if (SdkState.getInstance().getFramework().equals("NATIVE") && fragment != null) {
                            fragmentId = fragment.getClass().getSimpleName();
                        }

                    } else {
                        // Find the visible fragment whose view holds this element
                        try {
                            for (androidx.fragment.app.Fragment childFragment : ViewUtils.getAllFragments()) {
                                // If the fragment is of type NavHostFragment, consider the primary navigation
                                // fragment as the current fragment
                                if (childFragment instanceof NavHostFragment) {
                                    // getPrimaryNavigationFragment can return null, which the
                                    // check below covers.
                                    childFragment = ((NavHostFragment) childFragment).getChildFragmentManager().getPrimaryNavigationFragment();
                                }

                                // A fragment matches only when the tag lookup inside its view
                                // returns this very view object. When several fragments match, the
                                // last one in the list wins.
                                if (childFragment != null && childFragment.isVisible() && childFragment.getView() != null &&
                                        ViewUtils.findViewByTag(activity, childFragment.getView(), stringValue) != null &&
                                        ViewUtils.findViewByTag(activity, childFragment.getView(), stringValue) == currentView) {
                                    fragmentId = childFragment.getClass().getSimpleName();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    details.put("clientElementId", stringValue);
                    details.put("clientFragmentId", fragmentId);

                    // Check if the view is a widget
                    if (currentView instanceof PlotlineWidget) {
                        details.put("isWidget", true);
                    } else {
                        details.put("isWidget", false);
                    }

                    JSONObject bounds = new JSONObject();
                    bounds.put("x", location[0]);
                    // Positions come from getLocationInWindow, shifted by the offset when the walk
                    // starts at a fragment view.
                    bounds.put("y", location[1] + topOffset);
                    bounds.put("width", currentView.getWidth());
                    bounds.put("height", currentView.getHeight());

                    details.put("position", bounds);

                    // Zero-sized views and views not visible to the user are left out, even though
                    // their details were already built.
                    if (currentView.getHeight() != 0 && currentView.getWidth() != 0) {
                        AccessibilityNodeInfo accessibilityNodeInfo = AccessibilityNodeInfo.obtain();
                        currentView.onInitializeAccessibilityNodeInfo(accessibilityNodeInfo);
                        if (accessibilityNodeInfo.isVisibleToUser()) {
                            accessibilityNodeInfo.recycle();

                            // Skip views that fall in an excluded region
                            if (SdkCore.shouldDetectOverlappingFragments()) {
                                DebugLog.log();
                                // The view is dropped when ViewUtils.isOverlapOwnedBy reports it
                                // against the excluded regions for this fragment id.
                                if (ViewUtils.isOverlapOwnedBy(currentView, fragmentId, excludedRegions)) {
                                    continue;
                                }
                            }

                            elements.put(details);
                        }
                    }

                } catch (Exception ex) {
                    // Views that cannot be described are skipped
                }
            }
        }

        // With a linked JS bridge, the elements are requested from JsBridge; otherwise listener
        // receives the array built above.
        if (JsBridge.isLinked()) {
            JsBridge.requestAllElements(new JsBridge.JsCallback() {

            });
        } else {
            listener.onResult(elements);
        }

    }

    /**
     * Returns a leaf as a one-item list; for a group, the group itself is added once, before its
     * children's views.
     */
    public static ArrayList<View> collectViews(View view) {
        if (!(view instanceof ViewGroup)) {
            ArrayList<View> views = new ArrayList<>();
            views.add(view);
            return views;
        } else {
            // Example: a group A holding a group D with leaf E, followed by leaf B, yields [A, D,
            // E, B].
            ArrayList<View> elements = new ArrayList<>();
            ViewGroup group = (ViewGroup) view;
            elements.add(view); // Adding the ViewGroup itself
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                List<View> collectedViews = new ArrayList<>();
                collectedViews.addAll(collectViews(child));
                elements.addAll(collectedViews);
            }
            return elements;
        }
    }

    /**
     * Lets the caller learn that the task has finished; it is called before the toast is shown.
     */
    public interface Callback {
        void onDone();
    }
}
