package com.app.dream11.core.service.graphql.api

import o.ResponseFieldMapper
import o.ResponseReader

/**
 * Builds one WnplDisplayImg object by delegating to its own factory.
 */
class WnplDisplayImgMapper : ResponseFieldMapper {
	override fun map(responseReader: ResponseReader): Any? {
		return WatchAlneRenLiveQuery.WnplDisplayImg.invoke(responseReader)
	}
}
