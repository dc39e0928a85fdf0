package customer;

import java.util.Objects;

/**
 * No getters or setters are declared. Equality uses id and name.
 */
public class ReferredBy {
    @he.c_2("id")
    @he.a_2
    private String id;

    @he.c_2("name")
    @he.a_2
    private String name;
    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        ReferredBy that = (ReferredBy) o;
        return Objects.equals(id, that.id) &&
                Objects.equals(name, that.name);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, name);
    }
}
