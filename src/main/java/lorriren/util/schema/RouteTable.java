/*
 * Keeps routes in registration order and returns the first Route whose pattern fully matches a
 * path, paired with its MatchResult. Every addRoute call appends, so earlier registrations win
 * whenever two patterns could match.
 */
package lorriren.util.schema;

import android.support.v4.util.Pair;

import java.util.ArrayList;
import java.util.List;

class RouteTable {
    private List<RouteBase> routes = new ArrayList<>();

    public RouteTable addRoute(UrlPattern pattern, SchemaAction... actions) {
        Route route = new Route();
        route.pattern = pattern;
        route.actions = actions;
        routes.add(route);
        return this;
    }

    public Pair<Route, MatchResult> findRoute(String url) {
        for (RouteBase routeBase : routes) {
            // Plain RouteBase entries carry no actions, so they are never returned.
            if (!(routeBase instanceof Route)) {
                continue;
            }
            MatchResult result = routeBase.pattern.match(url);
            if (result != null && result.matched) {
                return new Pair<Route, MatchResult>((Route)routeBase, result);
            }
        }
        // Null when nothing matches, so callers must check before use.
        return null;
    }
}
