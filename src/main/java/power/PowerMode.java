/*
 * Two power modes for the SDK: LOW_POWER and HIGH_SPEED.
 */
package power;

public enum PowerMode {

    LOW_POWER,

    HIGH_SPEED
}
