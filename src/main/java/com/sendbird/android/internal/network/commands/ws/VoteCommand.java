/*
 * Builds a VOTE command with a newly generated request id. Its JSON body holds the poll id, the
 * channel type value, the channel URL and an option_ids array. The body is built once in the
 * constructor, and getBody returns that same object.
 */
package com.sendbird.android.internal.network.commands.ws;

import com.sendbird.android.channel.ChannelType;
import com.sendbird.android.internal.network.commands.CommandType;
import com.sendbird.android.internal.utils.ConstantsKt;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

public final class VoteCommand extends SendSBCommand {
    private final JsonObject body;

    public VoteCommand(long pollId, List<Long> votedPollOptionIds, ChannelType channelType, String channelUrl) {
        super(CommandType.VOTE, ConstantsKt.generateRequestId());
        JsonObject object = new JsonObject();
        object.addProperty("poll_id", (Number) Long.valueOf(pollId));
        object.addProperty("channel_type", channelType.getValue());
        object.addProperty("channel_url", channelUrl);
        JsonArray optionIds = new JsonArray();
        // Ids are copied in list order, and duplicates are kept. An empty list gives an empty
        // array, and a null element throws when longValue is called.
        for (Number item : votedPollOptionIds) {
            optionIds.add((Number) Long.valueOf(item.longValue()));
        }
        object.add("option_ids", (JsonElement) optionIds);
        body = object;
    }

    @Override
    public JsonObject getBody() {
        return body;
    }
}
