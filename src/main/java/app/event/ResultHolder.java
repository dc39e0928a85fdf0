/*
 * Wraps one login response, set by the constructor and read through getValue.
 */
package app.event;

import app.auth.LoginResponse;

public class ResultHolder {

  LoginResponse value;

  public ResultHolder(LoginResponse value) {
    this.value = value;
  }

  public LoginResponse getValue() {
    return value;
  }

}
