/*
 * Robolectric tests of LoginActivity. Each test sets SdkComm fields, opens the activity, drives
 * the real-name view by resource name, and checks toasts and the result Intent.
 */
package com.galmelix.hlsdk;

import static org.junit.Assert.*;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.galmelix.hlsdk.comm.SdkComm;
import com.galmelix.hlsdk.ui.LoginActivity;
import com.galmelix.hlsdk.util.ResUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import java.util.Scanner;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    Activity a;

    void open(int realStatus, int bindStatus) {
        // Set before setupActivity, which runs onCreate and onResume, so the view starts from
        // these values.
        SdkComm.Current_AccoutId = "u1";
        SdkComm.Current_RealStatus = realStatus;
        SdkComm.Current_BindStatus = bindStatus;
        a = Robolectric.setupActivity(LoginActivity.class);
    }

    View view(String id) {
        // Ids are resolved by name with an m9_ prefix; for example, realname_commit resolves to
        // m9_realname_commit.
        return a.findViewById(ResUtil.GetId(a, "m9_" + id));
    }

    String cancel(String extra) {
        view("realname_cancle").performClick();
        // Reads the named extra from the Intent that the activity passed to setResult.
        return Shadows.shadowOf(a).getResultIntent().getStringExtra(extra);
    }

    String submit(String name, String number) throws Exception {
        // The reset means only a toast from this submit ends the wait below.
        ShadowToast.reset();
        ((TextView) view("realname_name")).setText(name);
        ((TextView) view("realname_number")).setText(number);
        view("realname_commit").performClick();
        // Polls at most 99 times at 50 ms, about 5 s, giving the background request time to post
        // its callback.
        for (int i = 0; i < 99 && ShadowToast.getLatestToast() == null; i++) {
            Thread.sleep(50);
            // Runs callbacks queued on the main looper, including one posted by runOnUiThread.
            ShadowLooper.idleMainLooper();
        }
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void opensScreen() {
        SdkComm.PlatformId = 2;
        SdkComm.CurrentOpen_Gift = true;
        open(0, 0);
        assertFalse(view("bind_logo").isShown());
        assertTrue(view("getgift_tip").isShown());
    }

    @Test
    public void cancels() {
        // Unverified account (0,0): cancel asks for the login screen and shows a toast; verified
        // with bind status 2, the bind-phone screen; verified with 0, a normal result.
        open(0, 0);
        assertEquals("Change_Login_View", cancel("action"));
        assertEquals("请先实名认证", ShadowToast.getTextOfLatestToast());
        open(1, 2);
        assertEquals("Change_BindPhone_View", cancel("action"));
        open(1, 0);
        // u1 is the value open stored in SdkComm.Current_AccoutId.
        assertEquals("u1", cancel("accountId"));
    }

    @Test
    public void submits() throws Exception {
        // Normally nothing listens on port 1, so the connection fails with IOException and the
        // network-error toast appears.
        SdkComm.ServerUrl = "http://127.0.0.1:1/";
        SdkComm.RealCanContinueLogin = true;
        open(0, 2);
        assertEquals("网络错误", submit("张三", "1"));
        // Port 0 lets the server choose a free port, which it prints as its first output line.
        Process server = new ProcessBuilder("java", "stubs/RealNameServer.java", "0").start();
        // Stops the server process when the test JVM exits.
        Runtime.getRuntime().addShutdownHook(new Thread(server::destroy));
        // The printed port is read here to build the new base URL.
        SdkComm.ServerUrl = "http://127.0.0.1:" + new Scanner(server.getInputStream()).nextLine() + "/";
        assertEquals("请输入姓名", submit("", "1"));
        assertEquals("请输入身份证号", submit("张三", ""));
        // An idCard of 1 fails the server's check for 17 digits followed by a digit or X, so the
        // failure path stores nothing and leaves the activity open.
        assertEquals("姓名或身份证号有误", submit("张三", "1"));
        assertNull(SdkComm.Current_PeopleName);
        assertFalse(a.isFinishing());
        // Seventeen digits plus X passes the check, so code 0 leads to a finished activity with a
        // result.
        assertEquals("认证成功", submit("张三", "11010119900307123X"));
        assertEquals("u1", Shadows.shadowOf(a).getResultIntent().getStringExtra("accountId"));
    }
}
