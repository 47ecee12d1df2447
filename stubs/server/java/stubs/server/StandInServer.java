// Stand-in for the app's backend: a small GraphQL-over-HTTP server (JDK HttpServer + graphql-java)
// that answers the app's Apollo operations from in-memory state seeded from stubs/server/seed.json.
// POST /graphql takes a JSON body (operationName, variables, query) or a GraphQL multipart upload
// (operations + map + file parts); GET /files/N serves an uploaded file back.
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import graphql.ExecutionInput;
import graphql.GraphQL;
import graphql.schema.idl.SchemaGenerator;
import graphql.schema.idl.SchemaParser;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

@SuppressWarnings("unchecked")
public final class StandInServer {
    /** Lifetime of issued access tokens, in seconds; a negative value issues already-expired tokens. */
    static volatile long tokenLifetimeSeconds = Long.getLong("standin.tokenLifetime", 3600);
    static final long REFRESH_LIFETIME_SECONDS = 30L * 24 * 3600;
    private static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final HttpServer http;
    private final Backend backend;
    private final GraphQL graphql;
    private final byte[] secret = new byte[32];

    private StandInServer(int port) throws IOException {
        new SecureRandom().nextBytes(secret);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        backend = new Backend(this);
        var sdl = new InputStreamReader(Objects.requireNonNull(StandInServer.class.getResourceAsStream("schema.graphqls")), StandardCharsets.UTF_8);
        graphql = GraphQL.newGraphQL(new SchemaGenerator().makeExecutableSchema(new SchemaParser().parse(sdl), backend.wiring()))
                .defaultDataFetcherExceptionHandler(Backend::error).build();
        http.createContext("/graphql", this::graphql);
        http.createContext("/files/", this::file);
        http.start();
    }

    /** Starts a server on 127.0.0.1 on a free port. */
    public static StandInServer start() {
        try {
            return new StandInServer(0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Sets the lifetime of access tokens issued from now on (seconds; negative gives expired tokens). */
    public static void setTokenLifetime(long seconds) { tokenLifetimeSeconds = seconds; }

    /** The GraphQL endpoint, e.g. http://127.0.0.1:41234/graphql. */
    public String url() { return baseUrl() + "/graphql"; }

    String baseUrl() { return "http://127.0.0.1:" + http.getAddress().getPort(); }

    /** The last one-time password sent by forgetPassword to this email or phone (the stand-in's outbox). */
    public String lastOtp(String username) { synchronized (backend) { return backend.otps.get(username); } }

    public void stop() { http.stop(0); }

    public static void main(String[] args) throws Exception {
        StandInServer server = new StandInServer(args.length > 0 ? Integer.parseInt(args[0]) : 4000);
        System.out.println("Stand-in backend listening on " + server.url());
        Thread.currentThread().join();
    }

    // ---- tokens: HS256 JWTs carrying the agent id, typ, iat and exp ----
    String issue(long agentId, String type, long lifetimeSeconds) {
        long iat = System.currentTimeMillis() / 1000;
        String header = b64("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8));
        String payload = b64(GSON.toJson(Map.of("sub", String.valueOf(agentId), "agentId", agentId, "typ", type,
                "iat", iat, "exp", iat + lifetimeSeconds)).getBytes(StandardCharsets.UTF_8));
        return header + "." + payload + "." + b64(sign(header + "." + payload));
    }

    /** The agent a valid, unexpired token of this type names, or null. */
    Map<String, Object> verify(String token, String type) {
        String[] parts = token == null ? new String[0] : token.split("\\.");
        if (parts.length != 3 || !MessageDigest.isEqual(b64(sign(parts[0] + "." + parts[1])).getBytes(StandardCharsets.UTF_8),
                parts[2].getBytes(StandardCharsets.UTF_8))) return null;
        Map<String, Object> claims = GSON.fromJson(new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8), Map.class);
        boolean live = Backend.num(claims.get("exp")) > System.currentTimeMillis() / 1000.0;
        return live && type.equals(claims.get("typ")) ? backend.agent(Backend.num(claims.get("agentId"))) : null;
    }

    private byte[] sign(String data) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(secret, "HmacSHA256"));
            return mac.doFinal(data.getBytes(StandardCharsets.UTF_8));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String b64(byte[] bytes) { return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes); }

    // ---- HTTP ----
    private void graphql(HttpExchange exchange) throws IOException {
        try (exchange) {
            if (!"POST".equals(exchange.getRequestMethod())) {
                exchange.sendResponseHeaders(405, -1);
                return;
            }
            byte[] body = exchange.getRequestBody().readAllBytes();
            String type = Objects.requireNonNullElse(exchange.getRequestHeaders().getFirst("Content-Type"), "");
            Map<String, Object> request = type.startsWith("multipart/form-data") ? multipart(body, type)
                    : GSON.fromJson(new String(body, StandardCharsets.UTF_8), Map.class);
            Map<String, Object> result;
            synchronized (backend) {
                Map<String, Object> agent = verify(exchange.getRequestHeaders().getFirst("x-user-token"), "access");
                Map<String, Object> context = new HashMap<>();
                if (agent != null) context.put("agent", agent);
                result = graphql.execute(ExecutionInput.newExecutionInput()
                        .query(String.valueOf(request.get("query")))
                        .operationName((String) request.get("operationName"))
                        .variables((Map<String, Object>) Objects.requireNonNullElse(request.get("variables"), Map.of()))
                        .graphQLContext(context).build()).toSpecification();
            }
            byte[] out = GSON.toJson(result).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, out.length);
            exchange.getResponseBody().write(out);
        }
    }

