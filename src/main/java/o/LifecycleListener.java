/*
 * Callback contract with a no-argument hook per lifecycle event, including low-memory and finish.
 */
package o;

public interface LifecycleListener {
    void onStart();

    void onCreate();

    void onDestroy();

    void onStop();

    void onLowMemory();

    void onRestart();

    void onResume();

    void onPause();

    void onFinish();
}
