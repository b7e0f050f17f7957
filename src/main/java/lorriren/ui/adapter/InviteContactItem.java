/*
 * Row model for the invite contact list. A row is either a contact row (type 1, contact set) or
 * the single invite row (type 2, no contact); both factories leave profile null.
 */
package lorriren.ui.adapter;

import lorriren.model.data.SecretDigit;
import lorriren.model.data.User;

class InviteContactItem {
  final int type;
  final User profile;
  final SecretDigit contact;

  private InviteContactItem(int type, User profile, SecretDigit contact) {
    this.type = type;
    this.profile = profile;
    this.contact = contact;
  }

  static InviteContactItem ofContact(SecretDigit contact) {
    return new InviteContactItem(1, null, contact);
  }

  static InviteContactItem ofInvite() {
    return new InviteContactItem(2, null, null);
  }
}
