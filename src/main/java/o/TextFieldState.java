/*
 * Snapshot of an EditText's text, size, input type, hint, line limits and break strategy, taken
 * once in the constructor. restore writes those values back onto any EditText.
 */
package o;

import android.os.Build;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.util.TypedValue;
import android.widget.EditText;

public final class TextFieldState {
  private final SpannableStringBuilder savedText;
  private final float textSize;
  private final int inputType;
  private final CharSequence hint;
  private final int minLines;
  private final int maxLines;
  private final int breakStrategy;

  public TextFieldState(EditText editText) {
    // The text is copied with its spans into a new builder, so later edits to the field do not
    // change the snapshot.
    this.savedText = new SpannableStringBuilder(editText.getText());
    // getTextSize returns pixels, which is why restore sets the size in COMPLEX_UNIT_PX rather
    // than the default scaled unit.
    textSize = editText.getTextSize();
    inputType = editText.getInputType();
    hint = editText.getHint();
    minLines = editText.getMinLines();
    maxLines = editText.getMaxLines();
    // Break strategy exists only from API 23 (M). Below that a simple strategy is stored, and
    // restore skips it under the same check.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      breakStrategy = editText.getBreakStrategy();
    } else {
      breakStrategy = Layout.BREAK_STRATEGY_SIMPLE;
    }
  }

  public void restore(EditText view) {
    view.setText(savedText);
    view.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
    view.setMinLines(minLines);
    view.setMaxLines(maxLines);
    view.setInputType(inputType);
    view.setHint(hint);
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      view.setBreakStrategy(breakStrategy);
    }
  }
}
