package core;

/**
 * Data of the running session.
 */
public abstract class SessionInfo {

    /** The device side of a session: OS release, OS code name and whether the device is rooted. */
    public abstract static class SessionUser {
        public abstract String getOsRelease();

        public abstract String getOsCodeName();

        public abstract boolean isRooted();
    }
}
