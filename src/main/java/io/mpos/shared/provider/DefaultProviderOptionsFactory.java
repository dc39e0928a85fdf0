/*
 * Validates the merchant credentials and the supported-action set, then builds a
 * DefaultProviderOptions from them; any failed check throws IllegalArgumentException before an
 * options object exists.
 */
package io.mpos.shared.provider;

import io.mpos.core.validation.MerchantCredentialValidator;
import io.mpos.provider.ProviderMode;
import io.mpos.provider.ProviderOptions;
import io.mpos.provider.ProviderOptionsFactory;
import io.mpos.transactions.TransactionAction;

import java.util.EnumSet;

public class DefaultProviderOptionsFactory implements ProviderOptionsFactory {

    @Override
    public ProviderOptions createProviderOptions(ProviderMode providerMode, String merchantIdentifier, String merchantSecretKey, EnumSet<TransactionAction> supportedActions) {
        // Checks run in this order: identifier, then secret key, then supportedActions. A call
        // with several bad arguments reports only the first. providerMode is passed through
        // without a check.
        if (!MerchantCredentialValidator.isValidMerchantIdentifier(merchantIdentifier)) {
            throw new IllegalArgumentException("merchantIdentifier can contain only hex characters and '-'");
        }

        if (!MerchantCredentialValidator.isValidMerchantSecretKey(merchantSecretKey)) {
            throw new IllegalArgumentException("merchantSecretKey can contain only digits and letters");
        }

        if (supportedActions == null) {
            throw new IllegalArgumentException("supportedActions must not be null");
        }

        return new DefaultProviderOptions(providerMode, merchantIdentifier, merchantSecretKey, supportedActions);
    }
}
