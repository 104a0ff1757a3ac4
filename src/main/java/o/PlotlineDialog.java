/*
 * Shows a Campaign's view in a transparent dialog. create stores the campaign and listener, gets
 * the content from ViewFactory and passes it to attachView. attachView styles the container from
 * the campaign's appearance and adds the view. If the content holds a WebView, its screen bounds
 * are recorded in a posted task, and dispatchTouchEvent then sends touches inside them straight to
 * that WebView. The campaign must be set before attachView, which dismisses the dialog when none
 * is present.
 */
package o;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

public class PlotlineDialog extends Dialog {
    public Campaign plotline;
    public PlotlineListeners.PlotlineListener listener;
    public WebView webView;
    /**
     * Screen-coordinate rectangle of webView; null until updateWebViewBounds has run.
     */
    public RectF webViewBounds;

    public PlotlineDialog(Context context) {
        super(context, R.style.plotline_dialog_transparent);

        View inflatedView = LayoutInflater.from(context).inflate(R.layout.plotline_dialog_layout, null);
        setContentView(inflatedView);

        // Cancelling is handled by DialogCancelListener, which is given this dialog.
        setOnCancelListener(new DialogCancelListener(this));
    }

    private void notifyListener() {
        if (listener != null) {
            // Reports the campaign id with the fixed flag values false and true; nothing is sent
            // when no listener is set.
            listener.onEvent(plotline.id, null, null, null, null, false, true);
        }
    }

    public void attachView(View view) {
        LinearLayout llDialogLayout = findViewById(R.id.ll_dialog_layout);

        if (plotline != null) {
            // Set background color
            if (ColorUtils.isValidColor(plotline.style.appearance.backgroundColor)) {
                llDialogLayout.setBackgroundColor(Color.parseColor(plotline.style.appearance.backgroundColor));
            }

            // Apply corner radius if specified
            if (plotline.style.appearance.cornerRadius.intValue() != 0) {
                float cornerRadius = ViewUtils.dpToPx((float) plotline.style.appearance.cornerRadius.intValue());
                // RoundRectShape takes eight values, an x and a y radius for each of the four
                // corners, here all equal.
                float[] cornerRadii = {
                    cornerRadius, cornerRadius,
                    cornerRadius, cornerRadius,
                    cornerRadius, cornerRadius,
                    cornerRadius, cornerRadius
                };

                ShapeDrawable backgroundDrawable = new ShapeDrawable(
                    new RoundRectShape(cornerRadii, null, null)
                );
                // The rounded background is applied only when the color string is valid, as
                // above.
                if (ColorUtils.isValidColor(plotline.style.appearance.backgroundColor)) {
                    backgroundDrawable.getPaint().setColor(Color.parseColor(plotline.style.appearance.backgroundColor));
                    llDialogLayout.setBackground(backgroundDrawable);
                }
            }

            // Add the view
            llDialogLayout.addView(view);

            // Find and store WebView reference
            webView = findWebView(view);
            if (webView != null) {
                // Location and size are read in a posted task, so they are taken later on the
                // view's queue rather than during this call.
                webView.post(() -> updateWebViewBounds());
            }

        } else {
            dismissSafely();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        try {
            // Check if we have a webView and if touch is within its bounds
            if (webView != null && webViewBounds.contains(ev.getRawX(), ev.getRawY())) {
                // Raw coordinates are compared because the bounds are stored in screen
                // coordinates; a copy is shifted into the WebView's own coordinates.
                MotionEvent localEvent = MotionEvent.obtain(ev);
                // The shift sets the copy's position to raw minus the bounds origin; e.g. rawX
                // 500, left 100, getX 480 gives offset -80 and a local x of 400.
                localEvent.offsetLocation(ev.getRawX() - webViewBounds.left - ev.getX(),
                        ev.getRawY() - webViewBounds.top - ev.getY());
                boolean handled = webView.dispatchTouchEvent(localEvent);
                // The copy made by obtain must be recycled; the original event is left untouched.
                localEvent.recycle();
                return handled;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return super.dispatchTouchEvent(ev);
    }

    public void setPlotline(Campaign plotline) {
        this.plotline = plotline;
    }

    public void setListener(PlotlineListeners.PlotlineListener listener) {
        this.listener = listener;
    }

    // Factory method to create dialogs
    public static PlotlineDialog create(Activity activity, Campaign plotline,
            PlotlineListeners.PlotlineListener listener) {
        // create does not show the dialog; the caller must do that.
        PlotlineDialog dialog = new PlotlineDialog(activity);
        dialog.setPlotline(plotline);
        dialog.setListener(listener);

        View view = ViewFactory.createView(activity, plotline, listener);
        if (view != null) {
            dialog.attachView(view);
            return dialog;
        } else {
            // When ViewFactory yields no view, null is returned and the dialog built here is
            // dropped unshown.
            return null;
        }
    }

    // Find WebView in view hierarchy
    public static WebView findWebView(View view) {
        // Depth-first in child order, with the view itself checked first, so the first WebView met
        // is returned, or null if there is none.
        if (view instanceof WebView) {
            return (WebView) view;
        }

        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                WebView webView = findWebView(group.getChildAt(i));
                if (webView != null) {
                    return webView;
                }
            }
        }

        return null;
    }

    // Dismisses the dialog, ignoring any failure
    public void dismissSafely() {
        try {
            // Any exception from dismiss is printed and swallowed so that callers carry on.
            dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Update the bounds of the webView for touch handling
    private void updateWebViewBounds() {
        try {
            int[] location = new int[2];
            webView.getLocationOnScreen(location);
            // Bounds are taken once; later moves or resizes of the WebView do not update them.
            webViewBounds = new RectF(location[0], location[1],
                    location[0] + webView.getWidth(),
                    location[1] + webView.getHeight());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Static access to the private listener callback
    public static void notifyListenerOf(PlotlineDialog dialog) {
        // Lets code outside the class trigger the private notifyListener.
        dialog.notifyListener();
    }
}
