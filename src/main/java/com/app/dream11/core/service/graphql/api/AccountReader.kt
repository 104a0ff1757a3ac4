/*
 * Wraps AccountQuery.Account's invoke factory as a function value that turns a ResponseReader into
 * an Account.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object AccountReader : Function1<ResponseReader, AccountQuery.Account> {
    override fun invoke(reader: ResponseReader): AccountQuery.Account = AccountQuery.Account.invoke(reader)
}
