/*
 * Handles a deep-link launch that carries a "token" query parameter: it stores the token in the
 * shared DeepLinkSession, marks that session active, relaunches the host app and closes itself.
 */
package so.plotline.insights.Activities;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import internal.DeepLinkSession;
import internal.R;

public class PlotlineActivity extends Activity {

    /**
     * Returns null both for a missing URI and for a URI without a "token" parameter.
     */
    public String getTokenFromUri(Uri data) {
        if (data != null)
            return data.getQueryParameter("token");
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plotline);

        Intent intent = getIntent();
        String token = getTokenFromUri(intent.getData());
        // Without a token the session is left untouched and the activity simply closes.
        if (token == null) {
            finish();
            return;
        }

        DeepLinkSession.getInstance().setActive(true);
        DeepLinkSession.getInstance().setToken(token);
        // Relaunch the host app once the token is stored
        startActivity(getPackageManager().getLaunchIntentForPackage(getApplicationContext().getPackageName()));
        finish();

    }
}
