package com.bravara.utils;

/**
 * Has only static final fields and no methods, so callers read the values directly and never
 * create an instance.
 */
public class Constants {
	/**
	 * Base host for every constant below that starts with it. AreaListActivity also reads it
	 * directly and appends its own area-list path.
	 */
	public static final String NanJingyuming="http://campus-services.example";
//服务器动态			
 	public static final String url_szyx="http://welcome-portal.example/welcomewcf/";
	/**
	 * Login endpoint under the pc/loginwcf service; most other paths here go through dshwcf,
	 * sspwcf, rspwcf or cyfw.
	 */
	public static final String APP_LOGIN=NanJingyuming+"//pc/loginwcf/login";
	/**
	 * DshApp endpoints share the "//dshwcf/DshApp/" prefix; only the last segment differs between
	 * them.
	 */
	public static final String APP_ARGS=NanJingyuming+"//dshwcf/DshApp/GetAppSys";
	/**
	 * Differs from APP_MODULES_MORE only in the final segment, "0" here and "1" there.
	 */
	public static final String APP_MODULES_TWO=NanJingyuming+"//dshwcf/DshApp/GetAppNav/0";
	/**
	 * Also under the DshApp service, but it calls GetAppSubject instead of GetAppNav.
	 */
	public static final String APP_MODULES_dongtai=NanJingyuming+"//dshwcf/DshApp/GetAppSubject";
	/**
	 * Same GetAppNav path as APP_MODULES_TWO, with "1" as the final segment.
	 */
	public static final String APP_MODULES_MORE=NanJingyuming+"//dshwcf/DshApp/GetAppNav/1";


 	/**
 	 * Each value in this run uses a literal path with no segment left for the caller to append.
 	 */
 	public static final String WELCOME=NanJingyuming+"//dshwcf/DshApp/GetWapPic"; 
	//首页最上面滚动图片
	
	public static final String PERSON_PHOTO=NanJingyuming+"//pc/UserAvatar"; 
	//获取个人照片
	
	public static final String XWTZ_MAIN_PICS=NanJingyuming+"//dshwcf/DshApp/getnewspic"; 
	//获取新闻通知和公告的滚动图片
	public static final String XWTZ_MAIN_LIST=NanJingyuming+"//dshwcf/DshApp/GetNewsList";
	//新闻通知和公告的列表
	public static final String XWTZ_ITEM_INFO=NanJingyuming+"//dshwcf/DshApp/GetNewsInfo";
	//新闻通知和公告的详细内容
	public static final String DT_MAIN_PICS=NanJingyuming+"//dshwcf/DshApp/GetAppPic"; 
	//学校动态滚动图
	
	public static final String FWZN_MAIN_LIST=NanJingyuming+"//dshwcf/DshApp/GetSiteServiceList"; 
	//获取服务站点列表
	
 	public static final String ESSC_MARKET_TYPE=NanJingyuming+"//dshwcf/DshApp/GetMarketType"; 
//二手市场类型						
	public static final String ESSC_MAIN_LIST=NanJingyuming+"//dshwcf/DshApp/GetLostgetList"; 
 //二手市场列表
	public static final String ESSC_ITEM_INFO=NanJingyuming+"//dshwcf/DshApp/GetLostgetInfo";
 //二手市场详细内容
	public static final String ESSC_DELETE=NanJingyuming+"//dshwcf/DshApp/Delmarket";
  //删除二手市场信息
	public static final String SWZL_TYPE=NanJingyuming+"//dshwcf/DshApp/GetLostgetType";
  //失物招领的类型
	public static final String SWZL_DELETE=NanJingyuming+"//dshwcf/DshApp/Dellostget";
  //删除失物招领信息
	public static final String WODE_MSG_LIST=NanJingyuming+"//dshwcf/DshApp/GetMyMsgList";
  //消息列表
	public static final String WODE_MSG_INFO=NanJingyuming+"//dshwcf/DshApp/GetMyMsgInfo";
  //消息详细内容
	
	public static final String FWJD_SSP_ARGS=NanJingyuming+"//sspwcf/SspService/getSetSys";
//获得SSP常用服务参数列表
	public static final String 	FWJD_ITEM_PICS=NanJingyuming+"//sspwcf/SspService/getPhotoList";
//加载图片内容列表
	public static final String FWJD_MAIN_LIST=NanJingyuming+"//sspwcf/SspService/GetSSPList";
//加载服务需求信息列表
	public static final String FWJD_ITEM_INFO=NanJingyuming+"//sspwcf/SspService/getBaseModel";
//加载服务需求基本属性
	public static final String 	FWJD_REPLY=NanJingyuming+"//sspwcf/SspService/savebaseinfpost";
//保存（提交）服务需求回复
	public static final String FWJD_REPLY_LIST=NanJingyuming+"//sspwcf/SspService/getReplayList";
//加载服务需求回复列表
 	public static final String FWJD_PRAISE=NanJingyuming+"//sspwcf/SspService/topriase";
//加载（提交）需求点赞
	public static final String FWJD_UNPRAISE=NanJingyuming+"//sspwcf/SspService/repriase";
//取消（提交）需求点赞
	
 	public static final String FWJD_FWLX="";
//加载服务特征列表
	public static final String FWJD_FWXM=NanJingyuming+"//sspwcf/SspService/projectlist/0";
//加载服务立项范围列表
	
