/*
 * Registers AppViewModel with Hilt's view model lookup through two Dagger modules. Both modules
 * must use the same fully qualified class name as their key.
 */
package com.ixderix.balance.app.presentation.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AppViewModel_HiltModules {
  private AppViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Adds AppViewModel to the multibound ViewModel map under its class name.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.ixderix.balance.app.presentation.viewmodel.AppViewModel")
    public abstract ViewModel binds(AppViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Puts the same class name into Hilt's key set. It must stay identical to the map key above so
     * both name one entry.
     */
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.ixderix.balance.app.presentation.viewmodel.AppViewModel";
    }
  }
}
