/*
 * Shows a dialog built from a data-binding layout with a title, a message, one button and an
 * optional icon. Pressing the button calls the listener's onConfirm when the clicked view has the
 * expected id, then closes the dialog.
 */
package o;

import androidx.appcompat.app.AppCompatDialog;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;

public class MessageDialog extends AppCompatDialog implements OnClickListener {
    private final Listener listener;

    public interface Listener {
        void onConfirm();
    }

    public MessageDialog(Context context, Listener callback, CharSequence title, CharSequence message, CharSequence buttonTitle, Integer iconId) {
        super(context, 2131951922);
        Intrinsics.checkNotNullParameter(context, "context");
        this.listener = callback;
        // If inflation yields null, the dialog gets no content and no click listener.
        MessageDialogBinding binding = (MessageDialogBinding) DataBindingUtil.inflate(LayoutInflater.from(context), 2131558509, null, false);
        if (binding != null) {
            setContentView(binding.getRoot());
            binding.title.setText(title);
            binding.message.setText(message);
            // Spannable text gets LinkMovementMethod so links inside it respond to taps.
            if (message instanceof Spannable) {
                binding.message.setMovementMethod(LinkMovementMethod.getInstance());
            }
            binding.button.setText(buttonTitle);
            ImageView imageView = binding.icon;
            // 8 is View.GONE and 0 is View.VISIBLE, so the icon stays hidden unless iconId is
            // given.
            int i = 8;
            if (iconId != null) {
                binding.icon.setImageResource(iconId.intValue());
                i = ((Number) Integer.valueOf(0)).intValue();
            }
            imageView.setVisibility(i);
            binding.button.setOnClickListener(this);
        }
    }

    /**
     * Dismisses in every case, also when the listener is null or the id differs; only the id check
     * decides whether onConfirm runs.
     */
    @Override
    public void onClick(View v) {
        Number id;
        Listener listener = this.listener;
        if (listener != null) {
            if (v != null) {
                id = Integer.valueOf(v.getId());
            } else {
                id = null;
            }
            if (id != null && id.intValue() == 2131363297) {
                listener.onConfirm();
            }
        }
        dismiss();
    }
}
