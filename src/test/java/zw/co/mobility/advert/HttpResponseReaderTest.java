/*
 * Runs HttpResponseReader against a local HTTP server whose one handler echoes the request method
 * and raw query, or answers "/moved" with a redirect. One test turns off platform redirect
 * following, so the reader must follow the redirect itself and keep its parameters. The other
 * reuses one reader for two requests.
 */
package zw.co.mobility.advert;

import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpServer;

import java.net.HttpURLConnection;
import java.net.InetSocketAddress;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class HttpResponseReaderTest {
    HttpServer server;
    String root;

    /** "/moved" redirects to "/echo", which answers with the request's method and query. */
    @Before
    public void serve() throws Exception {
        // Port 0 lets the system pick a free port, and root is built from the bound port only
        // after start.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = (exchange.getRequestMethod() + " " + exchange.getRequestURI().getRawQuery()).getBytes();
            if (exchange.getRequestURI().getPath().equals("/moved")) {
                exchange.getResponseHeaders().set("Location", root + "/echo");
                // A length of -1 sends the 302 with no body. The handler reads root at request
                // time, after it has been set.
                exchange.sendResponseHeaders(302, -1);
            } else {
                exchange.sendResponseHeaders(200, body.length);
                exchange.getResponseBody().write(body);
            }
            exchange.close();
        });
        server.start();
        root = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stop() {
        server.stop(0);
    }

    /**
     * Reads at most 100 characters in one call, which is enough for these short echoes; a negative
     * count means end of stream and gives null.
     */
    String readAll(HttpResponseReader reader) {
        char[] chars = new char[100];
        int length = reader.read(chars, 0, chars.length);
        return length < 0 ? null : new String(chars, 0, length);
    }

    /** Where the platform leaves redirects to the reader (as it does from http to https), it follows them itself. */
    @Test
    public void aRedirectedGetSendsItsParametersOnceEncodedInTheQuery() {
        // setFollowRedirects is a static, JVM-wide setting, so the finally block restores it for
        // the other tests.
        HttpURLConnection.setFollowRedirects(false);
        try {
            HttpResponseReader reader = new HttpResponseReader();
            reader.execute(root + "/moved", "GET", new String[]{"k"}, new String[]{"local news"});
            // The space arrives as "+", which shows the value was form-encoded once; encoding it a
            // second time would turn that "+" into "%2B".
            assertEquals("GET k=local+news", reader.getBody());
        } finally {
            HttpURLConnection.setFollowRedirects(true);
        }
    }

    @Test
    public void aSecondRequestOnTheSameReaderIsReadAfresh() {
        HttpResponseReader reader = new HttpResponseReader();
        reader.execute(root + "/echo", "GET", new String[]{"k"}, new String[]{"one"});
        assertEquals("GET k=one", readAll(reader));
        // Both reads go through the same reader, so the second must see only the second response.
        reader.execute(root + "/echo", "GET", new String[]{"k"}, new String[]{"two"});
        assertEquals("GET k=two", readAll(reader));
    }
}
