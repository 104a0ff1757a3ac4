/*
 * Checks that payLaterVerifyInputFragment puts the mobile number and due date into the fragment's
 * arguments under mobile_number and due_date. It also checks that a null mobile number throws a
 * NullPointerException whose message names mobileNumber.
 */
package internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PaymentFragmentFactoryTest {
    @Test
    public void theOtpScreenCarriesItsArgumentsAndARequiredOneMissingIsNamed() {
        Bundle arguments = PaymentFragmentFactory.payLaterVerifyInputFragment("request", "sum-1", "Lazypay", "9000000000", "ref-1", "05 Jan 2027").getArguments();
        assertEquals("9000000000", arguments.getString("mobile_number"));
        assertEquals("05 Jan 2027", arguments.getString("due_date"));

        try {
            PaymentFragmentFactory.payLaterVerifyInputFragment("request", "sum-1", "Lazypay", null, "ref-1", "05 Jan 2027");
            // Reached only if no exception was thrown.
            fail();
        } catch (NullPointerException e) {
            assertTrue(e.getMessage().contains("mobileNumber"));
        }
    }
}
