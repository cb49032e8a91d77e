package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The stand-in for the app's backend: a small HTTP server on 127.0.0.1 that answers the paths of
 * http.RetrofitService and base.http.RetrofitService the way the app reads them, the envelope
 * {"code":0,"msg":"...","data":...} (a refused request gets a non-zero code and a message).
 *
 * State lives in memory as one JSON tree, read from stubs/server/seed.json (or the file named by
 * the system property backend.seed): one top-level key per kind of record ("doctors", "clinics",
 * "managers", ...). Each area's calls live in their own class (LoginApi, ...), registered below
 * by one line; a call reads its fields from Req and computes its answer from the state.
 *
 * Alone: java -cp ... backend.BackendServer PORT (0 = any free port); it prints the port.
 * In tests: new BackendServer().start(0), port(), reset(), stop().
 */
public class BackendServer {

    private static final Pattern BOUNDARY = Pattern.compile("boundary=\"?([^\";]+)\"?");
    private static final Pattern PART_NAME = Pattern.compile("[; ]name=\"([^\"]*)\"");
    private static final Pattern PART_FILENAME = Pattern.compile("filename=\"([^\"]*)\"");
    private static final Pattern PART_TYPE = Pattern.compile("(?i)content-type:\\s*([^\r\n]+)");

    private final Map<String, Handler> routes = new HashMap<>();
    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final JsonObject seed;
    private JsonObject state;
    private HttpServer server;

    /** A server on the default seed file. */
    public BackendServer() throws IOException {
        this(new File(System.getProperty("backend.seed", "stubs/server/seed.json")));
    }

    public BackendServer(File seedFile) throws IOException {
        seed = JsonParser.parseString(new String(Files.readAllBytes(seedFile.toPath()), StandardCharsets.UTF_8))
                .getAsJsonObject();
        reset();
        LoginApi.register(this);
        DentureApi.register(this);
        MeApi.register(this);
        InsuranceApi.register(this);
        ScheduleApi.register(this);
        VipApi.register(this);
        CaseApi.register(this);
        WorkApi.register(this);
        MallApi.register(this);
        OrderApi.register(this);
    }

    /** Adds a call; path as the app writes it, without the leading '/'. */
    public void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    /** Puts the state back to the seed. */
    public synchronized void reset() {
        state = seed.deepCopy();
    }

    /** The live state (tests read it to check what a call changed). */
    public synchronized JsonObject state() {
        return state;
    }

    /** Starts listening on 127.0.0.1 at that port (0 = any free port). */
    public BackendServer start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::serve);
        server.start();
        return this;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        BackendServer backend = new BackendServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("BackendServer listening on port " + backend.port());
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
        if (path.endsWith("?")) {
            path = path.substring(0, path.length() - 1);
        }
        int status = 200;
        JsonObject answer = new JsonObject();
        try {
            Handler handler = routes.get(path);
            if (handler == null) {
                status = 404;
                answer = envelope(404, "没有这个接口：" + path, null);
            } else {
                Map<String, String> fields = new HashMap<>();
                Map<String, Req.Upload> files = new HashMap<>();
                parseUrlEncoded(exchange.getRequestURI().getRawQuery(), fields);
                readBody(exchange, fields, files);
                synchronized (this) {
                    try {
                        Object data = handler.handle(new Req(path, fields, files, state));
                        answer = data instanceof Answer ? envelope(0, ((Answer) data).msg, ((Answer) data).data)
                                : envelope(0, "成功", data);
                    } catch (Refused refused) {
                        answer = envelope(refused.code, refused.getMessage(), null);
                    }
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            answer = envelope(500, "服务器内部错误", null);
        }
        if (status != 200) {
            System.err.println("BackendServer: " + status + " " + path);
        }
        byte[] bytes = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JsonObject envelope(int code, String msg, Object data) {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("code", code);
        envelope.addProperty("msg", msg);
        envelope.add("data", gson.toJsonTree(data));
        return envelope;
    }

    private static void readBody(HttpExchange exchange, Map<String, String> fields, Map<String, Req.Upload> files)
            throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        try (InputStream in = exchange.getRequestBody()) {
            byte[] chunk = new byte[8192];
            for (int n; (n = in.read(chunk)) > 0; ) {
                buffer.write(chunk, 0, n);
            }
        }
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type == null) {
            return;
        }
        if (type.startsWith("application/x-www-form-urlencoded")) {
            parseUrlEncoded(new String(buffer.toByteArray(), StandardCharsets.UTF_8), fields);
        } else if (type.startsWith("multipart/form-data")) {
            Matcher boundary = BOUNDARY.matcher(type);
            if (boundary.find()) {
                parseMultipart(buffer.toByteArray(), boundary.group(1), fields, files);
            }
        }
    }

    private static void parseUrlEncoded(String text, Map<String, String> fields) throws UnsupportedEncodingException {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            fields.put(URLDecoder.decode(name, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
    }

    /**
     * Splits the body at the boundary lines. The body is read as ISO-8859-1 so that each char is one
     * byte; a field's text is then decoded as UTF-8, a file keeps its bytes.
     */
    private static void parseMultipart(byte[] body, String boundary, Map<String, String> fields,
                                       Map<String, Req.Upload> files) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + Pattern.quote(boundary))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd < 0) {
                continue;
            }
            String headers = part.substring(0, headerEnd);
            String content = part.substring(headerEnd + 4);
            if (content.endsWith("\r\n")) {
                content = content.substring(0, content.length() - 2);
            }
            Matcher name = PART_NAME.matcher(headers);
            if (!name.find()) {
                continue;
            }
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            Matcher filename = PART_FILENAME.matcher(headers);
            if (filename.find()) {
                Matcher partType = PART_TYPE.matcher(headers);
                files.put(name.group(1), new Req.Upload(filename.group(1),
                        partType.find() ? partType.group(1).trim() : null, bytes));
            } else {
                fields.put(name.group(1), new String(bytes, StandardCharsets.UTF_8));
            }
        }
    }
}
