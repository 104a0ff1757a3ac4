/*
 * Reads one SkillScoreTotal from an Apollo response reader by passing the reader to
 * SkillScoreTotal's invoke factory.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader

object SkillScoreTotalMapper :
	Function1<ResponseReader, MiniProfileQuery.SkillScoreTotal>
{
	override fun invoke(reader: ResponseReader): MiniProfileQuery.SkillScoreTotal =
			MiniProfileQuery.SkillScoreTotal.invoke(reader)
}
