package app;

import java.util.ArrayList;
import java.util.List;

import model.StoryComponent;

/**
 * Loads a story's components before the story plays: load asks the listener to load each one,
 * each loaded one is reported back through onComponentLoaded, and when none is pending any more
 * the loader is completed and the story starts from the offset it was loaded at.
 */
public final class StorylyLoader {
    public boolean completed;
    public List pending = new ArrayList();
    public List components;
    public long startOffset;
    public Listener listener;

    public interface Listener {
        void onLoadComponent(StoryComponent component);

        void onCompleted(long startOffset);
    }

    /** Starts loading the components; the story is to start at startOffset (ms). */
    public void load(long startOffset) {
        this.startOffset = startOffset;
        List toLoad = new ArrayList();
        if (components != null) {
            for (Object component : components) {
                if (component != null) {
                    toLoad.add(component);
                }
            }
        }
        pending = new ArrayList(toLoad);
        if (pending.isEmpty()) {
            complete();
            return;
        }
        for (Object component : toLoad) {
            if (listener != null) {
                listener.onLoadComponent((StoryComponent) component);
            }
        }
    }

    /** A component is ready; the last pending one completes the loader. */
    public void onComponentLoaded(StoryComponent component) {
        if (pending.remove(component) && pending.isEmpty()) {
            complete();
        }
    }

    private void complete() {
        completed = true;
        if (listener != null) {
            listener.onCompleted(startOffset);
        }
    }
}
