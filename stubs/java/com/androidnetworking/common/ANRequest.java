package com.androidnetworking.common;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;

/**
 * Replacement for the networking library's GET request (not served): runs it off the main thread
 * and answers the listener on the main thread with the body's JSON object, or with a
 * {@link ANError} for a network failure, a non-2xx answer or a body that isn't JSON.
 */
public class ANRequest<T> {

    public final GetRequestBuilder<T> builder;

    public ANRequest(GetRequestBuilder<T> builder) {
        this.builder = builder;
    }

    public void getAsJSONObject(JSONObjectRequestListener listener) {
        Handler mainThread = new Handler(Looper.getMainLooper());
        String url = builder.url + builder.query;
        // A new thread per request, unlike the library's shared executor, so Priority changes
        // nothing.
        new Thread(() -> {
            try {
                JSONObject response = get(url);
                mainThread.post(() -> listener.onResponse(response));
            } catch (Exception e) {
                ANError error = new ANError(e);
                mainThread.post(() -> listener.onError(error));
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

    /** The request's builder: fills a {key} of the path and adds query parameters. */
    public static class GetRequestBuilder<T> {

        /** Priority; each request runs on its own thread here, so it orders nothing. */
        public Priority mPriority;
        String url;
        final StringBuilder query = new StringBuilder();

        public GetRequestBuilder(String url) {
            this.url = url;
        }

        public GetRequestBuilder<T> addPathParameter(String key, String value) {
            url = url.replace("{" + key + "}", URLEncoder.encode(value, StandardCharsets.UTF_8));
            return this;
        }

        public GetRequestBuilder<T> addQueryParameter(String key, String value) {
            query.append(query.length() == 0 ? '?' : '&').append(URLEncoder.encode(key, StandardCharsets.UTF_8))
                    .append('=').append(URLEncoder.encode(value, StandardCharsets.UTF_8));
            return this;
        }
    }
}
