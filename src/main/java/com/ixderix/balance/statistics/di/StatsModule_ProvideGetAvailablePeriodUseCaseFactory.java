/*
 * Supplies the GetAvailablePeriodUseCase interface to Dagger by delegating to StatsModule's
 * provider method, using a repository from the injected provider. Unlike
 * GetAvailablePeriodUseCaseImpl_Factory, the choice of concrete class stays inside StatsModule.
 */
package com.ixderix.balance.statistics.di;

import com.ixderix.balance.statistics.domain.repository.StatsRepository;
import com.ixderix.balance.statistics.domain.usecase.GetAvailablePeriodUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StatsModule_ProvideGetAvailablePeriodUseCaseFactory implements Factory<GetAvailablePeriodUseCase> {
  private final Provider<StatsRepository> repoProvider;

  public StatsModule_ProvideGetAvailablePeriodUseCaseFactory(
      Provider<StatsRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public GetAvailablePeriodUseCase get() {
    return provideGetAvailablePeriodUseCase(repoProvider.get());
  }

  public static StatsModule_ProvideGetAvailablePeriodUseCaseFactory create(
      Provider<StatsRepository> repoProvider) {
    return new StatsModule_ProvideGetAvailablePeriodUseCaseFactory(repoProvider);
  }

  public static GetAvailablePeriodUseCase provideGetAvailablePeriodUseCase(StatsRepository repo) {
    // A null return from StatsModule is rejected here with an exception instead of being injected.
    return Preconditions.checkNotNullFromProvides(StatsModule.INSTANCE.provideGetAvailablePeriodUseCase(repo));
  }
}
