/*
 * Writes a list of career stats into an Apollo list item writer, one object per entry, using each
 * stat's own marshaller.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseWriter

object CareerStatListWriter :
	Function2<List<MiniProfileQuery.CareerStat?>?, ResponseWriter.ListItemWriter, Unit>
{
	override fun invoke(select: List<MiniProfileQuery.CareerStat?>?, writer: ResponseWriter.ListItemWriter): Unit
	{
		// A null list writes nothing, and a null entry passes null to writeObject.
		select?.forEach { it -> writer.writeObject(it?.marshaller()) }
	}
}
