/*
 * Checks that setHyperLinkedText turns one run of the sentence, given by start and end indices,
 * into exactly one clickable span. The span draws in the given colour, and tapping it reaches the
 * listener set with setOnHyperLinkedTextViewClickListener.
 */
package com.alralin.ui.commons;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HyperLinkTextViewTest {
    @Test
    public void theLinkedRunIsColouredAndReportsItsTap() {
        HyperLinkTextView view = new HyperLinkTextView(RuntimeEnvironment.getApplication());
        // A one-element array lets the lambda count taps, because a Java lambda can only capture
        // effectively final locals.
        int[] taps = {0};
        view.setOnHyperLinkedTextViewClickListener(() -> taps[0]++);

        // The start is inclusive and the end exclusive: indices 13 to 15 of the sentence hold
        // "T&C".
        view.setHyperLinkedText("I accept the T&C of the lender", 13, 16, Color.BLACK);

        Spanned text = (Spanned) view.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(1, links.length);
        assertEquals("T&C", text.subSequence(text.getSpanStart(links[0]), text.getSpanEnd(links[0])).toString());
        // updateDrawState writes the span's colour into a fresh paint, so the colour can be
        // checked without drawing.
        TextPaint paint = new TextPaint();
        links[0].updateDrawState(paint);
        assertEquals(Color.BLACK, paint.getColor());
        links[0].onClick(view);
        assertEquals(1, taps[0]);
    }
}
