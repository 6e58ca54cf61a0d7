package com;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * 功能说明： 加载框
 */
public class londing {

	/** 正在显示的加载框 */
	private static ProgressDialog dialog;

	/** 显示加载框 */
	public static void getdialog(Context context) {
		dismiss();
		dialog = ProgressDialog.show(context, null, "正在加载...");
	}

	/** 关闭正在显示的加载框，没有时什么也不做 */
	public static void dismiss() {
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
		dialog = null;
	}
}
