package com.bravara.woyao;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.example.fragmenttabhost_njlg.R;

/**
 * 功能说明： 网络报修，只含选择区域的部分（报修的其余部分属于完整应用，不在本源码中）
 */
public class WY_BaoXiu extends Activity {

	/** 区域 */
	private TextView tv_area;
	/** 接收AreaListActivity选中的区域 */
	private BroadcastReceiver areaReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			tv_area.setText(intent.getStringExtra("area_name"));
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.woyao_baoxiu);
		tv_area = (TextView) findViewById(R.id.woyao_baoxiu_area);
		tv_area.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(WY_BaoXiu.this, AreaListActivity.class));
			}
		});
		registerReceiver(areaReceiver, new IntentFilter("AREA_ACTION"));
	}

	@Override
	protected void onDestroy() {
		unregisterReceiver(areaReceiver);
		super.onDestroy();
	}
}
