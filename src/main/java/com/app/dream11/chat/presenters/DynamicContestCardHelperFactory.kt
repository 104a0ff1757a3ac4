/*
 * Builds a new DynamicContestCardHelper on every call, as a no-argument function value.
 */
package com.app.dream11.chat.presenters

import com.app.dream11.chat.helpers.DynamicContestCardHelper

internal object DynamicContestCardHelperFactory : Function0<DynamicContestCardHelper> {
	override fun invoke(): DynamicContestCardHelper = DynamicContestCardHelper()
}
