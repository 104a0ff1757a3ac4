package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Stateless reader that builds a NetworkInfoFragment from the current response object.
 */
internal object NetworkInfoFragmentReader : Function1<ResponseReader, NetworkInfoFragment> {
    override fun invoke(reader: ResponseReader): NetworkInfoFragment =
        NetworkInfoFragment.invoke(reader)
}
