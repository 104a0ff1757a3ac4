/*
 * Builds DatabaseService objects over whatever EventDatabase.Companion.getDatabase returns for the
 * stored context and an I/O coroutine scope.
 */
package common;

import android.content.Context;

import com.dream.sports.pluggermodule.database.EventDatabase;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

/** Makes the plugger's database service over the one event database of the process. */
public final class DatabaseInjector {
    private final Context context;
    /**
     * One scope per injector, on the I/O dispatcher, passed to every getDatabase call.
     */
    private final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO());

    public DatabaseInjector(Context context) {
        this.context = context;
    }

    /**
     * Each call makes a new DatabaseService.
     */
    public DatabaseService createService() {
        return new DatabaseService(EventDatabase.Companion.getDatabase(context, scope));
    }
}
