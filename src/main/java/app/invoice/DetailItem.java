/*
 * A plain mutable row model holding a key label, a value text and an optional action string. The
 * details adapters show the key and value, and a non-null action turns the value sky blue and
 * picks what tapping it does.
 */
package app.invoice;

public class DetailItem {

    private String key;
    private String value;
    private String action;
    private boolean highlighted;

    public String getAction() {
        return action;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setHighlighted(boolean highlighted) {
        this.highlighted = highlighted;
    }
}
