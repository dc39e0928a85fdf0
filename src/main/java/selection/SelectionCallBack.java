package selection;

/**
 * Told whether the selected printer could be connected.
 */
public interface SelectionCallBack {
    void onSelected(boolean connected);
}
