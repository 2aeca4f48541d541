/*
 * Creates GetAvailablePeriodUseCaseImpl for Dagger, taking a StatsRepository provider at
 * construction and resolving it each time get is called.
 */
package com.ixderix.balance.statistics.application.usecase;

import com.ixderix.balance.statistics.domain.repository.StatsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetAvailablePeriodUseCaseImpl_Factory implements Factory<GetAvailablePeriodUseCaseImpl> {
  private final Provider<StatsRepository> repoProvider;

  public GetAvailablePeriodUseCaseImpl_Factory(Provider<StatsRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public GetAvailablePeriodUseCaseImpl get() {
    return newInstance(repoProvider.get());
  }

  public static GetAvailablePeriodUseCaseImpl_Factory create(
      Provider<StatsRepository> repoProvider) {
    return new GetAvailablePeriodUseCaseImpl_Factory(repoProvider);
  }

  public static GetAvailablePeriodUseCaseImpl newInstance(StatsRepository repo) {
    // Calls the implementation's constructor directly. Because newInstance is static, code that
    // already holds a repository can build the use case without a provider.
    return new GetAvailablePeriodUseCaseImpl(repo);
  }
}
