package lorriren.util.schema;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.support.v4.util.Pair;

import org.junit.Test;

public class RouteTableTest {

    @Test
    public void findsTheFirstRouteWhosePatternMatchesTheWholePath() {
        RouteTable table = new RouteTable();
        table.addRoute(new UrlPattern(1, "/streams"));
        table.addRoute(new UrlPattern(2, "/streams/(\\d+)/media/(\\w+)"));

        Pair<Route, MatchResult> found = table.findRoute("/streams/42/media/abc");
        assertEquals(2, found.second.code);
        assertEquals("42", found.second.params.get("0"));
        assertEquals("abc", found.second.params.get("1"));

        assertEquals(1, table.findRoute("/streams").second.code);
        assertNull(table.findRoute("/streams/42/extra"));
    }
}
