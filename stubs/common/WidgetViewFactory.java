// Stand-in for the in-app engagement SDK's widget renderer, which is not in this source: it builds
// no view, so ModalDialog.create discards the dialog unshown.
package common;

import android.app.Activity;
import android.view.View;

public class WidgetViewFactory {
    public static View createView(Activity activity, WidgetConfig model, WidgetContract.Callback callback) {
        return null;
    }
}
