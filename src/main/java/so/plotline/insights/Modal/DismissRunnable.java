/*
 * Reports the thank-you step as done: when run, it passes "thankyou", the stored id and true to
 * the callback, with null as the last argument.
 */
package so.plotline.insights.Modal;

import o.DialogResultCallback;

public class DismissRunnable implements Runnable {
    public final DialogResultCallback dialog;
    public final Integer number;

    public DismissRunnable(DialogResultCallback dialog, Integer storyId) {
        this.dialog = dialog;
        this.number = storyId;
    }

    @Override
    public void run() {
        dialog.onResult("thankyou", number, true, null);
    }
}
