package pool

/** A key kept in PlayerWrapper kind 16's queue. */
interface PoolKey
