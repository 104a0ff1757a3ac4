/*
 * Gson binding for JSON whose eventDestination key fills the single field read by the getter.
 */
package o;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class EventDestinationHolder {
    @SerializedName(value = "eventDestination")
    @Expose
    private EventDestination eventDestination;

    public final EventDestination getEventDestination() {
        return this.eventDestination;
    }
}
