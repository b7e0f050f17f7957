/*
 * Pairs a label with a secret string and produces a masked form for display.
 */
package lorriren.model.data;

public class SecretDigit {
  public final String label;
  public final String secret;

  public SecretDigit(String label, String secret) {
    this.label = label;
    this.secret = secret;
  }

  /**
   * Up to 4 characters are returned whole. From 5 to 8 characters, the first four become "****",
   * so "123456" gives "****56". Longer values keep all but the last 8, then "****", then the last
   * 4, so "1234567890" gives "12****7890".
   */
  public String getMasked() {
    if (secret == null) return "";
    return secret.length() <= 4
        ? secret
        : secret.length() <= 8
            ? "****" + secret.substring(4)
            : secret.substring(0, secret.length() - 8)
                + "****"
                + secret.substring(secret.length() - 4);
  }
}
