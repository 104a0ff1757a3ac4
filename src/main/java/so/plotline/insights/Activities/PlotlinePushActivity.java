/*
 * Acts as a transparent pass-through screen for notification taps and permission prompts. The
 * "bundle" extra picks the path: open a deep link, first reporting a click when the bundle is
 * flagged "isPlotline", or ask for the notification permission. Each path finishes the activity,
 * the permission prompt only once its result arrives. PlotlineNotificationHelper records the grant
 * state on every outcome.
 */
package so.plotline.insights.Activities;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.PlotlineNotificationHelper;
import o.PlotlineApi;
import internal.R;

public class PlotlinePushActivity extends AppCompatActivity {

    @Override
    public void finish() {
        super.finish();
        // Zero for both animations removes the closing transition, so the transparent activity
        // never shows.
        overridePendingTransition(0, 0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        int plotlineActivityTransparent = R.style.plotline_activity_transparent;
        // The theme is set before super.onCreate so the window is created transparent.
        setTheme(plotlineActivityTransparent);
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Bundle bundle = intent.getBundleExtra("bundle");

        // Nothing to handle without the extras
        if(bundle == null) {
            finish();
            return;
        }

        String deepLink = bundle.getString("deepLink");
        boolean shouldRequestPermission = bundle.getBoolean("requestPermission");

        // A deep link takes precedence; when both keys are present, no permission is requested.
        if(deepLink != null){
            openDeepLink(deepLink, bundle);
        } else if(shouldRequestPermission){
            requestNotificationPermission();
        } else {
            finish();
        }
    }

    public final void requestNotificationPermission() {
        // Below API 33 notifications need no runtime permission, so only the stored state is
        // refreshed.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) == -1){
                // Request code 1 must match the check in onRequestPermissionsResult; the activity
                // stays open until that callback.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.POST_NOTIFICATIONS}, 1);
                PlotlineNotificationHelper.incrementPushPermissionCount(this);
            } else {
                //Already granted, so call the init method
                PlotlineNotificationHelper.refreshPushPermission((Context) this);
                finish();
            }
        } else {
            PlotlineNotificationHelper.refreshPushPermission((Context) this);
            finish();
        }
    }

    public final void openDeepLink(String deepLink, Bundle bundle) {
        if (bundle.getBoolean("isPlotline")) {
            String notificationId = bundle.getString("notificationId");
            String campaignId = bundle.getString("campaignId");
            PlotlineNotificationHelper.getInstance().handleCustomData(bundle);

            PlotlineApi.sendPushAction(this, notificationId, campaignId, "click");
        }
        // An empty link opens the host app's launcher activity instead of a URI view.
        if (deepLink.isEmpty()){
            startActivity(getPackageManager().getLaunchIntentForPackage(getApplicationContext().getPackageName()));
        } else {
            Intent newIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(deepLink));
            newIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(newIntent);
        }
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1) {
            // An empty grantResults array, as from an interrupted prompt, counts as denied.
            boolean permissionGranted = grantResults.length > 0 && grantResults[0] == 0;
            PlotlineNotificationHelper.updatePushPermission(this, permissionGranted);
            PlotlineNotificationHelper.getInstance().onPermissionResult();
        }
        // Any request code closes the activity.
        finish();
    }
}
