/*
 * An unchecked exception that carries only a message and no cause.
 */
package kr.co.dorlaro.coviad

class CoviException(message: String) : RuntimeException(message)
