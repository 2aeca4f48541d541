/*
 * Hands CreateNewPillarUseCaseImpl to Dagger, resolving the stored DashboardRepository provider on
 * each get() call and constructing the use case from it via newInstance.
 */
package com.ixderix.balance.dashboard.application.usecase;

import com.ixderix.balance.dashboard.domain.repository.DashboardRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateNewPillarUseCaseImpl_Factory implements Factory<CreateNewPillarUseCaseImpl> {
  private final Provider<DashboardRepository> repoProvider;

  public CreateNewPillarUseCaseImpl_Factory(Provider<DashboardRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public CreateNewPillarUseCaseImpl get() {
    return newInstance(repoProvider.get());
  }

  /**
   * Static entry point equivalent to the public constructor; both just capture the provider
   * without resolving it.
   */
  public static CreateNewPillarUseCaseImpl_Factory create(
      Provider<DashboardRepository> repoProvider) {
    return new CreateNewPillarUseCaseImpl_Factory(repoProvider);
  }

  public static CreateNewPillarUseCaseImpl newInstance(DashboardRepository repo) {
    return new CreateNewPillarUseCaseImpl(repo);
  }
}
