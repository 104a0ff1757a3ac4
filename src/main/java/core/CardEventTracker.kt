package core

import com.alralin.commons.AuthModel
import com.alralin.commons.cards.BinInfo
import o.CardAnalytics

/**
 * The card calls' events (core.CardManager's save and BIN lookups); they are the card screens'
 * analytics, o.CardAnalytics, which sends them.
 */
object CardEventTracker {

    fun onSaveCardStarted(authModel: AuthModel) = CardAnalytics.INSTANCE.logCardSaveInitiated(authModel)

    fun onSaveCardSucceeded(authModel: AuthModel) = CardAnalytics.INSTANCE.logCardSaved(authModel)

    fun onBinInfoFetched(authModel: AuthModel, binInfo: BinInfo) =
        CardAnalytics.INSTANCE.logInstrumentInfoFetched(authModel, binInfo)
}
