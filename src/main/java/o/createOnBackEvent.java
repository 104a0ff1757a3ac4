/*
 * Contract for getters of several collaborator objects, a typed lookup by string and Class, and an
 * enabled setter.
 */
package o;

public interface createOnBackEvent {
    viewModels$default getDefaultFactory();

    setPipParamsSourceRectHint getPipParams();

    ResultReceiver getResultReceiver();

    <T> T getValue(String str, Class<T> cls);

    KeyedSettingsStore getViewModelStore();

    void setEnabled(boolean z);
}
