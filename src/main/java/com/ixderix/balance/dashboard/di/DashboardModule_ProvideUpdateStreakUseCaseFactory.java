/*
 * Supplies UpdateStreakUseCase objects to Dagger. It resolves a DashboardRepository from the held
 * provider and passes it to DashboardModule's provider method, keeping no instance.
 */
package com.ixderix.balance.dashboard.di;

import com.ixderix.balance.dashboard.domain.repository.DashboardRepository;
import com.ixderix.balance.dashboard.domain.usecase.UpdateStreakUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DashboardModule_ProvideUpdateStreakUseCaseFactory implements Factory<UpdateStreakUseCase> {
  private final Provider<DashboardRepository> repoProvider;

  public DashboardModule_ProvideUpdateStreakUseCaseFactory(
      Provider<DashboardRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public UpdateStreakUseCase get() {
    // Each call resolves the repository afresh and builds a new result through the module.
    return provideUpdateStreakUseCase(repoProvider.get());
  }

  public static DashboardModule_ProvideUpdateStreakUseCaseFactory create(
      Provider<DashboardRepository> repoProvider) {
    return new DashboardModule_ProvideUpdateStreakUseCaseFactory(repoProvider);
  }

  public static UpdateStreakUseCase provideUpdateStreakUseCase(DashboardRepository repo) {
    // Throws NullPointerException when the module returns null rather than passing null to the
    // caller.
    return Preconditions.checkNotNullFromProvides(DashboardModule.INSTANCE.provideUpdateStreakUseCase(repo));
  }
}
