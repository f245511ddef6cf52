package com.zenrovel.cashblock.domain.basement.block

/**
 * The server states the business layer broadcasts to the host package (InteractEventBus): a
 * message code for the pending set and the broadcast action.
 */
internal enum class BlockActionType(val actionCode: Int, val actionName: String) {
    UNAUTHORIZED(401, "com.zenrovel.cashblock.action.UNAUTHORIZED"),
    FORBIDDEN(403, "com.zenrovel.cashblock.action.FORBIDDEN"),
    INSPECTION(503, "com.zenrovel.cashblock.action.INSPECTION"),
    SERVICE_CLOSED(410, "com.zenrovel.cashblock.action.SERVICE_CLOSED"),
}
