/*
 * Declares the stream_social schema: an autoincrement id, the stream and media ids, and two TEXT
 * columns holding comment and like JSON. Unlike the media and member tables it declares no unique
 * constraint, so keeping one row per pair depends on StreamSocialDao checking before each insert.
 */
package lorriren.model.db;

import lorriren.model.db2.TableDefinition;

public final class StreamSocialTable
    extends TableDefinition {

  @Override
  public String getTableName() {
    return "stream_social";
  }

  @Override
  protected String[] getColumns() {
    return new String[] {
        "id", "INTEGER PRIMARY KEY AUTOINCREMENT", "stream_id", "INTEGER",
        "media_id", "INTEGER",
        "comments", "TEXT", // commentInfo json
        "likes", "TEXT" // likeInfo json
    };
  }

  @Override
  protected String[] getConstraints() {
    return null;
  }

  @Override protected String[] getIndexColumns() {
    return new String[] { "stream_id", "media_id" };
  }
}
