package model

import vast.CreativeExtension
import vast.UniversalAdId

/** A parsed VAST <Creative> (vast.CreativeImpl): what the creative resolvers copy from it. */
interface Creative {
    val id: String?
    val adId: String?
    val sequence: Int?
    val apiFramework: String?
    val universalAdIds: List<UniversalAdId>
    val creativeExtensions: List<CreativeExtension>
}
