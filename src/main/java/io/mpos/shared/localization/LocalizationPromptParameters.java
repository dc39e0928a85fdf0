/*
 * Immutable description of a localized prompt request: a main prompt key, optional transaction and
 * workflow types, display line width, format arguments and locale. Instances are built through the
 * nested Builder, reached via the create factories, which take width and locale from defaults or
 * from a payment accessory. getPrioritizedFullPrompts turns a main key and optional types into
 * lookup keys ordered from most to least specific. equals and hashCode cover all six fields and
 * compare the arguments element by element.
 */
package io.mpos.shared.localization;

import io.mpos.accessories.payment.PaymentAccessory;
import io.mpos.shared.processors.payworks.services.response.dto.serialization.TransactionTypeSerializer;
import io.mpos.shared.processors.payworks.services.response.dto.serialization.TransactionWorkflowTypeSerializer;
import io.mpos.shared.provider.AbstractProvider;
import io.mpos.shared.transactions.DefaultTransaction;
import io.mpos.transactions.TransactionType;
import io.mpos.transactions.TransactionWorkflowType;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

public class LocalizationPromptParameters {

    /**
     * The array handed to Builder.arguments; null when arguments were never set.
     */
    private final String[] arguments;
    private final int lineWidth;
    private final Locale locale;
    private final String mainPrompt;
    private final TransactionType transactionType;
    private final TransactionWorkflowType workflowType;

    private LocalizationPromptParameters(String mainPrompt, TransactionType
            transactionType, TransactionWorkflowType workflowType, int lineWidth, String[] arguments, Locale locale) {
        this.mainPrompt = mainPrompt;
        this.transactionType = transactionType;
        this.workflowType = workflowType;
        this.lineWidth = lineWidth;
        this.arguments = arguments;
        this.locale = locale;
    }

    /**
     * Uses the prompt's key; a null prompt gives a builder with a null main prompt.
     */
    public static Builder create(LocalizationPrompt mainPrompt) {
        String mainPromptKey = mainPrompt != null ? mainPrompt.getKey() : null;
        return new Builder(mainPromptKey);
    }

    public static Builder create(String mainPrompt) {
        return new Builder(mainPrompt);
    }

    /**
     * Precondition: the transaction must have an accessory with a display module. Width and locale
     * come from that accessory and replace the Builder defaults.
     */
    public static Builder createFromTransaction(DefaultTransaction transaction, LocalizationPrompt mainPrompt) {

        String mainPromptKey = mainPrompt != null ? mainPrompt.getKey() : null;

        return new Builder(mainPromptKey)
                .lineWidth(transaction.getAccessory().getDisplayModule().getLineWidth())
                .locale(transaction.getAccessory().getLocale());
    }

    /**
     * Builds keys with '.' before the serialized transaction type and '#' before the serialized
     * workflow type. With main prompt M, type form T and workflow form W, the list is M.T#W, M.T,
     * M#W, M. With only a type it is M.T, M, and with only a workflow it is M#W, M. A null or
     * empty main prompt gives an empty list.
     */
    public static List<String> getPrioritizedFullPrompts(String mainPrompt,
                                                         TransactionType transactionType,
                                                         TransactionWorkflowType workflowType) {
        LinkedList<String> prompts = new LinkedList<String>();

        if (mainPrompt != null && !mainPrompt.isEmpty()) {
            if (transactionType != null) {

                // The combined key is added only when both types are present, and it goes first as
                // the most specific.
                if (workflowType != null) {
                    prompts.add(String.format("%s.%s#%s", mainPrompt, TransactionTypeSerializer
                            .getInstance().serialize(transactionType), TransactionWorkflowTypeSerializer
                            .getInstance().serialize(workflowType)));
                }

                prompts.add(String.format("%s.%s", mainPrompt, TransactionTypeSerializer
                        .getInstance().serialize(transactionType)));
            }

            if (workflowType != null) {
                prompts.add(String.format("%s#%s", mainPrompt, TransactionWorkflowTypeSerializer
                        .getInstance().serialize(workflowType)));
            }

            prompts.add(mainPrompt);
        }

        return prompts;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        LocalizationPromptParameters that = (LocalizationPromptParameters) o;

        if (lineWidth != that.lineWidth) return false;
        if (mainPrompt != null ? !mainPrompt.equals(that.mainPrompt) : that.mainPrompt != null)
            return false;
        if (transactionType != null ? !transactionType.equals(that.transactionType) :
                that.transactionType != null) return false;
        if (workflowType != null ? !workflowType.equals(that.workflowType) : that
                .workflowType != null) return false;
        // Compares arrays by content, so separately built arrays holding equal strings still
        // match.
        if (!Arrays.equals(arguments, that.arguments)) return false;
        // Null-aware locale check: true when both locales are null or they are equal.
        return !(locale != null ? !locale.equals(that.locale) : that.locale != null);

    }

