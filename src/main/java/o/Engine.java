package o;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

/** The presenter's screen services: a picture of the screen, and where its views are. */
public class Engine {
    private static final Engine INSTANCE = new Engine();
    private final Fetcher fetcher = new Fetcher();
    private final ScreenLocator screenLocator = new ScreenLocator();

    public static Engine getInstance() {
        return INSTANCE;
    }

    public Fetcher getFetcher() {
        return fetcher;
    }

    public ScreenLocator getScreenLocator() {
        return screenLocator;
    }

    public interface ScreenCallback {
        void onScreen(Bitmap screen);
    }

    /**
     * Draws the activity's window into a picture once its views are laid out (the current screen's
     * name is refreshed first); a window with no size gives null.
     */
    public static class Fetcher {
        public void fetch(Activity activity, ScreenCallback callback) {
            View window = activity.getWindow().getDecorView();
            window.post(() -> {
                ScreenTracker.getInstance().refresh();
                Bitmap screen = null;
                if (window.getWidth() > 0 && window.getHeight() > 0) {
                    screen = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
                    window.draw(new Canvas(screen));
                }
                callback.onScreen(screen);
            });
        }
    }
}
