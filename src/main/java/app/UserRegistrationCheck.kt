package app

import com.app.dream11.dream11.DreamApplication

/** Whether a user has registered on this install: a user id is stored. */
class UserRegistrationCheck : () -> Boolean {
    override fun invoke(): Boolean = DreamApplication.getInstance().preferenceStore.getInt("user_id", 0) != 0
}
