/*
 * Points ConnectionManager at a local port where nothing listens. It checks that the failed
 * connect reaches the callback as an error event carrying the client id, and that status reads
 * disconnected both for that client and for an id never connected.
 */
package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import org.junit.Test;

public class ConnectionManagerTest {
    @Test
    public void aConnectNoBrokerAnswersIsToldAsAnErrorAndLeavesTheClientDisconnected() throws Exception {
        int port;
        // Binding port 0 picks a free port, and closing the socket leaves nothing listening there,
        // so no broker answers.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        BlockingQueue<String> events = new LinkedBlockingQueue<>();
        ConnectionManager.connect("script-client", "127.0.0.1", port, false, (name, map) -> {
            events.add(name + ":" + map.getString("clientId"));
            return Unit.INSTANCE;
        });
        // configure is called after connect, with credentials and options; the error event is
        // still expected to follow.
        ConnectionManager.configure("script-client", new ConnectionOptions("user", "secret", 30, true));

        List<String> seen = new ArrayList<>();
        String event;
        // Events are collected until the error arrives. A 20-second poll that returns null ends
        // the loop, and the assertion below then fails with everything seen so far.
        while (!seen.contains("error:script-client") && (event = events.poll(20, TimeUnit.SECONDS)) != null) {
            seen.add(event);
        }
        assertTrue(seen.toString(), seen.contains("error:script-client"));
        assertEquals("disconnected", ConnectionManager.status("script-client"));
        assertEquals("disconnected", ConnectionManager.status("no-such-client"));
    }
}
