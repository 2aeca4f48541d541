/*
 * Registers AuthViewModel with Hilt's view-model lookup through two modules. BindsModule puts the
 * instance into a ViewModel map under its fully qualified class name, and KeyModule adds that same
 * name to a key set.
 */
package com.ixderix.balance.auth.presentation.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AuthViewModel_HiltModules {
  /**
   * The private constructor keeps the outer class a holder for the two nested modules only.
   */
  private AuthViewModel_HiltModules() {}

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.ixderix.balance.auth.presentation.viewmodel.AuthViewModel")
    public abstract ViewModel binds(AuthViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must match the StringKey on binds exactly, since the map entry and the key set are paired
      // by this name.
      return "com.ixderix.balance.auth.presentation.viewmodel.AuthViewModel";
    }
  }
}
