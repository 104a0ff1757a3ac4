/*
 * Routes frame callbacks from FrameHandler subclasses to the UI thread's Choreographer.
 * getInstance asserts that it runs on the UI thread and lazily builds the one shared scheduler,
 * which captures Choreographer.getInstance() for that thread at construction. Each FrameHandler
 * lazily creates and keeps one FrameCallback, so post and remove pass the same object and a
 * removal matches an earlier post.
 */
package o;

import android.view.Choreographer;

import com.facebook.react.bridge.UiThreadUtil;

public class FrameCallbackScheduler {

  private static FrameCallbackScheduler instance;

  private Choreographer choreographer;

  public static FrameCallbackScheduler getInstance() {
    UiThreadUtil.assertOnUiThread();
    if (instance == null) {
      instance = new FrameCallbackScheduler();
    }
    return instance;
  }

  private FrameCallbackScheduler() {
    choreographer = createChoreographer();
  }

  public void postFrameCallback(FrameHandler frameHandler) {
    postFrameCallback(frameHandler.getFrameCallback());
  }

  public void removeFrameCallback(FrameHandler frameHandler) {
    removeFrameCallback(frameHandler.getFrameCallback());
  }

  private static Choreographer createChoreographer() {
    return Choreographer.getInstance();
  }

  private void postFrameCallback(Choreographer.FrameCallback callback) {
    choreographer.postFrameCallback(callback);
  }

  private void removeFrameCallback(Choreographer.FrameCallback callback) {
    choreographer.removeFrameCallback(callback);
  }

  public abstract static class FrameHandler {

    private Choreographer.FrameCallback mFrameCallback;

    private Runnable mRunnable;

    Choreographer.FrameCallback getFrameCallback() {
      if (mFrameCallback == null) {
        mFrameCallback = new Choreographer.FrameCallback() {
          @Override
          public void doFrame(long l){
            FrameHandler.this.doFrame(l);
          }
        };
      }
      return mFrameCallback;
    }

    /**
     * Offers the same doFrame as a Runnable, using System.nanoTime() as the frame time because run
     * receives no timestamp.
     */
    Runnable getRunnable() {
      if (mRunnable == null) {
        mRunnable = new Runnable() {
          @Override
          public void run() {
            long nanos = System.nanoTime();
            FrameHandler.this.doFrame(nanos);
          }
        };
      }
      return mRunnable;
    }

    abstract public void doFrame(long frameTimeNanos);
  }
}
