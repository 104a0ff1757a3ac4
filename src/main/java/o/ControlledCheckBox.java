package o;

import android.content.Context;

/**
 * Checkbox whose setChecked only reports the requested state to the listener; the state changes
 * only through setCheckedQuietly.
 */
public class ControlledCheckBox extends androidx.appcompat.widget.AppCompatCheckBox {
    private OnCheckedChangeListener checkedChangeListener = null;

    public ControlledCheckBox(Context context) {
        super(context);
    }

    // Reports the requested state to the listener without changing the checked state
    @Override
    public void setChecked(boolean checked) {
        if (null != checkedChangeListener) {
            checkedChangeListener.onCheckedChanged(this, checked);
        }
    }

    @Override
    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        super.setOnCheckedChangeListener(listener);
        // Kept here so the overridden setChecked can forward requests to the same listener.
        checkedChangeListener = listener;
    }

    /**
     * Calls the superclass directly so the state really changes. Returns early when nothing would
     * change.
     */
    public void setCheckedQuietly(boolean checked) {
        if(isChecked() == checked) { //set state same as currently checked state
            return;
        }
        super.setChecked(checked);
    }
}
