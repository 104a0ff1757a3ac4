/*
 * A row of one-character boxes for entering a code; its length comes from the first OtpLayout
 * styled attribute. Only the constructors that take attributes call init, so a layout built with
 * just a Context has no boxes. init sizes the array and inflates the boxes, tagging each with its
 * index. This layout is the TextWatcher for every box: after any edit it moves focus to the first
 * empty box, and once every box has text it passes the joined code to the listener. A key listener
 * per box handles delete by clearing the current box or stepping back to the previous one.
 */
package com.app.dream11.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.app.dream11Pro.R;

import common.StringChecks;

public class OtpLayout extends LinearLayout implements TextWatcher {
    private EditText[] editTexts = null;
    protected int otpLength = 0;
    private OtpListener otpListener;

    public interface OtpListener {
        void onOtpEntered(String str);
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    public OtpLayout(Context context) {
        super(context);
    }

    public OtpLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init(context, attributeSet);
    }

    public OtpLayout(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        init(context, attributeSet);
    }

    protected void init(Context context, AttributeSet attributeSet) {
        // The TypedArray is recycled in the finally block even if reading or inflating throws.
        TypedArray obtainStyledAttributes = obtainAttributes(attributeSet, R.styleable.OtpLayout, context);
        try {
            // Reads attribute index 0 with default 0, so a missing length yields no boxes.
            int integer = readLength(obtainStyledAttributes, 0);
            this.otpLength = integer;
            // The array must exist before addOtpFields, which writes each box into it by index.
            this.editTexts = new EditText[integer];
            LayoutInflater inflater = getInflater();
            addOtpFields(this.otpLength, inflater);
        } finally {
            obtainStyledAttributes.recycle();
        }
    }

    public TypedArray obtainAttributes(AttributeSet attributeSet, int[] iArr, Context context) {
        return context.obtainStyledAttributes(attributeSet, iArr, 0, 0);
    }

    public int readLength(TypedArray typedArray, int i) {
        return typedArray.getInteger(i, 0);
    }

    protected void addOtpFields(int i, LayoutInflater layoutInflater) {
        for (int i2 = 0; i2 < i; i2++) {
            this.editTexts[i2] = createEditText(i2, layoutInflater);
            // et_box may sit inside the inflated layout's root, and addView throws for a view that
            // already has a parent, so it is detached first.
            if (this.editTexts[i2].getParent() != null) {
                ((ViewGroup) this.editTexts[i2].getParent()).removeView(this.editTexts[i2]);
            }
            addView(this.editTexts[i2]);
        }
    }

    protected EditText createEditText(int i, LayoutInflater layoutInflater) {
        View inflate = layoutInflater.inflate((int) R.layout.edittext_box, (ViewGroup) null, false);
        EditText editText = (EditText) inflate.findViewById(R.id.et_box);
        // The index tag is how the key listener finds which box fired and its neighbour.
        editText.setTag(Integer.valueOf(i));
        editText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                // Action 0 is key down; for other actions every key except code 4 (back) is
                // consumed, and back passes through.
                if (keyEvent.getAction() != 0) {
                    return keyEvent.getKeyCode() != 4;
                }
                // Code 67 is delete; e.g. boxes "1","2","" with focus on the third: that box is
                // empty and its index 2 is above 0, so box 1 is cleared and focused.
                if (keyEvent.getKeyCode() == 67) {
                    // Otherwise (first box, or the box still has text) the focused box itself is
                    // cleared.
                    if (((Integer) view.getTag()).intValue() <= 0 || ((EditText) view).getText().length() != 0) {
                        if (((Integer) view.getTag()).intValue() >= 0) {
                            OtpLayout.this.editTexts[((Integer) view.getTag()).intValue()].setText("");
                        }
                    } else {
                        OtpLayout.this.editTexts[((Integer) view.getTag()).intValue() - 1].setText("");
                        OtpLayout.this.editTexts[((Integer) view.getTag()).intValue() - 1].requestFocus();
                    }
                }
                // Key-down events return false so the EditText still does its own handling after
                // this.
                return false;
            }
        });
        // All boxes share this one watcher, so afterTextChanged rescans the whole row on every
        // edit.
        editText.addTextChangedListener(this);
        return editText;
    }

    protected LayoutInflater getInflater() {
        return LayoutInflater.from(getContext());
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Scans boxes in order; e.g. length 4 with "1","2","","" focuses index 2 and returns
        // before any notify.
        for (int i = 0; i < this.otpLength; i++) {
            if (this.editTexts[i].getText().length() == 0) {
                if (!this.editTexts[i].hasFocus()) {
                    this.editTexts[i].requestFocus();
                }
                return;
            } else if (i == this.otpLength - 1) {
                notifyListener(getOtp());
            }
        }
    }

    private String getOtp() {
        StringBuilder sb = new StringBuilder();
        int i = 0;
        while (true) {
            EditText[] editTextArr = this.editTexts;
            if (i >= editTextArr.length) {
                return sb.toString();
            }
            // Joins box contents in index order; the array length equals otpLength since init
            // sized it from that value.
            sb.append(editTextArr[i].getText().toString());
            i++;
        }
    }

    public void setOtpListener(OtpListener otpListener2) {
        this.otpListener = otpListener2;
    }

    private void notifyListener(String str) {
        OtpListener otpListener2 = this.otpListener;
        if (otpListener2 != null) {
            otpListener2.onOtpEntered(str);
        }
    }

    public void setOtpText(String str) {
        // A string of any other length is ignored, so boxes are never partly filled from here.
        if (!StringChecks.isNullOrEmpty(str) && str.length() == this.otpLength) {
            int i = 0;
            while (i < this.otpLength) {
                int i2 = i + 1;
                // Each setText triggers afterTextChanged, so focus moves ahead as boxes fill and
                // the listener fires after the last one, e.g. "1234" for length 4.
                this.editTexts[i].setText(str.substring(i, i2));
                i = i2;
            }
        }
    }

    /** Focuses the first box and opens the soft keyboard on it. */
    public void showKeyboard() {
        // Skips layouts with no boxes, where there is no first box to focus.
        if (this.editTexts != null && this.otpLength > 0) {
            this.editTexts[0].requestFocus();
            android.view.inputmethod.InputMethodManager imm = (android.view.inputmethod.InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.showSoftInput(this.editTexts[0], 0);
            }
        }
    }

    public void clearOtp() {
        int i = 0;
        while (i < this.otpLength) {
            // Each cleared box triggers afterTextChanged, which after the first clear moves focus
            // to box 0.
            this.editTexts[i].setText("");
            i++;
        }
    }
}
