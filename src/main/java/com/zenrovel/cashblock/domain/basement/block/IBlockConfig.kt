package com.zenrovel.cashblock.domain.basement.block

/**
 * The host's cash-block settings for one product session: the app's key pair, the signed-in
 * user's access token (empty before login), the session type and the metadata sent with clicks.
 */
interface IBlockConfig {
    val appId: String
    val appSecret: String
    val token: String
    val sessionType: BlockSessionType
    val metaData: String
}
