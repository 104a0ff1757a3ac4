package o;

/** Settings a tracker is built with; no tracker in the tree reads one yet. */
public interface TrackingConfig {
}
