/*
 * Hilt singleton bindings. Preferences feed the OkHttp client, which together with the Gson
 * converter builds Retrofit, which in turn yields ApiClient. The module also provides the
 * application cast to BaseApp and a shared EventBus.
 */
package com.evrerio.us.di

import android.content.Context

import com.evrerio.us.core.network.ApiClient
import com.evrerio.us.core.network.NetworkConfig
import com.evrerio.us.core.preferences.PrefsWrapper

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

import okhttp3.OkHttpClient

import org.greenrobot.eventbus.EventBus

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
@InstallIn(SingletonComponent::class)
class AppModule {

    @Provides
    @Singleton
    fun provideApplication(@ApplicationContext app: Context): BaseApp {
        // This throws ClassCastException if the application context is not a BaseApp.
        return app as BaseApp
    }


    @Provides
    @Singleton
    fun gsonConverterFactory(): GsonConverterFactory {
        return GsonConverterFactory.create()
    }

    @Provides
    @Singleton
    fun providesPreferences(@ApplicationContext app: Context): PrefsWrapper {
        return PrefsWrapper(app)
    }

    @Provides
    @Singleton
    fun providesHttpClient(prefs: PrefsWrapper): OkHttpClient {
        return NetworkConfig.getHttpClient(prefs)
    }

    @Provides
    @Singleton
    fun providesRetrofit(client: OkHttpClient, factory: GsonConverterFactory): Retrofit {
        return NetworkConfig.getRetrofit(client, factory)
    }

    @Provides
    @Singleton
    fun providesApiClient(retrofit: Retrofit): ApiClient {
        return NetworkConfig.getApiClient(retrofit)
    }

    @Provides
    @Singleton
    fun providesEventBus(): EventBus {
        // With eventInheritance, subscribers to a supertype also receive subtype events. Disabling
        // throwSubscriberException means an exception inside a subscriber is not rethrown to the
        // poster.
        return EventBus.builder()
            .eventInheritance(true)
            .throwSubscriberException(false)
            .build()
    }

}
