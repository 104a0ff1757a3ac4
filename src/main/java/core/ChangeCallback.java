package core;

/** Hears whether a widget's stored data differs from what it shows. */
public interface ChangeCallback {
    void onResult(boolean changed);
}
