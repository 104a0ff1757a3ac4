/*
 * Singleton reader function that builds a NetworkInfoFragment by delegating to
 * NetworkInfoFragment.invoke with the given reader.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object NetworkInfoFragmentReader : (ResponseReader) -> NetworkInfoFragment {
  override fun invoke(reader: ResponseReader): NetworkInfoFragment =
      NetworkInfoFragment.invoke(reader)
}
