package shared;

import android.content.Context;

import o.ProgressDialogHelper;

/** A screen's blocking progress dialog (a contest join from the chat); hide takes it off. */
public class ProgressLoader extends ProgressDialogHelper {
    public ProgressLoader(Context context) {
        super(context);
    }

    public void hide() {
        dismiss();
    }
}
