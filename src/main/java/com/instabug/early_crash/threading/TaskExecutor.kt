package com.instabug.early_crash.threading

import com.instabug.library.util.threading.PoolProvider

interface TaskExecutor {

    fun post(operation: () -> Any?)

    fun <T> execute(operation: () -> T): T

    // Runs operations directly on the calling thread.
    class InlineTaskExecutor() : TaskExecutor {
        override fun post(operation: () -> Any?) {
            operation()
        }

        override fun <T> execute(operation: () -> T): T = operation()

    }


    /**
     * Both executors are created lazily and shared, so every caller of getOrderedExecutor gets the
     * same ordered queue.
     */
    companion object {
        private val inlineExecutorLazy = lazy {
            InlineTaskExecutor()
        }
        fun getInlineExecutor(): TaskExecutor = inlineExecutorLazy.value
        private val orderedExecutorLazy = lazy {
            OrderedTaskExecutor(
                PoolProvider.getInstance().orderedExecutor,
                "early-crashes-cache-op-exec"
            )
        }
        fun getOrderedExecutor(): TaskExecutor = orderedExecutorLazy.value

        /** The executor of the cache's operations unless a caller picks another: the ordered one. */
        fun getDefault(): TaskExecutor = getOrderedExecutor()
    }
}
