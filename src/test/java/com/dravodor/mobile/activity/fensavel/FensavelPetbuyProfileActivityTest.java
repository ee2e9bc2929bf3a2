package com.dravodor.mobile.activity.fensavel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dravodor.mobile.AppHost;
import com.dravodor.mobile.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FensavelPetbuyProfileActivityTest {

    @Test
    public void aCatForSaleShowsItsParentsAndOpensTheMother() throws Exception {
        int pid = (int) (System.nanoTime() % 100000) + 600000;
        AppHost.install().load("{\"records\": {\"petbuy\": [{\"pid\": " + pid + ", \"description\": \"Sweet girl\"}]}, "
                + "\"data\": {\"fensavel/petbuyProfile\": {\"mother_info\": {\"pid\": 41, \"name\": \"Luna\"}, "
                + "\"father_info\": {\"pid\": 42, \"name\": \"Leo\"}}}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FensavelPetbuyProfileActivity.class).putExtra("pid", pid);
        FensavelPetbuyProfileActivity activity = Robolectric.buildActivity(FensavelPetbuyProfileActivity.class, intent).setup().get();
        AppHost.waitFor(() -> activity.petbuyInfo != null);
        assertEquals("Sweet girl", activity.breederSayText.getText().toString());
        assertEquals("Luna（母亲）", activity.motherNameText.getText().toString());

        activity.findViewById(R.id.rl_mother).performClick();
        Intent mother = shadowOf(activity).getNextStartedActivity();
        assertEquals(FensavelParentProfileActivity.class.getName(), mother.getComponent().getClassName());
        assertEquals(41, mother.getIntExtra("pid", 0));
    }
}
