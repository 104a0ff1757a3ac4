package common;

import android.view.View;

/**
 * Shows a popup over its anchor's window, placed by the popup's gravity, and dismisses it.
 */
public class PopupPresenter {
    public static void show(Popup popup, View anchor) {
        if (popup != null && anchor.getWindowToken() != null) {
            popup.showAtLocation(anchor, popup.getGravity(), 0, 0);
        }
    }

    public static void dismiss(Popup popup, View anchor) {
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
        }
    }
}
