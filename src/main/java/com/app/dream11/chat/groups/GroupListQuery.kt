/*
 * Wraps a Sendbird GroupChannelCollection as a paged source of chat channels, turning each loaded
 * GroupChannel into an IChatChannel through the data extractor. Each subscription to
 * fetchGroupList loads one more page and emits it as a single INSERT batch; in automator builds it
 * emits a mock chat list instead. Because the class is also an ObservableSource, subscribing to
 * the object directly runs the same fetch.
 */
package com.app.dream11.chat.groups

import com.app.dream11.chat.ChatFeatureContants
import com.app.dream11.chat.ISendbirdDataExtractor
import com.app.dream11.chat.MobitoSendbird
import com.app.dream11.chat.interfaces.IChatChannel
import com.app.dream11.chat.interfaces.IChatGroupList
import com.sendbird.android.collection.GroupChannelCollection
import shared.BuildFlags
import o.SendbirdMockProvider as MobitoSource
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Observer

class GroupListQuery(private val query: GroupChannelCollection,
                     private val dataExtractor: ISendbirdDataExtractor) : IChatGroupList, ObservableSource<ChannelData> {

    /**
     * The lazy delegate builds the mock source only when an automator build first fetches.
     */
    private val mobitoSendbird by lazy {
        MobitoSendbird(MobitoSource, dataExtractor)
    }

    /**
     * This flag guards dispose so the collection is disposed once, however often dispose is
     * called; it has no effect on fetches.
     */
    private var isDisposed: Boolean = false

    override fun fetchGroupList(): Observable<ChannelData> {
        return Observable.create<ChannelData> {
            if (BuildFlags.isAutomatorBuild) {
                it.onNext(ChannelData(mobitoSendbird.getChatList(), ChannelEvent.INSERT))
            } else {
                query.loadMore { list, e ->
                    if (!it.isDisposed) {
                        if (e == null) {
                            val channelList = ArrayList<IChatChannel>()
                            list?.forEach {
                                    val channel = ChatFeatureContants.getChannelFromGroupChannel(it, dataExtractor)
                                    channelList.add(channel)
                            }
                            if (!it.isDisposed) {
                                it.onNext(ChannelData(channelList, ChannelEvent.INSERT))

                            }
                        } else if (!it.isDisposed) {
                            // Sendbird errors are mapped through the data extractor before they
                            // reach subscribers.
                            it.onError(dataExtractor.mapErrorFromSendbird(e))
                        }
                        // After onError the emitter reports itself as disposed, so completion
                        // follows only a page that loaded without error.
                        if (!it.isDisposed) {
                            it.onComplete()
                        }
                    }
                }
            }
        }
    }

    override fun hasMoreGroups(): Boolean {
        // Paging state lives in the collection, which reports true while loadMore can still return
        // more channels.
        return query.hasMore
    }

    override fun dispose() {
        if (!isDisposed) {
            query.dispose()
            isDisposed = true
        }
    }

    /** Subscribing to the query itself is a fetch of its next page. */
    override fun subscribe(observer: Observer<in ChannelData>) {
        fetchGroupList().subscribe(observer)
    }
}
