/*
 * Wraps a Sendbird MemberListQuery as a paged member source: each fetchMemberList subscription
 * asks the query for its next page, emits that page once as a list of group users, then completes.
 * The ISendbirdDataExtractor converts each Member and turns a Sendbird exception into the
 * Throwable sent downstream. The query object is shared and moves forward on every next call, so
 * repeated subscriptions walk through successive pages, and hasMoreMember reports whether another
 * page remains.
 */
package com.app.dream11.chat.groups;

import com.app.dream11.chat.ISendbirdDataExtractor;
import com.app.dream11.chat.interfaces.IChatGroupMemberList;
import com.app.dream11.chat.interfaces.IGroupUser;
import com.sendbird.android.exception.SendbirdException;
import com.sendbird.android.user.Member;
import com.sendbird.android.user.query.MemberListQuery;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import io.reactivex.Observable;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public final class GroupMemberListQuery implements IChatGroupMemberList {
    private final ISendbirdDataExtractor dataExtractor;
    private final MemberListQuery query;

    public GroupMemberListQuery(MemberListQuery query, ISendbirdDataExtractor iSendbirdDataExtractor) {
        Intrinsics.checkNotNullParameter(query, "query");
        Intrinsics.checkNotNullParameter(iSendbirdDataExtractor, "dataExtractor");
        this.query = query;
        this.dataExtractor = iSendbirdDataExtractor;
    }

    @Override // com.app.dream11.chat.interfaces.IChatGroupMemberList
    public Observable<List<IGroupUser>> fetchMemberList() {
        // The request is deferred: nothing reaches Sendbird until a subscriber attaches, and each
        // new subscription issues another next call.
        Observable observable = Observable.create((ObservableOnSubscribe<Object>) observableEmitter -> subscribeToMembers(this, observableEmitter));
        Intrinsics.checkNotNullExpressionValue(observable, "create { emitter ->\n    …}\n            }\n        }");
        return observable;
    }

    private static final void subscribeToMembers(GroupMemberListQuery groupMemberListQuery, ObservableEmitter observableEmitter) {
        Intrinsics.checkNotNullParameter(groupMemberListQuery, "this$0");
        Intrinsics.checkNotNullParameter(observableEmitter, "emitter");
        // The result arrives asynchronously as either a page of members or an exception, and
        // onMembersResult handles it.
        groupMemberListQuery.query.next((list, sendbirdException) -> onMembersResult(observableEmitter, groupMemberListQuery, list, sendbirdException));
    }

    // Emits the mapped page of members, an empty list when none came back, or the mapped error.
    private static final void onMembersResult(ObservableEmitter observableEmitter, GroupMemberListQuery groupMemberListQuery, List list, SendbirdException sendbirdException) {
        Intrinsics.checkNotNullParameter(observableEmitter, "$emitter");
        Intrinsics.checkNotNullParameter(groupMemberListQuery, "this$0");
        // Each branch checks isDisposed before emitting, so a subscriber that has already disposed
        // receives nothing.
        if (sendbirdException != null && !observableEmitter.isDisposed()) {
            observableEmitter.onError((Throwable) groupMemberListQuery.dataExtractor.mapErrorFromSendbird((Throwable) sendbirdException));
            observableEmitter.onComplete();
        } else if (list != null) {
            if (!observableEmitter.isDisposed()) {
                // Members are mapped in the order the query returned them, one IGroupUser per
                // Member, so an empty page yields an empty list.
                ArrayList arrayList = new ArrayList();
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    arrayList.add(groupMemberListQuery.dataExtractor.getGroupUser((Member) it.next()));
                }
                observableEmitter.onNext(arrayList);
                observableEmitter.onComplete();
            }
        } else if (!observableEmitter.isDisposed()) {
            // A null list with no exception is treated as an empty page, not as an error.
            observableEmitter.onNext(CollectionsKt.emptyList());
            observableEmitter.onComplete();
        }
    }

    @Override // com.app.dream11.chat.interfaces.IChatGroupMemberList
    public boolean hasMoreMember() {
        // Delegates to the query's own flag, which says whether another next call can still return
        // members.
        return this.query.getHasNext();
    }
}
