/*
 * Edit text that keeps a fixed prefix at the start of whatever the user types. The text watcher
 * records the text before each change with the prefix removed, and after the change it puts the
 * prefix back in front. The isUpdating flag stops the watcher's own setText calls from being
 * processed again. onFocusChanged restores the configured prefix when focus is gained, and clears
 * a field that holds nothing but the prefix when focus is lost.
 */
package com.app.dream11.core.ui;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import com.app.dream11.ui.CustomEditTextView;

import common.StringChecks;
import o.BlockRunner;
import o.PrefixFocusListener;
import kotlin.Unit;

public class PrefixEditTextView extends CustomEditTextView {
    /**
     * Value last passed to setPrefix. It is copied back into prefix on focus gain, because focus
     * loss can reset prefix to "".
     */
    private String configuredPrefix;
    private boolean isUpdating;
    private String prefix;
    /**
     * Text seen just before the latest edit, with every occurrence of prefix removed. It is used
     * to rebuild the field when an edit breaks the prefix.
     */
    private String removedText;

    public PrefixEditTextView(Context context) {
        super(context);
        String str = "";
        this.prefix = str;
        this.configuredPrefix = str;
        this.removedText = str;
        this.isUpdating = false;
        // Until setPrefix is called, the prefix is whatever trimmed text the view starts with, and
        // configuredPrefix stays "".
        this.prefix = getText().toString().trim();
        initTextWatcher();
    }

    public PrefixEditTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        String str = "";
        this.prefix = str;
        this.configuredPrefix = str;
        this.removedText = str;
        this.isUpdating = false;
        this.prefix = getText().toString().trim();
        initTextWatcher();
    }

    public PrefixEditTextView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        String str = "";
        this.prefix = str;
        this.configuredPrefix = str;
        this.removedText = str;
        this.isUpdating = false;
        this.prefix = getText().toString().trim();
        initTextWatcher();
    }

    public void setPrefix(String str) {
        // str.trim() throws on null; the static overload below checks for null first.
        String trim = str.trim();
        this.configuredPrefix = trim;
        this.prefix = trim;
    }

    private void initTextWatcher() {
        addTextChangedListener(new TextWatcher() {
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            // Keeps the prefix at the start of the text; isUpdating guards against re-entry from setText.
            public void afterTextChanged(Editable editable) {
                if (!PrefixEditTextView.this.isUpdating) {
                    PrefixEditTextView.this.isUpdating = true;
                    try {
                        // An empty field is left alone, so clearing all text does not bring the
                        // prefix back.
                        if (editable != null && !StringChecks.isNullOrEmpty(editable.toString())) {
                            String obj = editable.toString();
                            int length = PrefixEditTextView.this.prefix.length();
                            // With prefix "+91", a backspace that leaves "+9" resets the text to
                            // "+91" and puts the cursor at 3.
                            if (obj.length() < length) {
                                String access$100 = PrefixEditTextView.this.prefix;
                                PrefixEditTextView.this.setText(access$100);
                                PrefixEditTextView.this.setSelection(access$100.length());
                            } else if (!obj.substring(0, length).equals(PrefixEditTextView.this.prefix)) {
                                if (obj.contains(PrefixEditTextView.this.prefix)) {
                                    // Text typed before the prefix is moved behind it. "5+91"
                                    // becomes "+91" + "5" = "+915". Every copy of the prefix is
                                    // removed before one copy is put back in front.
                                    String str = PrefixEditTextView.this.prefix + obj.replace(PrefixEditTextView.this.prefix, "");
                                    PrefixEditTextView.this.setText(str);
                                    PrefixEditTextView.this.setSelection(str.length());
                                } else {
                                    // The prefix itself was damaged. Deleting the '9' from
                                    // "+91234" leaves "+1234", which does not contain "+91", so
                                    // the text is rebuilt from removedText "234" as "+91234". This
                                    // undoes the edit.
                                    String str2 = PrefixEditTextView.this.prefix + PrefixEditTextView.this.removedText;
                                    PrefixEditTextView.this.setText(str2);
                                    BlockRunner.runBlock(() -> moveCursorToEnd(str2));
                                }
                            }
                        }
                    } finally {
                        PrefixEditTextView.this.isUpdating = false;
                    }
                }
            }

            public Unit moveCursorToEnd(String str) {
                PrefixEditTextView.this.setSelection(str.length());
                return null;
            }

            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                // Empty text leaves removedText holding its earlier value.
                if (charSequence != null && !StringChecks.isNullOrEmpty(charSequence.toString())) {
                    PrefixEditTextView.this.removedText = charSequence.toString().replace(PrefixEditTextView.this.prefix, "");
                }
            }
        });
        setOnFocusChangeListener(new PrefixFocusListener(this));
    }

    public void onFocusChanged(boolean z) {
        // On focus gain, an empty field is filled with the prefix, and the cursor is placed after
        // it only when the prefix is non-empty.
        if (z) {
            this.prefix = this.configuredPrefix;
            if (StringChecks.isNullOrEmpty(getText().toString())) {
                setText(this.prefix);
                if (!StringChecks.isNullOrEmpty(this.prefix)) {
                    setSelection(this.prefix.length());
                }
            }
        } else if (!StringChecks.isNullOrEmpty(getText().toString()) && getText().toString().equals(this.prefix)) {
            // prefix is cleared before setText(""). The resulting empty text is then skipped by
            // the watcher, so the prefix is not put back.
            String str = "";
            this.prefix = str;
            setText(str);
        }
    }

    /**
     * Null-tolerant wrapper: if either the view or the string is null, nothing happens.
     */
    public static void setPrefix(PrefixEditTextView prefixEditTextView, String str) {
        if (str != null && prefixEditTextView != null) {
            prefixEditTextView.setPrefix(str);
        }
    }
}
