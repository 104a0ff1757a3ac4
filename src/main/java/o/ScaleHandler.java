/*
 * Recognises a two-finger pinch and reports its cumulative scale, scale velocity and focal point.
 * onHandle builds a ScaleDetector on a gesture's first event, feeds it every source event and
 * stores the detector's transformed focus. The listener compounds the scale and activates the
 * handler once the span has moved past the touch slop. Later finger lifts end or fail the gesture.
 */
package o;

import android.content.Context;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.swmansion.gesturehandler.core.GestureHandler;

public final class ScaleHandler extends GestureHandler<ScaleHandler> {
    private double scale;
    private ScaleDetector scaleDetector;
    /**
     * spanOffset holds the change in scale per unit of detector time delta, that is, the pinch
     * velocity.
     */
    private double spanOffset;
    private float startSpan;
    private float touchSlop;
    private float focusX = Float.NaN;
    private float focusY = Float.NaN;
    private final ScaleDetector.Listener listener = new ScaleDetector.Listener() {
        {
            // This runs while the handler is constructed, so the pinch is not cancelled when
            // fingers leave the view.
            ScaleHandler.this.setShouldCancelWhenOutside(false);
        }

        @Override
        public boolean onScale(ScaleDetector detector) {
            double previousScale = ScaleHandler.this.getScale();
            ScaleHandler handler = ScaleHandler.this;
            // Scale compounds: from 1.0, a factor of 1.2 gives 1.2, and with a timeDelta of 20
            // spanOffset becomes (1.2 - 1.0) / 20 = 0.01.
            ScaleHandler.setScale(handler, handler.getScale() * detector.getScaleFactor());
            long timeDelta = detector.getTimeDelta();
            // Skipping a zero time delta keeps spanOffset from becoming infinite or NaN.
            if (timeDelta > 0L) {
                ScaleHandler handler1 = ScaleHandler.this;
                ScaleHandler.setSpanOffset(handler1, (handler1.getScale() - previousScale) / timeDelta);
            }
            // Activate once the span has moved past the touch slop while the handler has begun.
            if (Math.abs(ScaleHandler.getStartSpan(ScaleHandler.this) - detector.getCurrentSpan())
                    >= ScaleHandler.getTouchSlop(ScaleHandler.this) && ScaleHandler.this.getState() == 2) {
                ScaleHandler.this.activate();
            }
            return true;
        }

        @Override
        public boolean onScaleBegin(ScaleDetector detector) {
            ScaleHandler.setStartSpan(ScaleHandler.this, detector.getCurrentSpan());
            return true;
        }

        @Override
        public void onScaleEnd(ScaleDetector detector) {
        }
    };

    public static final float getTouchSlop(ScaleHandler handler) {
        return handler.touchSlop;
    }

    public static final void setScale(ScaleHandler handler, double scale) {
        handler.scale = scale;
    }

    public static final void setSpanOffset(ScaleHandler handler, double spanOffset) {
        handler.spanOffset = spanOffset;
    }

    public static final void setStartSpan(ScaleHandler handler, float startSpan) {
        handler.startSpan = startSpan;
    }

    public static final float getStartSpan(ScaleHandler handler) {
        return handler.startSpan;
    }

    public final double getScale() {
        return this.scale;
    }

    public final double getSpanOffset() {
        return this.spanOffset;
    }

    public final float getFocusX() {
        return this.focusX;
    }

    public final float getFocusY() {
        return this.focusY;
    }

    @Override
    public void onHandle(MotionEvent event, MotionEvent sourceEvent) {
        // State 0 is the undetermined state, so setup runs once per gesture: a fresh detector, the
        // device's scaled touch slop in pixels, and the first event's position as focus, followed
        // by begin().
        if (getState() == 0) {
            View view = getView();
            Context context = view.getContext();
            resetProgress();
            this.scaleDetector = new ScaleDetector(context, this.listener);
            this.touchSlop = (float) ViewConfiguration.get(context).getScaledTouchSlop();
            this.focusX = event.getX();
            this.focusY = event.getY();
            begin();
        }
        ScaleDetector detector = this.scaleDetector;
        if (detector != null) {
            detector.onTouchEvent(sourceEvent);
        }
        ScaleDetector currentDetector = this.scaleDetector;
        if (currentDetector != null) {
            PointF point = transformPoint(new PointF(currentDetector.focusX(), currentDetector.focusY()));
            this.focusX = point.x;
            this.focusY = point.y;
        }
        int pointerCount = sourceEvent.getPointerCount();
        // Masked action 6 is ACTION_POINTER_UP, where the lifting pointer is still counted, so it
        // is subtracted.
        if (sourceEvent.getActionMasked() == 6) {
            pointerCount--;
        }
        // State 4 is active: an active pinch ends when fewer than two fingers remain. Otherwise
        // ACTION_UP (1), the last finger lifting, fails it.
        if (getState() == 4 && pointerCount < 2) {
            end();
        } else if (sourceEvent.getActionMasked() == 1) {
            fail();
        }
    }

    @Override
    public void activate(boolean z) {
        // A new activation starts from scale 1 and zero velocity, while a handler that is already
        // active keeps its progress.
        if (getState() != 4) {
            resetProgress();
        }
        super.activate(z);
    }

    @Override
    public void onReset() {
        this.scaleDetector = null;
        this.focusX = Float.NaN;
        this.focusY = Float.NaN;
        resetProgress();
    }

    @Override
    public void resetProgress() {
        this.spanOffset = 0.0d;
        this.scale = 1.0d;
    }
}
