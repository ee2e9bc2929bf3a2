package app.adopt.ui;

import android.widget.ScrollView;

public class FensavelRefreshListener implements d.i.a.a.m.e_2<ScrollView> {
    public final FensavelFragment2 fragment;

    public FensavelRefreshListener(FensavelFragment2 fensavelFragment2) {
        this.fragment = fensavelFragment2;
    }

    @Override
    public void b(d.i.a.a.m<ScrollView> pullToRefreshView) {
        FensavelFragment2.triggerLoad(this.fragment);
        this.fragment.refreshLayout.f();
    }

    @Override
    public void a(d.i.a.a.m<ScrollView> pullToRefreshView) {
    }
}
