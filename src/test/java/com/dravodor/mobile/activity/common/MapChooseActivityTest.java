/*
 * Types a keyword that yields no search results and confirms the result adapter stays empty. The
 * send button must then refuse with a toast, leave selectedItem null and keep the screen open.
 */
package com.dravodor.mobile.activity.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import com.dravodor.mobile.AppHost;
import com.dravodor.mobile.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MapChooseActivityTest {

    @Test
    public void searchWithoutResultLeavesNothingToConfirm() throws Exception {
        AppHost.signIn();
        MapChooseActivity activity = Robolectric.buildActivity(MapChooseActivity.class,
                new Intent().putExtra("is_need_img", false)).setup().get();
        activity.keywordEdit.setText("Park");
        AppHost.waitFor(() -> true);
        // An empty adapter means no place could have been chosen, so send has nothing to confirm.
        assertEquals(0, activity.poiAdapter.getCount());
        activity.findViewById(R.id.btn_send).performClick();
        assertEquals("请选择地址", ShadowToast.getTextOfLatestToast());
        assertNull(activity.selectedItem);
        assertFalse(activity.isFinishing());
    }
}
