/*
 * Builds an authorization header value from app credentials or a token that subclasses supply.
 * Subclasses also implement callbacks for forbidden, closed-service, expired-session and
 * inspection cases.
 */
package com.zenrovel.cashblock.domain.model.basement.entity

import android.util.Base64

import com.zenrovel.cashblock.domain.basement.block.BlockSessionType

import java.nio.charset.Charset

internal abstract class BlockDataBehaviorVerifier {
    /**
     * 애플리케이션 ID
     */
    abstract val appId: String

    /**
     * (접속) 토큰
     */
    abstract val token: String

    /**
     * 애플리케이션 비밀번호
     */
    abstract val appSecret: String

    /**
     * 세션 타입
     */
    abstract val sessionType: BlockSessionType

    /**
     * 메타 데이터
     */
    abstract val metaData: String

    /**
     * Checks only the app key pair; the token is not considered.
     */
    fun isKeyValid(): Boolean = (appId.isNotEmpty() && appSecret.isNotEmpty())

    fun createAccessToken(blockNetworkTokenType: BlockNetworkTokenType): String {
        return when (blockNetworkTokenType) {
            BlockNetworkTokenType.BLOCK_BASIC -> {
                // Joins appId and appSecret with a colon, then Base64-encodes the UTF-8 bytes
                // without line wrapping.
                val tokenString = "${appId}:${appSecret}"
                val encodedString = Base64.encodeToString(tokenString.toByteArray(Charset.forName("UTF-8")), Base64.NO_WRAP)
                String.format("Basic %s", encodedString)
            }
            // Uses a lowercase bearer prefix with the raw token; LINE_NEWS_BASIC and UNDEFINE
            // return an empty string.
            BlockNetworkTokenType.BLOCK_BEARER -> {
                "bearer $token"
            }
            else -> ""
        }
    }

    /**
     * 미 허용 된 경우
     */
    abstract fun actionForbidden()

    /**
     * 서비스 종료된 경우
     */
    abstract fun actionServiceClosed()

    /**
     * 세션 만료 된 경우
     */
    abstract fun actionUnauthorized()

    /**
     * 점검 중인 경우
     */
    abstract fun actionInspection()
}
