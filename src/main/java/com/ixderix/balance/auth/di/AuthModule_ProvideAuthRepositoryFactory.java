/*
 * Supplies an AuthRepository by delegating to provideAuthRepository on the shared
 * AuthModule.INSTANCE, using Firestore and FirebaseAuth handles resolved from two stored
 * providers. Each get() resolves both providers and calls the static provideAuthRepository, which
 * null-checks what the module returns.
 */
package com.ixderix.balance.auth.di;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.ixderix.balance.auth.domain.repository.AuthRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthModule_ProvideAuthRepositoryFactory implements Factory<AuthRepository> {
  private final Provider<FirebaseFirestore> firestoreProvider;

  private final Provider<FirebaseAuth> authProvider;

  public AuthModule_ProvideAuthRepositoryFactory(
      Provider<FirebaseFirestore> firestoreProvider, Provider<FirebaseAuth> authProvider) {
    this.firestoreProvider = firestoreProvider;
    this.authProvider = authProvider;
  }

  @Override
  public AuthRepository get() {
    // Resolves Firestore before auth, matching the module method's parameter order.
    return provideAuthRepository(firestoreProvider.get(), authProvider.get());
  }

  public static AuthModule_ProvideAuthRepositoryFactory create(
      Provider<FirebaseFirestore> firestoreProvider, Provider<FirebaseAuth> authProvider) {
    return new AuthModule_ProvideAuthRepositoryFactory(firestoreProvider, authProvider);
  }

  public static AuthRepository provideAuthRepository(FirebaseFirestore firestore,
      FirebaseAuth auth) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null.
    // Otherwise it returns the value unchanged, so callers never receive a null repository from
    // this path.
    return Preconditions.checkNotNullFromProvides(AuthModule.INSTANCE.provideAuthRepository(firestore, auth));
  }
}
