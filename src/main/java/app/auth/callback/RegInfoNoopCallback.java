/*
 * Result callback for registration-screen requests whose response is not used; both success and
 * failure bodies are empty, so nothing reaches the UI thread.
 */
package app.auth.callback;

import com.dravodor.mobile.activity.auth.RegInfoActivity;

import app.api.ResultCallback;

/**
 * 不进行任何处理
 */
public class RegInfoNoopCallback implements ResultCallback<String> {
    public final RegInfoActivity activity;

    public RegInfoNoopCallback(RegInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
    }

    @Override
    public void onFailure(String errorCode, String newToken) {
    }
}
