/*
 * Runs a local HTTP server that records the last request's headers and gunzipped body, then calls
 * sendTransportRequest against it and checks the HttpResponse it returns. The request path picks
 * the reply: "gzip" gets a compressed body with a matching header, a path of digits becomes the
 * status code, and any other path gets 200. The handler overwrites the captured headers and body
 * on every request. Each assertion therefore has to follow directly after the send it concerns, so
 * the order of sends in the test matters.
 */
package app.media;

import static org.junit.Assert.*;

import android.support.v4.media.session.y_2;

import app.requests.BatchRequest;
import app.upload.UploadBackend;

import com.google.android.gms.internal.ads.HttpResponse;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.URL;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/** TaskHandler.sendTransportRequest against a server on 127.0.0.1; the path picks the reply. */
@RunWith(RobolectricTestRunner.class)
public class TransportUploadTest {
    /**
     * Bound to port 0, so the system picks a free port, which send reads back from getAddress.
     */
    private final HttpServer server;
    /**
     * Overwritten by each request the handler sees.
     */
    private Headers headers;
    private String body;

    public TransportUploadTest() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            headers = exchange.getRequestHeaders();
            // Decompresses every request body, so the client's upload has to arrive gzipped for
            // the handler to read it.
            body = new String(new GZIPInputStream(exchange.getRequestBody()).readAllBytes());
            // Drops the leading slash: "/302" becomes "302", which the status choice below parses.
            String path = exchange.getRequestURI().getPath().substring(1);
            // The wait value is sent as a JSON string, and the test expects it back as the long
            // 1234.
            byte[] reply = "{\"nextRequestWaitMillis\": \"1234\"}".getBytes();
            // Only the "gzip" path compresses the reply, so the client's gzip-decoding branch and
            // its plain branch each run once.
            if (path.equals("gzip")) {
                ByteArrayOutputStream zipped = new ByteArrayOutputStream();
                // Closing the stream writes the gzip trailer, which is why toByteArray comes after
                // the try block.
                try (GZIPOutputStream out = new GZIPOutputStream(zipped)) {
                    out.write(reply);
                }
                reply = zipped.toByteArray();
                exchange.getResponseHeaders().set("Content-Encoding", "gzip");
            }
            // Sent on every reply, so redirectUrl being null for 503 shows the client reads
            // Location only for a redirect status.
            exchange.getResponseHeaders().set("Location", "http://127.0.0.1/next");
            // A digit-only path sets the status, e.g. "503" gives 503, while "gzip" and "plain"
            // get 200; the length is that of reply, which for gzip is the compressed size.
            exchange.sendResponseHeaders(path.matches("\\d+") ? Integer.parseInt(path) : 200, reply.length);
            exchange.getResponseBody().write(reply);
            exchange.close();
        });
        server.start();
    }

    @After
    public void stop() {
        // Releases the port after each test; 0 means no wait for open exchanges.
        server.stop(0);
    }

    private HttpResponse send(String path, List<?> logRequests, String apiKey) throws Exception {
        // Builds the URL from the port the server actually bound.
        return send(new URL("http://127.0.0.1:" + server.getAddress().getPort() + path), logRequests, apiKey);
    }

    /**
     * The URL overload lets a test aim at a port where no server listens; each call uses a new
     * TaskHandler.
     */
    private HttpResponse send(URL url, List<?> logRequests, String apiKey) throws Exception {
        return new TaskHandler(0, new UploadBackend(5000)).sendTransportRequest(new y_2(url, new BatchRequest(logRequests), apiKey));
    }

    @Test
    public void postsGzipJsonAndFollowsTheStatusCodeBranches() throws Exception {
        HttpResponse response = send("/gzip", List.of(Map.of("logSource", 7)), "key-1");
        // The body is the batch serialized under "logRequest", checked after the server
        // decompressed it.
        assertEquals(List.of(200, 1234L, "{\"logRequest\":[{\"logSource\":7}]}"), List.of(response.code, response.nextRequestMillis, body));
        assertEquals(List.of("gzip", "application/json", "key-1"), List.of(headers.getFirst("Content-Encoding"), headers.getFirst("Content-Type"), headers.getFirst("X-Goog-Api-Key")));
        assertTrue(headers.getFirst("User-Agent").startsWith("datatransport/3.1.3"));
        // A null API key leaves the X-Goog-Api-Key header out, as the next line checks.
        assertEquals(1234L, send("/plain", List.of(), null).nextRequestMillis);
        assertNull(headers.getFirst("X-Goog-Api-Key"));
        HttpResponse redirect = send("/302", List.of(), null);
        assertEquals(List.of(302, new URL("http://127.0.0.1/next")), List.of(redirect.code, redirect.redirectUrl));
        HttpResponse other = send("/503", List.of(), null);
        // For a status that is neither success nor redirect, nextRequestMillis is 0 even though
        // the body still carries 1234.
        assertEquals(Arrays.asList(503, null, 0L), Arrays.asList(other.code, other.redirectUrl, other.nextRequestMillis));
        // The server would answer 200 on this path, so the 400 comes from the client side when the
        // batch holds a bare Object instead of a map.
        assertEquals(400, send("/200", List.of(new Object()), null).code);
        // Binding port 0 and closing the socket leaves a port with nothing listening, so the
        // connection fails and the call reports 500.
        ServerSocket socket = new ServerSocket(0);
        socket.close();
        assertEquals(500, send(new URL("http://127.0.0.1:" + socket.getLocalPort() + "/"), List.of(), null).code);
    }
}
