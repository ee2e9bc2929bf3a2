/*
 * Lists the user's saved addresses in a pull-to-refresh list and fetches them again from the
 * server on every resume, so changes made in AddressUpdateActivity appear on return. Network
 * replies and list gestures go to separate callback and listener classes that each receive this
 * activity. Those classes reach the private load and delete methods through the static reloadList
 * and removeAddress helpers. Tapping add clears the shared AppState.userAddress before opening the
 * editor, which reads that field to decide between adding and editing.
 */
package com.dravodor.mobile.activity.my;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.UserAddress;

import app.base.BaseActivity;
import app.my.callbacks.AddressDeleteCallback;
import app.my.callbacks.AddressItemClickListener;
import app.my.callbacks.AddressListCallback;
import app.my.callbacks.AddressLongClickListener;
import app.my.callbacks.AddressRefreshListener;
import app.my.callbacks.AddressSelectListener;
import app.adapter.AddressAdapter;
import app.api.ApiClient;
import app.config.AppState;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AddressListActivity extends BaseActivity implements View.OnClickListener{
	
	public Context context;
	public TextView titleText;
	public TextView addButton;
	public AddressAdapter adapter;
	public PullToRefreshListView listView;
	public List<UserAddress> addresses = new ArrayList<>();
	public int selectedIndex = -1;

	private void initViews() {
		this.context = this;
		titleText = (TextView) findViewById(R.id.tv_page_title);
		addButton = (TextView) findViewById(R.id.tv_add);
		titleText.setText("选择地址");
		
		addButton.setOnClickListener(this);
		
		listView = (PullToRefreshListView) findViewById(R.id.listView);
		adapter = new AddressAdapter(this.context, addresses);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AddressItemClickListener(this));
		listView.setOnRefreshListener(new AddressRefreshListener(this));
		listView.setOnItemClickListener(new AddressSelectListener(this));
		// Long clicks are attached to the inner ListView from getRefreshableView rather than to
		// the pull-to-refresh wrapper.
		listView.getRefreshableView().setOnItemLongClickListener(new AddressLongClickListener(this));
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Loading here rather than in onCreate also covers the first display, since onResume
		// follows onCreate, and it refreshes the list after the editor closes.
		loadAddresses();
	}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_address);
        initViews();
    }
    
    @Override
	public void onClick(View v) {
		switch(v.getId()) {
		case R.id.tv_add:
			// With the shared address cleared, the editor opens with the add title and sends no
			// aid, so the server treats the save as a new address.
			AppState.userAddress = null;
			Intent intent = new Intent(context, AddressUpdateActivity.class);
			startActivity(intent);
			break;
		}
	}


    
    private void loadAddresses() {
    	
    	showLoading();
        HashMap<String, String> params = new HashMap<String, String>();
        
        ApiClient client = new ApiClient(this);
        client.postUrl(params, "https://www.appsite.example/API/index.php?r=location/addressList", new AddressListCallback(this));
    }
    
    private void deleteAddress(int aid) {
    	showLoading("删除中....");
    	
        HashMap<String, String> params = new HashMap<String, String>();
        // The id goes out as its decimal string, for example 42 becomes "42".
        params.put("aid", aid+"");
        
        ApiClient client = new ApiClient(this);
        client.postUrl(params, "https://www.appsite.example/API/index.php?r=location/addressDelete", new AddressDeleteCallback(this));
    }
    
    /**
     * Static bridge that lets outside callback classes run the private load; act must be the live
     * activity whose list should refresh.
     */
    public static void reloadList(AddressListActivity act) {
    	act.loadAddresses();
    }
    
    public static void removeAddress(AddressListActivity act, int aid) {
    	act.deleteAddress(aid);
    }
}
