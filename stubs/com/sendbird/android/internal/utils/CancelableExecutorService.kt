// Stand-in for the chat SDK's cancelable executor (the SDK's core is not in this source): an
// executor that keeps the futures of the callables submitted to it, so that they can be cancelled
// together; everything else goes to the wrapped executor.
package com.sendbird.android.internal.utils

import java.util.concurrent.Callable
import java.util.concurrent.ExecutionException
import java.util.concurrent.ExecutorService
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

open class CancelableExecutorService(val executorService: ExecutorService) : ExecutorService {
  val futures: MutableList<Future<*>> = ArrayList()

  override fun <T> submit(task: Callable<T>): Future<T> {
    val future = executorService.submit(task)
    synchronized(futures) {
      futures.removeAll { it.isDone }
      futures.add(future)
    }
    return future
  }

  /** Cancels every tracked task that hasn't finished. */
  fun cancelAll(mayInterruptIfRunning: Boolean) {
    synchronized(futures) {
      futures.forEach { it.cancel(mayInterruptIfRunning) }
      futures.clear()
    }
  }

  /** Whether the executor still takes tasks (it isn't shut down or terminated). */
  val isEnabled: Boolean
    get() = !executorService.isShutdown && !executorService.isTerminated

  override fun execute(command: Runnable) = executorService.execute(command)

  override fun shutdown() = executorService.shutdown()

  override fun shutdownNow(): MutableList<Runnable> = executorService.shutdownNow()

  override fun isShutdown(): Boolean = executorService.isShutdown

  override fun isTerminated(): Boolean = executorService.isTerminated

  @Throws(InterruptedException::class)
  override fun awaitTermination(timeout: Long, unit: TimeUnit): Boolean = executorService.awaitTermination(timeout, unit)

  override fun <T> submit(task: Runnable, result: T): Future<T> = executorService.submit(task, result)

  override fun submit(task: Runnable): Future<*> = executorService.submit(task)

  @Throws(InterruptedException::class)
  override fun <T> invokeAll(tasks: MutableCollection<out Callable<T>>): MutableList<Future<T>> =
    executorService.invokeAll(tasks)

  @Throws(InterruptedException::class)
  override fun <T> invokeAll(tasks: MutableCollection<out Callable<T>>, timeout: Long, unit: TimeUnit): MutableList<Future<T>> =
    executorService.invokeAll(tasks, timeout, unit)

  @Throws(InterruptedException::class, ExecutionException::class)
  override fun <T> invokeAny(tasks: MutableCollection<out Callable<T>>): T = executorService.invokeAny(tasks)

  @Throws(InterruptedException::class, ExecutionException::class, TimeoutException::class)
  override fun <T> invokeAny(tasks: MutableCollection<out Callable<T>>, timeout: Long, unit: TimeUnit): T =
    executorService.invokeAny(tasks, timeout, unit)

  companion object {
    @JvmStatic
    fun newSingleThreadExecutor(threadNamePrefix: String): CancelableExecutorService =
      CancelableExecutorService(NamedExecutors.INSTANCE.newSingleThreadExecutor(threadNamePrefix))
  }
}
