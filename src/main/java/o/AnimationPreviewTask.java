package o;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.AsyncTask;
import android.util.Base64;
import android.view.View;

import java.io.ByteArrayOutputStream;

import org.json.JSONArray;

/**
 * Sends a screen to the dashboard for campaign set-up: a picture of the activity's content and its
 * targetable views (ScreenLocator.fetchAnimations), registered under the screen's name; then runs
 * the completion (the debug button shows again).
 */
public class AnimationPreviewTask extends AsyncTask<Void, Void, Void> {
    public final Activity activity;
    public final Runnable onDone;
    public final String screenName;
    public final JSONArray elements;
    public Bitmap picture;

    public AnimationPreviewTask(Activity activity, Runnable onDone, String screenName, JSONArray elements) {
        this.activity = activity;
        this.onDone = onDone;
        this.screenName = screenName;
        this.elements = elements;
    }

    @Override
    protected void onPreExecute() {
        View content = activity.findViewById(android.R.id.content);
        if (content != null && content.getWidth() > 0 && content.getHeight() > 0) {
            picture = Bitmap.createBitmap(content.getWidth(), content.getHeight(), Bitmap.Config.ARGB_8888);
            content.draw(new Canvas(picture));
        }
    }

    @Override
    protected Void doInBackground(Void... voids) {
        if (picture == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.JPEG, 80, out);
        String image = Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
        PlotlineApi.registerPage(image, screenName, (int) ViewUtils.pxToDp(picture.getHeight()),
                (int) ViewUtils.pxToDp(picture.getWidth()), elements, ViewUtils.getOrientation());
        return null;
    }

    @Override
    protected void onPostExecute(Void unused) {
        onDone.run();
    }
}
