/*
 * Shows the hall's "more" screen: it fetches the module list from the server, fills a grid with
 * it, and routes each tap to a matching screen. onCreate binds the views, starts the request and
 * attaches listeners, in that order, so gv_fwdt exists when the response callback sets its
 * adapter. The callback turns each JSON element into a Module and appends its fields to parallel
 * lists at the same index as its grid position. onItemClick reads the Module at the tapped
 * position by its Mode: "app模式" entries parse their Htmlurl as a module number and start a fixed
 * activity, some only when the stored login flag is "true". Every other mode goes to
 * ModuleUtils.JumpToCommonPage.
 */
package com.bravara.main.dating.more;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.Toast;

import com.example.fragmenttabhost_njlg.R;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.bravara.YDHQ_Login;
import com.bravara.gongyu.Activity_gongyu;
import com.bravara.main.dating.Module;
import com.bravara.main.dating.ModuleUtils;
import com.bravara.main.dating.dc.DC_LeiXingXuanZe;
import com.bravara.main.dating.dingshui.XiadanActivity;
import com.bravara.main.dating.essc.YDHQ_ESSC;
import com.bravara.main.dating.fwjd.YDHQ_FWJD;
import com.bravara.main.dating.school_card.XiaoYuanKa;
import com.bravara.main.dating.swzl.YDHQ_SWZL;
import com.bravara.main.dating.szyx.szyx_main;
import com.bravara.utils.StringUtils;
import com.bravara.woyao.WY_BaoXiu;

import java.util.ArrayList;
import java.util.List;

import library.view.MenuGridView;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 功能说明： 大厅更多
 */
