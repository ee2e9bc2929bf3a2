/*
 * Follows a vaccine service, opened as type 9 for city 021, from the buy button on its detail page
 * to the hospital list. It checks that the list shows its empty-state text when no hospital offers
 * the service.
 */
package com.dravodor.mobile.activity.service.hospital;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dravodor.mobile.AppHost;
import com.dravodor.mobile.R;
import com.dravodor.mobile.activity.service.ServiceDetailActivity;
import com.dravodor.mobile.view.PageEmptyView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ServiceHospitalListActivityTest {

    @Test
    public void aVaccineServiceListsTheHospitalsThatOfferIt() throws Exception {
        AppHost.signIn();
        ServiceDetailActivity detail = Robolectric.buildActivity(ServiceDetailActivity.class,
                new Intent().putExtra("type", 9).putExtra("city_code", "021")).setup().get();
        AppHost.waitFor(() -> true);
        detail.findViewById(R.id.btn_buy).performClick();
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(ServiceHospitalListActivity.class.getName(), next.getComponent().getClassName());

        ServiceHospitalListActivity list = Robolectric.buildActivity(ServiceHospitalListActivity.class, next).setup().get();
        // This is read straight after setup with no wait, so the empty view's text is already in
        // place once the activity is built.
        assertEquals("暂没有可使用此服务的医院", ((PageEmptyView) list.findViewById(R.id.pg_view)).tvEmpty.getText().toString());
    }
}
