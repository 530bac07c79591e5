/*
 * Keeps the signed-in account and per-endpoint refresh times in the default SharedPreferences, and
 * mirrors the account into a LiveData for observers and an AtomicReference for synchronous reads.
 * Construction restores any saved account and initializes Meta with its token; setAccount and
 * clearAccount repeat that initialization, rewrite the stored keys and update both holders.
 * markEndpointSuccessTimestamp records refresh times that isEndpointExpired checks, and
 * clearAccount wipes them so every endpoint counts as expired after sign-out.
 */
package com.syviro.metaverse.sdk.store

import android.app.Application
import android.preference.PreferenceManager
import android.content.SharedPreferences

import androidx.core.content.edit
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

import com.syviro.metaverse.sdk.model.Account

import io.syviro.sdk.Meta

import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference

import javax.inject.Inject
import javax.inject.Singleton

import timber.log.Timber

@Singleton
class MetaCache @Inject constructor(
    private val application: Application
) {
    private val _accountLiveData = MediatorLiveData<Account?>()

    val accountLiveData: LiveData<Account?>
        get() = _accountLiveData

    /**
     * setAccount and clearAccount update this immediately, while the LiveData change is only
     * posted, so this is the value to read right after a change.
     */
    var account: AtomicReference<Account?> = AtomicReference(null)

    private val prefs: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(application)

    init {
        val account = loadAccount()
        // Logs only whether a token exists, printing a fixed placeholder instead of the token.
        Timber.d("initialize(%s)", account?.authToken?.let { "<redacted>" })
        Meta.initialize(application, account?.authToken)
        // Uses setValue, not postValue, so the first observer sees the restored account at once;
        // LiveData requires this to run on the main thread.
        _accountLiveData.value = account
        this.account.set(account)
    }

    fun markEndpointSuccessTimestamp(key: String) {
        val now = System.currentTimeMillis()
        prefs.edit {
            putLong("$ENDPOINT_TIMESTAMP_PREFIX$key", now)
        }
    }

    fun isEndpointExpired(
        key: String,
        duration: Long = 1L,
        unit: TimeUnit = TimeUnit.HOURS
    ): Boolean {
        val now = System.currentTimeMillis()
        val timestamp = prefs.getLong("$ENDPOINT_TIMESTAMP_PREFIX$key", -1L)

        // A missing key reads as -1 and counts as expired; with the default one hour (3,600,000
        // ms), a success marked 90 minutes ago gives 5,400,000 > 3,600,000, so it is expired,
        // while exactly one hour is not.
        return timestamp < 0L || (now - timestamp) > unit.toMillis(duration)
    }

    fun setAccount(account: Account) {
        Timber.d("initialize(%s)", account.authToken?.let { "<redacted>" })
        Meta.initialize(application, account.authToken)
        // edit applies asynchronously by default, so the disk write may finish after this method
        // returns.
        prefs.edit {
            putString(AccountKeys.ID, account.id)
            putString(AccountKeys.TOKEN, account.token)
            putString(AccountKeys.NAME, account.username)
            putBoolean(AccountKeys.IS_STUB, account.isStub)
        }

        _accountLiveData.postValue(account)
        this.account.set(account)
    }

    fun clearAccount() {
        Timber.d("initialize(null)")
        Meta.initialize(application, null)
        prefs.edit {
            remove(AccountKeys.ID)
            remove(AccountKeys.NAME)
            remove(AccountKeys.TOKEN)
            remove(AccountKeys.CONFIRMED)
            remove(AccountKeys.TYPE)
            remove(AccountKeys.IS_STUB)
            remove(AccountKeys.CAN_SET_USERNAME)

            // Drops every endpoint timestamp in the same edit batch, so the next account fetches
            // fresh data.
            prefs.all.forEach { entry ->
                if (entry.key.startsWith(ENDPOINT_TIMESTAMP_PREFIX)) {
                    remove(entry.key)
                }
            }
        }

        _accountLiveData.postValue(null)
        this.account.set(null)
    }

    /**
     * Returns an account only when both id and token are stored; the username may be null and
     * isStub defaults to false.
     */
    private fun loadAccount(): Account? {
        val id = prefs.getString(AccountKeys.ID, null)

        if (id != null) {
            val token = prefs.getString(AccountKeys.TOKEN, null)

            if (token != null) {
                val username = prefs.getString(AccountKeys.NAME, null)
                val isStub = prefs.getBoolean(AccountKeys.IS_STUB, false)
                val account = Account(
                    id = id,
                    token = token,
                    username = username,
                    isStub = isStub
                )
                Timber.d("loadAccount()=%s", account)
                return account
            }
        }
        return null
    }

    /**
     * The deprecated keys are kept so clearAccount can still remove values stored under them.
     */
    private object AccountKeys {
        const val ID = "account_id"
        const val NAME = "account_name"
        const val TOKEN = "account_token"

        @Deprecated("Accounts no longer require confirmation")
        const val CONFIRMED = "account_confirmed"

        @Deprecated("Accounts no longer need to maintain type")
        const val TYPE = "account_type"

        const val IS_STUB = "account_is_stub"

        @Deprecated("No need to save this flag")
        const val CAN_SET_USERNAME = "account_can_set_username"
    }

    companion object {
        private const val ENDPOINT_TIMESTAMP_PREFIX = "endpoint_timestamp_"
    }
}
