/*
 * Part of the backend replacement (stubs/server, see BackendServer): one request as the app sends
 * it, the query string of a GET (not url-encoded by the app, OkHttp escapes what it must) or the
 * multipart/form-data fields and file parts of a POST, with repeated keys kept.
 */
package backend;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Request {
    final String path;
    /** http://host:port the request came in on; URLs in answers are built on it. */
    final String base;
    /** The path segment after the endpoint, e.g. the id of /api/product/5. */
    String arg;
    String msg = "操作成功";
    final Map<String, List<String>> fields = new LinkedHashMap<>();
    final List<Part> files = new ArrayList<>();

    static final class Part {
        final String type;
        final byte[] data;

        Part(String type, byte[] data) {
            this.type = type;
            this.data = data;
        }
    }

    Request(HttpExchange ex) throws IOException {
        path = ex.getRequestURI().getPath();
        base = "http://" + ex.getRequestHeaders().getFirst("Host");
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                int i = pair.indexOf('=');
                if (i > 0) add(URLDecoder.decode(pair.substring(0, i), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
            }
        }
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/form-data")) {
            parse(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""));
        }
    }

    private void add(String key, String value) {
        fields.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
    }

    /** Splits the body at each boundary line; a part with a filename is a file, the rest are fields. */
    private void parse(byte[] body, String boundary) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String delimiter = "--" + boundary;
        int at = text.indexOf(delimiter);
        while (at >= 0 && !text.startsWith("--", at + delimiter.length())) {
            int start = at + delimiter.length() + 2;
            int end = text.indexOf("\r\n" + delimiter, start);
            int head = text.indexOf("\r\n\r\n", start);
            if (end < 0 || head < 0 || head > end) break;
            String headers = text.substring(start, head);
            byte[] data = Arrays.copyOfRange(body, head + 4, end);
            String name = find(headers, "[; ]name=\"([^\"]*)\"");
            if (find(headers, "filename=\"([^\"]*)\"") == null) {
                add(name, new String(data, StandardCharsets.UTF_8));
            } else {
                String fileType = find(headers, "(?i)content-type:\\s*(\\S+)");
                files.add(new Part(fileType == null ? "application/octet-stream" : fileType, data));
            }
            at = end + 2;
        }
    }

    private static String find(String text, String regex) {
        Matcher m = Pattern.compile(regex).matcher(text);
        return m.find() ? m.group(1) : null;
    }

    /** The first value of a field, or "" when it is absent. */
    String s(String key) {
        List<String> values = fields.get(key);
        return values == null || values.isEmpty() || values.get(0) == null ? "" : values.get(0).trim();
    }

    List<String> all(String key) {
        return fields.getOrDefault(key, new ArrayList<>());
    }

    /** An int field; a missing or malformed one answers code 400. */
    int i(String key) {
        try {
            return Integer.parseInt(s(key));
        } catch (NumberFormatException e) {
            throw new BackendServer.Fail(400, "參數錯誤：" + key);
        }
    }
}
