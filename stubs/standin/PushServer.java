// Stand-in for the freight service's push websocket: tells a logged-in user that one of their orders changed status.
package standin;

import org.java_websocket.WebSocket;
import org.java_websocket.drafts.Draft;
import org.java_websocket.exceptions.InvalidDataException;
import org.java_websocket.framing.CloseFrame;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.handshake.ServerHandshakeBuilder;
import org.java_websocket.server.WebSocketServer;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

/** Accepts /wss/websocket/<userId>?token=..&tags=2 when the token belongs to that user. */
class PushServer extends WebSocketServer {
    private static final String PATH = "/wss/websocket/";
    private final Store store;
    private final CountDownLatch started = new CountDownLatch(1);

    PushServer(Store store) {
        super(new InetSocketAddress("127.0.0.1", 0));
        this.store = store;
        setReuseAddr(true);
    }

    void begin() throws InterruptedException {
        start();
        started.await();
    }

    @Override
    public ServerHandshakeBuilder onWebsocketHandshakeReceivedAsServer(WebSocket conn, Draft draft,
                                                                       ClientHandshake request) throws InvalidDataException {
        ServerHandshakeBuilder reply = super.onWebsocketHandshakeReceivedAsServer(conn, draft, request);
        String res = request.getResourceDescriptor();
        int q = res.indexOf('?');
        String token = null;
        if (q > 0) {
            for (String kv : res.substring(q + 1).split("&")) {
                if (kv.startsWith("token=")) token = kv.substring(6);
            }
        }
        Long user;
        synchronized (store) {
            user = store.tokens.get(token);
        }
        if (!res.startsWith(PATH) || user == null || q < 0 || !res.substring(PATH.length(), q).equals(user.toString())) {
            throw new InvalidDataException(CloseFrame.POLICY_VALIDATION, "unknown user or token");
        }
        conn.setAttachment(user);
        return reply;
    }

    void send(long userId, String text) {
        for (WebSocket c : open(userId)) c.send(text);
    }

    List<WebSocket> open(long userId) {
        List<WebSocket> open = new ArrayList<>();
        for (WebSocket c : getConnections()) {
            if (c.isOpen() && Long.valueOf(userId).equals(c.getAttachment())) open.add(c);
        }
        return open;
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
    }

    @Override
    public void onMessage(WebSocket conn, String message) {
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        ex.printStackTrace();
    }

    @Override
    public void onStart() {
        started.countDown();
    }
}
