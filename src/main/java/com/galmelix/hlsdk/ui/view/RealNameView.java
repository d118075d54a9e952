/*
 * Real-name verification screen in the login flow: it reads a name and an ID number from two text
 * fields, rejects either one when empty, and sends both with the current account id through
 * RequestAction.Request_Real. Outcomes are reported through the ActivityInter callbacks. On
 * success the values go into the shared static SdkComm state, and SdkComm flags then choose
 * whether to continue login, open the phone-binding view or finish login. Cancel branches on
 * SdkComm.Current_RealStatus the same way, and RefreshUi clears both fields.
 */
package com.galmelix.hlsdk.ui.view;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.galmelix.hlsdk.comm.SdkComm;
import com.galmelix.hlsdk.entity.LoginInfo;
import com.galmelix.hlsdk.entity.PlatformInfo;
import com.galmelix.hlsdk.inf.ActivityInter;
import com.galmelix.hlsdk.inf.IRequesCall;
import com.galmelix.hlsdk.request.RequestAction;
import com.galmelix.hlsdk.ui.UiDeclare;
import com.galmelix.hlsdk.util.ResUtil;

import java.util.Map;

public class RealNameView extends BaseView {

    private EditText mRealNameEditor;     //文本输入框
    private EditText mRealNumberEditor;   //文本输入框
    private ImageView mLogo;
    private TextView mGetGiftMessage;


    public RealNameView(Activity ac, ActivityInter inter) {
		// The layout is resolved by name at runtime, and InitView runs only after super so that
		// findViewById has an inflated layout to search.
		super(ac, inter, ResUtil.GetLayoutId(ac.getBaseContext(), "m9_realname_layout"));

        InitView();
	}

    private void InitView(){
        // Both buttons share this view's onClick, which tells them apart by comparing the clicked
        // id with ids resolved from the same names.
        findViewById(ResUtil.GetId(mLoginAc.getBaseContext(), "m9_realname_commit"))
                .setOnClickListener(this);
        findViewById(ResUtil.GetId(mLoginAc.getBaseContext(), "m9_realname_cancle"))
                .setOnClickListener(this);

        this.mLogo = findViewById(ResUtil.GetId(mLoginAc.getBaseContext(),
                "m9_bind_logo"));
        this.mRealNameEditor = findViewById(ResUtil.GetId(mLoginAc.getBaseContext(),
                "m9_realname_name"));

        this.mRealNumberEditor = findViewById(ResUtil.GetId(mLoginAc.getBaseContext(),
                "m9_realname_number"));

        this.mGetGiftMessage = findViewById(ResUtil.GetId(mLoginAc.getBaseContext(),
                "m9_getgift_tip"));

        if (mLogo != null) {
            // PlatformId is used as an ordinal index into PlatForm, so a value outside the enum
            // range throws ArrayIndexOutOfBoundsException; the logo stays visible only for
            // GuanFang or NONE.
            PlatformInfo.PlatForm platform = PlatformInfo.PlatForm.values()[SdkComm.PlatformId];
            if (platform != PlatformInfo.PlatForm.GuanFang && platform != PlatformInfo.PlatForm.NONE) {
                mLogo.setVisibility(View.GONE);
            }
        }
        // When the flag is off the tip keeps whatever visibility the layout gives it.
        if(SdkComm.CurrentOpen_Gift){
            mGetGiftMessage.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v){
        int uiId = v.getId();

        if(uiId == ResUtil.GetId(mLoginAc.getBaseContext(), "m9_realname_commit")) {
            //提交信息验证
            final String realName = mRealNameEditor.getText().toString();
            final String realNumber = mRealNumberEditor.getText().toString();
            // Only emptiness is checked here, so whitespace or a badly formed ID still reaches the
            // request and any format check is up to the server.
            if(realName.length()==0){
                mInter.ShowMsg(ResUtil.GetString(mLoginAc, "m9_error_peoplename_nil"));
                return;
            }
            if(realNumber.length()==0){
                mInter.ShowMsg(ResUtil.GetString(mLoginAc, "m9_error_idcard_nil"));
                return;
            }

            //实名验证
            RequestAction.Request_Real(mLoginAc, SdkComm.Current_AccoutId,realName,
                    realNumber, new IRequesCall() {
                        @Override
                        public void OnNetWorkErrCallback() {
                            mInter.ShowMsg(ResUtil.GetString(mLoginAc, "m9_net_error"));
                        }

                        @Override
                        public void OnUnKnowError(String error) {
                            mInter.ShowMsg(error);
                        }

                        @Override
                        public void OnApiSuccessCallback(int resultCode, String desc, Map<String, Object> jsonResult) {
                            // The server message is shown on success too, before navigation.
                            mInter.ShowMsg(desc);
                            // Shared state is updated before navigating so later screens see the
                            // account as verified, with RealStatus reset to 0.
                            SdkComm.Current_PeopleName = realName;
                            SdkComm.Current_IdCard = realNumber;
                            SdkComm.Current_AlreadyReal = true;
                            SdkComm.Current_RealStatus = 0;
                            // RealCanContinueLogin takes precedence over bind status; otherwise a
                            // bind status of 1 or 2 opens phone binding, and any other value
                            // completes login with the stored account id and token.
                            if(SdkComm.RealCanContinueLogin) mInter.ContinueLogin();
                            else if(SdkComm.Current_BindStatus==1||SdkComm.Current_BindStatus==2)
                                mInter.CallUiAction(UiDeclare.LoginUiAction.Change_BindPhone_View);
                            else {
                                LoginInfo login = new LoginInfo( SdkComm.Current_AccoutId, SdkComm.Current_Token);
                                mInter.LoginSuccess(login, false);
                            }

                        }

                        @Override
                        public void OnApiFailureCallback(int resultCode, String desc, Map<String, Object> jsonResult) {
                            mInter.ShowMsg(desc);
                        }
                    });

        }

        else if(uiId == ResUtil.GetId(mLoginAc.getBaseContext(), "m9_realname_cancle")) {
            // Skipping is allowed only when RealStatus is 1, and then it follows the same
            // bind-or-finish branch as a successful verification.
            if(SdkComm.Current_RealStatus == 1){
                if(SdkComm.Current_BindStatus==1||SdkComm.Current_BindStatus==2)
                    mInter.CallUiAction(UiDeclare.LoginUiAction.Change_BindPhone_View);
                else {
                    LoginInfo login = new LoginInfo( SdkComm.Current_AccoutId, SdkComm.Current_Token);
                    mInter.LoginSuccess(login, false);
                }
            }
            else{
                // Any other status refuses the skip and returns to the login view.
                mInter.ShowMsg(ResUtil.GetString(mLoginAc, "m9_real_cancle_error"));
                mInter.CallUiAction(UiDeclare.LoginUiAction.Change_Login_View);
            }
        }
    }

    @Override
    public void RefreshUi() {
        // Null checks guard fields whose ids might not exist in the layout.
        if(mRealNameEditor!=null)mRealNameEditor.setText("");
        if(mRealNumberEditor!=null)mRealNumberEditor.setText("");
    }
}
