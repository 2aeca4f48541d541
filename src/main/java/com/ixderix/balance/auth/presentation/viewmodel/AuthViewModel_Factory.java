/*
 * Builds AuthViewModel instances for Dagger from three providers: the guest sign-in use case, the
 * Google sign-in use case and Firebase Analytics. The providers are stored at construction and
 * read only when get() runs. Each call to get() resolves all three and passes them through
 * newInstance to the view model constructor.
 */
package com.ixderix.balance.auth.presentation.viewmodel;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.ixderix.balance.auth.domain.usecase.SignInAsGuestUseCase;
import com.ixderix.balance.auth.domain.usecase.SignInWithGoogleUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthViewModel_Factory implements Factory<AuthViewModel> {
  private final Provider<SignInAsGuestUseCase> signInAsGuestUseCaseProvider;

  private final Provider<SignInWithGoogleUseCase> signInWithGoogleUseCaseProvider;

  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  public AuthViewModel_Factory(Provider<SignInAsGuestUseCase> signInAsGuestUseCaseProvider,
      Provider<SignInWithGoogleUseCase> signInWithGoogleUseCaseProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    this.signInAsGuestUseCaseProvider = signInAsGuestUseCaseProvider;
    this.signInWithGoogleUseCaseProvider = signInWithGoogleUseCaseProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
  }

  @Override
  public AuthViewModel get() {
    // Each provider is asked for a value on every call, in constructor argument order; whether
    // that value is shared or fresh depends on how the provider was bound.
    return newInstance(signInAsGuestUseCaseProvider.get(), signInWithGoogleUseCaseProvider.get(), firebaseAnalyticsProvider.get());
  }

  public static AuthViewModel_Factory create(
      Provider<SignInAsGuestUseCase> signInAsGuestUseCaseProvider,
      Provider<SignInWithGoogleUseCase> signInWithGoogleUseCaseProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    return new AuthViewModel_Factory(signInAsGuestUseCaseProvider, signInWithGoogleUseCaseProvider, firebaseAnalyticsProvider);
  }

  /**
   * Builds the view model from dependencies the caller already holds, with no providers involved;
   * get() also routes through here.
   */
  public static AuthViewModel newInstance(SignInAsGuestUseCase signInAsGuestUseCase,
      SignInWithGoogleUseCase signInWithGoogleUseCase, FirebaseAnalytics firebaseAnalytics) {
    return new AuthViewModel(signInAsGuestUseCase, signInWithGoogleUseCase, firebaseAnalytics);
  }
}
