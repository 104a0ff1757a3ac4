/*
 * Wraps a ProgressDialog so show and dismiss can be called from any thread: both post work to a
 * main-looper Handler, and only that work touches the dialog. The dialog is created only when a
 * non-null context is given, with a default message from a string resource. Exceptions thrown
 * while showing or dismissing on the main thread go to ExceptionLogger instead of propagating.
 */
package o;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class ProgressDialogHelper {
    private final Runnable dismissRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                // isShowing is checked again here because the dialog can change state between the
                // two posted runnables that dismiss uses.
                if (ProgressDialogHelper.this.progressDialog.isShowing()) {
                    ProgressDialogHelper.this.progressDialog.dismiss();
                }
            } catch (Exception e) {
                new ExceptionLogger(ProgressDialogHelper.this).log(e);
            }
        }
    };
    private final Handler handler;
    ProgressDialog progressDialog;
    private final Runnable showRunnable;

    public ProgressDialogHelper(Context context) {
        final ProgressDialogHelper helper = this;
        this.showRunnable = new Runnable() {
            @Override
            public void run() {
                try {
                    helper.progressDialog.show();
                } catch (Exception e) {
                    new ExceptionLogger(helper).log(e);
                }
            }
        };
        this.handler = new Handler(Looper.getMainLooper());
        if (context != null) {
            this.progressDialog = new ProgressDialog(context);
            this.progressDialog.setMessage(context.getString(2131887377));
        }
    }

    public void setMessage(String message) {
        this.progressDialog.setMessage(message);
    }

    public void show() {
        try {
            // post only queues the runnable, so show returns before the dialog appears, even when
            // called on the main thread.
            this.handler.post(this.showRunnable);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void dismiss() {
        try {
            // Dismissal takes two hops through the queue: this runnable checks isShowing and then
            // posts dismissRunnable, so a show posted earlier is handled before the dismiss.
            this.handler.post(new Runnable() {
                @Override
                public void run() {
                    if (ProgressDialogHelper.this.progressDialog.isShowing()) {
                        ProgressDialogHelper.this.handler.post(ProgressDialogHelper.this.dismissRunnable);
                    }
                }
            });
        } catch (Exception e) {
            ExceptionLogger.Companion companion = ExceptionLogger.Companion;
            ExceptionLogger.Companion.log(e);
        }
    }

    public void setCancelable(boolean cancelable) {
        // Does nothing when no dialog was created because the context was null.
        Dialog dialog = this.progressDialog;
        if (dialog != null) {
            dialog.setCancelable(cancelable);
        }
    }
}
