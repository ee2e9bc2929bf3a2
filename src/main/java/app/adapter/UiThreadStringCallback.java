package app.adapter;

import android.app.Activity;

import app.api.ResultCallback;

/**
 * Forwards a successful string result to the UI thread for the given list position; failures are
 * ignored.
 */
public class UiThreadStringCallback implements ResultCallback<String> {

    public final ConsultDetailPresenter presenter;
    public final int position;

    public UiThreadStringCallback(ConsultDetailPresenter presenter, int position) {
        this.presenter = presenter;
        this.position = position;
    }

    @Override
    public void onSuccess(String str) {
        ((Activity) ConsultDetailPresenter.getContext(this.presenter)).runOnUiThread(new StringResultTask(this, str));
    }

    @Override
    public void onFailure(String s, String s1) {}
}
