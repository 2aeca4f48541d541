/*
 * Builds DashboardRepositoryImpl for Dagger from two providers, one for a FirebaseFirestore
 * database and one for FirebaseAuth. Both are stored unresolved; get() resolves them in that order
 * and passes them to the constructor through newInstance.
 */
package com.ixderix.balance.dashboard.data.repository;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DashboardRepositoryImpl_Factory implements Factory<DashboardRepositoryImpl> {
  private final Provider<FirebaseFirestore> databaseProvider;

  private final Provider<FirebaseAuth> authProvider;

  public DashboardRepositoryImpl_Factory(Provider<FirebaseFirestore> databaseProvider,
      Provider<FirebaseAuth> authProvider) {
    this.databaseProvider = databaseProvider;
    this.authProvider = authProvider;
  }

  @Override
  public DashboardRepositoryImpl get() {
    // Argument order must follow the constructor, database first then auth; the two types differ,
    // so a swap would fail to compile rather than misbehave.
    return newInstance(databaseProvider.get(), authProvider.get());
  }

  public static DashboardRepositoryImpl_Factory create(Provider<FirebaseFirestore> databaseProvider,
      Provider<FirebaseAuth> authProvider) {
    return new DashboardRepositoryImpl_Factory(databaseProvider, authProvider);
  }

  public static DashboardRepositoryImpl newInstance(FirebaseFirestore database,
      FirebaseAuth auth) {
    return new DashboardRepositoryImpl(database, auth);
  }
}
