/*
 * Supplies ChangeNameUseCase objects to Dagger. It resolves a DashboardRepository from the held
 * provider and hands it to DashboardModule's provider method, keeping no instance.
 */
package com.ixderix.balance.dashboard.di;

import com.ixderix.balance.dashboard.domain.repository.DashboardRepository;
import com.ixderix.balance.dashboard.domain.usecase.ChangeNameUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DashboardModule_ProvideChangeNameUseCaseFactory implements Factory<ChangeNameUseCase> {
  private final Provider<DashboardRepository> repoProvider;

  public DashboardModule_ProvideChangeNameUseCaseFactory(
      Provider<DashboardRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public ChangeNameUseCase get() {
    // Each call repeats the lookup and the module call, so the result is not reused unless this
    // factory is wrapped in a caching provider.
    return provideChangeNameUseCase(repoProvider.get());
  }

  public static DashboardModule_ProvideChangeNameUseCaseFactory create(
      Provider<DashboardRepository> repoProvider) {
    return new DashboardModule_ProvideChangeNameUseCaseFactory(repoProvider);
  }

  public static ChangeNameUseCase provideChangeNameUseCase(DashboardRepository repo) {
    // Rejects a null result from the module with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(DashboardModule.INSTANCE.provideChangeNameUseCase(repo));
  }
}
