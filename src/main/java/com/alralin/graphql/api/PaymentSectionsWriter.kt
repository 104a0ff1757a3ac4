/*
 * Writes a PaymentSection list item by item through each element's marshaller, in list order; a
 * null list writes nothing, and three sections produce three writeObject calls.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter
import kotlin.jvm.internal.Lambda

internal object PaymentSectionsWriter : Lambda<Unit>(2), (List<PaymentSectionsQuery.PaymentSection>?, ResponseWriter.ListItemWriter) -> Unit {
  override fun invoke(list: List<PaymentSectionsQuery.PaymentSection>?, listItemWriter: ResponseWriter.ListItemWriter) {
    if (list != null) {
      for (v in list) {
        listItemWriter.writeObject(v.marshaller())
      }
    }
  }
}
