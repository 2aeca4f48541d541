/*
 * Supplies GetDashboardFlowUseCase objects to Dagger. It resolves a DashboardRepository from the
 * held provider and passes it to DashboardModule's provider method, keeping no instance.
 */
package com.ixderix.balance.dashboard.di;

import com.ixderix.balance.dashboard.domain.repository.DashboardRepository;
import com.ixderix.balance.dashboard.domain.usecase.GetDashboardFlowUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DashboardModule_ProvideGetDashboardFlowUseCaseFactory implements Factory<GetDashboardFlowUseCase> {
  private final Provider<DashboardRepository> repoProvider;

  public DashboardModule_ProvideGetDashboardFlowUseCaseFactory(
      Provider<DashboardRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public GetDashboardFlowUseCase get() {
    // Each call fetches the repository and invokes the module method again, so two calls may
    // return two separate use cases.
    return provideGetDashboardFlowUseCase(repoProvider.get());
  }

  public static DashboardModule_ProvideGetDashboardFlowUseCaseFactory create(
      Provider<DashboardRepository> repoProvider) {
    return new DashboardModule_ProvideGetDashboardFlowUseCaseFactory(repoProvider);
  }

  public static GetDashboardFlowUseCase provideGetDashboardFlowUseCase(DashboardRepository repo) {
    // If the module method returns null, this throws NullPointerException instead of returning it.
    return Preconditions.checkNotNullFromProvides(DashboardModule.INSTANCE.provideGetDashboardFlowUseCase(repo));
  }
}
