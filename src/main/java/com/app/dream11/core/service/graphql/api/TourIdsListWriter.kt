/*
 * Writes each tour id as an int item through Number.toInt, so a value such as 12.7 is written as
 * 12.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.InputFieldWriter

class TourIdsListWriter(
  private val value: List<Number>
) : InputFieldWriter.ListWriter {
  override fun write(listItemWriter: InputFieldWriter.ListItemWriter): Unit = value.forEach{ listItemWriter.writeInt(it.toInt()) }
}
