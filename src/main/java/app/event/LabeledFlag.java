/*
 * Holds a boolean flag with a text label, both fixed at construction and read through getters.
 */
package app.event;

public class LabeledFlag {

  private boolean enabled;
  private String label;

  public LabeledFlag(boolean enabled, String label) {
    this.enabled = enabled;
    this.label = label;
  }

  public String getLabel() {
    return label;
  }

  public boolean getEnabled() {
    return enabled;
  }

}
