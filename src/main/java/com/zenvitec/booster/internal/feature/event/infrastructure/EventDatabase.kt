/*
 * Gives access to the stored events through its single DAO accessor.
 */
package com.zenvitec.booster.internal.feature.event.infrastructure

internal interface EventDatabase {
    fun eventDao(): EventDao
}
