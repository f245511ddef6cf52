package com.zenvitec.selberen.benefit.core.models

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

/** Reads a creative as the class of its "type". */
class CreativeDeserializer : JsonDeserializer<Creative> {
    private val gson = Gson()

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Creative {
        val type = json.asJsonObject.get("type")?.asString
        val cls = when (type) {
            Creative.Type.IMAGE.name -> CreativeImage::class.java
            Creative.Type.VIDEO_SDK_COVI.name -> CreativeVideoSdkCovi::class.java
            Creative.Type.VIDEO.name -> CreativeDirectVideo::class.java
            Creative.Type.VAST.name -> CreativeVastVideo::class.java
            else -> Creative::class.java
        }
        return gson.fromJson(json, cls)
    }
}
