package common;

/** The API cache's version rule: a stored version differs from the server's (none stored counts as changed). */
public final class VersionCheck {
    private VersionCheck() {
    }

    public static boolean isChanged(String storedVersion, String currentVersion) {
        return storedVersion == null || !storedVersion.equals(currentVersion);
    }
}
