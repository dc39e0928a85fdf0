/*
 * Holds one public, mutable selected flag set by the constructor.
 */
package app.event;

public class SelectionState {
  public boolean selected;

  public SelectionState(boolean selected) {
    this.selected = selected;
  }
}
