/*
 * Maps integer codes to opt-in kinds; fromCode turns 1 and 2 into their constants and every other
 * code into None.
 */
package app.guest;

public enum OptInType {

  None(0),
  SingleOptIn(1),
  DoubleOptiIn(2);

  int code;

  OptInType(int code) {
    this.code = code;
  }

  public static OptInType fromCode(int code) {
    switch (code) {
      case 1:
        return SingleOptIn;
      case 2 :
        return DoubleOptiIn;
      default:
        return None;
    }
  }

  public int getCode() {
    return code;
  }
}
