package so.plotline.insights.Network;

import java.util.Map;

import internal.ApiCall;
import internal.RequestPayload;
import internal.Endpoint;
import internal.RequestHeaders;
import internal.ParamMap;
import internal.TargetUrl;
import internal.NamedParam;
import internal.UploadRequest;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * Endpoint declarations for the SDK backend. Every call takes its query parameters as a map plus a
 * raw request body, and returns the unparsed response body so callers decode it themselves.
 */
public interface ApiService {
    /**
     * Unlike most calls, no JSON content type is declared here, so the body goes out with whatever
     * type the call layer uses by default.
     */
    @Endpoint(value = "/sdk/init")
    ApiCall<ResponseBody> init(@ParamMap Map<String, String> params,@RequestPayload String body);

    @Endpoint(value = "/sdk/page/register")
    @RequestHeaders(value ="Content-Type: application/json")
    ApiCall<ResponseBody> registerPage(@ParamMap Map<String, String> params,@RequestPayload String body);
    
    @Endpoint(value = "/sdk/attribute/register")
    @RequestHeaders(value ="Content-Type: application/json")
    ApiCall<ResponseBody> registerAttribute(@ParamMap Map<String, String> params,@RequestPayload String body);
   
    @Endpoint(value = "/sdk/event/register")
    @RequestHeaders(value ="Content-Type: application/json")
    ApiCall<ResponseBody> registerEvent(@ParamMap Map<String, String> params,@RequestPayload String body);

    @Endpoint(value = "/sdk/push/token/register")
    @RequestHeaders(value ="Content-Type: application/json")
    ApiCall<ResponseBody> registerPushToken(@ParamMap Map<String, String> params,@RequestPayload String body);

    @Endpoint(value = "/sdk/push/save-permission")
    @RequestHeaders(value ="Content-Type: application/json")
    ApiCall<ResponseBody> savePushPermission(@ParamMap Map<String, String> params, @RequestPayload String body);


    @Endpoint(value = "/sdk/campaign/trigger")
    @RequestHeaders(value ="Content-Type: application/json")
    ApiCall<ResponseBody> triggerCampaign(@ParamMap Map<String, String> params,@RequestPayload String body);

    @Endpoint(value = "/sdk/save-response")
    @RequestHeaders(value ="Content-Type: application/json")
    ApiCall<ResponseBody> saveResponse(@ParamMap Map<String, String> params,@RequestPayload String body);

    /**
     * The test user token travels as a separate named parameter alongside the usual map, so
     * callers must supply it in addition to the params.
     */
    @Endpoint(value = "/sdk/page/get-upload-url")
    @RequestHeaders(value ="Content-Type: application/json")
    ApiCall<ResponseBody> getUploadUrl(@ParamMap Map<String, String> params, @NamedParam(value = "test-user-token")String token,@RequestPayload String body);

    /**
     * Also sent without a declared JSON content type.
     */
    @Endpoint(value = "/sdk/page/remove-page-capture-user")
    ApiCall<ResponseBody> removePageCaptureUser(@ParamMap Map<String, String> params,@RequestPayload String body);

    /**
     * Takes a complete target URL instead of an SDK path, such as one returned by getUploadUrl,
     * and sends the file body as given.
     */
    @UploadRequest
    ApiCall<ResponseBody> uploadFile(@TargetUrl String url,@RequestPayload RequestBody file);

    @Endpoint(value = "/sdk/event/track")
    @RequestHeaders(value ="Content-Type: application/json")
    ApiCall<ResponseBody> trackEvent(@ParamMap Map<String, String> params,@RequestPayload String body);

    @Endpoint(value = "/sdk/push/save-action")
    @RequestHeaders(value ="Content-Type: application/json")
    ApiCall<ResponseBody> savePushAction(@ParamMap Map<String, String> params,@RequestPayload String body);

    @Endpoint(value = "/sdk/flow/save-action")
    @RequestHeaders(value ="Content-Type: application/json")
    ApiCall<ResponseBody> saveFlowAction(@ParamMap Map<String, String> params,@RequestPayload String body);

    @Endpoint(value = "/sdk/feature-flag/save-action")
    @RequestHeaders(value ="Content-Type: application/json")
    ApiCall<ResponseBody> saveFeatureFlagAction(@ParamMap Map<String, String> params,@RequestPayload String body);
}
