/*
 * Maps each style or theme name to a fixed int identifier, with one public static final int field
 * per name and no methods or other state. Callers read a field by name and pass the number on
 * wherever a style or theme identifier is expected. These fields are compile-time constants, so
 * javac copies each value straight into every class that reads it. A changed number here therefore
 * reaches a caller only after that caller is recompiled. The declarations form two separate
 * name-sorted runs, and declaration order does not follow numeric order.
 */
package lorriren;

/**
 * The class is final, so it cannot be subclassed, and it declares no constructor, so the compiler
 * supplies a default one. An instance would carry no data, because every field is static. Code
 * reads the values as plain static field accesses. Java forbids two fields with the same name in
 * one class, so each name here maps to exactly one value. Nothing in the language stops two names
 * from sharing a number, though.
 */
public final class R$style {
    /**
     * The values are not assigned in declaration order, so no id can be worked out from its
     * neighbour's. This field is 2131230724, the next one is 2131230773, and Body1 two lines below
     * is 2131230774. A renamed or reordered field must keep its own literal. Each initializer is a
     * constant expression, so any of these names can serve as a case label in a switch over an
     * int.
     */
    public static final int AppBaseTheme = 2131230724;
    /**
     * Names that share a prefix are grouped here by spelling only. For example, Body1 and Body2 on
     * the following lines hold 2131230774 and 2131230775, one apart. That adjacency is a property
     * of these particular literals, not a rule that code can count on when adding or looking up
     * entries.
     */
    public static final int Base_TextAppearance_AppCompat = 2131230773;
    public static final int Base_TextAppearance_AppCompat_Body1 = 2131230774;
    public static final int Base_TextAppearance_AppCompat_Body2 = 2131230775;
    /**
     * The value drops back below its neighbours here: Button is 2131230749, while Body2 just above
     * is 2131230775 and Caption just below is 2131230776. This is a worked case showing that
     * numeric order and name order disagree. Any search over these ids must compare exact values
     * rather than rely on ranges between neighbouring names.
     */
    public static final int Base_TextAppearance_AppCompat_Button = 2131230749;
    public static final int Base_TextAppearance_AppCompat_Caption = 2131230776;
    public static final int Base_TextAppearance_AppCompat_Display1 = 2131230777;
    public static final int Base_TextAppearance_AppCompat_Display2 = 2131230778;
    public static final int Base_TextAppearance_AppCompat_Display3 = 2131230779;
    public static final int Base_TextAppearance_AppCompat_Display4 = 2131230780;
    public static final int Base_TextAppearance_AppCompat_Headline = 2131230781;
    public static final int Base_TextAppearance_AppCompat_Inverse = 2131230725;
    public static final int Base_TextAppearance_AppCompat_Large = 2131230782;
    public static final int Base_TextAppearance_AppCompat_Large_Inverse = 2131230726;
    public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 2131230783;
    public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 2131230784;
    public static final int Base_TextAppearance_AppCompat_Medium = 2131230785;
    public static final int Base_TextAppearance_AppCompat_Medium_Inverse = 2131230727;
    public static final int Base_TextAppearance_AppCompat_Menu = 2131230786;
    public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 2131230787;
    public static final int Base_TextAppearance_AppCompat_SearchResult_Title = 2131230788;
    public static final int Base_TextAppearance_AppCompat_Small = 2131230789;
    public static final int Base_TextAppearance_AppCompat_Small_Inverse = 2131230728;
    public static final int Base_TextAppearance_AppCompat_Subhead = 2131230790;
    public static final int Base_TextAppearance_AppCompat_Subhead_Inverse = 2131230729;
    public static final int Base_TextAppearance_AppCompat_Title = 2131230791;
    public static final int Base_TextAppearance_AppCompat_Title_Inverse = 2131230730;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 2131230792;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 2131230793;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 2131230794;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 2131230795;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 2131230796;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 2131230797;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 2131230798;
    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = 2131230799;
    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = 2131230800;
    public static final int Base_TextAppearance_AppCompat_Widget_Switch = 2131230801;
    public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 2131230802;
    public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 2131230803;
    public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = 2131230804;
    /**
     * In this Base_Theme group, the DialogWhenLarge name is declared before the plain Dialog name,
     * and it has the smaller value: 2131230722 against 2131230731. Each pair is an independent
     * constant. Swapping the two lines changes nothing at run time, but editing one literal
     * affects only that name.
     */
    public static final int Base_Theme_AppCompat = 2131230805;
    public static final int Base_Theme_AppCompat_DialogWhenLarge = 2131230722;
    public static final int Base_Theme_AppCompat_Dialog = 2131230731;
    public static final int Base_Theme_AppCompat_Light = 2131230806;
    public static final int Base_Theme_AppCompat_Light_DialogWhenLarge = 2131230723;
    public static final int Base_Theme_AppCompat_Light_Dialog = 2131230732;
    /**
     * Names that differ only by an extra segment such as V11 or V21 are still separate fields with
     * their own numbers. For example, Base_V21_Theme_AppCompat is 2131230807, while
     * Base_Theme_AppCompat is 2131230805. Reading one name never yields the other's value.
     */
    public static final int Base_V11_Theme_AppCompat_Dialog = 2131230733;
    public static final int Base_V11_Theme_AppCompat_Light_Dialog = 2131230734;
    public static final int Base_V12_Widget_AppCompat_AutoCompleteTextView = 2131230745;
    public static final int Base_V12_Widget_AppCompat_EditText = 2131230746;
    public static final int Base_V21_Theme_AppCompat = 2131230807;
    public static final int Base_V21_Theme_AppCompat_Light = 2131230809;
    public static final int Base_V21_Theme_AppCompat_Dialog = 2131230808;
    public static final int Base_V21_Theme_AppCompat_Light_Dialog = 2131230810;
    /**
     * Base_Widget entries start here at 2131230891. Later entries in this same name group fall
     * back to 2131230811 and upward, so the group's numbers do not form one block. Code that needs
     * the set of widget styles has to list the names rather than scan a numeric interval.
     */
    public static final int Base_Widget_AppCompat_ActionBar = 2131230891;
    public static final int Base_Widget_AppCompat_ActionBar_Solid = 2131230892;
    public static final int Base_Widget_AppCompat_ActionBar_TabBar = 2131230893;
    public static final int Base_Widget_AppCompat_ActionBar_TabText = 2131230811;
    public static final int Base_Widget_AppCompat_ActionBar_TabView = 2131230812;
    public static final int Base_Widget_AppCompat_ActionButton = 2131230813;
    public static final int Base_Widget_AppCompat_ActionButton_CloseMode = 2131230814;
    public static final int Base_Widget_AppCompat_ActionButton_Overflow = 2131230815;
    public static final int Base_Widget_AppCompat_ActionMode = 2131230894;
    public static final int Base_Widget_AppCompat_ActivityChooserView = 2131230895;
    public static final int Base_Widget_AppCompat_AutoCompleteTextView = 2131230747;
    public static final int Base_Widget_AppCompat_Button = 2131230816;
    /**
     * ButtonBar is declared before the Button_Borderless names, and its value of 2131230820 sits
     * between theirs and the AlertDialog ones. This is another sign that the ordering here is by
     * spelling alone and says nothing about the numbers.
     */
    public static final int Base_Widget_AppCompat_ButtonBar = 2131230820;
    public static final int Base_Widget_AppCompat_ButtonBar_AlertDialog = 2131230897;
    public static final int Base_Widget_AppCompat_Button_Borderless = 2131230817;
    public static final int Base_Widget_AppCompat_Button_Borderless_Colored = 2131230818;
    public static final int Base_Widget_AppCompat_Button_ButtonBar_AlertDialog = 2131230896;
    public static final int Base_Widget_AppCompat_Button_Small = 2131230819;
    public static final int Base_Widget_AppCompat_CompoundButton_CheckBox = 2131230821;
    public static final int Base_Widget_AppCompat_CompoundButton_RadioButton = 2131230822;
    public static final int Base_Widget_AppCompat_CompoundButton_Switch = 2131230898;
    /**
     * This value, 2131230720, is lower than that of any field declared before it. Its Common
     * variant on the next line is 2131230899, so two closely related names can sit far apart
     * numerically.
     */
    public static final int Base_Widget_AppCompat_DrawerArrowToggle = 2131230720;
    public static final int Base_Widget_AppCompat_DrawerArrowToggle_Common = 2131230899;
    public static final int Base_Widget_AppCompat_DropDownItem_Spinner = 2131230823;
    public static final int Base_Widget_AppCompat_EditText = 2131230748;
    public static final int Base_Widget_AppCompat_Light_ActionBar = 2131230900;
    public static final int Base_Widget_AppCompat_Light_ActionBar_Solid = 2131230901;
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabBar = 2131230902;
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabText = 2131230824;
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse = 2131230825;
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabView = 2131230826;
    public static final int Base_Widget_AppCompat_Light_PopupMenu = 2131230827;
    public static final int Base_Widget_AppCompat_Light_PopupMenu_Overflow = 2131230828;
    public static final int Base_Widget_AppCompat_ListPopupWindow = 2131230829;
    public static final int Base_Widget_AppCompat_ListView = 2131230830;
    public static final int Base_Widget_AppCompat_ListView_DropDown = 2131230831;
    public static final int Base_Widget_AppCompat_ListView_Menu = 2131230832;
    public static final int Base_Widget_AppCompat_PopupMenu = 2131230833;
    public static final int Base_Widget_AppCompat_PopupMenu_Overflow = 2131230834;
    public static final int Base_Widget_AppCompat_ProgressBar = 2131230735;
    public static final int Base_Widget_AppCompat_ProgressBar_Horizontal = 2131230736;
    public static final int Base_Widget_AppCompat_RatingBar = 2131230835;
    public static final int Base_Widget_AppCompat_SearchView = 2131230904;
    public static final int Base_Widget_AppCompat_Spinner = 2131230737;
    public static final int Base_Widget_AppCompat_Spinner_DropDown_ActionBar = 2131230836;
    public static final int Base_Widget_AppCompat_Spinner_Underlined = 2131230837;
    public static final int Base_Widget_AppCompat_TextView_SpinnerItem = 2131230838;
    public static final int Base_Widget_AppCompat_Toolbar = 2131230906;
    public static final int Base_Widget_AppCompat_Toolbar_Button_Navigation = 2131230839;
    /**
     * From here the names no longer carry a Base_ prefix, and the values jump to 2131230938 and
     * run mostly upward through the Filter, ImageView and ListItem names. Within a single prefix,
     * the values are the most reliable guide to which entries were numbered together, but only by
     * inspection, not by any rule the code enforces.
     */
    public static final int DialogTheme = 2131230938;
    public static final int DialogTheme_Hint = 2131230939;
    public static final int DialogTheme_Translucent = 2131230940;
    public static final int FeedListView = 2131230941;
    public static final int Filter = 2131230942;
    public static final int Filter_ExpandIcon = 2131230943;
    public static final int Filter_Item = 2131230944;
    public static final int Filter_Tag = 2131230945;
    public static final int Filter_Text = 2131230946;
    public static final int ImageView = 2131230955;
    public static final int ImageView_MediaCheckBox = 2131230956;
    public static final int JumpAnimation = 2131230957;
    public static final int JumpAnimationTheme = 2131230958;
    public static final int ListItem = 2131230959;
    public static final int ListItem_Selection = 2131230960;
    /**
     * These two names hold 2131230738 and 2131230739, which are numbers close to the Base_Widget
     * ProgressBar and Spinner values above rather than to the nearby MainListView at 2131230966.
     * The alphabetical neighbourhood of a name gives no hint of its number.
     */
    public static final int MD_Dark = 2131230738;
    public static final int MD_Light = 2131230739;
    public static final int MainListView = 2131230966;
    public static final int Message = 2131230967;
    public static final int Message_Time = 2131230968;
    public static final int NoWindowAnimation = 2131230969;
    public static final int NoWindowAnimationTheme = 2131230970;
    /**
     * The six Platform names here hold 2131230740 through 2131230743, then 2131230750 and
     * 2131230751. This is a worked case of one name group split into two numeric blocks, with the
     * 2131230745 to 2131230748 values used by widget names declared earlier.
     */
    public static final int Platform_AppCompat = 2131230740;
    public static final int Platform_AppCompat_Light = 2131230741;
    public static final int Platform_V11_AppCompat = 2131230742;
    public static final int Platform_V11_AppCompat_Light = 2131230743;
    public static final int Platform_V14_AppCompat = 2131230750;
    public static final int Platform_V14_AppCompat_Light = 2131230751;
    public static final int PopDialogAnimation = 2131230973;
    public static final int Progress = 2131230974;
    public static final int Progress_Large = 2131230975;
    public static final int ProgressBar_Horizontal = 2131230976;
    /**
     * The RtlOverlay run is one of the few fully contiguous stretches: its fourteen names take
     * 2131230759 through 2131230772 in declaration order. Inserting a new RtlOverlay name between
     * them would not shift the others, because every field holds its own literal.
     */
    public static final int RtlOverlay_DialogWindowTitle_AppCompat = 2131230759;
    public static final int RtlOverlay_Widget_AppCompat_ActionBar_TitleItem = 2131230760;
    public static final int RtlOverlay_Widget_AppCompat_ActionButton_Overflow = 2131230761;
    public static final int RtlOverlay_Widget_AppCompat_DialogTitle_Icon = 2131230762;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem = 2131230763;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup = 2131230764;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Text = 2131230765;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown = 2131230766;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1 = 2131230767;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2 = 2131230768;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Query = 2131230769;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Text = 2131230770;
    public static final int RtlOverlay_Widget_AppCompat_SearchView_MagIcon = 2131230771;
    public static final int RtlOverlay_Widget_AppCompat_Toolbar_Button_Navigation = 2131230772;
    /**
     * These list-view and search names hold isolated values in the 21312309xx and 21312310xx
     * range. SearchTextView at 2131230981 is immediately followed numerically by Setting at
     * 2131230982, although the names are unrelated.
     */
    public static final int SearchSuggestionGridView = 2131230980;
    public static final int SearchTextView = 2131230981;
    /**
     * The Setting group takes thirteen consecutive numbers, 2131230982 through 2131230994, in the
     * same order as the names. The next group, ShareBar, continues at 2131230995, which shows how
     * closely packed the numbers in this stretch are.
     */
    public static final int Setting = 2131230982;
    public static final int Setting_Action = 2131230983;
    public static final int Setting_Action_Danger = 2131230984;
    public static final int Setting_Extra = 2131230985;
    public static final int Setting_Feedback = 2131230986;
    public static final int Setting_Item = 2131230987;
    public static final int Setting_Part = 2131230988;
    public static final int Setting_PrimaryValue = 2131230989;
    public static final int Setting_Section = 2131230990;
    public static final int Setting_Slogan = 2131230991;
    public static final int Setting_Subtitle = 2131230992;
    public static final int Setting_Title = 2131230993;
    public static final int Setting_Value = 2131230994;
    public static final int ShareBar = 2131230995;
    public static final int ShareBar_Icon = 2131230996;
    public static final int ShareBar_Text = 2131230997;
    public static final int StreamListView = 2131230999;
    public static final int SuggestionListView = 2131231001;
    /**
     * TextAppearance names start at 2131231003. These are separate fields from the
     * Base_TextAppearance ones above, even where the suffix is identical:
     * TextAppearance_AppCompat_Body1 is 2131231004, but the Base_ variant is 2131230774.
     */
    public static final int TextAppearance_AppCompat = 2131231003;
    public static final int TextAppearance_AppCompat_Body1 = 2131231004;
    public static final int TextAppearance_AppCompat_Body2 = 2131231005;
    public static final int TextAppearance_AppCompat_Button = 2131231006;
    public static final int TextAppearance_AppCompat_Caption = 2131231007;
    public static final int TextAppearance_AppCompat_Display1 = 2131231008;
    public static final int TextAppearance_AppCompat_Display2 = 2131231009;
    public static final int TextAppearance_AppCompat_Display3 = 2131231010;
    public static final int TextAppearance_AppCompat_Display4 = 2131231011;
    public static final int TextAppearance_AppCompat_Headline = 2131231012;
    public static final int TextAppearance_AppCompat_Inverse = 2131231013;
    public static final int TextAppearance_AppCompat_Large = 2131231014;
    public static final int TextAppearance_AppCompat_Large_Inverse = 2131231015;
    public static final int TextAppearance_AppCompat_Light_SearchResult_Subtitle = 2131231016;
    public static final int TextAppearance_AppCompat_Light_SearchResult_Title = 2131231017;
    public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 2131231018;
    public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 2131231019;
    public static final int TextAppearance_AppCompat_Medium = 2131231020;
    public static final int TextAppearance_AppCompat_Medium_Inverse = 2131231021;
    public static final int TextAppearance_AppCompat_Menu = 2131231022;
    public static final int TextAppearance_AppCompat_SearchResult_Subtitle = 2131231023;
    public static final int TextAppearance_AppCompat_SearchResult_Title = 2131231024;
    public static final int TextAppearance_AppCompat_Small = 2131231025;
    public static final int TextAppearance_AppCompat_Small_Inverse = 2131231026;
    public static final int TextAppearance_AppCompat_Subhead = 2131231027;
    public static final int TextAppearance_AppCompat_Subhead_Inverse = 2131231028;
    public static final int TextAppearance_AppCompat_Title = 2131231029;
    public static final int TextAppearance_AppCompat_Title_Inverse = 2131231030;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Menu = 2131231031;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 2131231032;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 2131231033;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Title = 2131231034;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 2131231035;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 2131231036;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse = 2131231037;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Title = 2131231038;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse = 2131231039;
    /**
     * The number 2131231040 is skipped between ActionMode_Title_Inverse at 2131231039 and
     * PopupMenu_Large at 2131231041. That value belongs to
     * TextAppearance_AppCompat_Widget_DropDownItem in the second run further down, so a gap in one
     * run may be filled by a name declared elsewhere in the class.
     */
    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Large = 2131231041;
    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Small = 2131231042;
    public static final int TextAppearance_AppCompat_Widget_Switch = 2131231043;
    public static final int TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 2131231044;
    /**
     * The StatusBar names fall back to 2131230752 through 2131230756 while the surrounding
     * TextAppearance names sit above 2131231000. This is another case where one prefix spans two
     * distant numeric blocks.
     */
    public static final int TextAppearance_StatusBar_EventContent = 2131230752;
    public static final int TextAppearance_StatusBar_EventContent_Info = 2131230753;
    public static final int TextAppearance_StatusBar_EventContent_Line2 = 2131230754;
    public static final int TextAppearance_StatusBar_EventContent_Time = 2131230755;
    public static final int TextAppearance_StatusBar_EventContent_Title = 2131230756;
    public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 2131231056;
    public static final int TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 2131231057;
    public static final int TextAppearance_Widget_AppCompat_Toolbar_Title = 2131231058;
    /**
     * The TextView group jumps from DirSettingPrompt at 2131231067 to Link at 2131231071. The
     * numbers 2131231068 to 2131231070 go to the TextView_Feed and InviteSection names in the
     * second run, so the full set of TextView names is split across both runs.
     */
    public static final int TextView = 2131231059;
    public static final int TextView_Activity = 2131231060;
    public static final int TextView_ActivityPrompt = 2131231061;
    public static final int TextView_Blank = 2131231062;
    public static final int TextView_BlankDetail = 2131231063;
    public static final int TextView_BlankLink = 2131231064;
    public static final int TextView_Code = 2131231065;
    public static final int TextView_DirPath = 2131231066;
    public static final int TextView_DirSettingPrompt = 2131231067;
    public static final int TextView_Link = 2131231071;
    public static final int TextView_Prompt = 2131231081;
    public static final int TextView_Section = 2131231082;
    public static final int TextView_Welcome = 2131231091;
    /**
     * The Theme_AppCompat names hold values from 2131231092 upward. As with the Base_ group, the
     * DialogWhenLarge name is declared before plain Dialog, yet its number is higher: 2131231097
     * against 2131231094. In this group the order flips compared with the Base_ pair above.
     */
    public static final int Theme_AppCompat = 2131231092;
    public static final int Theme_AppCompat_DialogWhenLarge = 2131231097;
    public static final int Theme_AppCompat_Dialog = 2131231094;
    public static final int Theme_AppCompat_Light = 2131231098;
    public static final int Theme_AppCompat_Light_DialogWhenLarge = 2131231103;
    public static final int Theme_AppCompat_Light_Dialog = 2131231100;
    public static final int ToolbarNavigationButtonStyle = 2131231111;
    public static final int ToolbarStyle = 2131231112;
    public static final int ToolbarStyle_Dark = 2131231113;
    public static final int ToolbarStyle_Edit = 2131231114;
    public static final int ToolbarStyle_Primary = 2131231115;
    public static final int ToolbarTextAction = 2131231116;
    public static final int ToolbarTitle = 2131231117;
    public static final int ToolbarTitle_Dark = 2131231118;
    public static final int VerticalListView = 2131231119;
    /**
     * The Widget_AppCompat names take a mostly ascending stretch starting at 2131231120. Values
     * such as 2131231172 are skipped here and assigned to Widget_AppCompat_PopupWindow in the
     * second run.
     */
    public static final int Widget_AppCompat_ActionBar = 2131231120;
    public static final int Widget_AppCompat_ActionBar_Solid = 2131231121;
    public static final int Widget_AppCompat_ActionBar_TabBar = 2131231122;
    public static final int Widget_AppCompat_ActionBar_TabText = 2131231123;
    public static final int Widget_AppCompat_ActionBar_TabView = 2131231124;
    public static final int Widget_AppCompat_ActionButton = 2131231125;
    public static final int Widget_AppCompat_ActionButton_CloseMode = 2131231126;
    public static final int Widget_AppCompat_ActionButton_Overflow = 2131231127;
    public static final int Widget_AppCompat_ActionMode = 2131231128;
    public static final int Widget_AppCompat_ActivityChooserView = 2131231129;
    public static final int Widget_AppCompat_AutoCompleteTextView = 2131231130;
    public static final int Widget_AppCompat_Button = 2131231131;
    public static final int Widget_AppCompat_ButtonBar = 2131231136;
    public static final int Widget_AppCompat_ButtonBar_AlertDialog = 2131231137;
    public static final int Widget_AppCompat_Button_Borderless = 2131231132;
    public static final int Widget_AppCompat_Button_Borderless_Colored = 2131231133;
    public static final int Widget_AppCompat_Button_ButtonBar_AlertDialog = 2131231134;
    public static final int Widget_AppCompat_Button_Small = 2131231135;
    public static final int Widget_AppCompat_CompoundButton_CheckBox = 2131231138;
    public static final int Widget_AppCompat_CompoundButton_RadioButton = 2131231139;
    public static final int Widget_AppCompat_CompoundButton_Switch = 2131231140;
    public static final int Widget_AppCompat_DrawerArrowToggle = 2131231141;
    public static final int Widget_AppCompat_DropDownItem_Spinner = 2131231142;
    public static final int Widget_AppCompat_EditText = 2131231143;
    public static final int Widget_AppCompat_Light_ActionBar = 2131231144;
    public static final int Widget_AppCompat_Light_ActionBar_Solid = 2131231145;
    public static final int Widget_AppCompat_Light_ActionBar_Solid_Inverse = 2131231146;
    public static final int Widget_AppCompat_Light_ActionBar_TabBar = 2131231147;
    public static final int Widget_AppCompat_Light_ActionBar_TabBar_Inverse = 2131231148;
    public static final int Widget_AppCompat_Light_ActionBar_TabText = 2131231149;
    public static final int Widget_AppCompat_Light_ActionBar_TabText_Inverse = 2131231150;
    public static final int Widget_AppCompat_Light_ActionBar_TabView = 2131231151;
    public static final int Widget_AppCompat_Light_ActionBar_TabView_Inverse = 2131231152;
    public static final int Widget_AppCompat_Light_ActionButton = 2131231153;
    public static final int Widget_AppCompat_Light_ActionButton_CloseMode = 2131231154;
    public static final int Widget_AppCompat_Light_ActionButton_Overflow = 2131231155;
    public static final int Widget_AppCompat_Light_ActionMode_Inverse = 2131231156;
    public static final int Widget_AppCompat_Light_ActivityChooserView = 2131231157;
    public static final int Widget_AppCompat_Light_AutoCompleteTextView = 2131231158;
    public static final int Widget_AppCompat_Light_DropDownItem_Spinner = 2131231159;
    public static final int Widget_AppCompat_Light_ListPopupWindow = 2131231160;
    public static final int Widget_AppCompat_Light_ListView_DropDown = 2131231161;
    public static final int Widget_AppCompat_Light_PopupMenu = 2131231162;
    public static final int Widget_AppCompat_Light_PopupMenu_Overflow = 2131231163;
    public static final int Widget_AppCompat_Light_SearchView = 2131231164;
    public static final int Widget_AppCompat_Light_Spinner_DropDown_ActionBar = 2131231165;
    public static final int Widget_AppCompat_ListPopupWindow = 2131231166;
    public static final int Widget_AppCompat_ListView = 2131231167;
    public static final int Widget_AppCompat_ListView_DropDown = 2131231168;
    public static final int Widget_AppCompat_ListView_Menu = 2131231169;
    public static final int Widget_AppCompat_PopupMenu = 2131231170;
    public static final int Widget_AppCompat_PopupMenu_Overflow = 2131231171;
    public static final int Widget_AppCompat_ProgressBar = 2131231173;
    public static final int Widget_AppCompat_ProgressBar_Horizontal = 2131231174;
    public static final int Widget_AppCompat_RatingBar = 2131231175;
    public static final int Widget_AppCompat_SearchView = 2131231176;
    public static final int Widget_AppCompat_SearchView_ActionBar = 2131231177;
    public static final int Widget_AppCompat_Spinner = 2131231178;
    public static final int Widget_AppCompat_Spinner_DropDown = 2131231179;
    public static final int Widget_AppCompat_Spinner_DropDown_ActionBar = 2131231180;
    public static final int Widget_AppCompat_Spinner_Underlined = 2131231181;
    public static final int Widget_AppCompat_TextView_SpinnerItem = 2131231182;
    public static final int Widget_AppCompat_Toolbar = 2131231183;
    public static final int Widget_AppCompat_Toolbar_Button_Navigation = 2131231184;
    /**
     * Widget_Design names mostly continue the ascending stretch, with one exception. The TabLayout
     * name two lines below is 2131230721, close to the lowest numbers in the class, far from its
     * neighbours at 2131231190 and 2131231192.
     */
    public static final int Widget_Design_AppBarLayout = 2131231185;
    public static final int Widget_Design_CollapsingToolbar = 2131231186;
    public static final int Widget_Design_CoordinatorLayout = 2131231187;
    public static final int Widget_Design_FloatingActionButton = 2131231188;
    public static final int Widget_Design_NavigationView = 2131231189;
    public static final int Widget_Design_ScrimInsetsFrameLayout = 2131231190;
    public static final int Widget_Design_Snackbar = 2131231191;
    public static final int Widget_Design_TabLayout = 2131230721;
    public static final int Widget_Design_TextInputLayout = 2131231192;
    /**
     * These two MaterialProgressBar names hold 2131230757 and 2131230758. Those values sit just
     * below the RtlOverlay block, not near the Widget_Design values declared alongside them.
     */
    public static final int Widget_MaterialProgressBar_ProgressBar = 2131230757;
    public static final int Widget_MaterialProgressBar_ProgressBar_Horizontal = 2131230758;
    /**
     * The only two names in this first run that start with a lower-case letter come last, and they
     * hold 2131231194 and 2131231196. The number between them, 2131231195, is assigned to the
     * final field of the class.
     */
    public static final int tallerBarStyle = 2131231194;
    public static final int umeng_fb_speech_dialog_style = 2131231196;
    /**
     * A second name-sorted run starts here, beginning again at ActionBar, so the class as a whole
     * is not in alphabetical order. Code that needs a name lookup should key on the name itself.
     * Reflection via Class.getDeclaredFields returns fields in no particular order, so it cannot
     * be used to rebuild this sequence either.
     */
    public static final int ActionBar = 2131230842;
    public static final int ActionBarHomeItem = 2131230843;
    public static final int ActionBarHomeLogo = 2131230844;
    public static final int ActionBarItem = 2131230845;
    public static final int ActionBarProgressBar = 2131230846;
    public static final int AlertDialog_AppCompat = 2131230847;
    public static final int AlertDialog_AppCompat_Light = 2131230848;
    public static final int Animation_AppCompat_Dialog = 2131230849;
    public static final int Animation_AppCompat_DropDownUp = 2131230850;
    /**
     * The AppTheme names take eleven numbers in a row, 2131230851 through 2131230861, following
     * the unprefixed AppTheme at 2131230851. Any of them can be passed wherever a style id is
     * expected, the same as the names in the first run.
     */
    public static final int AppTheme = 2131230851;
    public static final int AppTheme_Action = 2131230852;
    public static final int AppTheme_ActionButtonStyle = 2131230853;
    public static final int AppTheme_ActionOverflowButtonStyle = 2131230854;
    public static final int AppTheme_AppBarOverlay = 2131230855;
    public static final int AppTheme_Dark = 2131230856;
    public static final int AppTheme_Edit = 2131230857;
    public static final int AppTheme_Fullscreen = 2131230858;
    public static final int AppTheme_NoActionBar = 2131230859;
    public static final int AppTheme_PopupOverlay = 2131230860;
    public static final int AppTheme_Primary = 2131230861;
    public static final int AppTheme_Translucent = 2131230862;
    /**
     * The Base_ names in this run fill numbers left unused by the first run's Base_ entries, for
     * example 2131230863 through 2131230871 here. This shows that a name prefix appearing in both
     * runs does not mean the runs hold the same values.
     */
    public static final int Base_AlertDialog_AppCompat = 2131230863;
    public static final int Base_AlertDialog_AppCompat_Light = 2131230864;
    public static final int Base_Animation_AppCompat_Dialog = 2131230865;
    public static final int Base_Animation_AppCompat_DropDownUp = 2131230866;
    /**
     * Base_DialogWindowTitleBackground_AppCompat is declared before
     * Base_DialogWindowTitle_AppCompat, yet it has the higher value: 2131230868 against
     * 2131230867. Declaration order is by spelling, not by number.
     */
    public static final int Base_DialogWindowTitleBackground_AppCompat = 2131230868;
    public static final int Base_DialogWindowTitle_AppCompat = 2131230867;
    public static final int Base_TextAppearance_AppCompat_SearchResult = 2131230869;
    public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem = 2131230870;
    public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 2131230871;
    public static final int Base_ThemeOverlay_AppCompat = 2131230880;
    public static final int Base_ThemeOverlay_AppCompat_ActionBar = 2131230881;
    public static final int Base_ThemeOverlay_AppCompat_Dark = 2131230882;
    public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar = 2131230883;
    public static final int Base_ThemeOverlay_AppCompat_Light = 2131230884;
    public static final int Base_Theme_AppCompat_CompactMenu = 2131230872;
    public static final int Base_Theme_AppCompat_Dialog_Alert = 2131230873;
    public static final int Base_Theme_AppCompat_Dialog_FixedSize = 2131230874;
    public static final int Base_Theme_AppCompat_Dialog_MinWidth = 2131230875;
    public static final int Base_Theme_AppCompat_Light_DarkActionBar = 2131230876;
    public static final int Base_Theme_AppCompat_Light_Dialog_Alert = 2131230877;
    public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize = 2131230878;
    public static final int Base_Theme_AppCompat_Light_Dialog_MinWidth = 2131230879;
    public static final int Base_V7_Theme_AppCompat = 2131230885;
    public static final int Base_V7_Theme_AppCompat_Dialog = 2131230886;
    public static final int Base_V7_Theme_AppCompat_Light = 2131230887;
    public static final int Base_V7_Theme_AppCompat_Light_Dialog = 2131230888;
    public static final int Base_V7_Widget_AppCompat_AutoCompleteTextView = 2131230889;
    public static final int Base_V7_Widget_AppCompat_EditText = 2131230890;
    public static final int Base_Widget_AppCompat_PopupWindow = 2131230903;
    public static final int Base_Widget_Design_TabLayout = 2131230907;
    /**
     * The Button names take 2131230909 through 2131230936, one per line in declaration order. That
     * is the longest unbroken ascending stretch in this run, but it is still a matter of these
     * particular literals rather than a rule code may depend on.
     */
    public static final int BlueCheckboxTheme = 2131230908;
    public static final int Button = 2131230909;
    public static final int Button_Add = 2131230910;
    public static final int Button_BlueBack = 2131230911;
    public static final int Button_Continue = 2131230912;
    public static final int Button_Danger_Small = 2131230913;
    public static final int Button_FloatIcon = 2131230914;
    public static final int Button_Green = 2131230915;
    public static final int Button_GuideLogin = 2131230916;
    public static final int Button_GuideRegister = 2131230917;
    public static final int Button_GuideWeixinLogin = 2131230918;
    public static final int Button_HintBlue = 2131230919;
    public static final int Button_Negative = 2131230920;
    public static final int Button_Outline = 2131230921;
    public static final int Button_Positive = 2131230922;
    public static final int Button_Positive_Large = 2131230923;
    public static final int Button_Raise = 2131230924;
    public static final int Button_Raise_Cancel = 2131230925;
    public static final int Button_Raise_Danger = 2131230926;
    public static final int Button_Raise_Full = 2131230927;
    public static final int Button_Raise_Large = 2131230928;
    public static final int Button_Raise_Light = 2131230929;
    public static final int Button_Raise_Small = 2131230930;
    public static final int Button_Raise_Small_Dark = 2131230931;
    public static final int Button_Small = 2131230932;
    public static final int Button_Small_Solid = 2131230933;
    public static final int Button_WeixinLogin = 2131230934;
    public static final int Button_WeixinLoginText = 2131230935;
    public static final int Button_White = 2131230936;
    public static final int DashboardButton = 2131230937;
    /**
     * The Form names hold 2131230947 through 2131230952. Those fill the gap left in the first run
     * between Filter_Text at 2131230946 and ImageView at 2131230955.
     */
    public static final int Form = 2131230947;
    public static final int Form_Edit = 2131230948;
    public static final int Form_Label = 2131230949;
    public static final int Form_Link = 2131230950;
    public static final int Form_Subtitle = 2131230951;
    public static final int Form_Title = 2131230952;
    public static final int GridMosaicView = 2131230953;
    public static final int HomeListView = 2131230954;
    public static final int ListView = 2131230961;
    /**
     * MD_ActionButton_Text is declared after MD_ActionButtonStacked, but its number is lower:
     * 2131230963 against 2131230964. This is one more case where the underscore in a name changes
     * the order of declarations without changing which number belongs to which name.
     */
    public static final int MD_ActionButton = 2131230962;
    public static final int MD_ActionButtonStacked = 2131230964;
    public static final int MD_ActionButton_Text = 2131230963;
    public static final int MD_WindowAnimation = 2131230965;
    public static final int Password_Bit = 2131230971;
    public static final int Password_Text = 2131230972;
    public static final int Platform_ThemeOverlay_AppCompat_Dark = 2131230840;
    public static final int Platform_ThemeOverlay_AppCompat_Light = 2131230841;
    public static final int RedDot = 2131230977;
    public static final int RedDotNum = 2131230978;
    public static final int SearchMosaicView = 2131230979;
    public static final int SheetItem = 2131230998;
    public static final int StreamMosaicView = 2131231000;
    /**
     * TextAppearance entries resume here, beginning with the bare TextAppearance name at
     * 2131231002. That sits one below TextAppearance_AppCompat at 2131231003 in the first run, so
     * neighbouring numbers can be split across the two runs.
     */
    public static final int TextAppearance = 2131231002;
    public static final int TextAppearance_AppCompat_Widget_DropDownItem = 2131231040;
    public static final int TextAppearance_AppTheme = 2131231045;
    public static final int TextAppearance_AppTheme_Edit_ActionMenu = 2131231046;
    public static final int TextAppearance_AppTheme_Tab = 2131231047;
    public static final int TextAppearance_Design_CollapsingToolbar_Expanded = 2131231048;
    public static final int TextAppearance_Design_Error = 2131231049;
    public static final int TextAppearance_Design_Hint = 2131231050;
    public static final int TextAppearance_Design_Snackbar_Action = 2131231051;
    public static final int TextAppearance_Design_Snackbar_Message = 2131231052;
    public static final int TextAppearance_Design_Tab = 2131231053;
    public static final int TextAppearance_InfoLabel = 2131231054;
    public static final int TextAppearance_InfoValue = 2131231055;
    /**
     * TextView_Feed_Time and TextView_Feed_Title hold 2131231068 and 2131231069, and
     * TextView_InviteSection holds 2131231070. These are the values skipped between
     * TextView_DirSettingPrompt and TextView_Link in the first run.
     */
    public static final int TextView_Feed_Time = 2131231068;
    public static final int TextView_Feed_Title = 2131231069;
    public static final int TextView_InviteSection = 2131231070;
    public static final int TextView_Link_Primary = 2131231072;
    public static final int TextView_MainItemSubTitle = 2131231073;
    public static final int TextView_MainItemTime = 2131231074;
    public static final int TextView_MainItemTitle = 2131231075;
    public static final int TextView_MainLibEntryTitle = 2131231076;
    public static final int TextView_MainSyncInfo = 2131231077;
    public static final int TextView_New = 2131231078;
    public static final int TextView_PeopleSection = 2131231079;
    public static final int TextView_Primary = 2131231080;
    public static final int TextView_Section_More = 2131231083;
    public static final int TextView_SectionDetail = 2131231084;
    public static final int TextView_StreamInfo = 2131231085;
    public static final int TextView_StreamTitle = 2131231086;
    public static final int TextView_SuggestStreamName = 2131231087;
    public static final int TextView_SuggestionInfo = 2131231088;
    public static final int TextView_TabBar = 2131231089;
    public static final int TextView_TagCover = 2131231090;
    /**
     * The ThemeOverlay names take 2131231106 through 2131231110. They fill the gap in the first
     * run between Theme_AppCompat_Light_DialogWhenLarge at 2131231103 and
     * ToolbarNavigationButtonStyle at 2131231111, together with the two NoActionBar names just
     * below.
     */
    public static final int ThemeOverlay_AppCompat = 2131231106;
    public static final int ThemeOverlay_AppCompat_ActionBar = 2131231107;
    public static final int ThemeOverlay_AppCompat_Dark = 2131231108;
    public static final int ThemeOverlay_AppCompat_Dark_ActionBar = 2131231109;
    public static final int ThemeOverlay_AppCompat_Light = 2131231110;
    /**
     * The Theme_AppCompat names in this run hold values such as 2131231093 and 2131231095. These
     * interleave with the first run's 2131231092, 2131231094 and 2131231097, so both runs must be
     * read together to see every Theme number.
     */
    public static final int Theme_AppCompat_CompactMenu = 2131231093;
    public static final int Theme_AppCompat_Dialog_Alert = 2131231095;
    public static final int Theme_AppCompat_Dialog_MinWidth = 2131231096;
    public static final int Theme_AppCompat_Light_Dialog_Alert = 2131231101;
    public static final int Theme_AppCompat_Light_Dialog_MinWidth = 2131231102;
    public static final int Theme_AppCompat_Light_NoActionBar = 2131231104;
    public static final int Theme_AppCompat_NoActionBar = 2131231105;
    public static final int Widget_AppCompat_PopupWindow = 2131231172;
    /**
     * The two entries with this long lower-case prefix are far apart numerically: the Animation
     * name is 2131231193, while the Theme name on the next line is 2131230744. That shows again
     * that similar names do not imply nearby ids.
     */
    public static final int com_mixpanel_android_SurveyActivityAnimation = 2131231193;
    public static final int com_mixpanel_android_SurveyActivityTheme = 2131230744;
    /**
     * The last declared field holds 2131231195, which is the number between the two lower-case
     * names that close the first run. Appending a field here does not affect any existing value,
     * because each field carries its own literal.
     */
    public static final int umeng_fb_image_dialog_anim = 2131231195;
}
