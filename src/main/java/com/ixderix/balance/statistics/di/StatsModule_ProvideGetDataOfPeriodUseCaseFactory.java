/*
 * Supplies the GetDataOfPeriodUseCase interface to Dagger: get takes a StatsRepository from its
 * provider and hands it to StatsModule, which returns the concrete use case.
 */
package com.ixderix.balance.statistics.di;

import com.ixderix.balance.statistics.domain.repository.StatsRepository;
import com.ixderix.balance.statistics.domain.usecase.GetDataOfPeriodUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StatsModule_ProvideGetDataOfPeriodUseCaseFactory implements Factory<GetDataOfPeriodUseCase> {
  private final Provider<StatsRepository> repoProvider;

  public StatsModule_ProvideGetDataOfPeriodUseCaseFactory(
      Provider<StatsRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public GetDataOfPeriodUseCase get() {
    return provideGetDataOfPeriodUseCase(repoProvider.get());
  }

  public static StatsModule_ProvideGetDataOfPeriodUseCaseFactory create(
      Provider<StatsRepository> repoProvider) {
    return new StatsModule_ProvideGetDataOfPeriodUseCaseFactory(repoProvider);
  }

  public static GetDataOfPeriodUseCase provideGetDataOfPeriodUseCase(StatsRepository repo) {
    // checkNotNullFromProvides makes a null from the module method fail at provision time rather
    // than later, at the point of use.
    return Preconditions.checkNotNullFromProvides(StatsModule.INSTANCE.provideGetDataOfPeriodUseCase(repo));
  }
}
