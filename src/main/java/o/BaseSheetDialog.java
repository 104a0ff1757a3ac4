package o;

import android.content.Context;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/** The stories SDK's bottom sheet, shown in the theme it is given. */
public class BaseSheetDialog extends BottomSheetDialog {
    public BaseSheetDialog(Context context, int theme) {
        super(context, theme);
    }
}
