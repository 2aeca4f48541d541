/*
 * Builds StatisticsViewModel instances for Dagger, getting both use cases from providers each time
 * one is requested. The constructor and create store the two providers. get() pulls one instance
 * from each and hands them to newInstance, which calls the view model constructor directly.
 */
package com.ixderix.balance.statistics.presentation.viewmodel;

import com.ixderix.balance.statistics.domain.usecase.GetAvailablePeriodUseCase;
import com.ixderix.balance.statistics.domain.usecase.GetDataOfPeriodUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StatisticsViewModel_Factory implements Factory<StatisticsViewModel> {
  private final Provider<GetAvailablePeriodUseCase> getAvailablePeriodUseCaseProvider;

  private final Provider<GetDataOfPeriodUseCase> getDataOfPeriodUseCaseProvider;

  public StatisticsViewModel_Factory(
      Provider<GetAvailablePeriodUseCase> getAvailablePeriodUseCaseProvider,
      Provider<GetDataOfPeriodUseCase> getDataOfPeriodUseCaseProvider) {
    this.getAvailablePeriodUseCaseProvider = getAvailablePeriodUseCaseProvider;
    this.getDataOfPeriodUseCaseProvider = getDataOfPeriodUseCaseProvider;
  }

  @Override
  public StatisticsViewModel get() {
    // Each call asks both providers again and returns a new view model, so whether the use cases
    // are shared depends on how their own bindings are scoped; the argument order matches the
    // StatisticsViewModel constructor.
    return newInstance(getAvailablePeriodUseCaseProvider.get(), getDataOfPeriodUseCaseProvider.get());
  }

  /**
   * Static entry point that does the same as the constructor.
   */
  public static StatisticsViewModel_Factory create(
      Provider<GetAvailablePeriodUseCase> getAvailablePeriodUseCaseProvider,
      Provider<GetDataOfPeriodUseCase> getDataOfPeriodUseCaseProvider) {
    return new StatisticsViewModel_Factory(getAvailablePeriodUseCaseProvider, getDataOfPeriodUseCaseProvider);
  }

  /**
   * Builds the view model from ready instances without any providers.
   */
  public static StatisticsViewModel newInstance(GetAvailablePeriodUseCase getAvailablePeriodUseCase,
      GetDataOfPeriodUseCase getDataOfPeriodUseCase) {
    return new StatisticsViewModel(getAvailablePeriodUseCase, getDataOfPeriodUseCase);
  }
}
