/*
 * Holds seven consecutive int constants, from 2131623936 to 2131623942, one per plurals name in
 * ascending character order. The class has no methods.
 */
package lorriren;

public final class R$plurals {
    public static final int delete_selection = 2131623936;
    public static final int ingest_number_of_items_scanned = 2131623937;
    public static final int make_albums_available_offline = 2131623938;
    public static final int number_of_albums_selected = 2131623939;
    public static final int number_of_groups_selected = 2131623940;
    public static final int number_of_items_selected = 2131623941;
    public static final int number_of_photos = 2131623942;

    public R$plurals() {
    }
}
