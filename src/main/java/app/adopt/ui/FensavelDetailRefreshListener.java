package app.adopt.ui;

import android.widget.ScrollView;

import d.i.a.a.m;

/**
 * Pull-to-refresh listener for FensavelIndexFragment; only the b callback does anything.
 */
public class FensavelDetailRefreshListener implements m.e_2<ScrollView> {
    public final FensavelIndexFragment fragment;

    public FensavelDetailRefreshListener(FensavelIndexFragment fensavelIndexFragment) {
        this.fragment = fensavelIndexFragment;
    }

    @Override
    public void a(m<ScrollView> pullToRefreshBase) {
    }

    @Override
    public void b(m<ScrollView> pullToRefreshBase) {
        // Starts a reload and ends the refresh state right away, without waiting for the response.
        FensavelIndexFragment.reloadIndex(this.fragment);
        this.fragment.scrollWrap.f();
    }
}
