/*
 * Builds StatsRepositoryImpl for Dagger from Firestore and FirebaseAuth providers. get resolves
 * both and passes them to newInstance, which calls the constructor, so each call creates a new
 * repository object.
 */
package com.ixderix.balance.statistics.data.repository;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StatsRepositoryImpl_Factory implements Factory<StatsRepositoryImpl> {
  private final Provider<FirebaseFirestore> firestoreProvider;

  private final Provider<FirebaseAuth> authProvider;

  public StatsRepositoryImpl_Factory(Provider<FirebaseFirestore> firestoreProvider,
      Provider<FirebaseAuth> authProvider) {
    this.firestoreProvider = firestoreProvider;
    this.authProvider = authProvider;
  }

  @Override
  public StatsRepositoryImpl get() {
    // Firestore is resolved before auth, following the constructor's parameter order in
    // newInstance.
    return newInstance(firestoreProvider.get(), authProvider.get());
  }

  public static StatsRepositoryImpl_Factory create(Provider<FirebaseFirestore> firestoreProvider,
      Provider<FirebaseAuth> authProvider) {
    return new StatsRepositoryImpl_Factory(firestoreProvider, authProvider);
  }

  public static StatsRepositoryImpl newInstance(FirebaseFirestore firestore, FirebaseAuth auth) {
    return new StatsRepositoryImpl(firestore, auth);
  }
}
