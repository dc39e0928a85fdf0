/*
 * Wires up a BbposAdapter for dependency injection. A caller passes nineteen Provider objects to
 * create() or the constructor, and the instance keeps them in final fields. Each get() pulls one
 * value from every Provider and hands the values to newInstance(), which calls the BbposAdapter
 * constructor. Code that already holds the values can call newInstance() directly and skip the
 * Provider layer. The instance has no mutable state, but the parameter lists of the constructor,
 * create(), newInstance() and the BbposAdapter constructor must line up position by position.
 */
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

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a BbposAdapter from nineteen held Provider values. The fields only store them, and none is
 * read until get() is called, so creating this factory does not touch any dependency.
 */
public final class BbposAdapter_Factory implements Factory<BbposAdapter> {
  /**
   * Supplies the first BbposAdapter constructor argument. Like every field here, it is final, set
   * once in the constructor, and read only inside get().
   */
  private final Provider<ApiClient> apiClientProvider;

  private final Provider<UpdateClient> updateClientProvider;

  private final Provider<ConnectionTokenManager> connectionTokenManagerProvider;

  private final Provider<SessionTokenManager> sessionTokenManagerProvider;

  /**
   * Supplies the fifth constructor argument. Its value is fetched at each get(), so a Provider
   * that returns a different Scheduler per call gives each adapter its own.
   */
  private final Provider<Scheduler> schedulerProvider;

  private final Provider<ConnectionManager> connectionManagerProvider;

  private final Provider<TransactionManager> transactionManagerProvider;

  private final Provider<UpdateManager> updateManagerProvider;

  /**
   * This field and the next four hold the listener Providers, which fill the ninth through
   * thirteenth constructor positions in the order they are declared.
   */
  private final Provider<ReactiveConfigurationListener> configListenerProvider;

  private final Provider<ReactiveEmvTransactionListener> emvTransactionListenerProvider;

  private final Provider<ReactiveMagstripeTransactionListener> magstripeTransactionListenerProvider;

  private final Provider<ReactiveReaderStatusListener> readerStatusListenerProvider;

  private final Provider<ReactiveReaderUpdateListener> updateListenerProvider;

  private final Provider<UpdateInstaller> updateInstallerProvider;

  private final Provider<TerminalStatusManager> statusManagerProvider;

  private final Provider<TransactionStateMachine> transactionStateMachineProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  /**
   * Supplies the eighteenth argument. It is fetched after every Provider above it, so a failure in
   * an earlier get() means this one is never called.
   */
  private final Provider<Context> contextProvider;

  /**
   * The last field and the last argument to BbposAdapter. Adding a dependency means extending this
   * list, the constructor, create(), newInstance() and get() in the same position.
   */
  private final Provider<BluetoothBondStateReceiverManager> bluetoothBondStateReceiverProvider;

