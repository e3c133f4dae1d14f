/*
 * Base component whose accessors each forward to one MeasurementManager given at construction.
 * Subclasses reach the task queue, storage, logger, context, clock and helper objects through that
 * single shared manager.
 */
package norterio;

import android.content.Context;

/**
 * Base component that forwards its accessors to a shared manager.
 */
public abstract class DelegatingComponent implements ComponentHost2 {

  public final MeasurementManager delegate;

  public DelegatingComponent(MeasurementManager delegate) {
    Preconditions2.checkNotNull(delegate);
    this.delegate = delegate;
  }

  public SessionManager getSessionManager() {
    // Accessor names differ from the manager methods behind them; for example, getSessionManager
    // returns getCollectorHelper and getAccountStore returns getAppInfoHelper.
    return delegate.getCollectorHelper();
  }

  public AccountStore getAccountStore() {
    return delegate.getAppInfoHelper();
  }

  @Override
  public TaskQueue getTaskQueue() {
    return delegate.getTaskQueue();
  }

  @Override
  public Storage getStorage() {
    return delegate.getStorage();
  }

  public RemoteConfig getRemoteConfig() {
    return delegate.getBatchHelper();
  }

  public Analytics getAnalytics() {
    return delegate.getPrefsHelper();
  }

  public Scheduler getScheduler() {
    return delegate.getNetworkHelper();
  }

  public void startUp() {
    delegate.getTaskQueue().startUp();
  }

  public void shutDown() {
    // shutDown calls the manager's throwUnsupported, whereas startUp and stopAll go to the task
    // queue.
    delegate.throwUnsupported();
  }

  public void stopAll() {
    delegate.getTaskQueue().stopAll();
  }

  @Override
  public ServiceLogger getLogger() {
    return delegate.getLogger();
  }

  @Override
  public Context getContext() {
    return delegate.getContext();
  }

  @Override
  public Clock getClock() {
    return delegate.getClock();
  }
}
