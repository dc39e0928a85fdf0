/*
 * Carries a refund status, a list of process strings and a list of refund transaction records,
 * filled either by the three-argument constructor or by the empty constructor and setters.
 */
package io.mpos.shared.processors.payworks.services.response.dto;

import com.fasterxml.jackson.annotation.JsonInclude;

import java.util.List;

/**
 * When Jackson writes this object, any field that is still null is left out of the JSON instead of
 * appearing as null.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class BackendRefundDetailsDTO {
    private String status;
    private List<String> process;
    private List<BackendRefundTransactionDTO> refundTransactions;

    /**
     * The lists are stored as passed in, not copied, so later changes made by the caller are
     * visible here.
     */
    public BackendRefundDetailsDTO(String status, List<String> process, List<BackendRefundTransactionDTO> refundTransactions) {
        this.status = status;
        this.process = process;
        this.refundTransactions = refundTransactions;
    }

    public List<String> getProcess() {
        return process;
    }

    public List<BackendRefundTransactionDTO> getRefundTransactions() {
        return refundTransactions;
    }

    public String getStatus() {
        return status;
    }

    public void setProcess(List<String> process) {
        this.process = process;
    }

    public void setRefundTransactions(List<BackendRefundTransactionDTO> refundTransactions) {
        this.refundTransactions = refundTransactions;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public BackendRefundDetailsDTO() {

    }

}
