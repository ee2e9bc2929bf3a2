// Stand-in for the Umeng push SDK's IUmengCallback (answer of the push service, not available
// here).
package com.umeng.message;

public interface IUmengCallback {
    void onSuccess();

    void onFailure(String code, String message);
}
