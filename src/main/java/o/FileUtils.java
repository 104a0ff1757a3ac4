/*
 * Static helpers that turn path strings into Uris, resolve or copy their content to local files,
 * look up MIME types, and walk or delete directory trees. toUri chooses between parsing a content
 * Uri and wrapping a file path. getPath runs that result through UriPathResolver and converts the
 * resolved path back through toUri. getVideoRealPath copies a Uri's content into the app data
 * directory and returns a file Uri to the copy. walk and deleteRecursively recurse depth-first
 * through listFiles.
 */
package o;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import kotlin.jvm.internal.Intrinsics;

public final class FileUtils {
    public static final Uri toUri(String path) {
        Intrinsics.checkNotNullParameter(path, "path");
        if (UriUtils.isContentUri(path)) {
            return Uri.parse(path);
        }
        return Uri.fromFile(new File(path));
    }

    public static final String getPath(Context context, String path) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(path, "path");
        String resolvedPath = UriPathResolver.getPath(context, toUri(path));
        Intrinsics.checkNotNullExpressionValue(resolvedPath, "getPath(context, getUriPath(path))");
        // The resolved path goes through toUri again, so the caller gets a Uri string rather than
        // a bare path.
        return String.valueOf(toUri(resolvedPath));
    }

    public static final String getVideoRealPath(Context context, String path) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(path, "path");
        // The path is parsed without the content check that toUri performs, so it must already be
        // a full Uri string.
        Uri uri = Uri.parse(path);
        Intrinsics.checkNotNullExpressionValue(uri, "parse(path)");
        String realPath = Uri.fromFile(copyToFile(context, uri)).toString();
        Intrinsics.checkNotNullExpressionValue(realPath, "fromFile(getVideoRealPat\u2026.parse(path))).toString()");
        return realPath;
    }

    public static final String getMimeType(String url) {
        String fileExtensionFromUrl = MimeTypeMap.getFileExtensionFromUrl(url);
        Intrinsics.checkNotNullExpressionValue(fileExtensionFromUrl, "getFileExtensionFromUrl(url)");
        // MimeTypeMap returns null when the extension is empty or unknown, so callers must handle
        // a null type.
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtensionFromUrl);
    }

    // Copies the content behind the uri into a fixed file in the app's data directory.
    public static final File copyToFile(Context context, Uri uri) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(uri, "uri");
        ContentResolver contentResolver = context.getContentResolver();
        // Without a resolver the Uri cannot be read; null signals failure here, as it does for a
        // null stream and for any IOException below.
        if (contentResolver == null) {
            return null;
        }
        String targetPath = context.getApplicationInfo().dataDir + File.separator + "d11upload";
        // Every call writes to this same file, and FileOutputStream truncates it, so each copy
        // replaces the previous one's contents.
        File file = new File(targetPath);
        try {
            InputStream input = contentResolver.openInputStream(uri);
            if (input == null) {
                return null;
            }
            // The try-with-resources closes both streams even if a read or write throws; that
            // IOException then reaches the outer catch and yields null.
            try (InputStream in = input; OutputStream output = new FileOutputStream(file)) {
            byte[] buffer = new byte[1024];
            while (true) {
                int read = input.read(buffer);
                // read returns -1 at end of stream, which ends the copy; each write covers only
                // the bytes actually read into the 1024-byte buffer.
                if (read <= 0) {
                    break;
                }
                output.write(buffer, 0, read);
            }
            }
            return file;
        } catch (IOException e) {
            return null;
        }
    }

    public static void walk(File dir, FileVisitor visitor) {
        // enterDirectory fires before all of a directory's entries and exitDirectory after them,
        // so visitor calls nest like the tree; plain files get visitFile.
        visitor.enterDirectory(dir);
        File[] files = dir.listFiles();
        // listFiles returns null when dir is not a directory or cannot be read; only enter and
        // exit are then reported.
        if (files != null) {
            for (File file : files) {
                if (file.isDirectory()) {
                    walk(file, visitor);
                } else {
                    visitor.visitFile(file);
                }
            }
        }
        visitor.exitDirectory(dir);
    }

    public static boolean deleteChildren(File baseDir) {
        boolean success = true;
        File[] files = baseDir.listFiles();
        if (files != null) {
            for (File file : files) {
                // Using &= keeps the loop going after a failure, so every child is attempted, and
                // the result is false if any deletion failed.
                success &= deleteRecursively(file);
            }
        }
        return success;
    }

    public static boolean deleteRecursively(File base) {
        if (base.isDirectory()) {
            // Children go first because File.delete fails on a non-empty directory; their result
            // is ignored here, but any leftover child makes base.delete return false.
            deleteChildren(base);
        }
        return base.delete();
    }
}
