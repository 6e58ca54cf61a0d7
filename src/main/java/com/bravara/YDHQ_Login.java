package com.bravara;

import android.app.Activity;

/** 登录：属于完整应用的页面，不在本源码中 (a screen of the larger app, outside this source). */
public class YDHQ_Login extends Activity {
}
