/*
 * Runs a live room screen for the room whose id comes from the "lid" intent extra. onCreate loads
 * the room info through LiveRoomCallback. New messages are fetched by pollMessages, which only
 * requests while isPolling is true. Text is sent straight to the server and is not added to the
 * local list here; LiveRoomSendCallback gets the content object. Outside classes reach the screen
 * through the static forwarders and currentInstance.
 */
package com.dravodor.mobile.activity.message;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dravodor.mobile.R;
import com.dravodor.mobile.YMApplication;
import com.dravodor.mobile.bean.LiveRoom;
import com.dravodor.mobile.bean.MessageLiveRoom;
import com.dravodor.mobile.bean.UserInfo;

import app.base.BaseActivity;
import app.chat.callback.LiveRoomTouchListener;
import app.chat.callback.LiveRoomCallback;
import app.chat.callback.LiveRoomPollCallback;
import app.chat.callback.LiveRoomSendCallback;
import app.chat.callback.InputLimitWatcher;
import app.adapter.LiveRoomMessageAdapter;
import app.api.ApiClient;
import app.client.core.util.NetworkUtil;
import app.util.UiUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LiveRoomActivity extends BaseActivity implements  View.OnClickListener{


	public EditText contentInput;
	public ListView messageList;
	/**
	 * lastCid is the cursor sent when polling, and roomId is sent as "lid" in every request.
	 */
	public int roomId,lastCid;
	public String toNickname;
	public LiveRoomMessageAdapter adapter;
	public TextView sendButton;


	public List<MessageLiveRoom> messages=new ArrayList<MessageLiveRoom>();

	public TextWatcher inputWatcher=new InputLimitWatcher(this);

	/**
	 * Gates pollMessages; onDestroy sets it false so pending callbacks stop asking for more.
	 */
	public boolean isPolling=false;

	public Context context;

	public UserInfo currentUser;
	public LiveRoom room;

	public static LiveRoomActivity currentInstance;

	// Entry points used by the listener and callback classes
	public static void hideKeyboard(LiveRoomActivity activity, View v) {
		activity.hideKeyboard(v);
	}

	public static void pollMessages(LiveRoomActivity activity) {
		activity.pollMessages();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_live_room);
		initViews();
		// When initViews has finished the activity because roomId equals the user's uid, the room
		// info request is skipped too.
		if(roomId==currentUser.getUid()){
			return;
		}
		loadRoomInfo();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		isPolling=false;
		currentInstance=null;
	}

	/**
	 * 获取最新消息
	 */
	private void pollMessages() {

		if(!isPolling){
			return;
		}

		HashMap<String,String> params=new HashMap<String,String>();
		// Only messages after lastCid in room roomId are requested; LiveRoomPollCallback gets the
		// reply.
		params.put("last_cid",lastCid+"");
		params.put("lid",roomId+"");
		ApiClient apiClient= new ApiClient(context);
		apiClient.postUrl(params, "http://www.chatserver.example/API/index.php?r=liveRoom/messageRefresh", new LiveRoomPollCallback(this));
	}

	private void loadRoomInfo(){
		UiUtil.showLoadingDialog(context);
		HashMap<String,String> params=new HashMap<String,String>();
		params.put("lid",roomId+"");
		ApiClient apiClient = new ApiClient(context);
		apiClient.postUrl(params, "http://www.chatserver.example/API/index.php?r=liveRoom/infoPet", new LiveRoomCallback(this));
	}


	private void initViews(){
		context=this;
		currentInstance=this;
		UiUtil.setStatusBar(LiveRoomActivity.this,"#333333", false);
		currentUser= YMApplication.getInstance().getUserInfo();
		Intent intent=getIntent();
		roomId =intent.getIntExtra("lid",0);
		toNickname=intent.getStringExtra("to_nickname");

		// A room id equal to the user's own uid, including 0 for both, closes the screen with a
		// "room does not exist" toast before any views are wired.
		if(roomId==currentUser.getUid()){
			UiUtil.showToast(context, "直播室不存在");
			finish();
			return;
		}
		contentInput=(EditText)findViewById(R.id.et_content);
		sendButton=(TextView)findViewById(R.id.tv_send);
		contentInput.addTextChangedListener(inputWatcher);
		messageList=(ListView)findViewById(R.id.lv_message);
		sendButton.setOnClickListener(this);
		adapter=new LiveRoomMessageAdapter(context, messages);
		messageList.setAdapter(adapter);
		messageList.setOnTouchListener(new LiveRoomTouchListener(this));
	}

	/**
	 * 点击屏幕隐藏软键盘
	 * @param v
	 */
	private void hideKeyboard(View v) {
		if(getWindow().getAttributes().softInputMode!= WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN){
			InputMethodManager imm = (InputMethodManager)this.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(v.getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}



	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.tv_send:
				sendText(contentInput.getText().toString());
				break;
			default:
				break;
		}
	}

	/**
	 * 返回按钮
	 * @param v
	 */
	@Override
	public void back(View v) {
		finish();
	}


	private void sendText(String txt) {
		// Only the exact empty string is rejected; the input is cleared right after the message is
		// handed to sendMessage.
		if(txt.equals("")){
			UiUtil.showToast(context, "请输入内容");
			return;
		}
		MessageLiveRoom content=new MessageLiveRoom();
		content.setType(0);
		content.setTxt_content(txt);
		sendMessage(content);
		contentInput.setText("");
	}



	/**
	 * 发送消息
	 */
	private void sendMessage(MessageLiveRoom content){
		// The network is checked first, and when it is down the message is dropped with a toast
		// and no request is made.
		if(!NetworkUtil.isConnected(context)){
			UiUtil.showToast(context,"您的手机未联网，请检查");
			return;
		}
		content.setSend_time(System.currentTimeMillis());
		content.setCreated_time((int)(System.currentTimeMillis()/1000));
		content.setUid(currentUser.getUid());
		// The sender's nickname and the room id go on the content object, which
		// LiveRoomSendCallback receives.
		content.setNickname(currentUser.getNickname());
		content.setLid(roomId);
		postMessage(content);
	}

	private void postMessage(MessageLiveRoom content){

		// A progress dialog is shown before the request starts.
		UiUtil.showProgressDialog(context,"发送中...");

		HashMap<String,String> params=new HashMap<String,String>();
		params.put("type",content.getType()+"");
		params.put("lid",content.getLid()+"");
		if(content.getFile_url()!=null){
			params.put("file_url",content.getFile_url());
		}
		if(content.getTxt_content()!=null){
			params.put("txt_content",content.getTxt_content());
		}
		// Node fields are sent only when node_id is above 0, which sendText never sets, so plain
		// text posts carry only type, lid and txt_content.
		if(content.getNode_id()>0){
			params.put("node_id",content.getNode_id()+"");
			params.put("node_title",content.getNode_title()+"");
			params.put("node_price",content.getNode_price()+"");
			params.put("node_type",content.getNode_type()+"");
		}
		ApiClient apiClient = new ApiClient(context);
		apiClient.postUrl(params, "http://www.chatserver.example/API/index.php?r=liveRoom/messageCreate", new LiveRoomSendCallback(this,content));
	}


}
