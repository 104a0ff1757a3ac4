/*
 * Reads one PaymentSection per list item by handing PaymentSectionReader to readObject, so each
 * element is parsed through PaymentSection's companion invoke.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.internal.Lambda

internal object DataPaymentSectionsReader : Lambda<PaymentSectionsQuery.PaymentSection>(1), (ResponseReader.ListItemReader) -> PaymentSectionsQuery.PaymentSection {
  override fun invoke(reader: ResponseReader.ListItemReader): PaymentSectionsQuery.PaymentSection {
    return reader.readObject(PaymentSectionReader)
  }
}
