/*
 * Turns incoming push data maps into Android notifications and keeps push-related state in step
 * with the backend. handlePushMessage parses the map into a PushPayload and skips ids it has
 * already stored. It then builds a NotificationCompat builder and hands off through loadLargeIcon,
 * loadBigPicture and showNotification, where each image step may wait on an asynchronous Glide
 * load before calling the next. Permission changes, the permission prompt count and push tokens
 * are written to local storage and reported through SdkCore.identify or the API class. A lazily
 * created singleton holds the custom data listener and the host's push state.
 */
package app;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

import common.PlotlineStorage;
import o.PlotlineApi;
import o.SdkCore;
import o.ViewUtils;
import so.plotline.insights.Activities.PlotlinePushActivity;

public class PlotlineNotificationHelper {
    /**
     * Created on the first getInstance call and reused afterwards; the static setters and
     * getPushState all go through it.
     */
    public static PlotlineNotificationHelper instance;
    /**
     * Receives the parsed custom data in handleCustomData; while this is null, that data is parsed
     * and then dropped.
     */
    public CustomDataListener customDataListener;
    public void handleCustomData(Bundle bundle) {
        try {
            // Expects the customData string that createBundle stores as JSON text; malformed JSON
            // is caught and only printed, so the listener is not called.
            JSONObject customData = new JSONObject(bundle.getString("customData"));
            CustomDataListener listener = customDataListener;
            if(listener !=null ) {
                listener.onCustomData(customData);
            }
        }catch(JSONException e){
            e.printStackTrace();
        }
    }
    /**
     * Opens the Plotline push activity with a request for notification permission
     *
     * @param activity Activity
     */
    public static void openPlotlineActivity(Activity activity) {
        // A null activity makes this a no-op, as in openNotificationSettings.
        if (activity == null)
            return;
        Intent intent = new Intent(activity, PlotlinePushActivity.class);
        activity.overridePendingTransition(0, 0);
        Bundle bundle = new Bundle();
        // The flag travels inside a nested Bundle under the bundle extra, the same extra key
        // setContentIntent uses for payload bundles.
        bundle.putBoolean("requestPermission", true);
        intent.putExtra("bundle", bundle);
        activity.startActivity(intent);
    }

