/*
 * Checks two things. TextSpanStyler.applyStyle adds one span per decoration over the whole string
 * and none for a null style. UpdateButtonTapped's properties map holds its event name plus the
 * four values it was built from.
 */
package o;

import static org.junit.Assert.assertEquals;

import android.text.SpannableString;
import android.text.style.StrikethroughSpan;
import android.text.style.UnderlineSpan;

import com.fentavio.storyly.config.styling.TextDecoration;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StyledTextAndEventsTest {
    private static int spans(SpannableString text, Class<?> type) {
        return text.getSpans(0, text.length(), type).length;
    }

    @Test
    public void aDecorationSpansTheWholeTextAndNoFormatLeavesItPlain() {
        SpannableString both = TextSpanStyler.applyStyle("Sale", new TextStyle(TextDecoration.UNDERLINE_AND_STRIKE_THROUGH));
        assertEquals(1, spans(both, UnderlineSpan.class));
        assertEquals(1, spans(both, StrikethroughSpan.class));
        // The span ends at 4, the length of Sale, so it covers the whole word.
        assertEquals(4, both.getSpanEnd(both.getSpans(0, 4, UnderlineSpan.class)[0]));

        SpannableString struck = TextSpanStyler.applyStyle("Sale", new TextStyle(TextDecoration.STRIKE_THROUGH));
        assertEquals(0, spans(struck, UnderlineSpan.class));
        // A null style adds no span.
        assertEquals(0, spans(TextSpanStyler.applyStyle("Sale", null), StrikethroughSpan.class));
    }

    @Test
    public void theUpdateButtonEventSendsItsFourProperties() {
        Map<String, Object> expected = new HashMap<>();
        // The event name is included with the four property values, so the map has five entries.
        expected.put("eventName", "UpdateButtonTapped");
        expected.put("activeState", "prompt");
        expected.put("position", "bottom");
        expected.put("source", "home");
        expected.put("updateType", "flexible");

        assertEquals(expected, new UpdateButtonTapped(new ActiveStateProperty("prompt"), new PositionProperty("bottom"),
                new SourceProperty("home"), new UpdateTypeProperty("flexible")).getProperties());
    }
}
