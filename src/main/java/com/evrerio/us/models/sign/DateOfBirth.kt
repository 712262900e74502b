/*
 * Holds a date of birth as a plain string under the key dob.
 */
package com.evrerio.us.models.sign

import java.io.Serializable

data class DateOfBirth(
    val dob: String
):Serializable
