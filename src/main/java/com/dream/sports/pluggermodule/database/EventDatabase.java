/*
 * Room database base class for the Plugger event store, with a process-wide singleton accessor.
 * getDatabase builds the database once from the application context, under the file name
 * plugger_database, and caches it in a volatile static field that later calls return without
 * locking. Room supplies the concrete subclass, which implements eventDao.
 */
package com.dream.sports.pluggermodule.database;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import o.PluggerEventStore;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.internal.Intrinsics;

/**
 *  Database class to push and track events pushed from Plugger
 */
public abstract class EventDatabase extends RoomDatabase {
    public static final Companion Companion = new Companion();

    /**
     * Volatile, so a thread that reads it outside the lock sees either null or a fully published
     * database.
     */
    private static volatile EventDatabase instance;

    public abstract PluggerEventStore eventDao();

    public static final class Companion {
        private Companion() {
        }

        public final EventDatabase getDatabase(Context context, CoroutineScope scope) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(scope, "scope");
            EventDatabase database = instance;
            if (database == null) {
                // The field is re-read inside the lock, so only the first thread that finds it null
                // builds and assigns a database.
                synchronized (this) {
                    database = instance;
                    if (database == null) {
                    // Using the application context keeps the singleton from holding onto a
                    // shorter-lived context passed by the caller.
                    RoomDatabase build = Room.databaseBuilder(context.getApplicationContext(), EventDatabase.class, "plugger_database").addCallback(new DatabaseCallback()).build();
                    Intrinsics.checkNotNullExpressionValue(build, "databaseBuilder(\n       \u2026                 .build()");
                    database = (EventDatabase) build;
                    Companion companion = EventDatabase.Companion;
                    instance = database;
                    }
                }
            }
            return database;
        }
    }

    static final class DatabaseCallback extends RoomDatabase.Callback {
        public DatabaseCallback() {
        }
    }
}
