package o;

import java.util.List;

/**
 * Told when a list changes, with the old and the latest list.
 */
public interface ListChangeCallback {
    void onListChanged(List old, List latest);
}
