package com.instabug.early_crash.threading

import com.instabug.library.util.threading.PoolProvider

internal interface TaskExecutor {

    fun post(operation: () -> Any?)

    fun execute(operation: () -> Any?): Any?

    // Runs operations directly on the calling thread.
    class InlineTaskExecutor() : TaskExecutor {
        override fun post(operation: () -> Any?) {
            operation()
        }

        override fun execute(operation: () -> Any?): Any? = operation()

    }


    /**
     * Both executors are created lazily and shared, so every caller of getOrderedExecutor gets the
     * same ordered queue.
     */
    companion object ExecutorLocator {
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
    }
}
