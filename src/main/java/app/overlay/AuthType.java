/*
 * Kind of authentication action; JOIN changes which permissions the page requests.
 */
package app.overlay;

public enum AuthType {
    LOGIN,
    JOIN,
    SERVICE_AGREEMENT
}
