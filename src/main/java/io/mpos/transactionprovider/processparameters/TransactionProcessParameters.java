/*
 * Collects process-step parameters through a fluent builder and wraps them in a serializable
 * parameters object. Steps are added to the builder's set in call order, and the two deprecated
 * shortcuts build a tipping step that asks for a tip amount, optionally with a suggested amount.
 * build() hands the builder's own set to the new object by reference, so steps added to the same
 * builder afterwards also appear in objects it already built.
 */
package io.mpos.transactionprovider.processparameters;

import io.mpos.transactionprovider.processparameters.steps.ProcessStepParameters;
import io.mpos.transactionprovider.processparameters.steps.tipping.TippingProcessStepParameters;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.HashSet;
import java.util.Set;

public class TransactionProcessParameters implements Serializable {
    private Set<ProcessStepParameters> mSteps;

    public Set<ProcessStepParameters> getSteps() {
        return mSteps;
    }

    /**
     * Leaves mSteps null; instances made through the builder always get its set.
     */
    private TransactionProcessParameters() {}

    private TransactionProcessParameters(Builder builder) {
        this.mSteps = builder.steps;
    }

    public static class Builder {
        /**
         * A HashSet has no order, so getSteps() does not keep the order in which steps were added.
         */
        private Set<ProcessStepParameters> steps = new HashSet<>();

        public Builder addStep(ProcessStepParameters stepParameters) {
            // Because this is a set, a step equal to one already present is not added a second
            // time.
            this.steps.add(stepParameters);
            return this;
        }

        @Deprecated
        public Builder addAskForTipStep() {
            TippingProcessStepParameters stepParamters = new TippingProcessStepParameters.Builder()
                    .askForTipAmount()
                    .build();
            this.steps.add(stepParamters);
            return this;
        }

        @Deprecated
        public Builder addAskForTipStep(BigDecimal suggestedAmount) {
            TippingProcessStepParameters stepParamters = new TippingProcessStepParameters.Builder()
                    .askForTipAmount()
                    .suggestedAmount(suggestedAmount)
                    .build();

            this.steps.add(stepParamters);
            return this;
        }

        public TransactionProcessParameters build() {
            return new TransactionProcessParameters(this);
        }
    }
}
