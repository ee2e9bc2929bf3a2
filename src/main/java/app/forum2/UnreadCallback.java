package app.forum2;

import app.api.ResultCallback;

public class UnreadCallback implements ResultCallback<String> {
    public final ForumIndexFragment fragment;

    public UnreadCallback(ForumIndexFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onSuccess(String json) {
        fragment.getActivity().runOnUiThread(new UnreadParser(this, json));
    }

    @Override
    public void onFailure(String code, String msg) {

    }
}
