package com.quavibex.secondhandstore.api.model;

import java.io.Serializable;

public final class TokenInfo implements Serializable {
    /**
     * Kept fixed so earlier serialized instances still deserialize; changing it makes them fail
     * with InvalidClassException.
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

    public final String getToken() {
        return this.token;
    }

    public static final Companion Companion = new Companion();

    /**
     * Must stay Serializable because the auth array is serialized along with TokenInfo.
     */
    public static final class AuthItem implements Serializable {
        private String authority;
    }

    public static final class Companion {
    }
}
