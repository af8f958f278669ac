/*
 * Stand-in for the web novel feed server, which can't be had: a small HTTP server on 127.0.0.1
 * that answers the app's four GETs (WebNovelApi, WebNovelSiteApi) by filtering stubs/feed.tsv,
 * and serves stubs/cover.png and stubs/logo.png as the placeholder cover and logo.
 * JDK classes only. Run: java stubs/FeedServer.java PORT
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

public class FeedServer {

    static final Path DIR = Path.of("stubs"); // it runs from the project's root
    static List<String[]> rows = new ArrayList<>();

    public static void main(String[] args) throws IOException {
        for (String line : Files.readAllLines(DIR.resolve("feed.tsv"))) {
            if (!line.startsWith("#") && !line.isBlank()) rows.add(line.split("\t"));
        }
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
        server.createContext("/", FeedServer::handle);
        server.start();
        System.out.println("feed stand-in on http://127.0.0.1:" + args[0] + "/");
    }

    static void handle(HttpExchange exchange) throws IOException {
        String[] path = exchange.getRequestURI().getPath().split("/");
        String host = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/";
        // path is "", then the segments: web_novel_feed, WebNovel or WebNovelSite, the call, its value
        String call = path.length > 3 && path[1].equals("web_novel_feed") ? path[3] : "";
        String value = path.length > 4 ? path[4] : null;
        StringBuilder json = new StringBuilder();
        int column = call.equals("getWebNovelsByDay") ? 3 : call.equals("getWebNovelsByGenre") ? 4
                : call.equals("getWebNovelsByEnd") ? 5 : -1;
        if (column > 0 && value != null) {
            for (String[] row : rows) {
                if (row[0].equals("novel") && row[column].equals(value)) {
                    json.append(json.length() == 0 ? "" : ",").append(String.format(
                            "{\"title\":%s,\"writer\":%s,\"backgroundImgUrl\":%s,\"siteUrl\":%s}",
                            quote(row[1]), quote(row[2]), quote(host + "cover.png"), quote(row[6])));
                }
            }
            send(exchange, 200, "application/json", "{\"data\":{\"webNovels\":[" + json + "]}}");
        } else if (call.equals("getWebNovelSites") && value == null) {
            for (String[] row : rows) {
                if (row[0].equals("site")) {
                    json.append(json.length() == 0 ? "" : ",").append(String.format(
                            "{\"name\":%s,\"iconUrl\":%s,\"siteUrl\":%s}",
                            quote(row[1]), quote(host + "logo.png"), quote(row[2])));
                }
            }
            send(exchange, 200, "application/json", "{\"data\":{\"webNovelSites\":[" + json + "]}}");
        } else if (path.length == 2 && (path[1].equals("cover.png") || path[1].equals("logo.png"))) {
            send(exchange, 200, "image/png", Files.readAllBytes(DIR.resolve(path[1])));
        } else {
            send(exchange, 404, "text/plain", "not found");
        }
    }

    static String quote(String text) {
        return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    static void send(HttpExchange exchange, int status, String type, String body) throws IOException {
        send(exchange, status, type + "; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
        System.out.println(status + " " + exchange.getRequestURI());
    }
}
