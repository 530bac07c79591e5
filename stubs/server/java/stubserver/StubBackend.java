// Stand-in for the app's REST backend: serves every endpoint of the app's MetaService and
// AuthService and of the SDK's StoryboardService over HTTPS on 127.0.0.1, from in-memory state
// seeded from stub-backend-seed.json (see StubData), and draws the placeholder images it names.
// Tests and the start command start it, point the "meta.service.url" system property at url() and
// trust certificate(), self-signed for 127.0.0.1 and made by the JDK's keytool at each start.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import stubserver.StubData.Board;
import stubserver.StubData.Item;
import stubserver.StubData.User;

public final class StubBackend {
    private static final Gson GSON = new Gson();
    private static final Pattern USERNAME = Pattern.compile("[A-Za-z0-9_.]{4,30}");
    private static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC);

    private static final String PASSWORD = "stub-backend";

    private final HttpsServer http;
    private final ExecutorService threads;
    private final String url;
    private final Certificate certificate;
    private StubData data;

    private StubBackend(HttpsServer http, ExecutorService threads, Certificate certificate) {
        this.http = http;
        this.threads = threads;
        this.certificate = certificate;
        this.url = "https://127.0.0.1:" + http.getAddress().getPort() + "/";
        this.data = StubData.load(url);
    }

    /** Starts a server on a free port of 127.0.0.1, seeded from the class path. */
    public static StubBackend start() {
        try {
            KeyStore keys = selfSigned();
            KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keyManagers.init(keys, PASSWORD.toCharArray());
            SSLContext tls = SSLContext.getInstance("TLS");
            tls.init(keyManagers.getKeyManagers(), null, null);
            HttpsServer http = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            http.setHttpsConfigurator(new HttpsConfigurator(tls));
            ExecutorService threads = Executors.newCachedThreadPool(task -> {
                Thread thread = new Thread(task, "stub-backend");
                thread.setDaemon(true);
                return thread;
            });
            StubBackend server = new StubBackend(http, threads, keys.getCertificate("stub"));
            http.createContext("/", server::handle);
            http.setExecutor(threads);
            http.start();
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (GeneralSecurityException | InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A new key pair with a self-signed certificate for 127.0.0.1, from the JDK's keytool. */
    private static KeyStore selfSigned() throws IOException, GeneralSecurityException, InterruptedException {
        Path dir = Files.createTempDirectory("stub-backend");
        Path file = dir.resolve("keys.p12");
        Process keytool = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "keytool").toString(),
                "-genkeypair", "-keystore", file.toString(), "-storetype", "PKCS12", "-storepass", PASSWORD,
                "-alias", "stub", "-keyalg", "RSA", "-keysize", "2048", "-validity", "2",
                "-dname", "CN=127.0.0.1", "-ext", "san=ip:127.0.0.1").redirectErrorStream(true).start();
        String said = new String(keytool.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (keytool.waitFor() != 0) throw new IOException("keytool failed: " + said);
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(file)) {
            keys.load(in, PASSWORD.toCharArray());
        }
        Files.delete(file);
        Files.delete(dir);
        return keys;
    }

    /** The base URL, e.g. https://127.0.0.1:PORT/ */
    public String url() {
        return url;
    }

    /** The server's self-signed certificate, which clients are to trust. */
    public Certificate certificate() {
        return certificate;
    }

    /** Forgets everything that happened and reseeds all state. */
    public synchronized void reset() {
        data = StubData.load(url);
    }

    public void stop() {
        http.stop(0);
        threads.shutdownNow();
    }

    /** Ids of the storyboards and groups reported, in order. */
    public synchronized List<String> reports() {
        return new ArrayList<>(data.reports);
    }

    /** User ids the SDK identified (sdk/identify), in order. */
    public synchronized List<String> identified() {
        return new ArrayList<>(data.identified);
    }

    /** Answers the player sent (processResponse), in order. */
    public synchronized List<StubData.Answer> answers() {
        return new ArrayList<>(data.answers);
    }

    public synchronized boolean hasCompleted(String userId, String storyboardId) {
        User user = data.userById(userId);
        return user != null && user.completed.contains(storyboardId);
    }

    public synchronized String username(String userId) {
        User user = data.userById(userId);
        return user == null ? null : user.username;
    }

    // ---- HTTP plumbing

    /** An answer with an HTTP status other than 200. */
    private static final class Fail extends RuntimeException {
        final int status;

        Fail(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    private static final class Reply {
        final int status;
        final String type;
        final byte[] body;

        Reply(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }
    }

    private static final class Part {
        final String name, filename;
        final byte[] data;

        Part(String name, String filename, byte[] data) {
            this.name = name;
            this.filename = filename;
            this.data = data;
        }

        String text() {
            return new String(data, StandardCharsets.UTF_8);
        }
    }

    private static final class Request {
        final String method;
        final String[] path;
        final HttpExchange exchange;
        final byte[] body;

        Request(HttpExchange exchange) throws IOException {
            this.exchange = exchange;
            method = exchange.getRequestMethod();
            String raw = exchange.getRequestURI().getRawPath();
            path = raw.substring(1).split("/", -1);
            for (int i = 0; i < path.length; i++) {
                path[i] = URLDecoder.decode(path[i].replace("+", "%2B"), StandardCharsets.UTF_8);
            }
            body = exchange.getRequestBody().readAllBytes();
        }

        /** Whether this is `method` on a path matching `pattern` ("*" matches any one segment). */
        boolean is(String method, String... pattern) {
            if (!this.method.equals(method) || path.length != pattern.length) return false;
            for (int i = 0; i < pattern.length; i++) {
                if (!pattern[i].equals("*") && !pattern[i].equals(path[i])) return false;
            }
            return true;
        }

        String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        JsonObject json() {
            JsonElement json = GSON.fromJson(new String(body, StandardCharsets.UTF_8), JsonElement.class);
            if (json == null || !json.isJsonObject()) throw new Fail(400, "expected a JSON object");
            return json.getAsJsonObject();
        }

        List<Part> parts() {
            String type = String.valueOf(header("Content-Type"));
            Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
            if (!type.startsWith("multipart/form-data") || !boundary.find()) throw new Fail(400, "expected multipart/form-data");
            List<Part> parts = new ArrayList<>();
            String all = new String(body, StandardCharsets.ISO_8859_1);
            for (String chunk : all.split(Pattern.quote("--" + boundary.group(1)))) {
                int headEnd = chunk.indexOf("\r\n\r\n");
                if (chunk.startsWith("--") || headEnd < 0) continue;
                String head = chunk.substring(0, headEnd);
                String content = chunk.substring(headEnd + 4, chunk.endsWith("\r\n") ? chunk.length() - 2 : chunk.length());
                parts.add(new Part(find(head, "(?<![a-z])name=\"([^\"]*)\""), find(head, "filename=\"([^\"]*)\""),
                        content.getBytes(StandardCharsets.ISO_8859_1)));
            }
            return parts;
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            Request request = new Request(exchange);
            synchronized (this) {
                reply = route(request);
            }
        } catch (Fail f) {
            reply = json(f.status, status(false, f.getMessage()));
        } catch (RuntimeException e) {
            reply = json(500, status(false, e.toString()));
        }
        exchange.getResponseHeaders().set("Content-Type", reply.type);
        exchange.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply.body);
        }
    }

    private static Reply json(int status, JsonElement json) {
        return new Reply(status, "application/json; charset=utf-8", GSON.toJson(json).getBytes(StandardCharsets.UTF_8));
    }

    private static Reply ok(JsonElement json) {
        return json(200, json);
    }

    private static JsonObject status(boolean success, String error) {
        JsonObject o = new JsonObject();
        o.addProperty("success", success);
        o.addProperty("error", error);
        return o;
    }

    private static Reply done() {
        return ok(status(true, null));
    }

    private static String find(String text, String regex) {
        Matcher m = Pattern.compile(regex).matcher(text);
        return m.find() ? m.group(1) : null;
    }

    private static String str(JsonObject json, String key) {
        JsonElement e = json.get(key);
        return e == null || !e.isJsonPrimitive() ? null : e.getAsString();
    }

    private static <T> T found(T value, String what) {
        if (value == null) throw new Fail(404, "not found: " + what);
        return value;
    }

    // ---- Endpoints

    private Reply route(Request r) {
        String[] p = r.path;
        if (r.is("GET", "images", "*")) return image(p[1]);
        if (r.is("GET", "pages", "*")) return page(p[1]);
        if (r.is("GET", "media", "*")) return media(p[1]);
        if (r.is("GET", "uploads", "*")) return upload(p[1]);
        if (r.is("POST", "auth", "user", "initialize")) return ok(initialize());

        String auth = r.header("Authorization");
        User me = authorize(auth);
        // The app: MetaService and AuthService
        if (r.is("GET", "graph", "*")) return ok(loadUser(me, p[1]));
        if (r.is("GET", "graph", "*", "followers")) return ok(follows(me, found(data.userById(p[1]), p[1]), true));
        if (r.is("GET", "graph", "*", "following")) return ok(follows(me, found(data.userById(p[1]), p[1]), false));
        if (r.is("POST", "graph", "*", "follow")) return follow(me, p[1], true);
        if (r.is("POST", "graph", "*", "unfollow")) return follow(me, p[1], false);
        if (r.is("POST", "v2", "profile", "edit")) return ok(editProfile(me, r.parts()));
        if (r.is("GET", "favorites", "v2", "list")) return ok(favorites(me));
        if (r.is("POST", "favorites", "*", "add")) return favorite(me, p[1], true);
        if (r.is("POST", "favorites", "*", "remove")) return favorite(me, p[1], false);
        if (r.is("GET", "v2", "inventory")) return ok(inventory(me));
        if (r.is("GET", "v2", "inventory", "*")) return ok(data.item(found(data.item(p[2]), p[2]), me.inventory.getOrDefault(p[2], 0)));
        if (r.is("POST", "auth", "profiles", "add")) {
            JsonObject body = r.json();
            return ok(merge(me, str(body, "provider"), str(body, "id"), str(body, "secret")));
        }
        if (r.is("POST", "auth", "profiles", "add", "clever")) {
            String code = str(r.json(), "code");
            return ok(merge(me, "clever", code, code));
        }
        if (r.is("GET", "user", "checkUsername", "*")) {
            JsonObject o = new JsonObject();
            o.addProperty("valid", usable(me, p[2]));
            return ok(o);
        }
        if (r.is("POST", "user", "registerUsername")) return registerUsername(me, str(r.json(), "username"));
        if (r.is("GET", "search", "*")) return ok(search(p[1]));
        if (r.is("GET", "share", "*", "resolve")) {
            StubData.Link link = found(data.links.get(p[1]), p[1]);
            JsonObject o = new JsonObject();
            o.addProperty("id", link.id);
            o.addProperty("type", link.type);
            return ok(o);
        }
        if (r.is("GET", "catch", "preview", "*")) return ok(data.summary(found(data.board(p[2]), p[2]), me));
        if (r.is("POST", "report")) {
            String id = str(r.json(), "experience");
            data.reports.add(found(data.board(id), id).id);
            return done();
        }
        if (r.is("GET", "groups", "*")) {
            Board group = data.board(p[1]);
            if (group == null || !"group".equals(group.type)) throw new Fail(404, "no group " + p[1]);
            JsonObject o = new JsonObject();
            o.add("group", data.summary(group, me));
            o.add("experiences", data.summaries(data.storyboardsWhere(null, group.id), me));
            return ok(o);
        }
        // The SDK: StoryboardService
        if (r.is("GET", "user", "load")) {
            JsonObject o = status(true, null);
            o.addProperty("id", me.id);
            o.addProperty("username", me.username);
            o.addProperty("profile_picture", me.picture);
            return ok(o);
        }
        if (r.is("POST", "sdk", "identify")) {
            data.identified.add(str(r.json(), "id"));
            JsonObject token = new JsonObject();
            token.addProperty("id", me.id);
            token.addProperty("session_token", auth.substring(auth.indexOf('_') + 1));
            JsonObject o = new JsonObject();
            o.add("token", token);
            return ok(o);
        }
        if (r.is("GET", "catch", "loadStoryboard", "*")) return ok(loadStoryboard(me, storyboard(p[2])));
        if (r.is("POST", "catch", "loadScene")) {
            JsonObject body = r.json();
            JsonObject o = status(true, null);
            o.add("scene", loadScene(me, scene(storyboard(str(body, "storyboard")), str(body, "scene"))));
            return ok(o);
        }
        if (r.is("POST", "catch", "commit")) {
            String journal = str(r.json(), "journalId");
            String[] entry = found(data.journals.get(journal), "journal " + journal);
            if (!entry[0].equals(me.id)) throw new Fail(403, "journal of another user");
            me.completed.add(entry[1]);
            return done();
        }
        if (r.is("POST", "storyboards", "*", "scene", "*", "response", "*")) {
            return ok(processResponse(me, storyboard(p[1]), scene(storyboard(p[1]), p[3]), p[5], r.parts()));
        }
        throw new Fail(404, "no endpoint " + r.method + " /" + String.join("/", p));
    }

    /** The account of an Authorization header "<id>_<token>"; 401 only when it is missing or unknown. */
    private User authorize(String auth) {
        if (auth == null) throw new Fail(401, "missing Authorization");
        int cut = auth.indexOf('_');
        User user = cut < 0 ? null : data.userById(auth.substring(0, cut));
        if (user == null || !user.tokens.contains(auth.substring(cut + 1))) throw new Fail(401, "unknown token");
        return user;
    }

    private String newToken(User user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        user.tokens.add(token);
        return token;
    }

    /** A new anonymous (stub) account with a generated username. */
    private JsonObject initialize() {
        User user = new User();
        user.id = "u" + data.next++;
        do user.username = "guest" + data.next++; while (data.userByName(user.username) != null);
        user.stub = true;
        user.autoUsername = true;
        data.users.add(user);
        JsonObject o = new JsonObject();
        o.addProperty("id", user.id);
        o.addProperty("token", newToken(user));
        o.addProperty("registration_incomplete", true);
        o.addProperty("sugested_username", user.username);
        return o;
    }

    /**
     * Signs in to the account that holds this identity (an e-mail one must give its password), or
     * links the identity to the caller's account (an unknown e-mail and password sign up).
     */
    private JsonObject merge(User me, String provider, String id, String secret) {
        if (provider == null || id == null || id.isBlank() || secret == null) throw new Fail(400, "provider, id and secret are needed");
        boolean email = provider.equals("email");
        String key = provider + ":" + (email ? id.trim().toLowerCase(Locale.ROOT) : id);
        User owner = null;
        for (User u : data.users) if (u.identities.containsKey(key)) owner = u;
        if (owner == null) {
            if (email && secret.isEmpty()) throw new Fail(400, "a password is needed");
            owner = me;
            owner.identities.put(key, secret);
            owner.stub = false;
        } else if (email && !owner.identities.get(key).equals(secret)) {
            throw new Fail(403, "wrong password");
        }
        JsonObject o = new JsonObject();
        o.addProperty("id", owner.id);
        o.addProperty("token", newToken(owner));
        o.addProperty("can_set_username", owner.autoUsername);
        return o;
    }

    private boolean usable(User me, String username) {
        if (username == null || !USERNAME.matcher(username).matches()) return false;
        User holder = data.userByName(username);
        return holder == null || holder == me;
    }

    private Reply registerUsername(User me, String username) {
        if (username == null || !USERNAME.matcher(username).matches()) throw new Fail(400, "invalid username");
        if (!usable(me, username)) throw new Fail(409, "username taken");
        me.username = username;
        me.autoUsername = false;
        return done();
    }

    private JsonObject loadUser(User me, String idOrName) {
        User user = data.userById(idOrName);
        if (user == null) user = found(data.userByName(idOrName), idOrName);
        JsonObject o = new JsonObject();
        o.add("user", data.user(user, me));
        o.add("experiences", data.summaries(data.storyboardsWhere(user.id, null), me));
        return o;
    }

    /** FollowingUser list: who follows `user` (followers) or whom `user` follows. */
    private JsonArray follows(User me, User user, boolean followers) {
        JsonArray list = new JsonArray();
        for (User u : data.users) {
            if (followers ? u.following.contains(user.id) : user.following.contains(u.id)) {
                JsonObject o = new JsonObject();
                o.addProperty("id", u.id);
                o.addProperty("name", u.username);
                o.addProperty("image", u.picture);
                list.add(o);
            }
        }
        return list;
    }

    private Reply follow(User me, String userId, boolean follow) {
        User user = found(data.userById(userId), userId);
        if (user == me) throw new Fail(400, "cannot follow oneself");
        if (follow) me.following.add(user.id);
        else me.following.remove(user.id);
        return done();
    }

    private JsonObject editProfile(User me, List<Part> parts) {
        for (Part part : parts) {
            if ("profileByline".equals(part.name)) me.byline = part.text();
            if ("profilePicture".equals(part.name)) {
                String name = me.id + "-" + data.next++ + "." + imageType(part.data);
                data.uploads.put(name, part.data);
                me.picture = url + "uploads/" + name;
            }
        }
        return loadUser(me, me.id);
    }

    /** The file type of an uploaded image, from its first bytes. */
    private static String imageType(byte[] data) {
        String head = new String(Arrays.copyOf(data, 12), StandardCharsets.ISO_8859_1);
        if (head.startsWith("\u0089PNG")) return "png";
        if (head.startsWith("\u00ff\u00d8\u00ff")) return "jpeg";
        if (head.startsWith("GIF8")) return "gif";
        if (head.startsWith("RIFF") && head.startsWith("WEBP", 8)) return "webp";
        throw new Fail(415, "not an image");
    }

    private JsonArray favorites(User me) {
        List<Board> boards = new ArrayList<>();
        for (String id : me.favorites) if (data.board(id) != null) boards.add(data.board(id));
        return data.summaries(boards, me);
    }

    private Reply favorite(User me, String id, boolean favorite) {
        found(data.board(id), id);
        if (favorite) me.favorites.add(id);
        else me.favorites.remove(id);
        return done();
    }

    private JsonArray inventory(User me) {
        JsonArray list = new JsonArray();
        me.inventory.forEach((id, count) -> {
            if (count > 0 && data.item(id) != null) list.add(data.item(data.item(id), count));
        });
        return list;
    }

    /** Users (signed-up ones), storyboards and groups whose name contains the query. */
    private JsonArray search(String query) {
        String q = query.trim().toLowerCase(Locale.ROOT);
        JsonArray list = new JsonArray();
        if (q.isEmpty()) return list;
        for (User u : data.users) {
            if (!u.stub && StubData.contains(u.username, q)) list.add(result(u.id, u.username, u.picture, "profile"));
        }
        for (Board b : data.storyboards) if (StubData.contains(b.name, q)) list.add(result(b.id, b.name, b.thumbnail, "storyboard"));
        for (Board b : data.groups) if (StubData.contains(b.name, q)) list.add(result(b.id, b.name, b.thumbnail, "group"));
        return list;
    }

    private static JsonObject result(String id, String name, String image, String type) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("name", name);
        o.addProperty("image", image);
        o.addProperty("type", type);
        return o;
    }

    // ---- The player

    private Board storyboard(String id) {
        Board board = data.board(id);
        if (board == null || board.scenes == null) throw new Fail(404, "no storyboard " + id);
        return board;
    }

    private static JsonObject scene(Board board, String sceneId) {
        for (JsonElement scene : board.scenes) {
            if (scene.getAsJsonObject().get("id").getAsString().equals(sceneId)) return scene.getAsJsonObject();
        }
        throw new Fail(404, "no scene " + sceneId + " in " + board.id);
    }

    /** The storyboard with its scenes as bundled, under a new journal entry for this play. */
    private JsonObject loadStoryboard(User me, Board board) {
        String journal = "j" + data.next++;
        data.journals.put(journal, new String[] {me.id, board.id});
        JsonObject o = status(true, null);
        o.addProperty("id", board.id);
        o.addProperty("name", board.name);
        o.add("scenes", board.scenes);
        o.addProperty("initial_scene", board.initial_scene);
        o.addProperty("created_by", data.userById(board.creator_id).username);
        o.addProperty("user_generated", false);
        o.addProperty("journal_entry", journal);
        o.addProperty("experience_id", board.id);
        return o;
    }

    /** A scene as served one at a time: templates filled in for the user, an item id expanded to its entry. */
    private JsonObject loadScene(User me, JsonObject bundled) {
        JsonObject scene = bundled.deepCopy();
        if (scene.has("requiresTemplating") && scene.get("requiresTemplating").getAsBoolean() && scene.has("dialogue")) {
            JsonObject dialogue = scene.getAsJsonObject("dialogue");
            dialogue.addProperty("value", str(dialogue, "value").replace("{username}", me.username));
        }
        if (scene.has("item") && scene.get("item").isJsonPrimitive()) {
            Item item = found(data.item(scene.get("item").getAsString()), scene.get("item").getAsString());
            JsonObject entry = new JsonObject();
            entry.addProperty("id", item.id);
            entry.addProperty("name", item.name);
            entry.addProperty("description", item.description);
            entry.addProperty("type", item.type);
            entry.addProperty("sprite", item.image);
            entry.addProperty("date_obtained", ISO.format(Instant.now()));
            entry.addProperty("gift_code", item.gift_code);
            entry.addProperty("relation_id", me.id + "-" + item.id);
            scene.add("item", entry);
        }
        return scene;
    }

    /**
     * Follows the answered response's transition (for an item response, the given item's, which
     * the user hands over), the timer's default transition when it expired, or else the scene's
     * own; an item scene hands its item to the user.
     */
    private JsonObject processResponse(User me, Board board, JsonObject scene, String responseId, List<Part> parts) {
        String text = null, itemId = null;
        int mediaBytes = 0;
        boolean expired = false;
        for (Part part : parts) {
            if ("responseText".equals(part.name)) text = part.text();
            else if ("itemId".equals(part.name)) itemId = part.text();
            else if ("isTimerExpired".equals(part.name)) expired = Boolean.parseBoolean(part.text().trim());
            else if (part.filename != null) mediaBytes = part.data.length;
        }
        JsonObject response = null;
        if (scene.has("responses")) {
            for (JsonElement e : scene.getAsJsonArray("responses")) {
                if (e.getAsJsonObject().has("id") && str(e.getAsJsonObject(), "id").equals(responseId)) response = e.getAsJsonObject();
            }
        }
        JsonElement transition;
        if (expired && scene.has("timer")) {
            transition = scene.getAsJsonObject("timer").get("defaultTransition");
        } else if (response != null && "item".equals(str(response, "type"))) {
            transition = null;
            for (JsonElement e : response.getAsJsonArray("items")) {
                if (itemId != null && itemId.equals(str(e.getAsJsonObject().getAsJsonObject("item"), "id"))) {
                    transition = e.getAsJsonObject().get("transition");
                }
            }
            if (transition != null) {
                int count = me.inventory.getOrDefault(itemId, 0);
                if (count <= 0) throw new Fail(403, "item " + itemId + " is not in the inventory");
                me.inventory.put(itemId, count - 1);
            }
        } else {
            transition = response != null ? response.get("transition") : scene.get("transition");
        }
        if (transition == null || !transition.isJsonObject()) throw new Fail(400, "no transition to follow");
        if ("item".equals(str(scene, "type")) && response == null) {
            JsonElement item = scene.get("item");
            String id = item.isJsonPrimitive() ? item.getAsString() : str(item.getAsJsonObject(), "id");
            me.inventory.merge(id, 1, Integer::sum);
        }
        data.answers.add(new StubData.Answer(me.id, board.id, str(scene, "id"), responseId, text, itemId, mediaBytes, expired));
        String type = str(transition.getAsJsonObject(), "type");
        String target = str(transition.getAsJsonObject(), "value");
        JsonObject o = new JsonObject();
        if ("end".equals(type) || "suspend".equals(type)) {
            o.addProperty("transitionType", type);
        } else {
            if (target == null) throw new Fail(400, "transition without a target scene");
            o.addProperty("transitionType", "scene");
            o.addProperty("sceneId", target);
        }
        return o;
    }

    // ---- Files it serves itself

    /** images/<rrggbb>.png: a solid placeholder of that colour. */
    private static Reply image(String name) {
        Matcher m = Pattern.compile("([0-9a-fA-F]{6})\\.png").matcher(name);
        if (!m.matches()) throw new Fail(404, "no image " + name);
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        int rgb = Integer.parseInt(m.group(1), 16);
        for (int y = 0; y < 64; y++) for (int x = 0; x < 64; x++) image.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return new Reply(200, "image/png", out.toByteArray());
    }

    /** pages/<name>: a plain page with that name as its title, for web scenes. */
    private static Reply page(String name) {
        String title = name.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
        String html = "<!DOCTYPE html><html><head><title>" + title + "</title></head><body><h1>" + title + "</h1></body></html>";
        return new Reply(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    /** media/<name>: a video of data/media (a 360° scene's), 404 for any other name. */
    private static Reply media(String name) {
        try (InputStream in = StubBackend.class.getResourceAsStream("/media/" + name)) {
            return new Reply(200, "video/mp4", found(in, "media " + name).readAllBytes());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private Reply upload(String name) {
        byte[] bytes = found(data.uploads.get(name), name);
        return new Reply(200, "image/" + name.substring(name.lastIndexOf('.') + 1), bytes);
    }
}
