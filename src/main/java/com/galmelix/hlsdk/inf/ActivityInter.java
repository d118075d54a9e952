/*
 * Callbacks a login view uses to reach its host: show a message, report a UI action, continue or
 * finish login.
 */
package com.galmelix.hlsdk.inf;

import com.galmelix.hlsdk.entity.LoginInfo;
import com.galmelix.hlsdk.ui.UiDeclare;

public interface ActivityInter {
    void ShowMsg(String msg);
    void CallUiAction(UiDeclare.LoginUiAction action);
    void ContinueLogin();
    void LoginSuccess(LoginInfo login, boolean isNew);
}
