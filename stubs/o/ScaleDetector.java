// Stand-in for react-native-gesture-handler's own scale gesture detector (served by npm only, not
// Maven), with the members o.ScaleHandler calls; the platform's ScaleGestureDetector does the work.
package o;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

public class ScaleDetector {
    public interface Listener {
        boolean onScale(ScaleDetector detector);

        boolean onScaleBegin(ScaleDetector detector);

        void onScaleEnd(ScaleDetector detector);
    }

    private final ScaleGestureDetector detector;

    public ScaleDetector(Context context, Listener listener) {
        detector = new ScaleGestureDetector(context, new ScaleGestureDetector.OnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector d) {
                return listener.onScale(ScaleDetector.this);
            }

            @Override
            public boolean onScaleBegin(ScaleGestureDetector d) {
                return listener.onScaleBegin(ScaleDetector.this);
            }

            @Override
            public void onScaleEnd(ScaleGestureDetector d) {
                listener.onScaleEnd(ScaleDetector.this);
            }
        });
    }

    public boolean onTouchEvent(MotionEvent event) {
        return detector.onTouchEvent(event);
    }

    public float getScaleFactor() {
        return detector.getScaleFactor();
    }

    public float getCurrentSpan() {
        return detector.getCurrentSpan();
    }

    public long getTimeDelta() {
        return detector.getTimeDelta();
    }

    public float focusX() {
        return detector.getFocusX();
    }

    public float focusY() {
        return detector.getFocusY();
    }
}
