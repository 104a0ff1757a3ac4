/*
 * Builds a new AutomaticContestHelper on every call, as a no-argument function value.
 */
package com.app.dream11.chat.presenters

import com.app.dream11.chat.helpers.AutomaticContestHelper

internal object AutomaticContestHelperFactory : Function0<AutomaticContestHelper> {
	override fun invoke(): AutomaticContestHelper = AutomaticContestHelper()
}
