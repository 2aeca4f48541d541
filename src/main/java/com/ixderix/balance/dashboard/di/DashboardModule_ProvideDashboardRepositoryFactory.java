/*
 * Builds the DashboardRepository from a FirebaseFirestore and a FirebaseAuth, each taken from its
 * own provider, through DashboardModule's provider method. Every use-case factory in this package
 * depends on this repository.
 */
package com.ixderix.balance.dashboard.di;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.ixderix.balance.dashboard.domain.repository.DashboardRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DashboardModule_ProvideDashboardRepositoryFactory implements Factory<DashboardRepository> {
  /**
   * Supplies the Firestore database handle that the repository receives.
   */
  private final Provider<FirebaseFirestore> firestoreProvider;

  /**
   * Supplies the authentication handle that the repository receives.
   */
  private final Provider<FirebaseAuth> authProvider;

  public DashboardModule_ProvideDashboardRepositoryFactory(
      Provider<FirebaseFirestore> firestoreProvider, Provider<FirebaseAuth> authProvider) {
    this.firestoreProvider = firestoreProvider;
    this.authProvider = authProvider;
  }

  @Override
  public DashboardRepository get() {
    // Java evaluates arguments left to right, so Firestore is resolved before auth. Both are
    // fetched again on every call.
    return provideDashboardRepository(firestoreProvider.get(), authProvider.get());
  }

  public static DashboardModule_ProvideDashboardRepositoryFactory create(
      Provider<FirebaseFirestore> firestoreProvider, Provider<FirebaseAuth> authProvider) {
    return new DashboardModule_ProvideDashboardRepositoryFactory(firestoreProvider, authProvider);
  }

  public static DashboardRepository provideDashboardRepository(FirebaseFirestore firestore,
      FirebaseAuth auth) {
    // Throws NullPointerException if the module returns null, so a repository is never missing
    // downstream.
    return Preconditions.checkNotNullFromProvides(DashboardModule.INSTANCE.provideDashboardRepository(firestore, auth));
  }
}
