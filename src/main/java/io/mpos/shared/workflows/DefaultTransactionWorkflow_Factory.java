/*
 * Dagger factory that builds DefaultTransactionWorkflow instances from seven providers. The
 * constructor and create only store the providers. get resolves six of them on each call and
 * passes the PaymentWorkflow provider through unresolved, then delegates construction to
 * newInstance. That lets the built workflow draw a payment workflow at each payment step instead
 * of receiving a single one at construction time.
 */
package io.mpos.shared.workflows;

import io.mpos.internal.processing.TransactionProcessor2;
import io.mpos.internal.workflows.PaymentWorkflow;
import io.mpos.internal.workflows.fragments.DefaultTransactionRecorder;
import io.mpos.platform.AbstractImageHelper;
import io.mpos.shared.helper.Profiler;
import io.mpos.shared.provider.configuration.Configuration;

import java.util.Locale;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultTransactionWorkflow_Factory implements Factory<DefaultTransactionWorkflow> {
  private final Provider<TransactionProcessor2> transactionProcessorProvider;

  private final Provider<Configuration> configurationProvider;

  private final Provider<Locale> localeProvider;

  private final Provider<DefaultTransactionRecorder> fragmentFactoryProvider;

  private final Provider<AbstractImageHelper> abstractImageHelperProvider;

  /**
   * Kept as a provider and handed over as is, because the workflow calls it again for every
   * payment attempt.
   */
  private final Provider<PaymentWorkflow> workflowProvider;

  private final Provider<Profiler> profilerProvider;

  public DefaultTransactionWorkflow_Factory(
      Provider<TransactionProcessor2> transactionProcessorProvider,
      Provider<Configuration> configurationProvider,
      Provider<Locale> localeProvider,
      Provider<DefaultTransactionRecorder> fragmentFactoryProvider,
      Provider<AbstractImageHelper> abstractImageHelperProvider,
      Provider<PaymentWorkflow> workflowProvider,
      Provider<Profiler> profilerProvider) {
    this.transactionProcessorProvider = transactionProcessorProvider;
    this.configurationProvider = configurationProvider;
    this.localeProvider = localeProvider;
    this.fragmentFactoryProvider = fragmentFactoryProvider;
    this.abstractImageHelperProvider = abstractImageHelperProvider;
    this.workflowProvider = workflowProvider;
    this.profilerProvider = profilerProvider;
  }

  /**
   * Static entry point with the same effect as the constructor, taking the providers in the same
   * order.
   */
  public static DefaultTransactionWorkflow_Factory create(
      Provider<TransactionProcessor2> transactionProcessorProvider,
      Provider<Configuration> configurationProvider,
      Provider<Locale> localeProvider,
      Provider<DefaultTransactionRecorder> fragmentFactoryProvider,
      Provider<AbstractImageHelper> abstractImageHelperProvider,
      Provider<PaymentWorkflow> workflowProvider,
      Provider<Profiler> profilerProvider) {
    return new DefaultTransactionWorkflow_Factory(transactionProcessorProvider, configurationProvider, localeProvider, fragmentFactoryProvider, abstractImageHelperProvider, workflowProvider, profilerProvider);
  }

  /**
   * Builds the workflow directly from resolved dependencies. The argument order must match the
   * DefaultTransactionWorkflow constructor, which takes the payment workflow provider in sixth
   * position.
   */
  public static DefaultTransactionWorkflow newInstance(TransactionProcessor2 transactionProcessor,
      Configuration configuration,
      Locale locale,
      DefaultTransactionRecorder fragmentFactory,
      AbstractImageHelper imageHelper,
      Provider<PaymentWorkflow> workflowProvider,
      Profiler profiler) {
    return new DefaultTransactionWorkflow(transactionProcessor, configuration, locale, fragmentFactory, imageHelper, workflowProvider, profiler);
  }

  @Override
  public DefaultTransactionWorkflow get() {
    // Each call queries the six value providers again, so whether two workflows share a processor,
    // configuration or profiler depends on how those providers are bound.
    return newInstance(transactionProcessorProvider.get(), configurationProvider.get(), localeProvider.get(), fragmentFactoryProvider.get(), abstractImageHelperProvider.get(), workflowProvider, profilerProvider.get());
  }
}
