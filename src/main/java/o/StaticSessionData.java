/*
 * Abstract read-only session record made of a Request, a SessionUser and Metadata. Each is an
 * abstract type with a static create factory that returns a concrete subclass built from the
 * arguments. Callers work only through the getters, so the concrete classes can change without
 * touching them.
 */
package o;

public abstract class StaticSessionData {
    public static StaticSessionData create(Request request, SessionUser sessionUser, Metadata metadata) {
        // Passes the three parts on unchanged, in the order given.
        return new getFileForUri(request, sessionUser, metadata);
    }

    public abstract SessionUser getUser();

    public abstract Metadata getMetadata();

    public abstract Request getRequest();

    public static abstract class Request {

        public static Request create(String str, String str2, String str3, String str4, int i, isSingleShare isSingleShare) {
            // Forwards all six arguments, in order and unchanged, to
            // FileProvider$SimplePathStrategy.
            return new FileProvider$SimplePathStrategy(str, str2, str3, str4, i, isSingleShare);
        }

        public abstract int getCount();

        public abstract String getDescription();

        public abstract isSingleShare getShare();

        public abstract String getSource();

        public abstract String getTarget();

        public abstract String getTitle();
    }

    public static abstract class Metadata {

        public static Metadata create(int i, String str, int i2, long j, long j2, boolean z, int i3, String str2, String str3) {
            // Nine positional arguments of mixed types go to FileProvider$PathStrategy in the
            // order given.
            return new FileProvider$PathStrategy(i, str, i2, j, j2, z, i3, str2, str3);
        }

        public abstract int getPriority();

        public abstract int getRetries();

        public abstract int getStatus();

        public abstract boolean isComplete();

        public abstract String getName();

        public abstract long getDuration();

        public abstract String getHash();

        public abstract String getPath();

        public abstract long getTimestamp();
    }

    public static abstract class SessionUser {

        public static SessionUser create(String str, String str2, boolean z) {
            // The three values go, in order, to getExternalMediaDirs.
            return new getExternalMediaDirs(str, str2, z);
        }

        public abstract String getId();

        public abstract String getToken();

        public abstract boolean isActive();
    }
}
