package o;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

/**
 * The SDK's debug button over the app: the current screen's name and a capture button that sends
 * the screen's layout to the dashboard. It sits at the screen's start edge, or at its end when
 * swapped; touches outside it reach the activity.
 */
public class DebugDialog extends Dialog {
    public static DebugDialog instance;
    public static boolean swapped;
    public final Activity activity;
    public final LinearLayout captureButtonContainer;

    public DebugDialog(Activity activity) {
        super(activity, R.style.plotline_pip_transparent);
        this.activity = activity;
        View view = LayoutInflater.from(activity).inflate(R.layout.plotline_debug_dialog, null);
        setContentView(view);
        setCancelable(false);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(0));
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
            getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        captureButtonContainer = view.findViewById(R.id.plotlinefloatingbutton_capture_button);
    }

    /** The activity's dialog: one at a time; a dialog of an earlier activity is dismissed. */
    public static DebugDialog getInstance(Activity activity) {
        if (instance != null && instance.activity != activity) {
            if (instance.isShowing()) {
                instance.dismiss();
            }
            instance = null;
        }
        if (instance == null) {
            instance = new DebugDialog(activity);
        }
        return instance;
    }

    public static boolean isSwapped() {
        return swapped;
    }

    public void applySwapped() {
        place(Gravity.END);
    }

    public void applyDefault() {
        place(Gravity.START);
    }

    private void place(int side) {
        if (getWindow() == null) return;
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = side | Gravity.CENTER_VERTICAL;
        getWindow().setAttributes(params);
    }
}
