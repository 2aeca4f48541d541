package com.ixderix.balance;

import android.app.Application;
import androidx.annotation.CallSuper;
import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * The base Hilt's Gradle plugin would give BalanceApp: it builds the singleton component and
 * injects the application when it is created.
 */
public abstract class Hilt_BalanceApp extends Application implements GeneratedComponentManagerHolder {
  private boolean injected = false;

  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(
      new ComponentSupplier() {
        @Override
        public Object get() {
          return DaggerBalanceApp_HiltComponents_SingletonC.builder()
              .applicationContextModule(new ApplicationContextModule(Hilt_BalanceApp.this))
              .build();
        }
      });

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @CallSuper
  @Override
  public void onCreate() {
    hiltInternalInject();
    super.onCreate();
  }

  protected void hiltInternalInject() {
    if (!injected) {
      injected = true;
      ((BalanceApp_GeneratedInjector) generatedComponent())
          .injectBalanceApp(UnsafeCasts.<BalanceApp>unsafeCast(this));
    }
  }
}
