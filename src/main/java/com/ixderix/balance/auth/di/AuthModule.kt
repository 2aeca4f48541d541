/*
 * Builds the auth layer for Dagger. One AuthRepositoryImpl is created from the injected Firestore
 * and FirebaseAuth instances, and each of the four use-case providers wraps that repository. Every
 * provider is @Singleton, so within one component the use cases share a single repository instance
 * and get no separate state.
 */
package com.ixderix.balance.auth.di

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.ixderix.balance.auth.application.usecase.LogOutUseCaseImpl
import com.ixderix.balance.auth.application.usecase.PremiumPurchasedUseCaseImpl
import com.ixderix.balance.auth.application.usecase.SignInAsGuestUseCaseImpl
import com.ixderix.balance.auth.application.usecase.SignInWithGoogleUseCaseImpl
import com.ixderix.balance.auth.data.repository.AuthRepositoryImpl
import com.ixderix.balance.auth.domain.repository.AuthRepository
import com.ixderix.balance.auth.domain.usecase.LogOutUseCase
import com.ixderix.balance.auth.domain.usecase.PremiumPurchasedUseCase
import com.ixderix.balance.auth.domain.usecase.SignInAsGuestUseCase
import com.ixderix.balance.auth.domain.usecase.SignInWithGoogleUseCase
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
object AuthModule {

    @Provides
    @Singleton
    fun provideAuthRepository(firestore: FirebaseFirestore, auth: FirebaseAuth): AuthRepository {
        // No provider for FirebaseFirestore or FirebaseAuth appears in this module, so the Dagger
        // graph must supply both, or this binding fails to resolve.
        return AuthRepositoryImpl(firestore, auth)
    }

    @Provides
    @Singleton
    fun provideSignInWithGoogleUseCase(repo: AuthRepository): SignInWithGoogleUseCase {
        return SignInWithGoogleUseCaseImpl(repo)
    }

    @Provides
    @Singleton
    fun provideSignInAsGuestUseCase(repo: AuthRepository): SignInAsGuestUseCase {
        return SignInAsGuestUseCaseImpl(repo)
    }

    @Provides
    @Singleton
    fun provideLogOutUseCase(repo: AuthRepository): LogOutUseCase {
        return LogOutUseCaseImpl(repo)
    }

    @Provides
    @Singleton
    fun providePremiumPurchasedUseCase(repo: AuthRepository): PremiumPurchasedUseCase {
        return PremiumPurchasedUseCaseImpl(repo)
    }
}
