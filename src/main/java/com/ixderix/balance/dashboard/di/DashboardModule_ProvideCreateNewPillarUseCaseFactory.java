/*
 * Supplies CreateNewPillarUseCase objects to Dagger. It resolves a DashboardRepository from the
 * held provider and passes it to the provider method on DashboardModule's single shared INSTANCE.
 */
package com.ixderix.balance.dashboard.di;

import com.ixderix.balance.dashboard.domain.repository.DashboardRepository;
import com.ixderix.balance.dashboard.domain.usecase.CreateNewPillarUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DashboardModule_ProvideCreateNewPillarUseCaseFactory implements Factory<CreateNewPillarUseCase> {
  private final Provider<DashboardRepository> repoProvider;

  public DashboardModule_ProvideCreateNewPillarUseCaseFactory(
      Provider<DashboardRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public CreateNewPillarUseCase get() {
    // The repository is fetched at call time, not at construction, so the provider can still be
    // unresolved when this factory is built.
    return provideCreateNewPillarUseCase(repoProvider.get());
  }

  public static DashboardModule_ProvideCreateNewPillarUseCaseFactory create(
      Provider<DashboardRepository> repoProvider) {
    return new DashboardModule_ProvideCreateNewPillarUseCaseFactory(repoProvider);
  }

  public static CreateNewPillarUseCase provideCreateNewPillarUseCase(DashboardRepository repo) {
    // Fails fast with a NullPointerException if the module hands back null.
    return Preconditions.checkNotNullFromProvides(DashboardModule.INSTANCE.provideCreateNewPillarUseCase(repo));
  }
}
