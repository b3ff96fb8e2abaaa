/*
 * Replacement for the Google Drive v3 server, which cannot be had here. A small HTTP server on
 * loopback that keeps the files it is given in memory (name, mimeType, description, created and
 * modified times, content) and answers from them what the served Drive client
 * (google-api-services-drive v3) sends for the app's Drive helper: files.list with q and fields,
 * files.create and files.update with a resumable media upload, and files.get with alt=media.
 * Requests must carry a Bearer token; which one is not checked. Started by the tests, or by hand
 * (see README): the app then reaches it through -Ddrive.root.url=http://127.0.0.1:PORT/.
 */
package drive;

import com.google.api.client.json.GenericJson;
import com.google.api.client.json.JsonFactory;
import com.google.api.client.json.gson.GsonFactory;
import com.google.api.client.util.DateTime;
import com.google.api.services.drive.model.File;
import com.google.api.services.drive.model.FileList;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.GZIPInputStream;

/**
 * Answers Drive v3 requests from three in-memory maps that are lost when the process ends: files
 * holds metadata in insertion order, contents holds the bytes by id, and uploads holds each
 * resumable session from its start until its last chunk. Every request goes through the
 * synchronized handle, which routes by path and method. An upload must begin with a POST or PATCH
 * before its PUTs, and the file appears only after its last byte arrives.
 */
public class DriveServer {

    private static final JsonFactory JSON = GsonFactory.getDefaultInstance();
    // What Drive answers when a request names no fields.
    private static final String DEFAULT_FILE_FIELDS = "kind,id,name,mimeType";
    private static final String DEFAULT_LIST_FIELDS = "kind,incompleteSearch,files(" + DEFAULT_FILE_FIELDS + ")";
    private static final Pattern CLAUSE = Pattern.compile("\\s*(\\w+)\\s*=\\s*'((?:[^'\\\\]|\\\\.)*)'\\s*");
    private static final Pattern CONTENT_RANGE = Pattern.compile("bytes (?:(\\d+)-(\\d+)|\\*)/(\\d+)");

    private final HttpServer server;
    private final Map<String, File> files = new LinkedHashMap<>();
    private final Map<String, byte[]> contents = new HashMap<>();
    private final Map<String, Upload> uploads = new HashMap<>();

    /** A resumable upload between its start and its last byte. */
    private static class Upload {
        String fileId;
        File metadata;
        String contentType;
        String fields;
        final ByteArrayOutputStream data = new ByteArrayOutputStream();
    }

