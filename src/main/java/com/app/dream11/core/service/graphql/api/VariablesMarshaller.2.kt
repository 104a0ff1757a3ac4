package com.app.dream11.core.service.graphql.api

import java.io.IOException
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

/**
 * Writes the variables of [MyMatchesCarouselQuery]; optional inputs only when defined
 */
public class VariablesMarshaller(private val query: MyMatchesCarouselQuery) : InputFieldMarshaller {
  @Throws(IOException::class)
  public override fun marshal(writer: InputFieldWriter) {
    // The slug is always written, so it is the one required variable.
    writer.writeString("slug", query.slug  )
    // An undefined optional is omitted entirely, while a defined null is still written as null.
    if(query.startTime.defined) {
      writer.writeObject("startTime", query.startTime.value?.marshaller())
    }
    // Only written when defined, so the server default applies when it is left unset.
    if(query.showJoinCount.defined) {
      writer.writeBoolean("showJoinCount", query.showJoinCount.value)
    }
  }
}
