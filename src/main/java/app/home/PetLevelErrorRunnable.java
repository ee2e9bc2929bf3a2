package app.home;

import app.util.UiUtil;

public class PetLevelErrorRunnable implements Runnable {
    public final PetLevelCallback fragment;
    public final String message;

    public PetLevelErrorRunnable(PetLevelCallback fragment, String message) {
        this.fragment = fragment;
        this.message = message;
    }

    @Override
    public void run() {
        UiUtil.showToast(fragment.fragment.activity, message);
        fragment.fragment.refreshView.onRefreshComplete();
    }
}
