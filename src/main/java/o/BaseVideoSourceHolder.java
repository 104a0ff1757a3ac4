/*
 * Abstract base holding a video source and a private list of listeners. Removing a listener that
 * is not in the list leaves the list unchanged.
 */
package o;

import com.alneren.video.base.VideoSource;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseVideoSourceHolder {
    private VideoSource videoSource;
    private List<setOnHierarchyChangeListener> listeners = new ArrayList<>();

    public VideoSource getVideoSource() {
        return videoSource;
    }

    public void removeListener(setOnHierarchyChangeListener listener) {
        // Removes only the first equal entry.
        listeners.remove(listener);
    }
}
