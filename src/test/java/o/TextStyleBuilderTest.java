/*
 * Applies a text element's styling to a TextStyleBuilder and checks which builder fields each part
 * of the element sets. With two items, the title text, colour, opacity and bold span come from the
 * first item, and the shadow colour and icon size come from the second. With a single item, the
 * title given to create is kept, no text colour is set, and the element's background colour turns
 * up as the stroke colour.
 */
package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.Spanned;
import android.text.style.StyleSpan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TextStyleBuilderTest {
    @Test
    public void aTwoPartElementStylesTitleAndTextWhileAnyOtherSetsOnlyTheElementColours() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // TextElement.of builds an element with two items, title first and text second, whose
        // styles the test then edits in place before applying them.
        TextElement element = TextElement.of("Join now", "Contests close soon");
        TextItem title = element.type.items.get(0);
        title.fontStyle = "BOLD";
        title.style.colorHex = "#80FFFFFF";
        TextItem text = element.type.items.get(1);
        text.style.colorHex = "#FF0000";
        text.style.textSize = 14;
        element.type.style.textColorHex = "#222222";

        TextStyleBuilder style = TextStyleBuilder.create(new Rect(1, 2, 3, 4), "", "").applyElement(element, activity).build();

        assertEquals("Join now", style.title.toString());
        assertEquals(Color.parseColor("#80FFFFFF"), (int) style.getTextColor(activity));
        // The title colour's alpha byte 0x80 is 128, so opacity comes out as 128/255, about 0.502.
        assertEquals(128 / 255f, style.opacity, 0.001f);
        // textSize is 20 and does not take the text item's size of 14, which goes to iconSize
        // instead.
        assertEquals(20f, style.textSize, 0f);
        // One StyleSpan covers the eight characters of the title, coming from its BOLD font style.
        assertEquals(1, ((Spanned) style.title).getSpans(0, 8, StyleSpan.class).length);
        // The text item's colour, #FF0000, becomes the shadow colour.
        assertEquals(Color.RED, (int) style.getShadowColor(activity));
        assertEquals(0.54f, style.backgroundAlpha, 0f);
        assertEquals(14f, style.iconSize, 0f);
        // The element's textColorHex ends up as the background colour, and with no stroke colour
        // set the stroke getter returns null.
        assertEquals(Color.parseColor("#222222"), (int) style.getBackgroundColor(activity));
        assertNull(style.getStrokeColor(activity));

        TextElement single = TextElement.of("Only", "x");
        // Dropping the second item turns this into a single-item element.
        single.type.items.remove(1);
        single.type.style.backgroundColorHex = "#00FF00";
        // This case reads the builder returned by applyElement directly, without calling build.
        TextStyleBuilder plain = TextStyleBuilder.create(null, "Kept", "").applyElement(single, activity);
        assertEquals("Kept", plain.title.toString());
        assertNull(plain.getTextColor(activity));
        // The element's backgroundColorHex becomes the stroke colour, and the null padding rect
        // given to create reads back as an empty Rect.
        assertEquals(Color.GREEN, (int) plain.getStrokeColor(activity));
        assertEquals(new Rect(0, 0, 0, 0), plain.getPadding());
    }
}
