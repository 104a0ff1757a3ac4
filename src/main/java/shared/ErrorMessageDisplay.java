package shared;

import android.view.View;

import com.app.dream11.model.ErrorModel;

import o.Messages;

/** Shows an error's text over a screen's view (a snackbar while the view is on screen). */
public final class ErrorMessageDisplay {
    private static final ErrorMessageDisplay INSTANCE = new ErrorMessageDisplay();

    public static ErrorMessageDisplay getInstance() {
        return INSTANCE;
    }

    public void show(View view, ErrorModel error) {
        if (view == null || error == null) {
            return;
        }
        ErrorModel.Error body = error.getError();
        String text = body != null && body.getMsgText() != null ? body.getMsgText() : error.getMessage();
        Messages.show(view.getContext(), view, body != null && body.getMsgTitle() != null ? body.getMsgTitle() : "", text, false);
    }
}
