package com.bravara.main.dating;

/**
 * 功能说明： APP模块
 */
public class Module {

	private String mode;
	private String appIcon;
	private String htmlurl;
	private String typeName;
	private String typeNo;
	private String islogin;

	public String getMode() {
		return mode;
	}

	public void setMode(String mode) {
		this.mode = mode;
	}

	public void setAppIcon(String appIcon) {
		this.appIcon = appIcon;
	}

	public String getHtmlurl() {
		return htmlurl;
	}

	public void setHtmlurl(String htmlurl) {
		this.htmlurl = htmlurl;
	}

	public void setTypeName(String typeName) {
		this.typeName = typeName;
	}

	public void setTypeNo(String typeNo) {
		this.typeNo = typeNo;
	}

	public void setIslogin(String islogin) {
		this.islogin = islogin;
	}
}
