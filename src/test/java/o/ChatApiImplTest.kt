/*
 * Drives ChatApiImpl over a real GraphQLClient whose ApiConfig ends in a capturing interceptor.
 * The interceptor parses each request body as JSON into bodies and replies 200 with {"data":null}.
 * Each test makes one API call, waits at most five seconds for the stream to finish either way,
 * and reads the GraphQL variables of the single captured request. The last test reaches the API
 * through TeamShareQueryMapper, using a dynamic-proxy ServiceProvider. So these tests check only
 * what is sent, not what the calls return.
 */
package o

import com.app.dream11.chat.TeamShareQueryMapper
import com.app.dream11.chat.dynamiccard.teamshare.TeamShareCardModel
import com.google.gson.Gson
import java.lang.reflect.Proxy
import okhttp3.Dns
import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.concurrent.TimeUnit

class ChatApiImplTest {
    private val bodies = mutableListOf<JSONObject>()

    // The last interceptor answers every request, so nothing leaves the process.
    private val api = ChatApiImpl(
        GraphQLClient(
            ApiConfig(
                "https://api.example.invalid/", 5, null, null, false, false, null, 0L, null, null, null, null,
                0L, false,
                Interceptor { chain ->
                    val buffer = Buffer()
                    // Every call here sends a body; a request without one would throw here, inside
                    // the interceptor, because of the !! operator.
                    chain.request().body!!.writeTo(buffer)
                    bodies += JSONObject(buffer.readUtf8())
                    // chain.proceed is never called, so this built reply is the whole network
                    // exchange; with data null the call may end in an error, which the tests do
                    // not check.
                    Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200)
                        .message("OK").body("{\"data\":null}".toResponseBody()).build()
                },
                null, null, null, Dns.SYSTEM, null, null, false,
            ),
            "https://api.example.invalid/graphql", "app", emptyList(), false
        )
    )

    /**
     * single() fails when zero or several requests were captured, so each test must trigger
     * exactly one.
     */
    private fun variables(): JSONObject = bodies.single().getJSONObject("variables")

    @Test
    fun contestCardSendsTourAndMatchUnderTheirOwnNames() {
        // test() subscribes and awaitTerminalEvent blocks until completion or error, capped at
        // five seconds; only the captured request is asserted afterwards.
        api.getDynamicContestCard("cricket", 7, 42, "c1").test().awaitTerminalEvent(5, TimeUnit.SECONDS)

        val v = variables()
        assertEquals("cricket", v.getString("site"))
        // tourId and matchId must go out as JSON numbers, since getInt is used to read them.
        assertEquals(7, v.getInt("tourId"))
        assertEquals(42, v.getInt("matchId"))
        assertEquals("c1", v.getString("contestId"))
    }

    @Test
    fun reportedMessageCarriesReasonCommentsAndIds() {
        api.reportMessage(11, 3, "spam", "too many links", "channel-1", "m-9").test().awaitTerminalEvent(5, TimeUnit.SECONDS)

        val v = variables()
        assertEquals(11, v.getInt("publisherId"))
        assertEquals(3, v.getInt("reasonId"))
        assertEquals("spam", v.getString("reason"))
        assertEquals("too many links", v.getString("userComments"))
        assertEquals("channel-1", v.getString("channelUrl"))
        assertEquals("m-9", v.getString("messageId"))
    }

    @Test
    fun unreadCountAsksForTheGroupById() {
        api.fetchUnreadCountOfAGroup("group-5").test().awaitTerminalEvent(5, TimeUnit.SECONDS)

        assertEquals("group-5", variables().getString("groupId"))
    }

    @Test
    fun theCardMapperAsksForATeamShareCardByItsMatchAndSnapshot() {
        // The proxy answers getApiService with an ApiService around the test's api and returns
        // null for any other ServiceProvider method.
        val services = Proxy.newProxyInstance(ServiceProvider::class.java.classLoader, arrayOf(ServiceProvider::class.java)) { _, method, _ ->
            if (method.name == "getApiService") ApiService(api) else null
        } as ServiceProvider
        // Gson fills the model from JSON with only the snapshot id and the match's id and site
        // set.
        val card = Gson().fromJson("""{"id":"snap-3","match":{"id":42,"site":"cricket"}}""", TeamShareCardModel::class.java)
        TeamShareQueryMapper(services).invoke(card).test().awaitTerminalEvent(5, TimeUnit.SECONDS)

        val v = variables()
        assertEquals("cricket", v.getString("site"))
        assertEquals(42, v.getInt("matchId"))
        // The card's own id, "snap-3", is what goes out as snapshotId, next to the match's site
        // and id.
        assertEquals("snap-3", v.getString("snapshotId"))
    }
}
