/*
 * Immutable row model for the contact-selection list. Each factory fixes an integer row type and
 * fills data only for friend and contact rows, and text only for text rows.
 */
package lorriren.ui.adapter;

import lorriren.model.data.SecretDigit;
import lorriren.model.data.User;

class ContactListItem {
  /**
   * Holds a User for type 2, the contact for type 4, and null for every other factory.
   */
  public final Object data;
  public final String text;
  /**
   * The row kind chosen by the factory; callers branch on these numbers, as ShareItemClickListener
   * does with 9, 10 and 11.
   */
  public final int type;

  /**
   * Private, so rows come only from the factories, which keep type and payload consistent.
   */
  private ContactListItem(int type, Object data, String text) {
    this.type = type;
    this.data = data;
    this.text = text;
  }

  public static ContactListItem ofContact(SecretDigit contact) {
    return new ContactListItem(4, contact, (String)null);
  }

  public static ContactListItem ofEmpty() {
    return new ContactListItem(3, (Object)null, (String)null);
  }

  public static ContactListItem ofFriend(User friend) {
    return new ContactListItem(2, friend, (String)null);
  }

  public static ContactListItem ofKind10() {
    return new ContactListItem(10, (Object)null, (String)null);
  }

  public static ContactListItem ofKind11() {
    return new ContactListItem(11, (Object)null, (String)null);
  }

  public static ContactListItem ofKind5() {
    return new ContactListItem(5, (Object)null, (String)null);
  }

  public static ContactListItem ofKind6() {
    return new ContactListItem(6, (Object)null, (String)null);
  }

  public static ContactListItem ofKind7() {
    return new ContactListItem(7, (Object)null, (String)null);
  }

  public static ContactListItem ofKind8() {
    return new ContactListItem(8, (Object)null, (String)null);
  }

  public static ContactListItem ofKind9() {
    return new ContactListItem(9, (Object)null, (String)null);
  }

  public static ContactListItem ofText(String text) {
    return new ContactListItem(1, (Object)null, text);
  }
}
