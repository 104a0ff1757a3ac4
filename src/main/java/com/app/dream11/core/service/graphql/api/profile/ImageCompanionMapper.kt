/*
 * Adapts Apollo's ResponseFieldMapper to MiniProfileQuery.Image, letting a caller turn a
 * ResponseReader into an Image through its invoke factory.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ImageCompanionMapper : ResponseFieldMapper<MiniProfileQuery.Image> {
    override fun map(responseReader: ResponseReader): MiniProfileQuery.Image {
        return MiniProfileQuery.Image.invoke(responseReader)
    }
}
