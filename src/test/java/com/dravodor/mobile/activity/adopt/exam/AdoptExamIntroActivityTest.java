/*
 * Checks the quiz intro's start button. With type 0 and pass_exam_id 4 in the intent, a click must
 * open AdoptExamInfoActivity with last_qid 4 and the same type, and must finish the intro.
 */
package com.dravodor.mobile.activity.adopt.exam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dravodor.mobile.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdoptExamIntroActivityTest {

    @Test
    public void startContinuesTheQuizFromTheLastPassedQuestion() throws Exception {
        AppHost.signIn();
        AdoptExamIntroActivity activity = Robolectric.buildActivity(AdoptExamIntroActivity.class,
                new Intent().putExtra("type", 0).putExtra("pass_exam_id", 4)).setup().get();
        activity.startButton.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AdoptExamInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(4, next.getIntExtra("last_qid", 0));
        // The default of -1 means a missing type extra fails here instead of matching 0.
        assertEquals(0, next.getIntExtra("type", -1));
        assertTrue(activity.isFinishing());
    }
}
