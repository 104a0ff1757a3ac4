/*
 * Adapts a shared ordered executor to the standard ExecutorService interface by binding one fixed
 * key to it. Tasks given to execute and submit(Callable) go to the delegate with that key, so they
 * run in submission order relative to each other. The two Runnable-based submit overloads and the
 * invokeAll/invokeAny calls go to the delegate without the key, so that ordering does not cover
 * them. Lifecycle calls act on the delegate itself.
 */
package com.instabug.apm.common.concurrent;

import com.instabug.library.util.threading.OrderedExecutorService;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * An {@link ExecutorService} that forwards to an {@link OrderedExecutorService}.
 *
 * <p>{@link #execute(Runnable)} and {@link #submit(Callable)} are queued on the delegate under a fixed
 * {@link #key}, so those tasks run in submission order. All other calls are forwarded to the delegate
 * without a key.</p>
 */
public final class KeyedExecutorService implements ExecutorService {
	/**
	 * Fixed for the wrapper's lifetime; every keyed call reuses it, which is what places those
	 * tasks in one submission-ordered sequence.
	 */
	private final String key;
	private final OrderedExecutorService delegate;

	public KeyedExecutorService(String key, OrderedExecutorService delegate) {
		this.key = key;
		this.delegate = delegate;
	}

	@Override
	public void execute(Runnable command) {
		delegate.execute(key, command);
	}

	@Override
	public <T> Future<T> submit(Callable<T> task) {
		return delegate.submit(key, task);
	}

	@Override
	public void shutdown() {
		// Shuts down the delegate itself, not just this key, so other code holding the same
		// ordered executor is affected too.
		delegate.shutdown();
	}

	@Override
	public List<Runnable> shutdownNow() {
		return delegate.shutdownNow();
	}

	@Override
	public boolean isShutdown() {
		return delegate.isShutdown();
	}

	@Override
	public boolean isTerminated() {
		return delegate.isTerminated();
	}

	@Override
	public boolean awaitTermination(long timeout, TimeUnit unit) throws InterruptedException {
		return delegate.awaitTermination(timeout, unit);
	}

	@Override
	public <T> Future<T> submit(Runnable task, T result) {
		// Unlike submit(Callable), this carries no key, so the keyed submission order does not
		// apply to it.
		return delegate.submit(task, result);
	}

	@Override
	public Future<?> submit(Runnable task) {
		return delegate.submit(task);
	}

	@Override
	public <T> List<Future<T>> invokeAll(Collection<? extends Callable<T>> tasks) throws InterruptedException {
		return delegate.invokeAll(tasks);
	}

	@Override
	public <T> List<Future<T>> invokeAll(
			Collection<? extends Callable<T>> tasks,
			long timeout,
			TimeUnit unit
	) throws InterruptedException {
		return delegate.invokeAll(tasks, timeout, unit);
	}

	@Override
	public <T> T invokeAny(Collection<? extends Callable<T>> tasks) throws InterruptedException, ExecutionException {
		return delegate.invokeAny(tasks);
	}

	@Override
	public <T> T invokeAny(
			Collection<? extends Callable<T>> tasks,
			long timeout,
			TimeUnit unit
	) throws InterruptedException, ExecutionException, TimeoutException {
		return delegate.invokeAny(tasks, timeout, unit);
	}
}
