package appserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.security.KeyStore;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in for the app's own servers (status.example, catalog.example, blog.example,
 * blogsite.example, appmaker.example, stories.example), which can't be had here. It answers each
 * request the app makes, in the shape the app's parser reads, computed from the sample data in
 * stubs/server/data. It listens on this machine's loopback, http on 80 and https on 443;
 * stubs/hosts points the app's hosts here and stubs/truststore.p12 trusts its certificate
 * (stubs/server/server.p12), both through surefire's argLine.
 */
public class AppServer {
    static final Path DATA = Paths.get("stubs/server/data");
    private static Process sProcess = null;
    private static FileLock sLock = null;

    /**
     * Runs the server in a JVM of its own (a test's JVM carries Robolectric's security providers)
     * for the rest of this JVM's life, and waits until it answers. Its ports are the machine's, so
     * a run that finds another run's server waits for that run to end.
     */
    public static synchronized void start() throws Exception {
        if (sProcess != null) {
            return;
        }
        try {
            sLock = FileChannel.open(Paths.get(System.getProperty("java.io.tmpdir"), "appserver.lock"),
                    StandardOpenOption.CREATE, StandardOpenOption.WRITE).lock();
        } catch (OverlappingFileLockException e) {
            // Held by this JVM already: another Robolectric sandbox (class loader) started the server
            return;
        }
        String java = Paths.get(System.getProperty("java.home"), "bin", "java").toString();
        sProcess = new ProcessBuilder(java, "-cp", System.getProperty("java.class.path"), AppServer.class.getName())
                .inheritIO().start();
        Runtime.getRuntime().addShutdownHook(new Thread(() -> {
            try {
                sProcess.destroy();
                sProcess.waitFor();
            } catch (InterruptedException e) {
                sProcess.destroyForcibly();
            }
        }));
        for (long end = System.currentTimeMillis() + 20000; !answers(); Thread.sleep(100)) {
            if (!sProcess.isAlive() || System.currentTimeMillis() > end) {
                throw new IllegalStateException("the server stand-in did not start");
            }
        }
    }

    static boolean answers() {
        try (Socket socket = new Socket(InetAddress.getLoopbackAddress(), 443)) {
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public static void main(String[] args) throws Exception {
        InetAddress loopback = InetAddress.getLoopbackAddress();
        HttpServer http = HttpServer.create(new InetSocketAddress(loopback, 80), 0);
        HttpsServer https = HttpsServer.create(new InetSocketAddress(loopback, 443), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
        for (HttpServer server : new HttpServer[]{http, https}) {
            server.createContext("/", AppServer::handle);
            server.setExecutor(Executors.newCachedThreadPool());
            server.start();
        }
    }

    static SSLContext sslContext() throws Exception {
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream("stubs/server/server.p12")) {
            keyStore.load(in, "changeit".toCharArray());
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, "changeit".toCharArray());
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(keys.getKeyManagers(), null, null);
        return context;
    }

    static void handle(HttpExchange exchange) throws IOException {
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        String path = exchange.getRequestURI().getPath();
        String type = "application/json";
        byte[] body;
        switch (path) {
            case "/admin/status_files/json/get_ads_visibility_status.php":
                body = config(query.get("p"));
                break;
            case "/admins/getVideosJson.php":
                body = videos(query.get("jsonversion"));
                break;
            case "/src/dbhandler/get_blog_details.php":
                body = blogs("blogs.json", query, null);
                break;
            case "/src/dbhandler/get_blog_details_audio.php":
                body = blogs("audio_blogs.json", query, "punjabi".equals(query.get("lang")) ? "punjabi_audio" : "audiourl");
                break;
            case "/src/dbhandler/get_appmaker_ads.php":
                body = promotions(query.get("type"));
                break;
            case "/src/dbhandler/get_record_count_of_greetings.php":
                body = greetingCount();
                break;
            default:
                Path image = DATA.resolve("images").resolve(path.substring(path.lastIndexOf('/') + 1));
                body = path.startsWith("/images/") && Files.isRegularFile(image) ? Files.readAllBytes(image) : null;
                type = "image/jpeg";
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            if (body != null) {
                out.write(body);
            }
        }
    }

    static Map<String, String> query(String raw) {
        Map<String, String> query = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                String[] parts = pair.split("=", 2);
                query.put(URLDecoder.decode(parts[0], StandardCharsets.UTF_8),
                        parts.length > 1 ? URLDecoder.decode(parts[1], StandardCharsets.UTF_8) : "");
            }
        }
        return query;
    }

    static JsonElement read(String name) throws IOException {
        return new JsonParser().parse(Files.readString(DATA.resolve(name)));
    }

    static byte[] json(JsonElement element) {
        return new Gson().toJson(element).getBytes(StandardCharsets.UTF_8);
    }

    /**
     * The app's config: status true with its settings for a package the data knows, else a refusal.
     */
    static byte[] config(String packageName) throws IOException {
        JsonObject apps = read("config.json").getAsJsonObject();
        JsonObject answer = new JsonObject();
        if (packageName != null && apps.has(packageName)) {
            answer = apps.getAsJsonObject(packageName).deepCopy();
            answer.addProperty("status", true);
            answer.addProperty("message", "ok");
        } else {
            answer.addProperty("status", false);
            answer.addProperty("message", "unknown app");
        }
        return json(answer);
    }

    /**
     * "0" when the caller's cached version is the current one, else the whole feed.
     */
    static byte[] videos(String version) throws IOException {
        JsonObject feed = read("videos.json").getAsJsonObject();
        if (feed.get("jsonVersion").getAsString().equals(version)) {
            return "0".getBytes(StandardCharsets.UTF_8);
        }
        return json(feed);
    }

    /**
     * The entries of the asked category (or the new ones), with their full text in Base64, as
     * [{"blog": [...]}]. With an audio field, only entries that have audio in the asked language.
     */
    static byte[] blogs(String file, Map<String, String> query, String audioField) throws IOException {
        JsonArray blog = new JsonArray();
        for (JsonElement element : read(file).getAsJsonArray()) {
            JsonObject entry = element.getAsJsonObject().deepCopy();
            boolean asked = "1".equals(query.get("isnew")) ? entry.get("isnew").getAsBoolean()
                    : entry.get("video_category").getAsString().equals(query.get("vcategory"));
            if (asked && (audioField == null || !entry.get(audioField).getAsString().isEmpty())) {
                String text = entry.get("fulltext").getAsString();
                entry.addProperty("fulltext", Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8)));
                entry.remove("isnew");
                blog.add(entry);
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("blog", blog);
        JsonArray list = new JsonArray();
        list.add(answer);
        return json(list);
    }

    /**
     * The promotions of the asked type, as [{"youtube": [...]}].
     */
    static byte[] promotions(String type) throws IOException {
        JsonObject promotions = read("promotions.json").getAsJsonObject();
        JsonObject answer = new JsonObject();
        answer.add("youtube", promotions.has(type) ? promotions.get(type) : new JsonArray());
        JsonArray list = new JsonArray();
        list.add(answer);
        return json(list);
    }

    static byte[] greetingCount() throws IOException {
        JsonObject greetings = read("greetings.json").getAsJsonObject();
        JsonObject answer = new JsonObject();
        answer.addProperty("totalGreetings", String.valueOf(greetings.getAsJsonArray("greetings").size()));
        answer.add("adUrl", greetings.get("adUrl"));
        return json(answer);
    }
}
