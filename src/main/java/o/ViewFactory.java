package o;

import android.view.View;

import com.facebook.react.uimanager.UIManagerModule;

/**
 * Gives a list cell the native views that its bindings name: each binding carries the React tag
 * of a view that the script has already rendered, which the UI manager resolves.
 */
public class ViewFactory {
    private final UIManagerModule uiManager;

    public ViewFactory(UIManagerModule uiManager) {
        this.uiManager = uiManager;
    }

    /** The view rendered under the tag; the UI manager throws when none is (viewName says which). */
    public View createView(int tag, String viewName) {
        return uiManager.resolveView(tag);
    }
}
