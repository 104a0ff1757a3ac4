/*
 * Builds signed watermark blobs with protobuf's CodedOutputStream and tests QuickmarkBlobParser,
 * then the QuickMarkController and QuickMarkClient that fetch them. A blob wraps a timeline and a
 * signature over the timeline's bytes; the timeline holds a surface entry, a validity window, a
 * hash and a fetch interval. The parser refuses a bad signature, a blob not yet valid, an expired
 * blob and a surface it does not take as a png. The fetch tests check the query the controller
 * sends, and that a client paused during a fetch shows nothing until it resumes.
 */
package app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.alneren.video.quickmarkview.BlobParsingException;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import internal.CpsToken;
import internal.QuickMarkController;
import internal.QuickMarkParameters;
import internal.ViewSize;
import o.BackgroundExecutor;
import o.ConnectionContext;
import o.QuickMarkClient;
import o.SignatureCalculator;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

import org.junit.Test;

public class QuickmarkBlobParserTest {
    /**
     * The parser accepts these bytes as a png surface, while the two-byte array in the first test
     * is refused.
     */
    private static final byte[] PNG = {-119, 80, 78, 71, 13, 10, 26, 10, 1};
    /**
     * One signer both signs and checks the blobs; the same key is given to the controller and
     * client so their fetched blobs verify too.
     */
    private static final BlobSigner SIGNER = new SignatureCalculator("key");

    /**
     * Runs the writer over a byte buffer; flush is required because CodedOutputStream buffers
     * internally, and toByteArray would otherwise miss bytes.
     */
    private static byte[] message(Writer writer) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        CodedOutputStream out = CodedOutputStream.newInstance(bytes);
        writer.write(out);
        out.flush();
        return bytes.toByteArray();
    }

    private interface Writer {
        void write(CodedOutputStream out) throws IOException;
    }

    /**
     * Entry: field 1 surface, 2 display duration 5. Timeline: 1 entry, 3 is issuedAt plus 3600
     * seconds, 4 issuedAt, 6 hash, 7 fetch interval 30. Outer: 1 timeline, 2 signature, 3 the
     * string "1". So issuedAt now - 10000 puts field 3 at now - 6400, expired, and issuedAt now +
     * 1000 is not valid yet.
     */
    private static byte[] blob(byte[] surface, long issuedAt, boolean badSignature) throws IOException {
        byte[] entry = message(out -> {
            out.writeBytes(1, ByteString.copyFrom(surface));
            out.writeUInt32(2, 5);
        });
        byte[] timeline = message(out -> {
            out.writeByteArray(1, entry);
            out.writeUInt32(3, (int) (issuedAt + 3600));
            out.writeUInt32(4, (int) issuedAt);
            out.writeString(6, "hash-1");
            out.writeUInt32(7, 30);
        });
        byte[] signature = SIGNER.sign(timeline);
        // Changing the first byte after signing leaves the timeline intact but the signature
        // wrong.
        if (badSignature) signature[0]++;
        return message(out -> {
            out.writeByteArray(1, timeline);
            out.writeByteArray(2, signature);
            out.writeString(3, "1");
        });
    }

    /**
     * Returns the parse failure's message. An AssertionError from fail is not an Exception, so a
     * successful parse still fails the test rather than landing in the catch.
     */
    private static String failure(byte[] data) {
        try {
            new QuickmarkBlobParser(data, false, null, SIGNER, null).parseBlob();
            fail("parsed");
            return null;
        } catch (Exception e) {
            assertTrue(e instanceof BlobParsingException);
            return e.getMessage();
        }
    }

    @Test
    public void aSignedTimelineGivesItsSurfacesAndABadOneIsRefused() throws Exception {
        // Epoch seconds, matching the second-based times written into the timeline.
        long now = System.currentTimeMillis() / 1000;
        QuickmarkBlobParser parser = new QuickmarkBlobParser(blob(PNG, now, false), false, null, SIGNER, null);
        parser.parseBlob();
        assertEquals("hash-1", parser.getTimelineHash());
        assertEquals(30, parser.getFetchInterval());
        assertEquals(1, parser.getSurfaces().size());
        assertEquals(5, parser.getSurfaces().get(0).displayDuration);

        assertEquals("blob has bad signature", failure(blob(PNG, now, true)));
        assertEquals("blob is not valid yet", failure(blob(PNG, now + 1000, false)));
        assertEquals("blob has expired", failure(blob(PNG, now - 10000, false)));
        assertEquals("Timeline surface is not a png", failure(blob(new byte[]{1, 2}, now, false)));
    }

    @Test
    public void theWatermarkControllerFetchesASignedTimelineForItsStreamAndShowsItsSurface() throws Exception {
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setBody(new Buffer().write(blob(PNG, System.currentTimeMillis() / 1000, false))));
        server.start();
        List<byte[]> shown = new CopyOnWriteArrayList<>();
        CountDownLatch drawn = new CountDownLatch(1);
        // The drawing callback counts the latch down, so the test waits only until the first
        // surface is shown.
        QuickMarkController controller = new QuickMarkController("m1", "app-1", "s1", new ViewSize(10, 10),
                new QuickMarkParameters(server.url("/wm").toString(), "key"), new CpsToken("t1"), null, png -> {
                    shown.add(png);
                    drawn.countDown();
                });

        controller.start();

        assertTrue(drawn.await(5, TimeUnit.SECONDS));
        assertArrayEquals(PNG, shown.get(0));
        RecordedRequest request = server.takeRequest();
        // The CpsToken's value is sent as token and the controller's third argument as streamId.
        assertEquals("t1", request.getRequestUrl().queryParameter("token"));
        assertEquals("s1", request.getRequestUrl().queryParameter("streamId"));
        controller.stop();
        server.shutdown();
    }

    @Test
    public void aWatermarkPausedWhileItsFetchRunsTakesNoBlobUntilItResumes() throws Exception {
        byte[] signed = blob(PNG, System.currentTimeMillis() / 1000, false);
        MockWebServer server = new MockWebServer();
        // The first response holds its headers for one second, leaving time to pause while that
        // fetch is in flight; the second answers the fetch made after resume.
        server.enqueue(new MockResponse().setBody(new Buffer().write(signed)).setHeadersDelay(1, TimeUnit.SECONDS));
        server.enqueue(new MockResponse().setBody(new Buffer().write(signed)));
        server.start();
        List<byte[]> shown = new CopyOnWriteArrayList<>();
        QuickMarkClient client = new QuickMarkClient("t1", "app-1", server.url("/wm").toString(),
                new SignatureCalculator("key"), BackgroundExecutor.INSTANCE, (error, msg) -> { },
                new ConnectionContext(), shown::add);

        client.start();
        client.pause();
        // Confirms the first fetch reached the server, so the pause came while it was running.
        server.takeRequest();
        // Two seconds outlast the one-second header delay, so the first response has come back
        // while paused without being shown.
        Thread.sleep(2000);
        assertTrue(shown.isEmpty());

        client.resume();
        // Polls for up to 5 seconds; a request count of 2 shows the resume fetched again rather
        // than showing the first response.
        for (int i = 0; i < 50 && shown.isEmpty(); i++) Thread.sleep(100);
        assertArrayEquals(PNG, shown.get(0));
        assertEquals(2, server.getRequestCount());
        client.close();
        server.shutdown();
    }
}
