/*
 * Callback contract of fourteen abstract methods covering start, stop, pause, resume, destroy,
 * intent, tracking, event, error, message and result notifications. onStart, onStop and onResume
 * each come in a no-argument form and a one-argument form, so an implementer must supply both
 * forms of each.
 */
package o;

import android.content.Intent;
import android.os.Bundle;

public interface EventCallbacks {
    public abstract void onStart();

    public abstract void onStart(String value);

    public abstract void onIntent(Intent intent, Bundle bundle);

    public abstract void onStop(String value);

    public abstract void onTrack(String first, String second, String third);

    public abstract void onPause();

    public abstract void onResume();

    public abstract void onResume(Bundle bundle);

    public abstract void onEvent(String first, String second, String third);

    public abstract void onStop();

    public abstract void onError(String value);

    public abstract void onMessage(EventMessage message);

    public abstract void onResult(boolean flag, EventResult result);

    public abstract void onDestroy();
}
