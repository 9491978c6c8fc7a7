/*
 * Stand-in for the afinal HTTP library's client: a small working replacement, written for this
 * project from the way the app's network code calls it. It sends the request with
 * java.net.HttpURLConnection (so the JVM's http.proxyHost/http.proxyPort settings apply), on a
 * background thread, and answers on the main thread.
 */
package net.tsz.afinal;

import android.os.Handler;
import android.os.Looper;

import net.tsz.afinal.http.AjaxCallBack;

import org.apache.http.Header;
import org.apache.http.HttpEntity;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Posts an HTTP entity with the headers added beforehand and hands the answer to an
 * {@link AjaxCallBack}: onSuccess(response text) for a 2xx status, otherwise
 * onFailure(error, status or 0, message). The callback runs exactly once, posted to the main
 * looper (never inline, also when the request cannot even start).
 */
public class FinalHttp {

    private static final int CONNECT_TIMEOUT_MS = 15000;
    private static final int READ_TIMEOUT_MS = 30000;
    private static final String CHARSET = "UTF-8";

    private static final ExecutorService WORKERS = Executors.newCachedThreadPool(new ThreadFactory() {
        private int count;

        @Override
        public synchronized Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "FinalHttp-" + (++count));
            thread.setDaemon(true);
            return thread;
        }
    });

    private final List<String[]> headers = new ArrayList<String[]>();

    /**
     * Adds a request header sent with every later request of this client.
     */
    public void addHeader(String name, String value) {
        headers.add(new String[]{name, value});
    }

    /**
     * Sends entity's bytes to url by POST with contentType as its Content-Type, off the main
     * thread, and calls callBack once on the main thread.
     */
    public <T> void post(final String url, final HttpEntity entity, final String contentType,
                         final AjaxCallBack<T> callBack) {
        final List<String[]> sentHeaders = new ArrayList<String[]>(headers);
        // Only onSuccess or onFailure is ever called. Unlike afinal, onStart and onLoading never
        // run.
        WORKERS.execute(new Runnable() {
            @Override
            public void run() {
                Outcome outcome;
                try {
                    outcome = send(url, entity, contentType, sentHeaders);
                } catch (Throwable t) {
                    // Any throwable, such as a bad URL, a timeout or a refused connection, ends as
                    // onFailure with status 0 and the throwable's text as the message.
                    outcome = Outcome.failure(t, 0, String.valueOf(t));
                }
                deliver(outcome, callBack);
            }
        });
    }

    private static Outcome send(String url, HttpEntity entity, String contentType,
                                List<String[]> headers) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try {
            conn.setConnectTimeout(CONNECT_TIMEOUT_MS);
            conn.setReadTimeout(READ_TIMEOUT_MS);
            conn.setRequestMethod("POST");
            conn.setUseCaches(false);
            for (String[] header : headers) {
                conn.addRequestProperty(header[0], header[1]);
            }
            String type = contentType;
            if (type == null && entity != null && entity.getContentType() != null) {
                type = entity.getContentType().getValue();
            }
            if (type != null) {
                conn.setRequestProperty("Content-Type", type);
            }
            if (entity != null) {
                Header encoding = entity.getContentEncoding();
                if (encoding != null) {
                    conn.setRequestProperty("Content-Encoding", encoding.getValue());
                }
                conn.setDoOutput(true);
                long length = entity.getContentLength();
                if (length >= 0) {
                    conn.setFixedLengthStreamingMode(length);
                }
                OutputStream out = conn.getOutputStream();
                try {
                    entity.writeTo(out);
                } finally {
                    out.close();
                }
            }

            int status = conn.getResponseCode();
            if (status >= 200 && status < 300) {
                return Outcome.success(readText(conn.getInputStream()));
            }
            String body = readText(conn.getErrorStream());
            String reason = conn.getResponseMessage();
            String message = "HTTP " + status + (reason != null ? " " + reason : "");
            // A status outside 200-299 fails with that status. The message is the error body, or,
            // when the body is empty, text such as "HTTP 404 Not Found".
            return Outcome.failure(new IOException(message), status,
                    body.length() > 0 ? body : message);
        } finally {
            conn.disconnect();
        }
    }

    private static String readText(InputStream in) throws IOException {
        if (in == null) {
            return "";
        }
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                bytes.write(buffer, 0, n);
            }
            return new String(bytes.toByteArray(), CHARSET);
        } finally {
            in.close();
        }
    }

    private static <T> void deliver(final Outcome outcome, final AjaxCallBack<T> callBack) {
        if (callBack == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            @SuppressWarnings("unchecked")
            public void run() {
                if (outcome.error == null) {
                    // The text is handed over as whatever T the caller declared (Object or String).
                    callBack.onSuccess((T) outcome.text);
                } else {
                    callBack.onFailure(outcome.error, outcome.status, outcome.text);
                }
            }
        });
    }

    /** What one request ended in: response text, or an error with its status and message. */
    private static final class Outcome {
        final String text;
        final Throwable error;
        final int status;

        private Outcome(String text, Throwable error, int status) {
            this.text = text;
            this.error = error;
            this.status = status;
        }

        static Outcome success(String text) {
            return new Outcome(text, null, 0);
        }

        static Outcome failure(Throwable error, int status, String message) {
            return new Outcome(message, error, status);
        }
    }
}
