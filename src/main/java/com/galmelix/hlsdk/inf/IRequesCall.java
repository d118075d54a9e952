/*
 * Result callbacks for one server request: network failure, unexpected error, or an API reply
 * split by its code.
 */
package com.galmelix.hlsdk.inf;

import java.util.Map;

public interface IRequesCall {
    void OnNetWorkErrCallback();
    void OnUnKnowError(String error);
    void OnApiSuccessCallback(int code, String desc, Map<String, Object> json);
    void OnApiFailureCallback(int code, String desc, Map<String, Object> json);
}
