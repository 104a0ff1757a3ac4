/*
 * Android ServiceConnection that logs each callback and posts a task to the manager's handler.
 * This way connect and disconnect handling runs on that handler's thread rather than inside the
 * callback.
 */
package o;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

final class ServiceConnectionImpl implements ServiceConnection {
    final ServiceConnectionManager content;

    ServiceConnectionImpl(ServiceConnectionManager content) {
        this.content = content;
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        ServiceConnectionManager.getLogger(this.content).info("ServiceConnectionImpl.onServiceConnected(%s)", name);
        // The binder is handed to the task, which uses it later when the handler runs it.
        this.content.getHandler().post(new OnConnectedTask(this, service));
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        ServiceConnectionManager.getLogger(this.content).info("ServiceConnectionImpl.onServiceDisconnected(%s)", name);
        this.content.getHandler().post(new OnDisconnectedTask(this));
    }
}
