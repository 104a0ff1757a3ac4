/*
 * Ties a task's lifetime to an event loop that is taken from the MQTT client config at
 * construction. An atomic state holds one of four values: 0 new, 1 started, 2 running and 3
 * cancelled. tryStart moves from 0 to 1, the protected markRunning moves from 1 to 2, and cancel
 * forces 3. Each of these paths gives the loop back through releaseEventLoop.
 */
package o;

import java.util.concurrent.atomic.AtomicInteger;
import com.hivemq.client.internal.mqtt.MqttClientConfig;
import io.netty.channel.EventLoop;

public abstract class CancellableTask {
    private final MqttClientConfig node;
    protected final EventLoop future;

    public CancellableTask(MqttClientConfig node) {
        state = new AtomicInteger(0);
        this.node = node;
        future = node.acquireEventLoop();
    }

    public boolean tryStart() {
        if (state.compareAndSet(0, 1)) {
            return true;
        } else {
            node.releaseEventLoop();
            return false;
        }
    }

    protected boolean markRunning() {
        if (state.compareAndSet(1, 2)) {
            node.releaseEventLoop();
            return true;
        } else {
            return false;
        }
    }

    protected void onCancel() {
    }

    public void cancel() {
        // Because getAndSet is used, repeated cancels are harmless. onCancel and the release run
        // only when the previous state was 1. If the task is cancelled at 0, the release is left
        // to the failing branch of a later tryStart.
        int i = state.getAndSet(3);
        if (i != 1) {
            return;
        } else {
            onCancel();
            node.releaseEventLoop();
            return;
        }
    }

    public void dispose() {
        cancel();
    }

    public boolean isCancelled() {
        int i = state.get();
        return i == 3;
    }

    public boolean isDisposed() {
        int i = state.get();
        if (i != 2 && i != 3) {
            return false;
        } else {
            return true;
        }
    }

    public EventLoop getFuture() {
        return future;
    }

    private final AtomicInteger state;
}