    private void file(HttpExchange exchange) throws IOException {
        try (exchange) {
            Backend.Upload upload;
            synchronized (backend) {
                int index = Integer.parseInt(exchange.getRequestURI().getPath().substring("/files/".length()));
                upload = index < backend.files.size() ? backend.files.get(index) : null;
            }
            if (upload == null) {
                exchange.sendResponseHeaders(404, -1);
                return;
            }
            exchange.getResponseHeaders().set("Content-Type", upload.contentType());
            exchange.sendResponseHeaders(200, upload.bytes().length);
            exchange.getResponseBody().write(upload.bytes());
        } catch (NumberFormatException e) {
            exchange.sendResponseHeaders(404, -1);
        }
    }

    /** GraphQL multipart request: "operations" JSON, "map" {part: ["variables.a.b", ...]}, then the file parts. */
    private static Map<String, Object> multipart(byte[] body, String contentType) {
        String boundary = "--" + contentType.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
        String text = new String(body, StandardCharsets.ISO_8859_1); // one char a byte, so offsets stay byte offsets
        Map<String, String> values = new HashMap<>();
        Map<String, Backend.Upload> files = new HashMap<>();
        for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String headers = part.substring(0, split);
            String content = part.substring(split + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
            String name = headers.replaceAll("(?s).*?\\bname=\"([^\"]*)\".*", "$1");
            if (headers.contains("filename=")) {
                String mime = headers.matches("(?s).*Content-Type: *([^\r\n]+).*")
                        ? headers.replaceAll("(?s).*Content-Type: *([^\r\n]+).*", "$1") : "application/octet-stream";
                files.put(name, new Backend.Upload(headers.replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1"), mime,
                        content.getBytes(StandardCharsets.ISO_8859_1)));
            } else {
                values.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
        Map<String, Object> operations = GSON.fromJson(values.get("operations"), Map.class);
        Map<String, List<String>> map = GSON.fromJson(Objects.requireNonNullElse(values.get("map"), "{}"), Map.class);
        map.forEach((part, paths) -> paths.forEach(path -> {
            String[] keys = path.split("\\.");
            Object node = operations;
            for (int i = 0; i < keys.length - 1; i++)
                node = node instanceof List<?> l ? l.get(Integer.parseInt(keys[i])) : ((Map<String, Object>) node).get(keys[i]);
            if (node instanceof List<?> l) ((List<Object>) l).set(Integer.parseInt(keys[keys.length - 1]), files.get(part));
            else ((Map<String, Object>) node).put(keys[keys.length - 1], files.get(part));
        }));
        return operations;
    }
}
