package c.b.b;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import c.b.f.b_2;

/**
 * Replacement for the networking library's GET request (not served): runs it off the main thread
 * and answers the listener on the main thread with the body's JSON object, or with a
 * {@link c.b.d.a_2} for a network failure, a non-2xx answer or a body that isn't JSON.
 */
public class a_2<T> {

    public final f_2<T> builder;

    public a_2(f_2<T> builder) {
        this.builder = builder;
    }

    public void a(b_2 listener) {
        Handler mainThread = new Handler(Looper.getMainLooper());
        String url = builder.url + builder.query;
        new Thread(() -> {
            try {
                JSONObject response = get(url);
                mainThread.post(() -> listener.a(response));
            } catch (Exception e) {
                c.b.d.a_2 error = new c.b.d.a_2(e);
                mainThread.post(() -> listener.a(error));
            }
        }).start();
    }

    private static JSONObject get(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            int code = connection.getResponseCode();
            if (code / 100 != 2) {
                throw new IOException("HTTP " + code + " for " + url);
            }
            try (InputStream in = connection.getInputStream()) {
                return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            }
        } finally {
            connection.disconnect();
        }
    }

    /** The request's builder: {@code a} fills a {key} of the path, {@code b} adds a query parameter. */
    public static class f_2<T> {

        /** Priority; each request runs on its own thread here, so it orders nothing. */
        public c.b.b.f_2 a;
        String url;
        final StringBuilder query = new StringBuilder();

        public f_2(String url) {
            this.url = url;
        }

        public f_2<T> a(String key, String value) {
            url = url.replace("{" + key + "}", URLEncoder.encode(value, StandardCharsets.UTF_8));
            return this;
        }

        public f_2<T> b(String key, String value) {
            query.append(query.length() == 0 ? '?' : '&').append(URLEncoder.encode(key, StandardCharsets.UTF_8))
                    .append('=').append(URLEncoder.encode(value, StandardCharsets.UTF_8));
            return this;
        }
    }
}
