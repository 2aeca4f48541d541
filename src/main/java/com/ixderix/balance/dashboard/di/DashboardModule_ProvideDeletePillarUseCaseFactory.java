/*
 * Supplies DeletePillarUseCase objects to Dagger. It resolves a DashboardRepository from the held
 * provider and passes it to DashboardModule's provider method, storing nothing between calls.
 */
package com.ixderix.balance.dashboard.di;

import com.ixderix.balance.dashboard.domain.repository.DashboardRepository;
import com.ixderix.balance.dashboard.domain.usecase.DeletePillarUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DashboardModule_ProvideDeletePillarUseCaseFactory implements Factory<DeletePillarUseCase> {
  private final Provider<DashboardRepository> repoProvider;

  public DashboardModule_ProvideDeletePillarUseCaseFactory(
      Provider<DashboardRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public DeletePillarUseCase get() {
    // The repository lookup happens on each call, so this factory never holds a stale repository
    // of its own.
    return provideDeletePillarUseCase(repoProvider.get());
  }

  public static DashboardModule_ProvideDeletePillarUseCaseFactory create(
      Provider<DashboardRepository> repoProvider) {
    return new DashboardModule_ProvideDeletePillarUseCaseFactory(repoProvider);
  }

  public static DeletePillarUseCase provideDeletePillarUseCase(DashboardRepository repo) {
    // Converts a null result from the module into a NullPointerException before it reaches the
    // caller.
    return Preconditions.checkNotNullFromProvides(DashboardModule.INSTANCE.provideDeletePillarUseCase(repo));
  }
}
