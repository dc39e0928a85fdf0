/*
 * Holds one consumable row for the screen. ConsumablesPresenter builds it from either an
 * appointment record or a service record, so the adapter can show both alike. The adapter writes
 * quantityUsed as the user types, and saveConsumables later reads it back, so one instance is
 * shared between the list and the save.
 */
package consumables;

public class ConsumableProduct {

    private String productId;
    private String productName;
    private Float productUnits;
    /**
     * Boxed, so it can be null; saveConsumables sends 0 in that case.
     */
    private Float quantityUsed;
    private String volumeTypeAbbreviation;
    private Boolean consumedByDefault;
    /**
     * The presenter sets this to true for rows copied from the appointment and to false for rows
     * from the service list.
     */
    private boolean fromAppointment;
    private boolean enabled;
    /**
     * The presenter preselects appointment rows. The adapter then allows editing them only under
     * its permission rules, while rows that are not preselected stay editable.
     */
    private boolean preselected;
    /**
     * Set only on rows built from service products, copied from the BOM version in that response.
     */
    private String bomVersionId;

    public String getBomVersionId() {
        return bomVersionId;
    }

    public Boolean getConsumedByDefault() {
        return consumedByDefault;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public Float getProductUnits() {
        return productUnits;
    }

    public Float getQuantityUsed() {
        return quantityUsed;
    }

    public String getVolumeTypeAbbreviation() {
        return volumeTypeAbbreviation;
    }

    public boolean isPreselected() {
        return preselected;
    }

    public boolean isFromAppointment() {
        return fromAppointment;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setPreselected(boolean preselected) {
        this.preselected = preselected;
    }

    public void setBomVersionId(String bomVersionId) {
        this.bomVersionId = bomVersionId;
    }

    public void setFromAppointment(boolean fromAppointment) {
        this.fromAppointment = fromAppointment;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setConsumedByDefault(Boolean consumedByDefault) {
        this.consumedByDefault = consumedByDefault;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductUnits(Float productUnits) {
        this.productUnits = productUnits;
    }

    public void setQuantityUsed(Float quantityUsed) {
        this.quantityUsed = quantityUsed;
    }

    public void setVolumeTypeAbbreviation(String volumeTypeAbbreviation) {
        this.volumeTypeAbbreviation = volumeTypeAbbreviation;
    }
}
