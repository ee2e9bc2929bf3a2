/*
 * Opens the app's screens from a Context: each method builds one explicit Intent, puts ids and
 * labels into extras under fixed string keys, and starts it. Most are a single startActivity call;
 * openLoginOrRegInfo chooses its target from the signed-in user, openTextEdit starts for a result,
 * and installApk hands an APK to the system installer and then either kills the process or
 * schedules ExitAppRunnable. Node messages travel as Gson JSON strings, and web pages go through
 * WebCommonActivity with a title and URL.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;

import com.google.gson.Gson;
import com.dravodor.mobile.YMApplication;
import com.dravodor.mobile.activity.auth.LoginActivity;
import com.dravodor.mobile.activity.auth.RegInfoActivity;
import com.dravodor.mobile.activity.fensavel.FensavelBatchProfileActivity;
import com.dravodor.mobile.activity.fensavel.FensavelParentProfileActivity;
import com.dravodor.mobile.activity.fensavel.FensavelPetbuyProfileActivity;
import com.dravodor.mobile.activity.common.CmEditTextActivity;
import com.dravodor.mobile.activity.common.MapShowActivity;
import com.dravodor.mobile.activity.common.PageDetailActivity;
import com.dravodor.mobile.activity.common.WebCommonActivity;
import com.dravodor.mobile.activity.donate.DonateProductDetailActivity;
import com.dravodor.mobile.activity.forum.ForumPostInfoActivity;
import com.dravodor.mobile.activity.forum.ForumTopicActivity;
import com.dravodor.mobile.activity.knowledge.KnowledgeDetailActivity;
import com.dravodor.mobile.activity.mall.MallProductListActivity;
import com.dravodor.mobile.activity.mall.ProductDetailActivity;
import com.dravodor.mobile.activity.member.MemberDesActivity;
import com.dravodor.mobile.activity.message.ChatActivity;
import com.dravodor.mobile.activity.my.FollowListActivity;
import com.dravodor.mobile.activity.my.ProfileActivity;
import com.dravodor.mobile.activity.my.ProfilePetActivity;
import com.dravodor.mobile.activity.service.ServiceDetailActivity;
import com.dravodor.mobile.activity.service.foster.FosterInfoActivity;
import com.dravodor.mobile.activity.service.mating.MatingDetailActivity;
import com.dravodor.mobile.activity.service.ngo.NgoDetailActivity;
import com.dravodor.mobile.activity.shop.ShopDetailActivity;
import com.dravodor.mobile.activity.video.VideoPlayerActivity;
import com.dravodor.mobile.activity.dravodor.PetBuyLevelDesActivity;
import com.dravodor.mobile.activity.dravodor.PetDetailActivity;
import com.dravodor.mobile.bean.NodeMsg;

import android.support.v4.content.FileProvider;

import java.io.File;
import java.util.List;

public class Navigator {

    /**
     * Peer id and nickname go under to_uid and to_nickname; openCustomerService fills the same
     * keys with uid 0 and a fixed name.
     */
    public static void openChat(Context con, int touid, String nickname) {
        con.startActivity(new Intent(con, ChatActivity.class).putExtra("to_uid", touid).putExtra("to_nickname", nickname));
    }

    /**
     * The batch id goes under bid, whereas the petbuy and parent profile openers use pid.
     */
    public static void openFensavelBatchProfile(Context con, int bid){
        con.startActivity(new Intent(con, FensavelBatchProfileActivity.class).putExtra("bid", bid));
    }

    public static void openFensavelPetbuyProfile(Context con, int pid){
        con.startActivity(new Intent(con, FensavelPetbuyProfileActivity.class).putExtra("pid", pid));
    }

    /**
     * Fixed title and page; openAdoptDescTab opens a different page (adoptDesc) with a tab
     * fragment.
     */
    public static void openAdoptDesc(Context con) {
        con.startActivity(new Intent(con, WebCommonActivity.class)
                .putExtra("web_title", "送养说明")
                .putExtra("web_url", "http://www.appsite.example/index.php/Index/mobile/adoptSendDesc"));
    }

    public static void openMemberDes(Context con) {
        con.startActivity(new Intent(con, MemberDesActivity.class));
    }

    /**
     * Differs from openPetBuyLevelDes only by the extra type = 1; that method puts no type extra
     * at all.
     */
    public static void openPetBuyLevelDesWithType(Context con) {
        con.startActivity(new Intent(con, PetBuyLevelDesActivity.class).putExtra("type", 1));
    }

    public static void openPetBuyLevelDes(Context con) {
        con.startActivity(new Intent(con, PetBuyLevelDesActivity.class));
    }

    /**
     * The key pid is reused by the product, pet, forum post, parent profile, donate product and
     * petbuy openers; only the target class tells which kind of id it holds.
     */
    public static void openProductDetail(Context con, int pid) {
        con.startActivity(new Intent(con, ProductDetailActivity.class).putExtra("pid", pid));
    }

    public static void openMatingDetail(Context con, int mid) {
        con.startActivity(new Intent(con, MatingDetailActivity.class).putExtra("mid", mid));
    }

    public static void openNgoDetail(Context con, int nid) {
        con.startActivity(new Intent(con, NgoDetailActivity.class).putExtra("nid", nid));
    }

    public static void openPetDetail(Context context, int pid) {
        context.startActivity(new Intent(context, PetDetailActivity.class).putExtra("pid", pid));
    }

    /**
     * The profile's user id goes under p_uid, the same key openFollowList uses.
     */
    public static void openProfile(Context context, int touid) {
        context.startActivity(new Intent(context, ProfileActivity.class).putExtra("p_uid", touid));
    }

    /**
     * Uses pet_id, not the pid key of openPetDetail.
     */
    public static void openProfilePet(Context context, int pet_id) {
        context.startActivity(new Intent(context, ProfilePetActivity.class).putExtra("pet_id", pet_id));
    }

    public static void openServiceDetail(Context context, int sid) {
        context.startActivity(new Intent(context, ServiceDetailActivity.class).putExtra("sid", sid));
    }

    /**
     * Same key sid as openServiceDetail; only the target class differs.
     */
    public static void openShopDetail(Context context, int sid) {
        context.startActivity(new Intent(context, ShopDetailActivity.class).putExtra("sid", sid));
    }

    public static void openForumTopic(Context context, int topicId) {
        context.startActivity(new Intent(context, ForumTopicActivity.class).putExtra("topic_id", topicId));
    }

    /**
     * Same target and path key as openVideoPlayer, plus is_download set to true; openVideoPlayer
     * leaves that extra absent.
     */
    public static void openVideoPlayerDownload(Context context, String videoPath) {
        context.startActivity(new Intent(context, VideoPlayerActivity.class).putExtra("video_path", videoPath).putExtra("is_download", true));
    }

    /**
     * With no user info, opens login; with a user whose gender is 0, opens RegInfoActivity; for
     * any other gender nothing is started, so the call can do nothing.
     */
    public static void openLoginOrRegInfo(Context context) {
        if (YMApplication.getInstance().getUserInfo() == null) {
            context.startActivity(new Intent(context, LoginActivity.class));
        } else {
            if (YMApplication.getInstance().getUserInfo().getGender() == 0) {
                context.startActivity(new Intent(context, RegInfoActivity.class));
            }
        }
    }

    public static void openForumPostInfo(Context context, int pid) {
        context.startActivity(new Intent(context, ForumPostInfoActivity.class).putExtra("pid", pid));
    }

    public static void openFosterInfo(Context context, int fid) {
        context.startActivity(new Intent(context, FosterInfoActivity.class).putExtra("fid", fid));
    }

    public static void openMallProductList(Context context, int cateId) {
        context.startActivity(new Intent(context, MallProductListActivity.class).putExtra("cate_id", cateId));
    }

    public static void openFensavelParentProfile(Context context, int pid) {
        context.startActivity(new Intent(context, FensavelParentProfileActivity.class).putExtra("pid", pid));
    }

    /**
     * Same pattern as openAdoptDesc, built with separate putExtra calls: a fixed title and URL for
     * WebCommonActivity.
     */
    public static void openBreederKnowledgeGuide(Context context) {
        Intent intent = new Intent(context, WebCommonActivity.class);
        intent.putExtra("web_title", "养猫新手必读知识");
        intent.putExtra("web_url", "http://www.appsite.example/index.php/Index/mobile/applyKnowledge");
        context.startActivity(intent);
    }

    public static void openDonateProductDetail(Context context, int pid) {
        context.startActivity(new Intent(context, DonateProductDetailActivity.class).putExtra("pid", pid));
    }

    public static void openVideoPlayer(Context context, String path) {
        context.startActivity(new Intent(context, VideoPlayerActivity.class).putExtra("video_path", path));
    }

    /**
     * Pages open by numeric id here (page_id) or by string mark in openPageDetailByMark
     * (page_mark); both send page_name.
     */
    public static void openPageDetailById(Context context, int pageId, String pageName) {
        context.startActivity(new Intent(context, PageDetailActivity.class).putExtra("page_id", pageId).putExtra("page_name", pageName));
    }

    /**
     * Sends no to_nickname, unlike openChat; is_send_node is set and node_msg carries the NodeMsg
     * as a Gson JSON string.
     */
    public static void openChatWithNode(Context context, int toUid, NodeMsg msg) {
        context.startActivity(new Intent(context, ChatActivity.class).putExtra("to_uid", toUid).putExtra("is_send_node", true)
                .putExtra("node_msg", new Gson().toJson(msg)));
    }

    public static void openPageDetailByMark(Context context, String mark, String title) {
        context.startActivity(new Intent(context, PageDetailActivity.class).putExtra("page_mark", mark).putExtra("page_name", title));
    }

    /**
     * Uses uid 0 and a fixed nickname as the chat peer; openCustomerServiceWithNode sends the same
     * pair.
     */
    public static void openCustomerService(Context context) {
        context.startActivity(new Intent(context, ChatActivity.class).putExtra("to_uid", 0).putExtra("to_nickname", "领喵客服"));
    }

    public static void openKnowledgeDetail(Context context, int kid, String title) {
        context.startActivity(new Intent(context, KnowledgeDetailActivity.class).putExtra("kid", kid).putExtra("title", title));
    }

    /**
     * Combines openCustomerService's peer extras with openChatWithNode's node extras.
     */
    public static void openCustomerServiceWithNode(Context con, NodeMsg nodeMsg){
        Intent intent = new Intent(con, ChatActivity.class);
        intent.putExtra("to_uid", 0);
        intent.putExtra("to_nickname", "领喵客服");
        intent.putExtra("is_send_node", true);
        intent.putExtra("node_msg", new Gson().toJson(nodeMsg));
        con.startActivity(intent);
    }

    /**
     * The id goes under the key idKey ("iname") and the edited text under columnKey ("cname").
     * requestCode is the request code seen in onActivityResult.
     */
    public static void openTextEdit(Activity context, String idKey, int idValue, String columnKey, String defaultText, String hint,
                                    String url, String title, int requestCode) {
        // The key names themselves travel as extras (iname, cname) beside their values (idvalue,
        // dcvalue), so the editor gets both names and values; url, ptitle and hint go under their
        // own keys.
        Intent intent = new Intent(context, CmEditTextActivity.class);
        intent.putExtra("iname", idKey);
        intent.putExtra("idvalue", idValue);
        intent.putExtra("cname", columnKey);
        intent.putExtra("dcvalue", defaultText);
        intent.putExtra("url", url);
        intent.putExtra("ptitle", title);
        intent.putExtra("hint", hint);
        // startActivityForResult is an Activity method, so this opener takes an Activity rather
        // than a Context.
        context.startActivityForResult(intent, requestCode);
    }

    /**
     * The longitude and latitude are both passed as strings.
     */
    public static void openMapShow(Context context, String ptitle, String longitude, String latitude) {
        // Longitude comes first in the parameters but latitude is put first; each has its own key,
        // so the putExtra order has no effect.
        context.startActivity(new Intent(context, MapShowActivity.class)
                .putExtra("loc_title", ptitle)
                .putExtra("loc_latitude", latitude)
                .putExtra("loc_longitude", longitude));
    }

    /**
     * The index becomes a URL fragment: index 2 gives ".../adoptDesc#parentHorizontalTab2", and
     * the title comes from the caller.
     */
    public static void openAdoptDescTab(Context context, String ptitle, int index) {
        context.startActivity(new Intent(context, WebCommonActivity.class)
                .putExtra("web_title", ptitle)
                .putExtra("web_url", "http://www.appsite.example/index.php/Index/mobile/adoptDesc" + "#parentHorizontalTab" + index));
    }

    public static void openWebPage(Context context, String ptitle, String url) {
        context.startActivity(new Intent(context, WebCommonActivity.class)
                .putExtra("web_title", ptitle)
                .putExtra("web_url", url));
    }

    /**
     * title becomes the list screen's title (extra title_name).
     */
    public static void openFollowList(Context context, int uid, int type, String title) {
        // The type parameter is sent under the key relation.
        context.startActivity(new Intent(context, FollowListActivity.class)
                .putExtra("p_uid", uid)
                .putExtra("relation", type)
                .putExtra("title_name", title));
    }

    public static void installApk(Context context, File file) {
        Uri uri;
        // NEW_TASK lets this start from a Context that is not an Activity.
        Intent localIntent = new Intent("android.intent.action.VIEW");
        localIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= 24) {
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
            localIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);//添加读的权限
            localIntent.setDataAndType(uri, "application/vnd.android.package-archive");
            // Besides the grant flag on the Intent, every activity that resolves this Intent gets
            // explicit read and write grants on the URI.
            List<ResolveInfo> resInfoList = context.getPackageManager()
                    .queryIntentActivities(localIntent, PackageManager.MATCH_DEFAULT_ONLY);
            for (ResolveInfo resolveInfo : resInfoList) {
                context.grantUriPermission(resolveInfo.activityInfo.packageName, uri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
        } else {
            // Below API 24 a plain file URI built from the path is used.
            uri = Uri.parse("file://" + file.toString());
            localIntent.setDataAndType(uri, "application/vnd.android.package-archive");
        }
        context.startActivity(localIntent);
        // Right after the installer starts, the app ends itself: from API 26 by posting
        // ExitAppRunnable after 1000 ms, earlier by killing its own pid at once. new Handler()
        // binds to the calling thread's Looper, so this must run on a thread that has one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            new Handler().postDelayed(new ExitAppRunnable(), 1000);
        } else {
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }


}
