package o;

import android.content.Context;
import android.util.AttributeSet;

import com.app.dream11.ui.CustomTextView;

/**
 * The sender's name in a chat message row; its binding only holds it.
 */
public class CodeNameView extends CustomTextView {
    public CodeNameView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
