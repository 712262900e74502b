/*
 * Declares an empty Serializable class with no fields or members.
 */
package com.evrerio.us.models.response

import java.io.Serializable

class SportIcons : Serializable
