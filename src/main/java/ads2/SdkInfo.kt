package ads2

/**
 * The ad SDK's name and version, which it gives the OM SDK as its partner (OmidActivator).
 */
class SdkInfo(val name: String, val version: String) {
    companion object {
        @JvmStatic
        fun current(): SdkInfo = SdkInfo("ExampleVendor", "6.4.2")
    }
}
