/*
 * Before each test the preference store gets an http scheme and the server's host, port and
 * /graphql path, BuildFlags.isPtFileLogsEnable is switched on, and GraphQLClientProvider's static
 * client field is set to null; after each test the flag gets its old value back. Each test queues
 * canned JSON answers in the order its calls use them, calls through the GraphQL repository, the
 * API service or the mobile-verify sheet, and reads what was sent with takeRequest in that same
 * order. The last test shows when ApiEndpoints ignores the stored address.
 */
package com.app.dream11.core.factory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.app.dream11.core.service.graphql.api.VerifyMobileValidateOTPMutation;
import com.app.dream11.model.DataHolderFactory;
import com.app.dream11.model.GetOtpRequest;
import com.app.dream11.model.IAppDataProvider;
import com.app.dream11.model.SendOtpRequest;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.app.dream11.dream11.ReactHomeActivity;
import com.app.dream11.dream11.ReactTransparentActivity;
import com.app.dream11.mobileverify.MobileVerifyBottomSheet;
import com.app.dream11.model.ErrorModel;
import com.app.dream11.model.FlowState;
import com.app.dream11.utils.FlowStates;

import io.reactivex.observers.TestObserver;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import o.ApiEndpoints;
import o.CallbackHandler;
import o.FlowNavigator;
import o.OtpVerificationBindingImpl;
import shared.BuildFlags;
import shared.PreferenceStore;

/**
 * After the app's start, the GraphQL repository and API service of ServiceFactory's graph send to
 * the local server that the device's settings name. The graph's GraphQL client is one per process
 * and keeps the address it was first made with: an earlier test of the suite may have made it, so
 * each test lets the next graph make it anew, and one server serves the whole class.
 */
