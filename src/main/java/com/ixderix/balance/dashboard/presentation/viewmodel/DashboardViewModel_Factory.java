/*
 * Builds DashboardViewModel instances for Dagger from two providers, one for the dashboard use
 * cases and one for Firebase Analytics. The factory keeps only these providers. get resolves both
 * and passes them to newInstance, which calls the view model constructor, so every get call yields
 * a new view model.
 */
package com.ixderix.balance.dashboard.presentation.viewmodel;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.ixderix.balance.dashboard.application.usecase.DashboardUseCases;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DashboardViewModel_Factory implements Factory<DashboardViewModel> {
  private final Provider<DashboardUseCases> dashboardUseCasesProvider;

  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  public DashboardViewModel_Factory(Provider<DashboardUseCases> dashboardUseCasesProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    this.dashboardUseCasesProvider = dashboardUseCasesProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
  }

  @Override
  public DashboardViewModel get() {
    // Both providers are read on each call rather than at construction, so dependencies are
    // resolved lazily and in the constructor's argument order.
    return newInstance(dashboardUseCasesProvider.get(), firebaseAnalyticsProvider.get());
  }

  public static DashboardViewModel_Factory create(
      Provider<DashboardUseCases> dashboardUseCasesProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    return new DashboardViewModel_Factory(dashboardUseCasesProvider, firebaseAnalyticsProvider);
  }

  public static DashboardViewModel newInstance(DashboardUseCases dashboardUseCases,
      FirebaseAnalytics firebaseAnalytics) {
    return new DashboardViewModel(dashboardUseCases, firebaseAnalytics);
  }
}
