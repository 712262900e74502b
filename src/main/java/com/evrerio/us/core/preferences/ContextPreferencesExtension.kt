/*
 * Gives every Context blocking helpers that read, write and delete string values in one
 * Preferences DataStore file named "settings". Each helper wraps its suspend DataStore call in
 * runBlocking, so the calling thread waits until the read or edit finishes. Save and delete return
 * the receiver so calls can be chained.
 */
package com.evrerio.us.core.preferences

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking

/**
 * The property delegate keeps a single DataStore instance per process for this file name.
 */
val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "settings")

fun Context.getPrefsString(key: String): String? {
    // first() takes only the current snapshot instead of observing changes; an absent key yields
    // null.
    return runBlocking { dataStore.data.map { it[stringPreferencesKey(key)] }.first() }
}

fun Context.savePrefsString(value: String, key: String): Context {
    runBlocking { dataStore.edit { it[stringPreferencesKey(key)] = value } }
    return this
}

fun Context.deletePrefsString(key: String): Context {
    runBlocking { dataStore.edit { it.remove(stringPreferencesKey(key)) } }
    return this
}
