/*
 * Writes a list of profile pictures into an Apollo list item writer, one object per entry, using
 * each picture's own marshaller.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseWriter

object ProfilePicListWriter :
	Function2<List<MiniProfileQuery.ProfilePic?>?, ResponseWriter.ListItemWriter, Unit>
{
	override fun invoke(select: List<MiniProfileQuery.ProfilePic?>?, writer: ResponseWriter.ListItemWriter):
			Unit {
		// A null list writes nothing, and a null entry passes null to writeObject.
		select?.forEach { it -> writer.writeObject(it?.marshaller()) }
	}
}
