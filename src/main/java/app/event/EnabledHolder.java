/*
 * Wraps one boolean that is set at construction and never changed afterward.
 */
package app.event;

public class EnabledHolder {

  private boolean enabled;

  public EnabledHolder(boolean enabled) {
    this.enabled = enabled;
  }

  public boolean getEnabled() {
    return enabled;
  }

}
