package styling;

/** A view that shows a given string (CustomTextView). */
public interface StringSettable {
    void setString(String str);
}
