/*
 * Checks that PetQuestionActivity lists the questions about one pet. A single question record for
 * pet 8601 is loaded into AppHost before the activity opens. The test waits for the activity's
 * questions list to fill, then checks its size and text.
 */
package com.dravodor.mobile.activity.adopt.diary;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.dravodor.mobile.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PetQuestionActivityTest {

    @Test
    public void questionsAskedAboutTheCatAreListed() throws Exception {
        AppHost.signIn();
        // The record is loaded before the activity is built, so it is already in AppHost when the
        // activity's request for pid 8601 is answered.
        AppHost.install().load("{\"records\": {\"question\": [{\"qid\": 8601, \"pet_id\": 8601,"
                + " \"question\": \"Is she vaccinated?\", \"answer\": \"Yes, twice\", \"user_info\": {\"uid\": 1, \"nickname\": \"Asker\"}}]}}");
        PetQuestionActivity activity = Robolectric.buildActivity(PetQuestionActivity.class,
                new Intent().putExtra("pid", 8601)).setup().get();
        // The questions list fills after setup returns, so the test waits for it to be non-empty
        // before asserting.
        AppHost.waitFor(() -> !activity.questions.isEmpty());
        assertEquals(1, activity.questions.size());
        assertEquals("Is she vaccinated?", activity.questions.get(0).getQuestion());
    }
}
