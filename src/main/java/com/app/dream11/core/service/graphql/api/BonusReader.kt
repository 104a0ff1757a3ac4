/*
 * Gives a function value that builds AccountQuery.Bonus from a ResponseReader by delegating to
 * Bonus.invoke.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object BonusReader : Function1<ResponseReader, AccountQuery.Bonus> {
    override fun invoke(reader: ResponseReader): AccountQuery.Bonus = AccountQuery.Bonus.invoke(reader)
}
