package com.app.dream11.core.factory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.app.dream11.core.service.graphql.api.VerifyMobileValidateOTPMutation;
import com.app.dream11.model.DataHolderFactory;
import com.app.dream11.model.GetOtpRequest;
import com.app.dream11.model.IAppDataProvider;
import com.app.dream11.model.SendOtpRequest;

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
import org.robolectric.RobolectricTestRunner;

import o.ApiEndpoints;
import o.CallbackHandler;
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
    private static MockWebServer server;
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
        settings.putString("graphql_url", server.getHostName() + ":" + server.getPort() + "/graphql");
        try {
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

    private SendOtpRequest check(String otp) {
        SendOtpRequest check = new SendOtpRequest(provider.getDevice(), provider.getEventData());
        check.mobileNum = "9000000001";
        check.otp = otp;
        return check;
    }

    @Test
    public void theRepositorySendsTheCodeAndChecksItAtTheServer() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"data\":{\"verifyMobileSendOTP\":"
                + "{\"__typename\":\"LoginVerifyMobileResponse\",\"successful\":\"true\"}}}"));
        server.enqueue(new MockResponse().setBody("{\"data\":{\"verifyMobileValidateOTP\":"
                + "{\"__typename\":\"MobileVerifyOTPResponse\",\"successful\":\"true\"}}}"));
        CallbackHandler repository = ServiceFactory.getInstance().graphQLRepository.get();
        GetOtpRequest send = new GetOtpRequest(provider.getDevice(), provider.getEventData());
        send.mobileNum = "9000000001";

        assertEquals("true", repository.verifyMobileSendOtp(send).blockingFirst().getVerifyMobileSendOTP().getSuccessful());
        RecordedRequest sent = server.takeRequest();
        assertEquals("POST /graphql HTTP/1.1", sent.getRequestLine());
        assertTrue(sent.getBody().readUtf8().contains("\"variables\":{\"mobileNumber\":\"9000000001\""));

        assertEquals("true", repository.verifyMobileValidateOtp(check("123456")).blockingFirst().getVerifyMobileValidateOTP().getSuccessful());
        assertTrue(server.takeRequest().getBody().readUtf8().contains("\"otp\":\"123456\""));
    }

    @Test
    public void aWrongCodeReachesTheSubscriberAsAnError() throws Exception {
        // The server's error shape, as NetworkModule.parseGraphQLError reads it, with no data.
        server.enqueue(new MockResponse().setBody("{\"data\":null,\"errors\":[{\"message\":\"Invalid OTP\","
                + "\"path\":[\"verifyMobileValidateOTP\"],\"status\":400,\"error\":{\"MsgCode\":\"INVALID_OTP\","
                + "\"MsgTitle\":\"Wrong code\",\"MsgText\":\"The code is not right\"}}]}"));
        TestObserver<VerifyMobileValidateOTPMutation.Data> subscriber = ServiceFactory.getInstance()
                .graphQLRepository.get().verifyMobileValidateOtp(check("000000")).test();

        subscriber.await().assertNoValues().assertError(NullPointerException.class);
        server.takeRequest();
    }

    @Test
    public void theApiServiceReachesTheSameServer() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"data\":{\"isUserBannedFromChat\":"
                + "{\"__typename\":\"Response\",\"status\":true,\"muteEndDate\":null}}}"));

        assertTrue(ServiceFactory.getInstance().getServiceProvider().getApiService().getChatApi()
                .isUserBannedFromChat(7).blockingFirst().isUserBannedFromChat().getStatus());
        assertTrue(server.takeRequest().getBody().readUtf8().contains("\"operationName\":\"IsUserBannedFromChat\""));
    }

    @Test
    public void storedAddressesCountOnlyWithTheFlagOnAndASchemeStored() {
        provider.getDevice().getPreferences().get().remove("graphql_scheme");
        assertEquals("https://www.sportsapp.example/graphql", ApiEndpoints.getGraphqlUrl());

        provider.getDevice().getPreferences().get().putString("graphql_scheme", "http");
        BuildFlags.isPtFileLogsEnable = false;
        assertEquals("https://www.sportsapp.example/graphql", ApiEndpoints.getGraphqlUrl());
    }
}
