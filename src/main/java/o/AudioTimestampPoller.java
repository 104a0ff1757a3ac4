/*
 * Wraps AudioTrack.getTimestamp in a five-state machine (states 0 to 4) that decides how often
 * update may poll and whether a fresh timestamp is reported. TimestampPoller reuses one
 * AudioTimestamp and turns its 32-bit frame counter into a running position. The outer class calls
 * poll at most once per minIntervalUs, measured on the position passed to update, and setState
 * ties each state to that interval. Below SDK 19 no poller is made, the state starts at 3 and
 * update returns false; reset, stop and resetIfStopped move the state between update calls.
 */
package o;

import androidx.media3.common.util.Util;
import android.media.AudioTimestamp;
import android.media.AudioTrack;

final class AudioTimestampPoller {
    private long lastCheckUs;
    private long lastPackedPosition;
    private long minIntervalUs;
    private int state;
    private long stateStartUs;
    private final TimestampPoller timestamps;

    static final class TimestampPoller {
        private final AudioTrack audioTrack;
        private long lastRawPosition;
        private long packedPosition;
        private final AudioTimestamp timestamp;
        private long wrapCount;

        public TimestampPoller(AudioTrack audioTrack) {
            this.audioTrack = audioTrack;
            this.timestamp = new AudioTimestamp();
        }

        /**
         * Returns getTimestamp's result, and only on success updates lastRawPosition and
         * packedPosition, so after a failed call both getters keep the last good values. Example:
         * wrapCount 1 and raw position 5 give 5 + 2^32 = 4294967301.
         */
        public boolean poll() {
            boolean updated = this.audioTrack.getTimestamp(this.timestamp);
            if (updated) {
                long rawPosition = this.timestamp.framePosition;
                // A smaller raw position means the 32-bit frame counter wrapped around.
                if (this.lastRawPosition > rawPosition) {
                    this.wrapCount++;
                }
                this.lastRawPosition = rawPosition;
                this.packedPosition = rawPosition + (this.wrapCount << 32);
            }
            return updated;
        }

        public long getTimestampUs() {
            // nanoTime is in nanoseconds, and integer division truncates to whole microseconds, so
            // 1999 ns becomes 1.
            return this.timestamp.nanoTime / 1000;
        }

        public long getPackedPosition() {
            return this.packedPosition;
        }
    }

    public AudioTimestampPoller(AudioTrack audioTrack) {
        if (Util.SDK_INT >= 19) {
            TimestampPoller timestampPoller = new TimestampPoller(audioTrack);
            this.timestamps = timestampPoller;
            reset();
            return;
        }
        this.timestamps = null;
        setState(3);
    }

    public boolean update(long currentPositionUs) {
        TimestampPoller timestampPoller = this.timestamps;
        // Polls only once minIntervalUs has passed since lastCheckUs on the caller's position
        // scale; a position that moves backwards gives a negative difference and also skips the
        // poll.
        if (timestampPoller == null || currentPositionUs - this.lastCheckUs < this.minIntervalUs) {
            return false;
        }
        this.lastCheckUs = currentPositionUs;
        boolean hasTimestamp = this.timestamps.poll();
        // State 0 waits for a timestamp no older than stateStartUs and falls back to state 3 after
        // 500000 without one. State 1 moves to 2 once the packed position passes the one saved on
        // entry, and resets on a failed poll. State 2 resets on failure, state 3 resets on
        // success, and state 4 changes nothing here.
        int i = this.state;
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    if (i != 3) {
                        if (i != 4) {
                            throw new IllegalStateException();
                        }
                    } else if (hasTimestamp) {
                        reset();
                    }
                } else if (!hasTimestamp) {
                    reset();
                }
            } else if (hasTimestamp) {
                if (this.timestamps.getPackedPosition() > this.lastPackedPosition) {
                    setState(2);
                }
            } else {
                reset();
            }
        } else if (!hasTimestamp) {
            if (currentPositionUs - this.stateStartUs > 500000) {
                setState(3);
            }
        } else if (this.timestamps.getTimestampUs() >= this.stateStartUs) {
            this.lastPackedPosition = this.timestamps.getPackedPosition();
            setState(1);
        } else {
            // A timestamp older than the start of this state is ignored.
            hasTimestamp = false;
        }
        // True only when this poll succeeded and was not rejected as stale; in states 1 to 4 a
        // successful poll returns true whatever the transition.
        return hasTimestamp;
    }

    public void stop() {
        setState(4);
    }

    public void resetIfStopped() {
        if (this.state == 4) {
            reset();
        }
    }

    public boolean isStateTwo() {
        return this.state == 2;
    }

    public void reset() {
        if (this.timestamps != null) {
            setState(0);
        }
    }

    public long getTimestampUs() {
        TimestampPoller timestampPoller = this.timestamps;
        // Without a poller this returns a fixed negative value, while getPackedPosition returns
        // -1.
        return timestampPoller != null ? timestampPoller.getTimestampUs() : -9223372036854775807L;
    }

    public long getPackedPosition() {
        TimestampPoller timestampPoller = this.timestamps;
        return timestampPoller != null ? timestampPoller.getPackedPosition() : -1;
    }

    // Switches state and sets the polling interval that belongs to it.
    private void setState(int newState) {
        this.state = newState;
        if (newState != 0) {
            if (newState == 1) {
                this.minIntervalUs = 10000;
            } else if (newState == 2 || newState == 3) {
                this.minIntervalUs = 10000000;
            } else if (newState == 4) {
                this.minIntervalUs = 500000;
            } else {
                throw new IllegalStateException();
            }
        } else {
            // Clearing lastCheckUs lets the next update poll at once for any non-negative
            // position, and the new stateStartUs is what state 0 checks timestamp age and its
            // 500000 limit against.
            this.lastCheckUs = 0;
            this.lastPackedPosition = -1;
            this.stateStartUs = System.nanoTime() / 1000;
            this.minIntervalUs = 10000;
        }
    }
}
