/*
 * Lets the user choose a repair area in two levels: a left list of top-level areas and a right
 * list of the sub-areas under the selected one. onCreate starts a worker thread that downloads the
 * top-level list. Its "done" message makes runnable1, on the main thread, bind the left list,
 * select the first area and start the sub-area download. That download's "done2" message makes
 * runnable2 bind the right list. Each download appends to three parallel lists (name, SF, serial)
 * that share index positions. Tapping a sub-area saves the combined name and the sub-area serial
 * to preferences, broadcasts them and closes the screen.
 */
package com.bravara.woyao;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.fragmenttabhost_njlg.R;
import com.londing;
import com.bravara.utils.Constants;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;
import org.json.JSONObject;

public class AreaListActivity extends Activity {

	ListView lv_left;
	ListView lv_right;
	private mAdapter mAdapter;
	private UpAdapter upAdapter;
	private List<Map<String, Object>> areaTypeData;
	private List<Map<String, Object>> areaData;
	private String area_name;
	private String area_no_small;
	private ImageView iv_back;
	private Button btn_confirm;
	private TextView tv_areaName,tv_areaName_s;
	private SharedPreferences sp;
	
	/**
	 * Appended to the host. The last segment is "q" for the top-level request and an area serial
	 * for a sub-area request.
	 */
	private String urlbasic="/rspwcf/RspService/GetAreaList/";
	private String url="";
    /**
     * Serial of the top-level area currently selected; it becomes the final segment of url_small.
     */
    private String area_no;
    
    /**
     * Index i across Area_Name, Area_SF and Area_Serial describes one top-level area;
     * GetJsonObject adds to all three for each JSON element.
     */
    private ArrayList<String> Area_Name =new ArrayList<String>();
    private ArrayList<String> Area_SF =new ArrayList<String>();
    private ArrayList<String> Area_Serial =new ArrayList<String>();
    /**
     * The sub-area counterparts of the lists above. They are cleared before each new sub-area
     * fetch because GetJsonObjectSmall only appends.
     */
    private ArrayList<String> Area_Name_Small =new ArrayList<String>();
    private ArrayList<String> Area_SF_Small =new ArrayList<String>();
    private ArrayList<String> Area_Serial_Small =new ArrayList<String>();
    
    private String url_small="";
    
    private String yuming;
    
	/**
	 * Created in a field initializer, so it is tied to the looper of the thread that builds the
	 * activity. Worker threads use it to pass control back for UI work. The worker code sets
	 * msg.obj only to "done" or "done2", which pick runnable1 or runnable2.
	 */
	private Handler myHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.obj.equals("done")) {
				myHandler.post(runnable1);
			}
			if (msg.obj.equals("done2")) {
				myHandler.post(runnable2);
			}
		}
	};

	/**
	 * Runs on the main thread after the top-level fetch. If at least one area was parsed, it shows
	 * the first area's name and points url_small at that area's serial. For serial "01", that
	 * gives yuming + "/rspwcf/RspService/GetAreaList/01". It then starts the sub-area fetch. With
	 * an empty result, it binds an empty left list and goes no further.
	 */
	Runnable runnable1 = new Runnable() {					//使用runnable在handler中调用，注意这里handler要重写。
		public void run() {
			areaTypeData = CongFuWuQiDuQu();
			mAdapter=new mAdapter();
			lv_left.setAdapter(mAdapter);
			lv_left.setDividerHeight(0);
			if(!Area_Name.isEmpty()){
				tv_areaName.setText(Area_Name.get(0).toString());
				area_no = Area_Serial.get(0).toString();
				url_small=yuming+urlbasic+area_no;
				AreaList_Small();
			}
             			
		}
};
/**
 * Runs on the main thread after a sub-area fetch. It snapshots the sub lists into areaData before
 * creating the adapter, so UpAdapter always sees a non-null list. The londing.dismiss() here is
 * the only dismiss call in this class; getdialog is called from the left-list click handler.
 */
