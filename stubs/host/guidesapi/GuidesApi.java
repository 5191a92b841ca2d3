package guidesapi;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in for the guides API at www.guides-api.example, a server that can't be had here. It serves
 * /public/api/apps/{id}, /public/api/guides?app_id=.., /public/api/guides/{id} and the images under
 * /public/images/ from stubs/guides-api.json and stubs/images, as {"data": ...}, 404 for an unknown
 * id. It speaks TLS on 127.0.0.1:443 with the key the build makes (target/guides-api.p12); the test
 * JVM's hosts file (stubs/hosts) maps the name here and its trust store trusts that key.
 */
public final class GuidesApi {

    private static HttpsServer server;
    private static JSONObject data;

    public static synchronized void start() throws Exception {
        if (server != null) {
            return;
        }
        data = new JSONObject(Files.readString(Paths.get("stubs/guides-api.json")));
        char[] password = "changeit".toCharArray();
        KeyStore keyStore = KeyStore.getInstance("PKCS12", "SUN");
        try (InputStream in = new FileInputStream("target/guides-api.p12")) {
            keyStore.load(in, password);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
        keys.init(keyStore, password);
        SSLContext tls = SSLContext.getInstance("TLS", "SunJSSE");
        tls.init(keys.getKeyManagers(), null, null);
        // Sets up the JDK's TLS before Robolectric puts Conscrypt first among the providers, whose EC
        // parameters the JDK's TLS can't start from.
        tls.createSSLEngine();
        server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        server.createContext("/public/", GuidesApi::answer);
        server.start();
    }

    private static void answer(HttpExchange exchange) throws IOException {
        String[] path = exchange.getRequestURI().getPath().substring("/public/".length()).split("/");
        String query = exchange.getRequestURI().getQuery();
        int status = 404;
        byte[] body = "{\"message\":\"Not found\"}".getBytes(StandardCharsets.UTF_8);
        try {
            Object found = null;
            if (path.length == 2 && path[0].equals("images")) {
                Path image = Paths.get("stubs/images", path[1]);
                if (Files.isRegularFile(image)) {
                    exchange.getResponseHeaders().set("Content-Type", "image/png");
                    status = 200;
                    body = Files.readAllBytes(image);
                }
            } else if (path.length == 3 && path[0].equals("api") && path[1].equals("apps")) {
                found = byId(data.getJSONArray("apps"), path[2]);
            } else if (path.length == 2 && path[0].equals("api") && path[1].equals("guides")) {
                JSONArray guides = new JSONArray();
                JSONArray all = data.getJSONArray("guides");
                for (int i = 0; i < all.length(); i++) {
                    JSONObject guide = all.getJSONObject(i);
                    if (("&" + query + "&").contains("&app_id=" + guide.getInt("app_id") + "&")) {
                        guides.put(guide);
                    }
                }
                found = guides;
            } else if (path.length == 3 && path[0].equals("api") && path[1].equals("guides")) {
                found = byId(data.getJSONArray("guides"), path[2]);
            }
            if (found != null) {
                exchange.getResponseHeaders().set("Content-Type", "application/json");
                status = 200;
                body = new JSONObject().put("data", found).toString().getBytes(StandardCharsets.UTF_8);
            }
        } catch (JSONException e) {
            throw new IOException(e);
        }
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static JSONObject byId(JSONArray items, String id) throws JSONException {
        for (int i = 0; i < items.length(); i++) {
            if (String.valueOf(items.getJSONObject(i).getInt("id")).equals(id)) {
                return items.getJSONObject(i);
            }
        }
        return null;
    }
}
