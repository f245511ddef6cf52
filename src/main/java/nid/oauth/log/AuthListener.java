/*
 * Callbacks for an authentication flow: cancel, error, redirect and final result.
 */
package nid.oauth.log;

public interface AuthListener {
    void onAuthCancel();

    void onAuthError(String str, String str2);

    void onAuthRedirect(String str, String str2);

    void onAuthResult(String str);
}
