/*
 * Pairs a URL pattern with the ordered actions that run when it matches.
 */
package lorriren.util.schema;

class Route extends RouteBase {
  SchemaAction[] actions;
}
