/*
 * Mutable holder for an album's ids, users, access stream, name, items and order; count is stored
 * apart from items.
 */
package lorriren.model.data;

import java.util.List;

public class Album {
    public long groupId;
    public User creator;
    public User owner;
    public Stream access;
    public boolean favorite;

    public String name;
    public long createdAt;
    public int count;
    public List<CloudMedia> items;

    public int order;
}
