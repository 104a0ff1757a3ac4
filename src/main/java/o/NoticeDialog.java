/*
 * Builds the dialog from values the constructor only stores; nothing is inflated until onCreate
 * runs. onCreate fills the title and message, chooses the illustration source and wires the two
 * labelled buttons through bindButton and the cross directly. The dialog learns what was tapped
 * only through the Listener, which it calls after dismiss().
 */
package o;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.dream11Pro.R;

/**
 * A dialog with an illustration, a title, a message and up to two buttons (and a cross when asked
 * for). Each button tells the listener and closes the dialog; a button without a label is not shown.
 */
public class NoticeDialog extends Dialog {

    /**
     * Each callback runs after dismiss() has been called, so the dialog is already closing when
     * the listener hears of the tap.
     */
    public interface Listener {
        void onPositiveButtonClicked();

        void onNegativeButtonClicked();

        void onCrossButtonClicked();
    }

    /**
     * A tap calls this without a null check, so it must be set whenever a button or the cross can
     * be shown.
     */
    private final Listener listener;
    private final String title;
    private final String message;
    private final String positiveText;
    private final String negativeText;
    private final String imageUrl;
    private final Integer imageRes;
    private final boolean showCrossButton;

    public NoticeDialog(Context context, Listener listener, String title, String message, String positiveText,
                        String negativeText, String imageUrl, Integer imageRes, boolean showCrossButton) {
        super(context);
        this.listener = listener;
        this.title = title;
        this.message = message;
        this.positiveText = positiveText;
        this.negativeText = negativeText;
        this.imageUrl = imageUrl;
        this.imageRes = imageRes;
        this.showCrossButton = showCrossButton;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A window feature must be requested before content is added, so this has to stay ahead of
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_notice);
        ((TextView) findViewById(R.id.notice_title)).setText(title);
        ((TextView) findViewById(R.id.notice_message)).setText(message);
        ImageView image = findViewById(R.id.notice_image);
        // The URL takes priority: with both imageUrl and imageRes set, only the URL is loaded.
        // With neither, the image view is removed from the layout.
        if (imageUrl != null) {
            ImageLoader.load(imageUrl, image);
        } else if (imageRes != null) {
            image.setImageResource(imageRes);
        } else {
            image.setVisibility(View.GONE);
        }
        bindButton(findViewById(R.id.notice_positive), positiveText, () -> listener.onPositiveButtonClicked());
        bindButton(findViewById(R.id.notice_negative), negativeText, () -> listener.onNegativeButtonClicked());
        View cross = findViewById(R.id.notice_cross);
        // The click listener below is attached even when hidden; GONE keeps it from being tapped.
        cross.setVisibility(showCrossButton ? View.VISIBLE : View.GONE);
        cross.setOnClickListener(v -> {
            dismiss();
            listener.onCrossButtonClicked();
        });
    }

    private void bindButton(Button button, String text, Runnable onClick) {
        // A blank label such as " " is not empty, so it still shows a button.
        if (text == null || text.isEmpty()) {
            button.setVisibility(View.GONE);
            return;
        }
        button.setText(text);
        button.setOnClickListener(v -> {
            dismiss();
            onClick.run();
        });
    }
}
