/*
 * A TaskBase that also accepts TaskCallbacks, forwarding each one to the target only when the
 * target is a CallbackHost and otherwise dropping it. finish releases this wrapper from the
 * owner's tracker before the base finish runs.
 */
package common;

public class TaskWrapper extends TaskBase implements CallbackRegistrar<TaskCallback> {
    private final ListenerSet<TaskListener> listeners = new ListenerSet<>();

    TaskWrapper(ResultHandler<? super EnvironmentCompat> resultHandler, TaskNode taskNode, TaskOptions taskOptions, boolean flag) {
        super(resultHandler, taskNode, taskOptions, flag);
    }

    @Override
    public void registerCallback(TaskCallback callback) {
        if (target instanceof CallbackHost) {
            ((CallbackHost) target).addCallback(callback);
        }
    }

    @Override
    void finish() {
        owner.tracker.release(this);
        super.finish();
    }

    ListenerSet<TaskListener> getListeners() {
        return this.listeners;
    }
}
