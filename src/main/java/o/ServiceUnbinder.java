/*
 * Task that drops the service binding, under the manager's lock, once no other ongoing calls still
 * need it.
 */
package o;

final class ServiceUnbinder extends ServiceTask {
    final ServiceConnectionManager content;

    ServiceUnbinder(ServiceConnectionManager content) {
        this.content = content;
    }

    @Override // o.ServiceTask
    public final void execute() {
        synchronized (ServiceConnectionManager.getLock(this.content)) {
            // The counter is decremented only while positive, and the binding is torn down when it
            // was already 0 or reaches 0: a count of 1 becomes 0 and unbinds, while 3 becomes 2
            // and stays open.
            if (ServiceConnectionManager.getActiveCalls(this.content).get() <= 0 || ServiceConnectionManager.getActiveCalls(this.content).decrementAndGet() <= 0) {
                if (ServiceConnectionManager.getService(this.content) != null) {
                    ServiceConnectionManager.getLogger(this.content).info("Unbind from service.");
                    // Unbinding, marking disconnected, clearing the service and resetting the
                    // connection all happen while the lock is held.
                    ServiceConnectionManager.getContext(this.content).unbindService(ServiceConnectionManager.getConnection(this.content));
                    ServiceConnectionManager.markDisconnected(this.content);
                    ServiceConnectionManager.setService(this.content, null);
                    ServiceConnectionManager.resetConnection(this.content);
                }
                // Reached whether or not a service was bound, as long as no calls remain.
                ServiceConnectionManager.notifyUnbound(this.content);
                return;
            }
            ServiceConnectionManager.getLogger(this.content).info("Leaving the connection open for other ongoing calls.");
        }
    }
}
