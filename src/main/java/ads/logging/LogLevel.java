/*
 * Four ordered levels, from NONE through BASIC and HEADERS to BODY.
 */
package ads.logging;

public enum LogLevel {
    NONE,
    BASIC,
    HEADERS,
    BODY;
}