    /** Port 0 takes a free one. */
    public DriveServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            try {
                handle(exchange);
            } catch (RuntimeException e) {
                error(exchange, 500, "backendError", String.valueOf(e));
            }
        });
        server.start();
    }

    public String getRootUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** The content of the last file kept under this name, or null. */
    public synchronized byte[] getContent(String name) {
        byte[] content = null;
        for (File file : files.values()) {
            if (name.equals(file.getName())) {
                content = contents.get(file.getId());
            }
        }
        return content;
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        // The Java client sends PATCH as a POST that names the method in this header.
        String override = exchange.getRequestHeaders().getFirst("X-HTTP-Method-Override");
        if (override != null) {
            method = override;
        }
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        // Any token after Bearer is accepted, unlike Drive, which checks it and answers 401 when
        // it is not valid.
        if (auth == null || !auth.startsWith("Bearer ")) {
            error(exchange, 401, "required", "Login Required.");
            return;
        }
        if (path.equals("/drive/v3/files") && method.equals("GET")) {
            list(exchange, query);
        } else if (path.startsWith("/drive/v3/files/") && method.equals("GET") && "media".equals(query.get("alt"))) {
            download(exchange, path.substring("/drive/v3/files/".length()));
        } else if (path.startsWith("/upload/drive/v3/files") && query.containsKey("upload_id") && method.equals("PUT")) {
            uploadChunk(exchange, query);
        } else if (path.equals("/upload/drive/v3/files") && method.equals("POST")) {
            startUpload(exchange, null, query);
        } else if (path.startsWith("/upload/drive/v3/files/") && method.equals("PATCH")) {
            startUpload(exchange, path.substring("/upload/drive/v3/files/".length()), query);
        } else {
            // Drive methods not routed above get 404 here, where Drive serves them. These include
            // files.delete, files.copy, and files.get without alt=media.
            error(exchange, 404, "notFound", "Not Found: " + method + " " + path);
        }
    }

    private void list(HttpExchange exchange, Map<String, String> query) throws IOException {
        Map<String, String> wanted = new HashMap<>();
        String q = query.get("q");
        if (q != null) {
            // Only equality clauses on name or mimeType joined by and are read. Drive's other
            // terms, such as contains, or, not, trashed and in parents, get 400 here.
            for (String clause : q.split("(?i)\\s+and\\s+")) {
                Matcher m = CLAUSE.matcher(clause);
                if (!m.matches() || !(m.group(1).equals("name") || m.group(1).equals("mimeType"))) {
                    error(exchange, 400, "invalid", "Invalid Value");
                    return;
                }
                wanted.put(m.group(1), m.group(2).replaceAll("\\\\(.)", "$1"));
            }
        }
        List<File> found = new ArrayList<>();
        for (File file : files.values()) {
            boolean matches = true;
            for (Map.Entry<String, String> entry : wanted.entrySet()) {
                matches &= entry.getValue().equals(file.get(entry.getKey()));
            }
            if (matches) {
                found.add(file);
            }
        }
        // All matches come back in one answer, and no nextPageToken is set. Drive pages its
        // results instead.
        FileList list = new FileList().setKind("drive#fileList").setIncompleteSearch(false).setFiles(found);
        send(exchange, 200, pick(list, query.getOrDefault("fields", DEFAULT_LIST_FIELDS)));
    }

    private void download(HttpExchange exchange, String id) throws IOException {
        byte[] content = contents.get(id);
        if (content == null) {
            error(exchange, 404, "notFound", "File not found: " + id + ".");
            return;
        }
        // The client's download asks for byte ranges.
        String range = exchange.getRequestHeaders().getFirst("Range");
        Matcher m = range == null ? null : Pattern.compile("bytes=(\\d+)-(\\d*)").matcher(range);
        // A suffix range such as bytes=-500 does not match, so the whole content comes back with
        // 200. Drive would send only the last bytes.
        if (m != null && m.matches() && content.length > 0) {
            int from = Integer.parseInt(m.group(1));
            int to = m.group(2).isEmpty() ? content.length - 1 : (int) Math.min(Long.parseLong(m.group(2)), content.length - 1);
            exchange.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + content.length);
            send(exchange, 206, Arrays.copyOfRange(content, from, to + 1), "application/octet-stream");
        } else {
            send(exchange, 200, content, "application/octet-stream");
        }
    }

    private void startUpload(HttpExchange exchange, String id, Map<String, String> query) throws IOException {
        // Drive also accepts uploadType=media and multipart, which get 400 here.
        if (!"resumable".equals(query.get("uploadType"))) {
            error(exchange, 400, "invalid", "Only uploadType=resumable is served here.");
            return;
        }
        if (id != null && !files.containsKey(id)) {
            error(exchange, 404, "notFound", "File not found: " + id + ".");
            return;
        }
        Upload upload = new Upload();
        upload.fileId = id;
        byte[] body = readBody(exchange);
        upload.metadata = body.length == 0 ? new File()
                : JSON.fromString(new String(body, StandardCharsets.UTF_8), File.class);
        upload.contentType = exchange.getRequestHeaders().getFirst("X-Upload-Content-Type");
        upload.fields = query.getOrDefault("fields", DEFAULT_FILE_FIELDS);
        String uploadId = UUID.randomUUID().toString();
        uploads.put(uploadId, upload);
        exchange.getResponseHeaders().set("Location", "http://" + exchange.getRequestHeaders().getFirst("Host")
                + exchange.getRequestURI().getPath() + "?uploadType=resumable&upload_id=" + uploadId);
        send(exchange, 200, new byte[0], "text/plain");
    }

    private void uploadChunk(HttpExchange exchange, Map<String, String> query) throws IOException {
        Upload upload = uploads.get(query.get("upload_id"));
        String contentRange = exchange.getRequestHeaders().getFirst("Content-Range");
        Matcher m = contentRange == null ? null : CONTENT_RANGE.matcher(contentRange);
        if (upload == null || m == null || !m.matches()) {
            error(exchange, 400, "invalid", "No such upload, or no Content-Range.");
            return;
        }
        byte[] chunk = readBody(exchange);
        if (m.group(1) != null && Long.parseLong(m.group(1)) == upload.data.size()) {
            upload.data.write(chunk);
        }
        long total = Long.parseLong(m.group(3));
        if (upload.data.size() < total) {
            // 308: the client sends the rest from the byte after this range.
            exchange.getResponseHeaders().set("Range", "bytes=0-" + (upload.data.size() - 1));
            send(exchange, 308, new byte[0], "text/plain");
            return;
        }
        uploads.remove(query.get("upload_id"));
        File file = upload.fileId == null ? new File().setKind("drive#file")
                .setId(UUID.randomUUID().toString().replace("-", ""))
                .setName("Untitled").setCreatedTime(new DateTime(System.currentTimeMillis()))
                : files.get(upload.fileId);
        if (upload.metadata.getName() != null) {
            file.setName(upload.metadata.getName());
        }
        if (upload.metadata.getDescription() != null) {
            file.setDescription(upload.metadata.getDescription());
        }
        if (upload.metadata.getMimeType() != null) {
            file.setMimeType(upload.metadata.getMimeType());
        } else if (file.getMimeType() == null) {
            file.setMimeType(upload.contentType != null ? upload.contentType : "application/octet-stream");
        }
        file.setModifiedTime(new DateTime(System.currentTimeMillis()));
        files.put(file.getId(), file);
        contents.put(file.getId(), upload.data.toByteArray());
        send(exchange, 200, pick(file, upload.fields));
    }

    /**
     * A copy of the resource with only the fields asked for, in Drive's syntax: "a,b,c(d,e)", where
     * c(d,e) picks fields of the items of c.
     */
    private static GenericJson pick(GenericJson resource, String fields) {
        GenericJson picked = new GenericJson();
        for (String field : splitTop(fields)) {
            int paren = field.indexOf('(');
            String key = paren < 0 ? field : field.substring(0, paren).trim();
            // A field the resource lacks is left out of the answer, while Drive rejects an unknown
            // field name with 400. Fields such as size, parents and md5Checksum are never set
            // here, so asking for them returns nothing.
            Object value = resource.get(key);
            if (paren >= 0 && value instanceof List) {
                List<GenericJson> items = new ArrayList<>();
                for (Object item : (List<?>) value) {
                    items.add(pick((GenericJson) item, field.substring(paren + 1, field.lastIndexOf(')'))));
                }
                value = items;
            }
            if (value != null) {
                picked.put(key, value);
            }
        }
        return picked;
    }

    private static List<String> splitTop(String fields) {
        List<String> parts = new ArrayList<>();
        int depth = 0;
        int start = 0;
        for (int i = 0; i <= fields.length(); i++) {
            char c = i < fields.length() ? fields.charAt(i) : ',';
            depth += c == '(' ? 1 : c == ')' ? -1 : 0;
            if (c == ',' && depth == 0) {
                if (!fields.substring(start, i).trim().isEmpty()) {
                    parts.add(fields.substring(start, i).trim());
                }
                start = i + 1;
            }
        }
        return parts;
    }

    private static Map<String, String> parseQuery(String rawQuery) {
        Map<String, String> query = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int eq = pair.indexOf('=');
                query.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return query;
    }

    private static byte[] readBody(HttpExchange exchange) throws IOException {
        InputStream in = exchange.getRequestBody();
        if ("gzip".equalsIgnoreCase(exchange.getRequestHeaders().getFirst("Content-Encoding"))) {
            in = new GZIPInputStream(in);
        }
        return in.readAllBytes();
    }

    private static void error(HttpExchange exchange, int code, String reason, String message) throws IOException {
        GenericJson detail = new GenericJson();
        detail.put("domain", "global");
        detail.put("reason", reason);
        detail.put("message", message);
        GenericJson error = new GenericJson();
        error.put("errors", List.of(detail));
        error.put("code", code);
        error.put("message", message);
        GenericJson body = new GenericJson();
        body.put("error", error);
        send(exchange, code, body);
    }

    private static void send(HttpExchange exchange, int code, GenericJson body) throws IOException {
        send(exchange, code, JSON.toString(body).getBytes(StandardCharsets.UTF_8), "application/json; charset=UTF-8");
    }

    private static void send(HttpExchange exchange, int code, byte[] body, String type) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Runs the replacement by hand: the port is the first argument (default 8099). */
    public static void main(String[] args) throws IOException {
        DriveServer server = new DriveServer(args.length > 0 ? Integer.parseInt(args[0]) : 8099);
        System.out.println("Drive replacement at " + server.getRootUrl()
                + " (run the app with -Ddrive.root.url=" + server.getRootUrl() + ")");
    }
}
