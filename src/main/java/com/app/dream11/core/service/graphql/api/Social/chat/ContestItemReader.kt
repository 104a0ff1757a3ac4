/*
 * Exposes the ContestItem fragment factory as a function value that other readers can pass to
 * readObject.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.app.dream11.core.service.graphql.api.fragment.ContestItem
import com.apollographql.apollo.api.internal.ResponseReader

internal object ContestItemReader : Function1<ResponseReader, ContestItem?> {
    /**
     * The override narrows the nullable return type to non-null.
     */
    override fun invoke(reader: ResponseReader): ContestItem = ContestItem.invoke(reader)
}
