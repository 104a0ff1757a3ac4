/*
 * Task posted to the manager's handler after the service disconnects. In this order, it runs the
 * manager's disconnect handling, clears the stored service and marks the manager disconnected.
 */
package o;

final class OnDisconnectedTask extends ServiceTask {
    final ServiceConnectionImpl connection;

    OnDisconnectedTask(ServiceConnectionImpl connection) {
        this.connection = connection;
    }

    @Override // o.ServiceTask
    public final void execute() {
        ServiceConnectionManager.handleDisconnect(this.connection.content);
        ServiceConnectionManager.setService(this.connection.content, null);
        ServiceConnectionManager.markDisconnected(this.connection.content);
    }
}
