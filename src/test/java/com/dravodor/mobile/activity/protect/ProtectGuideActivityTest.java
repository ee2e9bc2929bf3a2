/*
 * Checks with Robolectric that the guide screen shows what it loads. The test signs in, loads one
 * guide record through AppHost, builds the activity, and then compares the activity's guides list
 * with the count in its list adapter.
 */
package com.dravodor.mobile.activity.protect;

import static org.junit.Assert.assertEquals;

import com.dravodor.mobile.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProtectGuideActivityTest {

    @Test
    public void guidesAreListed() throws Exception {
        AppHost.signIn();
        AppHost.install().load("{\"records\": {\"guide\": [{\"gid\": 6201, \"title\": \"Feeding strays\"}]}}");
        ProtectGuideActivity activity = Robolectric.buildActivity(ProtectGuideActivity.class).setup().get();
        // The activity fills guides only some time after setup, so the test waits for the first
        // guide. Comparing before that would pass with both sizes at zero.
        AppHost.waitFor(() -> activity.guides.size() > 0);
        assertEquals(activity.guides.size(), activity.knowledgeList.getAdapter().getCount());
    }
}
