/*
 * Builds a WnplDisplayImg object from a response reader through its factory on
 * WatchAlneRenLiveQuery, returning it typed Any? for the generic mapper interface.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class WnplDisplayImgMapper : ResponseFieldMapper<Any?> {
	override fun map(responseReader: ResponseReader): Any? {
		return WatchAlneRenLiveQuery.WnplDisplayImg.invoke(responseReader)
	}
}
