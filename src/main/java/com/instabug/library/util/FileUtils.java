package com.instabug.library.util;

import java.io.File;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/** File helpers of the SDK. */
public final class FileUtils {
    private FileUtils() {
    }

    /** Sorts the files oldest (least recently modified) first. */
    public static void sortByLastModifiedAsc(List<File> files) {
        Collections.sort(files, Comparator.comparingLong(File::lastModified));
    }

    /** The bytes of the file, or of every file under the directory. */
    public static long getSize(File file) {
        if (file == null || !file.exists()) {
            return 0L;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0L;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getSize(child);
            }
        }
        return size;
    }
}
