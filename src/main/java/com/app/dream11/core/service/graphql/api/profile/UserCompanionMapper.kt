/*
 * Adapts Apollo's ResponseFieldMapper to MiniProfileQuery.User, letting a caller turn a
 * ResponseReader into a User through its invoke factory.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class UserCompanionMapper : ResponseFieldMapper<MiniProfileQuery.User> {
    override fun map(responseReader: ResponseReader): MiniProfileQuery.User {
        return MiniProfileQuery.User.invoke(responseReader)
    }
}
