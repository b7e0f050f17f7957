package lorriren.util.grouping;

final class IdentityBooleanFunc implements c.c.g<Boolean, Boolean> {
    /**
     * This passes the value through untouched, null included.
     */
    @Override public Boolean a(Boolean bool) {
        return bool;
    }
}
