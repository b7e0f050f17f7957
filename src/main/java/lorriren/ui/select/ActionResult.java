/*
 * Carries the result of a selection action. The constructor is private, so each result comes from
 * one of four factories that set the type code: 1 for media or text, 2 for a target id, 3 for an
 * activity result. The constructor copies any given lists into the object's own lists, so later
 * changes to the caller's lists do not reach it.
 */
package lorriren.ui.select;

import android.content.Intent;

import lorriren.model.data.SecretDigit;
import lorriren.model.data.User;

import java.util.ArrayList;
import java.util.List;

public class ActionResult {

    public final List<SecretDigit> albums = new ArrayList<>();
    public final int code;
    public final Intent data;
    public final List<User> items = new ArrayList<>();
    public final String text;
    public int type;
    public long targetId;

    public static ActionResult ofMedia(List<User> contacts, List<SecretDigit> albums) {
        return new ActionResult(1, "", contacts, albums, 0, 0, null);
    }

    public static ActionResult ofText(String text) {
        return new ActionResult(1, text, null, null, 0, 0, null);
    }

    public static ActionResult ofTarget(long targetId) {
        return new ActionResult(2, "", null, null, targetId, 0, null);
    }

    public static ActionResult ofActivityResult(int code, Intent data) {
        return new ActionResult(3, "", null, null, 0, code, data);
    }

    private ActionResult(int type, String text, List<User> items, List<SecretDigit> albums, long target, int code, Intent data) {
        this.type = type;
        this.text = text;
        // A null list leaves the matching field as an empty list, so readers never see null here.
        if (items != null) {
            this.items.addAll(items);
        }
        if (albums != null) {
            this.albums.addAll(albums);
        }
        this.targetId = target;
        this.code = code;
        this.data = data;
    }
}
