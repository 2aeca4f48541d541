/*
 * Supplies ChangeColorUseCase objects to Dagger by taking a DashboardRepository from the held
 * provider and handing it to DashboardModule's provider method. No instance is kept here.
 */
package com.ixderix.balance.dashboard.di;

import com.ixderix.balance.dashboard.domain.repository.DashboardRepository;
import com.ixderix.balance.dashboard.domain.usecase.ChangeColorUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DashboardModule_ProvideChangeColorUseCaseFactory implements Factory<ChangeColorUseCase> {
  private final Provider<DashboardRepository> repoProvider;

  public DashboardModule_ProvideChangeColorUseCaseFactory(
      Provider<DashboardRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public ChangeColorUseCase get() {
    // Each call asks the provider for a repository and runs the module method again, so every call
    // may yield a new use case.
    return provideChangeColorUseCase(repoProvider.get());
  }

  public static DashboardModule_ProvideChangeColorUseCaseFactory create(
      Provider<DashboardRepository> repoProvider) {
    return new DashboardModule_ProvideChangeColorUseCaseFactory(repoProvider);
  }

  public static ChangeColorUseCase provideChangeColorUseCase(DashboardRepository repo) {
    // Throws NullPointerException if the module method returns null, so callers never receive
    // null.
    return Preconditions.checkNotNullFromProvides(DashboardModule.INSTANCE.provideChangeColorUseCase(repo));
  }
}
