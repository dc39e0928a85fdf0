/*
 * Holds the three verification outcomes of a transaction (AVS zip code, AVS street and CVV) and
 * condenses them into one AskForMotoResultConfirmation category. The values come from the
 * constructor or the setters, and getCombinedMotoResult reads all three through a fixed order of
 * checks, using the isEvery and isAny helpers. equals and hashCode both use exactly these three
 * fields, so they agree with each other.
 */
package io.mpos.shared.transactions;

import io.mpos.transactions.TransactionVerificationResult;
import io.mpos.transactions.TransactionVerificationResults;

import java.util.Arrays;
import java.util.List;

@SuppressWarnings("unused")
public class DefaultTransactionVerificationResults implements TransactionVerificationResults {

    private TransactionVerificationResult avsZipCodeResult;
    private TransactionVerificationResult avsStreetResult;
    private TransactionVerificationResult cvvResult;

    public DefaultTransactionVerificationResults() {}

    public DefaultTransactionVerificationResults(TransactionVerificationResult avsZipCodeResult, TransactionVerificationResult avsStreetResult, TransactionVerificationResult cvvResult) {
        this.avsZipCodeResult = avsZipCodeResult;
        this.avsStreetResult = avsStreetResult;
        this.cvvResult = cvvResult;
    }

    @Override
    public TransactionVerificationResult getAvsStreetResult() {
        return avsStreetResult;
    }

    @Override
    public TransactionVerificationResult getAvsZipCodeResult() {
        return avsZipCodeResult;
    }

    /**
     * The checks run in priority order and the first match wins. For example, street PASSED, zip
     * PASSED and CVV NOT_PASSED gives ADDRESS_MATCH_ONLY, not NO_DATA_MATCHES. Street NOT_PASSED,
     * zip PASSED and CVV NOT_CHECKED gives NO_DATA_MATCHES, because NOT_PASSED is tested before
     * NOT_CHECKED. If all three fields are null, the result is UNKNOWN.
     */
    public AskForMotoResultConfirmation getCombinedMotoResult() {
        // Arrays.asList accepts null elements. A null field matches no constant under ==, so it
        // counts as neither passed, failed nor unchecked.
        List<TransactionVerificationResult> resultList = Arrays.asList(avsStreetResult, avsZipCodeResult, cvvResult);

        if(isEvery(resultList, TransactionVerificationResult.PASSED)) {
            return AskForMotoResultConfirmation.ALL_MATCH;
        }

        // This check is reached only when at least one of the three values did not pass. Since
        // both address parts passed here, the CVV is the one that did not.
        if (avsZipCodeResult == TransactionVerificationResult.PASSED &&
                avsStreetResult == TransactionVerificationResult.PASSED) {
            return AskForMotoResultConfirmation.ADDRESS_MATCH_ONLY;

        }

        // A single passing AVS field together with a passing CVV still lands here as
        // CVV_MATCH_ONLY, because partial address matches have no category of their own.
        if (cvvResult == TransactionVerificationResult.PASSED) {
            return AskForMotoResultConfirmation.CVV_MATCH_ONLY;
        }

        if(isAny(resultList, TransactionVerificationResult.NOT_PASSED)) {
            return AskForMotoResultConfirmation.NO_DATA_MATCHES;
        }

        if(isAny(resultList, TransactionVerificationResult.NOT_CHECKED)) {
            return AskForMotoResultConfirmation.DATA_NOT_CHECKED;
        }

        return AskForMotoResultConfirmation.UNKNOWN;
    }

    @Override
    public TransactionVerificationResult getCvvResult() {
        return cvvResult;
    }

    public void setAvsStreetResult(TransactionVerificationResult avsStreetResult) {
        this.avsStreetResult = avsStreetResult;
    }

    public void setAvsZipCodeResult(TransactionVerificationResult avsZipCodeResult) {
        this.avsZipCodeResult = avsZipCodeResult;
    }

    public void setCvvResult(TransactionVerificationResult cvvResult) {
        this.cvvResult = cvvResult;
    }

    /**
     * Compares by reference and returns on the first hit. An empty list yields false.
     */
    private boolean isAny(List<TransactionVerificationResult> list, TransactionVerificationResult resultToCheckAgainst) {
        for (TransactionVerificationResult currentResult : list) {
            if (currentResult == resultToCheckAgainst) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false on the first mismatch. An empty list yields true.
     */
    private boolean isEvery(List<TransactionVerificationResult> list, TransactionVerificationResult resultToCheckAgainst) {
        for (TransactionVerificationResult currentResult : list) {
            if (currentResult != resultToCheckAgainst) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DefaultTransactionVerificationResults)) {
            return false;
        }

        DefaultTransactionVerificationResults that = (DefaultTransactionVerificationResults) o;

        // Fields are compared by reference, the same way getCombinedMotoResult compares them, so
        // two null fields count as equal.
        if (avsZipCodeResult != that.avsZipCodeResult) {
            return false;
        }
        if (avsStreetResult != that.avsStreetResult) {
            return false;
        }
        return cvvResult == that.cvvResult;
    }

    @Override
    public int hashCode() {
        int result = (avsZipCodeResult != null ? avsZipCodeResult.hashCode() : 0);
        result = 31 * result + (avsStreetResult != null ? avsStreetResult.hashCode() : 0);
        result = 31 * result + (cvvResult != null ? cvvResult.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "DefaultVerificationResultDetails{" +
                "avsZipCodeResult=" + avsZipCodeResult +
                ", avsStreetResult=" + avsStreetResult +
                ", cvvResult=" + cvvResult +
                '}';
    }

}
