package o;

/**
 * The name rule of the file filters (ResourceFileFilter, NameFilter, FileNameFilter): a file
 * passes on its bare name when the name is not empty and not hidden (a leading dot).
 */
public final class FileNameMatcher {
    private FileNameMatcher() {
    }

    public static boolean matches(String name) {
        return name != null && !name.isEmpty() && !name.startsWith(".");
    }
}
