/*
 * Stand-in for the Kotlin extension of firebase-crashlytics-ktx, which no registry serves:
 * Firebase.crashlytics gives the FirebaseCrashlytics stand-in.
 */
package com.google.firebase.crashlytics.ktx

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.ktx.Firebase

val Firebase.crashlytics: FirebaseCrashlytics
    get() = FirebaseCrashlytics.getInstance()
