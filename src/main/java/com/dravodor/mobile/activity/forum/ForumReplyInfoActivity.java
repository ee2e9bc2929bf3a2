/*
 * Shows one reply floor of a forum post together with the comments under it, with paging,
 * highlighting and actions. loadInfo fetches the floor into infoReplies and loadReplies pages
 * comments into replies. Both results, the refresh listener and the item listeners run in
 * app.forum classes that call back through the public static wrappers and public fields. Writing a
 * comment opens a bottom popup, which can take one picked image once camera and storage permission
 * are granted. The more-actions menu offers report or delete depending on who wrote the reply and
 * who owns the floor.
 */
package com.dravodor.mobile.activity.forum;

import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.dravodor.mobile.R;
import com.dravodor.mobile.YMApplication;
import com.dravodor.mobile.bean.ForumPost;
import com.dravodor.mobile.bean.ForumReply;
import com.dravodor.mobile.bean.UserInfo;
import com.dravodor.mobile.view.ExpandableHeightListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import app.base.BaseActivity;
import app.forum.ReplyInfoCallback;
import app.forum.ReplyListCallback;
import app.forum.ReplyActionListener;
import app.forum.ReplyReportReasonListener;
import app.forum.ReplyDeleteCallback;
import app.forum.ReplyReportCallback;
import app.forum.ReplyItemActionListener;
import app.forum.ReplyItemLikeListener;
import app.forum.ReplyItemClickListener;
import app.forum.ReplyRefreshListener;
import app.forum.ReplyAddListener;
import app.forum.ReplyPopupDismissListener;
import app.adapter.ReplyListAdapter;
import app.api.ApiService;
import app.api.ApiClient;
import app.manager.ActivityUtils;
import app.util.PermissionUtil;
import app.util.PhotoHelper;
import app.util.UiUtil;
import app.ui.dialog.OptionDialog;
import app.consult.share.ForumReplyPopup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ForumReplyInfoActivity extends BaseActivity implements View.OnClickListener{
	
	public Context context;
	public UserInfo currentUser;
	// 帖子ID
	public int postId;
	// 楼层ID
	public int replyId;
	
	// 查看原帖跳转文字
	public TextView jumpPostText;
	
	// 楼层列表
	public ExpandableHeightListView infoListView;
	// 评论列表
	public ExpandableHeightListView replyListView;
	
	// 评论悬浮按钮
	public TextView commentButton;
	
	// 楼层适配器
	public ReplyListAdapter infoAdapter;
	// 评论适配器
	public ReplyListAdapter replyAdapter;
	// 楼层数据
	public List<ForumReply> infoReplies = new ArrayList<ForumReply>();
	// 评论数据
	public List<ForumReply> replies = new ArrayList<ForumReply>();
	
	// 选中的评论ID
	public int selectedReplyId;
	// 被选中的评论位置
	public int selectedIndex;
	/**
	 * Holds the reply that showReplyMenu resolved from selectedIndex, for the menu's listener to
	 * act on.
	 */
	public ForumReply selectedReply;

	// 输入框浮动菜单
	public ForumReplyPopup replyPopup;
	// 帖子详情
	public ForumPost post;
	
	// 刷新器
	public PullToRefreshScrollView refreshView;
	// 是否从消息进入
	public boolean fromNotification = false;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_forum_reply_info);
		
		initViews();
		// Only the floor is fetched here; comments are loaded later through loadReplies, which the
		// wrappers expose to the callback and refresh classes.
		loadInfo();
		
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
	}
	
	@Override
	public void onResume() {
		super.onResume();
	}

	// 初始化视图
	private void initViews() {
		context = this;
		currentUser = YMApplication.getInstance().getUserInfo();
		ActivityUtils.init(this);
		
		// rid picks the floor to load; select_rid marks a comment to highlight; is_from_noti shows
		// the link back to the full post.
		replyId = getIntent().getIntExtra("rid", 0);
		selectedReplyId = getIntent().getIntExtra("select_rid", 0);
		fromNotification = getIntent().getBooleanExtra("is_from_noti", false);
		// 对话的父评论适配器
		infoAdapter = new ReplyListAdapter(context, infoReplies, new ReplyItemActionListener(ForumReplyInfoActivity.this));
		infoListView = (ExpandableHeightListView) findViewById(R.id.listview_info);
		// 查看原帖
		jumpPostText = (TextView) findViewById(R.id.tv_jump_post);
		// 设置文字格式
		jumpPostText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		jumpPostText.getPaint().setAntiAlias(true);
		jumpPostText.setOnClickListener(ForumReplyInfoActivity.this);
		// 是否从消息界面进入
		if(fromNotification) {
			jumpPostText.setVisibility(View.VISIBLE);
		}
		
		infoListView.setExpanded(true);
		// 适配器作用是将数据填充到局部布局（listview等）中
		infoListView.setAdapter(infoAdapter);
		
		// 列表评论
		replyListView = (ExpandableHeightListView) findViewById(R.id.listview_reply);
		replyListView.setExpanded(true);
		// 回复----评论
		replyAdapter = new ReplyListAdapter(context, replies, new ReplyItemLikeListener(ForumReplyInfoActivity.this));
		// 适配器作用是将数据填充到局部布局（listview等）中
		replyListView.setAdapter(replyAdapter);
		replyAdapter.setHighlightRid(selectedReplyId);
		// 设置点击评论列表监听
		replyListView.setOnItemClickListener(new ReplyItemClickListener(this));
		
		// 评论按钮
		commentButton = (TextView) findViewById(R.id.btn_comment);
		commentButton.setOnClickListener(this);

		// 回答，评论公共的父Scroll View
		refreshView = (PullToRefreshScrollView) findViewById(R.id.scroll_wrap);
		// BOTH lets the user pull down and pull up; ReplyRefreshListener handles both.
		refreshView.setMode(PullToRefreshBase.Mode.BOTH);
		refreshView.setOnRefreshListener(new ReplyRefreshListener(this));
		
		
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		if(resultCode == RESULT_OK) {
			if (requestCode == PhotoHelper.REQUEST_CROP) {
				ArrayList<String> array = data.getStringArrayListExtra("result");
				// Only the first picked path is used, and only when the reply popup already exists
				// to receive it.
				if(array.size() > 0 && replyPopup != null) {
					replyPopup.setImagePath(array.get(0));
				}
			}
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		// 1002 is the storage request and 1004 the camera request from openPicker; granting either
		// runs openPicker again, which asks for the other permission if it is still missing.
		if (requestCode == 1002) {
			if (PermissionUtil.isGranted(grantResults)) {
				openPicker();
			} else {
				UiUtil.showToast(context, "调用拍照需要授予存储权限");
			}
		} else if (requestCode == 1004) {
			if (PermissionUtil.isGranted(grantResults)) {
				openPicker();
			} else {
				UiUtil.showToast(context, "调用拍照需要授予摄像机权限");
			}
		}
	}

	// 打开相册
	private void openPicker() {
		if (!PermissionUtil.hasCameraPermission(context)) {
			ActivityCompat.requestPermissions(this, new String[] {Manifest.permission.CAMERA}, 1004);
			return;
		}
		if (!PermissionUtil.hasStoragePermission(context)) {
			ActivityCompat.requestPermissions(this, new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1002);
			return;
		}
		// The picker is limited to one image, matching the popup's single image slot.
		PhotoHelper.pickImageSquare(false, true, true, context, 1);

	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_jump_post:
			// Both actions need the floor's first entry, so they do nothing until loadInfo has
			// filled infoReplies.
			if (infoReplies.isEmpty()) break;
			startActivity(new Intent(context, ForumPostInfoActivity.class).putExtra("pid", infoReplies.get(0).getPid()));
			break;
		case R.id.btn_comment:
			if (infoReplies.isEmpty()) break;
			// The comment button replies to the floor's author, with the floor's own reply id as
			// the target.
			this.showReplyPopup(infoReplies.get(0).getUid(), infoReplies.get(0).getAuthor_info().getNickname(), replyId);
			break;
		default:
			break;
		}
		
	}
	
	// 回复评论----显示评论界面
	private void showReplyPopup(int targetUid, String targetNickName, int targetRid) {
		// 回复评论界面弹窗
		if (replyPopup == null) {
			// 回复评论界面
			replyPopup = new ForumReplyPopup(context, postId, new ReplyAddListener(this));
		}
		// A background drawable is set alongside focusable and outside-touchable, so a touch
		// outside the popup closes it.
		replyPopup.setBackgroundDrawable(new BitmapDrawable());
		replyPopup.setFocusable(true);
		replyPopup.setOutsideTouchable(true);
		replyPopup.setAnimationStyle(R.style.DialogCartUp);
		// 处理弹窗消失
		replyPopup.setOnDismissListener(new ReplyPopupDismissListener(this));
		// 设置半透明颜色
		UiUtil.setWindowAlpha(0.5f, context);
		// 显示回复框的Popup
		replyPopup.showAtLocation(replyPopup.getContentView(), Gravity.BOTTOM, 0, 0);
		// 设置评论对象
		replyPopup.setReplyTarget(replyId, targetUid, targetNickName, targetRid);
	}

	// 举报弹出框
	private void showReportDialog(int pid, int rid) {
		OptionDialog.forumReportDialog(context, new ReplyReportReasonListener(this, pid, rid)).show();
	}
	
	// 评论更多操作：举报或删除
	private void showReplyMenu() {
		// An index of -1 stands for the floor itself rather than a comment in the list.
		if (selectedIndex == -1) {
			selectedReply = infoReplies.get(0);
		} else {
			selectedReply = replies.get(selectedIndex);
		}

		if (selectedReply != null) {

			boolean isReporter = false;
			// The report option shows only for replies the current user did not write.
			if (selectedReply.getUid() != currentUser.getUid()) {
				isReporter = true;
			}
			boolean canDelete = false;
			// Delete shows when the user wrote this reply or owns the floor, whose author is the
			// first entry in infoReplies.
			if (selectedReply.getUid() == currentUser.getUid() || infoReplies.get(0).getUid() == currentUser.getUid()) {
				canDelete = true;
			}
			OptionDialog.replyMoreDialog(context, isReporter, canDelete, new ReplyActionListener(this)).show();
		}
	}

	// 举报
	private void reportContent(String reason, int nodeId, int replyNodeId) {
		// 键值对
		HashMap<String, String> reqParams = new HashMap<>();
		// 接口
		ApiService apiClient = new ApiClient(this);
		// 举报内容
		reqParams.put("content", reason);
		// 有评论ID时举报评论，否则按帖子举报
		if (replyNodeId > 0) {
			reqParams.put("node_id", replyNodeId+"");
			reqParams.put("node_type", "3");
		} else {
			reqParams.put("node_id", nodeId+"");
			reqParams.put("node_type", "2");
		}
		// 执行Post
		apiClient.postUrl(reqParams, "http://www.petforum.example/API/index.php?r=report/create", new ReplyReportCallback(this));
	}

	// 加载楼层详情
	private void loadInfo() {
		// 参数
		HashMap<String, String> reqParams = new HashMap<>();
		// 接口
		ApiService apiClient = new ApiClient(this);
		reqParams.put("rid", replyId + "");
		// 执行Post
		apiClient.postUrl(reqParams, "http://www.petforum.example/API/index.php?r=forumReply/info", new ReplyInfoCallback(this));
	}
	
	private void loadReplies() {
		HashMap<String, String> reqParams = new HashMap<>();
		ApiService apiClient = new ApiClient(this);
		reqParams.put("rid", replyId + "");
		
		// The list is paged by cursor: the first page sends 0, and later pages send the rid of the
		// last loaded comment, e.g. comments 9, 7, 4 loaded send last_id 4.
		if(replies.size() == 0) {
			reqParams.put("last_id", "0");
		} else {
			reqParams.put("last_id", replies.get(replies.size() - 1).getRid() + "");
		}
		apiClient.postUrl(reqParams, "http://www.petforum.example/API/index.php?r=forumReply/list", new ReplyListCallback(this));
	}
	
	// 删除评论
	private void deleteReply(int rid) {
		// 键值对
		HashMap<String, String> reqParams = new HashMap<>();
		// 接口
		ApiService apiClient = new ApiClient(this);
		// 帖子id 以及 回复id
		reqParams.put("rid", rid + "");
		reqParams.put("pid", postId + "");
		// 执行Post
		apiClient.postUrl(reqParams, "http://www.petforum.example/API/index.php?r=forumReply/delete", new ReplyDeleteCallback(this));
	}
	
	// 刷新视图
	private void refreshViews() {

		// Both adapters wrap the activity's own lists, so callbacks change infoReplies or replies
		// and then call this to redraw.
		infoAdapter.notifyDataSetChanged();
		replyAdapter.notifyDataSetChanged();
	}

	// 供外部回调类调用
	public static void showReplyPopup(ForumReplyInfoActivity activity, int targetUid, String targetNickName, int targetRid) {
		activity.showReplyPopup(targetUid, targetNickName, targetRid);
	}

	public static void loadInfo(ForumReplyInfoActivity activity) {
		activity.loadInfo();
	}

	public static void loadReplies(ForumReplyInfoActivity activity) {
		activity.loadReplies();
	}

	public static void openPicker(ForumReplyInfoActivity activity) {
		activity.openPicker();
	}

	public static void refreshViews(ForumReplyInfoActivity activity) {
		activity.refreshViews();
	}

	public static void showReplyMenu(ForumReplyInfoActivity activity) {
		activity.showReplyMenu();
	}

	public static void deleteReply(ForumReplyInfoActivity activity, int rid) {
		activity.deleteReply(rid);
	}

	public static void showReportDialog(ForumReplyInfoActivity activity, int pid, int rid) {
		activity.showReportDialog(pid, rid);
	}

	public static void reportContent(ForumReplyInfoActivity activity, String reason, int nodeId, int replyNodeId) {
		activity.reportContent(reason, nodeId, replyNodeId);
	}

}
