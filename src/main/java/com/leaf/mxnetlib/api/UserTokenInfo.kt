/*
 * Keeps one shared login token in memory and mirrors it to a Preferences DataStore, blocking the
 * calling thread with runBlocking for each read and write. Callers get the single instance through
 * sharedInstance, call loadFromSharedPref to fill the field from storage, and call upToken to
 * replace and persist it. clearLogin empties the stored preferences but leaves the in-memory field
 * as it was.
 */
package com.leaf.mxnetlib.api

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import com.leaf.mxbaselib.util.InputUtil
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.runBlocking

class UserTokenInfo private constructor() {
    val PERSON_TOKEN_K = "person_token_k"
    private var token: String? = null

    val uniqueName: String = "com.leaf.mxnetlib"

    private val Context.mxTokenInfoStore by
            preferencesDataStore(name = "com.leaf.mxnetlib")

    companion object {
        @JvmStatic
        fun sharedInstance(): UserTokenInfo {
            return UserTokenInfoHolder.instance
        }
    }


    object UserTokenInfoHolder {
        val instance = UserTokenInfo()
    }

    fun currentToken(): String {
        return token ?: ""
    }

    fun upToken(context: Context, token: String?) {
        this.token = token
        uploadToSharedPref(context)
    }

    fun clearLogin(context: Context) {
        // Clears every key in this store, not only the token entry.
        runBlocking {
            context.mxTokenInfoStore.edit {
                it.clear()
            }
        }
    }

    /**
     * 从SharedPreferences 中获取已经保存的数据
     */
    fun loadFromSharedPref(context: Context): Boolean {
        // firstOrNull takes just the current snapshot of the store, and a missing key or no
        // emission yields an empty string rather than null.
        token = runBlocking {
            context.mxTokenInfoStore.data.firstOrNull()?.let { preference ->
                preference[stringPreferencesKey(PERSON_TOKEN_K)]
            } ?: ""
        }
        return validate()
    }

    /**
     * 数据保存到SharedPreferences中
     */
    fun uploadToSharedPref(context: Context): Boolean {
        runBlocking {
            context.mxTokenInfoStore.edit {
                it[stringPreferencesKey(PERSON_TOKEN_K)] = InputUtil.inputNullableStr(token).toString()
            }
        }
        return true
    }


    override fun toString(): String {
        return "Token: $token"
    }

    fun validate(): Boolean {
        return true
    }
}
