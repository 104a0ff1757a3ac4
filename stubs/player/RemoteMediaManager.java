// Stand-in: the cast (remote playback) route of the video player, as player.VideoSession and the
// media source builder (through core.PlayerManager.getAppState) read it. Casting runs on Google
// Cast's framework and a receiver device, neither of which is here: no cast device is ever
// connected, so the status stays "not casting" (code 0) and no listener is told of a remote session.
package player;

import java.util.concurrent.CopyOnWriteArrayList;

public final class RemoteMediaManager {

    /** The cast route's status; code 3 means a remote device plays (the device, null while none does). */
    public static final class Status {
        private final int code;
        private final Device device;

        public Status(int code) {
            this(code, null);
        }

        public Status(int code, Device device) {
            this.code = code;
            this.device = device;
        }

        public int getCode() {
            return code;
        }

        public Device getDevice() {
            return device;
        }
    }

    /** A cast device, by the name it shows. */
    public static final class Device {
        private final String name;

        public Device(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }

    private static final RemoteMediaManager INSTANCE = new RemoteMediaManager();

    private final Status status = new Status(0);
    private final CopyOnWriteArrayList<CastListener> listeners = new CopyOnWriteArrayList<>();

    private RemoteMediaManager() {
    }

    public static RemoteMediaManager getInstance() {
        return INSTANCE;
    }

    public Status getStatus() {
        return status;
    }

    public void addListener(CastListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void removeListener(CastListener listener) {
        listeners.remove(listener);
    }
}
