/*
 * Supplies ChangeColorUseCaseImpl to Dagger by pulling a DashboardRepository from the stored
 * provider each time get() runs and handing it to the constructor through newInstance.
 */
package com.ixderix.balance.dashboard.application.usecase;

import com.ixderix.balance.dashboard.domain.repository.DashboardRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangeColorUseCaseImpl_Factory implements Factory<ChangeColorUseCaseImpl> {
  private final Provider<DashboardRepository> repoProvider;

  public ChangeColorUseCaseImpl_Factory(Provider<DashboardRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public ChangeColorUseCaseImpl get() {
    return newInstance(repoProvider.get());
  }

  public static ChangeColorUseCaseImpl_Factory create(Provider<DashboardRepository> repoProvider) {
    return new ChangeColorUseCaseImpl_Factory(repoProvider);
  }

  /**
   * Constructs the use case directly for callers that already hold a repository, with no provider
   * in between.
   */
  public static ChangeColorUseCaseImpl newInstance(DashboardRepository repo) {
    return new ChangeColorUseCaseImpl(repo);
  }
}