Runnable runnable2 = new Runnable() {
	public void run() {
		areaData=CongFuWuQiDuQuSmall();
		upAdapter=new UpAdapter();
		lv_right.setAdapter(upAdapter);
		lv_right.setDividerHeight(0);
		londing.dismiss();
	};
};
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Must come before setContentView, because a window feature cannot be requested once
		// content has been added.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);

		setContentView(R.layout.woyao_baoxiu_arealist);
		yuming=Constants.NanJingyuming;
		// Address of the top-level list, ending in the segment "q".
		url=yuming+urlbasic+"q";
		
		System.err.println(url);
		url_small=yuming+urlbasic+"01";
		// Starting the fetch before setupView works because the views are touched only in
		// runnable1. runnable1 is posted to the main queue and cannot run until onCreate has
		// returned.
		AreaList_Big();//如果有参数则在此处添加

		setupView();
		addlistener();
	}
	
	/**
	 * Does the network work on a new thread. "done" is sent only when isOpenNetwork returns true,
	 * so when offline the left list never gets an adapter and runnable1 never runs.
	 */
	public void AreaList_Big() {
		final Runnable run = new Runnable() {
				public void run() {
					if(isOpenNetwork())
					{
						GetJsonObject();
						Message message=new Message();
						message.obj="done";
						myHandler.sendMessage(message);
					}
				}
			};
			new Thread(run).start();
	}

	/**
	 * Builds one map per index of Area_Name, reading the same index from Area_SF and Area_Serial,
	 * under keys matching the JSON field names.
	 */
	private List<Map<String, Object>> CongFuWuQiDuQu(){
		List<Map<String, Object>> listItem = new ArrayList<Map<String,Object>>();  
        
		for(int i=0;i<Area_Name.size();i++)  
         {  
             Map<String,Object> map = new HashMap<String,Object>();  
             map.put("Area_Name", Area_Name.get(i));
             map.put("Area_SF", Area_SF.get(i));
             map.put("Area_Serial", Area_Serial.get(i));
            
             listItem.add(map);
         }

	return listItem;
}
	
	/**
	 * Unlike AreaList_Big, it sends "done2" whether or not the network is open. The right list is
	 * therefore rebound, and the dismiss in runnable2 reached, in either case.
	 */
	public void AreaList_Small() {
		final Runnable run = new Runnable() {
				public void run() {
					if(isOpenNetwork())
					{
						GetJsonObjectSmall();
					}
					Message message=new Message();
					message.obj="done2";
					myHandler.sendMessage(message);
				}
			};
			new Thread(run).start();
	}

	/**
	 * Same zipping as CongFuWuQiDuQu, driven by the size of Area_Serial_Small and stored under
	 * "_Small" keys that UpAdapter reads.
	 */
	private List<Map<String, Object>> CongFuWuQiDuQuSmall(){
		List<Map<String, Object>> listItem = new ArrayList<Map<String,Object>>();  
        
		for(int i=0;i<Area_Serial_Small.size();i++)  
         {  
             Map<String,Object> map = new HashMap<String,Object>();  
             map.put("Area_Serial_Small", Area_Serial_Small.get(i));
             map.put("Area_Name_Small", Area_Name_Small.get(i));
             map.put("Area_SF_Small", Area_SF_Small.get(i));
             
             listItem.add(map);
         }

	return listItem;
}
	
	private void setupView() {
		lv_left = (ListView) findViewById(R.id.woyao_baoxiu_arealist_left);
		lv_right = (ListView) findViewById(R.id.woyao_baoxiu_arealist_right);
		tv_areaName = (TextView) findViewById(R.id.woyao_baoxiu_arealist_name);
		tv_areaName_s = (TextView) findViewById(R.id.woyao_baoxiu_arealist_name_s);
		btn_confirm = (Button) findViewById(R.id.woyao_baoxiu_arealist_confirm);
		iv_back = (ImageView) findViewById(R.id.woyao_baoxiu_arealist_back);
	}

	private void addlistener() {
		iv_back.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
				
			}
		});
		// Tapping a top-level area restyles the rows, clears the sub-area label and lists, and
		// fetches that area's sub-areas.
		lv_left.setOnItemClickListener(new OnItemClickListener(){
			 @Override  
	            public void onItemClick(AdapterView<?> parent, View view, int position, long id)   
	            {
				 
				 londing.getdialog(AreaListActivity.this);
//				 加载框
				 tv_areaName_s.setText("");
				 // getChildAt counts only on-screen rows, so the tapped row's child index is
				 // position minus the first visible position. For example, with first visible
				 // position 3, tapping position 5 highlights child 2.
				 for (int i = 0; i < lv_left.getChildCount(); i++) {
						if (i == position - lv_left.getFirstVisiblePosition()) {
							TextView tv_title = (TextView) view.findViewById(R.id.tv_item);
							ImageView iv_line = (ImageView) view.findViewById(R.id.img_line);
							iv_line.setVisibility(View.VISIBLE);
							tv_title.setBackgroundColor(Color.WHITE);
						}else {
							TextView tv_title = (TextView) lv_left.getChildAt(i).findViewById(R.id.tv_item);
							ImageView iv_line = (ImageView) lv_left.getChildAt(i).findViewById(R.id.img_line);
							tv_title.setBackgroundColor(Color.TRANSPARENT);
							iv_line.setVisibility(View.GONE);
						}
					}
				 
				
				 
				 tv_areaName.setText(Area_Name.get(position).toString());
				 area_no = Area_Serial.get(position).toString();
				 
				 url_small=yuming+urlbasic+area_no;
				 // Clearing is required because GetJsonObjectSmall appends; without it, the new
				 // area's sub-areas would follow the old ones.
				 Area_Name_Small.clear();Area_SF_Small.clear();Area_Serial_Small.clear();
				 AreaList_Small();
				// 清空区域
				
			}
		});
		// Joins the parent name shown in tv_areaName and the sub-area name with no separator, so
		// "A" and "B" give "AB". The sub-area serial is stored under "area_no" in the "Area"
		// preferences but sent as "area_no_small" in the broadcast. commit writes synchronously,
		// so the preferences are saved before the broadcast and finish.
		lv_right.setOnItemClickListener(new OnItemClickListener(){
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				String area_small=Area_Name_Small.get(position).toString();
				tv_areaName_s.setText(area_small);
				area_no_small = Area_Serial_Small.get(position).toString();
				String area_big=tv_areaName.getText().toString();
				area_name=area_big+area_small;
				sp=getSharedPreferences("Area", MODE_PRIVATE);
				Editor edit = sp.edit();        //创建shared preference对象，存储区域
				edit.putString("area_name", area_name);
				edit.putString("area_no", area_no_small);
				edit.commit();                  //commit方法，写入区域信息
				Intent intent=new Intent("AREA_ACTION");		//意图广播
				intent.putExtra("area_name", area_name);		//存储，用于向-主界面+发送广播
				intent.putExtra("area_no_small", area_no_small);
				sendBroadcast(intent);
				finish();
//				回到主界面
			}
		});
	}
	/**
	 * Caches a left row's title and marker line so a recycled row skips findViewById.
	 */
	class ViewHolder {
		TextView tv_title;
		ImageView iv_line;

	}
	/**
	 * Runs on a worker thread. It reads the whole response body and parses it as a JSON array
	 * whose objects hold Area_Name, Area_SF and Area_Serial, appending them to the top-level
	 * lists. Any exception, such as a network error, a body that is not an array or a missing key,
	 * is printed and swallowed, keeping whatever was appended before it. The client is created per
	 * call and its connection manager is shut down in finally.
	 */
	private void GetJsonObject() {
    	HttpClient client = new DefaultHttpClient();	
    	StringBuilder json = new StringBuilder();
    	HttpGet get = new HttpGet(url);		
    	try {
    		HttpResponse response = client.execute(get);
    		BufferedReader br = new BufferedReader(new InputStreamReader(response.getEntity().getContent()));
    		// Lines are joined without separators. JSON treats the removed newlines as whitespace,
    		// so parsing is unaffected.
    		for (String s = br.readLine(); s != null; s = br.readLine()) {												
    			json.append(s);
    		}
    		Log.i("json_str", json.toString());
    		JSONArray jsonArray = new JSONArray(json.toString());
    		for (int i = 0; i < jsonArray.length(); i++) {
    			JSONObject jsonObject = jsonArray.getJSONObject(i);
    			Area_Name.add(jsonObject.getString("Area_Name"));
    			Area_SF.add(jsonObject.getString("Area_SF"));
    			Area_Serial.add(jsonObject.getString("Area_Serial"));
    			System.out.println(Area_Name.get(i));
    		}
    	} catch (Exception e) {
    		e.printStackTrace();
    	} finally {
    		client.getConnectionManager().shutdown();
    	}
    }
	
	/**
	 * Same flow as GetJsonObject, but it requests url_small and fills the sub-area lists. The
	 * response objects use the same Area_Name, Area_SF and Area_Serial keys.
	 */
	private void GetJsonObjectSmall() {
    	HttpClient client = new DefaultHttpClient();	
    	StringBuilder json = new StringBuilder();
    	HttpGet get = new HttpGet(url_small);		
    	try {
    		HttpResponse response = client.execute(get);
    		BufferedReader br = new BufferedReader(new InputStreamReader(response.getEntity().getContent()));
    		for (String s = br.readLine(); s != null; s = br.readLine()) {												
    			json.append(s);
    		}
    		Log.i("json_str", json.toString());
    		JSONArray jsonArray = new JSONArray(json.toString());
    		for (int i = 0; i < jsonArray.length(); i++) {
    			JSONObject jsonObject = jsonArray.getJSONObject(i);
    			Area_Name_Small.add(jsonObject.getString("Area_Name"));
    			Area_SF_Small.add(jsonObject.getString("Area_SF"));
    			Area_Serial_Small.add(jsonObject.getString("Area_Serial"));
    			System.out.println(Area_Name_Small.get(i));
    		}
    	} catch (Exception e) {
    		e.printStackTrace();
    	} finally {
    		client.getConnectionManager().shutdown();
    	}
    }
	
	/**
	 * getActiveNetworkInfo returns null when there is no active network, which this method reports
	 * as false.
	 */
	private boolean isOpenNetwork(){
		ConnectivityManager connManager = (ConnectivityManager)
		getSystemService(Context.CONNECTIVITY_SERVICE);
		if (connManager.getActiveNetworkInfo() != null){
		return connManager.getActiveNetworkInfo().isAvailable();
		}
		return false;
	}
	
	/**
	 * Holds the single text view of a right-list row.
	 */
	class Holder{
		TextView tv_name;
		
	}

