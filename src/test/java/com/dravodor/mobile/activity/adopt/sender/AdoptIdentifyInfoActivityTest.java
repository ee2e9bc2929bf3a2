/*
 * Tests how the sender sees an adopter's identity record. The is_show flag on the seeded record
 * decides whether the ID number is shown or replaced by a fixed notice.
 */
package com.dravodor.mobile.activity.adopt.sender;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.dravodor.mobile.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdoptIdentifyInfoActivityTest {

    /**
     * Seeds one identify record whose cid and uid both equal uid, with is_show set to show, then
     * opens the screen for that adopter with a fixed pid of 1. Each test uses its own uid (8701,
     * 8702), so their records cannot collide.
     */
    static AdoptIdentifyInfoActivity open(int uid, int show) throws Exception {
        AppHost.signIn();
        AppHost.install().load("{\"records\": {\"identify\": [{\"cid\": " + uid + ", \"uid\": " + uid + ", \"name\": \"Li Lei\","
                + " \"sex\": \"M\", \"birthday\": \"1990-03-07\", \"id_number\": \"110101199003070011\","
                + " \"area\": \"Beijing\", \"is_show\": " + show + "}]}}");
        AdoptIdentifyInfoActivity activity = Robolectric.buildActivity(AdoptIdentifyInfoActivity.class,
                new Intent().putExtra("adopter_uid", uid).putExtra("pid", 1)).setup().get();
        // Row 0 holds the name and is empty until the loaded record is bound, so the wait marks
        // the point where every row can be read.
        AppHost.waitFor(() -> !activity.formItems.get(0).getAnswer().isEmpty());
        return activity;
    }

    @Test
    public void anAdopterWithViolationsShowsTheirFullIdentity() throws Exception {
        AdoptIdentifyInfoActivity activity = open(8701, 1);
        assertEquals("Li Lei", activity.formItems.get(0).getAnswer());
        // Row 3 holds the ID number; with is_show 1 it shows the full value.
        assertEquals("110101199003070011", activity.formItems.get(3).getAnswer());
    }

    @Test
    public void otherwiseTheIdNumberStaysHidden() throws Exception {
        AdoptIdentifyInfoActivity activity = open(8702, 0);
        // With is_show 0, row 3 carries the fixed notice text in place of the number.
        assertEquals("领养人有违规行为显示此信息", activity.formItems.get(3).getAnswer());
    }
}