    public String[] getArguments() {
        return arguments;
    }

    public int getLineWidth() {
        return lineWidth;
    }

    public Locale getLocale() {
        return locale;
    }

    public String getMainPrompt() {
        return mainPrompt;
    }

    public TransactionType getTransactionType() {
        return transactionType;
    }

    public TransactionWorkflowType getWorkflowType() {
        return workflowType;
    }

    /**
     * Combines the same six fields as equals with factor 31, using Arrays.hashCode for the
     * arguments, so equal instances hash alike.
     */
    @Override
    public int hashCode() {
        int result = mainPrompt != null ? mainPrompt.hashCode() : 0;
        result = 31 * result + (transactionType != null ? transactionType.hashCode() : 0);
        result = 31 * result + (workflowType != null ? workflowType.hashCode() : 0);
        result = 31 * result + lineWidth;
        result = 31 * result + Arrays.hashCode(arguments);
        result = 31 * result + (locale != null ? locale.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "LocalizationPromptParameters{" +
                "mainPrompt='" + mainPrompt + '\'' +
                ", transactionType='" + transactionType + '\'' +
                ", workflowType='" + workflowType + '\'' +
                ", lineWidth=" + lineWidth +
                ", arguments=" + Arrays.toString(arguments) +
                ", locale=" + locale +
                '}';
    }

    public static class Builder {

        private String[] arguments;
        private String mainPrompt;
        /**
         * Read when each Builder is created, so later changes to AbstractProvider.sLocale affect
         * only new builders.
         */
        private Locale locale = AbstractProvider.sLocale;
        /**
         * Default width, kept unless a transaction, accessory or lineWidth call supplies another.
         */
        private int lineWidth = 40;
        private TransactionType transactionType;
        private TransactionWorkflowType workflowType;

        private Builder() {
            super();
        }

        public Builder(LocalizationPrompt mainPrompt) {
            this();

            this.mainPrompt = mainPrompt != null ? mainPrompt.getKey() : null;
        }

        public Builder(String mainPrompt) {
            this();

            this.mainPrompt = mainPrompt;
        }

        /**
         * Stores the varargs array; a call with no values stores an empty array, not null.
         */
        public Builder arguments(String... arguments) {
            this.arguments = arguments;
            return this;
        }

        /**
         * Unset fields keep their defaults: null types and arguments, width 40 and the locale read
         * at creation.
         */
        public LocalizationPromptParameters build() {
            return new LocalizationPromptParameters(mainPrompt, transactionType, workflowType, lineWidth, arguments, locale);
        }

        /**
         * Precondition: the accessory and its display module must be non-null.
         */
        public Builder initFromPaymentAccessory(PaymentAccessory accessory) {
            this.locale = accessory.getLocale();
            this.lineWidth = accessory.getDisplayModule().getLineWidth();

            return this;
        }

        public Builder lineWidth(int lineWidth) {
            this.lineWidth = lineWidth;
            return this;
        }

        public Builder locale(Locale locale) {
            this.locale = locale;
            return this;
        }

        /**
         * Each call overwrites both types, so passing null for one clears any earlier value.
         */
        public Builder subPromptFromTransactionTypeAndWorkflowType(TransactionType type,
                                                                   TransactionWorkflowType workflowType) {

            this.transactionType = type;
            this.workflowType = workflowType;

            return this;
        }

    }
}