/**
 * Adapter for the right list, reading the "Area_Name_Small" entry of each map in areaData. getItem
 * returns the position, not the map.
 */
private class UpAdapter extends BaseAdapter{

	@Override
	public int getCount() {
		return areaData.size();
		
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder holder;
		if(convertView==null){
			convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.listview2_item, null);
			holder = new Holder();
			holder.tv_name=(TextView) convertView.findViewById(R.id.list_contect1);
			convertView.setTag(holder);
			
		}else{
			holder = (Holder)convertView.getTag();
		}
		holder.tv_name.setText(areaData.get(position).get("Area_Name_Small").toString());
		System.out.println(areaData.get(position).get("Area_Name_Small").toString());
		return convertView;
	}
	
}



/**
 * Adapter for the left list. getView highlights a row by position alone: row 0 white with its line
 * shown, every other row plain. This matches the first area that runnable1 selects. The click
 * handler restyles the visible rows directly instead of going through the adapter.
 */
private class mAdapter extends BaseAdapter  {

	@Override
	public int getCount() {
		return areaTypeData.size();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
			return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.arealist_left, null);
			holder = new ViewHolder();
			holder.tv_title = (TextView) convertView.findViewById(R.id.tv_item);
			holder.iv_line = (ImageView) convertView.findViewById(R.id.img_line);
			convertView.setTag(holder);
		}else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.tv_title.setText(areaTypeData.get(position).get("Area_Name").toString());

		// Row 0 is drawn highlighted because runnable1 selects the first area once the list is
		// bound.
		if (position == 0) {
			holder.tv_title.setBackgroundColor(Color.WHITE);
			holder.iv_line.setVisibility(View.VISIBLE);
		}else {
			holder.tv_title.setBackgroundColor(Color.TRANSPARENT);
			holder.iv_line.setVisibility(View.GONE);
		}
		
		return convertView;
	}
	

	
	
}
}
