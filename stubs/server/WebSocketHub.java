/*
 * The push socket of the API server's replacement: a WebSocket endpoint (RFC 6455, text
 * frames only) on its own loopback port, since the JDK's HttpServer can't hand over a connection.
 * The app's websocket.WebSocketService connects to ws://127.0.0.1:<port>/ws with its bearer token;
 * the server then pushes what the app's WebSocketSpirit reads (lorriren/model/ex/api/data/
 * NWebSocketData): {"type":"updates"} when a user's update log grows,
 * {"type":"unread", ...} with the counts of /application/stats when a user is notified, and
 * {"type":"stream/updates","stream_id":id} to each member when a stream's update log grows.
 */
package server;

import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Locale;

public final class WebSocketHub {

    private static final String GUID = "258EAFA5-E914-47DA-95CA-C5AB0DC85B11";

    /** An open socket of a signed-in user. */
    private static final class Peer {
        final long userId;
        final Socket socket;
        final OutputStream out;

        Peer(long userId, Socket socket) throws IOException {
            this.userId = userId;
            this.socket = socket;
            this.out = socket.getOutputStream();
        }
    }

    private static final List<Peer> peers = new ArrayList<>();
    private static ServerSocket serverSocket;

    private WebSocketHub() {
    }

    /** Starts the endpoint once per process on a free loopback port; returns the port. */
    public static synchronized int start() throws IOException {
        if (serverSocket == null) {
            serverSocket = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
            Thread acceptor = new Thread(WebSocketHub::accept, "ws-accept");
            acceptor.setDaemon(true);
            acceptor.start();
        }
        return serverSocket.getLocalPort();
    }

    /** The number of open sockets of a user. */
    public static int connections(long userId) {
        int count = 0;
        synchronized (peers) {
            for (Peer p : peers) {
                if (p.userId == userId) {
                    count++;
                }
            }
        }
        return count;
    }

    /** Closes every open socket of the user with a close frame (1000), as a server going away would. */
    public static void close(long userId) {
        for (Peer p : peersOf(userId)) {
            try {
                send(p, 0x8, new byte[]{0x03, (byte) 0xe8});
            } catch (IOException ignored) {
            }
            close(p);
        }
    }

    /** The open sockets of the user, copied so that sending needs no lock. */
    private static List<Peer> peersOf(long userId) {
        List<Peer> targets = new ArrayList<>();
        synchronized (peers) {
            for (Peer p : peers) {
                if (p.userId == userId) {
                    targets.add(p);
                }
            }
        }
        return targets;
    }

    /** Sends a text message to every open socket of the user. */
    static void push(long userId, JsonObject message) {
        byte[] payload = message.toString().getBytes(StandardCharsets.UTF_8);
        for (Peer p : peersOf(userId)) {
            try {
                send(p, 0x1, payload);
                ApiServer.log("ws to user " + userId + ": " + message);
            } catch (IOException e) {
                close(p);
            }
        }
    }

