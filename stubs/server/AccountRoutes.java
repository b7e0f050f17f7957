/*
 * API server stand-in (see ApiServer): accounts, sessions, the self profile and settings,
 * contacts and recommendations, and the /application endpoints (settings, stats, path info, logs)
 * and /hints, as AuthApi, UserApi, ContactApi, AppApi and HintApi declare them.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static server.ApiServer.ApiError;
import static server.ApiServer.Call;
import static server.ApiServer.log;
import static server.ApiServer.obj;
import static server.ApiServer.ok;
import static server.ApiServer.on;
import static server.ApiServer.open;
import static server.ApiServer.store;

final class AccountRoutes {

    static void register() {
        open("GET", "/register", AccountRoutes::sendRegisterCode);
        open("POST", "/register", AccountRoutes::createAccount);
        open("GET", "/smscode", AccountRoutes::sendSmsCode);
        open("POST", "/auth", AccountRoutes::login);
        open("PUT", "/auth/password", AccountRoutes::resetPassword);
        on("DELETE", "/auth", AccountRoutes::logout);
        open("GET", "/weixin/register", AccountRoutes::refuseWeixin);
        open("POST", "/weixin/register", AccountRoutes::refuseWeixin);
        open("GET", "/weixin/smscode", AccountRoutes::refuseWeixin);

        on("GET", "/users/self/profile", c -> ok(store.profile(c.user)));
        on("PATCH", "/users/self", AccountRoutes::updateSelf);
        on("PATCH", "/users/self/settings", AccountRoutes::updateSettings);
        on("PUT", "/users/self/push/getui", AccountRoutes::registerPush);
        on("GET", "/users/{id}", c -> ok(store.user(store.user(c.pathLong(0)), c.user)));
        on("GET", "/users/{id}/profile", AccountRoutes::userProfile);

        on("POST", "/contacts/pandora", AccountRoutes::uploadContacts);
        on("GET", "/contacts/recommend", AccountRoutes::recommendations);
        on("GET", "/contacts/mobile/{s}", AccountRoutes::contactByMobile);
        on("POST", "/contacts/mobile/{s}", AccountRoutes::inviteMobile);
        on("POST", "/contacts/{id}", AccountRoutes::addContact);
        on("PATCH", "/contacts/{id}", AccountRoutes::renameContact);
        on("DELETE", "/contacts/{id}", AccountRoutes::deleteContact);

        open("GET", "/application/settings", AccountRoutes::settings);
        open("GET", "/application/path_info", AccountRoutes::pathInfo);
        open("GET", "/app/{s}", AccountRoutes::apk);
        on("GET", "/application/stats", AccountRoutes::stats);
        on("POST", "/application/logs", AccountRoutes::uploadLogs);
        on("GET", "/hints", AccountRoutes::hints);
    }

    /** A mobile as the app sends it: digits with an optional leading + and country code. */
    static String mobile(Call c, String name) {
        String mobile = c.require(name).replace(" ", "");
        if (!mobile.matches("\\+?\\d{5,20}")) {
            throw new ApiError(400, 20005, "malformed mobile " + mobile);
        }
        return mobile;
    }

    private static void issueCode(String purpose, String mobile) {
        String code = store.randomDigits(6);
        store.smsCodes.put(purpose + ":" + mobile, code);
        log("SMS to " + mobile + ": " + purpose + " code " + code);
    }

    private static void checkCode(String purpose, String mobile, String code) {
        String expected = store.smsCodes.get(purpose + ":" + mobile);
        if (expected == null || !expected.equals(code)) {
            throw new ApiError(403, 20106, "wrong SMS code");
        }
        store.smsCodes.remove(purpose + ":" + mobile);
    }

    /** GET /register: checks the mobile is free and sends it a registration code. */
    private static Object sendRegisterCode(Call c) {
        String mobile = mobile(c, "mobile");
        if (store.userByMobile(mobile) != null) {
            throw new ApiError(409, 20102, "mobile already registered");
        }
        issueCode("register", mobile);
        return ok(null);
    }

    private static Object createAccount(Call c) {
        String mobile = mobile(c, "mobile");
        String password = c.require("password");
        if (store.userByMobile(mobile) != null) {
            throw new ApiError(409, 20102, "mobile already registered");
        }
        checkCode("register", mobile, c.require("code"));
        Store.User u = new Store.User();
        u.id = store.newId();
        u.mobile = mobile;
        u.name = c.param("name") != null ? c.param("name") : mobile;
        u.password = password;
        store.users.put(u.id, u);
        // Invitations sent to this mobile before it had an account now wait for its answer.
        for (Store.Stream s : store.streams.values()) {
            if (s.pendingMobiles.remove(mobile) != null) {
                s.pendingUsers.put(u.id, s.pendingMobileInviters.remove(mobile));
            }
        }
        log("registered user " + u.id + " (" + mobile + ")");
        return ok(store.profileToken(u, store.newSession(u)));
    }

    /** GET /smscode: a code for an existing account, used to reset its password. */
    private static Object sendSmsCode(Call c) {
        String mobile = mobile(c, "mobile");
        if (store.userByMobile(mobile) == null) {
            throw new ApiError(404, 20101, "no user with mobile " + mobile);
        }
        issueCode("password", mobile);
        return ok(null);
    }

    private static Object login(Call c) {
        String mobile = mobile(c, "mobile");
        String password = c.require("password");
        Store.User u = store.userByMobile(mobile);
        if (u == null) {
            throw new ApiError(404, 20101, "no user with mobile " + mobile);
        }
        if (!u.password.equals(password)) {
            throw new ApiError(403, 20105, "wrong password");
        }
        return ok(store.profileToken(u, store.newSession(u)));
    }

    private static Object resetPassword(Call c) {
        String mobile = mobile(c, "mobile");
        Store.User u = store.userByMobile(mobile);
        if (u == null) {
            throw new ApiError(404, 20101, "no user with mobile " + mobile);
        }
        checkCode("password", mobile, c.require("code"));
        u.password = c.require("password");
        // A new password ends the account's other sessions; the signed-in caller's stays.
        String caller = c.headers.get("authorization");
        store.sessions.values().removeIf(s -> s.userId == u.id && !("Bearer " + s.token).equals(caller));
        return ok(null);
    }

    private static Object logout(Call c) {
        store.sessions.remove(c.session.token);
        return ok(null);
    }

    private static Object refuseWeixin(Call c) {
        throw new ApiError(403, 20107, "WeChat sign-in is not offered by this server");
    }

    /** PATCH /users/self: one form field (name, gender, secret_digit, secret_type) or an avatar. */
    private static Object updateSelf(Call c) {
        Store.User u = c.user;
        if (c.parts.containsKey("avatar")) {
            ApiServer.Part avatar = c.parts.get("avatar");
            u.avatar = avatar.bytes;
            u.avatarType = avatar.contentType;
            u.avatarFid = "a" + Long.toHexString(u.id) + "-" + store.md5(avatar.bytes).substring(0, 8);
        } else if (c.param("name") != null) {
            u.name = c.require("name");
        } else if (c.param("gender") != null) {
            u.gender = (int) c.longParam("gender", 0);
        } else if (c.param("secret_digit") != null) {
            // Kept as the app checks it (PasswordChecker): md5(md5(uid) + md5(digits)); empty clears it.
            String digits = c.param("secret_digit");
            u.secretDigit = digits.isEmpty() ? null : Store.md5((Store.md5(String.valueOf(u.id).getBytes(StandardCharsets.UTF_8))
                    + Store.md5(digits.getBytes(StandardCharsets.UTF_8))).getBytes(StandardCharsets.UTF_8));
        } else if (c.param("secret_type") != null) {
            u.secretType = (int) c.longParam("secret_type", 0);
        } else {
            throw new ApiError(400, 20001, "nothing to update");
        }
        // Those who have this user among their contacts see the change in their updates.
        for (Store.User other : store.users.values()) {
            if (other.contacts.contains(u.id)) {
                store.touchUser(other.id, Store.CONTACT, u.id);
            }
        }
        return ok(store.user(u, u));
    }

    private static Object updateSettings(Call c) {
        for (Map.Entry<String, List<String>> e : c.form.entrySet()) {
            c.user.settings.put(e.getKey(), (int) ApiServer.toLong(e.getValue().get(0), e.getKey()));
        }
        return ok(obj("settings", ApiServer.json(c.user.settings)));
    }

    private static Object registerPush(Call c) {
        c.user.pushId = c.require("cid");
        return ok(null);
    }

    /** NUserProfile of another user as the caller sees them. */
    private static Object userProfile(Call c) {
        Store.User u = store.user(c.pathLong(0));
        JsonObject people = null;
        for (Store.People p : store.people.values()) {
            if (p.owner == c.user.id && p.userId == u.id) {
                List<String> urls = new ArrayList<>();
                for (Store.Region r : store.regions.values()) {
                    if (r.peopleId == p.id && urls.size() < 9) {
                        urls.add(store.regionUrl(r, c.base()));
                    }
                }
                people = obj("people_id", p.id, "region_url_list", urls);
            }
        }
        return ok(obj("user", store.user(u, c.user), "is_contact", c.user.contacts.contains(u.id),
                "be_contact", u.contacts.contains(c.user.id), "people", people));
    }

    /** POST /contacts/pandora: the address book, gzipped JSON [{mobile, mobile_name}]. */
    private static Object uploadContacts(Call c) {
        if (c.jsonArray == null) {
            throw new ApiError(400, 20001, "expected a JSON array of contacts");
        }
        JsonArray found = new JsonArray();
        for (JsonElement e : c.jsonArray) {
            JsonObject o = e.getAsJsonObject();
            if (!o.has("mobile")) {
                continue;
            }
            String mobile = o.get("mobile").getAsString().replace(" ", "");
            String name = o.has("mobile_name") ? o.get("mobile_name").getAsString() : null;
            c.user.addressBook.put(mobile, name);
            Store.User u = store.userByMobile(mobile);
            if (u != null && u.id != c.user.id) {
                found.add(store.user(u, c.user));
            }
        }
        return ok(found);
    }

    /** Users in the caller's address book, and users who added the caller, with a reason. */
    private static Object recommendations(Call c) {
        JsonArray list = new JsonArray();
        for (Store.User u : store.users.values()) {
            if (u.id == c.user.id) {
                continue;
            }
            String message = null;
            if (c.user.addressBook.containsKey(u.mobile)) {
                String name = c.user.addressBook.get(u.mobile);
                message = "In your address book as " + (name != null ? name : u.mobile);
            } else if (u.contacts.contains(c.user.id)) {
                message = u.name + " added you";
            }
            if (message != null) {
                list.add(obj("user", store.user(u, c.user), "added", c.user.contacts.contains(u.id), "message", message));
            }
        }
        return ok(list);
    }

    private static Object contactByMobile(Call c) {
        Store.User u = store.userByMobile(c.pathArgs[0]);
        if (u == null) {
            throw new ApiError(404, 20101, "no user with mobile " + c.pathArgs[0]);
        }
        return ok(obj("user", store.user(u, c.user), "in_contact", c.user.contacts.contains(u.id)));
    }

    /** POST /contacts/mobile/{mobile}: names the number and invites it to the app by SMS. */
    private static Object inviteMobile(Call c) {
        String name = c.require("mobile_name");
        c.user.addressBook.put(c.pathArgs[0], name);
        String text = name + ", " + c.user.name + " invites you to share photos with them";
        store.invitations.put(c.pathArgs[0], text);
        log("SMS to " + c.pathArgs[0] + ": " + text);
        return ok(null);
    }

    /** POST /contacts/{id}: adds the contact; a reason field tells where the contact came from. */
    private static Object addContact(Call c) {
        Store.User u = store.user(c.pathLong(0));
        if (u.id == c.user.id) {
            throw new ApiError(400, 20001, "can't add yourself");
        }
        c.user.contacts.add(u.id);
        store.touchUser(c.user.id, Store.CONTACT, u.id);
        return ok(null);
    }

    private static Object renameContact(Call c) {
        long id = c.pathLong(0);
        if (!c.user.contacts.contains(id)) {
            throw new ApiError(404, 20101, "user " + id + " is not a contact");
        }
        c.user.contactNames.put(id, c.require("screen_name"));
        store.touchUser(c.user.id, Store.CONTACT, id);
        return ok(null);
    }

    private static Object deleteContact(Call c) {
        long id = c.pathLong(0);
        if (!c.user.contacts.remove(id)) {
            throw new ApiError(404, 20101, "user " + id + " is not a contact");
        }
        c.user.contactNames.remove(id);
        store.touchUser(c.user.id, Store.CONTACT, id);
        return ok(null);
    }

    /** NSettings: the app build on offer when it is newer than the caller's, and the media URL templates on this server. */
    private static Object settings(Call c) {
        String base = c.base();
        // The client's version code is the second field of its User-Agent: "GalleryApp/1.1.2 (Android;1120;...".
        String agent = c.headers.getOrDefault("user-agent", "");
        int version = agent.matches(".*\\(Android;\\d+;.*") ? Integer.parseInt(agent.replaceAll(".*\\(Android;(\\d+);.*", "$1")) : 0;
        Store.Release r = store.release;
        JsonObject update = r == null || r.versionCode <= version ? null : obj("title", r.title, "desc1", r.notes,
                "app_link", base + "/app/" + r.versionCode + ".apk", "force", r.forced ? 1 : 0);
        JsonObject templates = obj("s240", base + "/<media_id>_240x240.webp", "avatar", base + "/avatar/<user_id>.webp",
                "origin", base + "/origin/<media_id>", "p360", base + "/360p/<media_id>.webp",
                "p1080", base + "/1080p/<media_id>.webp", "video", base + "/video/<media_id>");
        return ok(obj("app_update_info", update, "weixin_share", false, "uri_template", templates,
                "feedback_info", "Feedback is kept by the feedback service at " + base + "/feedback"));
    }

    /** The hints on offer to the caller: NHint reads its data as a JSON text. */
    private static Object hints(Call c) {
        JsonArray list = new JsonArray();
        for (Store.Hint h : c.user.hints) {
            list.add(obj("id", h.id, "type", h.type, "title", h.title, "content", h.content,
                    "button_primary", h.buttonPrimary, "button_cancel", h.buttonCancel));
        }
        return ok(list.toString());
    }

    /** The APK of the build on offer. */
    private static Object apk(Call c) {
        Store.Release r = store.release;
        if (r == null || !c.pathArgs[0].equals(r.versionCode + ".apk")) {
            throw new ApiError(404, 20002, "no app build " + c.pathArgs[0]);
        }
        return new ApiServer.Raw("application/vnd.android.package-archive", r.apk);
    }

    /** NPathInfo: the folders a phone keeps photos in, each under the tag its uploads get. */
    private static Object pathInfo(Call c) {
        JsonArray paths = new JsonArray();
        paths.add(obj("icon", null, "name", "Camera", "path", "DCIM/Camera", "tag_id", 5, "priority", 1, "default_import", true));
        paths.add(obj("icon", null, "name", "Screenshots", "path", "Pictures/Screenshots", "tag_id", 2, "priority", 2, "default_import", true));
        paths.add(obj("icon", null, "name", "Pictures", "path", "Pictures", "tag_id", 1, "priority", 3, "default_import", false));
        // The app joins each root with each path; "$SDCARD$" stands for the external storage root.
        JsonArray roots = new JsonArray();
        roots.add("$SDCARD$");
        return obj("data", obj("root_paths", roots, "paths", paths));
    }

    /** NStatsData: unread counts; -1 tells the app there is none. */
    private static Object stats(Call c) {
        return ok(obj("unread", store.unread(c.user)));
    }

    /** POST /application/logs: gzipped JSON kept in memory and noted in the log. */
    private static Object uploadLogs(Call c) {
        String text = new String(c.body, StandardCharsets.UTF_8);
        c.user.logs.add(text);
        log("logs from user " + c.user.id + ": " + text.length() + " chars");
        return ok(new JsonArray());
    }
}
