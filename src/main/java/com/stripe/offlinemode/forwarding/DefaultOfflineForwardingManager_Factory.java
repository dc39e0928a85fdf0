/*
 * Builds a DefaultOfflineForwardingManager from twelve injected sources covering the forwarding
 * API client, storage, connectivity, scheduling, configuration, timing and logging. create() wraps
 * the sources in a factory; get() resolves them and passes the values to newInstance(), which
 * calls the manager constructor directly. Eleven sources are read at the moment get() runs, but
 * the network status source is handed over unread, so the manager can read the status whenever it
 * chooses rather than receiving one value fixed at construction. Each get() builds a new manager
 * and no instance is kept.
 */
package com.stripe.offlinemode.forwarding;

import com.stripe.jvmcore.logging.HealthLogger;
import com.stripe.jvmcore.time.Clock;
import com.stripe.offlinemode.helpers.OfflineConfigHelper;
import com.stripe.offlinemode.log.OfflineForwardingTraceLogger;
import com.stripe.offlinemode.storage.OfflineRepository;
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.offline.DiscreteScope;
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.offline.EndToEndScope;
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.offline.OfflineDomain;
import com.stripe.stripeterminal.external.callable.OfflineListener;
import com.stripe.stripeterminal.external.models.NetworkStatus;

import injection.TapGestureListener;

import dispatching.TaskDispatcher;

import streams.BasePresenter;

import provision.ValueSource;

public final class DefaultOfflineForwardingManager_Factory implements TapGestureListener<DefaultOfflineForwardingManager> {
    private final ValueSource<OfflineForwardingApiClient> apiClientProvider;
    private final ValueSource<BasePresenter<Boolean>> networkConnectivityFlowProvider;
    private final ValueSource<OfflineRepository> offlineRepositoryProvider;

    private final ValueSource<Clock> clockProvider;
    private final ValueSource<TaskDispatcher> dispatcherProvider;
    /**
     * This logger and the one below share OfflineDomain but differ in scope type (DiscreteScope
     * versus EndToEndScope), so the compiler rejects swapping them in an argument list.
     */
    private final ValueSource<HealthLogger<OfflineDomain, OfflineDomain.Builder, DiscreteScope, DiscreteScope.Builder>> discreteLoggerProvider;
    private final ValueSource<HealthLogger<OfflineDomain, OfflineDomain.Builder, EndToEndScope, EndToEndScope.Builder>> endToEndLoggerProvider;
    private final ValueSource<OfflineConfigHelper> offlineConfigHelperProvider;
    private final ValueSource<OfflineForwardingDelayCalculator> offlineForwardingDelayCalculatorProvider;
    private final ValueSource<OfflineForwardingTraceLogger> traceLoggerProvider;
    private final ValueSource<OfflineListener> listenerProvider;
    /**
     * Unlike every other field here, this source is never read in this class; get() forwards the
     * source object itself.
     */
    private final ValueSource<NetworkStatus> networkStatusProvider;

    /**
     * This parameter order, not the field declaration order above, is the order create(),
     * newInstance() and the manager constructor all use; adding or moving a dependency means
     * keeping all four in step, since several neighbours differ only by type.
     */
    public DefaultOfflineForwardingManager_Factory(ValueSource<OfflineForwardingApiClient> apiClientProvider, ValueSource<OfflineRepository> offlineRepositoryProvider, ValueSource<BasePresenter<Boolean>> networkConnectivityFlowProvider, ValueSource<TaskDispatcher> dispatcherProvider, ValueSource<OfflineListener> listenerProvider, ValueSource<NetworkStatus> networkStatusProvider, ValueSource<OfflineForwardingDelayCalculator> offlineForwardingDelayCalculatorProvider, ValueSource<OfflineConfigHelper> offlineConfigHelperProvider, ValueSource<Clock> clockProvider, ValueSource<HealthLogger<OfflineDomain, OfflineDomain.Builder, EndToEndScope, EndToEndScope.Builder>> endToEndLoggerProvider, ValueSource<HealthLogger<OfflineDomain, OfflineDomain.Builder, DiscreteScope, DiscreteScope.Builder>> discreteLoggerProvider, ValueSource<OfflineForwardingTraceLogger> traceLoggerProvider) {
        this.apiClientProvider = apiClientProvider;
        this.offlineRepositoryProvider = offlineRepositoryProvider;
        this.networkConnectivityFlowProvider = networkConnectivityFlowProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.listenerProvider = listenerProvider;
        this.networkStatusProvider = networkStatusProvider;
        this.offlineForwardingDelayCalculatorProvider = offlineForwardingDelayCalculatorProvider;
        this.offlineConfigHelperProvider = offlineConfigHelperProvider;
        this.clockProvider = clockProvider;
        this.endToEndLoggerProvider = endToEndLoggerProvider;
        this.discreteLoggerProvider = discreteLoggerProvider;
        this.traceLoggerProvider = traceLoggerProvider;
    }

