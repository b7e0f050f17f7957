/*
 * Immutable row model for the stream picker with three factories. Type 2 rows carry a
 * StreamHolder, while type 3 and type 6 rows carry nothing.
 */
package lorriren.ui.adapter;

import lorriren.ui.select.StreamHolder;

class SelectStreamItem {
  public final StreamHolder stream;
  public final String text;
  public final int type;

  /**
   * Private, so rows are created only through the factories, which pair each type with its
   * payload.
   */
  private SelectStreamItem(int type, StreamHolder stream, String text) {
    this.type = type;
    this.stream = stream;
    this.text = text;
  }

  public static SelectStreamItem ofEmpty() {
    return new SelectStreamItem(3, (StreamHolder)null, (String)null);
  }

  public static SelectStreamItem ofHeader() {
    return new SelectStreamItem(6, (StreamHolder)null, (String)null);
  }

  public static SelectStreamItem ofStream(StreamHolder stream) {
    return new SelectStreamItem(2, stream, (String)null);
  }
}
