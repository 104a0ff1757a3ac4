/*
 * Manages the on-disk layout for session replay monitoring data: a directory named sr-monitoring
 * under a root directory, with one subdirectory per session id. The factory gets the root from a
 * context and builds the directory for the span id last set on it. That id marks the current
 * session, whose SessionDirectory is returned as the current directory. getSessionDirectories
 * wraps every other subdirectory as an older session. A missing context or root makes the factory
 * return null.
 */
package com.instabug.library.sessionreplay.monitoring;

import android.content.Context;

import com.instabug.library.internal.filestore.Directory;
import com.instabug.library.internal.filestore.SpansDirectory;
import com.instabug.library.internal.filestore.SpansDirectoryFactory;
import com.instabug.library.util.extenstions.FileExtKt;
import com.instabug.library.util.extenstions.LogExtensionsKt;
import com.instabug.library.util.extenstions.ResultExtensionsKt;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

@SuppressWarnings("unchecked")
public final class MonitoringDirectory extends SpansDirectory {

    /**
     * Id of the current session. It may be null when the factory had no span id set, and then
     * getSessionDirectory returns null.
     */
    private final String sessionId;

    public MonitoringDirectory(String sessionId,
                               Directory parent) {
        super(parent, "sr-monitoring");
        this.sessionId = sessionId;
    }

    @Override
    public Directory getCurrentDirectory() {
        return getSessionDirectory();
    }

    @Override
    public List getSessionDirectories() {
        // Holds either the built list or a Kotlin failure value. getOrLog below receives it
        // together with an empty-list default and an error log tagged IBG-SR.
        Object result;
        try {
            // Every directory except the one of the current session
            File[] files = listFiles(file -> isStaleSessionDirectory(this, file));
            Collection collection;
            if (files != null) {
                collection = new ArrayList<>(files.length);
                for (File file : files) {
                    String name = file.getName();
                    collection.add(new SessionDirectory(name, this));
                }
            } else {
                // File.listFiles returns null when the directory can't be listed, and this becomes
                // an empty list rather than a failure.
                collection = null;
            }
            result = collection == null ? CollectionsKt.emptyList() : collection;
        } catch (Throwable e) {
            result = ResultKt.createFailure(e);
        }
        return (List) ResultExtensionsKt.getOrLog(result, CollectionsKt.emptyList(),
                LogExtensionsKt.errorLog("[Monitoring] Error retrieving monitoring old spans directories"),
                false, "IBG-SR");
    }

    public SessionDirectory getSessionDirectory() {
        String str = this.sessionId;
        if (str != null) {
            return new SessionDirectory(str, this);
        }
        return null;
    }

    /**
     * Plain files are skipped. With sessionId "s2" and subdirectories s1 and s2, only s1 passes.
     * With sessionId null no name matches, so every subdirectory passes.
     */
    private static final boolean isStaleSessionDirectory(MonitoringDirectory monitoringDirectory, File it) {
        return it.isDirectory() && !Intrinsics.areEqual(it.getName(), monitoringDirectory.sessionId);
    }

    public static final class MonitoringDirectoryFactory implements SpansDirectoryFactory {

        /**
         * Written by setCurrentSpanId and read on each invoke. If it is never set, the built
         * directory has a null session id.
         */
        private String currentSpanId;

        private final Function0<? extends Context> contextGetter;
        private final Function1<? super Context, ? extends File> rootDirGetter;

        public MonitoringDirectoryFactory(Function0<? extends Context> contextGetter, Function1<? super Context, ? extends File> rootDirGetter) {
            this.contextGetter = contextGetter;
            this.rootDirGetter = rootDirGetter;
        }

        @Override
        public void setCurrentSpanId(String str) {
            this.currentSpanId = str;
        }

        @Override
        public MonitoringDirectory invoke() {
            Directory directory;
            Context context = this.contextGetter.invoke();

            if (context == null) {
                return null;
            }
            File rootDir = this.rootDirGetter.invoke(context);

            if (rootDir == null || (directory = FileExtKt.toDirectory(rootDir)) == null) {
                return null;
            } else {
                return new MonitoringDirectory(this.currentSpanId, directory);
            }
        }
    }
}
