/*
 * Holds nine consecutive int constants, from 2130903040 to 2130903048, one per mipmap name in
 * ascending character order. The class has no methods and no instance state.
 */
package lorriren;

public final class R$mipmap {
    public static final int blue_check_details_normal = 2130903040;
    public static final int ic_launcher = 2130903041;
    public static final int ic_launcher_gallery = 2130903042;
    public static final int icon_details_play_normal = 2130903043;
    public static final int loading = 2130903044;
    public static final int overscroll_edge = 2130903045;
    public static final int overscroll_glow = 2130903046;
    public static final int panel_undo_holo = 2130903047;
    public static final int unselect_check_details_normal = 2130903048;

    public R$mipmap() {
    }
}
