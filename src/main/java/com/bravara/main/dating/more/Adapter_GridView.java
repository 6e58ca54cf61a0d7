package com.bravara.main.dating.more;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.fragmenttabhost_njlg.R;

import java.util.ArrayList;

/**
 * 功能说明： 大厅GridView对应的Adapter，一个模块一格（图标+名称）。
 * 本项目没有图片加载库，服务器给的AppIcon不加载，图标取固定的icons。
 */
public class Adapter_GridView extends BaseAdapter {

	private Context context;
	/** 模块名称 */
	private ArrayList<String> strs;
	/** 固定图标 */
	private Integer[] icons;

	public Adapter_GridView(Context context, ArrayList<String> strs,
			Integer[] icons, ArrayList<String> appIcons, String type,
			ArrayList<String> bianhao) {
		this.context = context;
		this.strs = strs;
		this.icons = icons;
	}

	@Override
	public int getCount() {
		return strs.size();
	}

	@Override
	public Object getItem(int position) {
		return strs.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.dating_more_item, parent, false);
		}
		ImageView iv_icon = (ImageView) convertView
				.findViewById(R.id.dating_more_item_icon);
		TextView tv_name = (TextView) convertView
				.findViewById(R.id.dating_more_item_name);
		iv_icon.setImageResource(icons[position % icons.length]);
		tv_name.setText(strs.get(position));
		return convertView;
	}
}
