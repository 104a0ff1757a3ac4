/*
 * Static entry points for the SDK's HTTP calls. The request methods build a JSON body, attach the
 * common headers from buildHeaders and enqueue an asynchronous Retrofit call on either the primary
 * or the secondary client. Several callbacks ignore the result, while the init, trigger,
 * flow-action and batched-event calls parse the reply and pass it to a ResponseHandler, the flow
 * manager or a RequestCallback. Several methods also mirror the action as a local analytics event
 * through ViewUtils.sendEvent. triggerCampaigns works in two stages: AttributeFetchTask gathers
 * attribute values first, and its callback then calls sendTriggerRequest.
 */
package o;

import kotlinx.coroutines.flow.Flow;
import android.content.Context;
import android.util.Pair;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import so.plotline.insights.Network.ApiService;

import app.FlowTrigger;
import app.ScreenMetrics;
import app.SdkPreferences;
import app.Trigger;

public class PlotlineApi {

  /**
   * Collects the headers sent with the requests here. The context is only a fallback: when the
   * in-memory API key or app version is empty and a context is given, the value is read from
   * SdkPreferences. With a null context, which is what every caller except the two push methods
   * passes, an empty value is sent as it is. ref-id is left out when it is empty, and timezone is
   * left out if reading the default zone throws.
   */
  public static Map<String, String> buildHeaders(Context context) {
    Map<String, String> headers = new HashMap<>();
    SdkCore plotline = SdkCore.getInstance();

    // api key
    String apiKey = plotline.getApiKey();
    if (apiKey.isEmpty() && context != null) {
      apiKey = SdkPreferences.readString(context, "apiKey", "");
    }
    headers.put("api-key", apiKey);

    // refId
    String refId = plotline.getUserManager().getRefId();
    if (!refId.isEmpty()) {
      headers.put("ref-id", refId);
    }

    // device id
    headers.put("device-id", plotline.getUserManager().getDeviceId());
    // timezone
    try {
      TimeZone tz = TimeZone.getDefault();
      headers.put("timezone", tz.getID());
    } catch (Exception e) {
      // timezone header won't be set
    }
    headers.put("locale", SdkCore.getInstance().getLocale());
    // SDK
    headers.put("sdk", plotline.getSdkInfo().getSdkVersion());
    headers.put("platform", plotline.getSdkInfo().getPlatform());
    String appVersion = plotline.getSdkInfo().getAppVersion();
    if (appVersion.isEmpty() && context != null) {
      appVersion = SdkPreferences.readString(context, "appVersion", "");
    }
    headers.put("app-version", appVersion);
    headers.put("test-user", plotline.getTestUserFlag());

    // screen meta
    headers.put("screen-height-dp", String.valueOf(ScreenMetrics.getHeightDp()));
    headers.put("screen-width-dp", String.valueOf(ScreenMetrics.getWidthDp()));
    headers.put("screen-orientation", ViewUtils.getOrientation());
    headers.put("is-tablet", String.valueOf(ViewUtils.isLargeScreen()));
    headers.put("screen-density", String.valueOf(ViewUtils.getDensity()));
    return headers;
  }

  /**
   * Requests fresh configuration. When a cached configuration exists, its raw response body is
   * sent as oldResponseBody. The success path passes both that old body and the newly parsed JSON
   * to InitResponseTask, which runs through TaskRunner.
   */
  public static void initialize(ResponseHandler responseHandler) {
    ApiService service = ApiClient.getPrimaryClient().create(ApiService.class);
    // The returned instance is not used; only the call to the singleton happens here.
    SdkCore.getInstance();

    CachedConfig oldConfigData = InitResponseTask.getCachedConfig();
    String oldResponseBody = null;
    if (oldConfigData != null) {
      oldResponseBody = oldConfigData.responseBody;
    }

    JSONObject jsonBody = new JSONObject();
    // Without a cached configuration, the body sent is an empty JSON object.
    if (oldResponseBody != null) {
      try {
        jsonBody.put("oldResponseBody", oldResponseBody);
      } catch (JSONException e) {
        e.printStackTrace();
      }
    }
    // A final copy is needed because oldResponseBody is reassigned above, and the anonymous
    // callback can only capture an effectively final local.
    final String finalOldResponseBody = oldResponseBody;
    Callback<ResponseBody> initCallback =
        new Callback<ResponseBody>() {
          @Override
          public void onResponse(
              Call<ResponseBody> call, Response<ResponseBody> response) {
            try {
              // A null body marks an unsuccessful HTTP status. The error body is read and
              // discarded, and init failure is reported only when an error body exists.
              if (response.body() == null) {
                if (response.errorBody() != null) {
                  response.errorBody().string();
                  ViewUtils.reportInitFailure();
                }
              } else {
                String responseBody = response.body().string();
                JSONObject newConfigData = new JSONObject(responseBody);
                InitResponseTask initResponse = new InitResponseTask(finalOldResponseBody, newConfigData, responseHandler);
                // Applying the new configuration happens off this callback, in InitResponseTask.
                TaskRunner.run(initResponse);
              }
            } catch (IOException e) {
              e.printStackTrace();
              ViewUtils.reportInitFailure();
            } catch (JSONException e) {
              e.printStackTrace();
              ViewUtils.reportInitFailure();
            }
          }

          @Override
          public void onFailure(Call<ResponseBody> call, Throwable error) {
            // A transport failure reports init failure; the report is skipped only if no Throwable
            // is given.
            if (error != null) {
              ViewUtils.reportInitFailure();
            }
          }
        };
    Call<ResponseBody> initCall = service.init(buildHeaders(null), jsonBody.toString());
    initCall.enqueue(initCallback);
  }

