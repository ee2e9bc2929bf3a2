/*
 * Runs a one-to-one chat screen with one peer, whose uid comes from the "to_uid" intent extra.
 * onCreate wires the views, then loads a page of history and the peer's profile. Each outgoing
 * text, image or node message is posted to the server and added to the shared messages list at
 * once. Callback and listener classes reach back into the activity through the public static
 * forwarders or the static currentInstance. They find a sent message again by its millisecond
 * send_time, which marks it failed, gives it its server cid, or replaces it on resend.
 */
package com.dravodor.mobile.activity.message;

import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dravodor.mobile.R;
import com.dravodor.mobile.YMApplication;
import com.dravodor.mobile.activity.MainActivity;
import com.dravodor.mobile.bean.MessageContent;
import com.dravodor.mobile.bean.NodeMsg;
import com.dravodor.mobile.bean.UserInfo;

import com.qiniu.android.storage.UploadManager;
import app.base.BaseActivity;
import app.chat.callback.ChatClickListener;
import app.chat.callback.ChatTouchListener;
import app.chat.callback.ChatReportCallback;
import app.chat.callback.UserInfoCallback;
import app.chat.callback.MessageListCallback;
import app.chat.callback.SendCallback;
import app.chat.callback.ChatInputWatcher;
import app.chat.callback.ChatResendListener;
import app.chat.callback.ChatLoadCallback;
import app.chat.callback.ChatImageUploadTokenCallback;
import app.adapter.MessageAdapter;
import app.api.ApiClient;
import app.client.core.widget.MediaController;
import app.util.JsonUtil;
import app.client.core.util.NetworkUtil;
import app.util.PermissionUtil;
import app.util.PhotoHelper;
import app.util.UiUtil;
import app.ui.dialog.OptionDialog;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 会话
 */

public class ChatActivity extends BaseActivity implements  View.OnClickListener{

	public static final int PAGE_SIZE=20;
	public TextView titleView;
	public EditText contentInput;
	public ListView messageList;
	/**
	 * lastId is sent as the history cursor and starts at 0; blockedStatus 1 makes sendMessage
	 * refuse to send.
	 */
	public int toUid,lastId,blockedStatus;
	public String toNickname;
	public MessageAdapter adapter;
	public TextView sendButton;
	public ImageView imageButton;
	public UploadManager uploader;
	public List<MessageContent> messages=new ArrayList<MessageContent>();
	public boolean canLoadHistory=true;
	/**
	 * Makes handleNodeIntent act only once per activity instance, however often it is called.
	 */
	public boolean nodeHandled=false;
	public boolean isVisible=false;
	public TextWatcher inputWatcher=new ChatInputWatcher(this);
	public Context context;


	public TextView reportButton;


	public UserInfo currentUser,peerUser;

	/**
	 * Lets callers outside the activity reach the open chat screen; it is set in initViews and
	 * cleared in onDestroy.
	 */
	public static ChatActivity currentInstance;

	// Entry points used by the listener and callback classes
	public static void resend(ChatActivity activity, long sendTime) {
		activity.resend(sendTime);
	}

	public static void loadHistory(ChatActivity activity) {
		activity.loadHistory();
	}

	public static void readNewMessage(ChatActivity activity) {
		activity.readNewMessage();
	}

	public static void handleNodeIntent(ChatActivity activity) {
		activity.handleNodeIntent();
	}

	public static void showReportDialog(ChatActivity activity) {
		activity.showReportDialog();
	}

	public static void markSendFailed(ChatActivity activity, long sendTime) {
		activity.markSendFailed(sendTime);
	}

	public static void hideKeyboard(ChatActivity activity, View v) {
		activity.hideKeyboard(v);
	}

	public static void refreshMessageStatus(ChatActivity activity, int lastReadCid) {
		activity.refreshMessageStatus(lastReadCid);
	}

	public static void updateCid(ChatActivity activity, long sendTime, int cid, int createdTime) {
		activity.updateCid(sendTime, cid, createdTime);
	}

