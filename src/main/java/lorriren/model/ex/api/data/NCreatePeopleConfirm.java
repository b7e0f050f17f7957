/*
 * Holds left and right cover strings and two text strings, with no conversion method.
 */
package lorriren.model.ex.api.data;

public final class NCreatePeopleConfirm {

    public String coverLeft;
    public String coverRight;
    public String text1;
    public String text2;

}
