/*
 * Pairs an id with a long result code.
 */
package lorriren.model.ex.api.data;

public final class NStreamAddMediaResult {

    public long id;

    public long code;
}
