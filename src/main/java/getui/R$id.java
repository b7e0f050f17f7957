/*
 * Holds int constants that name view ids, one per field, for the notification, download, setup,
 * update and recommendation layouts used elsewhere in the program. Each field is static final and
 * set by a constant expression, so Java copies its value into the classes that read it at compile
 * time. A changed value reaches those classes only once they are recompiled. Fields are listed by
 * name, not by value.
 */
package getui;

/**
 * The class is final and has only static fields, so it serves as a namespace and cannot be
 * subclassed.
 */
public final class R$id {
    public static final int app_logo=2131559977;
    public static final int app_logo_province=2131559978;
    public static final int app_name=2131559979;
    /**
     * app_name_title sorts after app_logo by name but has the smaller value, 2131559976 against
     * 2131559977. In numeric order the header ids therefore run title, logo, logo_province, name,
     * version, size, need_size, progress.
     */
    public static final int app_name_title=2131559976;
    public static final int app_need_size=2131559982;
    public static final int app_progress=2131559983;
    public static final int app_size=2131559981;
    public static final int app_version=2131559980;
    public static final int click_down=2131559995;
    public static final int click_down_img=2131559996;
    public static final int click_upload=2131559984;
    public static final int close=2131558740;
    public static final int down_click_linearLayout=2131559990;
    public static final int downlaod_progress_horizontal=2131560196;
    public static final int download_app_name=2131560194;
    public static final int download_app_version=2131560195;
    public static final int download_layout=2131559850;
    /**
     * The fourteen getui_notification ids take the consecutive values 2131559960 to 2131559973.
     * Each style's title and content follow its container id, as style1 at 2131559964 with title
     * 2131559965 and content 2131559966.
     */
    public static final int getui_notification__style2_title=2131559968;
    public static final int getui_notification_bg=2131559960;
    public static final int getui_notification_date=2131559962;
    public static final int getui_notification_download_content=2131559972;
    public static final int getui_notification_download_progressbar=2131559973;
    public static final int getui_notification_icon=2131559961;
    public static final int getui_notification_icon2=2131559963;
    public static final int getui_notification_style1=2131559964;
    public static final int getui_notification_style1_content=2131559966;
    public static final int getui_notification_style1_title=2131559965;
    public static final int getui_notification_style2=2131559967;
    public static final int getui_notification_style3=2131559969;
    public static final int getui_notification_style3_content=2131559970;
    public static final int getui_notification_style4=2131559971;
    public static final int m_background=2131559975;
    public static final int manage_app=2131559992;
    public static final int maybe=2131559997;
    public static final int maybe_list=2131559998;
    public static final int next_time=2131559994;
    /**
     * The notification_ ids run consecutively from 2131560178 to 2131560190 and continue through
     * the status, download_ and setup_ ids up to 2131560202.
     */
    public static final int notification_background=2131560178;
    public static final int notification_diffsize=2131560188;
    public static final int notification_fullsize=2131560187;
    public static final int notification_icon=2131560180;
    public static final int notification_layout=2131560179;
    public static final int notification_name=2131560184;
    public static final int notification_right=2131560181;
    public static final int notification_right_left=2131560182;
    public static final int notification_right_top_left=2131560183;
    public static final int notification_right_under_left=2131560186;
    public static final int notification_update_icon=2131560189;
    public static final int notification_update_text=2131560190;
    public static final int notification_version=2131560185;
    public static final int other_operation=2131559991;
    /**
     * The four recommendation slots each use six consecutive ids in the order recommend_lin,
     * recommend_logo, rec_install, recommend_pro, status, recommend. Slot 1 spans 2131559999 to
     * 2131560004, and each later slot starts 6 higher, so slot 4 starts at 2131560017.
     */
    public static final int rec_install1=2131560001;
    public static final int rec_install2=2131560007;
    public static final int rec_install3=2131560013;
    public static final int rec_install4=2131560019;
    public static final int recommend1=2131560004;
    public static final int recommend2=2131560010;
    public static final int recommend3=2131560016;
    public static final int recommend4=2131560022;
    public static final int recommend_lin1=2131559999;
    public static final int recommend_lin2=2131560005;
    public static final int recommend_lin3=2131560011;
    public static final int recommend_lin4=2131560017;
    public static final int recommend_logo1=2131560000;
    public static final int recommend_logo2=2131560006;
    public static final int recommend_logo3=2131560012;
    public static final int recommend_logo4=2131560018;
    public static final int recommend_pro1=2131560002;
    public static final int recommend_pro2=2131560008;
    public static final int recommend_pro3=2131560014;
    public static final int recommend_pro4=2131560020;
    public static final int setup_app_name=2131560198;
    public static final int setup_app_version=2131560199;
    public static final int setup_icon=2131560201;
    public static final int setup_layout=2131560197;
    public static final int setup_message=2131560200;
    public static final int setup_text=2131560202;
    public static final int status=2131560191;
    public static final int status1=2131560003;
    public static final int status2=2131560009;
    public static final int status3=2131560015;
    public static final int status4=2131560021;
    public static final int status_img=2131560192;
    public static final int status_txt=2131560193;
    /**
     * update and its three message ids take 2131559986 to 2131559989, right after click_upload and
     * upload_status at 2131559984 and 2131559985.
     */
    public static final int update=2131559986;
    public static final int update_msg=2131559987;
    public static final int update_msg1=2131559988;
    public static final int update_msg2=2131559989;
    public static final int upload_status=2131559985;
    public static final int wifi_download=2131559993;
}