    /**
     * Only wraps the sources; nothing is resolved until get() is called.
     */
    public static DefaultOfflineForwardingManager_Factory create(ValueSource<OfflineForwardingApiClient> apiClientProvider, ValueSource<OfflineRepository> offlineRepositoryProvider, ValueSource<BasePresenter<Boolean>> networkConnectivityFlowProvider, ValueSource<TaskDispatcher> dispatcherProvider, ValueSource<OfflineListener> listenerProvider, ValueSource<NetworkStatus> networkStatusProvider, ValueSource<OfflineForwardingDelayCalculator> offlineForwardingDelayCalculatorProvider, ValueSource<OfflineConfigHelper> offlineConfigHelperProvider, ValueSource<Clock> clockProvider, ValueSource<HealthLogger<OfflineDomain, OfflineDomain.Builder, EndToEndScope, EndToEndScope.Builder>> endToEndLoggerProvider, ValueSource<HealthLogger<OfflineDomain, OfflineDomain.Builder, DiscreteScope, DiscreteScope.Builder>> discreteLoggerProvider, ValueSource<OfflineForwardingTraceLogger> traceLoggerProvider) {
        return new DefaultOfflineForwardingManager_Factory(apiClientProvider, offlineRepositoryProvider, networkConnectivityFlowProvider, dispatcherProvider, listenerProvider, networkStatusProvider, offlineForwardingDelayCalculatorProvider, offlineConfigHelperProvider, clockProvider, endToEndLoggerProvider, discreteLoggerProvider, traceLoggerProvider);
    }

    /**
     * Direct construction path taking resolved values for every dependency except network status,
     * which stays a ValueSource so the manager reads it on demand.
     */
    public static DefaultOfflineForwardingManager newInstance(OfflineForwardingApiClient apiClient, OfflineRepository offlineRepository, BasePresenter<Boolean> networkConnectivityFlow, TaskDispatcher dispatcher, OfflineListener listener, ValueSource<NetworkStatus> networkStatusProvider, OfflineForwardingDelayCalculator offlineForwardingDelayCalculator, OfflineConfigHelper offlineConfigHelper, Clock clock, HealthLogger<OfflineDomain, OfflineDomain.Builder, EndToEndScope, EndToEndScope.Builder> endToEndLogger, HealthLogger<OfflineDomain, OfflineDomain.Builder, DiscreteScope, DiscreteScope.Builder> discreteLogger, OfflineForwardingTraceLogger traceLogger) {
        return new DefaultOfflineForwardingManager(apiClient, offlineRepository, networkConnectivityFlow, dispatcher, listener, networkStatusProvider, offlineForwardingDelayCalculator, offlineConfigHelper, clock, endToEndLogger, discreteLogger, traceLogger);
    }

    @Override
    public DefaultOfflineForwardingManager get() {
        // Resolves the sources left to right in constructor order, so any work done by a source
        // happens in that order; networkStatusProvider is passed as the field itself, with no
        // get() call, and a failure from any source stops the manager from being built.
        return newInstance(this.apiClientProvider.get(), this.offlineRepositoryProvider.get(), this.networkConnectivityFlowProvider.get(), this.dispatcherProvider.get(), this.listenerProvider.get(), this.networkStatusProvider, this.offlineForwardingDelayCalculatorProvider.get(), this.offlineConfigHelperProvider.get(), this.clockProvider.get(), this.endToEndLoggerProvider.get(), this.discreteLoggerProvider.get(), this.traceLoggerProvider.get());
    }
}
