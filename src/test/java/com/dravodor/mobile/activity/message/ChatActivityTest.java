/*
 * Tests for the one-to-one chat screen. Each test signs users in through AppHost, opens
 * ChatActivity with to_uid and to_nickname extras, and waits until it is visible. Messages are
 * sent through the tv_send button, through onActivityResult with a cropped photo, or through
 * share-card extras. A send counts as done once the last message has the expected type and a
 * server cid. Peers are set up by signing in a second user, posting as them and switching back.
 * Refusals are checked through toasts read at once, and through the postUrl log for requests that
 * must not be made.
 */
package com.dravodor.mobile.activity.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.dravodor.mobile.AppHost;
import com.dravodor.mobile.activity.adopt.duty.AdoptDutyCreateActivityTest;
import com.dravodor.mobile.R;
import com.dravodor.mobile.YMApplication;
import com.dravodor.mobile.activity.MainActivity;
import com.dravodor.mobile.bean.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

import app.util.PhotoHelper;

@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {

    /**
     * Use this only for screens that stay open; a screen that refuses and finishes is built
     * directly instead.
     */
    private static ChatActivity open(Intent intent) throws Exception {
        ChatActivity activity = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        AppHost.waitFor(() -> activity.isVisible);
        return activity;
    }

    private static Intent chatWith(int uid) {
        return new Intent().putExtra("to_uid", uid).putExtra("to_nickname", "Peer");
    }

    /**
     * True when the newest message has the given type and a cid above 0. The tests use type 0 for
     * text, 1 for an image and 3 for a share card.
     */
    private static boolean sent(ChatActivity activity, int type) {
        return !activity.messages.isEmpty() && activity.messages.get(activity.messages.size() - 1).getType() == type
                && activity.messages.get(activity.messages.size() - 1).getCid() > 0;
    }

    /** A new peer sends a new signed-in user a text; the peer. */
    public static UserInfo peerWrote(String text) throws Exception {
        return peerPosted("message/create", "to_uid", "type", "0", "txt_content", text);
    }

    /** A new peer posts the route with the fields and the new signed-in user's uid under meField; the peer. */
    static UserInfo peerPosted(String route, String meField, String... fields) throws Exception {
        UserInfo me = AppHost.signIn();
        // Signing the peer in replaces the current token, so the first user's token is kept here
        // to restore afterwards.
        String myToken = YMApplication.getInstance().getToken();
        UserInfo peer = AppHost.signIn();
        // Copies the fields with two empty slots at the end, filled with meField and the first
        // user's uid. For example, peerWrote's four fields become six, ending with to_uid and that
        // uid.
        String[] form = Arrays.copyOf(fields, fields.length + 2);
        form[fields.length] = meField;
        form[fields.length + 1] = "" + me.getUid();
        AppHost.post(route, peer, form);
        // Restores the first user as the signed-in one, so the screen the test opens runs as the
        // recipient.
        YMApplication.getInstance().setToken(myToken);
        YMApplication.getInstance().setUserInfo(me);
        return peer;
    }

    @Test
    public void sendsTextThatComesBackInTheHistory() throws Exception {
        UserInfo peer = AppHost.signIn();
        // The second sign-in becomes the sender; the first user is only the peer.
        AppHost.signIn();
        ChatActivity activity = open(chatWith(peer.getUid()));
        for (String text : new String[] {"Hello cat", "Are you there?"}) {
            // Each send must grow the list by exactly one.
            int count = activity.messages.size() + 1;
            activity.contentInput.setText(text);
            activity.findViewById(R.id.tv_send).performClick();
            AppHost.waitFor(() -> activity.messages.size() == count && sent(activity, 0));
        }
        // A fresh screen reloads the history from the server, which must hold both texts in
        // sending order.
        ChatActivity again = open(chatWith(peer.getUid()));
        AppHost.waitFor(() -> again.messages.size() == 2);
        assertEquals("Hello cat", again.messages.get(0).getTxt_content());
        assertEquals("Are you there?", again.messages.get(1).getTxt_content());
    }

    @Test
    public void showsWhatThePeerSent() throws Exception {
        UserInfo peer = peerWrote("Hi there");
        ChatActivity activity = open(chatWith(peer.getUid()));
        AppHost.waitFor(() -> activity.messages.size() == 1);
        assertEquals(peer.getUid(), activity.messages.get(0).getUid());
        // the peer's name comes with its own answer (userInfo/chat), not with the history
        AppHost.waitFor(() -> ("user" + peer.getUid()).equals(activity.titleView.getText().toString()));
    }

    @Test
    public void blockedByThePeerSendsNothing() throws Exception {
        UserInfo peer = peerPosted("userBlack/create", "p_uid");
        ChatActivity activity = open(chatWith(peer.getUid()));
        // The block must be known before sending, so the refusal toast can be read without
        // waiting.
        AppHost.waitFor(() -> activity.blockedStatus == 1);
        activity.contentInput.setText("Hello?");
        activity.findViewById(R.id.tv_send).performClick();
        assertEquals("已经被对方拉黑，不能发送消息", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.messages.isEmpty());
    }

    @Test
    public void sendsAnImage() throws Exception {
        UserInfo peer = AppHost.signIn();
        AppHost.signIn();
        ChatActivity activity = open(chatWith(peer.getUid()));
        activity.onActivityResult(PhotoHelper.REQUEST_CROP, Activity.RESULT_OK, new Intent().putStringArrayListExtra("result",
                new ArrayList<>(Arrays.asList(AdoptDutyCreateActivityTest.photo(false)))));
        AppHost.waitFor(() -> sent(activity, 1));
        assertTrue(activity.messages.get(activity.messages.size() - 1).getFile_url().startsWith("message/"));
    }

    @Test
    public void sendsAShareCard() throws Exception {
        UserInfo peer = AppHost.signIn();
        AppHost.signIn();
        // The card is sent on opening, from the is_send_node and node_msg extras, without pressing
        // send.
        ChatActivity activity = open(chatWith(peer.getUid()).putExtra("is_send_node", true).putExtra("node_msg",
                "{\"node_type\": 1, \"node_id\": 42, \"node_title\": \"Cat food\", \"node_price\": \"9.9\", \"node_img\": \"p.png\"}"));
        AppHost.waitFor(() -> sent(activity, 3));
        assertEquals(42, activity.messages.get(0).getNode_id());
    }

    @Test
    public void customerServiceChatSends() throws Exception {
        UserInfo me = AppHost.signIn();
        ChatActivity activity = open(new Intent().putExtra("to_uid", 0).putExtra("to_nickname", "Service"));
        activity.contentInput.setText("Where is my order?");
        activity.findViewById(R.id.tv_send).performClick();
        AppHost.waitFor(() -> sent(activity, 0));
        // The text must reach the server's history with customer service, uid 0.
        assertTrue(AppHost.post("message/history", me, "to_uid", "0").toString().contains("Where is my order?"));
    }

    @Test
    public void customerServiceFromTheMallTabIsTitledWithTheDesksName() throws Exception {
        AppHost.signIn();
        // Seeds uid 0, the customer-service account, with a nickname the title must show.
        AppHost.install().load("{\"records\": {\"user\": [{\"uid\": 0, \"nickname\": \"Mia at the desk\"}]}}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.main_tab_mall_wrap).performClick();
        AppHost.waitFor(() -> main.mallFragment != null && main.mallFragment.isVisible());
        main.mallFragment.getView().findViewById(R.id.rl_kefu).performClick();
        ChatActivity activity = open(shadowOf(main).getNextStartedActivity());
        // The title starts on a default and changes once the desk's user info answers.
        AppHost.waitFor(() -> !"领喵客服".equals(activity.titleView.getText().toString()));
        assertEquals("Mia at the desk", activity.titleView.getText().toString());
    }

    @Test
    public void emptyTextIsNotSent() throws Exception {
        AppHost.signIn();
        ChatActivity activity = open(new Intent().putExtra("to_uid", 0));
        activity.findViewById(R.id.tv_send).performClick();
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.messages.isEmpty());
    }

    @Test
    public void chattingWithMyselfIsRefused() throws Exception {
        UserInfo me = AppHost.signIn();
        // Built directly because the screen finishes during setup, and open would wait for it to
        // become visible.
        ChatActivity activity = Robolectric.buildActivity(ChatActivity.class, chatWith(me.getUid())).setup().get();
        assertEquals("不能和自己聊天哦~", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
        // nor loads the history, whose answer would set the closed screen reading new messages every 3 s
        for (ShadowLog.LogItem request : ShadowLog.getLogsForTag("postUrl")) {
            // Each logged postUrl entry is a request URL, and none may load the message history.
            assertFalse(request.msg, request.msg.contains("r=message/history"));
        }
    }
}
