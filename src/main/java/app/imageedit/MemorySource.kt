/*
 * Built from a nested map: the bytes under src's memory entry, and a Region from the x, y, w and h
 * entries of position. A missing key or wrong type throws during construction.
 */
package app.imageedit

import geometry.Region

class MemorySource(map: Map<*, *>) {
    val memory: ByteArray
    val position: Region

    init {
        val src = map["src"] as Map<*, *>
        memory = src["memory"] as ByteArray

        val positionMap = map["position"] as Map<*, *>
        val region = Region()
        region.x = positionMap["x"] as Int
        region.y = positionMap["y"] as Int
        region.width = positionMap["w"] as Int
        region.height = positionMap["h"] as Int
        position = region
    }
}