  /**
   * Sends one named event. Each optional part (property keys, screen name as activityName, view
   * ids as androidIds) is added only when it is non-null, so a null list leaves out the field
   * while an empty list sends an empty array. The reply is ignored.
   */
  public static void sendEvent(String eventName, List<String> keys, String screenName, List<String> androidIds) {

    ApiService service = ApiClient.getPrimaryClient().create(ApiService.class);
    SdkCore.getInstance();

    JSONObject jsonBody = new JSONObject();
    try {
      jsonBody.put("eventName", eventName);
      if (keys != null) {
        JSONArray keysArray = new JSONArray();
        for (String key : keys) {
          keysArray.put(key);
        }
        jsonBody.put("propertyKeys", keysArray);
      }
      if (screenName != null) {
        jsonBody.put("activityName", screenName);
      }
      if (androidIds != null) {
        JSONArray androidIdsArray = new JSONArray();
        for (String androidId : androidIds) {
          androidIdsArray.put(androidId);
        }
        jsonBody.put("androidIds", androidIdsArray);
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }
    Callback<ResponseBody> eventCallback = new Callback<ResponseBody>() {

      @Override
      public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
      }

      @Override
      public void onFailure(Call<ResponseBody> call, Throwable error) {
      }
    };
    Call<ResponseBody> eventCall = service.trackEvent(buildHeaders(null), jsonBody.toString());
    eventCall.enqueue(eventCallback);
  }

