/*
 * Exposes an observable Boolean flag for data-binding layouts to bind to.
 */
package o;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableField;

public final class ToggleViewModel extends BaseObservable {
    /**
     * Starts as true until a binding or caller sets it.
     */
    private ObservableField<Boolean> enabled = new ObservableField<>(Boolean.valueOf(true));

    public final ObservableField<Boolean> getEnabled() {
        return this.enabled;
    }
}
