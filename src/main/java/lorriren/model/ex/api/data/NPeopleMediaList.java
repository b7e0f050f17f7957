/*
 * Pairs one NPeople record with an NMediaItem array.
 */
package lorriren.model.ex.api.data;

public class NPeopleMediaList {

    public NPeople people;
    public NMediaItem[] mediaList;

}
