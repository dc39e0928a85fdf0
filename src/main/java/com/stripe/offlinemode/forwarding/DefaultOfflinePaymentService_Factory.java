/*
 * Builds a DefaultOfflinePaymentService from seven sources: a Moshi instance, an OkHttp client, a
 * base URL provider, the offline config helper, a stage-scoped health logger, a trace logger and a
 * log writer. get() resolves every source at call time and passes the values through
 * newInstance(), which calls the service constructor with the same argument order. No instance is
 * kept, so each get() returns a new service.
 */
package com.stripe.offlinemode.forwarding;

import com.squareup.moshi.Moshi;
import com.stripe.jvmcore.logging.HealthLogger;
import com.stripe.jvmcore.loggingmodels.TraceLogger;
import com.stripe.jvmcore.logwriter.LogWriter;
import com.stripe.jvmcore.restclient.RestClient;
import com.stripe.offlinemode.helpers.OfflineConfigHelper;
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.offline.OfflineDomain;
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.offline.StageScope;

import injection.TapGestureListener;

import provision.ValueSource;

import okhttp3.OkHttpClient;

public final class DefaultOfflinePaymentService_Factory implements TapGestureListener<DefaultOfflinePaymentService> {
    /**
     * The BaseUrlProvider object itself is what gets resolved and handed on; the service receives
     * the provider, not a URL string.
     */
    private final ValueSource<RestClient.BaseUrlProvider> baseUrlProvider;
    private final ValueSource<OkHttpClient> clientProvider;
    /**
     * Parameterised with StageScope, unlike the discrete and end-to-end loggers that the
     * forwarding manager factory takes.
     */
    private final ValueSource<HealthLogger<OfflineDomain, OfflineDomain.Builder, StageScope, StageScope.Builder>> loggerProvider;
    private final ValueSource<LogWriter> logWriterProvider;
    private final ValueSource<Moshi> moshiProvider;
    private final ValueSource<OfflineConfigHelper> offlineConfigHelperProvider;
    private final ValueSource<TraceLogger> traceLoggerProvider;

    /**
     * Fields are assigned in parameter order, which differs from their declaration order;
     * create(), newInstance() and get() all follow this parameter order, starting with Moshi.
     */
    public DefaultOfflinePaymentService_Factory(ValueSource<Moshi> moshiProvider, ValueSource<OkHttpClient> clientProvider, ValueSource<RestClient.BaseUrlProvider> baseUrlProvider, ValueSource<OfflineConfigHelper> offlineConfigHelperProvider, ValueSource<HealthLogger<OfflineDomain, OfflineDomain.Builder, StageScope, StageScope.Builder>> loggerProvider, ValueSource<TraceLogger> traceLoggerProvider, ValueSource<LogWriter> logWriterProvider) {
        this.moshiProvider = moshiProvider;
        this.clientProvider = clientProvider;
        this.baseUrlProvider = baseUrlProvider;
        this.offlineConfigHelperProvider = offlineConfigHelperProvider;
        this.loggerProvider = loggerProvider;
        this.traceLoggerProvider = traceLoggerProvider;
        this.logWriterProvider = logWriterProvider;
    }

    /**
     * Stores the sources only; no dependency is read until get().
     */
    public static DefaultOfflinePaymentService_Factory create(ValueSource<Moshi> moshiProvider, ValueSource<OkHttpClient> clientProvider, ValueSource<RestClient.BaseUrlProvider> baseUrlProvider, ValueSource<OfflineConfigHelper> offlineConfigHelperProvider, ValueSource<HealthLogger<OfflineDomain, OfflineDomain.Builder, StageScope, StageScope.Builder>> loggerProvider, ValueSource<TraceLogger> traceLoggerProvider, ValueSource<LogWriter> logWriterProvider) {
        return new DefaultOfflinePaymentService_Factory(moshiProvider, clientProvider, baseUrlProvider, offlineConfigHelperProvider, loggerProvider, traceLoggerProvider, logWriterProvider);
    }

    /**
     * Direct construction path for callers that already hold resolved values, bypassing the
     * sources entirely.
     */
    public static DefaultOfflinePaymentService newInstance(Moshi moshi, OkHttpClient client, RestClient.BaseUrlProvider baseUrlProvider, OfflineConfigHelper offlineConfigHelper, HealthLogger<OfflineDomain, OfflineDomain.Builder, StageScope, StageScope.Builder> logger, TraceLogger traceLogger, LogWriter logWriter) {
        return new DefaultOfflinePaymentService(moshi, client, baseUrlProvider, offlineConfigHelper, logger, traceLogger, logWriter);
    }

    @Override
    public DefaultOfflinePaymentService get() {
        // Each source's get() runs once per call, in constructor order; if any source throws, the
        // exception propagates before the service constructor runs.
        return newInstance(this.moshiProvider.get(), this.clientProvider.get(), this.baseUrlProvider.get(), this.offlineConfigHelperProvider.get(), this.loggerProvider.get(), this.traceLoggerProvider.get(), this.logWriterProvider.get());
    }
}
