/*
 * Shows one forum post with its likes, paged replies, pet and topic info, and performs the actions
 * on it: like, reply with an image, follow the author, collect, share, report, delete and
 * recommend-down. Each action builds a string map, sends it through ApiClient and passes the
 * response to a callback class from app.forum. Those callbacks and listeners receive this
 * activity, read its public fields and call its private steps through the static invoke bridges at
 * the end. The post is held at index 0 of posts, and many methods read posts.get(0) directly, so
 * they need the post loaded first.
 */
package com.dravodor.mobile.activity.forum;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.dravodor.mobile.R;
import com.dravodor.mobile.YMApplication;
import com.dravodor.mobile.bean.ForumLike;
import com.dravodor.mobile.bean.ForumPost;
import com.dravodor.mobile.bean.ForumReply;
import com.dravodor.mobile.bean.ForumTopic;
import com.dravodor.mobile.bean.ShareBean;
import com.dravodor.mobile.bean.UserInfo;
import com.dravodor.mobile.bean.UserPet;
import com.dravodor.mobile.view.CircleImageView;
import com.dravodor.mobile.view.ExpandGridView;
import com.dravodor.mobile.view.ExpandableHeightListView;
import com.dravodor.mobile.view.FeedAdView;
import com.dravodor.mobile.view.TopicInfoView;

import com.bumptech.glide.Glide;

