/*
 * Exposes GUserSubscribedNotification.invoke as a single-argument function object, so callers can
 * pass it wherever a reader function is expected.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object GUserSubscribedNotificationReader : Function1<ResponseReader,
    GUserSubscribedNotification> {
    override fun invoke(reader: ResponseReader): GUserSubscribedNotification =
        GUserSubscribedNotification.invoke(reader)
}
