/*
 * Holds 36 int constants, one per menu name, in the style of Android's R class, with no methods
 * that use them. Names are listed in ascending character order, and values rise by one from
 * 2131689472 to 2131689507. None of these values falls inside the layout, mipmap or plurals
 * ranges.
 */
package lorriren;

public final class R$menu {
   /**
    * Each field is static, final and set from a literal, so Java copies its value into each class
    * that names it, and it can be used as a switch case label.
    */
   public static final int clean_duplicate = 2131689472;
   public static final int clean_duplicate_preview = 2131689473;
   public static final int dir_preview = 2131689474;
   public static final int face_cluster = 2131689475;
   public static final int face_cluster_edit = 2131689476;
   public static final int lib_actions = 2131689477;
   public static final int lib_context = 2131689478;
   public static final int lib_encryption_preview_actions = 2131689479;
   public static final int lib_more = 2131689480;
   public static final int lib_preview = 2131689481;
   public static final int lib_preview_actions = 2131689482;
   /**
    * library_pick follows lib_preview_actions because the underscore sorts before r, and its
    * value, 2131689483, follows that order.
    */
   public static final int library_pick = 2131689483;
   public static final int local_actions = 2131689484;
   public static final int menu_main = 2131689485;
   public static final int recycler = 2131689486;
   public static final int recycler_context = 2131689487;
   public static final int recycler_edit_context = 2131689488;
   public static final int recycler_editbar = 2131689489;
   public static final int search_entity_preview_actions = 2131689490;
   public static final int search_people_preview_actions = 2131689491;
   public static final int search_result_actions = 2131689492;
   public static final int secret_media = 2131689493;
   public static final int secret_media_actions = 2131689494;
   public static final int secret_media_more = 2131689495;
   public static final int secret_media_preview_actions = 2131689496;
   public static final int secret_stream = 2131689497;
   public static final int set_stream_name = 2131689498;
   public static final int setting = 2131689499;
   public static final int share_menu = 2131689500;
   public static final int stream = 2131689501;
   public static final int stream_actions = 2131689502;
   public static final int stream_context = 2131689503;
   public static final int stream_preview = 2131689504;
   public static final int stream_preview_actions = 2131689505;
   public static final int user_profile = 2131689506;
   public static final int user_profile_more = 2131689507;

   /**
    * The empty public constructor sets nothing, since every field is static.
    */
   public R$menu() {
   }
}
