/*
 * Holds one string, bound by Gson to the firebase_iid key.
 */
package com.evrerio.us.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class FirebaseBody (@SerializedName("firebase_iid")
                     val firebaseId :String): Serializable
