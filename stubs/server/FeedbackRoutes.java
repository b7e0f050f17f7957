/*
 * API server stand-in (see ApiServer): the feedback service, on a path of its own, that the
 * feedback SDK's stand-in (stubs/com/umeng/fb, pointed here by -Dumeng.fb) syncs a conversation
 * with. POST /feedback/{conversation} takes the user's new messages, JSON [{"content": ...}], and
 * answers the replies the device has not fetched yet in the same form; the service's console
 * replies with POST /feedback/{conversation}/replies and the form field content. The user's
 * messages are written to this server's log.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import static server.ApiServer.ApiError;
import static server.ApiServer.Call;
import static server.ApiServer.log;
import static server.ApiServer.obj;
import static server.ApiServer.ok;
import static server.ApiServer.open;
import static server.ApiServer.store;

final class FeedbackRoutes {

    static void register() {
        open("POST", "/feedback/{s}", FeedbackRoutes::sync);
        open("POST", "/feedback/{s}/replies", FeedbackRoutes::reply);
    }

    private static Object sync(Call c) {
        if (c.jsonArray == null) {
            throw new ApiError(400, 20001, "expected a JSON array of messages");
        }
        Store.Feedback f = store.feedback(c.pathArgs[0]);
        for (JsonElement e : c.jsonArray) {
            String content = e.getAsJsonObject().get("content").getAsString();
            f.messages.add(content);
            log("feedback in conversation " + c.pathArgs[0] + ": " + content);
        }
        JsonArray replies = new JsonArray();
        for (String reply : f.replies.subList(f.fetched, f.replies.size())) {
            replies.add(obj("content", reply));
        }
        f.fetched = f.replies.size();
        return ok(replies);
    }

    private static Object reply(Call c) {
        store.feedback(c.pathArgs[0]).replies.add(c.require("content"));
        return ok(null);
    }
}
