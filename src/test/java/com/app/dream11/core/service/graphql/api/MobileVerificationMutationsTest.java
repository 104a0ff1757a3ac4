/*
 * Marshals the variables of three mobile-verification and sign-out mutations to check that
 * optional inputs appear only when they are defined. The nested AppInfoRequest is written as an
 * object inside the outer variables.
 */
package com.app.dream11.core.service.graphql.api;

import static org.junit.Assert.assertEquals;

import com.apollographql.apollo.api.Input;
import com.app.dream11.core.service.graphql.api.type.AppInfoRequest;
import org.junit.Test;

/** The verification and sign-out mutations send the app's details only when they are given. */
public class MobileVerificationMutationsTest {

    @Test
    public void appInfoIsSentOnlyWhenGiven() throws Exception {
        // The one-argument input marshals to a single-key object under appInfo.
        AppInfoRequest fromLogin = new AppInfoRequest(Input.fromNullable(true));
        assertEquals("{\"mobileNumber\":\"98\",\"otp\":\"1234\",\"appInfo\":{\"fromLogin\":true}}",
                new VerifyMobileValidateOTPMutation("98", "1234", Input.fromNullable(fromLogin)).variables().marshal());
        // With both optional inputs absent, only the mobile number is written.
        assertEquals("{\"mobileNumber\":\"98\"}",
                new VerifyMobileSendOTPMutation("98", Input.absent(), Input.absent()).variables().marshal());
        // With its sole input absent, the variables still marshal, as an empty JSON object.
        assertEquals("{}", new LogoutFromAllDevicesMutation(Input.absent()).variables().marshal());
    }
}