import app.base.BaseActivity;
import app.forum.EmptyPostCallback;
import app.forum.PostConfirmListener;
import app.forum.PostDeleteCallback;
import app.forum.PostDetailCallback;
import app.forum.PostFavoriteCallback;
import app.forum.PostUnlikeCallback;
import app.forum.PostRecommendDownCallback;
import app.forum.PostInfoRetryListener;
import app.forum.PostInfoScrollListener;
import app.forum.PostReplyItemClickListener;
import app.forum.PostLikeCallback;
import app.forum.PostMenuActionListener;
import app.forum.UnfollowConfirmListener;
import app.forum.PostReportReasonListener;
import app.forum.PostPopupDismissListener;
import app.forum.PostReplyAddListener;
import app.forum.PostReplyDeleteCallback;
import app.forum.PostReplyListener;
import app.forum.PostReportCallback;
import app.forum.ReplyMenuHandler;
import app.forum.ReplyPageCallback;
import app.forum.ToggleFollowCallback;
import app.adapter.ForumLikeAdapter;
import app.adapter.ForumPostAdapter;
import app.adapter.ReplyListAdapter;
import app.api.ApiClient;
import app.api.ApiService;
import app.manager.ActivityUtils;
import app.main.client.common.ShareHelper;
import app.ui.dialog.ConfirmDialog;
import app.ui.dialog.OptionDialog;
import app.consult.share.ForumReplyPopup;
import app.consult.share.SharePopupWindow;
import app.util.ImageUrls;
import app.util.Navigator;
import app.util.PermissionUtil;
import app.util.PhotoHelper;
import app.util.UiUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ForumPostInfoActivity extends BaseActivity implements View.OnClickListener {

    public Context context;
    public PullToRefreshScrollView refreshView;
    public ExpandableHeightListView infoListView, replyListView;
    public ForumPostAdapter postAdapter;
    public ReplyListAdapter replyAdapter;
    public ForumLikeAdapter likeAdapter;
    public ExpandGridView likeGrid;
    /**
     * Starts empty and holds the viewed post at index 0. It is a list because ForumPostAdapter
     * takes one. Code that calls posts.get(0) without checking the size must run only after the
     * list is filled.
     */
    public List<ForumPost> posts = new ArrayList<>();
    public List<ForumReply> replies = new ArrayList<ForumReply>();
    public List<ForumLike> likes = new ArrayList<>();
    public FeedAdView adView;

    public LinearLayout likeLayout, catInfoLayout;
    public TextView commentNum, catName, likeDesc, commentButton;
    public RelativeLayout likeListLayout;
    public ImageView moreButton, likeIcon;
    public CircleImageView catAvatar;
    public TopicInfoView topicView;

    public int postId;
    /**
     * The reply id from the intent that the reply adapter is told to highlight; 0 when the extra
     * is absent.
     */
    public int selectRid;
    public UserInfo currentUser;
    /**
     * The index into replies used by showReplyMenu. It must be set to a valid index first, because
     * replies.get throws when it is out of range.
     */
    public int replyIndex;

    public ShareBean shareBean;
    public ForumReplyPopup replyPopup;
    public ForumTopic topic;
    public UserPet pet;

    /**
     * A value of 1 means the author is already followed. In that case followOrUnfollow asks for
     * confirmation and toggleFollow calls the delete path. Any other value follows at once.
     */
    public int followState;
    /**
     * Chooses between the delete and create requests in toggleCollect, and tells the more-menu
     * dialog which state to show.
     */
    public boolean collected = false;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forum_post_info);
        initViews();
        loadPost();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void initViews() {
        context = this;
        // Read once at setup, so every later uid comparison in this activity uses this snapshot.
        currentUser = YMApplication.getInstance().getUserInfo();
        ActivityUtils.init(this);
        postId = getIntent().getIntExtra("pid", 0);
        selectRid = getIntent().getIntExtra("select_rid", 0);
        moreButton = (ImageView) findViewById(R.id.btn_more);
        moreButton.setOnTouchListener(UiUtil.touchListener);
        moreButton.setOnClickListener(this);
        topicView = (TopicInfoView) findViewById(R.id.ti_view);
        infoListView = (ExpandableHeightListView) findViewById(R.id.listview_info);
        commentNum = (TextView) findViewById(R.id.tv_comment_num);
        likeIcon = (ImageView) findViewById(R.id.iv_like);
        likeLayout = (LinearLayout) findViewById(R.id.ll_like);
        catInfoLayout = (LinearLayout) findViewById(R.id.rl_cat_info);
        catName = (TextView) findViewById(R.id.tv_cat_name);
        catAvatar = (CircleImageView) findViewById(R.id.iv_cat);
        adView = (FeedAdView) findViewById(R.id.fa_view);
        likeLayout.setOnClickListener(this);
        infoListView.setExpanded(true);
        postAdapter = new ForumPostAdapter(context, posts, true, new EmptyPostCallback(this));
        postAdapter.setFollowListener(new PostInfoRetryListener(this));
        infoListView.setAdapter(postAdapter);
        replyListView = (ExpandableHeightListView) findViewById(R.id.listview_reply);
        replyListView.setExpanded(true);
        replyAdapter = new ReplyListAdapter(context, replies, new PostReplyListener(this));
        // The highlight id is passed once here, before the adapter is attached.
        replyAdapter.setHighlightRid(selectRid);
        replyListView.setAdapter(replyAdapter);
        replyListView.setOnItemClickListener(new PostReplyItemClickListener(this));
        likeGrid = (ExpandGridView) findViewById(R.id.ev_gridview);
        likeAdapter = new ForumLikeAdapter(context, likes);
        likeGrid.setAdapter(likeAdapter);
        likeListLayout = (RelativeLayout) findViewById(R.id.wrap_like_list);
        likeListLayout.setOnClickListener(this);
        likeDesc = (TextView) findViewById(R.id.tv_like_des);
        commentButton = (TextView) findViewById(R.id.btn_comment);
        commentButton.setOnClickListener(this);
        catInfoLayout.setOnClickListener(this);
        refreshView = (PullToRefreshScrollView) findViewById(R.id.scroll_wrap);
        refreshView.setMode(Mode.BOTH);
        // Both pull gestures go to one PostInfoScrollListener, which receives this activity to
        // drive reloads or paging.
        refreshView.setOnRefreshListener(new PostInfoScrollListener(this));
    }

    private void loadPost() {
        HashMap<String, String> map = new HashMap<>();
        ApiService api = new ApiClient(this);
        map.put("pid", postId + "");
        api.postUrl(map, "http://www.forumapp.example/API/index.php?r=forumPost/info", new PostDetailCallback(this));
    }

    private void loadReplies() {
        HashMap<String, String> map = new HashMap<>();
        ApiService api = new ApiClient(this);
        map.put("pid", postId + "");
        // The cursor is the rid of the last reply held. For example, replies with rids 40, 31 and
        // 27 send last_id "27", and an empty list sends "0" to start from the beginning.
        if (replies.size() == 0) {
            map.put("last_id", "0");
        } else {
            map.put("last_id", replies.get(replies.size() - 1).getRid() + "");
        }
        api.postUrl(map, "http://www.forumapp.example/API/index.php?r=forumPost/replyList", new ReplyPageCallback(this));
    }

    private void bindPost() {
        // Needs the post at posts index 0, or get(0) throws. A deleted post shows a toast and
        // closes the activity, returning before any view or adapter is touched.
        if (posts.get(0).getIs_delete() == 1) {
            UiUtil.showToast(context, "帖子已经删除，无法查看");
            finish();
            return;
        }
        // Both adapters are notified, so rows already placed in posts and replies show up before
        // the like strip and the count are refreshed.
        postAdapter.notifyDataSetChanged();
        replyAdapter.notifyDataSetChanged();
        refreshLikes();
        showReplyCount();
        // 绑定宠物信息
        if (pet != null && pet.getPid() > 0) {
            catInfoLayout.setVisibility(View.VISIBLE);
            catName.setText(pet.getPet_name());
            Glide.with(context)
                    .load(ImageUrls.thumbImageUrl(pet.getPet_avatar()))
                    .into(catAvatar);
        }
        // 主题
        if (topic != null && topic.getTid() > 0) {
            topicView.setVisibility(View.VISIBLE);
            topicView.bindTopic(topic, false, false, true);
            topicView.setOnClickListener(this);
        } else {
            topicView.setVisibility(View.GONE);
        }
    }

    private void refreshLikes() {
        // The strip is shown only when there is at least one liker and the post is loaded. Its
        // text uses the post's like_num, not likes.size(), so 3 loaded entries with like_num 10
        // still show 10.
        if (likes.size() > 0 && posts.size() > 0) {
            likeListLayout.setVisibility(View.VISIBLE);
            likeDesc.setText(posts.get(0).getLike_num() + "人点赞");
        } else {
            likeListLayout.setVisibility(View.GONE);
        }
        likeAdapter.notifyDataSetChanged();
        // This get(0) is not covered by the size check above, so the post must be loaded even when
        // the strip is hidden. The icon follows is_like, where 1 shows the filled image.
        if (posts.get(0).getIs_like() == 1) {
            likeIcon.setImageResource(R.drawable.icon_forum_like);
        } else {
            likeIcon.setImageResource(R.drawable.icon_forum_like_un);
        }
    }

    private void showReplyCount() {
        // The count comes from the post's reply_num, not from replies.size(), so it can exceed the
        // number of rows loaded so far.
        commentNum.setText("所有回复 " + posts.get(0).getReply_num());
    }

    private void addSelfLike() {
        // Appends an entry that holds only the current uid. The adapter is not notified here, so
        // the grid changes only on the next notify, such as the one in refreshLikes.
        likes.add(new ForumLike(currentUser.getUid()));
    }

    private void removeSelfLike() {
        // Removes only the first entry with the current uid. Breaking right after the remove also
        // avoids stepping through a list whose indexes have just shifted.
        for (int i = 0; i < likes.size(); i++) {
            if (likes.get(i).getUid() == currentUser.getUid()) {
                likes.remove(i);
                break;
            }
        }
    }

    private void showSharePopup() {
        RelativeLayout mRootView = (RelativeLayout) findViewById(R.id.rl_container);
        SharePopupWindow sharePopupWindow = new SharePopupWindow(context);
        sharePopupWindow.setClippingEnabled(false);
        sharePopupWindow.showAtLocation(mRootView, Gravity.TOP, 0, 0);
        // The post is handed to the popup after it is shown, and this needs a loaded post at index
        // 0.
        sharePopupWindow.showPost(posts.get(0));
    }

    /**
     * 显示回复菜单
     */
    private void showReplyMenu() {
        ForumReply reply = replies.get(replyIndex);
        // This only guards against a null element in the list; an out-of-range replyIndex has
        // already thrown on the line above.
        if (reply == null) {
            return;
        }
        // The first flag is true when the reply belongs to someone else. The second is true when
        // the current user wrote either the reply or the post, so a post author opening another
        // user's reply gets both flags true.
        Dialog dialog = OptionDialog.replyMoreDialog(context, reply.getUid() != currentUser.getUid(),
                reply.getUid() == currentUser.getUid() || posts.get(0).getUid() == currentUser.getUid(), new ReplyMenuHandler(this, reply));
        dialog.show();
    }

    /**
     * 显示删除帖子的确认框
     */
    private void showDeleteDialog() {
        // Confirming goes to PostConfirmListener. The delete request itself is built in
        // deletePost.
        ConfirmDialog dialog = new ConfirmDialog(context, new PostConfirmListener(this));
        dialog.setTitleText("确定要删除此帖子？", 0);
        dialog.show();
    }

    private void followOrUnfollow() {
        // Unfollowing needs confirmation through UnfollowConfirmListener, while following sends
        // the request at once.
        if (followState == 1) {
            ConfirmDialog dialog = new ConfirmDialog(context, new UnfollowConfirmListener(this));
            dialog.setContentText("是否要取消关注", 0);
            dialog.show();
        } else {
            toggleFollow();
        }
    }

    private void likePost() {
        HashMap<String, String> map = new HashMap<>();
        ApiService api = new ApiClient(context);
        // The pid comes from the loaded post here, while deletePost and recommendDown use the
        // postId from the intent.
        map.put("pid", posts.get(0).getPid() + "");
        api.postUrl(map, "http://www.forumapp.example/API/index.php?r=forumPost/like", new PostLikeCallback(this));
    }

    private void unlikePost() {
        HashMap<String, String> map = new HashMap<String, String>();
        ApiService api = new ApiClient(context);
        map.put("pid", posts.get(0).getPid() + "");
        api.postUrl(map, "http://www.forumapp.example/API/index.php?r=forumPost/unLike", new PostUnlikeCallback(this));
    }

    private void showReplyPopup(int rid, int uid, String uName) {

        // The popup is built once and reused by later calls. The settings below are applied again
        // on every call.
        if (replyPopup == null) {
            // 评论
            replyPopup = new ForumReplyPopup(context, postId, new PostReplyAddListener(this));
        }
        // 需要设置一下此参数，点击外边可消失
        replyPopup.setBackgroundDrawable(new BitmapDrawable());
        // 设置点击窗口外边窗口消失
        replyPopup.setFocusable(true);
        replyPopup.setOutsideTouchable(true);

        replyPopup.setAnimationStyle(R.style.DialogCartUp);
        replyPopup.setOnDismissListener(new PostPopupDismissListener(this));
        // The window is dimmed to half opacity before the popup appears. PostPopupDismissListener
        // receives the dismiss event.
        UiUtil.setWindowAlpha(0.5f, context);
        replyPopup.showAtLocation(replyPopup.getContentView(), Gravity.BOTTOM, 0, 0);
        //  初始化回复对象
        replyPopup.setReplyTarget(rid, uid, uName, rid);
    }

    private void checkPermissionAndPick() {
        // Camera permission is checked before storage. Each missing permission is requested on its
        // own, and onRequestPermissionsResult calls back in here when it is granted. With neither
        // granted, the flow asks under 1004, then under 1002, then opens the picker.
        if (PermissionUtil.hasCameraPermission(context)) {
            if (PermissionUtil.hasStoragePermission(context)) {
                PhotoHelper.pickImageSquare(false, true, true, context, 1);
            } else {
                ActivityCompat.requestPermissions(ForumPostInfoActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1002);
            }
        } else {
            ActivityCompat.requestPermissions(ForumPostInfoActivity.this, new String[]{Manifest.permission.CAMERA}, 1004);
        }
    }


    /**
     * 举报
     */
    private void showReportDialog(int pid, int rid) {
        Dialog dialog = OptionDialog.forumReportDialog(context, new PostReportReasonListener(this, pid, rid));
        dialog.show();
    }

    private void sharePost() {
        if (shareBean != null) {
            // Does nothing while shareBean is null, and no line in this class assigns it.
            new ShareHelper(this, shareBean).share();
        }
    }

    private void recommendDown() {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("pid", postId + "");
        new ApiClient(context).postUrl(map, "http://www.forumapp.example/API/index.php?r=forumPost/recDown", new PostRecommendDownCallback(this));
    }

    /**
     * 关注或取消关注
     */
    private void toggleFollow() {
        // The path depends on followState, while the map always carries the post author's uid as
        // f_uid. ToggleFollowCallback handles the response in both cases.
        String followPath = "";
        HashMap<String, String> map = new HashMap<>();
        map.put("f_uid", posts.get(0).getUid() + "");
        if (followState == 1) {
            followPath = "http://www.forumapp.example/API/index.php?r=userRelation/followDelete";
        } else {
            followPath = "http://www.forumapp.example/API/index.php?r=userRelation/follow";
        }
        ApiClient api = new ApiClient(this);
        api.postUrl(map, followPath, new ToggleFollowCallback(this));
    }

    private void deletePost() {
        HashMap<String, String> map = new HashMap<>();
        ApiService api = new ApiClient(this);
        map.put("pid", postId + "");
        api.postUrl(map, "http://www.forumapp.example/API/index.php?r=forumPost/delete", new PostDeleteCallback(this));
    }

    private void deleteReply(int rid) {
        HashMap<String, String> map = new HashMap<>();
        ApiService api = new ApiClient(this);
        // Both the reply id and the post id are sent for a reply deletion.
        map.put("rid", rid + "");
        map.put("pid", postId + "");
        api.postUrl(map, "http://www.forumapp.example/API/index.php?r=forumReply/delete", new PostReplyDeleteCallback(this));
    }

    private void reportPost(String reason, int pid, int rid) {
        HashMap<String, String> map = new HashMap<>();
        ApiService api = new ApiClient(this);
        map.put("content", reason);
        // A positive rid reports a reply; otherwise the post is reported. For example, rid 0 with
        // pid 7 sends node_id "7" and node_type "2", while rid 12 sends node_id "12" and node_type
        // "3".
        if (rid > 0) {
            map.put("node_id", rid + "");
            map.put("node_type", "3");
        } else {
            map.put("node_id", pid + "");
            map.put("node_type", "2");
        }
        api.postUrl(map, "http://www.forumapp.example/API/index.php?r=report/create", new PostReportCallback(this));
    }

    private void toggleCollect() {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("node_id", postId + "");
        // Every collect request from here sends type "1". Only the URL changes with collected.
        map.put("type", "1");
        String url = collected ? "http://www.forumapp.example/API/index.php?r=collect/delete"
                : "http://www.forumapp.example/API/index.php?r=collect/create";
        ApiClient client = new ApiClient(context);
        client.postUrl(map, url, new PostFavoriteCallback(this));
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.ll_like: {
                // Ignored until the post is loaded. The post's is_like decides whether this tap
                // unlikes or likes.
                if (posts.size() > 0) {
                    if (posts.get(0).getIs_like() == 1) {
                        unlikePost();
                    } else {
                        likePost();
                    }
                }
            }
            break;
            case R.id.wrap_like_list: {
                // 前往点赞页面
                startActivity(new Intent(context, ForumLikeActivity.class).putExtra("pid", postId));
            }
            break;
            case R.id.btn_comment:
                // Returns from onClick without effect until the post is loaded, because the reply
                // target needs the post author.
                if (posts.size() == 0) {
                    return;
                }
                showReplyPopup(0, posts.get(0).getUid(), posts.get(0).getAuthor_info().getNickname());
                break;
            case R.id.rl_cat_info: {
                Navigator.openProfilePet(context, pet.getPid());
            }
            break;
            case R.id.ti_view:
                // Only reachable after bindPost has set this listener for a valid topic, so topic
                // is non-null here.
                intent = new Intent(context, ForumTopicActivity.class);
                intent.putExtra("topic_id", topic.getTid());
                startActivity(intent);
                break;
            case R.id.btn_more:
                if (posts.size() == 0) {
                    return;
                }
                // The menu gets the collect state and whether the current user owns the post. The
                // chosen action goes to PostMenuActionListener.
                Dialog dialog = OptionDialog.postMoreDialog(context, collected,
                        posts.get(0).getUid() == currentUser.getUid(), new PostMenuActionListener(this));
                dialog.show();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful crop result is used, and only its first path. That path is dropped if
        // no reply popup has been created yet.
        if (resultCode == RESULT_OK) {
            if (requestCode == PhotoHelper.REQUEST_CROP) {
                List<String> list = data.getStringArrayListExtra("result");
                if (list.size() > 0) {
                    if (replyPopup != null) {
                        replyPopup.setImagePath(list.get(0));
                    }
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // When granted, either code calls checkPermissionAndPick again, which asks for the next
        // missing permission or opens the picker. A denial shows a toast. Other request codes are
        // ignored.
        switch (requestCode){
            case 1002:
                if (PermissionUtil.isGranted(grantResults)) {
                    checkPermissionAndPick();
                } else {
                    UiUtil.showToast(context, "调用拍照需要授予存储权限");
                }
                break;
            case 1004:
                if (PermissionUtil.isGranted(grantResults)) {
                    checkPermissionAndPick();
                } else {
                    UiUtil.showToast(context, "调用拍照需要授予摄像机权限");
                }
                break;
        }
    }

    // Static bridges for the callback classes, which cannot reach the private methods.
    public static void invokeLoadPost(ForumPostInfoActivity activity) {
        activity.loadPost();
    }

    /**
     * Lets paging code fetch the next replies after the last rid currently held.
     */
    public static void invokeLoadReplies(ForumPostInfoActivity activity) {
        activity.loadReplies();
    }

    public static void invokeBindPost(ForumPostInfoActivity activity) {
        activity.bindPost();
    }

    public static void invokeRefreshLikes(ForumPostInfoActivity activity) {
        activity.refreshLikes();
    }

    public static void invokeShowReplyCount(ForumPostInfoActivity activity) {
        activity.showReplyCount();
    }

    public static void invokeAddSelfLike(ForumPostInfoActivity activity) {
        activity.addSelfLike();
    }

    public static void invokeRemoveSelfLike(ForumPostInfoActivity activity) {
        activity.removeSelfLike();
    }

    public static void invokeShowSharePopup(ForumPostInfoActivity activity) {
        activity.showSharePopup();
    }

    public static void invokeShowReplyMenu(ForumPostInfoActivity activity) {
        activity.showReplyMenu();
    }

    public static void invokeShowDeleteDialog(ForumPostInfoActivity activity) {
        activity.showDeleteDialog();
    }

    public static void invokeFollowOrUnfollow(ForumPostInfoActivity activity) {
        activity.followOrUnfollow();
    }

    /**
     * Callers choose the reply target. Passing a reply's rid addresses that reply, and 0 addresses
     * the post.
     */
    public static void invokeShowReplyPopup(ForumPostInfoActivity activity, int rid, int uid, String uName) {
        activity.showReplyPopup(rid, uid, uName);
    }

    public static void invokeCheckPermissionAndPick(ForumPostInfoActivity activity) {
        activity.checkPermissionAndPick();
    }

    /**
     * PostReportReasonListener keeps pid and rid, so the reason picked in the dialog can later be
     * sent through invokeReportContent.
     */
    public static void invokeShowReportDialog(ForumPostInfoActivity activity, int pid, int rid) {
        activity.showReportDialog(pid, rid);
    }

    public static void invokeRecommendDown(ForumPostInfoActivity activity) {
        activity.recommendDown();
    }

    public static void invokeToggleFollow(ForumPostInfoActivity activity) {
        activity.toggleFollow();
    }

    public static void invokeDeletePost(ForumPostInfoActivity activity) {
        activity.deletePost();
    }

    /**
     * The rid is the reply to delete. The post id is added from this activity's postId.
     */
    public static void invokeDeleteReply(ForumPostInfoActivity activity, int rid) {
        activity.deleteReply(rid);
    }

    /**
     * Routes to reportPost, where rid decides whether the post or a reply is reported.
     */
    public static void invokeReportContent(ForumPostInfoActivity activity, String reason, int pid, int rid) {
        activity.reportPost(reason, pid, rid);
    }

    /**
     * Sends a delete or create request depending on the current collected flag.
     */
    public static void invokeToggleCollect(ForumPostInfoActivity activity) {
        activity.toggleCollect();
    }
}
