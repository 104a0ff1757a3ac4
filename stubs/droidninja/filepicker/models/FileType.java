package droidninja.filepicker.models;

/**
 * Stand-in for the file picker library's file type (droidninja FilePicker, not served): a named
 * group of file extensions that picked documents are grouped by.
 */
public class FileType {
    public final String title;
    public final String[] extensions;

    public FileType(String title, String[] extensions) {
        this.title = title;
        this.extensions = extensions;
    }
}
