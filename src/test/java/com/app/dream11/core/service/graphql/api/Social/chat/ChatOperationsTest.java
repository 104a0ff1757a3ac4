/*
 * Runs three chat operations through Apollo. A search query is sent with an enum variable and
 * parsed. A group match-list query is parsed and then written back to JSON with
 * OperationDataJsonSerializer. A mutation's data is built by hand and serialised. Together they
 * check that nested lists, nullable objects and enum raw values pass through both the parser and
 * the serializer.
 */
package com.app.dream11.core.service.graphql.api.Social.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.OperationDataJsonSerializer;
import com.apollographql.apollo.api.Response;
import com.app.dream11.core.service.graphql.api.type.MyConnectionStatus;
import com.app.dream11.core.service.graphql.api.type.SearchTag;
import java.util.Arrays;
import okio.Buffer;
import org.junit.Test;

/** The chat screens' operations, parsed and written back through Apollo's own parser and serializer. */
public class ChatOperationsTest {

    @Test
    public void searchTagsAreRequestedByTheEnumsWireValueAndParsed() throws Exception {
        // The enum constant is sent as its wire value in the variables.
        GetSearchQuery query = new GetSearchQuery(SearchTag.GIF);
        assertEquals("{\"searchTagType\":\"GIF\"}", query.variables().marshal());
        Response<GetSearchQuery.Data> response = query.parse(new Buffer().writeUtf8(
                "{\"data\":{\"getSearchTags\":{\"__typename\":\"searchTagResponse\",\"success\":true,\"values\":[\"hi\",\"bye\"]}}}"));
        assertEquals(Arrays.asList("hi", "bye"), response.getData().getGetSearchTags().getValues());
    }

    @Test
    public void everyMatchOfTheGroupIsReadAndWrittenBack() throws Exception {
        String round = "{\"__typename\":\"RoundDetails\",\"roundId\":%d,\"roundName\":null,\"roundStartTime\":null,"
                + "\"sport\":null,\"squadFirst\":null,\"squadSecond\":null}";
        // match embeds the round template, so it holds two %d: contestCount first, then roundId.
        // format(match, 2, 11) gives contestCount 2 with roundId 11, and format(match, 3, 12)
        // gives 3 with 12.
        String match = "{\"__typename\":\"MatchList\",\"contestCount\":%d,\"edges\":[],\"roundDetails\":" + round + ",\"pageInfo\":null}";
        String json = "{\"data\":{\"getMatchListForGroup\":{\"__typename\":\"MatchListForGroup\",\"roundCount\":2,"
                + "\"overAllContestCount\":5,\"matchList\":[" + String.format(match, 2, 11) + "," + String.format(match, 3, 12)
                + "],\"pageInfo\":{\"__typename\":\"PageInfo\",\"nextPage\":null,\"previousPage\":null}}}}";
        // Only isJoined is defined among the optional inputs, so the three absent ones are omitted
        // from the variables.
        MatchListForGroupQuery query = new MatchListForGroupQuery("ch", 10, 1, Input.fromNullable(true),
                Input.absent(), Input.absent(), Input.absent());
        assertEquals("{\"channelUrl\":\"ch\",\"limit\":10,\"page\":1,\"isJoined\":true}", query.variables().marshal());
        MatchListForGroupQuery.Data data = query.parse(new Buffer().writeUtf8(json)).getData();
        MatchListForGroupQuery.GetMatchListForGroup group = data.getGetMatchListForGroup();
        assertEquals(2, group.getMatchList().size());
        // The second match was formatted with 3 and 12, so its roundId is 12.
        assertEquals(Integer.valueOf(12), group.getMatchList().get(1).getRoundDetails().getRoundId());
        // A JSON null for the nested pageInfo maps to a null object.
        assertNull(group.getMatchList().get(0).getPageInfo());
        // Serialising the parsed data keeps each match's values: contestCount 3 comes from the
        // second match and roundId 11 from the first.
        String written = OperationDataJsonSerializer.serialize(data);
        assertTrue(written, written.contains("\"contestCount\":3") && written.contains("\"roundId\":11"));
    }

    @Test
    public void declineAndBlockStatusIsWrittenAsItsWireValue() throws Exception {
        // The data is constructed directly rather than parsed. Whichever status constant comes
        // first is used, and the check compares against that constant's own raw value.
        DeclineAndBlockRequestMutation.Data data = new DeclineAndBlockRequestMutation.Data(
                new DeclineAndBlockRequestMutation.DeclineAndBlockV2("GeneralResponse", "done", MyConnectionStatus.values()[0]));
        String written = OperationDataJsonSerializer.serialize(data);
        // The written JSON is passed as the assertion message, so a failure shows what was
        // produced.
        assertTrue(written, written.contains("\"status\":\"" + MyConnectionStatus.values()[0].getRawValue() + "\""));
        assertTrue(written, written.contains("\"message\":\"done\""));
    }
}
