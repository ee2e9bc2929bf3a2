/*
 * Drives OrderCommentActivity through Robolectric. open() signs in and puts a finished service
 * order into AppState.order before the activity is built, because the activity reads its order
 * from there and not from its intent. One test picks a score from an alert dialog, types a comment
 * into an edit dialog and presses send, then checks the toast, the result code and the comment
 * text. The other checks that sending is refused when no score was picked.
 */
package com.dravodor.mobile.activity.order;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;

import com.dravodor.mobile.AppHost;
import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.Order;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.config.AppState;
import app.util.JsonUtil;

@RunWith(RobolectricTestRunner.class)
public class OrderCommentActivityTest {

    /** Opened as OrderDetailActivity opens it for a finished service order: the order in AppState. */
    static OrderCommentActivity open() throws Exception {
        AppHost.signIn();
        AppState.order = JsonUtil.parseObject("{\"oid\": 6905, \"type\": 2, \"status\": 2,"
                + " \"order_service\": {\"sid\": 9}}", new Order());
        return Robolectric.buildActivity(OrderCommentActivity.class).setup().get();
    }

    @Test
    public void aScoreAndCommentAreSent() throws Exception {
        OrderCommentActivity activity = open();
        activity.findViewById(R.id.score_wrap).performClick();
        // clickOnItem takes a zero-based index, so item 4 is the fifth choice, which the score
        // label shows as "5分".
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(4);
        assertEquals("5分", activity.scoreText.getText().toString());
        activity.findViewById(R.id.comment_wrap).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_content)).setText("Very kind");
        dialog.findViewById(R.id.flat_dialog_ok_btn).performClick();
        activity.sendButton.performClick();
        // The toast and the result code are read only after the test has waited for the activity
        // to be finishing, not right after the click.
        AppHost.waitFor(() -> activity.isFinishing());

        assertEquals("评价添加成功~", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("Very kind", activity.commentText.getText().toString());
    }

    @Test
    public void noScoreIsRefused() throws Exception {
        OrderCommentActivity activity = open();
        // No score was chosen, so the refusal toast is expected straight after the click, with no
        // wait.
        activity.sendButton.performClick();
        assertEquals("请填写评分", ShadowToast.getTextOfLatestToast());
    }
}
