/*
 * Names the screens the login flow can ask its caller to switch to.
 */
package com.galmelix.hlsdk.ui;

public class UiDeclare {
    public enum LoginUiAction { Change_Login_View, Change_BindPhone_View }
}
