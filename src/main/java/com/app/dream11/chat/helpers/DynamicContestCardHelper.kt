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
        // Flattens every section into its messages. A copy of the list is taken on the calling thread
        // and that copy is iterated on an io thread.
        return Observable.fromIterable(listOfMessages.map { it.messages.toList() }).map {
            it
        }.flatMapIterable {
            it
        }
            .subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe({
                it.chatDynamicContestCard?.let { contestCard ->
                    if (!ResultCallback.isMatchFinished(contestCard.matchStatus)) {
                        contestCard.markDataAsStale()
                    }
                }
            }, {
            })
    }
}
