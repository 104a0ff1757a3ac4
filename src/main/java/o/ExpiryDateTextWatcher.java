/*
 * Keeps an EditText's expiry input in MM/YY form while the user types, and reports after each
 * change whether it names a month that has not yet passed. onTextChanged runs formatInput on new
 * text, writes the result back into the field and restores the cursor. isValidDate then parses the
 * field's text and stores month and year, and onDateChanged receives the validity flag with them.
 * previousText is shared state: it holds the last text written, so the nested onTextChanged fired
 * by setText sees equal text and skips reformatting.
 */
package o;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.util.Calendar;
import java.util.Collection;

public abstract class ExpiryDateTextWatcher implements TextWatcher {

    private final EditText editText;

    /**
     * Holds the last text this watcher wrote, or the field's text at construction; compared with
     * new input to spot the re-entrant call and to tell deletions from insertions in formatInput.
     */
    private String previousText;
    private boolean valid;
    /**
     * Hold the values from the latest parse that got that far; they are passed to onDateChanged
     * whether or not the date is valid.
     */
    private int month;
    private int year;

    protected abstract void onDateChanged(boolean valid, int month, int year);

    public ExpiryDateTextWatcher(EditText editText) {
        Intrinsics.checkNotNullParameter(editText, "editText");
        this.editText = editText;
        this.previousText = editText.getText().toString();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        Intrinsics.checkNotNullParameter(s, "source");

        if (!Intrinsics.areEqual((Object) s.toString(), (Object) this.previousText)) {
            String newExpiryDate = this.formatInput(s.toString());
            this.previousText = newExpiryDate;
            // Captured before setText replaces the content.
            int selectionPos = this.editText.getSelectionStart();
            this.editText.setText((CharSequence) newExpiryDate);
            // A cursor at or past the end of the typed text moves to the end of the reformatted
            // text, so typing 5 yields 05/ with the cursor after the slash.
            if (selectionPos >= s.length()) {
                this.editText.setSelection(this.previousText.length());
            } else {
                // setSelection throws when the position lies beyond the new, shorter text; the
                // exception is printed and the cursor is left where setText put it.
                try {
                    // jump over the inserted separator
                    if (selectionPos == 2) {
                        this.editText.setSelection(3);
                    } else {
                        this.editText.setSelection(selectionPos);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // Validity is checked on the field's current, reformatted text, so only a
        // five-character input like "07/27" can be valid.
        this.valid = false;
        String current = this.editText.getText().toString();
        if (current.length() == 5 && this.isValidDate(current)) {
            this.valid = true;
        }

        this.editText.getText();
        this.onDateChanged(this.isValid(), this.month, this.year);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    /**
     * Reformats by length and by comparison with previousText: 5 becomes 05/, 07 becomes 07/, 13
     * becomes 1, 00 becomes 0, and 0725 becomes 07/25; other text, including empty input and input
     * whose parse throws, is returned unchanged.
     */
    public final String formatInput(String source) {
        Intrinsics.checkNotNullParameter(source, "source");
        try {
            if (this.previousText.length() > source.length()) {
                // when the separator is deleted, the digit before it goes too
                if (StringsKt.endsWith(this.previousText, "/", false)) {
                    // With previousText 07/ and the slash deleted, source 07 becomes 0.
                    String trimmed = source.substring(0, source.length() - 1);
                    Intrinsics.checkNotNullExpressionValue(trimmed, "this as java.lang.String…ing(startIndex, endIndex)");
                    return trimmed;
                }
            } else if (source.length() == 1) {
                if (Integer.parseInt(source) > 1) {
                    return '0' + source + '/';
                }
            } else if (source.length() != 2) {
                if (!StringsKt.contains((CharSequence) source, (CharSequence) "/", false) && source.length() > 2) {
                    StringBuilder builder = new StringBuilder();
                    String monthPart = source.substring(0, 2);
                    Intrinsics.checkNotNullExpressionValue(monthPart, "this as java.lang.String…ing(startIndex, endIndex)");
                    builder = builder.append(monthPart).append('/');
                    String yearPart = source.substring(2);
                    Intrinsics.checkNotNullExpressionValue(yearPart, "this as java.lang.String).substring(startIndex)");
                    return builder.append(yearPart).toString();
                }
            } else if (StringsKt.startsWith(source, "0", false)) {
                if (StringsKt.endsWith(source, "0", false)) {
                    return "0";
                }

                return new StringBuilder().append(source).append('/').toString();
            } else if (StringsKt.startsWith(source, "1", false)) {
                String secondDigit = source.substring(1);
                Intrinsics.checkNotNullExpressionValue(secondDigit, "this as java.lang.String).substring(startIndex)");
                if (Integer.parseInt(secondDigit) > 2) {
                    return "1";
                }

                return new StringBuilder().append(source).append('/').toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return source;
    }

    public final boolean isValid() {
        return this.valid;
    }

    /**
     * Needs five characters and a two-character month part of at most 12, with a year and month
     * not before the current ones; the year is compared using only the digits after the first two.
     */
    private final boolean isValidDate(String input) {
        try {
            if (input.length() != 5) {
                return false;
            }

            Calendar calendar = Calendar.getInstance();
            // zero-based, so the current month itself still counts as valid
            int currentMonth = calendar.get(2);
            String year = String.valueOf(calendar.get(1)).substring(2);
            Intrinsics.checkNotNullExpressionValue(year, "this as java.lang.String).substring(startIndex)");
            int currentYear = Integer.parseInt(year);
            String[] expiryMonthYear = (String[]) ((Collection) StringsKt.split((CharSequence) input, new String[]{"/"}, false, 0)).toArray(new String[0]);
            if (expiryMonthYear[0].length() != 2) {
                return false;
            }

            // Stored before the range and date checks, so onDateChanged can receive a month such
            // as 13 together with valid false.
            this.month = Integer.parseInt(expiryMonthYear[0]);
            int expiryYear = Integer.parseInt(expiryMonthYear[1]);
            this.year = expiryYear;
            int expiryMonth = this.month;
            if (expiryMonth > 12) {
                return false;
            }

            if (currentYear < expiryYear || currentYear == expiryYear && currentMonth < expiryMonth) {
                return true;
            }
        } catch (Exception e) {
        }

        // Reached for past dates and for any parse failure, such as a missing year part, that the
        // empty catch swallows.
        return false;
    }
}
