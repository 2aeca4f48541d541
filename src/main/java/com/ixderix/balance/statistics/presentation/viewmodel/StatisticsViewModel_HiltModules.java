/*
 * Registers StatisticsViewModel with Hilt's view model lookup through two Dagger modules that must
 * agree on one key string. BindsModule puts the view model into a string-keyed map of ViewModel
 * bindings, and KeyModule adds the same string to a key set.
 */
package com.ixderix.balance.statistics.presentation.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class StatisticsViewModel_HiltModules {
  private StatisticsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.ixderix.balance.statistics.presentation.viewmodel.StatisticsViewModel")
    public abstract ViewModel binds(StatisticsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.ixderix.balance.statistics.presentation.viewmodel.StatisticsViewModel";
    }
  }
}
