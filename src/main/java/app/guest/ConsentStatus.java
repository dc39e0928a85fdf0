/*
 * Two consent states, each carrying a fixed integer code via getCode.
 */
package app.guest;

public enum ConsentStatus {

  PENDING_CONSENT(4),
  OPTED_OUT(7);

  int code;

  ConsentStatus(int code) {
    this.code = code;
  }

  public int getCode() {
    return code;
  }

}
