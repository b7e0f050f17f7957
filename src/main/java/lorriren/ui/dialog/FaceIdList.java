/*
 * Single-element id list holding the target id of the owning loader's dialog.
 */
package lorriren.ui.dialog;

import java.util.ArrayList;

class FaceIdList extends ArrayList<Long> {
    final PeopleLoader owner;

    FaceIdList(PeopleLoader owner) {
        this.owner = owner;
        add(owner.dialog.targetId);
    }
}
