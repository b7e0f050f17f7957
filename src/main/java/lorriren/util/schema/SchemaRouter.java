/*
 * Resolves app links to screen actions. A URL must start with a registered prefix; the rest, up to
 * '?', is matched against regex routes in registration order. The matched route's actions then run
 * as a chain and share one map of capture groups and query values. onSuccess creates the route
 * table and registers everything, so addRoute, route and matchRoute need it to run first.
 * matchRoute repeats the lookup without running any actions.
 */
package lorriren.util.schema;

import android.content.Context;
import android.support.v4.util.ArrayMap;
import android.support.v4.util.Pair;
import android.util.Log;

import lorriren.app.BaseBean;
import lorriren.util.FileUtils;
import lorriren.util.schema.action.AchievementsAction;
import lorriren.util.schema.action.ContactsAction;
import lorriren.util.schema.action.FreeSpaceAction;
import lorriren.util.schema.action.MainAction;
import lorriren.util.schema.action.PeopleListAction;
import lorriren.util.schema.action.PeopleTagAction;
import lorriren.util.schema.action.PersonAction;
import lorriren.util.schema.action.ProfileSettingsAction;
import lorriren.util.schema.action.QqShareAction;
import lorriren.util.schema.action.RecommendContactsAction;
import lorriren.util.schema.action.SearchAction;
import lorriren.util.schema.action.SecretStreamsAction;
import lorriren.util.schema.action.SettingsAction;
import lorriren.util.schema.action.SimilarClearAction;
import lorriren.util.schema.action.SmsShareAction;
import lorriren.util.schema.action.StorageDirAction;
import lorriren.util.schema.action.StreamInvitationAction;
import lorriren.util.schema.action.StreamJoinAction;
import lorriren.util.schema.action.StreamMediaAction;
import lorriren.util.schema.action.StreamSettingsAction;
import lorriren.util.schema.action.SuggestionAction;
import lorriren.util.schema.action.UserAction;
import lorriren.util.schema.action.WebViewAction;
import lorriren.util.schema.action.WeixinContactsShareAction;
import lorriren.util.schema.action.WeixinTimelineShareAction;
import lorriren.util.schema.action.WeiboShareAction;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SchemaRouter extends BaseBean {
    /**
     * Tried in insertion order; a prefix counts only when the URL begins with it.
     */
    private List<String> prefixes;

    //register pattern(regex string) routers
    private RouteTable routes;

    public SchemaRouter() {
        this.prefixes = new ArrayList<>();
    }

    /**
     * Registers with code 0; the regex is compiled here, so a bad pattern throws at registration.
     */
    public void addRoute(String pattern, SchemaAction... handlers) {
        routes.addRoute(new UrlPattern(0, pattern), handlers);
    }

    /**
     * The code is copied into every MatchResult of this route; SchemaChecks looks for 100.
     */
    public void addRoute(int code, String pattern, SchemaAction... handlers) {
        routes.addRoute(new UrlPattern(code, pattern), handlers);
    }

    public void addPrefix(String prefix) {
        this.prefixes.add(prefix);
    }

    //Execute handlers for url
    public boolean route(Context context, String url) {
        boolean handled = false;
        for (String prefix : prefixes) {
            int idx = url.indexOf(prefix);
            if (idx != 0) {
                continue;
            }
            String sp = url.substring(idx + prefix.length());
            String[] split = sp.split("\\?");
            String path = split[0];
            Pair<Route, MatchResult> pair = routes.findRoute(path);
            if (pair != null && pair.second.matched) {
                Log.d("SchemaKit", "url match route: " + pair.first.pattern.getClass().getName());
                Map<String, String> args = new ArrayMap<>();
                // The query is read only when splitting on '?' gives exactly two parts; "flag"
                // maps to an empty string and "a=b=c" is dropped.
                if (split.length == 2) {
                    String[] extra = split[1].split("&");
                    for (String s : extra) {
                        String[] sarr = s.split("=");
                        if (sarr.length == 2) {
                            args.put(sarr[0], FileUtils.decodeUrl(sarr[1]));
                        } else if (sarr.length == 1) {
                            args.put(sarr[0], "");
                        }
                    }
                }
                // Captures go in first, so a query key such as "0" overrides a capture; the
                // example gives {"0": "42", "join_token": "ab"}.
                Map<String, String> params = new ArrayMap<>();
                params.putAll(pair.second.params);
                params.putAll(args);

                // True only if the route has actions and every action that runs returns true.
                handled = pair.first.actions.length > 0;
                // Holds the last action that marked itself handled. Its flag is cleared before the
                // next action runs and again after the loop. This matters because instances such
                // as the shared MainAction serve many routes, and a stale flag would let a later
                // chain continue.
                SchemaAction tailAction = null;
                for (SchemaAction action : pair.first.actions) {
                    if (tailAction != null) {
                        tailAction.setHandled(false);
                    }
                    handled &= action.execute(context, params);
                    // The chain moves on only after markHandled. A logged-out MainAction does not
                    // call it, so StreamJoinAction never runs while route still returns true.
                    if (action.isHandled()) {
                        tailAction = action;
                    } else {
                        break;
                    }
                }
                if (tailAction != null) {
                    tailAction.setHandled(false);
                }
            } else {
                // A URL that starts with a prefix but matches no route ends the search without
                // trying the other prefixes.
                break;
            }
        }
        Log.d("SchemaKit", "url acted done: " + handled);
        return handled;
    }

    @Override
    public void onSuccess() {
        super.onSuccess();

        routes = new RouteTable();

        // Heads every chain below, so each later action runs only when MainAction marks itself
        // handled.
        MainAction mainAction = new MainAction();

        addPrefix("https://snapshare.example");
        addPrefix("lorriren:/");

        // The only route with code 100, which SchemaChecks tests for; \w+ takes letters, digits
        // and underscore, so "/streams/-5" does not match.
        addRoute(100, "^/streams/(\\w+)$", mainAction, new StreamJoinAction());
        addRoute("^/streams/(\\w+)/settings$", mainAction, new StreamSettingsAction());
        addRoute("^/streams/(\\w+)/invitation-code$", mainAction, new StreamInvitationAction());
        addRoute("^/streams/(\\w+)/media/(\\w+)$", mainAction, new StreamMediaAction());
        addRoute("^/users/(\\w+)$", mainAction, new UserAction());
        addRoute("^/contacts$", mainAction, new ContactsAction());
        addRoute("^/contacts/recommend$", mainAction, new RecommendContactsAction());
        addRoute("^/achievements$", mainAction, new AchievementsAction());
        addRoute("^/search$", mainAction, new SearchAction());
        addRoute("^/free-space$", mainAction, new FreeSpaceAction());

        addRoute("^/main$", mainAction);

        //settings
        addRoute("^/settings/dir$", mainAction, new StorageDirAction());
        addRoute("^/profile/settings$", mainAction, new ProfileSettingsAction());
        addRoute("^/settings$", mainAction, new SettingsAction());

        //share
        addRoute("^/share/weixin-contacts$", mainAction, new WeixinContactsShareAction());
        addRoute("^/share/weixin-timeline$", mainAction, new WeixinTimelineShareAction());
        addRoute("^/share/qq-friends$", mainAction, new QqShareAction());
        addRoute("^/share/weibo$", mainAction, new WeiboShareAction());
        addRoute("^/share/sms$", mainAction, new SmsShareAction());

        addRoute("^/suggestions/(\\w+)$", mainAction, new SuggestionAction());

        //clear
        addRoute("^/similar-clear$", mainAction, new SimilarClearAction());

        //people
        addRoute("^/peoples$", mainAction, new PeopleListAction());
        addRoute("^/people/(\\w+)$", mainAction, new PersonAction());
        addRoute("^/tags/(\\w+)$", mainAction, new PeopleTagAction());

        addRoute("^/secrets/streams$", mainAction, new SecretStreamsAction());

        addRoute("^/webview$", mainAction, new WebViewAction());
    }

    /**
     * Uses the same prefix and path lookup as route, but skips query parsing and actions. It stops
     * at the first prefix the URL starts with and returns null when nothing matches.
     */
    MatchResult matchRoute(String url) {
        MatchResult result = null;
        for (String prefix : prefixes) {
            int idx = url.indexOf(prefix);
            if (idx != 0) {
                continue;
            }
            String sp = url.substring(idx + prefix.length());
            String[] split = sp.split("\\?");
            String path = split[0];
            Pair<Route, MatchResult> pair = routes.findRoute(path);
            if (pair != null && pair.second.matched) {
                result =  pair.second;
            }
            break;
        }
        return result;
    }
}
