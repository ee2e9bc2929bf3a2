package app.forum2;

import app.api.ResultCallback;

public class DeleteCallback implements ResultCallback<String> {
    public final AccountBookFragment fragment;
    public final int accountId;

    public DeleteCallback(AccountBookFragment fragment, int accountId) {
        this.fragment = fragment;
        this.accountId = accountId;
    }
    @Override
    public void onSuccess(String json) {
        fragment.getActivity().runOnUiThread(new DeleteResultRunnable(this, json));

    }

    @Override
    public void onFailure(String code, String msg) {

    }
}
