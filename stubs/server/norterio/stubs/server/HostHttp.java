package norterio.stubs.server;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.Socket;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.nio.charset.StandardCharsets;
import java.security.cert.Certificate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import javax.net.ssl.HttpsURLConnection;

/**
 * The host's http stack for the KYC library's URL connections to the stand-in server. The platform's
 * connection refuses a request method it doesn't know, and the KYC library names its methods by
 * hidden texts; this connection sends the method as written, as the server takes it, over plain
 * HTTP/1.1 (one request per connection). It is an HttpsURLConnection, as the library's client
 * casts its connections to one; no TLS is spoken.
 */
public final class HostHttp {
    private static boolean installed;

    private HostHttp() {
    }

    /** Package whose URL connections take the method as written; everyone else keeps the platform's connection. */
    static final String CLIENT_PACKAGE = "th.co.bribeza.kyc_lib.";

    /** Serves the KYC library's http URLs through {@link Connection}; once. */
    public static synchronized void install() {
        if (installed) return;
        installed = true;
        final URL platform;
        try {
            platform = new URL("http://localhost/");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        URL.setURLStreamHandlerFactory(protocol -> "http".equals(protocol) ? new URLStreamHandler() {
            @Override
            protected URLConnection openConnection(URL u) throws IOException {
                for (StackTraceElement frame : Thread.currentThread().getStackTrace()) {
                    if (frame.getClassName().startsWith(CLIENT_PACKAGE)) return new Connection(u);
                }
                return new URL(platform, u.toExternalForm()).openConnection();
            }
        } : null);
    }

    static final class Connection extends HttpsURLConnection {
        private final Map<String, List<String>> requestHeaders = new LinkedHashMap<>();
        private final ByteArrayOutputStream body = new ByteArrayOutputStream();
        private final Map<String, List<String>> responseHeaders = new LinkedHashMap<>();
        private byte[] responseBody;
        private boolean exchanged;

        Connection(URL url) {
            super(url);
        }

        @Override
        public void setRequestMethod(String method) {
            this.method = method;
        }

        @Override
        public void setRequestProperty(String key, String value) {
            List<String> values = new ArrayList<>();
            values.add(value);
            requestHeaders.put(key, values);
        }

        @Override
        public void addRequestProperty(String key, String value) {
            requestHeaders.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
        }

        @Override
        public String getRequestProperty(String key) {
            List<String> v = requestHeaders.get(key);
            return v == null || v.isEmpty() ? null : v.get(0);
        }

        @Override
        public void connect() {
            connected = true;
        }

        @Override
        public OutputStream getOutputStream() {
            return body;
        }

        private void exchange() throws IOException {
            if (exchanged) return;
            exchanged = true;
            int port = url.getPort() < 0 ? 80 : url.getPort();
            String path = url.getFile().isEmpty() ? "/" : url.getFile();
            try (Socket socket = new Socket(url.getHost(), port)) {
                socket.setSoTimeout(getReadTimeout() > 0 ? getReadTimeout() : 30000);
                StringBuilder head = new StringBuilder(method + " " + path + " HTTP/1.1\r\n");
                head.append("Host: ").append(url.getHost()).append(':').append(port).append("\r\n");
                for (Map.Entry<String, List<String>> h : requestHeaders.entrySet()) {
                    for (String v : h.getValue()) head.append(h.getKey()).append(": ").append(v).append("\r\n");
                }
                head.append("Content-Length: ").append(body.size()).append("\r\nConnection: close\r\n\r\n");
                OutputStream out = socket.getOutputStream();
                out.write(head.toString().getBytes(StandardCharsets.UTF_8));
                body.writeTo(out);
                out.flush();
                byte[] raw = socket.getInputStream().readAllBytes();
                parse(raw);
            }
        }

        private void parse(byte[] raw) throws IOException {
            String text = new String(raw, StandardCharsets.ISO_8859_1);
            int end = text.indexOf("\r\n\r\n");
            if (end < 0) throw new IOException("no response head");
            String[] lines = text.substring(0, end).split("\r\n");
            String[] status = lines[0].split(" ", 3);
            responseCode = Integer.parseInt(status[1]);
            responseMessage = status.length > 2 ? status[2] : "";
            boolean chunked = false;
            for (int i = 1; i < lines.length; i++) {
                int c = lines[i].indexOf(':');
                if (c < 0) continue;
                String k = lines[i].substring(0, c).trim(), v = lines[i].substring(c + 1).trim();
                responseHeaders.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
                if (k.equalsIgnoreCase("Transfer-Encoding") && v.equalsIgnoreCase("chunked")) chunked = true;
            }
            byte[] rest = java.util.Arrays.copyOfRange(raw, end + 4, raw.length);
            responseBody = chunked ? dechunk(rest) : rest;
        }

        private static byte[] dechunk(byte[] in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            int i = 0;
            while (i < in.length) {
                int lineEnd = i;
                while (lineEnd + 1 < in.length && !(in[lineEnd] == '\r' && in[lineEnd + 1] == '\n')) lineEnd++;
                String sizeText = new String(in, i, lineEnd - i, StandardCharsets.ISO_8859_1).split(";")[0].trim();
                int size = sizeText.isEmpty() ? 0 : Integer.parseInt(sizeText, 16);
                if (size == 0) break;
                out.write(in, lineEnd + 2, size);
                i = lineEnd + 2 + size + 2;
            }
            return out.toByteArray();
        }

        @Override
        public int getResponseCode() throws IOException {
            exchange();
            return responseCode;
        }

        @Override
        public String getResponseMessage() throws IOException {
            exchange();
            return responseMessage;
        }

        @Override
        public InputStream getInputStream() throws IOException {
            exchange();
            if (responseCode >= 400) throw new IOException("HTTP " + responseCode);
            return new ByteArrayInputStream(responseBody);
        }

        @Override
        public InputStream getErrorStream() {
            return exchanged && responseCode >= 400 ? new ByteArrayInputStream(responseBody) : null;
        }

        @Override
        public Map<String, List<String>> getHeaderFields() {
            try {
                exchange();
            } catch (IOException e) {
                return new LinkedHashMap<>();
            }
            return responseHeaders;
        }

        @Override
        public String getHeaderField(String name) {
            for (Map.Entry<String, List<String>> h : getHeaderFields().entrySet()) {
                if (h.getKey().equalsIgnoreCase(name) && !h.getValue().isEmpty()) return h.getValue().get(0);
            }
            return null;
        }

        @Override
        public String getContentType() {
            return getHeaderField("Content-Type");
        }

        @Override
        public void disconnect() {
        }

        @Override
        public boolean usingProxy() {
            return false;
        }

        @Override
        public String getCipherSuite() {
            return null;
        }

        @Override
        public Certificate[] getLocalCertificates() {
            return null;
        }

        @Override
        public Certificate[] getServerCertificates() {
            return null;
        }
    }
}
