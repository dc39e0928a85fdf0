package styling;

/**
 * A view whose text can be set from a plain string.
 */
public interface StringSettable {

    void setString(String str);
}
