/*
 * Locates the on-disk folder for early crashes and the per-crash files inside it. A factory
 * resolves a Context, asks a root-directory function for a File, wraps it as a Directory and nests
 * an "early_crashes" child under it.
 */
package com.instabug.early_crash.caching;

import android.content.Context;

import com.instabug.library.internal.filestore.Directory;
import com.instabug.library.internal.filestore.DirectoryFactory;
import com.instabug.library.util.extenstions.FileExtKt;

import java.io.File;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class EarlyCrashDirectory extends Directory {

    /**
     * Both getters are supplied by the caller, so the factory can build the directory lazily, when
     * invoke is called.
     */
    public static final class EarlyCrashDirectoryFactory implements DirectoryFactory {
        private final Function0 contextGetter;
        private final Function1 rootDirGetter;

        public EarlyCrashDirectoryFactory(Function0 ctxGetter, Function1 rootDirGetter) {
            this.contextGetter = ctxGetter;
            this.rootDirGetter = rootDirGetter;
        }

        /**
         * Returns null when the context, the root File or its Directory form is null, so callers
         * must handle a missing directory.
         */
        public EarlyCrashDirectory createDirectory() {
            Context context = (Context) contextGetter.invoke();
            if (context != null) {
                File file = (File) rootDirGetter.invoke(context);
                if (file != null) {
                    Directory directory = FileExtKt.toDirectory(file);
                    if (directory != null) {
                        return new EarlyCrashDirectory(directory);
                    }
                }
            }
            return null;
        }

        @Override 
        public Directory invoke() {
            return createDirectory();
        }
    }

    public EarlyCrashDirectory(Directory parent) {
        super(parent, "early_crashes");
    }

    public final File getCrashFile(String id) {
        // The directory itself is the parent File, so id "abc" maps to "early_crashes/abc.txt"
        // under the root.
        return new File(this, id + ".txt");
    }
}