	public static void sendImage(ChatActivity activity, String url) {
		activity.sendImage(url);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_chat);
		initViews();
		// initViews has already called finish() for a chat with oneself, so the network loads are
		// skipped as well.
		if(toUid==currentUser.getUid()){
			return;
		}
		loadHistory();
		loadPeerInfo();
		afterInit();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		isVisible=false;
		currentInstance=null;
		// Clearing the active chat uid to 0 and refreshing MainActivity lets the main screen treat
		// this conversation as closed.
		YMApplication.getInstance().setActiveChatUid(0);
		MainActivity.instance.refreshUi();
	}

	private final class HistoryScrollListener implements AbsListView.OnScrollListener {

		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {
			// Older history loads only when scrolling has stopped with the first row in view and
			// more history may exist.
			if (scrollState == SCROLL_STATE_IDLE && view.getFirstVisiblePosition() == 0 && canLoadHistory) {//屏幕处于空闲状态且是第一行
				loadHistory();
			}
		}

		@Override
		public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

		}
	}

	private void loadHistory() {
		// canLoadHistory stops both the scroll listener and direct calls from sending requests
		// once it is false.
		if(!canLoadHistory){
			return;
		}
		UiUtil.showLoadingDialog(context);
		HashMap<String,String> params=new HashMap<String,String>();
		// ChatLoadCallback receives the response to this request, with lastId as the paging cursor
		// and toUid as the conversation.
		params.put("last_id",lastId+"");
		params.put("to_uid",toUid+"");
		ApiClient apiClient ;
		apiClient = new ApiClient(context);
		apiClient.postUrl(params, "http://www.chatserver.example/API/index.php?r=message/history", new ChatLoadCallback(this));
	}

	private void loadPeerInfo(){
		HashMap<String,String> params=new HashMap<String,String>();
		params.put("p_uid",toUid+"");
		ApiClient apiClient = new ApiClient(context);
		apiClient.postUrl(params, "http://www.chatserver.example/API/index.php?r=userInfo/chat", new UserInfoCallback(this));
	}

	/**
	 * 获取最新消息
	 */
	private void readNewMessage() {
		// Polling only happens while isVisible is true; onDestroy sets it false.
		if(!isVisible){
			return;
		}

		int cid=0;

		// Scans backwards to find the newest message sent by the peer and uses its cid as
		// last_cid. For example, if the list holds peer cids 5 and 9 followed by our own message,
		// last_cid is 9; with no peer message it stays 0.
		for (int i = messages.size()-1; i >-1; i--) {
			if(messages.get(i).getUid()==toUid){
				cid=messages.get(i).getCid();
				break;
			}
		}
		HashMap<String,String> params=new HashMap<String,String>();
		params.put("last_cid",cid+"");
		params.put("to_uid",toUid+"");
		ApiClient apiClient= new ApiClient(context);
		apiClient.postUrl(params, "http://www.chatserver.example/API/index.php?r=message/readNew", new MessageListCallback(this));
	}

	/**
	 * 点击屏幕隐藏软键盘
	 * @param v
	 */
	private void hideKeyboard(View v) {
		// The keyboard is dismissed only when the window's soft input mode is not the hidden
		// state, and HIDE_NOT_ALWAYS is the hide flag passed.
		if(getWindow().getAttributes().softInputMode!= WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN){
			InputMethodManager imm = (InputMethodManager)this.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(v.getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}

	private void initViews(){
		// context and currentInstance are assigned first because every later step and callback
		// goes through them.
		context=this;
		currentInstance=this;
		UiUtil.setStatusBar(ChatActivity.this,"#ffffff", true);
		currentUser= YMApplication.getInstance().getUserInfo();
		Intent intent=getIntent();
		toUid=intent.getIntExtra("to_uid",0);
		toNickname=intent.getStringExtra("to_nickname");


		titleView = (TextView) findViewById(R.id.tv_page_title);

		if(toNickname!=null&&!toNickname.equals("")){
			titleView.setText(toNickname);
		}

		// Chatting with oneself is rejected before any view is looked up, so none of the listeners
		// below are attached in that case.
		if(toUid==currentUser.getUid()){
			UiUtil.showToast(context, "不能和自己聊天哦~");
			finish();
			return;
		}


		contentInput=(EditText)findViewById(R.id.et_content);
		reportButton=(TextView)findViewById(R.id.btn_report);
		sendButton=(TextView)findViewById(R.id.tv_send);
		imageButton=(ImageView)findViewById(R.id.iv_image);
		contentInput.addTextChangedListener(inputWatcher);
		messageList=(ListView)findViewById(R.id.lv_message);
		sendButton.setOnClickListener(this);
		imageButton.setOnClickListener(this);
		// The adapter shares the same messages list, so each notifyDataSetChanged shows in-place
		// edits to that list.
		adapter=new MessageAdapter(context, messages, toUid, new ChatResendListener(this));
		reportButton.setOnClickListener(new ChatClickListener(this));


		messageList.setAdapter(adapter);
		messageList.setOnTouchListener(new ChatTouchListener(this));
		messageList.setOnScrollListener(new HistoryScrollListener());
		//隐藏通知栏消息
		if(toUid==0){
			notificationManager.cancel(2);
		}
	}


	private void pickImageWithPermission() {
		// Without camera permission it asks for it with request code 1004, and
		// onRequestPermissionsResult calls this method again when the request is granted.
		if (PermissionUtil.hasCameraPermission(context)) {
			PhotoHelper.pickImageDefault(false, context);
		} else {
			ActivityCompat.requestPermissions(this,new String[]{"android.permission.CAMERA"},1004);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.iv_image:
				pickImageWithPermission();
				break;
			case R.id.tv_send:
				sendText(contentInput.getText().toString());
				break;
			default:
				break;
		}
	}

	private void showReportDialog(){
		OptionDialog.forumReportDialog(context, new ChatReportCallback(this)).show();
	}


	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

		if(requestCode== 1004){
			if(PermissionUtil.isGranted(grantResults)){
				pickImageWithPermission();
			}else{
				UiUtil.showToast(context,"调用拍摄功能需要授予摄像头权限");
			}
		}
	}


	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == RESULT_OK && requestCode == PhotoHelper.REQUEST_CROP) {
			// Only the first returned path is used. If compression throws IOException, the
			// uncompressed file is uploaded instead.
			ArrayList<String> images = data.getStringArrayListExtra("result");
			if (images.size() > 0) {
				UiUtil.showProgressDialog(context, ""+getString(R.string.waiting));
				String imagePath = null;
				try {
					imagePath=new Compressor(context).compressToFile(new File(images.get(0))).getPath();
				} catch (IOException e) {
					imagePath=images.get(0);
				}
				uploadImage(imagePath);
			}
		}

	}

	private void sendImage(String url){
		MessageContent content=new MessageContent();
		// Type 1 marks an image message that carries only file_url.
		content.setType(1);
		content.setFile_url(url);
		sendMessage(content);
	}

	/**
	 * 返回按钮
	 * @param v
	 */
	@Override
	public void back(View v) {
		finish();
	}

	private void uploadImage(String path){
		// The storage key buckets by uid using integer division. For uid 1234567 it becomes
		// "message/12/1234/message_<unix seconds>.png". The key and the local path go to
		// ChatImageUploadTokenCallback along with the token request.
		String key="message/"+currentUser.getUid()/100000+"/"+currentUser.getUid()/1000+"/message_"+System.currentTimeMillis()/1000+".png";
		HashMap<String,String> params=new HashMap<String,String>();
		params.put("key",key);
		ApiClient apiClient = new ApiClient(context);
		apiClient.qiniuUploadToken(params, new ChatImageUploadTokenCallback(this, path, key));
	}

	private void handleNodeIntent(){

		if(nodeHandled){
			return;
		}
		nodeHandled=true;

		Intent intent=getIntent();

		// A node is sent only when the launching intent sets is_send_node; node_msg is parsed from
		// JSON into a NodeMsg and sent as type 3.
		if(intent.getBooleanExtra("is_send_node",false)){
			String tmpNode=intent.getStringExtra("node_msg");
			NodeMsg msg= JsonUtil.parseObject(tmpNode, new NodeMsg());
			sendNodeMessage(msg);
		}
	}

	private void sendNodeMessage(NodeMsg msg) {
		MessageContent content=new MessageContent();
		content.setFile_url(msg.getNode_img());
		content.setNode_type(msg.getNode_type());
		content.setType(3);
		content.setNode_price(msg.getNode_price());
		content.setNode_title(msg.getNode_title());
		content.setNode_id(msg.getNode_id());
		sendMessage(content);
	}

	private void sendText(String txt) {
		// Only the exact empty string is rejected. Afterwards the input is cleared and the image
		// button is shown again in place of the send button.
		if(txt.equals("")){
			UiUtil.showToast(context, "请输入内容");
			return;
		}
		MessageContent content=new MessageContent();
		content.setType(0);
		content.setTxt_content(txt);
		sendMessage(content);
		contentInput.setText("");
		imageButton.setVisibility(View.VISIBLE);
		sendButton.setVisibility(View.GONE);
	}
	/**
	 * 发送消息
	 */
	private void sendMessage(MessageContent content){

		// A blocked sender gets a toast and nothing is posted or added to the list.
		if(blockedStatus==1){
			UiUtil.showToast(context, "已经被对方拉黑，不能发送消息");
			return;
		}

		NetworkUtil.isConnected(context);
		// send_time in milliseconds is the local key the callbacks use to find this message again.
		// created_time is in seconds until updateCid replaces it with the server's value.
		content.setSend_time(System.currentTimeMillis());
		content.setCreated_time((int)(System.currentTimeMillis()/1000));
		content.setTo_uid(toUid);
		content.setUid(currentUser.getUid());
		content.setIs_read(0);

		// The message is added to the list right after the request is started, so the UI shows it
		// before the server replies.
		postMessage(content);
		messages.add(content);
		adapter.notifyDataSetChanged();
		messageList.setSelection(messageList.getCount()-1);
	}

	private void postMessage(MessageContent content){
		HashMap<String,String> params=new HashMap<String,String>();
		params.put("type",content.getType()+"");
		params.put("to_uid",content.getTo_uid()+"");
		// Text and file fields are sent only when set. The four node fields are sent only when
		// node_id is above 0, which holds only for node messages built by sendNodeMessage.
		if(content.getFile_url()!=null){
			params.put("file_url",content.getFile_url());
		}
		if(content.getTxt_content()!=null){
			params.put("txt_content",content.getTxt_content());
		}
		if(content.getNode_id()>0){
			params.put("node_id",content.getNode_id()+"");
			params.put("node_title",content.getNode_title()+"");
			params.put("node_price",content.getNode_price()+"");
			params.put("node_type",content.getNode_type()+"");
		}
		ApiClient apiClient = new ApiClient(context);
		apiClient.postUrl(params, "http://www.chatserver.example/API/index.php?r=message/create", new SendCallback(this,content));
	}

	/**
	 * 消息发送成功
	 * @param sendTime
	 */
	private void markSendFailed(long sendTime){
		// Sets send_status to 1 on the newest message with this send_time; the scan stops at the
		// first match from the end.
		for (int i = messages.size()-1; i >-1; i--) {
			if(messages.get(i).getSend_time()==sendTime){
				messages.get(i).setSend_status(1);
				break;
			}
		}
		adapter.notifyDataSetChanged();
	}

	/**
	 * 更新发送状态
	 */
	private void refreshMessageStatus(int lastReadCid){
		// The list is redrawn only when markMessagesRead reports a change.
		if(MediaController.markMessagesRead(messages,lastReadCid)){
			adapter.notifyDataSetChanged();
		}
	}


	/**
	 * 重发消息
	 * @param sendTime
	 */
	private void resend(long sendTime){
		for (int i = messages.size()-1; i >-1; i--) {
			if(messages.get(i).getSend_time()==sendTime){
				// A copy is sent and gets a fresh send_time. The old entry is removed only when
				// not blocked, because a blocked sendMessage returns early and would leave the
				// message gone from the list.
				final MessageContent content=new MessageContent(messages.get(i));
				if(blockedStatus!=1){
					messages.remove(i);
				}
				sendMessage(content);
				break;
			}
		}
	}



	/**
	 * 更新消息cid
	 * @param sendTime 发送时间
	 * @param cid 消息编号
	 */
	private void updateCid(long sendTime,int cid,int createdTime){
		// Once the server accepts a message, its cid and server created_time replace the local
		// values.
		for (int i = messages.size()-1; i >-1; i--) {
			if(messages.get(i).getSend_time()==sendTime){
				messages.get(i).setCid(cid);
				messages.get(i).setCreated_time(createdTime);
				break;
			}
		}
		adapter.notifyDataSetChanged();
	}

	public int getToUid(){
		return toUid;
	}
}
