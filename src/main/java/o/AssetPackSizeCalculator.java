/*
 * Measures disk use of the assetpacks folder in the app's internal files directory. It recurses
 * through the tree and adds each plain file's length to one running total.
 */
package o;

import android.content.Context;

import java.io.File;

final class AssetPackSizeCalculator {
    private final Context context;

    // Sums the sizes of all files below the given path.
    private static long calculateSize(File file) {
        if (!file.isDirectory()) {
            return file.length();
        }
        long total = 0;
        File[] listFiles = file.listFiles();
        // listFiles gives null when the directory can't be read, so that branch adds nothing.
        if (listFiles != null) {
            for (File child : listFiles) {
                total += calculateSize(child);
            }
        }
        return total;
    }

    final long getTotalSize() {
        return calculateSize(new File(this.context.getFilesDir(), "assetpacks"));
    }

    AssetPackSizeCalculator(Context context) {
        this.context = context;
    }
}
