/*
 * Recycles resources either at once or later by posting them to the main thread's handler, which
 * recycles each one when its message arrives.
 */
package o;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.bumptech.glide.load.engine.Resource;

class TaskDispatcher {
    private final Handler handler = new Handler(Looper.getMainLooper(), new MessageCallback());
    private boolean running;

    void dispatch(Resource<?> task, boolean z) {
        synchronized (this) {
            // If recycle leads back into dispatch on the same thread, the reentrant lock lets it
            // in, and the running flag sends that resource to the handler instead of recycling it
            // nested. Passing true for z always defers.
            if (this.running || z) {
                this.handler.obtainMessage(1, task).sendToTarget();
            } else {
                this.running = true;
                task.recycle();
                this.running = false;
            }
        }
    }

    static final class MessageCallback implements Handler.Callback {
        MessageCallback() {
        }

        @Override
        public boolean handleMessage(Message message) {
            // Any other message is reported as unhandled.
            if (message.what != 1) {
                return false;
            }
            ((Resource) message.obj).recycle();
            return true;
        }
    }
}
