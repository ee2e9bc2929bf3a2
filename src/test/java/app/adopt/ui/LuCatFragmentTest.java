/*
 * Opens the lu tab of the index activity and waits for the seeded lucat record. Clicking the
 * record must start ServiceCatInfoActivity with cid 9301. That activity is then built from the
 * intent, and the cat's name must show once its data have loaded.
 */
package app.adopt.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dravodor.mobile.AppHost;
import com.dravodor.mobile.R;
import com.dravodor.mobile.activity.dravodor.DravoDorIndexActivity;
import com.dravodor.mobile.activity.service.ServiceCatInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LuCatFragmentTest {

    @Test
    public void shopCatsAreListedAndOpenTheirDetail() throws Exception {
        AppHost.signIn();
        AppHost.install().load("{\"records\": {\"lucat\": [{\"cid\": 9301, \"name\": \"Mochi\", \"description\": \"Calm\"}]}}");
        DravoDorIndexActivity activity = Robolectric.buildActivity(DravoDorIndexActivity.class).setup().get();
        activity.findViewById(R.id.wrap_tab_lu).performClick();
        // The fragment reference is taken right after the tab click. Its list may still be empty
        // until the wait below.
        LuCatFragment fragment = activity.luFragment;
        AppHost.waitFor(() -> !fragment.services.isEmpty());
        assertEquals(9301, fragment.services.get(0).getCid());
        fragment.serviceListView.performItemClick(null, 0, 0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ServiceCatInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(9301, next.getIntExtra("cid", 0));

        // The recorded intent is turned into a real activity, so the detail screen loads cat 9301
        // itself.
        ServiceCatInfoActivity detail = Robolectric.buildActivity(ServiceCatInfoActivity.class, next).setup().get();
        AppHost.waitFor(() -> detail.serviceCat != null);
        assertEquals("Mochi", detail.nameView.getText().toString());
    }
}