    /**
     * Open Notification Settings of App
     *
     * @param activity Activity
     */
    public static void openNotificationSettings(Activity activity) {
        if (activity == null)
            return;
        Intent intent = new Intent();
        // From Android O the settings screen reads the package from the platform's app-package
        // extra; older releases get the package name and uid under plain keys instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            intent.putExtra("android.provider.extra.APP_PACKAGE", activity.getPackageName());
        } else {
            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            intent.putExtra("app_package", activity.getPackageName());
            intent.putExtra("app_uid", activity.getApplicationInfo().uid);
        }
        activity.startActivity(intent);
    }

    /**
     * Sets the listener that receives the custom data of a notification
     *
     * @param listener CustomDataListener
     */
    public static void setCustomDataListener(CustomDataListener listener) {
        // Goes through getInstance, so the singleton is created here if no earlier call has done
        // it.
        getInstance().customDataListener = listener;
    }

    public static void incrementPushPermissionCount(Context context) {
        try {
            // A missing value reads as 0, so a stored 2 is reported and then saved as 3. A
            // non-numeric stored value throws NumberFormatException, which is caught below and
            // leaves the count unchanged.
            int count = Integer.parseInt(PlotlineStorage.getString(context, "pushPermissionCount", "0"));
            JSONObject user = new JSONObject();
            // The identify call comes before the save, so if it throws, the stored count is not
            // advanced.
            SdkCore.identify(user.put("pushPermissionCount", (count + 1)));
            PlotlineStorage.saveString(context, "pushPermissionCount", String.valueOf(count + 1));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static PlotlineNotificationHelper getInstance() {
        if (instance == null)
            instance = new PlotlineNotificationHelper();
        return instance;
    }

    public static void updatePushPermission(Context context, boolean isGranted) {
        try {
            // An empty or missing value parses as false, so a first call with false reports
            // nothing, while a first call with true stores and reports the change.
            Boolean storedVal = Boolean.parseBoolean(PlotlineStorage.getString(context, "isPushPermissionGranted", ""));
            // Only a change is stored and sent, which lets refreshPushPermission run often without
            // repeated identify and API calls.
            if (storedVal != isGranted) {
                PlotlineStorage.saveString(context, "isPushPermissionGranted", String.valueOf(isGranted));
                SdkCore.identify(new JSONObject().put("isPushPermissionGranted", isGranted));
                PlotlineApi.savePushPermission(isGranted);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void refreshPushPermission(Context context) {
        // Reads the current system setting for this app, so a change the user makes in system
        // settings is picked up on the next refresh.
        Boolean permission = androidx.core.app.NotificationManagerCompat.from(context).areNotificationsEnabled();
        updatePushPermission(context, permission);
    }


    public static int generateNotificationId() {
        UUID uuid = java.util.UUID.randomUUID();
        // The hash of a random UUID string gives an arbitrary int, negative values included; it
        // serves both as the notify id and as the PendingIntent request code.
        return uuid.toString().hashCode();
    }

    public static void handlePushMessage(Context context, Map<String, String> data) {
        // The map becomes JSON so that PushPayload can read its fields; isPlotlineMessage parses
        // incoming maps the same way.
        JSONObject payloadJson = ViewUtils.mapToJson(data);
        PushPayload payload = new PushPayload(payloadJson);
        List<String> shownIds = PlotlineStorage.getNotificationIds(context);
        // A notification that was already shown is not shown again
        if (!shownIds.isEmpty() && shownIds.contains(payload.notificationId)) {
            return;
        }
        // The id is recorded before the notification is built, so a payload that fails later in
        // this method is still skipped when it is delivered again.
        PlotlineStorage.addNotificationId(context, payload.notificationId);
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        try {
            getInstance();
            NotificationIcon notificationIcon = getNotificationSmallIcon(context);
            int smallIcon;
            // With no stored resource id, or a stored 0, the bundled logo is used; the assignment
            // inside the condition keeps a nonzero stored id.
            if (notificationIcon == null || (smallIcon = notificationIcon.resId) == 0) {
                smallIcon = R.drawable.ic_plotline_logo;
            }
            androidx.core.app.NotificationCompat.Builder builder = new androidx.core.app.NotificationCompat.Builder(context, payload.channelId)
                    .setContentTitle(payload.title)
                    .setContentText(payload.message)
                    .setSubText(payload.subtitle)
                    .setStyle(new androidx.core.app.NotificationCompat.BigTextStyle().bigText(payload.summary))
                    .setSmallIcon(smallIcon)
                    .setColor(Color.parseColor(payload.smallIconBackgroundColour))
                    .setPriority(getPriority(payload.androidNotificationPriority))
                    .setAutoCancel(true);
            // The content intent and the channel are set up synchronously before the image chain
            // starts, so on Android O and later the channel already exists when notify runs.
            setContentIntent(context, builder, payload);
            createNotificationChannel(context, payload);
            // From here, work may continue in Glide callbacks after this method returns, so
            // exceptions raised there are not caught by this try block.
            loadLargeIcon(context, builder, payload, notificationManager);
        } catch (Exception e) {
            PlotlineErrorHandler.onNotificationError();
        }
    }

    public static void showNotification(Context context, androidx.core.app.NotificationCompat.Builder builder, PushPayload payload, NotificationManager notificationManager) {
        // A fresh random id per call means each push gets its own entry in the notification shade
        // instead of replacing an earlier one.
        int notificationId = generateNotificationId();
        Notification notification = builder.build();
        notificationManager.notify(notificationId, notification);
        getInstance();
        // Reports a show action for the payload's own notificationId and campaignId, not for the
        // random id passed to notify.
        trackNotificationShown(payload.notificationId, payload.campaignId, context);
    }

    public static void continueToShow(Context context, androidx.core.app.NotificationCompat.Builder builder, PushPayload payload, NotificationManager notificationManager) {
        showNotification(context, builder, payload, notificationManager);
    }

    public static void loadBigPicture(Context context, androidx.core.app.NotificationCompat.Builder builder, PushPayload payload, NotificationManager notificationManager) {
        // An empty image URL skips the load and shows the notification at once, with the
        // BigTextStyle set in handlePushMessage.
        if (!payload.image.isEmpty()) {
            Glide.with(context)
                    .asBitmap()
                    .load(payload.image)
                    .into(new CustomTarget() {
                        public void onBitmapReady(Bitmap bitmap) {
                            // Replaces the BigTextStyle set in handlePushMessage; the summary
                            // becomes the picture's summary text.
                            builder.setStyle(
                                    new androidx.core.app.NotificationCompat.BigPictureStyle()
                                            .bigPicture(bitmap)
                                            .setSummaryText(payload.summary)
                            );
                            PlotlineNotificationHelper.getInstance();
                            PlotlineNotificationHelper.continueToShow(context, builder, payload, notificationManager);
                        }

                        @Override
                        public void onLoadFailed(Drawable drawable) {
                            PlotlineNotificationHelper.getInstance();
                            PlotlineNotificationHelper.continueToShow(context, builder, payload, notificationManager);
                        }

                        @Override
                        public void onLoadCleared(Drawable d) {

                        }

                        @Override
                        public void onResourceReady(Object resource, Transition transition) {
                            onBitmapReady((Bitmap) resource);
                        }

                    });
        } else {
            getInstance();
            showNotification(context, builder, payload, notificationManager);
        }
    }

    public static void continueToBigPicture(Context context, androidx.core.app.NotificationCompat.Builder builder, PushPayload payload, NotificationManager notificationManager) {
        loadBigPicture(context, builder, payload, notificationManager);
    }

    public static void loadLargeIcon(Context context, androidx.core.app.NotificationCompat.Builder builder, PushPayload payload, NotificationManager notificationManager) {
        // The large icon loads first, then the big picture, then the notification is shown; each
        // step moves on whether its load succeeds or fails.
        if (!payload.iconImage.isEmpty()) {
            Glide.with(context)
                    .asBitmap()
                    .load(payload.iconImage)
                    .into(new CustomTarget() {
                        public void onBitmapReady(Bitmap bitmap) {
                            builder.setLargeIcon(bitmap);
                            PlotlineNotificationHelper.continueToBigPicture(context, builder, payload, notificationManager);
                        }

                        @Override
                        public void onLoadFailed(Drawable drawable) {
                            // On failure the large icon stays unset, and the chain still continues
                            // to the big picture step.
                            PlotlineNotificationHelper.continueToBigPicture(context, builder, payload, notificationManager);
                        }

                        @Override
                        public void onResourceReady(Object resource, Transition transition) {
                            onBitmapReady((Bitmap) resource);
                        }

                        @Override
                        public void onLoadCleared(Drawable placeholder) {
                        }
                    });
        } else
            loadBigPicture(context, builder, payload, notificationManager);
    }

    public static void setContentIntent(Context context, androidx.core.app.NotificationCompat.Builder builder, PushPayload payload) {
        Intent intent = new Intent(context, PlotlinePushActivity.class);
        // If an instance of the push activity already exists in the task, it receives this intent
        // and the activities above it are cleared, instead of a new instance being stacked.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("bundle", createBundle(payload));
        // The random request code gives each notification a distinct PendingIntent; with a shared
        // code, FLAG_UPDATE_CURRENT would overwrite the extras of earlier notifications with this
        // payload. Android 12 and later require an explicit mutability flag, hence FLAG_IMMUTABLE
        // there.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, generateNotificationId(), intent, Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT : PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setContentIntent(pendingIntent);

    }

    /**
     * Flattens the payload into string extras, with isPlotline as a boolean; customData is stored
     * as JSON text, the form that handleCustomData parses back.
     */
    public static Bundle createBundle(PushPayload payload) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isPlotline", payload.isPlotline);
        bundle.putString("notificationId", payload.notificationId);
        bundle.putString("campaignId", payload.campaignId);
        bundle.putString("title", payload.title);
        bundle.putString("message", payload.message);
        bundle.putString("subtitle", payload.subtitle);
        bundle.putString("summary", payload.summary);
        bundle.putString("channelId", payload.channelId);
        bundle.putString("channelName", payload.channelName);
        bundle.putString("channelDescription", payload.channelDescription);
        bundle.putString("image", payload.image);
        bundle.putString("iconImage", payload.iconImage);
        bundle.putString("smallIconBackgroundColour", payload.smallIconBackgroundColour);
        bundle.putString("deepLink", payload.deepLink);
        bundle.putString("androidNotificationPriority", payload.androidNotificationPriority);
        bundle.putString("customData", payload.customData.toString());
        return bundle;
    }

    public PushState getPushState() {
        // Reads through the singleton, so the result is the singleton's pushState whichever
        // instance this is called on.
        return getInstance().pushState;
    }

    /**
     * Creates custom Notification Channel
     *
     * @param context Context
     * @param payload PushPayload
     */
    public static void createNotificationChannel(Context context, PushPayload payload) {
        // Channels exist only from Android O; on earlier releases the builder's priority governs
        // how the notification is shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // If a channel with this id already exists, the platform keeps its importance and
            // light settings and only updates the name and description, so these values take
            // effect when the channel is first created.
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel notificationChannel = new NotificationChannel(payload.channelId, payload.channelName, importance);
            notificationChannel.setDescription(payload.channelDescription);
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            notificationChannel.setShowBadge(true);
            notificationManager.createNotificationChannel(notificationChannel);
        }
    }


    /**
     * Stores detail about small icon
     *
     * @param context          Context
     * @param notificationIcon NotificationIcon
     */
    public static void setNotificationSmallIcon(Context context, NotificationIcon notificationIcon) {
        // Stores the resource id as text; getNotificationSmallIcon reads it back and treats a
        // stored 0 as unset.
        PlotlineStorage.saveString(context, "notificationSmallIcon", String.valueOf(notificationIcon.resId));
        refreshPushPermission(context);
    }


    public static void trackNotificationShown(String notificationId, String campaignId, Context context) {
        PlotlineApi.sendPushAction(context, notificationId, campaignId, "show");
    }


    public static void setPushToken(Context context, String token) {
        // The token goes to the token handler first and is then registered under the provider name
        // fcm; registerPushToken also refreshes the permission state.
        SdkCore.getInstance().getTokenHandler().setFcmToken(token);
        getInstance().registerPushToken(context, token, "fcm");
    }

    public void registerPushToken(Context context, String token, String provider) {
        PlotlineApi.registerPushToken(context, token, provider);
        refreshPushPermission(context);
    }

    public static int getPriority(String importance) {
        if (importance == null)
            return androidx.core.app.NotificationCompat.PRIORITY_DEFAULT;
        // Matching ignores case, so high gives PRIORITY_HIGH; null and unknown strings give
        // PRIORITY_DEFAULT.
        switch (importance.toUpperCase()) {
            case "MAX":
                return androidx.core.app.NotificationCompat.PRIORITY_MAX;
            case "HIGH":
                return androidx.core.app.NotificationCompat.PRIORITY_HIGH;
            case "LOW":
                return androidx.core.app.NotificationCompat.PRIORITY_LOW;
            case "MIN":
                return androidx.core.app.NotificationCompat.PRIORITY_MIN;
            default:
                return androidx.core.app.NotificationCompat.PRIORITY_DEFAULT;

        }
    }

    public static NotificationIcon getNotificationSmallIcon(Context context) {
        // A missing value defaults to 0, which returns null; a non-numeric stored value throws
        // NumberFormatException to the caller, and in handlePushMessage that ends in the error
        // handler.
        int notificationSmallIcon = Integer.parseInt(PlotlineStorage.getString(context, "notificationSmallIcon", "0"));
        if (notificationSmallIcon != 0)
            return new NotificationIcon(notificationSmallIcon);
        return null;
    }

    /**
     * Set by the host; while it is null, onPermissionResult does nothing.
     */
    public PushState pushState = null;

    /** Tells the host's push state that the permission request was answered. */
    public void onPermissionResult() {
        if (pushState != null) pushState.onPermissionResult();
    }

    public static boolean isPlotlineMessage(Map<String, String> plotline) {
        JSONObject data = ViewUtils.mapToJson(plotline);
        // Builds a full PushPayload only to read its isPlotline flag, so the same parsing as in
        // handlePushMessage decides whether a message is handled here.
        PushPayload pushPayload = new PushPayload(data);
        return pushPayload.isPlotline;
    }


}
