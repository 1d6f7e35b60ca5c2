/*
 * Stores values as Gson JSON strings in an encrypted SharedPreferences file and reads them back as
 * typed models. Each read or write reopens the file through getPreferences, so callers need no
 * setup step, and a null value deletes its key instead of being stored.
 */
package app.dravetia.data.repository2

import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import app.dravetia.DravetiaApplication
import app.dravetia.login.model.OAuthToken
import com.google.gson.Gson

class EncryptedPreferenceStore(private val application: DravetiaApplication, val gson: Gson) {
    fun getPreferences(): SharedPreferences {
        val mainKey = MasterKey.Builder(application.applicationContext, MasterKey.DEFAULT_MASTER_KEY_ALIAS)
                .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
                .build()
        // Keys use deterministic AES256_SIV, so the same key name always encrypts to the same
        // stored name and lookups by key work. Values use AES256_GCM.
        return EncryptedSharedPreferences.create(
                application.applicationContext,
                "encrypted_shared_preferences",
                mainKey,
                EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
    }

    fun getAuthToken(): OAuthToken? {
        val json = getPreferences().getString("authentication.oauth_token", null)
        // A missing entry gives a null string, which Gson turns into a null token.
        return gson.fromJson(json, OAuthToken::class.java)
    }

    inline fun <reified T> getStoredModel(key: String): T? =
            gson.fromJson(getPreferences().getString(key, null), T::class.java)

    fun putValue(key: String, value: Any?) {
        if (value != null) {
            // apply writes in the background, so a failed write is not reported to the caller.
            getPreferences().edit().putString(key, gson.toJson(value)).apply()
        } else {
            getPreferences().edit().remove(key).apply()
        }
    }
}
