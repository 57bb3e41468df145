/*
 * Performs one blocking HTTP request and parses the reply as JSON. Because it blocks until the
 * whole reply is read, it has to run off the main thread, as the loaders do in doInBackground. The
 * full body is buffered in memory before parsing.
 */
package app.loader;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Fetches a JSON object: GET when the form is empty, otherwise POST with the form url-encoded.
 * Returns null when the body is empty or not a JSON object; throws on I/O errors.
 */
public class HttpClient {
    public JSONObject fetch(String url, HashMap<String, String> form) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // Connect and read each time out after 15 s, and the timeout reaches the caller as an
        // exception.
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(15000);
        try {
            if (!form.isEmpty()) {
                StringBuilder body = new StringBuilder();
                for (Map.Entry<String, String> entry : form.entrySet()) {
                    // An '&' goes before every pair except the first; the pairs follow the
                    // HashMap's iteration order.
                    if (body.length() > 0) {
                        body.append('&');
                    }
                    // Keys and values are encoded with URLEncoder, so the value "a b&c" is sent as
                    // "a+b%26c".
                    body.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                            .append(URLEncoder.encode(entry.getValue(), "UTF-8"));
                }
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.toString().getBytes(StandardCharsets.UTF_8));
                }
            }
            // Any status other than 200, including other 2xx codes, is thrown as an IOException.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new java.io.IOException("HTTP " + connection.getResponseCode() + " for " + url);
            }
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                in.transferTo(bytes);
            }
            Object value = new JSONTokener(bytes.toString("UTF-8")).nextValue();
            return value instanceof JSONObject ? (JSONObject) value : null;
        } catch (org.json.JSONException e) {
            return null;
        } finally {
            // disconnect runs on success, on a thrown error and on the null return alike.
            connection.disconnect();
        }
    }
}
