/*
 * Recommended user with an added flag and a message string.
 */
package lorriren.model.ex.api.data;

public final class NRecommend {

    public NUser user;
    public boolean added;
    public String message;
}
