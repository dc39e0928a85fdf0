/*
 * Holds a reader's serial number and type as a value object whose equality and hash code both
 * depend on the two fields, with null handled on either side.
 */
package io.mpos.shared.processors.payworks.services.response.dto;

public class BackendReaderDataDTO {
    private String serialNumber;
    private String type;


    public BackendReaderDataDTO(String serialNumber, String type) {
        this.serialNumber = serialNumber;
        this.type = type;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass comparison means an instance of a subclass never equals an instance of this
        // class, even when the fields match.
        if (o == null || getClass() != o.getClass()) return false;

        BackendReaderDataDTO that = (BackendReaderDataDTO) o;

        if (serialNumber != null ? !serialNumber.equals(that.serialNumber) : that.serialNumber != null)
            return false;
        return type != null ? type.equals(that.type) : that.type == null;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public String getType() {
        return type;
    }

    @Override
    public int hashCode() {
        // Computes 31 * hash(serialNumber) + hash(type), using 0 for a null field, so two null
        // fields give 0. Because the setters change both inputs, an instance held as a hash key
        // must not be changed while it is stored.
        int result = serialNumber != null ? serialNumber.hashCode() : 0;
        result = 31 * result + (type != null ? type.hashCode() : 0);
        return result;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "BackendReaderDataDTO{" +
                "serialNumber='" + serialNumber + '\'' +
                ", type='" + type + '\'' +
                '}';
    }

    /**
     * The private empty constructor stops outside code from creating an instance without going
     * through the two-argument constructor.
     */
    private BackendReaderDataDTO() {
        super();
    }
}
