package o;

import com.alneren.video.base.VideoSource;

import java.util.List;

/**
 * Holds a video source and its hierarchy change listeners.
 */
public abstract class BaseVideoSourceHolder {
    private VideoSource videoSource;
    private List<setOnHierarchyChangeListener> listeners;

    public VideoSource getVideoSource() {
        return videoSource;
    }

    public void removeListener(setOnHierarchyChangeListener listener) {
        // Removes only the first equal entry; listeners must have been set before this is called.
        listeners.remove(listener);
    }
}
