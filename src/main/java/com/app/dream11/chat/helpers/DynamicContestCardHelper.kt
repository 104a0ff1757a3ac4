package com.app.dream11.chat.helpers

import androidx.databinding.ObservableList
import com.app.dream11.chat.models.ChatMessageSectionKey
import com.app.dream11.chat.viewmodels.ChatMessageVM
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import o.ChatSection
import o.ResultCallback

/**
 * Flags contest cards so their data is treated as out of date.
 */
class DynamicContestCardHelper {

    fun updateCurrentContestJoinedCardData(listOfMessages: ObservableList<ChatSection<ChatMessageSectionKey, ChatMessageVM>>
    ): Disposable {
        // Flattens every section into its messages. The list is iterated on an io thread, so it is
        // read off the main thread while it may still be changing.
        return Observable.fromIterable(listOfMessages).map {
            it.messages
        }.flatMapIterable {
            it
        }
            .subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe {
                it.chatDynamicContestCard?.let { contestCard ->
                    if (!ResultCallback.isMatchFinished(contestCard.matchStatus)) {
                        contestCard.markDataAsStale()
                    }
                }
            }
    }
}
