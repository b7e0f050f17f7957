/*
 * Holds a fixed target id and three mutable lists of contact users, all users and contacts, each
 * starting empty.
 */
package lorriren.ui.select;

import lorriren.model.data.SecretDigit;
import lorriren.model.data.User;

import java.util.ArrayList;
import java.util.List;

public final class TargetSelection {

    public List<User> contactUsers = new ArrayList<>();
    public List<User> allUsers = new ArrayList<>();
    public List<SecretDigit> contacts = new ArrayList<>();
    public final long targetId;

    public TargetSelection(long targetId) {
        this.targetId = targetId;
    }
}
