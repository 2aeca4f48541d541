/*
 * Builds GetDashboardFlowUseCaseImpl for Dagger from a single DashboardRepository provider, which
 * create or the constructor stores and get() resolves before passing the repository to
 * newInstance.
 */
package com.ixderix.balance.dashboard.application.usecase;

import com.ixderix.balance.dashboard.domain.repository.DashboardRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetDashboardFlowUseCaseImpl_Factory implements Factory<GetDashboardFlowUseCaseImpl> {
  private final Provider<DashboardRepository> repositoryProvider;

  public GetDashboardFlowUseCaseImpl_Factory(Provider<DashboardRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetDashboardFlowUseCaseImpl get() {
    // The provider is read on every call, and newInstance always runs the constructor, so repeated
    // get() calls each produce a separate use case object.
    return newInstance(repositoryProvider.get());
  }

  public static GetDashboardFlowUseCaseImpl_Factory create(
      Provider<DashboardRepository> repositoryProvider) {
    return new GetDashboardFlowUseCaseImpl_Factory(repositoryProvider);
  }

  public static GetDashboardFlowUseCaseImpl newInstance(DashboardRepository repository) {
    return new GetDashboardFlowUseCaseImpl(repository);
  }
}
