package com.dravodor.mobile.activity.service.mating;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import com.dravodor.mobile.AppHost;
import com.dravodor.mobile.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.mating.MatingDetailRefreshListener;

@RunWith(RobolectricTestRunner.class)
public class MatingDetailActivityTest {

    @Test
    public void aFailedLoadSaysSoAndEndsThePull() throws Exception {
        AppHost.signIn();
        try (AutoCloseable offline = AppHost.offline()) {
            MatingDetailActivity detail = Robolectric.buildActivity(MatingDetailActivity.class,
                    new Intent().putExtra("mid", 1)).setup().get();
            AppHost.waitFor(() -> ShadowToast.shownToastCount() == 1);
            detail.scrollView.setRefreshing(false);
            new MatingDetailRefreshListener(detail).onPullDownToRefresh(detail.scrollView);
            AppHost.waitFor(() -> ShadowToast.shownToastCount() == 2);
            assertEquals(detail.getString(R.string.connect_error), ShadowToast.getTextOfLatestToast());
            assertFalse(detail.scrollView.isRefreshing());
        }
    }
}
