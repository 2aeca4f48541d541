/*
 * Supplies ChangeIconUseCase objects to Dagger by taking a DashboardRepository from the held
 * provider and passing it to DashboardModule's provider method. Nothing is cached.
 */
package com.ixderix.balance.dashboard.di;

import com.ixderix.balance.dashboard.domain.repository.DashboardRepository;
import com.ixderix.balance.dashboard.domain.usecase.ChangeIconUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DashboardModule_ProvideChangeIconUseCaseFactory implements Factory<ChangeIconUseCase> {
  private final Provider<DashboardRepository> repoProvider;

  public DashboardModule_ProvideChangeIconUseCaseFactory(
      Provider<DashboardRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public ChangeIconUseCase get() {
    // The provider is resolved on every call, and this factory stores no result between calls.
    return provideChangeIconUseCase(repoProvider.get());
  }

  public static DashboardModule_ProvideChangeIconUseCaseFactory create(
      Provider<DashboardRepository> repoProvider) {
    return new DashboardModule_ProvideChangeIconUseCaseFactory(repoProvider);
  }

  public static ChangeIconUseCase provideChangeIconUseCase(DashboardRepository repo) {
    // A null return from the module method is turned into a NullPointerException here rather than
    // passed on to the caller.
    return Preconditions.checkNotNullFromProvides(DashboardModule.INSTANCE.provideChangeIconUseCase(repo));
  }
}
