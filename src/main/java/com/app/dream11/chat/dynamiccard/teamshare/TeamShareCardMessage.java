/*
 * A text chat message that also carries a team-share card model, a team-share enabled flag and a
 * function that maps a card model to an observable of card query data. The card data is kept as
 * given, and the function is only stored for callers to invoke. convertToReplyMessage builds the
 * quoted-reply form of this message. When the card has no caption, it replaces the plain text with
 * a line made from the card's code and the sender's team name.
 */
package com.app.dream11.chat.dynamiccard.teamshare;

import com.app.dream11.chat.interfaces.IChatUser;
import com.app.dream11.chat.interfaces.ITextMessage;
import com.app.dream11.chat.models.ReplyMessage;
import com.app.dream11.chat.models.ReplyMessageSender;
import com.app.dream11.chat.models.TextMessage;
import com.app.dream11.core.service.graphql.api.Social.chat.DynamicTeamShareChatCardQuery;
import com.sendbird.android.message.UserMessage;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import io.reactivex.Observable;

public final class TeamShareCardMessage extends TextMessage implements ITextMessage {
    private final TeamShareCardModel teamShareCard;
    private final boolean isTeamShareEnabled;
    private final Function1<TeamShareCardModel, Observable<DynamicTeamShareChatCardQuery.Data>> queryObservable;

    // Applies the default team share flag when it is flagged in mask
    public TeamShareCardMessage(UserMessage message, IChatUser sender, ReplyMessage replyMessage, TeamShareCardModel teamShareCardModel, boolean isTeamShareEnabled, Function1 teamShareQueryProvider, int mask, DefaultConstructorMarker marker) {
        // Bit 16 corresponds to the enabled flag; when set, the flag defaults to false and every
        // other argument passes through.
        this(message, sender, replyMessage, teamShareCardModel, (mask & 16) != 0 ? false : isTeamShareEnabled, teamShareQueryProvider);
    }

    public TeamShareCardMessage(UserMessage message, IChatUser sender, ReplyMessage replyMessage, TeamShareCardModel teamShareCardModel, boolean isTeamShareEnabled, Function1<? super TeamShareCardModel, ? extends Observable<DynamicTeamShareChatCardQuery.Data>> queryObservable) {
        super(message, sender, null, replyMessage);
        this.teamShareCard = teamShareCardModel;
        this.isTeamShareEnabled = isTeamShareEnabled;
        // An unchecked cast that only narrows the generic variance; the function object itself is
        // stored unchanged.
        this.queryObservable = (Function1<TeamShareCardModel, Observable<DynamicTeamShareChatCardQuery.Data>>) (Function1) queryObservable;
    }

    public final TeamShareCardModel getTeamShareCard() {
        return this.teamShareCard;
    }

    public final boolean isTeamShareEnabled() {
        return this.isTeamShareEnabled;
    }

    public final Function1<TeamShareCardModel, Observable<DynamicTeamShareChatCardQuery.Data>> getQueryObservable() {
        return this.queryObservable;
    }

    @Override
    public ReplyMessage convertToReplyMessage() {
        // Any exception while assembling the reply yields null, the same result as a missing
        // sender, so callers must handle null either way.
        try {
            if (getSender() == null) {
                return null;
            }
            String customType = getCustomType();
            long messageId = getMessageId();
            long messageTimestamp = getMessageTimestamp();
            TeamShareCardModel teamShareCardModel = this.teamShareCard;
            String senderTeamName = "";
            String caption = teamShareCardModel != null ? teamShareCardModel.getCaption() : null;
            if (caption == null) {
                caption = "";
            }
            String messageText;
            // An absent or empty caption both end up here. Example: code "X1" and team "Ace" give
            // "X1 | Team shared by Ace"; missing values become empty strings, giving " | Team
            // shared by ".
            if (caption.length() == 0) {
                TeamShareCardModel cardModel = this.teamShareCard;
                String uniCode = cardModel != null ? cardModel.getUniCode() : null;
                if (uniCode == null) {
                    uniCode = "";
                }
                IChatUser sender = getSender();
                String teamName = sender != null ? sender.getTeamName() : null;
                if (teamName == null) {
                    teamName = "";
                }
                messageText = uniCode + " | Team shared by " + teamName;
            } else {
                // With a caption present, the message's own text is quoted instead of the
                // synthesized line.
                messageText = getMessage();
            }
            // The sender is read again and null-checked at each use even though it was non-null at
            // the top. The id and team name fall back to empty strings.
            IChatUser replySender = getSender();
            String userId = replySender != null ? replySender.getUserId() : null;
            if (userId == null) {
                userId = "";
            }
            String replyTeamName = replySender != null ? replySender.getTeamName() : null;
            if (replyTeamName != null) {
                senderTeamName = replyTeamName;
            }
            // Unlike the id and team name, the encrypted metadata and profile picture are passed
            // through as null when absent.
            String encryptedMetaData = replySender != null ? replySender.getEncryptedMetaData() : null;
            return new ReplyMessage(1, customType, messageText, null, messageId, messageTimestamp, new ReplyMessageSender(userId, senderTeamName, encryptedMetaData, replySender != null ? replySender.getEncryptedProfilePic() : null), null, null);
        } catch (Exception e) {
            return null;
        }
    }
}
