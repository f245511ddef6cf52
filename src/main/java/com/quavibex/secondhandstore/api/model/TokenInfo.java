/*
 * Holds a signed-in user's token claims and the token string in a Serializable object, and writes
 * them out as JSON text. The constructor fills five fields. userSeq, userType, userStatus and
 * storeSeq keep 0, and profileImgUrl and auth keep null, because nothing shown assigns them.
 * toPayload emits every field except auth.
 */
package com.quavibex.secondhandstore.api.model;

import java.io.Serializable;

public final class TokenInfo implements Serializable {
    /**
     * The fixed value keeps stored instances readable while the class shape stays compatible.
     */
    private static final long serialVersionUID = -6756695613197431358L;
    private String sub;
    private String nickName;
    private long iat;
    private long exp;
    private int userSeq;
    private int userType;
    private int userStatus;
    private int storeSeq;
    private String profileImgUrl;
    private AuthItem[] auth;
    private String token;

    /** The signed-in user's token: its subject, display name, issue and expiry times (seconds) and the token. */
    public TokenInfo(String sub, String nickName, long iat, long exp, String token) {
        this.sub = sub;
        this.nickName = nickName;
        this.iat = iat;
        this.exp = exp;
        this.token = token;
    }

    public final String getToken() {
        return this.token;
    }

    /** The reply of the channel's getLoginToken: the fields as a JSON object's text. */
    public final String toPayload() {
        try {
            // With org.json, putting a null value removes the key. A null profileImgUrl therefore
            // leaves "profileImgUrl" out of the text. The long times are written as plain numbers.
            return new org.json.JSONObject().put("sub", sub).put("nickName", nickName).put("iat", iat).put("exp", exp)
                    .put("userSeq", userSeq).put("userType", userType).put("userStatus", userStatus).put("storeSeq", storeSeq)
                    .put("profileImgUrl", profileImgUrl).put("token", token).toString();
        } catch (org.json.JSONException e) {
            // The checked JSONException is rethrown as an unchecked exception, so callers need no
            // try block.
            throw new IllegalStateException(e);
        }
    }

    public static final Companion Companion = new Companion();

    public static final class AuthItem implements Serializable {
        private String authority;
    }

    public static final class Companion {
    }
}
