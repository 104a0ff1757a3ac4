package droidninja.filepicker.models;

import android.net.Uri;

/**
 * Stand-in for the file picker library's picked document (droidninja FilePicker, not served): its
 * id, name, location and file type.
 */
public class Document {
    public final long id;
    public final String name;
    public final Uri path;
    public final FileType fileType;

    public Document(long id, String name, Uri path, FileType fileType) {
        this.id = id;
        this.name = name;
        this.path = path;
        this.fileType = fileType;
    }
}
