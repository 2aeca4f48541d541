/*
 * Supplies PillarNewScoreUseCase objects to Dagger. It resolves a DashboardRepository from the
 * held provider and passes it to DashboardModule's provider method, with no caching in this
 * factory.
 */
package com.ixderix.balance.dashboard.di;

import com.ixderix.balance.dashboard.domain.repository.DashboardRepository;
import com.ixderix.balance.dashboard.domain.usecase.PillarNewScoreUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DashboardModule_ProvidePillarNewScoreUseCaseFactory implements Factory<PillarNewScoreUseCase> {
  private final Provider<DashboardRepository> repoProvider;

  public DashboardModule_ProvidePillarNewScoreUseCaseFactory(
      Provider<DashboardRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public PillarNewScoreUseCase get() {
    // The provider is queried lazily here, not in the constructor, so building the factory does
    // not create a repository.
    return providePillarNewScoreUseCase(repoProvider.get());
  }

  public static DashboardModule_ProvidePillarNewScoreUseCaseFactory create(
      Provider<DashboardRepository> repoProvider) {
    return new DashboardModule_ProvidePillarNewScoreUseCaseFactory(repoProvider);
  }

  public static PillarNewScoreUseCase providePillarNewScoreUseCase(DashboardRepository repo) {
    // A null return from the module becomes a NullPointerException, so callers never get null.
    return Preconditions.checkNotNullFromProvides(DashboardModule.INSTANCE.providePillarNewScoreUseCase(repo));
  }
}
