package com.stripe.stripeterminal.adapter;

import android.content.Context;

import com.stripe.core.hardware.reactive.emv.ReactiveConfigurationListener;
import com.stripe.core.hardware.reactive.emv.ReactiveEmvTransactionListener;
import com.stripe.core.hardware.reactive.magstripe.ReactiveMagstripeTransactionListener;
import com.stripe.core.hardware.reactive.status.ReactiveReaderStatusListener;
import com.stripe.core.hardware.reactive.updates.ReactiveReaderUpdateListener;
import com.stripe.core.transaction.SettingsRepository;
import com.stripe.core.transaction.TransactionManager;
import com.stripe.readerconnection.ConnectionManager;
import com.stripe.readerupdate.UpdateClient;
import com.stripe.readerupdate.UpdateInstaller;
import com.stripe.readerupdate.UpdateManager;
import com.stripe.stripeterminal.BluetoothBondStateReceiverManager;
import com.stripe.stripeterminal.ConnectionTokenManager;
import com.stripe.stripeterminal.SessionTokenManager;
import com.stripe.stripeterminal.api.ApiClient;
import com.stripe.stripeterminal.internal.common.TerminalStatusManager;
import com.stripe.stripeterminal.transaction.TransactionStateMachine;

import io.reactivex.Scheduler;

import xk.c_2;

import yp.a_2;

/**
 * Builds a BbposAdapter from nineteen held a_2 values. The fields only store them, and none is
 * read until get() is called, so creating this factory does not touch any dependency.
 */
public final class BbposAdapter_Factory implements c_2<BbposAdapter> {
  private final a_2<ApiClient> apiClientProvider;

  private final a_2<UpdateClient> updateClientProvider;

  private final a_2<ConnectionTokenManager> connectionTokenManagerProvider;

  private final a_2<SessionTokenManager> sessionTokenManagerProvider;

  private final a_2<Scheduler> schedulerProvider;

  private final a_2<ConnectionManager> connectionManagerProvider;

  private final a_2<TransactionManager> transactionManagerProvider;

  private final a_2<UpdateManager> updateManagerProvider;

  private final a_2<ReactiveConfigurationListener> configListenerProvider;

  private final a_2<ReactiveEmvTransactionListener> emvTransactionListenerProvider;

  private final a_2<ReactiveMagstripeTransactionListener> magstripeTransactionListenerProvider;

  private final a_2<ReactiveReaderStatusListener> readerStatusListenerProvider;

  private final a_2<ReactiveReaderUpdateListener> updateListenerProvider;

  private final a_2<UpdateInstaller> updateInstallerProvider;

  private final a_2<TerminalStatusManager> statusManagerProvider;

  private final a_2<TransactionStateMachine> transactionStateMachineProvider;

  private final a_2<SettingsRepository> settingsRepositoryProvider;

  private final a_2<Context> contextProvider;

  private final a_2<BluetoothBondStateReceiverManager> bluetoothBondStateReceiverProvider;

  /**
   * The parameter order must match create() and the order in which get() passes values to
   * newInstance(). Each argument is stored as given with no null check. A null here only throws
   * NullPointerException later, when get() calls get() on it.
   */
  public BbposAdapter_Factory(a_2<ApiClient> apiClientProvider,
      a_2<UpdateClient> updateClientProvider,
      a_2<ConnectionTokenManager> connectionTokenManagerProvider,
      a_2<SessionTokenManager> sessionTokenManagerProvider,
      a_2<Scheduler> schedulerProvider,
      a_2<ConnectionManager> connectionManagerProvider,
      a_2<TransactionManager> transactionManagerProvider,
      a_2<UpdateManager> updateManagerProvider,
      a_2<ReactiveConfigurationListener> configListenerProvider,
      a_2<ReactiveEmvTransactionListener> emvTransactionListenerProvider,
      a_2<ReactiveMagstripeTransactionListener> magstripeTransactionListenerProvider,
      a_2<ReactiveReaderStatusListener> readerStatusListenerProvider,
      a_2<ReactiveReaderUpdateListener> updateListenerProvider,
      a_2<UpdateInstaller> updateInstallerProvider,
      a_2<TerminalStatusManager> statusManagerProvider,
      a_2<TransactionStateMachine> transactionStateMachineProvider,
      a_2<SettingsRepository> settingsRepositoryProvider,
      a_2<Context> contextProvider,
      a_2<BluetoothBondStateReceiverManager> bluetoothBondStateReceiverProvider) {
    this.apiClientProvider = apiClientProvider;
    this.updateClientProvider = updateClientProvider;
    this.connectionTokenManagerProvider = connectionTokenManagerProvider;
    this.sessionTokenManagerProvider = sessionTokenManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.connectionManagerProvider = connectionManagerProvider;
    this.transactionManagerProvider = transactionManagerProvider;
    this.updateManagerProvider = updateManagerProvider;
    this.configListenerProvider = configListenerProvider;
    this.emvTransactionListenerProvider = emvTransactionListenerProvider;
    this.magstripeTransactionListenerProvider = magstripeTransactionListenerProvider;
    this.readerStatusListenerProvider = readerStatusListenerProvider;
    this.updateListenerProvider = updateListenerProvider;
    this.updateInstallerProvider = updateInstallerProvider;
    this.statusManagerProvider = statusManagerProvider;
    this.transactionStateMachineProvider = transactionStateMachineProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.contextProvider = contextProvider;
    this.bluetoothBondStateReceiverProvider = bluetoothBondStateReceiverProvider;
  }