@RunWith(RobolectricTestRunner.class)
public class ServiceFactoryNetworkTest {
    /**
     * Started once for the class; its recorded requests stay queued across tests, so each test
     * takes every request it caused, or the next test's takeRequest would return a leftover.
     */
    private static MockWebServer server;
    /**
     * The flag's value before the test, put back by restoreTheFlag because the setup and the last
     * test both change it.
     */
    private Boolean flag;
    private IAppDataProvider provider;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new MockWebServer();
        server.start();
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.shutdown();
    }

    @Before
    public void pointTheAppAtTheServer() {
        flag = BuildFlags.isPtFileLogsEnable;
        BuildFlags.isPtFileLogsEnable = true;
        provider = DataHolderFactory.getInstance().getProvider();
        PreferenceStore settings = provider.getDevice().getPreferences().get();
        settings.putString("graphql_scheme", "http");
        // The address is stored without its scheme, which lives in graphql_scheme: host, a colon,
        // the port, then /graphql.
        settings.putString("graphql_url", server.getHostName() + ":" + server.getPort() + "/graphql");
        try {
            // Reaches the static field by name; any reflective failure becomes an AssertionError,
            // so setup fails rather than running against a client made earlier.
            java.lang.reflect.Field client = o.GraphQLClientProvider.class.getDeclaredField("wave");
            client.setAccessible(true);
            client.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @After
    public void restoreTheFlag() {
        BuildFlags.isPtFileLogsEnable = flag;
    }

    /**
     * Builds a code check for one fixed number; only the code differs between calls.
     */
    private SendOtpRequest check(String otp) {
        SendOtpRequest check = new SendOtpRequest(provider.getDevice(), provider.getEventData());
        check.mobileNum = "9000000001";
        check.otp = otp;
        return check;
    }

    @Test
    public void theRepositorySendsTheCodeAndChecksItAtTheServer() throws Exception {
        // Answers are served in queue order: this one to the send call, the next to the check.
        server.enqueue(new MockResponse().setBody("{\"data\":{\"verifyMobileSendOTP\":"
                + "{\"__typename\":\"LoginVerifyMobileResponse\",\"successful\":\"true\"}}}"));
        server.enqueue(new MockResponse().setBody("{\"data\":{\"verifyMobileValidateOTP\":"
                + "{\"__typename\":\"MobileVerifyOTPResponse\",\"successful\":\"true\"}}}"));
        CallbackHandler repository = ServiceFactory.getInstance().graphQLRepository.get();
        GetOtpRequest send = new GetOtpRequest(provider.getDevice(), provider.getEventData());
        send.mobileNum = "9000000001";

        // blockingFirst waits for the first value; "true" is a string field here, as in the queued
        // JSON.
        assertEquals("true", repository.verifyMobileSendOtp(send).blockingFirst().getVerifyMobileSendOTP().getSuccessful());
        // The request line shows a POST to the stored /graphql path, and the body carries the
        // number as a GraphQL variable.
        RecordedRequest sent = server.takeRequest();
        assertEquals("POST /graphql HTTP/1.1", sent.getRequestLine());
        assertTrue(sent.getBody().readUtf8().contains("\"variables\":{\"mobileNumber\":\"9000000001\""));

        assertEquals("true", repository.verifyMobileValidateOtp(check("123456")).blockingFirst().getVerifyMobileValidateOTP().getSuccessful());
        assertTrue(server.takeRequest().getBody().readUtf8().contains("\"otp\":\"123456\""));
    }

    /**
     * No data, and one error with status 400 whose error object carries the code, title and text
     * the tests expect.
     */
    private static final String WRONG_CODE = "{\"data\":null,\"errors\":[{\"message\":\"Invalid OTP\","
            + "\"path\":[\"verifyMobileValidateOTP\"],\"status\":400,\"error\":{\"MsgCode\":\"MV401\","
            + "\"MsgTitle\":\"Wrong code\",\"MsgText\":\"The code is not right\"}}]}";

    @Test
    public void aWrongCodeReachesTheSubscriberAsAnError() throws Exception {
        // The server's error answer, with no data, reaches the subscriber as the ErrorModel of its error.
        server.enqueue(new MockResponse().setBody(WRONG_CODE));
        // test() subscribes at once; await then blocks until the stream ends.
        TestObserver<VerifyMobileValidateOTPMutation.Data> subscriber = ServiceFactory.getInstance()
                .graphQLRepository.get().verifyMobileValidateOtp(check("000000")).test();

        // The error arrives as an ErrorModel: MsgCode and MsgText from the error object, and the
        // http code from its status.
        subscriber.await().assertNoValues().assertError(error -> error instanceof ErrorModel
                && "MV401".equals(((ErrorModel) error).getError().getMsgCode())
                && "The code is not right".equals(((ErrorModel) error).getError().getMsgText())
                && ((ErrorModel) error).getError().getHttpCode() == 400);
        // Consumes the recorded request so it is not left for the next test.
        server.takeRequest();
    }

    /**
     * Depth-first search: true if this view is a TextView showing exactly this text, or if any
     * descendant is; contentEquals compares characters, so styled text matches too.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void aWrongCodeOnTheVerifySheetShowsTheServersMessage() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"data\":{\"verifyMobileSendOTP\":"
                + "{\"__typename\":\"LoginVerifyMobileResponse\",\"successful\":\"true\"}}}"));
        server.enqueue(new MockResponse().setBody(WRONG_CODE));
        // Navigating to the verify flow from the home activity starts another activity; its intent
        // is taken from the shadow and built as the sheet's host.
        ReactHomeActivity home = Robolectric.buildActivity(ReactHomeActivity.class).setup().get();
        FlowNavigator.INSTANCE.navigate(new FlowState(FlowStates.ACTION_VERIFY_MOBILE_NUMBER), home);
        ReactTransparentActivity host = Robolectric.buildActivity(ReactTransparentActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        // Running queued main-thread work lets the host add the sheet before it is looked up by
        // its tag.
        shadowOf(Looper.getMainLooper()).idle();
        MobileVerifyBottomSheet sheet = (MobileVerifyBottomSheet) host.getSupportFragmentManager().findFragmentByTag("mobile_verify");
        OtpVerificationBindingImpl binding = (OtpVerificationBindingImpl) sheet.getRootBinding();

        binding.mobileEditText.setText("+919876543210");
        binding.submitButton.performClick();
        // Polls up to 100 times, 50 ms apart, running main-thread work each time, until the timer
        // text is visible; the loop asserts nothing, so a timeout just moves on.
        for (int i = 0; i < 100 && binding.timerText.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Each box of the code gets a "0"; the sent code is later expected to be "000000".
        for (int i = 0; i < binding.otpLayout.getChildCount(); i++) {
            ((EditText) binding.otpLayout.getChildAt(i)).setText("0");
        }
        // The sheet's views live in its dialog's window, so the message is searched for from that
        // window's decor view.
        View window = sheet.getDialog().getWindow().getDecorView();
        // Same polling, up to about five seconds, until the server's MsgText appears.
        for (int i = 0; i < 100 && !shows(window, "The code is not right"); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(shows(window, "The code is not right"));
        // The first recorded request is the send call; the second is the check, carrying the zeros
        // typed into the boxes.
        server.takeRequest();
        assertTrue(server.takeRequest().getBody().readUtf8().contains("\"otp\":\"000000\""));
    }

    @Test
    public void theApiServiceReachesTheSameServer() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"data\":{\"isUserBannedFromChat\":"
                + "{\"__typename\":\"Response\",\"status\":true,\"muteEndDate\":null}}}"));

        assertTrue(ServiceFactory.getInstance().getServiceProvider().getApiService().getChatApi()
                .isUserBannedFromChat(7).blockingFirst().isUserBannedFromChat().getStatus());
        // The operation name in the body shows the API service's request reached the same server.
        assertTrue(server.takeRequest().getBody().readUtf8().contains("\"operationName\":\"IsUserBannedFromChat\""));
    }

    @Test
    public void storedAddressesCountOnlyWithTheFlagOnAndASchemeStored() {
        // Without a stored scheme the default address is used, even though graphql_url still names
        // the server.
        provider.getDevice().getPreferences().get().remove("graphql_scheme");
        assertEquals("https://www.sportsapp.example/graphql", ApiEndpoints.getGraphqlUrl());

        provider.getDevice().getPreferences().get().putString("graphql_scheme", "http");
        // With the scheme back but the flag off, the default is used again; restoreTheFlag resets
        // the flag afterwards.
        BuildFlags.isPtFileLogsEnable = false;
        assertEquals("https://www.sportsapp.example/graphql", ApiEndpoints.getGraphqlUrl());
    }
}
