package team.propage.listeners;

import android.widget.ScrollView;

import com.dravodor.mobile.activity.team.propapge.CommunityQrActivity;

import d.i.a.a.m;

/**
 * Both refresh callbacks do nothing. Pulling on this screen triggers no reload.
 */
public class CommunityQrRefreshListener implements m.e_2<ScrollView> {

    public final CommunityQrActivity activity;

    public CommunityQrRefreshListener(CommunityQrActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(m<ScrollView> refreshView) {
    }

    @Override
    public void b(m<ScrollView> refreshView) {
    }

}
