/*
 * Validates two SMS messages against an expected sender, keyword and six-digit pattern. The
 * matching message succeeds and yields the six digits. The unrelated message fails with no OTP and
 * lists the sender, body and OTP checks in that order.
 */
package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import core.OtpHelper;
import core.OtpValidationResult;
import java.util.Arrays;
import org.junit.Test;

public class OtpWebHelperTest {
    @Test
    public void anSmsFromTheBankGivesItsOtpAndAnyOtherSmsNamesEveryFailedCheck() {
        OtpValidationResult ok = OtpHelper.INSTANCE.validateOtpMessage("VK-HDFCBK", "HDFC", "OTP", "\\d{6}", "Your OTP is 482913 for the payment");
        OtpValidationResult bad = OtpHelper.INSTANCE.validateOtpMessage("AD-SHOPS", "HDFC", "OTP", "\\d{6}", "Sale ends today");

        assertTrue(ok.isSuccess());
        assertEquals("482913", ok.getOtp());
        assertFalse(bad.isSuccess());
        assertNull(bad.getOtp());
        assertEquals(Arrays.asList("senderName", "smsBody", "otp"), bad.getFailureCauses());
    }
}
