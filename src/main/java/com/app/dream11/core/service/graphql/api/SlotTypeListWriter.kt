/*
 * Writes each SlotTypeFantasy as a string item holding its rawValue, in list order; an empty list
 * writes no items.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.type.SlotTypeFantasy
import com.apollographql.apollo.api.internal.InputFieldWriter

class SlotTypeListWriter(
  private val value: List<SlotTypeFantasy>
) : InputFieldWriter.ListWriter {
  override fun write(listItemWriter: InputFieldWriter.ListItemWriter): Unit = value.forEach{ listItemWriter.writeString(it.rawValue) }
}
