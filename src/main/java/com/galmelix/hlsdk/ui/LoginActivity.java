/*
 * Hosts the real-name view as a screen and ends with a result Intent. It returns RESULT_OK with
 * accountId and token when login goes on, or RESULT_FIRST_USER with an action name when the caller
 * must show another screen. The view drives it through the ActivityInter methods.
 */
package com.galmelix.hlsdk.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.galmelix.hlsdk.comm.SdkComm;
import com.galmelix.hlsdk.entity.LoginInfo;
import com.galmelix.hlsdk.inf.ActivityInter;
import com.galmelix.hlsdk.ui.view.RealNameView;

public class LoginActivity extends Activity implements ActivityInter {

    private RealNameView mRealNameView;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity is passed both as the context and as the callback target.
        setContentView(mRealNameView = new RealNameView(this, this));
    }

    protected void onResume() {
        super.onResume();
        // RefreshUi runs on every resume, including the first one after onCreate.
        mRealNameView.RefreshUi();
    }

    public void ShowMsg(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void CallUiAction(UiDeclare.LoginUiAction action) {
        // action.name() gives a string such as Change_BindPhone_View, which LoginUiAction.valueOf
        // turns back into the constant.
        setResult(RESULT_FIRST_USER, new Intent().putExtra("action", action.name()));
        finish();
    }

    public void ContinueLogin() {
        // Reuses the stored account id and token; LoginSuccess ignores isNew.
        LoginSuccess(new LoginInfo(SdkComm.Current_AccoutId, SdkComm.Current_Token), false);
    }

    public void LoginSuccess(LoginInfo login, boolean isNew) {
        setResult(RESULT_OK, new Intent().putExtra("accountId", login.AccountId).putExtra("token", login.Token));
        finish();
    }
}
