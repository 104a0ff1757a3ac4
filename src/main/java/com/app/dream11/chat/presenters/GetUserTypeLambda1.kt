/*
 * Reads the user type from a ProfileController and passes its name to the callback, or an empty
 * string when no type is set.
 */
package com.app.dream11.chat.presenters

import com.app.dream11.myprofile.profilerevamp.profilemapper.UserType
import o.ProfileController

class GetUserTypeLambda1(private val onUserType: Function1<String, Unit>) : Function1<ProfileController, Unit> {
    override fun invoke(it: ProfileController) {
        val result: UserType? = it.userTypeProvider().userType()
        onUserType.invoke(result?.name ?: "")
    }

}
