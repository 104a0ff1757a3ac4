package o;

/**
 * The platform the process runs on: its operating system and CPU architecture, detected by
 * initOsArch from the JVM's system properties.
 */
public final class Platform {
    private static final Platform INSTANCE = new Platform();

    private String os = "";

    private String arch = "";

    private Platform() {
    }

    public static Platform getInstance() {
        return INSTANCE;
    }

    public synchronized void initOsArch() {
        os = System.getProperty("os.name", "").toLowerCase(java.util.Locale.ROOT);
        arch = System.getProperty("os.arch", "").toLowerCase(java.util.Locale.ROOT);
    }

    public synchronized String getOs() {
        return os;
    }

    public synchronized String getArch() {
        return arch;
    }
}
