// Part of the stand-in for the app's REST backend (see StubBackend): the in-memory state it serves,
// seeded from stub-backend-seed.json, and the JSON shapes that the app's and the SDK's model
// classes read (users, storyboard and group summaries, items).
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class StubData {
    static final class User {
        String id, username, byline, picture;
        boolean stub, autoUsername;
        List<String> tokens = new ArrayList<>();
        /** "provider:id" of each linked sign-in identity, to its secret (the password for e-mail). */
        Map<String, String> identities = new HashMap<>();
        Set<String> following = new LinkedHashSet<>(), favorites = new LinkedHashSet<>(), completed = new LinkedHashSet<>();
        Map<String, Integer> inventory = new LinkedHashMap<>();
    }

    /** A storyboard (type "experience", with scenes) or a group (type "group"). */
    static final class Board {
        String id, type = "experience", name, creator_id, group_id, date_created, thumbnail, caption, icon_color;
        Boolean icon_gradient;
        JsonArray location_requirement, beacon_requirement, scenes;
        boolean allow_repeat_interactions;
        String disabled_behavior, initial_scene;
    }

    static final class Item {
        String id, name, description, type, image, gift_code;
    }

    static final class Link {
        String type, id;
    }

    /** One answer the player sent for a scene. */
    public static final class Answer {
        public final String userId, storyboardId, sceneId, responseId, text, itemId;
        public final int mediaBytes;
        public final boolean timerExpired;

        Answer(String userId, String storyboardId, String sceneId, String responseId, String text, String itemId,
               int mediaBytes, boolean timerExpired) {
            this.userId = userId;
            this.storyboardId = storyboardId;
            this.sceneId = sceneId;
            this.responseId = responseId;
            this.text = text;
            this.itemId = itemId;
            this.mediaBytes = mediaBytes;
            this.timerExpired = timerExpired;
        }
    }

    List<User> users;
    List<Item> items;
    List<Board> groups, storyboards;
    Map<String, Link> links;
    /** journal_entry of each storyboard load: {user id, storyboard id}. */
    final Map<String, String[]> journals = new HashMap<>();
    final List<String> reports = new ArrayList<>();
    final List<Answer> answers = new ArrayList<>();
    final List<String> identified = new ArrayList<>();
    final Map<String, byte[]> uploads = new HashMap<>();
    int next = 1000;

    static StubData load(String baseUrl) {
        try (InputStream in = StubData.class.getResourceAsStream("/stub-backend-seed.json")) {
            Objects.requireNonNull(in, "stub-backend-seed.json is not on the class path");
            String text = new String(in.readAllBytes(), StandardCharsets.UTF_8).replace("{base}", baseUrl);
            StubData data = new Gson().fromJson(text, StubData.class);
            for (Board group : data.groups) group.type = "group";
            return data;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    User userById(String id) {
        for (User u : users) if (u.id.equals(id)) return u;
        return null;
    }

    User userByName(String username) {
        for (User u : users) if (u.username.equalsIgnoreCase(username)) return u;
        return null;
    }

    Board board(String id) {
        for (Board b : groups) if (b.id.equals(id)) return b;
        for (Board b : storyboards) if (b.id.equals(id)) return b;
        return null;
    }

    Item item(String id) {
        for (Item i : items) if (i.id.equals(id)) return i;
        return null;
    }

    /** A StoryboardSummary as `me` sees it. */
    JsonObject summary(Board b, User me) {
        JsonObject o = new JsonObject();
        o.addProperty("id", b.id);
        o.addProperty("name", b.name);
        User creator = userById(b.creator_id);
        o.addProperty("creator", creator == null ? null : creator.username);
        o.addProperty("creator_id", b.creator_id);
        o.addProperty("date_created", b.date_created);
        o.addProperty("group_id", b.group_id);
        JsonArray thumbnail = new JsonArray();
        if (b.thumbnail != null) thumbnail.add(b.thumbnail);
        o.add("thumbnail", thumbnail);
        o.addProperty("caption", b.caption);
        o.addProperty("type", b.type);
        o.addProperty("share_url", "https://share.app.example/" + ("group".equals(b.type) ? "g/" : "e/") + b.id);
        o.addProperty("is_favorite", me.favorites.contains(b.id));
        JsonObject requirements = new JsonObject();
        requirements.add("location_requirement", b.location_requirement);
        requirements.add("beacon_requirement", b.beacon_requirement);
        requirements.addProperty("has_completed", me.completed.contains(b.id));
        requirements.addProperty("allow_repeat_interactions", b.allow_repeat_interactions);
        requirements.addProperty("disabled_behavior", b.disabled_behavior);
        o.add("requirements", requirements);
        o.addProperty("success", true);
        o.addProperty("icon_color", b.icon_color);
        o.addProperty("icon_gradient", b.icon_gradient);
        return o;
    }

    JsonArray summaries(Iterable<Board> boards, User me) {
        JsonArray list = new JsonArray();
        for (Board b : boards) list.add(summary(b, me));
        return list;
    }

    /** A User as `me` sees it. */
    JsonObject user(User u, User me) {
        JsonObject o = new JsonObject();
        o.addProperty("id", u.id);
        o.addProperty("username", u.username);
        o.addProperty("profile_picture", u.picture);
        o.addProperty("byline", u.byline);
        int followers = 0;
        for (User other : users) if (other.following.contains(u.id)) followers++;
        o.addProperty("num_followers", followers);
        o.addProperty("num_following", u.following.size());
        o.addProperty("is_following", me.following.contains(u.id));
        o.addProperty("isUsernameAutoGenerated", u.autoUsername);
        return o;
    }

    /** An inventory Item with the count its owner holds (the app's Item and the SDK's InventoryItem). */
    JsonObject item(Item i, int count) {
        JsonObject o = new JsonObject();
        o.addProperty("id", i.id);
        o.addProperty("count", count);
        o.addProperty("name", i.name);
        o.addProperty("description", i.description);
        o.addProperty("imageUrl", i.image);
        o.addProperty("type", i.type);
        return o;
    }

    List<Board> storyboardsWhere(String creatorId, String groupId) {
        List<Board> list = new ArrayList<>();
        for (Board b : storyboards) {
            if ((creatorId == null || creatorId.equals(b.creator_id)) && (groupId == null || groupId.equals(b.group_id))) list.add(b);
        }
        return list;
    }

    static boolean contains(String name, String query) {
        return name != null && name.toLowerCase(Locale.ROOT).contains(query);
    }
}
