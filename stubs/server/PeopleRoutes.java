/*
 * API server stand-in (see ApiServer): people, face clusters and face regions as PeopleApi
 * declares them. This server finds no faces itself: regions are filed under clusters and people
 * only by these endpoints, so a new account starts with none.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static server.ApiServer.ApiError;
import static server.ApiServer.Call;
import static server.ApiServer.obj;
import static server.ApiServer.ok;
import static server.ApiServer.on;
import static server.ApiServer.store;

final class PeopleRoutes {

    static void register() {
        on("GET", "/people", PeopleRoutes::list);
        on("GET", "/people/dialogs/create", PeopleRoutes::confirmDialog);
        on("POST", "/people", PeopleRoutes::create);
        on("PATCH", "/people/hidden", c -> hide(c, "people_id"));
        on("GET", "/people/clusters", PeopleRoutes::clusters);
        on("GET", "/people/targets", PeopleRoutes::targets);
        on("PATCH", "/people/clusters/hidden", c -> hide(c, "cluster_id"));
        on("GET", "/people/clusters/{id}", PeopleRoutes::clusterMedia);
        on("DELETE", "/people/clusters/{id}", PeopleRoutes::deleteCluster);
        on("GET", "/people/{id}", PeopleRoutes::peopleMedia);
        on("PATCH", "/people/{id}", PeopleRoutes::update);
        on("DELETE", "/people/{id}", PeopleRoutes::delete);
        on("GET", "/people/{id}/regions", PeopleRoutes::regions);
        on("PATCH", "/people/{id}/regions", PeopleRoutes::correctRegions);
    }

    private static Store.People own(Call c, long id) {
        Store.People p = store.people.get(id);
        if (p == null || p.owner != c.user.id) {
            throw new ApiError(404, 20401, "no people " + id);
        }
        return p;
    }

    private static Store.Cluster ownCluster(Call c, long id) {
        Store.Cluster k = store.clusters.get(id);
        if (k == null || k.owner != c.user.id) {
            throw new ApiError(404, 20402, "no cluster " + id);
        }
        return k;
    }

    private static Object list(Call c) {
        JsonArray list = new JsonArray();
        for (Store.People p : store.people.values()) {
            if (p.owner == c.user.id) {
                list.add(store.people(p, c.base()));
            }
        }
        return ok(list);
    }

    private static Object clusters(Call c) {
        JsonArray list = new JsonArray();
        for (Store.Cluster k : store.clusters.values()) {
            if (k.owner == c.user.id) {
                list.add(store.cluster(k, c.base()));
            }
        }
        return ok(list);
    }

    /** NPeopleTargets: whom a face can be filed under, the caller's people and contacts. */
    private static Object targets(Call c) {
        JsonArray people = new JsonArray();
        for (Store.People p : store.people.values()) {
            if (p.owner == c.user.id) {
                people.add(store.people(p, c.base()));
            }
        }
        JsonArray users = new JsonArray();
        for (long id : c.user.contacts) {
            users.add(store.user(store.users.get(id), c.user));
        }
        return ok(obj("people_list", people, "user_list", users));
    }

    /** The regions of a people or (unfiled) of a cluster. */
    private static List<Store.Region> regionsOf(long peopleId, long clusterId) {
        List<Store.Region> list = new ArrayList<>();
        for (Store.Region r : store.regions.values()) {
            if (peopleId != 0 ? r.peopleId == peopleId : r.peopleId == 0 && r.clusterId == clusterId) {
                list.add(r);
            }
        }
        return list;
    }

    private static List<Store.Media> mediaOf(List<Store.Region> regions) {
        List<Store.Media> list = new ArrayList<>();
        for (Store.Region r : regions) {
            Store.Media m = store.media.get(r.mediaId);
            if (m != null && !m.deleted && !m.purged && !list.contains(m)) {
                list.add(m);
            }
        }
        return list;
    }

    private static Object peopleMedia(Call c) {
        Store.People p = own(c, c.pathLong(0));
        List<Store.Media> media = mediaOf(regionsOf(p.id, 0));
        JsonObject pagination = new JsonObject();
        int[] range = ApiServer.page(c, media.size(), 100, pagination);
        JsonArray list = new JsonArray();
        for (Store.Media m : media.subList(range[0], range[1])) {
            list.add(store.media(m));
        }
        return ApiServer.paged(obj("people", store.people(p, c.base()), "media_list", list), pagination);
    }

    private static Object clusterMedia(Call c) {
        Store.Cluster k = ownCluster(c, c.pathLong(0));
        return ApiServer.pagedList(c, mediaOf(regionsOf(0, k.id)), 100, store::media);
    }

    private static Object hide(Call c, String field) {
        int status = c.flag("hidden") ? 2 : 0;
        for (long id : c.longs(field)) {
            if ("people_id".equals(field)) {
                own(c, id).status = status;
            } else {
                ownCluster(c, id).status = status;
            }
        }
        return ok(null);
    }

    /** The regions a create or merge takes: those of from_cluster_id or from_people_id. */
    private static List<Store.Region> source(Call c) {
        if (c.param("from_cluster_id") != null) {
            return regionsOf(0, ownCluster(c, c.longParam("from_cluster_id", 0)).id);
        }
        if (c.param("from_people_id") != null) {
            return regionsOf(own(c, c.longParam("from_people_id", 0)).id, 0);
        }
        return new ArrayList<>();
    }

    /** The people a create files faces under: an existing one, or one for a user, mobile or name. */
    private static Store.People target(Call c, boolean create) {
        if (c.param("target_people_id") != null) {
            return own(c, c.longParam("target_people_id", 0));
        }
        long userId = c.longParam("target_user_id", 0);
        String mobile = c.param("mobile");
        for (Store.People p : store.people.values()) {
            if (p.owner == c.user.id && (userId != 0 && p.userId == userId || mobile != null && mobile.equals(p.mobile))) {
                return p;
            }
        }
        Store.People p = new Store.People();
        p.owner = c.user.id;
        if (userId != 0) {
            p.userId = userId;
            p.name = store.user(userId).name;
        } else if (mobile != null) {
            p.mobile = mobile;
            p.mobileName = c.param("mobile_name");
            p.name = p.mobileName != null ? p.mobileName : mobile;
        } else {
            p.name = c.require("name");
        }
        if (create) {
            p.id = store.newId();
            store.people.put(p.id, p);
        }
        return p;
    }

    private static String cover(List<Store.Region> regions, String base) {
        return regions.isEmpty() ? null : store.regionUrl(regions.get(0), base);
    }

    /** NCreatePeopleConfirm: the faces to be filed and where, before it is done. */
    private static Object confirmDialog(Call c) {
        List<Store.Region> from = source(c);
        Store.People to = target(c, false);
        String right = to.id != 0 ? store.people(to, c.base()).get("cover_url").isJsonNull() ? null
                : store.people(to, c.base()).get("cover_url").getAsString() : null;
        return ok(obj("cover_left", cover(from, c.base()), "cover_right", right,
                "text1", "File " + from.size() + " faces under " + to.name + "?",
                "text2", to.id != 0 ? to.name + " has " + regionsOf(to.id, 0).size() + " faces already" : to.name + " is new"));
    }

    private static void file(List<Store.Region> regions, Store.People to) {
        for (Store.Region r : regions) {
            r.peopleId = to.id;
            r.unconfirmed = false;
        }
    }

    /** POST /people: files the source's faces under the target, made if needed. */
    private static Object create(Call c) {
        List<Store.Region> from = source(c);
        Store.People to = target(c, true);
        file(from, to);
        dropEmpty(c);
        return ok(store.people(to, c.base()));
    }

    /** A source people or cluster left without faces by a filing goes away. */
    private static void dropEmpty(Call c) {
        long fromPeople = c.longParam("from_people_id", 0);
        if (fromPeople != 0 && regionsOf(fromPeople, 0).isEmpty()) {
            store.people.remove(fromPeople);
        }
        long fromCluster = c.longParam("from_cluster_id", 0);
        if (fromCluster != 0 && regionsOf(0, fromCluster).isEmpty()) {
            store.clusters.remove(fromCluster);
        }
    }

    /** PATCH /people/{id}: merges into target_people_id, or renames or binds the people. */
    private static Object update(Call c) {
        Store.People p = own(c, c.pathLong(0));
        long deleted = 0;
        Store.People result = p;
        long target = c.longParam("target_people_id", 0);
        if (target != 0 && target != p.id) {
            result = own(c, target);
            file(regionsOf(p.id, 0), result);
            store.people.remove(p.id);
            deleted = p.id;
        } else if (c.param("target_user_id") != null) {
            p.userId = store.user(c.longParam("target_user_id", 0)).id;
            p.name = store.users.get(p.userId).name;
        } else if (c.param("mobile") != null) {
            p.mobile = c.param("mobile");
            p.mobileName = c.param("mobile_name");
            p.name = p.mobileName != null ? p.mobileName : p.mobile;
        } else if (c.param("name") != null) {
            p.name = c.require("name");
        } else {
            throw new ApiError(400, 20001, "nothing to update");
        }
        return ok(obj("people", store.people(result, c.base()), "deleted_people_id", deleted));
    }

    /** DELETE /people/{id}: its faces go back to their clusters. */
    private static Object delete(Call c) {
        Store.People p = own(c, c.pathLong(0));
        for (Store.Region r : regionsOf(p.id, 0)) {
            r.peopleId = 0;
            r.unconfirmed = true;
        }
        store.people.remove(p.id);
        return ok(null);
    }

    private static Object deleteCluster(Call c) {
        Store.Cluster k = ownCluster(c, c.pathLong(0));
        store.regions.values().removeIf(r -> r.clusterId == k.id && r.peopleId == 0);
        store.clusters.remove(k.id);
        return ok(null);
    }

    private static Object regions(Call c) {
        Store.People p = own(c, c.pathLong(0));
        JsonArray list = new JsonArray();
        for (Store.Region r : regionsOf(p.id, 0)) {
            list.add(obj("id", r.id, "region_url", store.regionUrl(r, c.base()), "unconfirmed", r.unconfirmed));
        }
        return ok(list);
    }

    /**
     * PATCH /people/{id}/regions: wrong_media takes the faces in those media off the people;
     * wrong_region takes those faces off and correct_region confirms those.
     */
    private static Object correctRegions(Call c) {
        Store.People p = own(c, c.pathLong(0));
        List<Long> wrongMedia = c.longs("wrong_media");
        List<Long> wrong = c.longs("wrong_region");
        List<Long> correct = c.longs("correct_region");
        for (Store.Region r : regionsOf(p.id, 0)) {
            if (wrongMedia.contains(r.mediaId) || wrong.contains(r.id)) {
                r.peopleId = 0;
                r.unconfirmed = true;
            } else if (correct.contains(r.id)) {
                r.unconfirmed = false;
            }
        }
        return ok(null);
    }
}
