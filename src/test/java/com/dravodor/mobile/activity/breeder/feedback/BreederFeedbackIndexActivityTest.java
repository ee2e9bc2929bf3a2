package com.dravodor.mobile.activity.breeder.feedback;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.dravodor.mobile.AppHost;
import com.dravodor.mobile.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BreederFeedbackIndexActivityTest {

    @Test
    public void buyerFeedbackListsAndANoteIsAddedForASoldCat() throws Exception {
        AppHost.signIn();
        AppHost.install().load("{\"records\": {\"feedback\": [{\"breeder_id\": 1, \"date\": 1999999999, \"note_date_stamp\": 1999999999,"
                + " \"content\": \"Healthy and playful\", \"petbuy_info\": {\"pid\": 3}}]}}");
        BreederFeedbackIndexActivity activity = Robolectric.buildActivity(BreederFeedbackIndexActivity.class).setup().get();
        AppHost.waitFor(() -> activity.notes.size() > 0);
        assertEquals("Healthy and playful", activity.notes.get(0).getContent());

        activity.findViewById(R.id.btn_create).performClick();
        assertEquals(BreederPetbuySelectActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