  /**
   * Posts the given array under "attributes" as a fire-and-forget call.
   */
  public static void sendAttributes(JSONArray attributes) {

    ApiService service = ApiClient.getPrimaryClient().create(ApiService.class);
    SdkCore.getInstance();

    JSONObject jsonBody = new JSONObject();
    try {
      jsonBody.put("attributes", attributes);
    } catch (JSONException e) {
      e.printStackTrace();
    }

    Callback<ResponseBody> attributeCallback = new Callback<ResponseBody>() {

      @Override
      public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
      }

      @Override
      public void onFailure(Call<ResponseBody> call, Throwable error) {
      }
    };
    Call<ResponseBody> attributeCall = service.registerAttribute(buildHeaders(null), jsonBody.toString());
    attributeCall.enqueue(attributeCallback);
  }

  /**
   * Records one survey answer: id is sent as studyId and cardId as questionId. The reply is
   * ignored and nothing is retried on failure.
   */
  public static void sendSurveyResponse(
      String id, String cardId, JSONArray answer, Boolean isComplete) {

    ApiService service = ApiClient.getPrimaryClient().create(ApiService.class);
    SdkCore.getInstance();

    JSONObject jsonBody = new JSONObject();
    try {
      jsonBody.put("studyId", id);
      jsonBody.put("questionId", cardId);
      jsonBody.put("answer", answer);
      jsonBody.put("isCompleted", isComplete);
    } catch (JSONException e) {
      e.printStackTrace();
    }

    Callback<ResponseBody> responseCallback = new Callback<ResponseBody>() {

      @Override
      public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
      }

      @Override
      public void onFailure(Call<ResponseBody> call, Throwable error) {
      }
    };
    Call<ResponseBody> responseCall = service.saveResponse(buildHeaders(null), jsonBody.toString());
    responseCall.enqueue(responseCallback);
  }

  /**
   * Starts the image upload chain. This request asks the secondary client for an upload URL at the
   * SDK's upload path for clientPageId. ImageUploadCallback then sends the local file whose path
   * is page to the returned URL.
   */
  public static void uploadImage(String clientPageId, String page, ResponseHandler responseHandler) {

    ApiService service = ApiClient.getSecondaryClient().create(ApiService.class);
    SdkCore plotline = SdkCore.getInstance();

    JSONObject jsonBody = new JSONObject();
    try {
      jsonBody.put("clientPageId", clientPageId);
      jsonBody.put("operation", "putObject");
    } catch (JSONException e) {
      e.printStackTrace();
    }
    Call<ResponseBody> getUploadUrlCall =
        service.getUploadUrl(buildHeaders(null), plotline.getUploadPath(), jsonBody.toString());
    getUploadUrlCall.enqueue(new ImageUploadCallback(page, responseHandler));
  }

  /**
   * Sends a captured page description (pageImage string, height, width, element array and
   * orientation) on the secondary client; the reply is ignored.
   */
  public static void registerPage(
      String pageImage,
      String pageId,
      int height,
      int width,
      JSONArray elements,
      String orientation) {

    ApiService service = ApiClient.getSecondaryClient().create(ApiService.class);
    SdkCore.getInstance();

    JSONObject jsonBody = new JSONObject();
    try {
      jsonBody.put("clientPageId", pageId);
      jsonBody.put("pageImage", pageImage);
      jsonBody.put("pageHeight", height);
      jsonBody.put("pageWidth", width);
      jsonBody.put("pageElements", elements);
      jsonBody.put("pageOrientation", orientation);
    } catch (JSONException e) {
      e.printStackTrace();
    }

    Call<ResponseBody> registerPageCall =
        service.registerPage(buildHeaders(null), jsonBody.toString());
    registerPageCall.enqueue(
        new Callback<ResponseBody>() {
          @Override
          public void onResponse(
              Call<ResponseBody> call, Response<ResponseBody> response) {
          }

          @Override
          public void onFailure(Call<ResponseBody> call, Throwable error) {
          }
        });
  }

  /**
   * Asks the server which of the given triggers should fire for triggerEvent. First it merges
   * screen names (deduplicated through a set, so a screen named by two triggers is listed once)
   * and the per-event attribute key sets across all configs. AttributeFetchTask then fetches the
   * values, and its lambda forwards the user and event attributes to sendTriggerRequest together
   * with the original arguments.
   */
  public static void triggerCampaigns(
      List<Trigger> campaignConfigs,
      String triggerEvent,
      JSONObject properties,
      final ResponseHandler responseHandler) {

    final ApiService service = ApiClient.getPrimaryClient().create(ApiService.class);
    SdkCore.getInstance();

    final Set<String> dedupedScreenNames = new HashSet<String>();
    final HashMap<String, Set<String>> allEventAttrs = new HashMap<>();
    for (Trigger config : campaignConfigs) {
      final List<String> screens = config.screens;
      dedupedScreenNames.addAll(screens);
      Map<String, Set<String>> configEvents = ViewUtils.jsonToStringSetMap(config.eventConditions);
      ViewUtils.mergeStringSetMaps(allEventAttrs, configEvents);
    }

    // Outside preview mode the flag is set before the asynchronous work starts.
    // sendTriggerRequest's callback clears it on both response and failure.
    if (!SdkCore.getInstance().isPreviewMode()) {
      SdkCore.getInstance().setTriggerInProgress(true);
    }

    AttributeFetchTask flagRequest =
        new AttributeFetchTask(
            new ArrayList<>(dedupedScreenNames),
            allEventAttrs,
            (userAttributes, eventAttributes) ->
                sendTriggerRequest(
                    campaignConfigs,
                    triggerEvent,
                    properties,
                    service,
                    responseHandler,
                    userAttributes,
                    eventAttributes));
    TaskRunner.run(flagRequest);
  }

  /**
   * Builds the trigger request from raw List and HashMap parameters, cast back to Trigger and
   * UserAttribute lists. Triggers are sorted by type: STUDY and JOURNEY ids go to their own
   * arrays, and FLOW ids go to flowIds unless the flow has a journeyId, in which case a pair goes
   * to journeyFlowIds; any other type is dropped. For example, a FLOW f1 with journey j1 yields
   * journeyFlowIds [{"journeyId":"j1","flowId":"f1"}] and an empty flowIds.
   */
  public static void sendTriggerRequest(
      List campaignConfigs,
      String triggerEvent,
      JSONObject properties,
      ApiService service,
      ResponseHandler responseHandler,
      List userAttributes,
      HashMap eventAttributes) {
    JSONObject jsonBody = new JSONObject();

    JSONArray flowIdsArray = new JSONArray();
    JSONArray studyIdsArray = new JSONArray();
    JSONArray journeyIdsArray = new JSONArray();
    JSONArray journeyFlowIdsArray = new JSONArray();
    JSONObject userAttrsObject = new JSONObject();
    try {

      for (Trigger config : (List<Trigger>) campaignConfigs) {
        String cardType = config.type;
        switch (cardType) {
          case "STUDY":
            studyIdsArray.put(config.id);
            break;
          case "JOURNEY":
            journeyIdsArray.put(config.id);
            break;
          case "FLOW":
            // A FLOW trigger must be a FlowTrigger instance for this cast to succeed.
            FlowTrigger flowCampConfig = (FlowTrigger) config;
            if (flowCampConfig.journeyId != null) {
              JSONObject tagObj = new JSONObject();
              tagObj.put("journeyId", flowCampConfig.journeyId);
              tagObj.put("flowId", flowCampConfig.id);
              journeyFlowIdsArray.put(tagObj);
            } else {
              flowIdsArray.put(flowCampConfig.id);
            }
            break;
        }
      }

      // A later attribute with the same key overwrites an earlier one in the object.
      for (final UserAttribute attr : (List<UserAttribute>) userAttributes) {
        userAttrsObject.put(attr.key, attr.value);
      }

      final JSONObject eventAttrsObject = new JSONObject(eventAttributes);

      jsonBody.put("flowIds", flowIdsArray);
      jsonBody.put("studyIds", studyIdsArray);
      jsonBody.put("journeyIds", journeyIdsArray);
      jsonBody.put("journeyFlowIds", journeyFlowIdsArray);
      jsonBody.put("triggerEvent", triggerEvent);
      // A null properties argument is sent as an empty object, so the key is always present in the
      // body.
      if (properties != null) {
        jsonBody.put("properties", properties);
      } else {
        JSONObject propsObject = new JSONObject();
        jsonBody.put("properties", propsObject);
      }
      jsonBody.put("userAttributes", userAttrsObject);
      jsonBody.put("eventAttributes", eventAttrsObject);
    } catch (JSONException e) {
      e.printStackTrace();
    }

    Call<ResponseBody> triggerCampaignCall =
        service.triggerCampaign(buildHeaders(null), jsonBody.toString());
    triggerCampaignCall.enqueue(
        new Callback<ResponseBody>() {

          @Override
          public void onFailure(
              Call<ResponseBody> call, Throwable error) {
            if (!SdkCore.getInstance().isPreviewMode()) {
              SdkCore.getInstance().setTriggerInProgress(false);
            }
          }

          @Override
          public void onResponse(
              Call<ResponseBody> call,
              Response<ResponseBody> response) {

            // The flag is cleared before the body check, so an empty or unparsable reply still
            // releases it.
            if (!SdkCore.getInstance().isPreviewMode()) {
              SdkCore.getInstance().setTriggerInProgress(false);
            }

            if (response.body() == null) {
              return;
            }

            try {
              String responseBody = response.body().string();
              JSONObject responseObject = new JSONObject(responseBody);
              // Only a parsable body reaches the handler; a null body or a parse error ends
              // silently.
              responseHandler.handleResponse(responseObject);

            } catch (IOException e) {
              e.printStackTrace();
            } catch (JSONException e) {
              e.printStackTrace();
            }
          }
        });
  }

  /**
   * Shorter overload with no reward id and no extra properties, so the full form falls back to the
   * flow's stored properties.
   */
  public static void sendFlowAction(
      String flowId,
      String cardId,
      String journeyID,
      String actionType,
      String action,
      Boolean isCompleted,
      String actionText,
      String actionID,
      String nudgeId) {
    sendFlowAction(
            flowId, cardId, journeyID, actionType,
            action, isCompleted, actionText, null,
            actionID, nudgeId, null);
  }

  /**
   * Same as the overload above but with caller-supplied properties, still without a reward id.
   */
  public static void sendFlowAction(
          String flowId,
          String cardId,
          String journeyID,
          String actionType,
          String action,
          Boolean isCompleted,
          String actionText,
          String actionID,
          String nudgeId,
          JSONObject properties) {
    sendFlowAction(
            flowId, cardId, journeyID, actionType,
            action, isCompleted, actionText, null,
            actionID, nudgeId, properties);
  }

  /**
   * Reports one flow step action to the server and mirrors it as a local analytics event. For
   * "show" actions, the elapsed timings recorded for the flow are attached as apiTime and
   * loadTime. If the reply contains data.nextFlow, it is handed to the flow manager as a
   * one-element array; a reply without it is only logged.
   */
  public static void sendFlowAction(
          String flowId,
          String cardId,
          String journeyID,
          String actionType,
          String action,
          Boolean isCompleted,
          String actionText,
          String userRewardId,
          String actionID,
          String nudgeId,
          JSONObject properties) {

    ApiService service = ApiClient.getPrimaryClient().create(ApiService.class);

    // Boxed values let an absent timing stay null so its key is left out, rather than sending 0.
    Long apiTime = null, loadTime = null;
    try {
      if (actionType != null) {
        if (actionType.equals("show")) {
          Pair<Long, Long> timings = ViewUtils.getElapsedTime(flowId);
          if (timings != null) {
            apiTime = timings.first;
            loadTime = timings.second;
          }
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }

    JSONObject jsonBody = new JSONObject();
    try {
      jsonBody.put("flowId", flowId);
      jsonBody.put("stepId", cardId);
      jsonBody.put("actionType", actionType);
      jsonBody.put("action", action);
      jsonBody.put("isCompleted", isCompleted);
      // Optional fields are sent only when they are non-null and non-empty. actionText is sent raw
      // here but is parsed as JSON for the local event below.
      if (actionText != null && !actionText.isEmpty()) {
        jsonBody.put("actionProperties", actionText);
      }
      if (userRewardId != null && !userRewardId.isEmpty()) {
        jsonBody.put("userRewardId", userRewardId);
      }
      if (journeyID != null && !journeyID.isEmpty()) {
        jsonBody.put("journeyId", journeyID);
      }
      if (apiTime != null) {
        jsonBody.put("apiTime", apiTime);
      }
      if (loadTime != null) {
        jsonBody.put("loadTime", loadTime);
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }

    Call<ResponseBody> flowActionCall =
        service.saveFlowAction(buildHeaders(null), jsonBody.toString());
    flowActionCall.enqueue(
        new Callback<ResponseBody>() {
          @Override
          public void onFailure(Call<ResponseBody> call, Throwable error) {}

          @Override
          public void onResponse(
              Call<ResponseBody> call, Response<ResponseBody> response) {

            if (response.body() == null) {
              return;
            }
            try {
              String responseBody = response.body().string();
              JSONArray flowsList = new JSONArray();
              JSONObject flowData = (new JSONObject(responseBody)).getJSONObject("data");
              JSONObject nextFlow = flowData.getJSONObject("nextFlow");
              flowsList.put(nextFlow);
              SdkCore.getInstance().getFlowManager().addFlows(flowsList);
            } catch (Exception e) {
              // failed to load next flow
              e.printStackTrace();
            }
          }
        });

    // The local event is built right after the request is enqueued and does not wait for its
    // reply. Properties passed in take priority; otherwise the stored flow's properties are used,
    // or null if the flow is unknown.
    try {
      JSONObject targetProps = properties;
      if (targetProps == null) {
        Trigger flow = (FlowTrigger) SdkCore.getInstance().getFlowManager().flows.get(flowId);
        if (flow != null) {
          targetProps = flow.properties;
        }
      }
      JSONObject finalProps = new JSONObject();
      String eventName = "Plotline Flow Action";
      finalProps.put("flowId", flowId);
      finalProps.put("stepId", cardId);
      if (actionID != null) {
        finalProps.put("effect", actionID);
      }
      if (nudgeId != null) {
        finalProps.put("target", nudgeId);
      }
      // A non-show action produces a Flow Action event with actionType and actionId, while "show"
      // produces a Flow Shown event with the timings instead. A null actionType throws here, and
      // the outer catch then skips the event.
      if (!actionType.equals("show")) {
        finalProps.put("actionType", actionType);
        finalProps.put("actionId", action);
      } else {
        eventName = "Plotline Flow Shown";
        if (apiTime != null) {
          finalProps.put("apiTime", apiTime);
        }
        if (loadTime != null) {
          finalProps.put("loadTime", loadTime);
        }
      }
      // actionText must hold a JSON object whose values are copied as strings. Its keys overwrite
      // same-named keys set above; for example, {"flowId":"x"} replaces flowId. Text that is not a
      // JSON object throws, and the event is skipped.
      if (actionText != null && !actionText.isEmpty()) {
        JSONObject eventMetaObject = new JSONObject(actionText);
        Iterator<String> metaKeys = eventMetaObject.keys();
        while (metaKeys.hasNext()) {
          String key = metaKeys.next();
          finalProps.put(key, eventMetaObject.getString(key));
        }
      }
      ViewUtils.sendEvent(eventName, finalProps, targetProps);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Posts a show action whose stepId equals flowId, with an empty action and isCompleted false,
   * then emits a Control Group Assigned event carrying the flow's stored properties. As in
   * sendFlowAction, any nextFlow in the reply is added to the flow manager.
   */
  public static void sendControlGroupAssigned(String flowId) {

    ApiService service = ApiClient.getPrimaryClient().create(ApiService.class);
    SdkCore.getInstance();

    JSONObject jsonBody = new JSONObject();
    try {
      jsonBody.put("flowId", flowId);
      jsonBody.put("stepId", flowId);
      jsonBody.put("actionType", "show");
      jsonBody.put("action", "");
      jsonBody.put("isCompleted", false);
    } catch (JSONException e) {
      e.printStackTrace();
    }

    Call<ResponseBody> flowActionCall =
        service.saveFlowAction(buildHeaders(null), jsonBody.toString());
    flowActionCall.enqueue(
        new Callback<ResponseBody>() {
          @Override
          public void onFailure(Call<ResponseBody> call, Throwable error) {}

          @Override
          public void onResponse(
              Call<ResponseBody> call, Response<ResponseBody> response) {
            if (response.body() == null) {
              return;
            }
            try {
              String responseBody = response.body().string();
              JSONArray flowsList = new JSONArray();
              JSONObject flowData = (new JSONObject(responseBody)).getJSONObject("data");
              JSONObject nextFlow = flowData.getJSONObject("nextFlow");
              flowsList.put(nextFlow);
              SdkCore.getInstance().getFlowManager().addFlows(flowsList);
            } catch (Exception e) {
              // failed to load next flow
              e.printStackTrace();
            }
          }
        });

    try {
      Trigger flow = (FlowTrigger) SdkCore.getInstance().getFlowManager().flows.get(flowId);
      JSONObject flowProperties = null;
      if (flow != null) {
        flowProperties = flow.properties;
      }
      JSONObject eventProps = new JSONObject();
      eventProps.put("flowId", flowId);
      String eventName = "Plotline Control Group Assigned";
      ViewUtils.sendEvent(eventName, eventProps, flowProperties);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Story actions use the flow-action endpoint, with storyId and slideId in place of flowId and
   * stepId, and the reply is ignored. The local event is Story Shown for "show" and Story Action
   * otherwise, with no extra properties.
   */
  public static void sendStoryAction(
      String storyId, String cardId, String actionType, String action, Boolean isCompleted) {

    ApiService service = ApiClient.getPrimaryClient().create(ApiService.class);
    SdkCore.getInstance();

    JSONObject jsonBody = new JSONObject();
    try {
      jsonBody.put("storyId", storyId);
      jsonBody.put("slideId", cardId);
      jsonBody.put("actionType", actionType);
      jsonBody.put("action", action);
      jsonBody.put("isCompleted", isCompleted);
    } catch (JSONException e) {
      e.printStackTrace();
    }

    Call<ResponseBody> storyActionCall =
        service.saveFlowAction(buildHeaders(null), jsonBody.toString());
    storyActionCall.enqueue(
        new Callback<ResponseBody>() {
          @Override
          public void onFailure(Call<ResponseBody> call, Throwable error) {}

          @Override
          public void onResponse(
              Call<ResponseBody> call, Response<ResponseBody> response) {}
        });

    try {
      JSONObject eventMeta = new JSONObject();
      String eventName = "Plotline Story Action";
      eventMeta.put("storyId", storyId);
      eventMeta.put("slideId", cardId);
      if (!actionType.equals("show")) {
        eventMeta.put("actionType", actionType);
        eventMeta.put("actionId", action);
      } else {
        eventName = "Plotline Story Shown";
      }
      ViewUtils.sendEvent(eventName, eventMeta, null);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Posts a batch of events under eventsData and reports the outcome to callback, if one is given.
   * Success means the body's status field equals "success", and a missing status counts as
   * "error". A null body throws inside the try and is reported as failure, as are unreadable
   * bodies and transport failures.
   */
  public static void sendEvents(JSONArray events, final RequestCallback callback) {

    ApiService service = ApiClient.getPrimaryClient().create(ApiService.class);
    SdkCore.getInstance();

    JSONObject jsonBody = new JSONObject();
    try {
      jsonBody.put("eventsData", events);
    } catch (JSONException e) {
      e.printStackTrace();
    }

    Call<ResponseBody> attributeCall = service.trackEvent(buildHeaders(null), jsonBody.toString());
    attributeCall.enqueue(
        new Callback<ResponseBody>() {

          @Override
          public void onResponse(
              Call<ResponseBody> call, Response<ResponseBody> response) {
            if (callback != null) {
              try {
                String responseStr = response.body().string();
                JSONObject responseObj = new JSONObject(responseStr);
                String status = responseObj.optString("status", "error");
                if (status.equals("success")) {
                  new JSONObject();
                  callback.onSuccess();
                } else {
                  callback.onFailure();
                }
              } catch (Exception e) {
                e.printStackTrace();
                callback.onFailure();
              }
            }
          }

          @Override
          public void onFailure(Call<ResponseBody> call, Throwable error) {
            if (callback != null) {
              callback.onFailure();
            }
          }
        });
  }

  /**
   * Registers a push token for the platform, first restoring the user and base URL from stored
   * preferences. Nothing is sent if no endpoint is stored, or if the stored token for that
   * platform equals token and the stored last user for the platform is still the current user.
   * After a successful reply it stores the token, tracks a registration event and records the
   * current user id, so a repeat call with the same token and user sends nothing.
   */
  public static void registerPushToken(
      final Context context, final String token, final String platform) {
    final SdkCore plotline = SdkCore.getInstance();
    plotline.getUserManager().init(context);
    String endpointUrl = SdkPreferences.readString(context, "endpoint", "");
    String lastKnownUserId =
        SdkPreferences.readString(context, "lastKnownUserId" + platform, "");
    if (endpointUrl.isEmpty()) return;
    SdkCore.getInstance().setBaseUrl(endpointUrl);

    String existingRegisteredToken = "";
    // Only the two recognised platform values have a stored token; any other value leaves it
    // empty, which matches only an empty token.
    switch (platform) {
      case "fcm":
        existingRegisteredToken = SdkPreferences.readString(context, "fcmToken", "");
        break;
      case "huawei":
        existingRegisteredToken = SdkPreferences.readString(context, "huaweiToken", "");
        break;
    }

    if (existingRegisteredToken.equals(token)
        && plotline.getUserManager().isCurrentUser(lastKnownUserId)) return;

    ApiService service = ApiClient.getPrimaryClient().create(ApiService.class);

    JSONObject jsonBody = new JSONObject();
    try {
      jsonBody.put("token", token);
      jsonBody.put("platform", platform);
    } catch (JSONException e) {
      e.printStackTrace();
    }

    // The context is passed so that a missing API key or app version can be read from preferences.
    Call<ResponseBody> pushCall = service.registerPushToken(buildHeaders(context), jsonBody.toString());
    pushCall.enqueue(
        new Callback<ResponseBody>() {

          @Override
          public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            // Only a 2xx reply updates the stored state; errors and transport failures leave it
            // unchanged, so the next call sends again.
            if (response.isSuccessful()) {
              switch (platform) {
                case "huawei":
                  SdkPreferences.saveString(context, "huaweiToken", token);
                  break;
                case "fcm":
                  SdkPreferences.saveString(context, "fcmToken", token);
                  break;
              }
              JSONObject eventProps = new JSONObject();
              try {
                eventProps.put("platform", platform);
                eventProps.put("token", token);
              } catch (JSONException e) {
              }
              SdkCore.trackEvent("Default: Push Token Registered", eventProps);
              // Stored under a per-platform key, the same key read at the start of the method.
              SdkPreferences.saveString(
                  context,
                  "lastKnownUserId" + platform,
                  plotline.getUserManager().getUserId());
            }
          }

          @Override
          public void onFailure(Call<ResponseBody> call, Throwable error) {}
        });
  }

  /**
   * Sends the permission state on the secondary client; the reply is ignored.
   */
  public static void savePushPermission(Boolean granted) {

    ApiService service = ApiClient.getSecondaryClient().create(ApiService.class);
    SdkCore.getInstance();

    JSONObject jsonBody = new JSONObject();
    try {
      jsonBody.put("granted", granted);
    } catch (JSONException e) {
      e.printStackTrace();
    }

    Call<ResponseBody> attributeCall =
        service.savePushPermission(buildHeaders(null), jsonBody.toString());
    attributeCall.enqueue(
        new Callback<ResponseBody>() {

          @Override
          public void onResponse(
              Call<ResponseBody> call, Response<ResponseBody> response) {
          }

          @Override
          public void onFailure(Call<ResponseBody> call, Throwable error) {
          }
        });
  }

  /**
   * Reports a notification action using only the stored endpoint and app version; if either is
   * missing, nothing is sent and no event is emitted. Afterwards it emits a Push Notification
   * Shown event for "show", or Push Notification Clicked with actionType for anything else.
   */
  public static void sendPushAction(
      Context context, String messageId, String campaignId, String actionType) {

    SdkCore plotline = SdkCore.getInstance();
    plotline.getUserManager().init(context);
    String endpointUrl = SdkPreferences.readString(context, "endpoint", "");
    String appVersion = SdkPreferences.readString(context, "appVersion", "");
    if (endpointUrl.isEmpty() || appVersion.isEmpty()) return;
    SdkCore.getInstance().setBaseUrl(endpointUrl);

    ApiService service = ApiClient.getPrimaryClient().create(ApiService.class);

    JSONObject jsonBody = new JSONObject();
    try {
      jsonBody.put("campaignId", campaignId);
      jsonBody.put("notificationId", messageId);
      jsonBody.put("actionType", actionType);
    } catch (JSONException e) {
      e.printStackTrace();
    }

    Call<ResponseBody> attributeCall =
        service.savePushAction(buildHeaders(context), jsonBody.toString());
    attributeCall.enqueue(
        new Callback<ResponseBody>() {

          @Override
          public void onResponse(
              Call<ResponseBody> call, Response<ResponseBody> response) {
          }

          @Override
          public void onFailure(Call<ResponseBody> call, Throwable error) {
          }
        });

    try {
      JSONObject eventMeta = new JSONObject();
      String eventName = "Plotline Push Notification Clicked";
      eventMeta.put("campaignId", campaignId);
      eventMeta.put("notificationId", messageId);
      if (!actionType.equals("show")) {
        eventMeta.put("actionType", actionType);
      } else {
        eventName = "Plotline Push Notification Shown";
      }
      ViewUtils.sendEvent(eventName, eventMeta, null);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Posts an empty JSON object, so the request carries only the common headers. For an
   * unsuccessful reply, the error body is read and dropped.
   */
  public static void removeUser() {

    ApiService service = ApiClient.getPrimaryClient().create(ApiService.class);
    SdkCore.getInstance();

    JSONObject jsonBody = new JSONObject();

    Call<ResponseBody> removeCall = service.removePageCaptureUser(buildHeaders(null), jsonBody.toString());
    removeCall.enqueue(
        new Callback<ResponseBody>() {
          @Override
          public void onResponse(
              Call<ResponseBody> call, Response<ResponseBody> response) {
            try {
              if (response.body() == null) {
                if (response.errorBody() != null) response.errorBody().string();
              }
            } catch (Exception e) {
              e.printStackTrace();
            }
          }

          @Override
          public void onFailure(Call<ResponseBody> call, Throwable error) {
            return;
          }
        });
  }

  /**
   * The server call is made only when updatedFlags is non-empty, but the Feature Flags Updated
   * event is emitted even when the array is empty, with evtProperties as its properties.
   */
  public static void updateFeatureFlags(JSONArray updatedFlags, JSONObject evtProperties) {

    ApiService service = ApiClient.getPrimaryClient().create(ApiService.class);

    if (updatedFlags.length() > 0) {
      JSONObject jsonBody = new JSONObject();
      try {
        jsonBody.put("updatedFlags", updatedFlags);
      } catch (JSONException e) {
        e.printStackTrace();
      }

      Call<ResponseBody> flagsCall = service.saveFeatureFlagAction(buildHeaders(null), jsonBody.toString());
      flagsCall.enqueue(
          new Callback<ResponseBody>() {

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable error) {}

            @Override
            public void onResponse(
                Call<ResponseBody> call, Response<ResponseBody> response) {}
          });
    }

    try {
      ViewUtils.sendEvent("Plotline Feature Flags Updated", evtProperties, null);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
