/*
 * Holds a public enabled flag, which the no-arg constructor sets to true.
 */
package app.event;

public class ToggleState {
  public boolean enabled;

  public ToggleState() {
    this.enabled = true;
  }

  public ToggleState(boolean enabled) {
    this.enabled = enabled;
  }
}
