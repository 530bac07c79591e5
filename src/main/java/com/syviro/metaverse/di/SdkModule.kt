/*
 * Supplies the networking, persistence and sign-in objects the graph needs. One shared Gson and a
 * HeaderInterceptor feed two OkHttp clients: the default client also carries MetaAuthenticator and
 * backs MetaService, while the auth client leaves it out and backs AuthService. Both Retrofit
 * services share one base URL string, and Room takes its file name from a named string, both
 * provided at the bottom. Singleton providers run once per AppComponent, while the User-Agent, the
 * named strings and the OkHttp clients are rebuilt each time something asks for them.
 */
package com.syviro.metaverse.di

import android.app.Application

import androidx.room.Room

import com.facebook.CallbackManager
import com.syviro.metaverse.sdk.repository.api.AuthService
import com.syviro.metaverse.sdk.repository.api.DateConverterFactory
import com.syviro.metaverse.sdk.repository.api.DateDeserializer
import com.syviro.metaverse.sdk.repository.api.HeaderInterceptor
import com.syviro.metaverse.sdk.repository.api.MetaAuthenticator
import com.syviro.metaverse.sdk.repository.api.MetaService
import com.syviro.metaverse.sdk.repository.api.model.ImgixUrl
import com.syviro.metaverse.sdk.store.MetaDatabase
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import com.microsoft.identity.client.PublicClientApplication

import dagger.Module
import dagger.Provides

import java.util.Date

import javax.inject.Named
import javax.inject.Singleton

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

@Module
class SdkModule {

    @Provides
    @Named("User-Agent")
    fun provideUserAgent(): String {
        // If the http.agent property is unset, the concatenation appends the literal text null.
        return "Metaverse/2115 " + System.getProperty("http.agent")
    }

    @Provides
    @Singleton
    fun provideGson(
        dateDeserializer: DateDeserializer,
        imgixUrlAdapter: ImgixUrl.Adapter
    ): Gson {
        // Dates and ImgixUrl values are parsed by the injected adapters; lenient mode lets Gson
        // accept malformed JSON, such as unquoted names or single-quoted strings, instead of
        // throwing.
        return GsonBuilder()
            .registerTypeAdapter(Date::class.java, dateDeserializer)
            .registerTypeAdapter(ImgixUrl::class.java, imgixUrlAdapter)
            .setLenient()
            .create()
    }

    @Provides
    @Named("defaultOkHttpClient")
    fun provideDefaultOkHttpClient(
        authenticator: MetaAuthenticator,
        headerInterceptor: HeaderInterceptor
    ): OkHttpClient {
        // The header interceptor runs on every request; OkHttp calls the authenticator only after
        // a 401 response, and it returns either a request to retry or null to give up.
        return OkHttpClient.Builder()
            .authenticator(authenticator)
            .addInterceptor(headerInterceptor)
            .build()
    }

    @Provides
    @Named("authOkHttpClient")
    fun provideAuthOkHttpClient(
        headerInterceptor: HeaderInterceptor
    ): OkHttpClient {
        // With no authenticator, a 401 on this client goes straight back to the caller.
        return OkHttpClient.Builder()
            .addInterceptor(headerInterceptor)
            .build()
    }

    @Provides
    @Singleton
    fun provideMetaService(
        @Named("metaServiceUrl") baseUrl: String,
        gson: Gson,
        @Named("defaultOkHttpClient") okHttpClient: OkHttpClient,
        dateConverterFactory: DateConverterFactory
    ): MetaService {
        // Retrofit tries converter factories in the order added: scalars take String and primitive
        // bodies, the date factory comes next, and Gson goes last because it accepts any type and
        // would otherwise claim everything.
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(dateConverterFactory)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(CoroutineCallAdapterFactory())
            .client(okHttpClient)
            .build()
            .create(MetaService::class.java)
    }

    @Provides
    @Singleton
    fun provideAuthService(
        @Named("metaServiceUrl") baseUrl: String,
        gson: Gson,
        @Named("authOkHttpClient") okHttpClient: OkHttpClient
    ): AuthService {
        // Same pipeline as MetaService minus DateConverterFactory, and built on the client without
        // the authenticator.
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(CoroutineCallAdapterFactory())
            .client(okHttpClient)
            .build()
            .create(AuthService::class.java)
    }

    @Provides
    @Singleton
    fun provideDatabase(
        application: Application,
        @Named("databaseName") databaseName: String
    ): MetaDatabase {
        // When the schema version changes and no matching migration exists, Room drops and
        // recreates the tables, so locally stored data is lost instead of the app crashing.
        return Room.databaseBuilder(application, MetaDatabase::class.java, databaseName)
            .fallbackToDestructiveMigration()
            .build()
    }

    @Provides
    @Singleton
    fun provideGoogleSignInOptions(): GoogleSignInOptions {
        // Asks sign-in to return the account id and an ID token issued for the client id given to
        // requestIdToken.
        return GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestId()
                .requestIdToken("YOUR_GOOGLE_CLIENT_ID")
                .build()
    }

    @Provides
    @Singleton
    fun provideGoogleSignInClient(application: Application, gso: GoogleSignInOptions): GoogleSignInClient {
        return GoogleSignIn.getClient(application, gso)
    }

    @Provides
    @Singleton
    fun provideMicrosoftSignInClient(application: Application): PublicClientApplication {
        return PublicClientApplication(application, "YOUR_MICROSOFT_CLIENT_ID")
    }

    @Provides
    @Singleton
    fun provideFacebookSignInClient(): CallbackManager {
        // Facebook callbacks and the forwarded activity results must share one CallbackManager,
        // which the singleton scope provides.
        return CallbackManager.Factory.create()
    }

    @Provides
    @Named("databaseName")
    fun provideDatabaseName(): String {
        // This name is also the database file Room opens, so changing it starts from an empty
        // database.
        return "MetaverseDatabase"
    }

    @Provides
    @Named("metaServiceUrl")
    fun provideMetaServiceUrl(): String {
        // A meta.service.url system property, if set, replaces the default base URL for both
        // services; Retrofit rejects a base URL that has path segments but does not end in a
        // slash.
        return System.getProperty("meta.service.url", "https://api.service.example")
    }
}
