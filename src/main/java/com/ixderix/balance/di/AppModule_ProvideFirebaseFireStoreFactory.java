/*
 * Supplies the app's FirebaseFirestore to Dagger by delegating to AppModule. The factory holds no
 * state, so create hands out one shared instance kept in a nested holder class and built on first
 * use.
 */
package com.ixderix.balance.di;

import com.google.firebase.firestore.FirebaseFirestore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideFirebaseFireStoreFactory implements Factory<FirebaseFirestore> {
  @Override
  public FirebaseFirestore get() {
    return provideFirebaseFireStore();
  }

  public static AppModule_ProvideFirebaseFireStoreFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FirebaseFirestore provideFirebaseFireStore() {
    // Throws if AppModule returns null, so a null Firestore never enters the graph.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideFirebaseFireStore());
  }

  private static final class InstanceHolder {
    private static final AppModule_ProvideFirebaseFireStoreFactory INSTANCE = new AppModule_ProvideFirebaseFireStoreFactory();
  }
}
