package io.mpos.shared.workflows;

import io.mpos.internal.processing.TransactionProcessor2;
import io.mpos.internal.workflows.PaymentWorkflow;
import io.mpos.internal.workflows.fragments.DefaultTransactionRecorder;
import io.mpos.platform.AbstractImageHelper;
import io.mpos.shared.helper.Profiler;
import io.mpos.shared.provider.configuration.Configuration;

import java.util.Locale;

import xk.c_2;

import yp.a_2;

/**
 * Each get() builds a new DefaultTransactionWorkflow from values read from the stored fields at
 * that moment.
 */
public final class DefaultTransactionWorkflow_Factory implements c_2<DefaultTransactionWorkflow> {
  private final a_2<TransactionProcessor2> transactionProcessorProvider;

  private final a_2<Configuration> configurationProvider;

  private final a_2<Locale> localeProvider;

  private final a_2<DefaultTransactionRecorder> fragmentFactoryProvider;

  private final a_2<AbstractImageHelper> abstractImageHelperProvider;

  private final a_2<PaymentWorkflow> workflowProvider;

  private final a_2<Profiler> profilerProvider;

  public DefaultTransactionWorkflow_Factory(
      a_2<TransactionProcessor2> transactionProcessorProvider,
      a_2<Configuration> configurationProvider,
      a_2<Locale> localeProvider,
      a_2<DefaultTransactionRecorder> fragmentFactoryProvider,
      a_2<AbstractImageHelper> abstractImageHelperProvider,
      a_2<PaymentWorkflow> workflowProvider,
      a_2<Profiler> profilerProvider) {
    this.transactionProcessorProvider = transactionProcessorProvider;
    this.configurationProvider = configurationProvider;
    this.localeProvider = localeProvider;
    this.fragmentFactoryProvider = fragmentFactoryProvider;
    this.abstractImageHelperProvider = abstractImageHelperProvider;
    this.workflowProvider = workflowProvider;
    this.profilerProvider = profilerProvider;
  }

  /**
   * Same as the constructor; it only stores the seven arguments.
   */
  public static DefaultTransactionWorkflow_Factory create(
      a_2<TransactionProcessor2> transactionProcessorProvider,
      a_2<Configuration> configurationProvider,
      a_2<Locale> localeProvider,
      a_2<DefaultTransactionRecorder> fragmentFactoryProvider,
      a_2<AbstractImageHelper> abstractImageHelperProvider,
      a_2<PaymentWorkflow> workflowProvider,
      a_2<Profiler> profilerProvider) {
    return new DefaultTransactionWorkflow_Factory(transactionProcessorProvider, configurationProvider, localeProvider, fragmentFactoryProvider, abstractImageHelperProvider, workflowProvider, profilerProvider);
  }

  /**
   * Builds a workflow directly from resolved values. Only workflowProvider stays unresolved,
   * because the workflow calls get() on it later for each card.
   */
  public static DefaultTransactionWorkflow newInstance(TransactionProcessor2 transactionProcessor,
      Configuration configuration,
      Locale locale,
      DefaultTransactionRecorder fragmentFactory,
      AbstractImageHelper imageHelper,
      a_2<PaymentWorkflow> workflowProvider,
      Profiler profiler) {
    return new DefaultTransactionWorkflow(transactionProcessor, configuration, locale, fragmentFactory, imageHelper, workflowProvider, profiler);
  }

  @Override
  public DefaultTransactionWorkflow get() {
    // Every field except workflowProvider is resolved here, once per workflow. workflowProvider is
    // passed through as is, so its get() runs only when a payment workflow is needed.
    return newInstance(transactionProcessorProvider.get(), configurationProvider.get(), localeProvider.get(), fragmentFactoryProvider.get(), abstractImageHelperProvider.get(), workflowProvider, profilerProvider.get());
  }
}
