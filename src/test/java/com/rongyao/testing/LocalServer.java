/*
 * Serves HTTP on a loopback port chosen by the system. Each request's method, path, raw query,
 * Is-Checked header and body are queued before it is answered. Tests steer the answers through
 * volatile fields, since the server reads them on its own thread, and take waits for the next
 * recorded request.
 */
package com.rongyao.testing;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/** An HTTP server on 127.0.0.1 that answers every request with status and body, and keeps it. */
public class LocalServer implements AutoCloseable {
    public static class Request {
        public String method, path, query, isChecked, body;
    }

    public final BlockingQueue<Request> requests = new LinkedBlockingQueue<>();
    public volatile int status = 200;
    public volatile String body = "ok";
    public volatile String etag;
    /** How many coming requests to drop without an answer. */
    public volatile int dropNext;
    private final HttpServer server;

    public LocalServer() throws IOException {
        // Port 0 lets the system pick a free port, which url() reads back; a backlog of 0 leaves
        // the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            Request request = new Request();
            request.method = exchange.getRequestMethod();
            request.path = exchange.getRequestURI().getPath();
            request.query = exchange.getRequestURI().getRawQuery();
            request.isChecked = exchange.getRequestHeaders().getFirst("Is-Checked");
            request.body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            // Queued before the drop check, so a dropped connection still counts as a request.
            requests.add(request);
            if (dropNext > 0) {
                dropNext--;
                // Closing without sending headers leaves the client with no response, which it
                // sees as a failed connection.
                exchange.close();
                return;
            }
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            if (etag != null) {
                exchange.getResponseHeaders().set("ETag", etag);
            }
            boolean head = "HEAD".equals(request.method);
            // Content-Length is set by hand so that a HEAD answer still reports the body's size,
            // while -1 below tells the server that no body follows.
            exchange.getResponseHeaders().set("Content-Length", String.valueOf(bytes.length));
            exchange.sendResponseHeaders(status, head ? -1 : bytes.length);
            if (!head) {
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(bytes);
                }
            }
            exchange.close();
        });
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public Request take() throws InterruptedException {
        // After twenty seconds the AssertionError fails the test instead of letting it hang.
        Request request = requests.poll(20, TimeUnit.SECONDS);
        if (request == null) {
            throw new AssertionError("no request reached the server");
        }
        return request;
    }

    @Override
    public void close() {
        // A delay of 0 stops the server at once without waiting for open exchanges.
        server.stop(0);
    }
}
