package com.ixderix.balance.settings.presentation.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Has no dependencies, so one shared instance serves every create() call.
 */
public final class PreferencesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PreferencesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Fails with NullPointerException if KeyModule.provide() ever returns null.
    return Preconditions.checkNotNullFromProvides(PreferencesViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final PreferencesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PreferencesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
