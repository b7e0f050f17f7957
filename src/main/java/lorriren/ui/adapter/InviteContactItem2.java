/*
 * Immutable row for the invite list holding a type, an optional User and an optional contact. The
 * private constructor limits rows to the factories below.
 */
package lorriren.ui.adapter;

import lorriren.model.data.SecretDigit;
import lorriren.model.data.User;

class InviteContactItem2 {
  final SecretDigit contact;
  final User media;
  final int type;

  private InviteContactItem2(int type, User media, SecretDigit contact) {
    this.type = type;
    this.media = media;
    this.contact = contact;
  }

  static InviteContactItem2 ofContact(SecretDigit contact) {
    // Contact rows are type 2 and carry no User; the empty row, type 3, carries neither.
    return new InviteContactItem2(2, (User)null, contact);
  }

  static InviteContactItem2 ofEmpty() {
    return new InviteContactItem2(3, (User)null, (SecretDigit)null);
  }
}
