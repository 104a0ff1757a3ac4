/*
 * Task whose handle is a send channel. Cancellation closes the channel. A failure is first offered
 * to the channel's future, and goes to ErrorHandler with the task's context only if that future
 * was already completed and the failure was not handled.
 */
package o;

import kotlinx.coroutines.channels.SendChannel;

final class ProducerTask<E> extends AbstractTask<E> implements Completable<E> {
    @Override
    public void onCancelled() {
        close();
    }

    @Override
    public SendChannel getState() {
        return (SendChannel) getHandle();
    }

    public ProducerTask(TaskExecutor taskExecutor, TaskCallback<E> taskCallback) {
        super(taskExecutor, taskCallback, true, true);
    }

    @Override
    public boolean isInterrupted() {
        return super.isInterrupted();
    }

    /**
     * A null cause closes the channel normally rather than as failed.
     */
    protected void close() {
        ((SendChannel) getFuture()).close(null);
    }

    @Override
    protected void onFailure(Throwable cause, boolean handled) {
        if (!getFuture().tryFailure(cause) && !handled) {
            ErrorHandler.invoke(getContext(), cause);
        }
    }
}