  /**
   * Forwards straight to the constructor and adds no checks or caching, so two calls give two
   * independent factories.
   */
  public static BbposAdapter_Factory create(a_2<ApiClient> apiClientProvider,
      a_2<UpdateClient> updateClientProvider,
      a_2<ConnectionTokenManager> connectionTokenManagerProvider,
      a_2<SessionTokenManager> sessionTokenManagerProvider,
      a_2<Scheduler> schedulerProvider,
      a_2<ConnectionManager> connectionManagerProvider,
      a_2<TransactionManager> transactionManagerProvider,
      a_2<UpdateManager> updateManagerProvider,
      a_2<ReactiveConfigurationListener> configListenerProvider,
      a_2<ReactiveEmvTransactionListener> emvTransactionListenerProvider,
      a_2<ReactiveMagstripeTransactionListener> magstripeTransactionListenerProvider,
      a_2<ReactiveReaderStatusListener> readerStatusListenerProvider,
      a_2<ReactiveReaderUpdateListener> updateListenerProvider,
      a_2<UpdateInstaller> updateInstallerProvider,
      a_2<TerminalStatusManager> statusManagerProvider,
      a_2<TransactionStateMachine> transactionStateMachineProvider,
      a_2<SettingsRepository> settingsRepositoryProvider,
      a_2<Context> contextProvider,
      a_2<BluetoothBondStateReceiverManager> bluetoothBondStateReceiverProvider) {
    return new BbposAdapter_Factory(apiClientProvider, updateClientProvider, connectionTokenManagerProvider, sessionTokenManagerProvider, schedulerProvider, connectionManagerProvider, transactionManagerProvider, updateManagerProvider, configListenerProvider, emvTransactionListenerProvider, magstripeTransactionListenerProvider, readerStatusListenerProvider, updateListenerProvider, updateInstallerProvider, statusManagerProvider, transactionStateMachineProvider, settingsRepositoryProvider, contextProvider, bluetoothBondStateReceiverProvider);
  }

  /**
   * Builds the adapter from ready values without using the held a_2 fields. Every call constructs
   * a new BbposAdapter and nothing is kept here. A caller that needs one shared adapter must hold
   * on to the result itself.
   */
  public static BbposAdapter newInstance(ApiClient apiClient, UpdateClient updateClient,
      ConnectionTokenManager connectionTokenManager, SessionTokenManager sessionTokenManager,
      Scheduler scheduler, ConnectionManager connectionManager,
      TransactionManager transactionManager, UpdateManager updateManager,
      ReactiveConfigurationListener configListener,
      ReactiveEmvTransactionListener emvTransactionListener,
      ReactiveMagstripeTransactionListener magstripeTransactionListener,
      ReactiveReaderStatusListener readerStatusListener,
      ReactiveReaderUpdateListener updateListener, UpdateInstaller updateInstaller,
      TerminalStatusManager statusManager, TransactionStateMachine transactionStateMachine,
      SettingsRepository settingsRepository, Context context,
      BluetoothBondStateReceiverManager bluetoothBondStateReceiver) {
    return new BbposAdapter(apiClient, updateClient, connectionTokenManager, sessionTokenManager, scheduler, connectionManager, transactionManager, updateManager, configListener, emvTransactionListener, magstripeTransactionListener, readerStatusListener, updateListener, updateInstaller, statusManager, transactionStateMachine, settingsRepository, context, bluetoothBondStateReceiver);
  }

  /**
   * Each call runs get() once on every held a_2, then returns a new adapter from newInstance().
   * Java evaluates arguments left to right, so values are fetched in field order, from
   * apiClientProvider to bluetoothBondStateReceiverProvider. Reordering the arguments changes that
   * fetch order as well as which constructor parameter each value binds to. If any get() throws,
   * the later ones are never called and no adapter is built.
   */
  @Override
  public BbposAdapter get() {
    return newInstance(apiClientProvider.get(), updateClientProvider.get(), connectionTokenManagerProvider.get(), sessionTokenManagerProvider.get(), schedulerProvider.get(), connectionManagerProvider.get(), transactionManagerProvider.get(), updateManagerProvider.get(), configListenerProvider.get(), emvTransactionListenerProvider.get(), magstripeTransactionListenerProvider.get(), readerStatusListenerProvider.get(), updateListenerProvider.get(), updateInstallerProvider.get(), statusManagerProvider.get(), transactionStateMachineProvider.get(), settingsRepositoryProvider.get(), contextProvider.get(), bluetoothBondStateReceiverProvider.get());
  }
}
