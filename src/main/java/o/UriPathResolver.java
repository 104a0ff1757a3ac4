package o;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * Finds the local file path behind a uri ({@link FileUtils#getPath}): a file uri's own path, a
 * content uri's data column where its provider has one, else the uri's path.
 */
public final class UriPathResolver {
    private UriPathResolver() {
    }

    public static String getPath(Context context, Uri uri) {
        if ("content".equals(uri.getScheme())) {
            String[] projection = {MediaStore.MediaColumns.DATA};
            try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    int column = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                    if (column >= 0 && cursor.getString(column) != null) {
                        return cursor.getString(column);
                    }
                }
            } catch (RuntimeException e) {
                // A provider without a data column answers with the uri's path below.
            }
        }
        return uri.getPath();
    }
}
