/*
 * Abstract base for a TextInputLayout end icon: the constructor captures the layout, its context,
 * the icon view and the mode, and subclasses must implement setUp.
 */
package o;

import android.content.Context;

import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;

public abstract class EndIconHandler {

    TextInputLayout textInputLayout; //输入框
    Context context; // 输入框的context
    CheckableImageButton endIconView; // 输入框的小图标
    final int endIconMode;

    EndIconHandler(TextInputLayout textInputLayout, int endIconMode) {
        this.textInputLayout = textInputLayout;
        this.context = textInputLayout.getContext();
        this.endIconView = textInputLayout.values();
        this.endIconMode = endIconMode;
    }

    /**
     * The base defaults below treat every mode as valid and the icon as not visible, and they
     * ignore checked state.
     */
    public abstract void setUp();

    public void setEndIconChecked(boolean isChecked) {
        // Empty
    }

    public boolean isIconValid(int iconMode) {
        return true;
    }

    public boolean isEndIconVisible() {
        return false;
    }
}