    private static void accept() {
        while (true) {
            try {
                Socket socket = serverSocket.accept();
                Thread reader = new Thread(() -> serve(socket), "ws-peer");
                reader.setDaemon(true);
                reader.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private static void serve(Socket socket) {
        Peer peer = null;
        try {
            InputStream in = socket.getInputStream();
            String key = null;
            String token = null;
            String line = readLine(in);
            String requestLine = line;
            while (line != null && !line.isEmpty()) {
                int colon = line.indexOf(':');
                if (colon > 0) {
                    String name = line.substring(0, colon).trim().toLowerCase(Locale.US);
                    String value = line.substring(colon + 1).trim();
                    if (name.equals("sec-websocket-key")) {
                        key = value;
                    } else if (name.equals("authorization") && value.startsWith("Bearer ")) {
                        token = value.substring(7).trim();
                    }
                }
                line = readLine(in);
            }
            Store.Session session;
            synchronized (ApiServer.store) {
                session = token == null ? null : ApiServer.store.sessions.get(token);
            }
            OutputStream out = socket.getOutputStream();
            if (key == null || session == null || session.expiresAt < ApiServer.now()) {
                ApiServer.log("ws " + requestLine + " -> 401");
                out.write("HTTP/1.1 401 Unauthorized\r\nContent-Length: 0\r\nConnection: close\r\n\r\n"
                        .getBytes(StandardCharsets.US_ASCII));
                out.flush();
                socket.close();
                return;
            }
            out.write(("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\n"
                    + "Sec-WebSocket-Accept: " + accept(key) + "\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
            out.flush();
            peer = new Peer(session.userId, socket);
            synchronized (peers) {
                peers.add(peer);
            }
            ApiServer.log("ws " + requestLine + " -> 101 (user " + session.userId + ")");
            while (true) {
                int head = in.read();
                int len = in.read();
                if (head < 0 || len < 0) {
                    break;
                }
                long length = len & 0x7f;
                if (length == 126) {
                    length = (readByte(in) << 8) | readByte(in);
                } else if (length == 127) {
                    length = 0;
                    for (int i = 0; i < 8; i++) {
                        length = (length << 8) | readByte(in);
                    }
                }
                byte[] mask = new byte[4];
                if ((len & 0x80) != 0) {
                    readFully(in, mask);
                }
                byte[] payload = new byte[(int) length];
                readFully(in, payload);
                for (int i = 0; i < payload.length; i++) {
                    payload[i] ^= mask[i % 4];
                }
                int opcode = head & 0x0f;
                if (opcode == 0x8) {
                    send(peer, 0x8, payload);
                    break;
                } else if (opcode == 0x9) {
                    send(peer, 0xA, payload);
                }
            }
        } catch (IOException e) {
            // the client went away
        } finally {
            if (peer != null) {
                close(peer);
            } else {
                try {
                    socket.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    private static void close(Peer peer) {
        synchronized (peers) {
            peers.remove(peer);
        }
        try {
            peer.socket.close();
        } catch (IOException ignored) {
        }
    }

    /** One unmasked, final frame, as a server sends them. */
    private static void send(Peer peer, int opcode, byte[] payload) throws IOException {
        ByteArrayOutputStream frame = new ByteArrayOutputStream();
        frame.write(0x80 | opcode);
        if (payload.length < 126) {
            frame.write(payload.length);
        } else if (payload.length < 65536) {
            frame.write(126);
            frame.write(payload.length >>> 8);
            frame.write(payload.length & 0xff);
        } else {
            frame.write(127);
            for (int i = 7; i >= 0; i--) {
                frame.write(i > 3 ? 0 : (payload.length >>> (8 * i)) & 0xff);
            }
        }
        frame.write(payload);
        synchronized (peer) {
            peer.out.write(frame.toByteArray());
            peer.out.flush();
        }
    }

    private static String accept(String key) {
        try {
            byte[] sha1 = MessageDigest.getInstance("SHA-1").digest((key + GUID).getBytes(StandardCharsets.US_ASCII));
            return Base64.getEncoder().encodeToString(sha1);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String readLine(InputStream in) throws IOException {
        StringBuilder line = new StringBuilder();
        int c;
        while ((c = in.read()) >= 0) {
            if (c == '\n') {
                int end = line.length();
                return end > 0 && line.charAt(end - 1) == '\r' ? line.substring(0, end - 1) : line.toString();
            }
            line.append((char) c);
        }
        return line.length() == 0 ? null : line.toString();
    }

    private static int readByte(InputStream in) throws IOException {
        int b = in.read();
        if (b < 0) {
            throw new IOException("socket closed");
        }
        return b;
    }

    private static void readFully(InputStream in, byte[] buffer) throws IOException {
        int off = 0;
        while (off < buffer.length) {
            int n = in.read(buffer, off, buffer.length - off);
            if (n < 0) {
                throw new IOException("socket closed");
            }
            off += n;
        }
    }
}
