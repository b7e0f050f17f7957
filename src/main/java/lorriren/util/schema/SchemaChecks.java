package lorriren.util.schema;

public final class SchemaChecks {
    public static boolean isParamEqual(SchemaRouter router, String schema, long id) {
        MatchResult matchResult = router.matchRoute(schema);
        if (matchResult != null && matchResult.code == 100) {
            try {
                // A capture that is not a number ends in false rather than an exception.
                long tmpId = Long.parseLong(matchResult.params.get("0"));
                return tmpId == id;
            } catch (NumberFormatException e) {
            }
        }
        return false;
    }
}
