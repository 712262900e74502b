package com.evrerio.us.models

import java.io.Serializable

/**
 * Models a user's sign in credentials.
 *
 * @property username The user's username.
 * @property password The user's password.
 * @property lang The current applications active language.
 * @property firebase_iid The id of the Firebase installation.
 * @property device_type The device type of this installation.
 * @property appsflyer_id The Apps Flyer id of the current installation.
 */
data class UserSignInBody(
    val username: String,
    val password: String,
    val lang: String,
    var firebase_iid: String,
    val device_type: String,
    val appsflyer_id: String
) : Serializable
