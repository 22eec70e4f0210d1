/*
 * A stand-in for an Elasticsearch server, for the tests and the example: no Elasticsearch can be had on the
 * machines this module is built on. It is not Elasticsearch. It keeps indices in memory and answers only what
 * the module and its example call:
 *   PUT /{index}          creates an index; the body's "settings" may give number_of_shards and
 *                         number_of_replicas (1 and 1 when absent); an existing index is refused with 400
 *   GET /_cluster/health  the health of a one-node cluster holding those indices
 * Every response is JSON and carries X-Elastic-Product; a request's X-Opaque-Id is echoed on its response.
 *
 * Start: java stubs/ElasticsearchStub.java [PORT]   (PORT 0 takes a free port; the port is printed when ready)
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ElasticsearchStub {

    private static final String CLUSTER_NAME = "elasticsearch-stub";

    /** Each index's shard count and replica count. */
    private final Map<String, int[]> indices = new LinkedHashMap<>();

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 9200;
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        ElasticsearchStub stub = new ElasticsearchStub();
        server.createContext("/", stub::handle);
        server.start();
        System.out.println("Elasticsearch stub listening on http://127.0.0.1:" + server.getAddress().getPort());
    }

    private void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        // Only the path is read, so query parameters on the health request, such as
        // wait_for_status or level, are ignored here, whereas Elasticsearch waits or adds
        // per-index detail for them.
        String path = exchange.getRequestURI().getPath();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        int status;
        String response;
        synchronized (this) {
            if (method.equals("GET") && path.equals("/_cluster/health")) {
                status = 200;
                response = health();
            } else if (method.equals("PUT") && path.matches("/[^/_][^/]*")) {
                // Any name that does not start with '_' is accepted here, upper case included;
                // Elasticsearch refuses upper-case names and names starting with '-' or '+' with
                // invalid_index_name_exception.
                String index = path.substring(1);
                try {
                    status = indices.containsKey(index) ? 400 : 200;
                    response = status == 400
                            ? error(400, "resource_already_exists_exception", "index [" + index + "] already exists")
                            : createIndex(index, body.isBlank() ? Map.of() : asMap(new Json(body).value()));
                } catch (IllegalArgumentException e) {
                    status = 400;
                    response = error(400, "parse_exception", e.getMessage());
                }
            } else {
                status = 404;
                response = error(404, "no_handler_found_exception", "no handler found for uri [" + path + "] and method [" + method + "]");
            }
        }
        String opaqueId = exchange.getRequestHeaders().getFirst("X-Opaque-Id");
        if (opaqueId != null) {
            exchange.getResponseHeaders().set("X-Opaque-Id", opaqueId);
        }
        exchange.getResponseHeaders().set("X-Elastic-Product", "Elasticsearch");
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        byte[] bytes = response.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private String createIndex(String index, Map<String, Object> body) {
        Map<String, Object> settings = asMap(body.getOrDefault("settings", Map.of()));
        // No lower bound is checked, so zero or negative shard counts are stored; Elasticsearch
        // refuses a number_of_shards below 1. Mappings and other body fields are ignored.
        int shards = number(settings.getOrDefault("number_of_shards", 1));
        int replicas = number(settings.getOrDefault("number_of_replicas", 1));
        indices.put(index, new int[] {shards, replicas});
        return "{\"acknowledged\":true,\"shards_acknowledged\":true,\"index\":" + quote(index) + "}";
    }

    /** One node holds every primary; it cannot hold a copy of its own shard, so every replica is unassigned. */
    private String health() {
        int primaries = 0;
        int unassigned = 0;
        for (int[] index : indices.values()) {
            primaries += index[0];
            unassigned += index[0] * index[1];
        }
        int total = primaries + unassigned;
        double activePercent = total == 0 ? 100.0 : 100.0 * primaries / total;
        // The status here is only green or yellow, never red, because every primary is counted as
        // active; Elasticsearch reports red when a primary shard is unassigned.
        return "{\"cluster_name\":" + quote(CLUSTER_NAME)
                + ",\"status\":\"" + (unassigned == 0 ? "green" : "yellow") + "\""
                + ",\"timed_out\":false,\"number_of_nodes\":1,\"number_of_data_nodes\":1"
                + ",\"active_primary_shards\":" + primaries
                + ",\"active_shards\":" + primaries
                + ",\"relocating_shards\":0,\"initializing_shards\":0"
                + ",\"unassigned_shards\":" + unassigned
                + ",\"unassigned_primary_shards\":0,\"delayed_unassigned_shards\":0"
                + ",\"number_of_pending_tasks\":0,\"number_of_in_flight_fetch\":0,\"task_max_waiting_in_queue_millis\":0"
                + ",\"active_shards_percent_as_number\":" + activePercent + "}";
    }

    private static String error(int status, String type, String reason) {
        String cause = "{\"type\":" + quote(type) + ",\"reason\":" + quote(reason) + "}";
        return "{\"error\":{\"root_cause\":[" + cause + "],\"type\":" + quote(type) + ",\"reason\":" + quote(reason)
                + "},\"status\":" + status + "}";
    }

    private static String quote(String text) {
        return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> asMap(Object value) {
        if (value instanceof Map) {
            return (Map<String, Object>) value;
        }
        throw new IllegalArgumentException("expected an object, got " + value);
    }

    /** Elasticsearch takes a setting's number as a JSON number or a string. */
    private static int number(Object value) {
        try {
            return value instanceof Number ? ((Number) value).intValue() : Integer.parseInt(String.valueOf(value));
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException("expected a number, got " + value);
        }
    }

    /** A small JSON reader: objects, arrays, strings, numbers, true, false and null. */
    private static final class Json {
        private final String text;
        private int at;

        Json(String text) {
            this.text = text;
        }

        Object value() {
            skipSpace();
            if (at >= text.length()) {
                throw new IllegalArgumentException("unexpected end of JSON");
            }
            char c = text.charAt(at);
            if (c == '{') {
                Map<String, Object> map = new LinkedHashMap<>();
                at++;
                while (!next('}')) {
                    if (!map.isEmpty()) {
                        expect(',');
                    }
                    skipSpace();
                    String key = string();
                    expect(':');
                    map.put(key, value());
                }
                return map;
            }
            if (c == '[') {
                List<Object> list = new ArrayList<>();
                at++;
                while (!next(']')) {
                    if (!list.isEmpty()) {
                        expect(',');
                    }
                    list.add(value());
                }
                return list;
            }
            if (c == '"') {
                return string();
            }
            int start = at;
            while (at < text.length() && "{}[],: \t\r\n\"".indexOf(text.charAt(at)) < 0) {
                at++;
            }
            String word = text.substring(start, at);
            switch (word) {
                case "true": return true;
                case "false": return false;
                case "null": return null;
                default:
                    try {
                        return Double.valueOf(word);
                    } catch (NumberFormatException e) {
                        throw new IllegalArgumentException("unexpected [" + word + "] at " + start);
                    }
            }
        }

        private String string() {
            expect('"');
            StringBuilder out = new StringBuilder();
            while (at < text.length() && text.charAt(at) != '"') {
                char c = text.charAt(at++);
                if (c == '\\' && at < text.length()) {
                    char escaped = text.charAt(at++);
                    if (escaped == 'u' && at + 4 <= text.length()) {
                        c = (char) Integer.parseInt(text.substring(at, at + 4), 16);
                        at += 4;
                    } else {
                        int known = "nrtbf".indexOf(escaped);
                        c = known < 0 ? escaped : "\n\r\t\b\f".charAt(known);
                    }
                }
                out.append(c);
            }
            expect('"');
            return out.toString();
        }

        private boolean next(char c) {
            skipSpace();
            if (at < text.length() && text.charAt(at) == c) {
                at++;
                return true;
            }
            if (at >= text.length()) {
                throw new IllegalArgumentException("unexpected end of JSON");
            }
            return false;
        }

        private void expect(char c) {
            if (!next(c)) {
                throw new IllegalArgumentException("expected '" + c + "' at " + at);
            }
        }

        private void skipSpace() {
            while (at < text.length() && Character.isWhitespace(text.charAt(at))) {
                at++;
            }
        }
    }
}
