package com.torberel.libutility;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

/**
 * Calls the JSON web services over HTTP, UTF-8 both ways. Failures (no network, an HTTP error, a
 * reply that is not JSON) give null or "" instead of an exception.
 */
public class ServiceCallUtility
{
    /**
     * Milliseconds, applied separately to connecting and to each read.
     */
    private static final int TIMEOUT = 30000;

    /**
     * POSTs the JSON body and parses the reply as a JSON object; null on failure.
     */
    public static JSONObject getJsonObjectFromService(String url, String body)
    {
        return toJsonObject(callService(url, "POST", body));
    }

    /**
     * GETs (or, with isPost, POSTs without a body) the url and parses the reply as a JSON object;
     * null on failure.
     */
    public static JSONObject getJsonObjectFromService(String url, boolean isPost)
    {
        return toJsonObject(callService(url, isPost ? "POST" : "GET", null));
    }

    /**
     * GETs the url and returns the reply's text; "" on failure.
     */
    public static String getJsonStringFromService(String url)
    {
        String result = callService(url, "GET", null);
        // A failure and an empty reply both give "".
        return result == null ? "" : result;
    }

    /**
     * POSTs the JSON body and returns the reply's text; "" on failure.
     */
    public static String getStringFromPostService(String url, String body)
    {
        String result = callService(url, "POST", body);
        return result == null ? "" : result;
    }

    private static JSONObject toJsonObject(String text)
    {
        // A blank reply gives null before any parse is tried.
        if (StringUtility.isBlank(text))
            return null;
        try
        {
            return new JSONObject(text);
        } catch (Exception e)
        {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The reply's text on HTTP 200, else null.
     */
    private static String callService(String url, String method, String body)
    {
        HttpURLConnection conn = null;
        try
        {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(TIMEOUT);
            conn.setReadTimeout(TIMEOUT);
            conn.setRequestMethod(method);
            // A null body sends no payload and no content type. An empty string still sends the
            // header with zero bytes.
            if (body != null)
            {
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", "application/json");
                OutputStream out = conn.getOutputStream();
                out.write(body.getBytes("UTF-8"));
                out.close();
            }
            // Only 200 is accepted; any other code, including 201 or 204, gives null.
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK)
                return null;
            InputStreamReader reader = new InputStreamReader(conn.getInputStream(), "UTF-8");
            StringBuilder sb = new StringBuilder();
            char[] buffer = new char[4096];
            int n;
            // read returns -1 at end of stream, which ends the loop.
            while ((n = reader.read(buffer)) > 0)
                sb.append(buffer, 0, n);
            reader.close();
            return sb.toString();
        } catch (Exception e)
        {
            e.printStackTrace();
        } finally
        {
            // Also runs after the early returns, so the connection is always released.
            if (conn != null)
                conn.disconnect();
        }
        return null;
    }
}
