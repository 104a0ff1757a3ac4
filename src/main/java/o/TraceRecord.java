/*
 * An immutable trace tree is built through the Builder: its setters and adders fill mutable
 * fields, and build copies them into a new TraceRecord whose lists cannot be changed. Subtraces
 * are TraceRecords themselves, so a trace can nest others to any depth. A Builder can keep being
 * used after build, because each record keeps its own copies of the lists.
 */
package o;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * One timed trace as the performance transport sends it: a name, a start time and a duration in
 * microseconds, its subtraces and the ids of the sessions it ran in.
 */
public final class TraceRecord {
    private final String name;
    private final long startTimeMicros;
    private final long durationMicros;
    private final List<TraceRecord> subtraces;
    private final List<String> perfSessions;

    private TraceRecord(Builder builder) {
        this.name = builder.name;
        this.startTimeMicros = builder.startTimeMicros;
        this.durationMicros = builder.durationMicros;
        // Copying before wrapping means later adds on the same Builder never show up in this
        // record, and the unmodifiable wrapper makes the lists returned by the getters read-only.
        this.subtraces = Collections.unmodifiableList(new ArrayList<>(builder.subtraces));
        this.perfSessions = Collections.unmodifiableList(new ArrayList<>(builder.perfSessions));
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public String getName() {
        return name;
    }

    public long getStartTimeMicros() {
        return startTimeMicros;
    }

    public long getDurationMicros() {
        return durationMicros;
    }

    public List<TraceRecord> getSubtraces() {
        return subtraces;
    }

    public List<String> getPerfSessions() {
        return perfSessions;
    }

    public static final class Builder {
        private String name;
        /**
         * An unset time stays 0 and an unset name stays null, because build checks neither.
         */
        private long startTimeMicros;
        private long durationMicros;
        private final List<TraceRecord> subtraces = new ArrayList<>();
        private final List<String> perfSessions = new ArrayList<>();

        private Builder() {
        }

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setStartTimeMicros(long startTimeMicros) {
            this.startTimeMicros = startTimeMicros;
            return this;
        }

        public Builder setDurationMicros(long durationMicros) {
            this.durationMicros = durationMicros;
            return this;
        }

        public Builder addAllSubtraces(Iterable<? extends TraceRecord> traces) {
            // Appends in iteration order after any subtraces added earlier, and a null Iterable
            // throws here.
            for (TraceRecord trace : traces) {
                this.subtraces.add(trace);
            }
            return this;
        }

        public Builder addPerfSession(String sessionId) {
            // Duplicate ids are kept, because each call adds exactly one entry.
            this.perfSessions.add(sessionId);
            return this;
        }

        public TraceRecord build() {
            return new TraceRecord(this);
        }
    }
}
