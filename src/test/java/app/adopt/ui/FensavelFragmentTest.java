package app.adopt.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;


import com.dravodor.mobile.AppHost;
import com.dravodor.mobile.R;
import com.dravodor.mobile.activity.MainActivity;
import com.dravodor.mobile.activity.outer.FensavelIntroActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FensavelFragmentTest {

    @Test
    public void theCatteryTabShowsItsParentsLittersAndIntro() throws Exception {
        AppHost.signIn();
        AppHost.install().load("{\"data\": {\"outer/fensavelIndex\": {\"parent_count\": 2, \"parent_list\": "
                + "[{\"pid\": 1, \"name\": \"Leo\"}, {\"pid\": 2, \"name\": \"Luna\"}], \"batch_count\": 1, "
                + "\"batch_list\": [{\"bid\": 1, \"species_name\": \"Ragdoll\"}]}}}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.main_tab_service_wrap).performClick();
        AppHost.waitFor(() -> main.service2Fragment != null && main.service2Fragment.parents.size() == 2);
        FensavelFragment fragment = main.service2Fragment;
        assertEquals("猫舍种猫（2只）", fragment.parentTitle.getText().toString());
        assertEquals(1, fragment.batches.size());

        fragment.getView().findViewById(R.id.ll_intro).performClick();
        assertEquals(FensavelIntroActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
