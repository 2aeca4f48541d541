package com.ixderix.balance.di

import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.ixderix.balance.app.application.usecase.GetAppFlowUseCaseImpl
import com.ixderix.balance.app.domain.usecase.GetAppFlowUseCase
import com.ixderix.balance.auth.domain.repository.AuthRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton

/**
 * The Firebase handles are the process-wide instances, the same ones NotificationsService reads.
 */
@Module
object AppModule {

    @Provides
    @Singleton
    fun provideFirebaseFireStore(): FirebaseFirestore = FirebaseFirestore.getInstance()

    @Provides
    @Singleton
    fun provideFirebaseAuth(): FirebaseAuth = FirebaseAuth.getInstance()

    @Provides
    @Singleton
    fun provideFirebaseAnalytics(@ApplicationContext context: Context): FirebaseAnalytics =
        FirebaseAnalytics.getInstance(context)

    @Provides
    @Singleton
    fun provideGetAppFlowUseCase(repo: AuthRepository): GetAppFlowUseCase {
        return GetAppFlowUseCaseImpl(repo)
    }
}
