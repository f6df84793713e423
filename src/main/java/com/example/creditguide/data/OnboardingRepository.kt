/*
 * Stores whether onboarding is finished in app-private shared preferences, and reads false until a
 * value has been set.
 */
package com.example.creditguide.data

import android.content.Context

class OnboardingRepository(context: Context) {
    private val prefs = context.applicationContext.getSharedPreferences("credit_guide_prefs", Context.MODE_PRIVATE)

    fun isOnboardingCompleted(): Boolean = prefs.getBoolean(KEY_ONBOARDING_COMPLETED, false)

    fun setOnboardingCompleted(value: Boolean) {
        // apply() writes in the background, so this returns before the value reaches disk.
        prefs.edit().putBoolean(KEY_ONBOARDING_COMPLETED, value).apply()
    }

    private companion object {
        const val KEY_ONBOARDING_COMPLETED = "onboarding_completed"
    }
}
