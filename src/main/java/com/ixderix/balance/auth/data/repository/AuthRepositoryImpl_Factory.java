/*
 * Creates AuthRepositoryImpl objects for Dagger from two providers, one for a Firestore handle and
 * one for FirebaseAuth. The constructor only stores the providers. Each get() resolves both,
 * Firestore first and then auth, and passes them to newInstance.
 */
package com.ixderix.balance.auth.data.repository;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthRepositoryImpl_Factory implements Factory<AuthRepositoryImpl> {
  private final Provider<FirebaseFirestore> firestoreProvider;

  private final Provider<FirebaseAuth> authProvider;

  public AuthRepositoryImpl_Factory(Provider<FirebaseFirestore> firestoreProvider,
      Provider<FirebaseAuth> authProvider) {
    this.firestoreProvider = firestoreProvider;
    this.authProvider = authProvider;
  }

  @Override
  public AuthRepositoryImpl get() {
    // A new repository is built on each call. Whether the Firebase handles are shared across calls
    // depends on each provider's scope.
    return newInstance(firestoreProvider.get(), authProvider.get());
  }

  public static AuthRepositoryImpl_Factory create(Provider<FirebaseFirestore> firestoreProvider,
      Provider<FirebaseAuth> authProvider) {
    return new AuthRepositoryImpl_Factory(firestoreProvider, authProvider);
  }

  /**
   * Builds the repository directly from Firebase handles that are already resolved. The argument
   * order, Firestore then auth, follows the AuthRepositoryImpl constructor.
   */
  public static AuthRepositoryImpl newInstance(FirebaseFirestore firestore, FirebaseAuth auth) {
    return new AuthRepositoryImpl(firestore, auth);
  }
}
