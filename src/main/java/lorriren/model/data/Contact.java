package lorriren.model.data;

import java.util.List;

/**
 * A contact of the device address book: its contacts row id, display name and phone numbers.
 */
public class Contact {
  public final String id;
  public final String name;
  public final List<String> phones;

  public Contact(String id, String name, List<String> phones) {
    this.id = id;
    this.name = name;
    this.phones = phones;
  }
}
