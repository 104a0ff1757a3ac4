package o;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One event's entry in the event actions configuration: the destinations whose default state it
 * flips. The list stays null unless the JSON holds the key.
 */
public final class EventConfig {
    @Expose
    @SerializedName("destinations")
    private List<String> destinations;

    public final List<String> getDestinations() {
        return this.destinations;
    }
}