public class YDHQ_Main_DT_More extends Activity implements
		View.OnClickListener, AdapterView.OnItemClickListener {

	/** 返回键 */
	private ImageView iv_back;
	/** 服务大厅gridview */
	private MenuGridView gv_fwdt;
	/** 餐饮服务gridview */
	private MenuGridView gv_cyfw;
	/** 公寓服务gridview */
	private MenuGridView gv_gyfw;
	/** GridView对应的Adapter */
	private Adapter_GridView adapter_fwdt, adapter_cyfw, adapter_gyfw;
	/** 服务大厅文字 */
	private String[] strs_fwdt_fixed = { "新闻通知", "服务监督", "二手市场", "失物招领",
			"网络报修" };
	/**
	 * Declared but not assigned in this class; initView makes strs_fwdt refer to the fixed titles.
	 */
	private String[] strs_fwdt_unfixed;
	private String[] strs_fwdt;
	/** 服务大厅图标 */
	private Integer[] icons_fwdt_fixed = { R.drawable.dating_xwgg,
			R.drawable.dating_fwjd, R.drawable.dating_essc,
			R.drawable.dating_swzl, R.drawable.dating_wlbx };
	private String[] icons_fwdt_unfixed;
	/** 餐厅服务文字 */
	private String[] strs_cyfw = { "餐厅评价", "菜品评价", "订餐服务" };
	/** 餐厅服务图标 */
	private Integer[] icons_cyfw_fixed = { R.drawable.dating_ctpj,
			R.drawable.dating_cppj, R.drawable.dating_dcfw };
	/** 公寓服务文字 */
	private String[] strs_gyfw = { "住宿查询", "门禁查询", "水电查询" };
	/** 公寓服务图标 */
	private Integer[] icons_gyfw_fixed = { R.drawable.dating_zscx,
			R.drawable.dating_mjcx, R.drawable.dating_sdcx };
	/**
	 * strs, icons2, bianhao and list_modul are filled together for each JSON element, so index i
	 * in every list and grid position i describe the same module. The lists are only appended to,
	 * never cleared.
	 */
	private ArrayList<String> strs = new ArrayList<String>();
	private ArrayList<String> icons2 = new ArrayList<String>();
	private ArrayList<String> bianhao = new ArrayList<String>();
	private List<Module> list_modul = new ArrayList<Module>();
	/**
	 * Kept as a field so onItemClick can re-read the login flag on every tap.
	 */
	private SharedPreferences sp;
	private String loginState; // 保存数据是否已经登录
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.ydhq_main_dt_more);
		sp = getSharedPreferences("passwordFile", MODE_PRIVATE);
		// Only the exact string "true" counts as logged in; a missing key gives "".
		loginState = sp.getString("loginState", "");
		initView();
		getNetData();
		addListener();
	}

	/** 初始化控件 */
	private void initView() {
		iv_back = (ImageView) findViewById(R.id.dt_more_back);
		gv_fwdt = (MenuGridView) findViewById(R.id.gv_ydhq_dating_more_fwdt);
		gv_cyfw = (MenuGridView) findViewById(R.id.gv_ydhq_dating_more_cyfw);
		gv_gyfw = (MenuGridView) findViewById(R.id.gv_ydhq_dating_more_gyfw);
		strs_fwdt = strs_fwdt_fixed;
	}

	/** 添加监听 */
	private void addListener() {
		iv_back.setOnClickListener(this);
		gv_fwdt.setOnItemClickListener(this);
		gv_cyfw.setOnItemClickListener(this);
		gv_gyfw.setOnItemClickListener(this);
	}

	/**
	 * 获取网络数据
	 */
	private void getNetData() {
		AsyncHttpClient client = new AsyncHttpClient();
		// The response is expected to be a JSON array with one object per module.
		client.get("http://logistics.campus-a.example//dshwcf/DshApp/GetAppNav/"
				+ "1", new AsyncHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers,
					byte[] responseBody) {
				// Decodes the body with the platform default charset.
				String strr = new String(responseBody);
				System.out.println("所有APP模块信息：" + strr);
				try {
					// A body that is not a JSON array throws here; the catch below prints it and
					// the grid gets no adapter.
					JSONArray jsonArray = new JSONArray(strr);
					for (int i = 0; i < jsonArray.length(); i++) {
						JSONObject object = jsonArray.optJSONObject(i);
						Module mod = new Module();
						// 封装数据
						mod.setMode(StringUtils.avoidJsonNotContainArg(object,
								"Mode"));
						mod.setAppIcon(StringUtils.avoidJsonNotContainArg(
								object, "AppIcon"));
						// The icon value also goes into icons2 for the adapter, and the type name
						// goes into strs below, so the adapter sees the same values as the Module.
						icons2.add(StringUtils.avoidJsonNotContainArg(object,
								"AppIcon"));
						mod.setHtmlurl(StringUtils.avoidJsonNotContainArg(
								object, "Htmlurl"));
						mod.setTypeName(StringUtils.avoidJsonNotContainArg(
								object, "AppTypeName"));
						strs.add(StringUtils.avoidJsonNotContainArg(object,
								"AppTypeName"));
						mod.setTypeNo(StringUtils.avoidJsonNotContainArg(
								object, "TypeNo"));
						mod.setIslogin(StringUtils.avoidJsonNotContainArg(
								object, "islogin"));
						// bianhao holds the Htmlurl value, not TypeNo; onItemClick parses it as
						// the module number for "app模式" entries.
						bianhao.add(StringUtils.avoidJsonNotContainArg(object,
								"Htmlurl"));
						list_modul.add(mod);
					}
					// Built only after the loop, so an exception part-way leaves the lists partly
					// filled but the grid unbound.
					adapter_fwdt = new Adapter_GridView(
							YDHQ_Main_DT_More.this, strs, icons_fwdt_fixed,
							icons2, "fwdt", bianhao);
					gv_fwdt.setAdapter(adapter_fwdt);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			// A failed request is ignored: no adapter is set and no message is shown.
			@Override
			public void onFailure(int statusCode, Header[] headers,
					byte[] responseBody, Throwable error) {
			}
		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.dt_more_back:// 返回
			this.finish();
			break;
		}
	}

	/**
	 * The same handler serves all three grids, and position always indexes list_modul, whichever
	 * grid fired.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent();
		// Re-read on each tap so that a login finished after this screen opened, for example
		// through the login screen started below, takes effect.
		loginState = sp.getString("loginState", "");
		int mode = 0;
		 // Maps the Mode text to a number: "资讯模式" gives 2, "app模式" gives 1, "html模式" gives 3,
		 // anything else stays 0. Only 1 is handled here; 0, 2 and 3 all go to JumpToCommonPage.
		 if (list_modul.get(position).getMode().equals("资讯模式")) {
		 mode=2;
		 }else if(list_modul.get(position).getMode().equals("app模式")){
		 mode=1;
		 }else if(list_modul.get(position).getMode().equals("html模式")){
		 mode=3;
		 }
		if (mode == 1) {
			// app模式下按模块编号跳转到对应页面
			System.out.println("=============看下值==============="+bianhao.get(position));
			// Precondition: for "app模式" entries, Htmlurl must hold a decimal integer. parseInt
			// throws on anything else, and nothing here catches it. Numbers outside 1–11 fall to
			// default and do nothing.
			switch (Integer.parseInt(bianhao.get(position))) {
			case 1:
				System.out.println("=========进来没有=========");
				intent.setClass(this, YDHQ_ESSC.class);
				// Only this case passes the module title, taken from strs at the same position, as
				// the "biaoti" extra.
				intent.putExtra("biaoti", strs.get(position));
				this.startActivity(intent);
				break;
			case 2:
				intent.setClass(this, YDHQ_SWZL.class);
				this.startActivity(intent);
				break;
			case 3:
				intent.setClass(this, WY_BaoXiu.class);
				this.startActivity(intent);
				break;
			case 4:
				intent.setClass(this, YDHQ_FWJD.class);
				this.startActivity(intent);
				break;
			case 5:
				// Opens another instance of this same screen.
				intent.setClass(this, YDHQ_Main_DT_More.class);
				this.startActivity(intent);
				break;
			case 6:
				// Cases 6 and 7 open the same type-selection screen and differ only in the "type"
				// extra, "1" or "2". Without login both open the login screen and show a toast.
				if (loginState.equals("true")) {
					intent.setClass(this, DC_LeiXingXuanZe.class);
					intent.putExtra("type", "1");
					this.startActivity(intent);
				} else {
					Intent intent2 = new Intent(this, YDHQ_Login.class);
					startActivity(intent2);
					Toast.makeText(this, "亲！你还没有登录，请登录!",
							Toast.LENGTH_LONG).show();
				}

				break;
			case 7:
				if (loginState.equals("true")) {
					intent.setClass(this, DC_LeiXingXuanZe.class);
					intent.putExtra("type", "2");
					this.startActivity(intent);
				} else {
					Intent intent2 = new Intent(this, YDHQ_Login.class);
					startActivity(intent2);
					Toast.makeText(this, "亲！你还没有登录，请登录!",
							Toast.LENGTH_LONG).show();
				}
				break;
			// Unlike the other login-gated cases, this one opens the login screen without a toast.
			case 8:
				if (loginState.equals("true")) {
					Intent intent2 = new Intent(this, XiadanActivity.class);
					startActivity(intent2);
				} else {
					Intent intent2 = new Intent(this, YDHQ_Login.class);
					startActivity(intent2);
				}

				break;
			case 9:
				// 校园卡
				if (loginState.equals("true")) {
					Intent intent2 = new Intent(this, XiaoYuanKa.class);
					startActivity(intent2);
				} else {
					Intent intent2 = new Intent(this, YDHQ_Login.class);
					startActivity(intent2);
					Toast.makeText(this, "亲！你还没有登录，请登录!",
							Toast.LENGTH_LONG).show();
				}

				break;
			case 10:
				// 公寓安排
				if (loginState.equals("true")) {
					Intent intent2 = new Intent(this, Activity_gongyu.class);
					startActivity(intent2);
				} else {
					Intent intent2 = new Intent(this, YDHQ_Login.class);
					startActivity(intent2);
					Toast.makeText(this, "亲！你还没有登录，请登录!",
							Toast.LENGTH_LONG).show();
				}
				break;
			case 11:
				// Opens without any login check.
				Intent intent2 = new Intent(this, szyx_main.class);
				startActivity(intent2);
				break;
			default:
				break;
			}
		} else {
			// Mode 0, 2 or 3: the shared helper chooses the page from the Module's own fields.
			ModuleUtils.JumpToCommonPage(intent, list_modul.get(position), this);
		}

	}
}
