package lorriren.model.data;

/**
 * One entry of the country list of the sign-in screens: name and dialling code.
 */
public class Country {
  public String name;
  public String code;
}