	public static final String FWJD_REPLY_ISOFFICIAL=NanJingyuming+"//sspwcf/SspService/isGfhf"; 
//权限认定——判断是否为官方回复
	public static final String FWJD_TERRIBLE_WORDS=NanJingyuming+"//sspwcf/SspService/getSSPKeyword"; 
//获取禁用词列表
	public static final String FWJD_GT_EDIT=NanJingyuming+"//sspwcf/SspService/editContent";
//改体内容编辑接口
	
	public static final String FWJD_NOT_ACCEPT_NUM=NanJingyuming+"//sspwcf/SspService/getNotAcceptCount";
//签收（受理）个数
	public static final String FWJD_ITEM_SL=NanJingyuming+"//sspwcf/SspService/sl"; 
//确定受理
	
	public static final String FWJD_ITEM_ZHUANDAN=NanJingyuming+"//sspwcf/SspService/getRights"; 
//转单权限
	
	public static final String WXFW_ITEM_SL=NanJingyuming+"//rspwcf/RspService/sl";
//确定受理维修服务
	
 	
	public static final String WXFW_ACCEPT_BH_REASONS=NanJingyuming+"//rspwcf/RspService/getRepair_RejectList";
// 维修服务退回理由列表 
	public static final String WXFW_ARGS=NanJingyuming+"//rspwcf/RspService/getRepairSetSys";
//维修服务常用参数列表
	public static final String WXFW_NOT_ACCEPT_NUM=NanJingyuming+"//rspwcf/RspService/getslcount/sl";
	/**
	 * Unlike WXFW_NOT_ACCEPT_NUM, it ends with a slash rather than a fixed segment. Anything
	 * appended to it therefore becomes the last path segment.
	 */
	public static final String WXFW_NOT_ACCEPT_NUM1=NanJingyuming+"//rspwcf/RspService/getslcountmx/";
	
//待受理个数
	public static final String WXFW_NOT_WANGONG_NUM=NanJingyuming+"//rspwcf/RspService/wxwgcount";
//待试完工个数
	public static final String WXFW_NOT_WANCHENG_NUM=NanJingyuming+"//rspwcf/RspService/wgwccount";
//待评价个数
	public static final String WXFW_SL_RIGHTS=NanJingyuming+"//rspwcf/RspService/getRepair_SlRights";//受理权限
	/**
	 * Sits beside WXFW_SL_RIGHTS under the same RspService prefix; only the method name at the end
	 * differs.
	 */
	public static final String WXFW_WGQX=NanJingyuming+"//rspwcf/RspService/getRepair_WgRights";//完工权限
	
	
	
	
	/**
	 * Uses a single slash after the host, unlike the "//" paths above. Text appended to it
	 * therefore follows the host with one slash.
	 */
	public static final String BASE_ADDRESS=NanJingyuming+"/";
 	/**
 	 * This and the next constant are short key strings rather than addresses, so they carry no
 	 * host prefix.
 	 */
 	public static final String EXTRA_IMAGE_INDEX = "image_index";		//宫格
	/**
	 * Paired with EXTRA_IMAGE_INDEX as a second key name.
	 */
	public static final String EXTRA_IMAGE_URLS = "image_urls";
	
	
	/**
	 * A separate host given by IP address and port, independent of NanJingyuming.
	 */
	public static final String	BASE_water="http://203.0.113.131:8080";
	
	//动植物标本数据库
	public static final String	url_basic="http://203.0.113.25";
	
		
	/**
	 * The dining entries all share the "//cyfw/cyfwWcf/" prefix, except the picture prefix on the
	 * next line.
	 */
	public static final String	DC_CANTING_LIST=NanJingyuming+"//cyfw/cyfwWcf/GetCtxxList";						// 获取餐厅
    /**
     * Ends in "?id=", so an id is appended straight after it as the query value. For example,
     * appending "7" gives ".../cyfw/LinkImg.ashx?id=7".
     */
    public static final String	DC_CANTING_PIC_PREFIX=NanJingyuming+"//cyfw/LinkImg.ashx?id=";	// 餐厅对应的图片的前缀
    /**
     * This and the following dining endpoints end in a fixed method name with no trailing slash.
     */
    public static final String	DC_CANTING_CPLB_LIST=NanJingyuming+"//cyfw/cyfwWcf/GetCplbList";				// 餐厅某个餐品类别列表
    public static final String	DC_CANTING_CPXX_LIST=NanJingyuming+"//cyfw/cyfwWcf/GetCpxxList";				// 餐厅某个餐品类别的餐品信息列表
    public static final String	DC_ADDRESS_LIST=NanJingyuming+"//cyfw/cyfwWcf/GetAddressList";				// 获取收货地址列表
    public static final String	DC_ADDRESS_SAVE=NanJingyuming+"//cyfw/cyfwWcf/SaveAddress";					// 保存收货地址
    public static final String	DC_ADDRESS_DEFAULT=NanJingyuming+"//cyfw/cyfwWcf/SetAddress";				// 设定默认收货地址
    public static final String	DC_ADDRESS_DELETE=NanJingyuming+"//cyfw/cyfwWcf/DelAddress";					// 删除收货地址
    public static final String	DC_ORDER_SAVE=NanJingyuming+"//cyfw/cyfwWcf/SaveBookInfo";					// 提交订单内容信息
    public static final String	DC_SC_TIME_LIST=NanJingyuming+"//cyfw/cyfwWcf/GetCanTingTime";				// 获取餐厅时间列表
    
}
