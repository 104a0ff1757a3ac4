/*
 * Reports an empty user-type string to the callback on any error.
 */
package com.app.dream11.chat.presenters

class GetUserTypeLambda2(private val onUserType: Function1<String, Unit>) : Function1<Throwable, Unit> {
    override fun invoke(it: Throwable) {
        onUserType.invoke("")
    }

}
