package vast2

/** The request parameters of one Covi ad, sent with the config and VAST requests. */
data class CoviConfig(
    val type: String,
    val pcode: String,
    val category: String,
    val os: String,
    val version: Int,
    val age: Int,
    val gender: String,
    val adid: String,
    val playtype: String,
    val dty: Int
)
