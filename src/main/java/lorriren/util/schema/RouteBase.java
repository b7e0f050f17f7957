/*
 * A bare route holding only a URL pattern; RouteTable skips such entries when searching.
 */
package lorriren.util.schema;

class RouteBase {
  UrlPattern pattern;
}
