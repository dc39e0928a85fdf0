/*
 * Holds a metrics report built from a reference, a status pair, an ordered list of trace points
 * and optional accessory, provider, transaction and phone details, mapped to and from JSON by
 * Jackson. Trace points are either collected one at a time through addTracepoint, which creates
 * the list on first use, or replaced as a whole through setTracepoints. The nested types are plain
 * value holders hanging off the outer object, and none of them keeps a reference back to it.
 */
package io.mpos.shared.processors.payworks.services.response.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.ArrayList;
import java.util.List;

/**
 * Unknown JSON properties are skipped during deserialization instead of causing a failure, so
 * extra keys in the input do not break reading this object.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class BackendMetricsDTO {

    private String reference;

    /**
     * Stays null until addTracepoint or setTracepoints is called, so callers of getTracepoints
     * must allow for null rather than expect an empty list.
     */
    private List<TracePoint> tracepoints;

    private String status;

    private String statusDetails;


    private Accessory accessory;
    private Provider provider;
    private Transaction transaction;
    private String phone;

    public String getReference() {
        return reference;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }


    /**
     * Creates the list lazily on the first call, then appends in call order; a null argument is
     * added as an entry too. If setTracepoints supplied a list earlier, the new point goes into
     * that same list object.
     */
    public void addTracepoint(TracePoint tracepoint) {
        if (tracepoints == null) {
            tracepoints = new ArrayList<>();
        }
        tracepoints.add(tracepoint);
    }

    public List<TracePoint> getTracepoints() {
        return tracepoints;
    }

    /**
     * Stores the given list reference itself, so later addTracepoint calls write into the caller's
     * list; passing null returns to the lazy-creation state.
     */
    public void setTracepoints(List<TracePoint> tracepoints) {
        this.tracepoints = tracepoints;
    }

    public Accessory getAccessory() {
        return accessory;
    }

    public void setAccessory(Accessory accessory) {
        this.accessory = accessory;
    }

    public Provider getProvider() {
        return provider;
    }

    public void setProvider(Provider provider) {
        this.provider = provider;
    }

    public Transaction getTransaction() {
        return transaction;
    }

    public void setTransaction(Transaction transaction) {
        this.transaction = transaction;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }


    public String getStatus() {
        return status;
    }

    public String getStatusDetails() {
        return statusDetails;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStatusDetails(String statusDetails) {
        this.statusDetails = statusDetails;
    }

    @Override
    public String toString() {
        // Only reference, tracepoints, status and statusDetails are printed; accessory, provider,
        // transaction and phone are left out. The list is printed through its own toString, for
        // example as [] or as null.
        return String.format("BackendMetricsDTO { reference='%s', tracepoints=%s, status='%s', statusDetails='%s' }",
                this.reference, this.tracepoints, this.status, this.statusDetails);
    }

    // Short property names are the serialized JSON keys
    public static class TracePoint {
        /**
         * Package-private fields with no JSON annotations; the public getters and setters expose
         * them under the same single-letter names.
         */
        String c;
        String a;
        String t;
        String e;
        String i;

        public TracePoint(String c, String a, String t, String e, String i) {
            this.c = c;
            this.a = a;
            this.t = t;
            this.e = e;
            this.i = i;
        }

        /**
         * Leaves all five fields null so that setters can fill them one at a time.
         */
        public TracePoint() {

        }

        public String getA() {
            return a;
        }

        public String getC() {
            return c;
        }

        public String getE() {
            return e;
        }

        public String getI() {
            return i;
        }

        public String getT() {
            return t;
        }

        public void setA(String a) {
            this.a = a;
        }

        public void setC(String c) {
            this.c = c;
        }

        public void setE(String e) {
            this.e = e;
        }

        public void setI(String i) {
            this.i = i;
        }

        public void setT(String t) {
            this.t = t;
        }
    }

    /**
     * Accessory, Transaction and Provider have no setters, so outside this package their values
     * can be given only through the full-argument constructor; the empty constructor leaves every
     * field null.
     */
    public static class Accessory {
        String serialNumber;
        String type;
        String identifier;

        public Accessory(String serialNumber, String type, String identifier) {
            this.serialNumber = serialNumber;
            this.type = type;
            this.identifier = identifier;
        }

        public Accessory() {
        }

        public String getIdentifier() {
            return identifier;
        }

        public String getSerialNumber() {
            return serialNumber;
        }

        public String getType() {
            return type;
        }
    }

    public static class Transaction {
        String identifier;
        String session;

        public Transaction(String identifier, String session) {
            this.identifier = identifier;
            this.session = session;
        }

        public Transaction() {

        }

        public String getIdentifier() {
            return identifier;
        }

        public String getSession() {
            return session;
        }
    }

    public static class Provider {
        String mode;
        String merchant;

        public Provider(String mode, String merchant) {
            this.mode = mode;
            this.merchant = merchant;
        }

        public Provider() {

        }


        public String getMerchant() {
            return merchant;
        }

        public String getMode() {
            return mode;
        }
    }
}
