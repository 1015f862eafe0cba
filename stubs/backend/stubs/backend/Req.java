// Part of the stand-in for the county's REST backend (tests and the local run): one parsed request.
// The body is read by sniffing, not by Content-Type, because the app's ResponseErrorHandler sets
// "Content-Type: application/json" on every request, multipart and form ones included.
package stubs.backend;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.*;
import java.util.regex.*;

final class Req {
    /** A file part of a multipart body. */
    record Part(String name, String filename, String contentType, byte[] data) {}

    final String method, path;
    final String[] seg;
    final Map<String, List<String>> params = new LinkedHashMap<>();
    final List<Part> files = new ArrayList<>();
    final Map<String, String> vars = new LinkedHashMap<>();
    private final HttpExchange ex;
    private JsonElement json;

    Req(HttpExchange ex) throws IOException {
        this.ex = ex;
        method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
        // Empty segments ("…//tracking"), a trailing slash and the newline one app URL ends with all fall away.
        List<String> parts = new ArrayList<>();
        for (String s : ex.getRequestURI().getRawPath().split("/")) {
            String d = URLDecoder.decode(s.replace("+", "%2B"), StandardCharsets.UTF_8).trim();
            if (!d.isEmpty()) parts.add(d);
        }
        seg = parts.toArray(new String[0]);
        path = String.join("/", parts);
        if (ex.getRequestURI().getRawQuery() != null) parseForm(ex.getRequestURI().getRawQuery());
        byte[] body = ex.getRequestBody().readAllBytes();
        String text = new String(body, StandardCharsets.ISO_8859_1), trimmed = text.trim();
        if (trimmed.startsWith("--") && text.contains("Content-Disposition")) parseMultipart(text);
        else if (trimmed.startsWith("{") || trimmed.startsWith("[")) {
            try {
                json = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            } catch (JsonParseException e) {
                throw BackendServer.fail(400, "BAD_JSON", "Isi permintaan bukan JSON yang sah");
            }
        } else if (trimmed.contains("=")) parseForm(new String(body, StandardCharsets.UTF_8).trim());
    }

    private void parseForm(String text) {
        for (String kv : text.split("&")) {
            if (kv.isEmpty()) continue;
            int i = kv.indexOf('=');
            add(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), StandardCharsets.UTF_8),
                    i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
    }

    private void add(String k, String v) {
        params.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
    }

    private static final Pattern DISPOSITION = Pattern.compile("(?i)content-disposition:[^\\r\\n]*?\\bname=\"([^\"]*)\"(?:[^\\r\\n]*?filename=\"([^\"]*)\")?");
    private static final Pattern PART_TYPE = Pattern.compile("(?i)content-type:\\s*([^\\r\\n]+)");

    /** Multipart by hand, boundary from the body's first line; ISO-8859-1 keeps the bytes 1:1. */
    private void parseMultipart(String text) {
        int start = text.indexOf("--"), eol = text.indexOf("\r\n", start);
        if (eol < 0) return;
        String boundary = "\r\n" + text.substring(start, eol);
        for (int pos = eol + 2, next; (next = text.indexOf(boundary, pos)) >= 0; pos = next + boundary.length() + 2) {
            String part = text.substring(pos, next);
            int headEnd = part.indexOf("\r\n\r\n");
            Matcher m = DISPOSITION.matcher(headEnd < 0 ? "" : part.substring(0, headEnd));
            if (!m.find()) continue;
            byte[] data = part.substring(headEnd + 4).getBytes(StandardCharsets.ISO_8859_1);
            Matcher t = PART_TYPE.matcher(part.substring(0, headEnd));
            if (m.group(2) != null) files.add(new Part(m.group(1), m.group(2), t.find() ? t.group(1).trim() : null, data));
            else add(m.group(1), new String(data, StandardCharsets.UTF_8));
            if (text.startsWith("--", next + boundary.length())) break;
        }
    }

    String header(String name) {
        return ex.getRequestHeaders().getFirst(name);
    }

    /** First non-blank value among the names, from the query, form or multipart fields, then top-level JSON. */
    String p(String... names) {
        for (String n : names) {
            for (String s : params.getOrDefault(n, List.of())) if (!s.isBlank() && !s.equals("null")) return s.trim();
            JsonElement e = json != null && json.isJsonObject() ? json.getAsJsonObject().get(n) : null;
            if (e != null && e.isJsonPrimitive() && !e.getAsString().isBlank()) return e.getAsString().trim();
        }
        return null;
    }

    int pi(int def, String... names) {
        String v = p(names);
        try {
            return v == null ? def : (int) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            throw BackendServer.invalid(names[0], names[0] + " harus berupa angka");
        }
    }

    /** A yyyy-MM-dd field, or def when absent. */
    LocalDate date(LocalDate def, String name) {
        try {
            return p(name) == null ? def : LocalDate.parse(p(name));
        } catch (DateTimeParseException e) {
            throw BackendServer.invalid(name, name + " harus berformat yyyy-MM-dd");
        }
    }

    List<String> all(String name) {
        return params.getOrDefault(name, List.of());
    }

    /** Indexed fields such as element_id[0], element_id[1]… by index. */
    Map<Integer, String> indexed(String name) {
        Map<Integer, String> out = new TreeMap<>();
        Pattern p = Pattern.compile(Pattern.quote(name) + "\\[(\\d+)]");
        params.forEach((k, v) -> {
            Matcher m = p.matcher(k);
            if (m.matches() && !v.isEmpty()) out.put(Integer.parseInt(m.group(1)), v.get(0).trim());
        });
        return out;
    }

    /** The index in a part name such as files[2] (0 when there is none). */
    static int index(Part p) {
        String digits = p.name().replaceAll("\\D", "");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }

    JsonObject body() {
        return json != null && json.isJsonObject() ? json.getAsJsonObject() : new JsonObject();
    }

    String var(String name) {
        return vars.get(name);
    }

    int varInt(String name) {
        try {
            return Integer.parseInt(vars.get(name));
        } catch (NumberFormatException e) {
            throw BackendServer.notFound("Data " + vars.get(name) + " tidak ditemukan");
        }
    }
}
