/*
 * Adapts a Kotlin function to an RxJava Consumer, forwarding each emitted value unchanged.
 */
package com.app.dream11.chat.presenters

import io.reactivex.functions.Consumer

internal class OneToOneChatWindowPresenterSamConsumer(private val function: Function1<Any?, Unit>) : Consumer<Any?> {
    override fun accept(t: Any?) {
        function.invoke(t)
    }

}
