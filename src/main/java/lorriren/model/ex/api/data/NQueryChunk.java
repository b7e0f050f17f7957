/*
 * Holds an id and a two-dimensional int array named gaps.
 */
package lorriren.model.ex.api.data;

@SuppressWarnings("unused")
public final class NQueryChunk {

    public long id;
    public int gaps[][];
}
