/*
 * Immutable pair of account id and token, fixed in the constructor.
 */
package com.galmelix.hlsdk.entity;

public class LoginInfo {
    public final String AccountId;
    public final String Token;

    public LoginInfo(String accountId, String token) {
        AccountId = accountId;
        Token = token;
    }
}
