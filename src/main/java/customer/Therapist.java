package customer;

/**
 * Package-private with no accessors or equals override, so instances compare by identity.
 */
class Therapist {

    @he.c_2("id")
    @he.a_2
    private String id;

    @he.c_2("name")
    @he.a_2
    private String name;
}
