/*
 * Builds PreferencesViewModel instances for Dagger from providers of the Google sign-in and
 * log-out use cases. get resolves both providers and hands the results to newInstance, which calls
 * the constructor directly, so every get returns a fresh view model.
 */
package com.ixderix.balance.settings.presentation.viewmodel;

import com.ixderix.balance.auth.domain.usecase.LogOutUseCase;
import com.ixderix.balance.auth.domain.usecase.SignInWithGoogleUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreferencesViewModel_Factory implements Factory<PreferencesViewModel> {
  private final Provider<SignInWithGoogleUseCase> signInWithGoogleUseCaseProvider;

  private final Provider<LogOutUseCase> logOutUseCaseProvider;

  public PreferencesViewModel_Factory(
      Provider<SignInWithGoogleUseCase> signInWithGoogleUseCaseProvider,
      Provider<LogOutUseCase> logOutUseCaseProvider) {
    this.signInWithGoogleUseCaseProvider = signInWithGoogleUseCaseProvider;
    this.logOutUseCaseProvider = logOutUseCaseProvider;
  }

  @Override
  public PreferencesViewModel get() {
    // Argument order matters: newInstance takes the sign-in use case first and the log-out use
    // case second, matching the constructor call below.
    return newInstance(signInWithGoogleUseCaseProvider.get(), logOutUseCaseProvider.get());
  }

  public static PreferencesViewModel_Factory create(
      Provider<SignInWithGoogleUseCase> signInWithGoogleUseCaseProvider,
      Provider<LogOutUseCase> logOutUseCaseProvider) {
    return new PreferencesViewModel_Factory(signInWithGoogleUseCaseProvider, logOutUseCaseProvider);
  }

  public static PreferencesViewModel newInstance(SignInWithGoogleUseCase signInWithGoogleUseCase,
      LogOutUseCase logOutUseCase) {
    return new PreferencesViewModel(signInWithGoogleUseCase, logOutUseCase);
  }
}
