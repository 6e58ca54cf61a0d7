/*
 * Shows the campus card details of the stored user and links to the card's record and report-loss
 * screens. onCreate builds the query URL from the "username" preference. initData then checks
 * connectivity and fetches the card JSON on a background thread, storing the fields in instance
 * strings. On success it sends a "done" message to myHandler, which posts runnable to fill the
 * views on the main thread. runnable sets only the texts that are non-empty and not the literal
 * "null", and it picks the loss/unlock label and action from the card status. That action and the
 * card number are handed to the report-loss screen.
 */
package com.bravara.main.dating.school_card;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.fragmenttabhost_njlg.R;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONObject;

public class XiaoYuanKa extends Activity{
	
	private ImageView fanhui; //返回键
	private TextView kahao,xingming,kayue,zhuceriqi,shixiaoriqi,shangcishuaka,zhuangtai,guashi;
	private LinearLayout rl1,rl2,rl3;
	/**
	 * Filled by GetJsonObject on the worker thread and read by runnable on the main thread. xm
	 * comes from preferences instead of the response.
	 */
	private String y_e,zt,zcrq,sxrq,scsk,url,xm,username;  
	private SharedPreferences sp;
	private String kh; //卡号
	/**
	 * Created as a field while the Activity is built on the main thread, so it is bound to the
	 * main looper and its messages reach the UI thread.
	 */
	private Handler myHandler=new Handler(){     //定义一个Handler，它的作用是把任务添加到主线程的消息队列中
		@Override
        public void handleMessage(Message msg1) {
			if(msg1.obj.equals("done"))
				myHandler.post(runnable);

        }
	};
	private String action;
	/**
	 * Each text view keeps its layout text when its value is null, empty or "null".
	 */
	Runnable runnable=new Runnable(){
		public void run(){
			//并更新的相应的UI控件部分
	    if(kh!=null&&!kh.equals("")&&!kh.equals("null")){
		    kahao.setText(kh);
	    }
		if(y_e!=null&&!y_e.equals("")&&!y_e.equals("null")){
			kayue.setText(y_e);
		}
		if(zcrq!=null&&!zcrq.equals("")&&!zcrq.equals("null")){
			zhuceriqi.setText(zcrq);
		}
		if(sxrq!=null&&!sxrq.equals("")&&!sxrq.equals("null")){
			shixiaoriqi.setText(sxrq);
		}
		if(scsk!=null&&!scsk.equals("")&&!scsk.equals("null")){
			shangcishuaka.setText(scsk);
		}
		if(zt!=null&&!zt.equals("")&&!zt.equals("null")){
			zhuangtai.setText(zt);
		}
		if(xm!=null&&!xm.equals("")&&!xm.equals("null")){
			xingming.setText(xm);
		}
		// Only the exact status "在用" offers reporting loss ("guashi"); any other status, including
		// a null one, offers unlocking ("jiegua"). action stays null until this runs.
		if("在用".equals(zt)){
			guashi.setText("我要挂失");
			action="guashi";
		}
		else{
			guashi.setText("我要解挂");
			action="jiegua";
		}
		}
	};
	
