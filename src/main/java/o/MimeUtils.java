/*
 * Maps a MIME type to a file extension through MimeTypeMap and appends that extension to a file
 * name.
 */
package o;

import android.webkit.MimeTypeMap;

import org.apache.commons.lang3.StringUtils;

public class MimeUtils {
    static String DEFAULT_MIME_TYPE = "application/octet-stream";

    public static String appendExtension(String fileName, String mimeType) {
        String extension = getExtension(mimeType);
        // Nothing is added when the extension is null or empty, or when it already ends the name.
        // For example, "data" with application/octet-stream becomes "data.bin".
        if (!(extension == null || extension.isEmpty() || fileName.endsWith("." + extension))) {
            fileName = fileName + "." + extension;
            if (fileName.endsWith(".")) {
                fileName = StringUtils.stripEnd(fileName, ".");
            }
        }
        return fileName;
    }

    public static String getExtension(String mimeType) {
        // A null type yields "", so nothing gets appended.
        if (mimeType != null) {
            if (mimeType.equals(DEFAULT_MIME_TYPE)) {
                return "bin";
            }
            return MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType);
        }
        return "";
    }
}
