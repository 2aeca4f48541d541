/*
 * Supplies AppViewModel instances to Dagger from four providers: the app-flow, premium-purchased
 * and Google sign-in use cases, plus a FirebaseAnalytics handle. The constructor only stores the
 * providers and resolves nothing. Each get() reads every provider once and passes the four
 * results, in the view model's constructor order, to newInstance.
 */
package com.ixderix.balance.app.presentation.viewmodel;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.ixderix.balance.app.domain.usecase.GetAppFlowUseCase;
import com.ixderix.balance.auth.domain.usecase.PremiumPurchasedUseCase;
import com.ixderix.balance.auth.domain.usecase.SignInWithGoogleUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppViewModel_Factory implements Factory<AppViewModel> {
  private final Provider<GetAppFlowUseCase> getAppFlowUseCaseProvider;

  private final Provider<PremiumPurchasedUseCase> premiumPurchasedUseCaseProvider;

  private final Provider<SignInWithGoogleUseCase> signInWithGoogleUseCaseProvider;

  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  public AppViewModel_Factory(Provider<GetAppFlowUseCase> getAppFlowUseCaseProvider,
      Provider<PremiumPurchasedUseCase> premiumPurchasedUseCaseProvider,
      Provider<SignInWithGoogleUseCase> signInWithGoogleUseCaseProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    this.getAppFlowUseCaseProvider = getAppFlowUseCaseProvider;
    this.premiumPurchasedUseCaseProvider = premiumPurchasedUseCaseProvider;
    this.signInWithGoogleUseCaseProvider = signInWithGoogleUseCaseProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
  }

  @Override
  public AppViewModel get() {
    // A fresh AppViewModel is built on each call. Whether its use cases and analytics handle are
    // shared across calls rests on each provider's scope, not on this factory.
    return newInstance(getAppFlowUseCaseProvider.get(), premiumPurchasedUseCaseProvider.get(), signInWithGoogleUseCaseProvider.get(), firebaseAnalyticsProvider.get());
  }

  /**
   * Static entry point that wraps the four providers without calling any of them.
   */
  public static AppViewModel_Factory create(
      Provider<GetAppFlowUseCase> getAppFlowUseCaseProvider,
      Provider<PremiumPurchasedUseCase> premiumPurchasedUseCaseProvider,
      Provider<SignInWithGoogleUseCase> signInWithGoogleUseCaseProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    return new AppViewModel_Factory(getAppFlowUseCaseProvider, premiumPurchasedUseCaseProvider, signInWithGoogleUseCaseProvider, firebaseAnalyticsProvider);
  }

  /**
   * Builds the view model directly from dependencies that are already resolved, skipping the
   * providers. The argument order must match the AppViewModel constructor.
   */
  public static AppViewModel newInstance(GetAppFlowUseCase getAppFlowUseCase,
      PremiumPurchasedUseCase premiumPurchasedUseCase,
      SignInWithGoogleUseCase signInWithGoogleUseCase, FirebaseAnalytics firebaseAnalytics) {
    return new AppViewModel(getAppFlowUseCase, premiumPurchasedUseCase, signInWithGoogleUseCase, firebaseAnalytics);
  }
}
