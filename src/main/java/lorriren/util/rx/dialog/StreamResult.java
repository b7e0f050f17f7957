package lorriren.util.rx.dialog;

// code: 0 cancelled, 1 create (data holds the entered name), 2 join.
public class StreamResult {
  public int code;
  /**
   * data is null for codes 0 and 2.
   */
  public Object data;

  public StreamResult(int code, Object data) {
    this.code = code;
    this.data = data;
  }
}
