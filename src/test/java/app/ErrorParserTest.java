package app;

import static org.junit.Assert.assertEquals;

import com.app.dream11.model.ErrorModel;

import org.junit.Test;

import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.ResponseBody;
import retrofit2.HttpException;
import retrofit2.Response;

public class ErrorParserTest {
    private static HttpException httpError(int code, String body) {
        okhttp3.Response raw = new okhttp3.Response.Builder()
                .request(new Request.Builder().url("https://api.example.test/v2/teams/join").build())
                .protocol(Protocol.HTTP_1_1).code(code).message("error").build();
        return new HttpException(Response.error(ResponseBody.create(MediaType.parse("application/json"), body), raw));
    }

    @Test
    public void anHttpErrorKeepsTheServersTextWithItsStatusAndEndPoint() {
        ErrorModel model = ErrorParser.getInstance().parse(
                httpError(503, "{\"error\":{\"MsgCode\":\"E1\",\"MsgText\":\"Try later\"}}"));

        assertEquals("E1", model.getError().getMsgCode());
        assertEquals("Try later", model.getError().getMsgText());
        assertEquals(503, model.getError().getHttpCode());
        assertEquals("/v2/teams/join", model.getError().getApiEndPoint());
    }

    @Test
    public void aBodyThatIsNotJsonStillGivesTheStatusAndOtherFailuresTheirMessage() {
        ErrorModel model = ErrorParser.getInstance().parse(httpError(500, "<html>"));
        assertEquals(500, model.getError().getHttpCode());
        assertEquals(null, model.getError().getMsgCode());

        assertEquals("timeout", ErrorParser.getInstance().parse(new java.io.IOException("timeout")).getError().getMsgText());
    }
}
