/*
 * Writes a list of official ticks into an Apollo list item writer, one object per entry, using
 * each tick's own marshaller.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseWriter

object OfficialTickListWriter :
	Function2<List<MiniProfileQuery.OfficialTick?>?, ResponseWriter.ListItemWriter, Unit>
{
	override fun invoke(select: List<MiniProfileQuery.OfficialTick?>?, writer: ResponseWriter.ListItemWriter):
			Unit {
		// A null list writes nothing, and a null entry passes null to writeObject.
		select?.forEach { it -> writer.writeObject(it?.marshaller()) }
	}
}