	/**
	 * requestWindowFeature must come before setContentView, or Android throws.
	 */
	protected void onCreate(Bundle savedInstanceState) {
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wode_xyk);
		sp=getSharedPreferences("passwordFile", MODE_PRIVATE);
		username=sp.getString("username", null);
		xm=sp.getString("name", null);
		// The username is appended as the last path segment of the card query URL.
		url="https://m.campus-b.example/oawcf/SmartCard/queryCard/" + username;
		initView();
		addListener();
		initData();
	}
	public void initData(){
		new Thread(new Runnable() {
			@Override
			public void run() {
				// Short-circuits, so no request is made without an active network. A failed fetch
				// sends no message and the views keep their layout text.
				if(isOpenNetwork()&&GetJsonObject()){
					Message msg=new Message();
		            msg.obj="done";
		            myHandler.sendMessage(msg);
				}
			}
		}).start();
	}
	public void initView(){
		fanhui=(ImageView) findViewById(R.id.xyk_fh);
		kahao=(TextView) findViewById(R.id.xyk_kh);
		xingming=(TextView) findViewById(R.id.xyk_xm);
		kayue=(TextView) findViewById(R.id.xyk_kye);
		zhuceriqi=(TextView) findViewById(R.id.xyk_zcsj);
		shixiaoriqi=(TextView) findViewById(R.id.xyk_sxsj);
		shangcishuaka=(TextView) findViewById(R.id.xyk_scsk);
		zhuangtai=(TextView) findViewById(R.id.xyk_kzt);
		rl2=(LinearLayout) findViewById(R.id.xyk_rl2);
		rl1=(LinearLayout) findViewById(R.id.xyk_rl1);
		rl3=(LinearLayout) findViewById(R.id.xyk_rl3);
		guashi=(TextView) findViewById(R.id.xyk_guashi);
	}
	
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}
	
	public void addListener(){
		fanhui.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		// rl2 and rl1 open the same record screen and differ only in "leixing": "-1" for rl2 and
		// "1" for rl1.
		rl2.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent=new Intent();
				intent.setClass(XiaoYuanKa.this, XiaoYuanKa_XFJL.class);
				intent.putExtra("username", username);
				intent.putExtra("leixing", "-1");
				XiaoYuanKa.this.startActivity(intent);
			}
		});
		rl1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent=new Intent();
				intent.setClass(XiaoYuanKa.this, XiaoYuanKa_XFJL.class);
				intent.putExtra("username", username);
				intent.putExtra("leixing", "1");
				XiaoYuanKa.this.startActivity(intent);
			}
		});
		rl3.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Closes this screen before opening the report-loss screen, so pressing back there
				// does not return here. If tapped before runnable has run, action and kh are still
				// null.
				finish();
				Intent intent=new Intent();
				intent.setClass(XiaoYuanKa.this, XiaoYuanKa_GuaShi.class);
				intent.putExtra("title", guashi.getText().toString());
				intent.putExtra("action", action);
				intent.putExtra("kahao", kh);
				XiaoYuanKa.this.startActivity(intent);
			}
		});
		
	}
	/**
	 * Returns true only when the body parses as a JSON object containing all six keys. Any
	 * exception, including a missing key from getString, returns false, and fields assigned before
	 * the failure keep their new values.
	 */
	private boolean GetJsonObject() {
		
		HttpClient hc = new DefaultHttpClient();
		HttpResponse hr;
		StringBuilder sb = new StringBuilder();
		HttpGet hg = new HttpGet(url);
		try {
			hr = hc.execute(hg);
			BufferedReader br = new BufferedReader(new InputStreamReader(hr
					.getEntity().getContent()));
			// Lines are joined without separators, which is enough for parsing JSON.
			String st = br.readLine();
			while (st != null) {
				sb.append(st);
				st = br.readLine();
			}
			Log.i("json_str", sb.toString());
			JSONObject jo = new JSONObject(sb.toString());
			y_e = jo.getString("balance");
			zt=jo.getString("smtEndcodeTxt");
			zcrq=jo.getString("smtCarddateTxt");
			scsk=jo.getString("smtDealdatetimeTxt");
			kh=jo.getString("smtShowcardno");
			sxrq=jo.getString("smtValiditydateTxt");
			return true;
			} catch (Exception e) {
			e.printStackTrace();
			return false;
		} finally {
			// Runs on both the success and the failure path, releasing the client's connections.
			hc.getConnectionManager().shutdown();
		}
	}
	private boolean isOpenNetwork(){
		ConnectivityManager connManager = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
		   // No active network yields false; otherwise availability decides.
		   if(connManager.getActiveNetworkInfo()!=null){
			   return connManager.getActiveNetworkInfo().isAvailable();
		   }
		return false;
	}
	/**
	 * True only when the stored "isLogin" value is exactly "true"; the default "false" covers a
	 * missing key.
	 */
	private Boolean isLogin(){
		SharedPreferences sa=getSharedPreferences("passwordFile", MODE_PRIVATE);
		String isLogin=sa.getString("isLogin", "false");
		if(isLogin.equals("true"))
			return true;
		else
			return false;
	}
}
