/*
 * Mutable static fields shared across the SDK: the account server base URL and the current
 * account's login, real-name and binding state.
 */
package com.galmelix.hlsdk.comm;

public class SdkComm {
    /**
     * Must end with a slash, because request paths such as real are appended to it directly.
     */
    public static String ServerUrl = "http://127.0.0.1:8080/";   //账号服务器
    public static int PlatformId, Current_RealStatus, Current_BindStatus;
    public static boolean CurrentOpen_Gift, Current_AlreadyReal, RealCanContinueLogin;
    public static String Current_AccoutId, Current_Token, Current_PeopleName, Current_IdCard;
}
