/*
 * Declares the contract of a bandwidth estimator and a dispatcher that delivers bandwidth samples
 * to listeners, each on its own Handler. A listener registers through addListener, which replaces
 * any earlier registration of the same listener object. bandwidthSample then posts
 * onBandwidthSample to the handler of every entry not marked released. removeListener marks
 * matching entries released and then drops them, so later samples skip them.
 */
package o;

import android.os.Handler;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public interface BandwidthMeter {
    void addEventListener(Handler handler, EventListener eventListener);

    TransferMonitor getTransferMonitor();

    long getBitrateEstimate();

    long getTimeToFirstByteEstimateUs();

    void removeEventListener(EventListener eventListener);

    public interface EventListener {
        void onBandwidthSample(int i, long j, long j2);

        public static final class EventDispatcher {
            /**
             * The copy-on-write list lets the loops in removeListener and bandwidthSample walk a
             * snapshot while entries are removed or added, so removing inside the loop does not
             * throw.
             */
            private final CopyOnWriteArrayList<HandlerAndListener> handlerAndListeners = new CopyOnWriteArrayList<>();

            public void addListener(Handler handler, EventListener eventListener) {
                // Removing first keeps at most one entry per listener, so re-adding with a new
                // handler replaces the old one instead of doubling callbacks.
                removeListener(eventListener);
                this.handlerAndListeners.add(new HandlerAndListener(handler, eventListener));
            }

            public void removeListener(EventListener eventListener) {
                Iterator<HandlerAndListener> it = this.handlerAndListeners.iterator();
                while (it.hasNext()) {
                    HandlerAndListener next = it.next();
                    // Matches by identity, not equals, so only the same listener object is
                    // removed.
                    if (next.listener == eventListener) {
                        next.release();
                        this.handlerAndListeners.remove(next);
                    }
                }
            }

            public void bandwidthSample(int i, long j, long j2) {
                Iterator<HandlerAndListener> it = this.handlerAndListeners.iterator();
                while (it.hasNext()) {
                    HandlerAndListener next = it.next();
                    if (!next.released) {
                        // The three arguments are captured now and delivered later on the
                        // handler's thread; released is checked only at posting time, not when the
                        // posted callback runs.
                        next.handler.post(() -> next.listener.onBandwidthSample(i, j, j2));
                    }
                }
            }

            static final class HandlerAndListener {
                private final Handler handler;
                private final EventListener listener;
                /**
                 * Set only by release; bandwidthSample skips entries that have it set.
                 */
                private boolean released;

                public HandlerAndListener(Handler handler, EventListener eventListener) {
                    this.handler = handler;
                    this.listener = eventListener;
                }

                public void release() {
                    this.released = true;
                }
            }
        }
    }
}
