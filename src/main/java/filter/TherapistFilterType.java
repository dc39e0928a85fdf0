package filter;

/**
 * The book's virtual-link filter: appointments with a virtual link, or without one.
 */
public enum TherapistFilterType {
    WITH(1), WITHOUT(2);

    private final int value;

    TherapistFilterType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
