/*
 * Stand-in for the maker's frames and promotions server, which the app reads from the string
 * resources frames_url (http://localhost:8089/frames) and promotionslink (.../promotions).
 * Serves placeholder data from a folder (default stubs/server), loopback only. Start from /work/main:
 *   java stubs/server/java/stubserver/FramesServer.java [port] [dataDir]
 * or from test code: new FramesServer(new File("stubs/server"), 8089).start(); ... stop().
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FramesServer {
    /** Category order of the app's launcher; other folders follow alphabetically. */
    static final List<String> ORDER = Arrays.asList(
            "Love", "Birthday", "Butterfly", "Flower", "Birds", "Glitter", "City", "Nature", "Waterfall");
    static final Pattern ICON = Pattern.compile("(\"AppIcon\"\\s*:\\s*\")([^\"\\\\]*)\"");
    static final Pattern FILE = Pattern.compile("/(frames/[^/]+|icons)/[^/]+\\.png");

    public final File dataDir;
    public final int port;
    private HttpServer server;
    private ExecutorService pool;

    public FramesServer(File dataDir, int port) {
        this.dataDir = dataDir;
        this.port = port;
    }

    /** Binds 127.0.0.1 on the port and starts serving. */
    public FramesServer start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "frames-server");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(pool);
        server.createContext("/", ex -> {
            try {
                handle(ex);
            } catch (Exception e) {
                send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
            } finally {
                ex.close();
            }
        });
        server.start();
        return this;
    }

    public void stop() {
        if (server != null) server.stop(0);
        if (pool != null) pool.shutdownNow();
        server = null;
        pool = null;
    }

    void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String host = ex.getRequestHeaders().getFirst("Host");
        if (host == null || host.isEmpty()) host = "localhost:" + server.getAddress().getPort();
        String base = "http://" + host + "/";
        if (!"GET".equals(ex.getRequestMethod()) || path.contains("..")) {
            send(ex, 404, "text/plain", new byte[0]);
        } else if (path.equals("/frames")) {
            sendJson(ex, frames(base));
        } else if (path.equals("/promotions")) {
            String text = new String(Files.readAllBytes(new File(dataDir, "promotions.json").toPath()), StandardCharsets.UTF_8);
            Matcher m = ICON.matcher(text);
            StringBuffer sb = new StringBuffer();
            while (m.find()) {
                String icon = m.group(2).matches("https?://.*") ? m.group(2) : esc(base) + m.group(2);
                m.appendReplacement(sb, Matcher.quoteReplacement(m.group(1) + icon + "\""));
            }
            sendJson(ex, m.appendTail(sb).toString());
        } else if (FILE.matcher(path).matches() && new File(dataDir, path.substring(1)).isFile()) {
            send(ex, 200, "image/png", Files.readAllBytes(new File(dataDir, path.substring(1)).toPath()));
        } else {
            send(ex, 404, "text/plain", new byte[0]);
        }
    }

    /** Builds the catalogue from the frames folder: category list, then one photourl array per category. */
    String frames(String base) {
        File[] dirs = new File(dataDir, "frames").listFiles(File::isDirectory);
        List<File> cats = new ArrayList<>(dirs == null ? new ArrayList<File>() : Arrays.asList(dirs));
        cats.sort((a, b) -> {
            int ia = ORDER.indexOf(a.getName()), ib = ORDER.indexOf(b.getName());
            if (ia < 0) ia = ORDER.size();
            if (ib < 0) ib = ORDER.size();
            return ia != ib ? ia - ib : a.getName().compareTo(b.getName());
        });
        StringBuilder names = new StringBuilder(), lists = new StringBuilder();
        for (File cat : cats) {
            String n = esc(cat.getName());
            names.append(names.length() == 0 ? "" : ",").append("{\"name\":\"").append(n).append("\"}");
            String[] files = cat.list((d, f) -> f.endsWith(".png"));
            Arrays.sort(files);
            lists.append(",\"").append(n).append("\":[");
            for (int i = 0; i < files.length; i++) {
                lists.append(i == 0 ? "" : ",").append("{\"photourl\":\"").append(esc(base + "frames/" + cat.getName()
                        + "/" + files[i])).append("\"}");
            }
            lists.append("]");
        }
        return "{\"Categories\":[" + names + "]" + lists + "}";
    }

    /** Escapes text for use inside a JSON string literal. */
    static String esc(String s) {
        StringBuilder sb = new StringBuilder();
        for (char c : s.toCharArray()) {
            if (c == '"' || c == '\\') sb.append('\\').append(c);
            else if (c < 0x20) sb.append(String.format("\\u%04x", (int) c));
            else sb.append(c);
        }
        return sb.toString();
    }

    static void sendJson(HttpExchange ex, String json) throws IOException {
        send(ex, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        File dir = new File(args.length > 1 ? args[1] : "stubs/server");
        new FramesServer(dir, port).start();
        System.out.println("FramesServer on http://127.0.0.1:" + port + "/ serving " + dir.getAbsolutePath());
    }
}
