/*
 * Int constants naming three layout resources; readers inline them at compile time.
 */
package getui;

public final class R$layout {
    public static final int getui_notification=2130968696;
    public static final int increment_popup_dialog=2130968698;
    public static final int notification_inc=2130968835;
}
