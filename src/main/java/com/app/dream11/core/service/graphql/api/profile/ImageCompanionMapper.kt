package com.app.dream11.core.service.graphql.api.profile

import o.ResponseFieldMapper
import o.ResponseReader

/**
 * Adapts the generated Image factory to the ResponseFieldMapper interface used by readers.
 */
class ImageCompanionMapper : ResponseFieldMapper<MiniProfileQuery.Image> {
    override fun map(responseReader: ResponseReader): MiniProfileQuery.Image {
        return MiniProfileQuery.Image.invoke(responseReader)
    }
}
