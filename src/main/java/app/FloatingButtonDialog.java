/*
 * Shows a floating, draggable dialog holding an inflated capture-button layout with an underlined
 * cancel link. show() replaces any earlier instance kept in a static field, dismissing it first if
 * it is still showing. Window coordinates live in static fields shared by every instance, so a
 * newly built dialog can be put back where the last one was dragged by calling restorePosition.
 * Touches on the inflated view go to onTouch, which moves the window or turns a short tap into a
 * click. Cancel ends the capture session, clears the enabled flag, stops the controller and
 * dismisses.
 */
package app;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public class FloatingButtonDialog extends Dialog implements View.OnTouchListener {
    /**
     * Set from the constructor's context, which is cast to Activity, so passing any other Context
     * type throws ClassCastException.
     */
    public static Activity activity;
    public static FloatingButtonDialog instance;
    /**
     * Static and overwritten by each setupView, so every instance uses the height recorded by the
     * most recently built one.
     */
    public static int popupHeight;
    public int screenHeight;
    /**
     * Last stored window offset, updated on every drag step and read by restorePosition.
     */
    public static float windowX;
    public static float windowY;
    /**
     * Raw screen coordinates of the previous touch event, used to compute each drag delta.
     */
    public static float lastX;
    public static float lastY;
    /**
     * Raw coordinates of the press, compared on release to decide whether the gesture was a click.
     */
    public float startX;
    public float startY;
    public FrameLayout rootLayout;
    public LinearLayout captureButtonContainer;
    
    public FloatingButtonDialog(Context context) {
        super(context, R.style.plotline_pip_transparent);
        this.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        this.getWindow().setFlags(8, 8);
        // Stored statically, so the activity of the most recently constructed dialog replaces any
        // earlier one.
        activity = (Activity)context;
        this.init();
    }
    
    public static FloatingButtonDialog show(Context context) {
        // The old instance is dismissed before the new one is built, so two dialogs never show at
        // once through this method.
        Dialog floatingButtonDialog = FloatingButtonDialog.instance;
        if (floatingButtonDialog != null) {
            if (floatingButtonDialog.isShowing()) {
                FloatingButtonDialog.instance.dismiss();
            }
            FloatingButtonDialog.instance = null;
        }
        return FloatingButtonDialog.instance = new FloatingButtonDialog(context);
    }
    
    /**
     * Checks only the static reference; the cancel handler dismisses without clearing it, so this
     * can still return true after the dialog is gone.
     */
    public static boolean exists() {
        return FloatingButtonDialog.instance != null;
    }
    
    public final void init() {
        this.setupView();
    }
    
    public void resetPosition() {
        FloatingButtonDialog.windowX = 0.0f;
        // Example: screenHeight 2000 and popupHeight 200 give (2000 - 200) / 2 - 250 = 650, so the
        // window sits at x 0, y 650.
        FloatingButtonDialog.windowY = (this.screenHeight - FloatingButtonDialog.popupHeight) / 2.0f - 250.0f;
        this.moveTo((int)FloatingButtonDialog.windowX, (int)FloatingButtonDialog.windowY);
    }
    
    public final void setupView() {
        this.screenHeight = ScreenMetrics.getScreenHeight(FloatingButtonDialog.activity, 0);
        ScreenMetrics.getScreenWidth(FloatingButtonDialog.activity, 0);
        final LayoutInflater inflater = LayoutInflater.from(this.getContext());
        // The back key cannot close the dialog; it closes through the cancel link or when show()
        // replaces it.
        this.setCancelable(false);
        final View buttonView = inflater.inflate(R.layout.plotline_floating_button_layout, null);
        final WindowManager.LayoutParams attributes = this.getWindow().getAttributes();
        attributes.width = -2;
        attributes.height = -2;
        this.getWindow().setAttributes(attributes);
        (this.rootLayout = new FrameLayout(this.getContext())).setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        final WindowManager.LayoutParams attributes2 = this.getWindow().getAttributes();
        attributes2.gravity = 0;
        this.getWindow().setAttributes(attributes2);
        this.getWindow().setLayout(buttonView.getWidth(), buttonView.getHeight());
        // The listener is on the inflated view, not on rootLayout, so drags are seen only when
        // they start on the button layout.
        buttonView.setOnTouchListener((View.OnTouchListener)this);
        this.rootLayout.addView(buttonView);
        FloatingButtonDialog.popupHeight = this.rootLayout.getHeight();
        this.rootLayout.getWidth();
        this.setContentView(this.rootLayout);
        // Centres the window vertically with integer division; screenHeight 2001 and popupHeight
        // 201 give 1000 - 100 = 900.
        this.moveTo(0, this.screenHeight / 2 - FloatingButtonDialog.popupHeight / 2);
        this.captureButtonContainer = (LinearLayout)buttonView.findViewById(R.id.plotlinefloatingbutton_capture_button);
        final TextView textView = (TextView)buttonView.findViewById(R.id.plotlinefloatingbutton_cancel_button);
        textView.setPaintFlags(textView.getPaintFlags() | 0x8);
        // Tears down the capture state in this order and only then dismisses the window.
        textView.setOnClickListener((View.OnClickListener)new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                CaptureSession.cancel();
                CaptureEnabled.getInstance().setValue(false);
                CaptureController.getInstance().stop();
                FloatingButtonDialog.this.dismiss();
            }
        });
    }
    
    @Override
    public <T extends View> T findViewById(final int n) {
        // Searches rootLayout, which setupView assigns during construction, so lookups reach views
        // of the inflated button layout.
        return (T)this.rootLayout.findViewById(n);
    }
    
    // Dragging moves the window; a release close to the press point counts as a click.
    @Override
    public boolean onTouch(View view, final MotionEvent motionEvent) {
        final int action = motionEvent.getAction();
        final boolean handled = true;
        // On press, the same raw point seeds both the drag reference and the click start point.
        if (action == 0) {
            FloatingButtonDialog.lastX = motionEvent.getRawX();
            FloatingButtonDialog.lastY = motionEvent.getRawY();
            this.startX = FloatingButtonDialog.lastX;
            this.startY = FloatingButtonDialog.lastY;
        }
        else if (motionEvent.getAction() == 2) {
            final int currentX = (int)motionEvent.getRawX();
            final int currentY = (int)motionEvent.getRawY();
            final int dx = (int)(currentX - FloatingButtonDialog.lastX);
            final int dy = (int)(currentY - FloatingButtonDialog.lastY);
            // A zero delta skips setAttributes, so events that do not move the pointer cause no
            // window update.
            if (Math.abs(dx) > 0 || Math.abs(dy) > 0) {
                final WindowManager.LayoutParams attributes = this.getWindow().getAttributes();
                attributes.x += dx;
                attributes.y += dy;
                this.getWindow().setAttributes(attributes);
                // The reference point advances each step, so deltas add up to the total movement
                // instead of being measured from the press.
                FloatingButtonDialog.lastX = (int)motionEvent.getRawX();
                FloatingButtonDialog.lastY = (int)motionEvent.getRawY();
                // These store the already updated position, so the stored position matches the
                // window.
                FloatingButtonDialog.windowX = (float)attributes.x;
                FloatingButtonDialog.windowY = (float)attributes.y;
            }
        }
        else {
            // Actions other than down, move and up go to the Dialog's default touch handling.
            if (motionEvent.getAction() != 1) {
                return super.onTouchEvent(motionEvent);
            }
            final float rawX = motionEvent.getRawX();
            final float rawY = motionEvent.getRawY();
            // Both axes must stay within 10 px; a press at (100, 100) released at (105, 108)
            // clicks rootLayout, while a release at (100, 112) only ends the drag.
            if (Math.abs(rawX - this.startX) < 10.0f && Math.abs(rawY - this.startY) < 10.0f) {
                return this.rootLayout.performClick();
            }
        }
        // Down, move and up events that reach here are reported as consumed.
        return handled;
    }
    
    public void restorePosition() {
        // Uses the shared static position, so a new dialog returns to wherever the previous one
        // was last dragged.
        this.moveTo((int)FloatingButtonDialog.windowX, (int)FloatingButtonDialog.windowY);
    }
    
    public void moveTo(final int x, final int y) {
        // Writes the offsets straight into the window attributes; windowX and windowY are left
        // unchanged here.
        final WindowManager.LayoutParams attributes = this.getWindow().getAttributes();
        attributes.x = x;
        attributes.y = y;
        this.getWindow().setAttributes(attributes);
    }
}
