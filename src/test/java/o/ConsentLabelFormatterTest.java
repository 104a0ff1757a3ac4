/*
 * Checks the consent button label for each card flow and consent type. The amount is shown in
 * rupees and drops its decimals when it is a whole number.
 */
package o;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.alralin.commons.cards.CardConsentFlowEnum;
import com.alralin.commons.cards.ConsentType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ConsentLabelFormatterTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void eachCardFlowGetsItsLabelWithTheAmountWrittenShortWhenWhole() {
        // Adding a card without paying ignores the amount, so 10 does not appear in the label.
        assertEquals("Save card", ConsentLabelFormatter.getConsentLabel(context, CardConsentFlowEnum.ADD_CARD,
                ConsentType.IMPLICIT, 10));
        // Implicit consent on add-and-pay joins the save and pay parts, and 50.0 is printed as 50.
        assertEquals("Save card and pay ₹50", ConsentLabelFormatter.getConsentLabel(context,
                CardConsentFlowEnum.ADD_CARD_AND_PAY, ConsentType.IMPLICIT, 50.0));
        // Explicit consent on add-and-pay leaves only the pay part, and 50.5 keeps its fraction.
        assertEquals("Pay ₹50.5", ConsentLabelFormatter.getConsentLabel(context,
                CardConsentFlowEnum.ADD_CARD_AND_PAY, ConsentType.EXPLICIT, 50.5));
        // A saved card gets only the pay label, with 20 shown as ₹20.
        assertEquals("Pay ₹20", ConsentLabelFormatter.getConsentLabel(context, CardConsentFlowEnum.SAVED_CARD,
                ConsentType.IMPLICIT, 20));
    }
}
