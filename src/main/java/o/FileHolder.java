/*
 * Keeps a path and a FileResolver and resolves the path again on every call, so create, exists and
 * delete act on whatever File the resolver returns at that moment.
 */
package o;

import java.io.File;
import java.io.IOException;

class FileHolder {

    private final FileResolver resolver;
    private final String path;

    public FileHolder(String path, FileResolver resolver) {
        this.path = path;
        this.resolver = resolver;
    }

    public boolean create() {
        try {
            // Returns false if the file already exists; on IOException it reports and also returns
            // false.
            return getFile().createNewFile();
        } catch (IOException e) {
            ErrorReporter.getInstance().report();
            return false;
        }
    }

    public boolean exists() {
        return getFile().exists();
    }

    public boolean delete() {
        return getFile().delete();
    }

    private File getFile() {
        return resolver.resolve(path);
    }
}
