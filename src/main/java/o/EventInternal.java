/*
 * Holds an event for the transport runtime: its name, priority, timestamp, duration, encoded
 * payload and a map of string metadata that subclasses store through getMap. Typed values enter
 * the map as decimal text through the builder's put methods, and getInt and getLong parse them
 * back. Both newBuilder and toBuilder return a MapConfigImpl.Builder that already has a map set.
 */
package o;
import com.google.android.datatransport.runtime.EncodedPayload;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public abstract class EventInternal {
    protected abstract Map<String, String> getMap();

    public abstract long getDuration();

    public abstract EncodedPayload getSchedule();

    public abstract String getName();


    public abstract Integer getPriority();

    public abstract long getTimestamp();

    public abstract static class Builder {

        public abstract Builder setTimestamp(long timestamp);

        public abstract Builder setSchedule(EncodedPayload schedule);

        public abstract Builder setPriority(Integer priority);

        protected abstract Map<String, String> mapRef();

        public abstract Builder setDuration(long duration);

        public abstract EventInternal build();

        protected abstract Builder setMap(Map<String, String> map);

        public abstract Builder setName(String name);


        /**
         * Each put writes into the map the builder exposes through mapRef. newBuilder and
         * toBuilder both set a fresh HashMap before returning the builder.
         */
        public final Builder putString(String key, String value) {
            this.mapRef().put(key, value);
            return this;
        }

        public final Builder putLong(String key, long value) {
            this.mapRef().put(key, String.valueOf(value));
            return this;
        }

        public final Builder putInt(String key, int value) {
            this.mapRef().put(key, String.valueOf(value));
            return this;
        }
    }

    /**
     * Returns a read-only view of the map from getMap, so later changes to that map still show
     * through it.
     */
    public final Map<String, String> asMap() {
        return Collections.unmodifiableMap(this.getMap());
    }

    public final int getInt(String key) {
        String value = this.getMap().get(key);
        // A missing key reads as 0. A stored value that is not a decimal int, such as "12a" or
        // "5000000000" written by putLong, makes Integer.valueOf throw NumberFormatException.
        return value == null ? 0 : Integer.valueOf(value).intValue();
    }

    public final long getLong(String key) {
        String value = this.getMap().get(key);
        return value == null ? 0L : Long.valueOf(value).longValue();
    }

    public final String getString(String key) {
        String value = this.getMap().get(key);
        return value == null ? "" : value;
    }

    public Builder toBuilder() {
        // The metadata is copied into a new HashMap, so puts on the returned builder leave this
        // event's map unchanged.
        return new MapConfigImpl.Builder().setName(this.getName()).setPriority(this.getPriority())
                .setSchedule(this.getSchedule()).setTimestamp(this.getTimestamp()).setDuration(this.getDuration())
                .setMap(new HashMap(this.getMap()));
    }

    public static Builder newBuilder() {
        return new MapConfigImpl.Builder().setMap(new HashMap());
    }
}
