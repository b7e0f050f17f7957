/*
 * Payload for a stream-rename activity: who renamed it and the new name.
 */
package lorriren.model.ex.api.data.NActivity;

import lorriren.model.ex.api.data.NUser;

public class NStreamRename {
    public NUser user;
    public String newName;
}
