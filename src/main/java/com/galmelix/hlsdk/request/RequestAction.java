/*
 * Posts the real-name form to the account server on a new thread, parses the JSON reply and runs
 * one IRequesCall callback on the UI thread through the given activity. A reply code of 0 picks
 * the success callback and any other code the failure callback. An IOException picks the network
 * callback; any other exception, such as malformed JSON, picks the unknown-error callback.
 */
package com.galmelix.hlsdk.request;

import android.app.Activity;

import com.galmelix.hlsdk.comm.SdkComm;
import com.galmelix.hlsdk.inf.IRequesCall;

import org.json.JSONObject;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

public class RequestAction {

    //后台线程请求，回调在 UI 线程
    public static void Request_Real(Activity ac, String accountId, String name, String number, IRequesCall call) {
        new Thread(() -> {
            // Assigned in every branch, so one callback is posted after the try.
            Runnable result;
            try {
                URLConnection conn = new URL(SdkComm.ServerUrl + "real").openConnection();
                // With output enabled an HTTP connection sends a POST, and the written form
                // becomes its body.
                conn.setDoOutput(true);
                // Each field is URL-encoded as UTF-8, so a name like 张三 travels as percent
                // escapes; a null argument throws NullPointerException and ends in OnUnKnowError.
                conn.getOutputStream().write(("accountId=" + URLEncoder.encode(accountId, "UTF-8")
                        + "&name=" + URLEncoder.encode(name, "UTF-8")
                        + "&idCard=" + URLEncoder.encode(number, "UTF-8")).getBytes("UTF-8"));
                // The \A delimiter makes next() return the whole body as one token. An empty body
                // throws NoSuchElementException, which counts as an unknown error. An HTTP error
                // status makes getInputStream throw IOException, which counts as a network error.
                JSONObject json = new JSONObject(new Scanner(conn.getInputStream(), "UTF-8").useDelimiter("\\A").next());
                int code = json.getInt("code");
                String desc = json.getString("desc");
                Map<String, Object> map = new HashMap<>();
                map.put("code", code);
                map.put("desc", desc);
                // The lambdas capture this reply's code, desc and map, so the callback sees these
                // values.
                result = code == 0 ? () -> call.OnApiSuccessCallback(code, desc, map)
                        : () -> call.OnApiFailureCallback(code, desc, map);
            } catch (IOException e) {
                result = call::OnNetWorkErrCallback;
            } catch (Exception e) {
                result = () -> call.OnUnKnowError(e.getMessage());
            }
            // Callbacks run on the UI thread, so they may touch views.
            ac.runOnUiThread(result);
        }).start();
    }
}
