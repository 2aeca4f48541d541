/*
 * Supplies UpdateStreakUseCaseImpl to Dagger; the repository provider is captured once and
 * resolved on each get(), with newInstance performing the constructor call.
 */
package com.ixderix.balance.dashboard.application.usecase;

import com.ixderix.balance.dashboard.domain.repository.DashboardRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateStreakUseCaseImpl_Factory implements Factory<UpdateStreakUseCaseImpl> {
  private final Provider<DashboardRepository> repoProvider;

  public UpdateStreakUseCaseImpl_Factory(Provider<DashboardRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public UpdateStreakUseCaseImpl get() {
    return newInstance(repoProvider.get());
  }

  public static UpdateStreakUseCaseImpl_Factory create(Provider<DashboardRepository> repoProvider) {
    return new UpdateStreakUseCaseImpl_Factory(repoProvider);
  }

  /**
   * Public, so callers holding a DashboardRepository can build the use case directly without a
   * provider.
   */
  public static UpdateStreakUseCaseImpl newInstance(DashboardRepository repo) {
    return new UpdateStreakUseCaseImpl(repo);
  }
}
