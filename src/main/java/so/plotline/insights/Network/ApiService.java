/*
 * Declares the Retrofit endpoints the SDK calls. Each method only builds a Call<ResponseBody>, and
 * nothing is sent until the caller executes or enqueues it. Most endpoints POST a String body plus
 * a per-call map of headers to a fixed path. The String is encoded by whichever converter the
 * Retrofit instance was built with. Most of these POSTs also declare a JSON Content-Type, while
 * uploadFile PUTs raw bytes to a URL the caller supplies.
 */
package so.plotline.insights.Network;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Headers;
import retrofit2.http.HeaderMap;
import retrofit2.http.Url;
import retrofit2.http.Header;
import retrofit2.http.PUT;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public interface ApiService {
    /**
     * Unlike most POSTs here, init and removePageCaptureUser declare no Content-Type header, so
     * any content type must come from the header map or the converter.
     */
    @POST(value = "/sdk/init")
    Call<ResponseBody> init(@HeaderMap Map<String, String> params,@Body String body);

    @POST(value = "/sdk/page/register")
    @Headers(value ="Content-Type: application/json")
    Call<ResponseBody> registerPage(@HeaderMap Map<String, String> params,@Body String body);
    
    @POST(value = "/sdk/attribute/register")
    @Headers(value ="Content-Type: application/json")
    Call<ResponseBody> registerAttribute(@HeaderMap Map<String, String> params,@Body String body);
   
    @POST(value = "/sdk/event/register")
    @Headers(value ="Content-Type: application/json")
    Call<ResponseBody> registerEvent(@HeaderMap Map<String, String> params,@Body String body);

    @POST(value = "/sdk/push/token/register")
    @Headers(value ="Content-Type: application/json")
    Call<ResponseBody> registerPushToken(@HeaderMap Map<String, String> params,@Body String body);

    @POST(value = "/sdk/push/save-permission")
    @Headers(value ="Content-Type: application/json")
    Call<ResponseBody> savePushPermission(@HeaderMap Map<String, String> params, @Body String body);


    @POST(value = "/sdk/campaign/trigger")
    @Headers(value ="Content-Type: application/json")
    Call<ResponseBody> triggerCampaign(@HeaderMap Map<String, String> params,@Body String body);

    @POST(value = "/sdk/save-response")
    @Headers(value ="Content-Type: application/json")
    Call<ResponseBody> saveResponse(@HeaderMap Map<String, String> params,@Body String body);

    /**
     * Adds a "test-user-token" header from its own parameter, on top of the entries in the header
     * map.
     */
    @POST(value = "/sdk/page/get-upload-url")
    @Headers(value ="Content-Type: application/json")
    Call<ResponseBody> getUploadUrl(@HeaderMap Map<String, String> params, @Header(value = "test-user-token")String token,@Body String body);

    @POST(value = "/sdk/page/remove-page-capture-user")
    Call<ResponseBody> removePageCaptureUser(@HeaderMap Map<String, String> params,@Body String body);

    @PUT
    Call<ResponseBody> uploadFile(@Url String url,@Body RequestBody file);

    @POST(value = "/sdk/event/track")
    @Headers(value ="Content-Type: application/json")
    Call<ResponseBody> trackEvent(@HeaderMap Map<String, String> params,@Body String body);

    @POST(value = "/sdk/push/save-action")
    @Headers(value ="Content-Type: application/json")
    Call<ResponseBody> savePushAction(@HeaderMap Map<String, String> params,@Body String body);

    @POST(value = "/sdk/flow/save-action")
    @Headers(value ="Content-Type: application/json")
    Call<ResponseBody> saveFlowAction(@HeaderMap Map<String, String> params,@Body String body);

    @POST(value = "/sdk/feature-flag/save-action")
    @Headers(value ="Content-Type: application/json")
    Call<ResponseBody> saveFeatureFlagAction(@HeaderMap Map<String, String> params,@Body String body);
}
