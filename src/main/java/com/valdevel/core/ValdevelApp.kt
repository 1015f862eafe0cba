/*
 * Base Application for subclasses: its companion exposes the application, a shared Gson, the
 * current activity and preference keys. onCreate runs initApp then postInit, then registers
 * Firestore snapshot listeners on three documents of one collection.
 */
package com.valdevel.core

import android.app.Activity
import android.app.Application
import android.content.Context
import androidx.multidex.MultiDexApplication
import app.config2.ConfigEventListener
import app.dex.WithoutMeteranCreator
import com.google.firebase.Firebase
import com.google.firebase.firestore.firestore
import com.google.gson.Gson
import com.google.gson.GsonBuilder

abstract class ValdevelApp : MultiDexApplication() {

    companion object {
        /**
         * Reading this before onCreate assigns it throws UninitializedPropertyAccessException.
         */
        lateinit var application: Application
        /**
         * Lenient parsing accepts malformed JSON, and serializeNulls writes null fields instead of
         * omitting them.
         */
        @JvmField
        val gson: Gson = GsonBuilder()
            .setLenient()
            .serializeNulls()
            .create()
        var cachedValue: String? = null
        @JvmField
        var currentActivity: Activity? = null

        /**
         * Preference tag
         */
        const val firstTimeKey = "FIRST_TIME"
        const val fcmIdKey = "FCM_ID"
        const val countNotificationKey = "COUNT_NOTIFICATION"
        const val openSslKey = "FENDADOR_OPENSSL"
        const val releaseKeySha1Key = "FENDADOR_SHA1_RELEASE_KEY"
        const val versionCodeKey = "FENDADOR_VERSION_CODE"
        const val allOnMaintenanceKey = "FENDADOR_ALL_ON_MAINTENANCE"
        const val specificMaintenanceKey = "FENDADOR_SPESIFIC_MAINTENANCE"
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Runs right after the base context is attached, before onCreate.
        WithoutMeteranCreator.install(this)
    }

    override fun onCreate() {
        super.onCreate()
        // Set before initApp and postInit, so both may read the application.
        application = this

        initApp()
        postInit()

        val collection = Firebase.firestore
            .collection("android_playmaker")

        // Each document gets its own integer: 0 for ssl, 1 for releaseKey, 2 for version;
        // registrations are never removed.
        collection
            .document("ssl")
            .addSnapshotListener(ConfigEventListener(0))

        collection
            .document("releaseKey")
            .addSnapshotListener(ConfigEventListener(1))

        collection
            .document("version")
            .addSnapshotListener(ConfigEventListener(2))
    }

    abstract fun postInit()

    abstract fun initApp()
}