  /**
   * Stores each argument as given, without null checks. A null Provider is accepted here and only
   * fails, with a NullPointerException, when get() calls get() on it.
   */
  public BbposAdapter_Factory(Provider<ApiClient> apiClientProvider,
      Provider<UpdateClient> updateClientProvider,
      Provider<ConnectionTokenManager> connectionTokenManagerProvider,
      Provider<SessionTokenManager> sessionTokenManagerProvider,
      Provider<Scheduler> schedulerProvider,
      Provider<ConnectionManager> connectionManagerProvider,
      Provider<TransactionManager> transactionManagerProvider,
      Provider<UpdateManager> updateManagerProvider,
      Provider<ReactiveConfigurationListener> configListenerProvider,
      Provider<ReactiveEmvTransactionListener> emvTransactionListenerProvider,
      Provider<ReactiveMagstripeTransactionListener> magstripeTransactionListenerProvider,
      Provider<ReactiveReaderStatusListener> readerStatusListenerProvider,
      Provider<ReactiveReaderUpdateListener> updateListenerProvider,
      Provider<UpdateInstaller> updateInstallerProvider,
      Provider<TerminalStatusManager> statusManagerProvider,
      Provider<TransactionStateMachine> transactionStateMachineProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<Context> contextProvider,
      Provider<BluetoothBondStateReceiverManager> bluetoothBondStateReceiverProvider) {
    // Every field is final, so each must be assigned exactly once in this constructor or the class
    // will not compile. The assignments follow parameter order only for readability.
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
   * A static entry point that forwards its nineteen Providers to the constructor unchanged. Each
   * call returns a new factory, so two calls with the same Providers give two factories that share
   * those Provider objects.
   */
  public static BbposAdapter_Factory create(Provider<ApiClient> apiClientProvider,
      Provider<UpdateClient> updateClientProvider,
      Provider<ConnectionTokenManager> connectionTokenManagerProvider,
      Provider<SessionTokenManager> sessionTokenManagerProvider,
      Provider<Scheduler> schedulerProvider,
      Provider<ConnectionManager> connectionManagerProvider,
      Provider<TransactionManager> transactionManagerProvider,
      Provider<UpdateManager> updateManagerProvider,
      Provider<ReactiveConfigurationListener> configListenerProvider,
      Provider<ReactiveEmvTransactionListener> emvTransactionListenerProvider,
      Provider<ReactiveMagstripeTransactionListener> magstripeTransactionListenerProvider,
      Provider<ReactiveReaderStatusListener> readerStatusListenerProvider,
      Provider<ReactiveReaderUpdateListener> updateListenerProvider,
      Provider<UpdateInstaller> updateInstallerProvider,
      Provider<TerminalStatusManager> statusManagerProvider,
      Provider<TransactionStateMachine> transactionStateMachineProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<Context> contextProvider,
      Provider<BluetoothBondStateReceiverManager> bluetoothBondStateReceiverProvider) {
    // Each parameter is a Provider of a different type argument, and generic types are invariant.
    // A misplaced argument here therefore fails to compile rather than binding to the wrong
    // parameter.
    return new BbposAdapter_Factory(apiClientProvider, updateClientProvider, connectionTokenManagerProvider, sessionTokenManagerProvider, schedulerProvider, connectionManagerProvider, transactionManagerProvider, updateManagerProvider, configListenerProvider, emvTransactionListenerProvider, magstripeTransactionListenerProvider, readerStatusListenerProvider, updateListenerProvider, updateInstallerProvider, statusManagerProvider, transactionStateMachineProvider, settingsRepositoryProvider, contextProvider, bluetoothBondStateReceiverProvider);
  }

  /**
   * Builds the adapter from ready values without using the held Provider fields. Every call constructs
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
    // Parameter types such as TransactionManager and TransactionStateMachine are not shown to be
    // unrelated, so this call may not be guarded by the compiler against swapped positions. Keep
    // the order identical to the BbposAdapter constructor.
    return new BbposAdapter(apiClient, updateClient, connectionTokenManager, sessionTokenManager, scheduler, connectionManager, transactionManager, updateManager, configListener, emvTransactionListener, magstripeTransactionListener, readerStatusListener, updateListener, updateInstaller, statusManager, transactionStateMachine, settingsRepository, context, bluetoothBondStateReceiver);
  }

  /**
   * Each call runs get() once on every held Provider, then returns a new adapter from newInstance().
   * Java evaluates arguments left to right, so values are fetched in field order, from
   * apiClientProvider to bluetoothBondStateReceiverProvider. Reordering the arguments changes that
   * fetch order as well as which constructor parameter each value binds to. If any get() throws,
   * the later ones are never called and no adapter is built.
   */
  @Override
  public BbposAdapter get() {
    // Whether two adapters from separate get() calls share a dependency depends only on that
    // Provider. One that caches a single value makes them share it, while one that builds a new
    // value per call gives each adapter its own.
    return newInstance(apiClientProvider.get(), updateClientProvider.get(), connectionTokenManagerProvider.get(), sessionTokenManagerProvider.get(), schedulerProvider.get(), connectionManagerProvider.get(), transactionManagerProvider.get(), updateManagerProvider.get(), configListenerProvider.get(), emvTransactionListenerProvider.get(), magstripeTransactionListenerProvider.get(), readerStatusListenerProvider.get(), updateListenerProvider.get(), updateInstallerProvider.get(), statusManagerProvider.get(), transactionStateMachineProvider.get(), settingsRepositoryProvider.get(), contextProvider.get(), bluetoothBondStateReceiverProvider.get());
  }
}
