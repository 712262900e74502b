package com.evrerio.us.models.dummy

import com.google.gson.Gson

/** Builds model objects from sample JSON. */
object DummyData {
    fun <T> getDummyFromJason(json: String, clazz: Class<T>): T = Gson().fromJson(json, clazz)
}
