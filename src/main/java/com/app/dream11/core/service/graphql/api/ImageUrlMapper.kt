package com.app.dream11.core.service.graphql.api

import o.ResponseFieldMapper
import o.ResponseReader

/**
 * Builds one ImageUrl object by delegating to its own factory.
 */
class ImageUrlMapper : ResponseFieldMapper {
	override fun map(responseReader: ResponseReader): Any? {
		return WatchAlneRenLiveQuery.ImageUrl.invoke(responseReader)
	}
}
