package com.bravara.main.dating;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class ModuleUtils {

	/** 资讯模式、html模式：打开模块的网页 */
	public static void JumpToCommonPage(Intent intent, Module module, Context context) {
		intent.setAction(Intent.ACTION_VIEW);
		intent.setData(Uri.parse(module.getHtmlurl()));
		context.startActivity(intent);
	}
}
