/*
 * Holds every remote endpoint the app calls as string constants, grouped by backend host. Each URL
 * field is built once, during class initialization, by joining a domain getter's result with a
 * path and query template. The numbered {0}, {1}… slots in each template are left for callers to
 * fill in that order. The getters read domain constants declared near the end of the class. This
 * works only because those domains are compile-time constants, which Java initializes before any
 * other static field, so the textual order of fields does not matter as things stand.
 */
package com.veldalin.yanxin.cores.configs;

/**
 * Has no instances and no mutable state: every member is static and final. The JVM initializes the
 * class once, so readers on any thread see the same strings afterwards.
 */
public class APIConfig {
	
	
	/**
	 * Key held as a plain compile-time constant. Classes that read it directly embed the literal
	 * when they are compiled, so they must be rebuilt after it changes.
	 */
	public final static String WEBAPI_MAIN_KEY = "YOUR_MAIN_KEY";
	/**
	 * Each backend has a LIVE and a DEBUG domain, and the matching getter below returns only the
	 * DEBUG one. Here both hold the same string, so either choice yields identical URLs.
	 */
	public final static String WEBAPI_MAIN_DOMAIN_LIVE = "http://www.naming-app.example/";
	public final static String WEBAPI_MAIN_DOMAIN_DEBUG = "http://www.naming-app.example/";

	public final static String WEBAPI_QIMING_KEY = "YOUR_QIMING_KEY";
	/**
	 * In java.text.SimpleDateFormat syntax this is four-digit year, month, day and 24-hour clock
	 * hour. That gives a ten-digit value that changes once per hour.
	 */
	public final static String WEBAPI_QIMING_FORMAT = "yyyyMMddHH";
	public final static String WEBAPI_QIMING_DOMAIN_LIVE = "http://203.0.113.10:8088/";
	public final static String WEBAPI_QIMING_DOMAIN_DEBUG = "http://203.0.113.10:8088/";
	public final static String WEBAPI_WEIXIN001_LIVE = "http://weixin001.naming-app.example/";
	public final static String WEBAPI_WEIXIN001_DEBUG = "http://weixin001.naming-app.example/";

	/**
	 * Built at class initialization from getWeixin001CurrentDomain(), which is callable this early
	 * only because WEBAPI_WEIXIN001_DEBUG is a constant. The token is fixed in the template; {0}
	 * wecha_id, {1} source and {2} channel are left for the caller.
	 */
	public final static String WEBAPI_WEIXIN001_BUY_MASTER_NAME_SUCCESS = 
			getWeixin001CurrentDomain()+
			"index.php?g=Wap&m=Store&a=my&pay_success=1&token=YOUR_STORE_TOKEN&hide_header=1&wecha_id={0}&cid=2&source={1}&channel={2}";
	
	public final static String WEBAPI_BEILE_DOMAIN_LIVE = "http://weixin003.naming-app.example/";
	public final static String WEBAPI_BEILE_DOMAIN_DEBUG = "http://weixin003.naming-app.example/";
	
	/**
	 * Slots are {0} jmtoken, {1} nickname, {2} avatar, {3} lat and {4} lng. This class does no
	 * encoding, so a value containing & or spaces must be encoded before substitution or it will
	 * split the query.
	 */
	public final static String WEBAPI_WAIMAI_GET_STORE_LIST = 
			getWaimaiCurrentDomain()+
			"app/index.php?i=1&c=entry&op=list&do=index&m=waimai&jmtoken={0}&nickname={1}&avatar={2}&lat={3}&lng={4}";
	
	
	/**
	 * The completion checks that follow each take the single slot {0} token. The follow, share-app
	 * and share-topic checks use mod=api, while the post and reply checks use mod=category.
	 */
	public final static String WEBAPI_SNS_ISCOMPELETE_FOLLOW = 
			 getSNSCurrentDomain()+"/index.php?app=w3g&mod=api&act=isCompleteFollow&token={0}";
	
	public final static String WEBAPI_SNS_ISCOMPELETE_SHARE_APP = 
			getSNSCurrentDomain()+"/index.php?app=w3g&mod=api&act=isCompleteSharedApp&token={0}";

	public final static String WEBAPI_SNS_ISCOMPELETE_SHARE_TOPIC = 
			getSNSCurrentDomain()+"/index.php?app=w3g&mod=api&act=isCompleteShared&token={0}";
	
	public final static String WEBAPI_SNS_ISCOMPELETE_POST = 
			getSNSCurrentDomain()+"/index.php?app=w3g&mod=category&act=isCompletePostTask&token={0}";
	
	public final static String WEBAPI_SNS_ISCOMPELETE_REPLY = 
			getSNSCurrentDomain()+"/index.php?app=w3g&mod=category&act=isCompleteReplyTask&token={0}";
	
	/**
	 * Paged lists take {0} wid, {1} page and {2} pageSize. The follow variant below puts token
	 * first, which shifts wid, page and pageSize to {1}..{3}, so argument order differs between
	 * these otherwise parallel templates.
	 */
	public final static String WEBAPI_SNS_GET_TOPICS = 
			getSNSCurrentDomain()+"/index.php?app=w3g&mod=Api&act=topic&wid={0}&page={1}&pageSize={2}";
	
	public final static String WEBAPI_SNS_GET_MASTER_TOPICS = 
			getSNSCurrentDomain()+"/index.php?app=w3g&mod=Api&act=topic_master&wid={0}&page={1}&pageSize={2}";

	public final static String WEBAPI_SNS_GET_SHARED_TOPICS = 
			getSNSCurrentDomain()+"/index.php?app=w3g&mod=Api&act=topic_user_shared&wid={0}&page={1}&pageSize={2}";

	public final static String WEBAPI_SNS_GET_FOLLOW_TOPICS = 
			getSNSCurrentDomain()+"/index.php?app=w3g&mod=Api&act=topic_user_follow&token={0}&wid={1}&page={2}&pageSize={3}";
	
	public final static String WEBAPI_SNS_GET_RECOMMEND_MORE_TOPICS = 
			getSNSCurrentDomain()+"/index.php?app=w3g&mod=Api&act=topic_recommend_more&wid={0}&page={1}&pageSize={2}";
	
	public final static String WEBAPI_SNS_GET_RECOMMEND_TOPICS = 
			getSNSCurrentDomain()+"index.php?app=w3g&mod=Api&act=topic_recommend&wid={0}";
	
	/**
	 * Platform is fixed to 1 and only {0} position is supplied by the caller. WEBAPI_SNS_GET_SLIDE
	 * below is the same act with neither parameter.
	 */
	public final static String WEBAPI_SNS_GET_SLIDE_POSITION = 
			getSNSCurrentDomain()+"index.php?app=w3g&mod=api&act=slide&position={0}&platform=1";
	
	public final static String WEBAPI_SNS_GET_SLIDE = 
			getSNSCurrentDomain()+"index.php?app=w3g&mod=api&act=slide";
	
	public final static String WEBAPI_SNS_TASK_SHARE_TOPIC = 
			getSNSCurrentDomain()+"index.php?app=w3g&mod=api&act=task_share_topic&token={0}";
	
	public final static String WEBAPI_SNS_TASK_SHARE_APP = 
			getSNSCurrentDomain()+"index.php?app=w3g&mod=api&act=task_share_app&token={0}";
	
	/**
	 * Sex is fixed at 1 in the template. The slots are {0} nickname, {1} openid and {2} avatar.
	 */
	public final static String WEBAPI_SNS_AUTH =
			getSNSCurrentDomain()+"index.php?app=w3g&mod=qmuser&act=auth&nickname={0}&sex=1&openid={1}&avatar={2}";// openpassword 在 POST 正文中
	
	public final static String WEBAPI_SNS_PAGE_MASTER = 
			getSNSCurrentDomain()+"index.php?app=w3g&mod=Api&act=get_master&page={0}&pageSize={1}";
	
	
	/**
	 * Slots are {0} eid, {1} message and {2} channel. The appsource literal contains non-ASCII
	 * text and is placed in the URL exactly as written, because nothing in this class encodes it.
	 */
	public final static String WEBAPI_SNS_LOG_EVENT = 
			getSNSCurrentDomain()+"index.php?app=w3g&mod=api&act=event&eid={0}&message={1}&appsource=起名Android版&channel={2}";
	
	/**
	 * write_cache has no slots. read_cache and remove_cache below take the cache key as {0}.
	 */
	public final static String WEBAPI_SNS_WRITE_CACHE = 
			getSNSCurrentDomain()+"index.php?app=w3g&mod=api&act=write_cache";
	
	public final static String WEBAPI_SNS_READ_CACHE = 
			getSNSCurrentDomain()+"index.php?app=w3g&mod=api&act=read_cache&key={0}";
	
	public final static String WEBAPI_SNS_REMOVE_CACHE = 
			getSNSCurrentDomain()+"index.php?app=w3g&mod=api&act=remove_cache&key={0}";
	
	/**
	 * Wid is pinned to 9 in the template and cannot be chosen by the caller. Only {0} page and {1}
	 * pageSize vary.
	 */
	public final static String WEBAPI_SNS_VIDEOS = 
			getSNSCurrentDomain()+"index.php?app=w3g&mod=api&act=video_topic&wid=9&page={0}&pageSize={1}";
	
	
	/**
	 * Qiming endpoints start from getQimingCurrentDomain(), whose value is an IP address and port
	 * rather than a host name. The POST paths carry no {n} slots, so nothing is substituted into
	 * them.
	 */
	public final static String WEBAPI_QIMING_POST_FAV_SCORE =
			getQimingCurrentDomain()+"api/explain/favoriteNameScore";
	
	public final static String WEBAPI_QIMING_POST_SCORE =
			getQimingCurrentDomain()+"api/explain/namescore";
	
	public final static String WEBAPI_QIMING_POST_NAME_DETAIL =
			getQimingCurrentDomain()+"api/explain/namedetail";
	
	/**
	 * The only explain template with query slots: {0} firstName, {1} lastName, {2} lang.
	 */
	public final static String WEBAPI_QIMING_GET_BAGUA_DETAIL =
			getQimingCurrentDomain()+"api/explain/diagraminfo?firstName={0}&lastName={1}&lang={2}"; 
	
	public final static String WEBAPI_QIMING_GET_POEM_DETAIL =
			getQimingCurrentDomain()+"api/explain/poemnameinfo"; 
	
	public final static String WEBAPI_QIMING_POST_BAZI =
			getQimingCurrentDomain()+"api/naming/bazi";
	
	public final static String WEBAPI_QIMING_POST_BAGUA =
			getQimingCurrentDomain()+"api/naming/bagua";
	
	public final static String WEBAPI_QIMING_POST_ZONG =
			getQimingCurrentDomain()+"api/naming/master";
	
	public final static String WEBAPI_QIMING_POST_WUGE =
			getQimingCurrentDomain()+"api/naming/wuge";
	
	public final static String WEBAPI_QIMING_POST_GAOJISHICI =
			getQimingCurrentDomain()+"api/naming/gaojishici";
	
	public final static String WEBAPI_QIMING_POST_SIZI =
			getQimingCurrentDomain()+"api/naming/sizi";

	public final static String WEBAPI_QIMING_POST_SHUANGBAOTAI =
			getQimingCurrentDomain()+"api/naming/shuangbaotai";
	
	public final static String WEBAPI_QIMING_POST_YINGWEN =
			getQimingCurrentDomain()+"api/naming/yingwen";
	
	public final static String WEBAPI_QIMING_POST_XIAOMING =
			getQimingCurrentDomain()+"api/naming/xiao";

	public final static String WEBAPI_QIMING_POST_SANSHICAIYUN =
			getQimingCurrentDomain()+"api/tool/sanshicaiyun";
	
	public final static String WEBAPI_QIMING_POST_CHENGGULUMING =
			getQimingCurrentDomain()+"api/tool/chenggulunming";
	
	public final static String WEBAPI_QIMING_POST_TIANJIANGJIMING =
			getQimingCurrentDomain()+"api/naming/jiming";

	/**
	 * Slots are {0} age and {1} month, in that order.
	 */
	public final static String WEBAPI_QIMING_GET_QINGGONG =
			getQimingCurrentDomain()+"api/tool/shengnanshengnv?age={0}&month={1}";
	
	
	/**
	 * The four report lists differ only in path segment. Each takes one slot, {0} page.
	 */
	public final static String WEBAPI_QIMING_GET_SINGLEBOYNAME =
			getQimingCurrentDomain()+"api/report/singleboyname?page={0}";
	
	public final static String WEBAPI_QIMING_GET_SINGLEGIRLNAME =
			getQimingCurrentDomain()+"api/report/singlegirlname?page={0}";
	
	public final static String WEBAPI_QIMING_GET_MULTIBOYNAME =
			getQimingCurrentDomain()+"api/report/multiboyname?page={0}";

	public final static String WEBAPI_QIMING_GET_MULTIGIRLNAME =
			getQimingCurrentDomain()+"api/report/multigirlname?page={0}";
	
	
	public final static String WEBAPI_QIMING_POST_ZIDIANLIST =
			getQimingCurrentDomain()+"api/tool/jiamingzidian";
	
	
	/**
	 * Takes a single slot, {0} word, after the jiamingzidian list path above, which has none.
	 */
	public final static String WEBAPI_QIMING_GET_ZIDIANDITAILS =
			getQimingCurrentDomain()+"api/tool/gethanzi?word={0}";
	
	
	
	

	/**
	 * Waimai pages share {0} jmtoken, {1} nickname and {2} avatar, and this store page adds {3}
	 * sid. hide_nav and hide_header are fixed to 1.
	 */
	public final static String WEBAPI_STORE = 
			getWaimaiCurrentDomain()+"/app/index.php?i=1&c=entry&do=goods&"
			+ "m=waimai&jmtoken={0}&nickname={1}&avatar={2}&sid={3}&hide_nav=1&hide_header=1";
	
	/**
	 * Holds exactly the same string as WEBAPI_FIND below, and both take the same three arguments.
	 */
	public final static String WEBAPI_FIND_LOCATION = 
			getWaimaiCurrentDomain()+"/app/index.php?i=1&c=entry&do=index&"
			+ "m=waimai&jmtoken={0}&nickname={1}&avatar={2}&hide_nav=1&hide_header=0";
	
	public final static String WEBAPI_FIND = 
			getWaimaiCurrentDomain()+"/app/index.php?i=1&c=entry&do=index&"
			+ "m=waimai&jmtoken={0}&nickname={1}&avatar={2}&hide_nav=1&hide_header=0";
	
	public final static String WEBAPI_MY_SHOP = 
			getWaimaiCurrentDomain()+"/app/index.php?i=1&c=entry&do=mgindex&"
			+ "m=waimai&jmtoken={0}&nickname={1}&avatar={2}&hide_header=1&hide_nav=1";
	
	public final static String WEBAPI_MERCHANTS_SETTLED = 
			getWaimaiCurrentDomain()+"/app/index.php?i=1&c=entry&op=account&do=settle&"
			+ "m=waimai&jmtoken={0}&nickname={1}&avatar={2}&hide_header=1&hide_nav=1";
	
	public final static String WEBAPI_MY_ORDER = 
			getWaimaiCurrentDomain()+"/app/index.php?i=1&c=entry&do=order&"
			+ "m=waimai&jmtoken={0}&nickname={1}&avatar={2}&hide_nav=1&hide_header=1&hide_nav=1";
	
	/**
	 * Uses the same three waimai slots as the pages above; the flags after the slots are fixed in
	 * the template.
	 */
	public final static String WEBAPI_SELECT_LOCATION = 
			getWaimaiCurrentDomain()+"/app/index.php?i=1&c=entry&do=location&"
			+ "m=waimai&hide_header=0&jmtoken={0}&nickname={1}&avatar={2}&hide_nav=1&hide_header=1";
	
	public final static String WEBAPI_TUAN_HOME = 
			getWaimaiCurrentDomain()+"/app/index.php?i=1&c=entry&do=apphome&"
			+ "m=waimai&hide_header=0&jmtoken={0}&nickname={1}&avatar={2}&hide_nav=1&hide_header=1";
	
	/**
	 * Slots are {0} devicetype, {1} sdkversion and {2} releaseversion, all sent in the query
	 * string.
	 */
	public final static String WEBAPI_DEVICE_INFO = 
			getSNSCurrentDomain()+"/index.php?app=w3g&mod=api&act=device_info&devicetype={0}&sdkversion={1}&releaseversion={2}";
	
        /**
         * Built from getAppH5Domain() and takes no slots.
         */
        public final static String WEBH5_VIDEO_SNS_LIST = 
			getAppH5Domain()+"/index.php/com/video/snslist";
	
	/**
	 * Slots are {0} id and {1} recommend.
	 */
	public final static String WEBH5_LESSON_SHARE = 
			getAppH5Domain()+"index.php/api/weixin/lesson_auth?id={0}&recommend={1}";


	/***************************************************************************************/
	
	/**
	 * 悬赏问答
	 */
	public final static String FRAGMENT_TAB_WENDA = 
			getBeileCurrentDomain()+"app/index.php?i=2&c=entry&do=ask_index&m=dg_ask&openid={0}&app=1&isfree=0";
	
	/**
	 * The release and debug pay entries use different scripts on the same host and both take {0}
	 * ask_id. Which one is requested depends solely on which field the caller reads.
	 */
	public final static String WENDA_WXPAY_RELESE = 
			getAppH5Domain()+"appwxpayandroid/main/appunifiedorder.php?ask_id={0}";
	
	/**
	 * Same host and slot as WENDA_WXPAY_RELESE; only the script name carries the _debug suffix.
	 */
	public final static String WENDA_WXPAY_DEBUG = 
			getAppH5Domain()+"appwxpayandroid/main/appunifiedorder_debug.php?ask_id={0}";
	
    /**
     * Takes {0} openid and uses i=2, like the wenda tab on the same host, whereas the waimai pages
     * use i=1.
     */
    public final static String MY_WENDA_ORDER =
            getBeileCurrentDomain()+"app/index.php?i=2&c=entry&do=my_ask_question&m=dg_ask&openid={0}";
	
	/**
	 * 大师
	 */
	 public final static String FRAGMENT_TAB_CZQ = getApiCurrentDomain() + "index.php/index/name/masterczq";

        /**
         * Returns the SNS domain and is called from field initializers earlier in the class. If
         * WEBAPI_SNS_DOMAIN_DEBUG were ever computed at run time instead of being a literal, those
         * initializers would run first. Every SNS URL would then begin with the text null.
         */
        public static final String getSNSCurrentDomain()
    	{
    		return WEBAPI_SNS_DOMAIN_DEBUG;
    	}
    	
    	/**
    	 * Returns the DEBUG constant. Pointing it at the LIVE constant would retarget every Qiming
    	 * URL at once, but only from the next class initialization, since the URLs are stored, not
    	 * recomputed per call.
    	 */
    	public static final String getQimingCurrentDomain()
    	{
    		return WEBAPI_QIMING_DOMAIN_DEBUG;
    	}

	/**
	 * In this class only WEBAPI_GET_MY_DISCOUNTS and WEBAPI_WECHATPAY_UNIFIEDORDER are built from
	 * this domain.
	 */
	public static final String getMainCurrentDomain()
    	{
    		return WEBAPI_MAIN_DOMAIN_DEBUG;
    	}
	
	/**
	 * In this class only WEBAPI_WEIXIN001_BUY_MASTER_NAME_SUCCESS reads it.
	 */
	public static final String getWeixin001CurrentDomain()
	{
		return WEBAPI_WEIXIN001_DEBUG;
	}

	/**
	 * Feeds the wenda pages FRAGMENT_TAB_WENDA and MY_WENDA_ORDER.
	 */
	public static final String getBeileCurrentDomain()
    	{
    		return WEBAPI_BEILE_DOMAIN_DEBUG;
    	}
    	/**
    	 * The constant it returns is declared below this method. Reading it inside a method body
    	 * compiles, whereas naming it directly in an earlier field initializer would be an illegal
    	 * forward reference.
    	 */
    	public static final String getWaimaiCurrentDomain()
    	{
    		return WEBAPI_WAIMAI_DOMAIN_DEBUG;
    	}
	/**
	 * Shared by the video list, lesson share and both wenda pay URLs.
	 */
	public static final String getAppH5Domain()
	{
		return WEBAPI_APPH5_DEBUG;
	}
	
	/**
	 * Feeds FRAGMENT_TAB_CZQ and most VELDALIN_ templates.
	 */
	public static final String getApiCurrentDomain()
	{
		return WEBAPI_API_DOMAIN_DEBUG;
	}

		/**
		 * Domain constants sit after the getters that read them; that order is free only while
		 * each stays a literal. As constant variables, they are embedded by any class that names
		 * them directly, so those classes need recompiling after a change.
		 */
		public final static String WEBAPI_WAIMAI_DOMAIN_LIVE = "http://tuan.naming-app.example/";
	public final static String WEBAPI_WAIMAI_DOMAIN_DEBUG = "http://tuan.naming-app.example/";

        public final static String WEBAPI_SNS_DOMAIN_LIVE = "http://sns.naming-app.example/";
	public final static String WEBAPI_SNS_DOMAIN_DEBUG = "http://sns.naming-app.example/";

	public final static String WEBAPI_API_DOMAIN_LIVE = "http://api.naming-app.example/";
	public final static String WEBAPI_API_DOMAIN_DEBUG = "http://api.naming-app.example/";

	public final static String WEBAPI_APPH5_LIVE = "http://appmaster.naming-app.example/";
	public final static String WEBAPI_APPH5_DEBUG = "http://appmaster.naming-app.example/";

	/**
	 * Slots are {0} lessonid and {1} uid; the buy-lesson templates below use the same order.
	 */
	public final static String VELDALIN_API_GET_LESSON_CARD =
			getApiCurrentDomain()+"index.php/api/w3/getLessonCard?lessonid={0}&uid={1}";   //拿到获取卡券列表接口

	public final static String VELDALIN_API_GET_CATEGORY =
			getApiCurrentDomain()+"index.php/api/app/categorys?pid={0}";   //拿到获取分类接口
	public final static String VELDALIN_API_GOLD_RECHARGE_LIST =
			getApiCurrentDomain()+"index.php/api/gold/rechargelist?app=1";   //拿到获取充值列表接口
	public final static String VELDALIN_API_W3_ALLPRODUCTS =
			getApiCurrentDomain()+"index.php/api/w1/allproducts?catid={0}";//拿到分类下的全部产品
	public final static String VELDALIN_API_SHARE_WXAPP_STATUS =
			getApiCurrentDomain()+"index.php/api/customer/sharewxappstatus?uid={0}";//拿到分享小程序状态
	/**
	 * Slots are {0} uid, {1} window and {2} prewindow; app is fixed to 1.
	 */
	public final static String VELDALIN_API_WINDOW_LOG =
			getApiCurrentDomain()+"index.php/api/any/windowlog?uid={0}&app=1&window={1}&prewindow={2}";//记录页面访问日志
	public final static String VELDALIN_API_SHARE_STATUS =
			getApiCurrentDomain()+"index.php/api/customer/shareappstatus?uid={0}";//拿到分享应用状态
	public final static String VELDALIN_API_W3_COMMISSIONINFO =
			getApiCurrentDomain()+"index.php/api/w3/commissioninfo?uid={0}";//拿到佣金信息
	public final static String VELDALIN_API_W3_USER_LESSONS =
			getApiCurrentDomain()+"index.php/api/w3/userlessons?uid={0}&page={1}&pageSize={2}";//拿到用户的课程列表
	public final static String VELDALIN_API_W3_GOLD_BUY_LESSON =
			getApiCurrentDomain()+"index.php/api/w3/goldbuylesson?lessonid={0}&uid={1}";//拿到智豆购买课程
	public final static String VELDALIN_API_W3_SHAREFREE_BUY_LESSON =
			getApiCurrentDomain()+"index.php/api/w3/sharefreebuylesson?lessonid={0}&uid={1}";//分享免费学课程
	public final static String VELDALIN_API_W3_RECOMMEND_LESSONS =
			getApiCurrentDomain()+"index.php/api/w3/recommendLessons?rid={0}";//课程推荐
	public final static String VELDALIN_API_W3_LESSONS =
			getApiCurrentDomain()+"index.php/api/w3/lessons?page={0}&pageSize={1}&cate={2}";//课程列表
	public final static String VELDALIN_API_W3_LESSON =
			getApiCurrentDomain()+"index.php/api/w3/lesson?id={0}&uid={1}";//拿到课程详情
	/**
	 * Takes {0} uid then {1} pcode. PAY_SUCCESS below reverses the order, with {0} orderid first
	 * and {1} uid second.
	 */
	public final static String VELDALIN_API_SIMPLEORDER_CREATE =
			getApiCurrentDomain()+"index.php/api/order/create?uid={0}&pcode={1}";// 拿到请求的payorder,simpleorder
	public final static String VELDALIN_API_SIMPLEORDER_PAY_SUCCESS =
			getApiCurrentDomain()+"index.php/api/order/paySuccess?orderid={0}&uid={1}";// 支付成功设置方法
	public final static String VELDALIN_API_ADD_WX =
			getApiCurrentDomain()+"index.php/index/index/addwx";// 添加微信

	public final static String VELDALIN_API_SENDSMS_BINDCODE =// 发送绑定验证码
			getApiCurrentDomain()+"index.php/api/Verification/smsbindcode?phone={0}";
	/**
	 * Five slots, in order: uid, phone, password, code, source.
	 */
	public final static String VELDALIN_API_BIND_PHONE =
			getApiCurrentDomain()+"index.php/api/customer/bindPhone?uid={0}&phone={1}&password={2}&code={3}&source={4}";// 绑定手机号
	public final static String VELDALIN_API_SENDSMS_RESETPASSWORDCODE =
			getApiCurrentDomain()+"index.php/api/Verification/smsresetpasswordcode?phone={0}";// 发送重置密码验证码
	public final static String VELDALIN_API_RESETPASSWORD =
			getApiCurrentDomain()+"index.php/api/customer/resetPassword?username={0}&code={1}";// 重置密码，password 在 POST 正文中
	public final static String VELDALIN_API_REGISTER =
			getApiCurrentDomain()+"index.php/api/customer/registerPhone?username={0}&nicheng={1}&code={2}";// 手机号注册，password 在 POST 正文中
	public final static String VELDALIN_API_SENDSMS_REGISTCODE =// 发送注册验证码
			getApiCurrentDomain()+"index.php/api/Verification/smsregistercode?phone={0}";
	/**
	 * Eight slots, {0}..{7}: openid, nicheng, mid, type, version, avatar, source, unionid. Store
	 * is fixed at 5, like the other customer templates.
	 */
	public final static String VELDALIN_API_LOGIN_FOR_THIRD =
			getApiCurrentDomain()+"index.php/api/customer/loginForThird?openid={0}&nicheng={1}&mid={2}&type={3}&version={4}&avatar={5}&source={6}&unionid={7}&store=5";// 三方登录接口
	public final static String VELDALIN_API_LOGIN =// 应用登录接口
			getApiCurrentDomain()+"index.php/api/customer/login?username={0}&mid={1}&version={2}&source={3}&store=5";// 应用登录接口，password 在 POST 正文中
	public final static String VELDALIN_API_CHANGE_PASSWORD =// 修改密码
			getApiCurrentDomain()+"index.php/api/customer/changePwdByOldPwd?username={0}";// 修改密码，oldpassword、newpassword 在 POST 正文中
	public final static String VELDALIN_API_GET_USERBYID =
			getApiCurrentDomain()+"index.php/api/customer/getCustomerById?id={0}&version={1}&avatar={2}&source={3}&store=5";// 根据id拿到用户信息
	public final static String VELDALIN_API_GET_MY_NAMES =
			getApiCurrentDomain()+"index.php/api/me/getMyNameCollections?customerId={0}";// 拿到收藏的名字
	public final static String VELDALIN_API_REMOVE_MY_NAME =
			getApiCurrentDomain()+"index.php/api/me/RemoveFromMyNameCollectionsById?id={0}";// 删除收藏的名字
	public final static String VELDALIN_API_ADD_MY_NAME =
			getApiCurrentDomain()+"index.php/api/me/AddToMyNameCollections";// 添加收藏的名字
	/**
	 * Slots are {0} customerId, {1} type, {2} openId, {3} userName and {4} password.
	 */
	public final static String VELDALIN_API_BIND_ACCOUNT =
			getApiCurrentDomain()+"index.php/api/me/BindingInfo?customerId={0}&type={1}&openId={2}&userName={3}&password={4}";// 绑定账号
	public final static String VELDALIN_API_GET_GOLDNUM =
			getApiCurrentDomain()+"index.php/api/me/GetMyTotalCoins?customerId={0}";// 拿到金币总数
	public final static String VELDALIN_API_GET_SHENGXIAOQIMING =
			getApiCurrentDomain()+"index.php/api/tool/GetZodiacTopics?zodiac={0}";//生肖起名
	public final static String VELDALIN_API_GET_TASKSTATUS =
			getApiCurrentDomain()+"index.php/api/me/getTasksStatus?customerId={0}";//拿到任务状态
	public final static String VELDALIN_API_DOTASK =
			getApiCurrentDomain()+"index.php/api/me/DoTask?customerId={0}&taskTypeId={1}"; //保存去做任务结果

	/**
	 * Slots are {0} customerId and {1} babyNameTypeId.
	 */
	public final static String VELDALIN_API_CHECKOUT =
			getApiCurrentDomain()+"index.php/api/me/Checkout?customerId={0}&babyNameTypeId={1}";
	/**
	 * Slots are {0} version and {1} source; store is fixed at 5 as in the login templates.
	 */
	public final static String VELDALIN_API_CONFIG_NORMAL =
			getApiCurrentDomain()+"index.php/api/customer/getConfigNormal?version={0}&source={1}&store=5";// 拿到角标最基本配置接口
	public final static String VELDALIN_API_FORGET_PASSWORD =
			getApiCurrentDomain()+"index.php/api/customer/ForgetPassword?username={0}";// 忘记密码
	public final static String VELDALIN_API_MESSAGECENTER =
			getApiCurrentDomain()+"index.php/api/me/MessageCenter?customerId={0}&messageType={1}";// 拿到消息信息
	public final static String VELDALIN_API_MESSAGECENTER_SETREAD =//修改为已读
			getApiCurrentDomain()+"index.php/api/me/ReadMessage?customerId={0}&messageId={1}";// 设置已读方法
	public final static String VELDALIN_API_MESSAGECENTER_CLEAR_BY_TYPE =
			getApiCurrentDomain()+"index.php/api/me/CleanAllMessages?customerId={0}&messageType={1}";// 按类型清空消息

	/**
	 * The pay callback paths from here on take no slots.
	 */
	public final static String VELDALIN_API_ALIPAY_NOTIFYURL =
			getApiCurrentDomain()+"index.php/api/pay/CompletePayment";// 支付完成回调
	public final static String VELDALIN_API_ALIPAY_NOTIFYURL_RIGHTNOW =
			getApiCurrentDomain()+"index.php/api/pay/CompletePaymentRightNow";// 立即返回
	public final static String VELDALIN_API_WXPAY_NOTIFYTEST =
			getApiCurrentDomain()+"index.php/api/pay/wxNotifyTest";// 微信支付回调测试
	public final static String VELDALIN_API_WXPAY_NOTIFY =
			getApiCurrentDomain()+"index.php/api/pay/wxYanXinNotify";// 微信支付回调
	public final static String VELDALIN_API_ALIPAY_NOTIFY =
			getApiCurrentDomain()+"index.php/api/pay/alipayXinXiNotify";// 支付宝支付回调



	/**
	 * Holds the same path as VELDALIN_API_ALIPAY_NOTIFY, so the test and normal Alipay callbacks
	 * reach one endpoint.
	 */
	public final static String VELDALIN_API_ALIPAY_NOTIFYTEST =
			getApiCurrentDomain()+"index.php/api/pay/alipayXinXiNotify";// 支付宝支付回调测试

	/**
	 * Gold unified orders have a normal path and a Debug path, and the store and lesson orders
	 * below follow the same pattern.
	 */
	public final static String VELDALIN_API_UNIFIEDORDER =
			getApiCurrentDomain()+"index.php/api/gold/unifiedYanXin";// 统一下单
	public final static String VELDALIN_API_UNIFIEDORDER_DEBUG =
			getApiCurrentDomain()+"index.php/api/gold/unifiedYanXinDebug";// 统一下单调试
	public final static String VELDALIN_API_UNIFIE_STOREDORDER =
			getApiCurrentDomain()+"index.php/api/pay/unifiedYanXinStoreOrder";// 支付专用
	/**
	 * Identical to VELDALIN_API_UNIFIE_LESSON_ORDER_DEBUG below. Both end in LessonOrderDebug.
	 */
	public final static String VELDALIN_API_UNIFIE_LESSON_ORDER_TEST =
			getApiCurrentDomain()+"index.php/api/pay/unifiedYanXinLessonOrderDebug";// 支付课程专用
	public final static String VELDALIN_API_UNIFIE_LESSON_ORDER_DEBUG =
			getApiCurrentDomain()+"index.php/api/pay/unifiedYanXinLessonOrderDebug";// 支付课程专用
	public final static String VELDALIN_API_UNIFIE_LESSON_ORDER =
			getApiCurrentDomain()+"index.php/api/pay/unifiedYanXinLessonOrder";// 支付课程专用
	/**
	 * Identical to the _DEBUG field that follows. Both end in StoreOrderDebug.
	 */
	public final static String VELDALIN_API_UNIFIE_STOREDORDER_TEST =
			getApiCurrentDomain()+"index.php/api/pay/unifiedYanXinStoreOrderDebug";// 支付测试专用
	public final static String VELDALIN_API_UNIFIE_STOREDORDER_DEBUG =
			getApiCurrentDomain()+"index.php/api/pay/unifiedYanXinStoreOrderDebug";// 支付调试专用
	/**
	 * Slots are {0} isdebug and {1} complexcn.
	 */
	public final static String VELDALIN_API_GET_DATA =
			getApiCurrentDomain()+"index.php/api/app/getdatav2?isdebug={0}&complexcn={1}";// 拿到数据

	/**
	 * Built on the main domain, with a v1 path and a lowercase customerid.
	 * VELDALIN_API_MY_DISCOUNTS below uses the API domain and customerId.
	 */
	public final static String WEBAPI_GET_MY_DISCOUNTS =
			getMainCurrentDomain()+"api/v1/customer/GetMyDiscounts?customerid={0}";// 拿到我的优惠

	public final static String VELDALIN_API_MY_DISCOUNTS =
			getApiCurrentDomain()+"index.php/api/me/getMyDiscounts?customerId={0}";// 拿到我的优惠

	/**
	 * Takes no slots and is built on the main domain rather than the API domain used by the
	 * VELDALIN_ pay entries.
	 */
	public final static String WEBAPI_WECHATPAY_UNIFIEDORDER =
			getMainCurrentDomain()+"/api/v1/Customer/UnifiedOrder";// 微信支付统一下单

	public final static String VELDALIN_API_W1_HOME_PRODUCTS =
			getApiCurrentDomain()+"index.php/api/w1/homeproducts";//拿到首页的数据
	public final static String VELDALIN_API_W1_CATES =
			getApiCurrentDomain()+"index.php/api/w1/cates";//拿到分类接口
	public final static String VELDALIN_API_W1_BANNERS =
			getApiCurrentDomain()+"index.php/api/w1/banners";//拿到banners接口
	public final static String VELDALIN_API_W1_PRODUCTS =
			getApiCurrentDomain()+"index.php/api/w1/products?cate={0}";//拿到分类下的产品列表接口
	public final static String VELDALIN_API_W1_PRODUCT_IMAGES =
			getApiCurrentDomain()+"index.php/api/w1/productimgs?pid={0}&istw={1}";//拿到产品图片
	public final static String VELDALIN_API_W1_PRODUCT_COMMENTINFO =
			getApiCurrentDomain()+"index.php/api/w1/productcommentinfo?pid={0}";//拿到产品评论信息
	public final static String VELDALIN_API_W1_PRODUCT_COMMENTS =
			getApiCurrentDomain()+"index.php/api/w1/productcomments?pid={0}&page={1}&pagesize={2}";//拿到产品的评论
	public final static String VELDALIN_API_W1_PRODUCT =
			getApiCurrentDomain()+"index.php/api/w1/product?pid={0}";//拿到产品详情
	/**
	 * Slots are {0} pid, {1} source, {2} channel, {3} devicetype and {4} istw. disablePull=1 and
	 * red=1 are fixed.
	 */
	public final static String VELDALIN_PAGE_W1_CREATEORDER =
			getApiCurrentDomain()+"index.php/index/index/createw1order?pid={0}&source={1}&channel={2}&devicetype={3}&disablePull=1&istw={4}&red=1";//创建订单页面
	public final static String VELDALIN_API_W1_PRODUCT_ORDER_LIST =
			getApiCurrentDomain()+"/index.php/api/w1/orders?uid={0}";//拿到用户的产品单
	public final static String VELDALIN_API_W1_PRODUCT_ORDER_INFO =
			getApiCurrentDomain()+"index.php/api/w1/orderinfo?orderid={0}";//拿到单个的产品单
	public final static String VELDALIN_API_W1_PRODUCT_CANCEL_ORDER =
			getApiCurrentDomain()+"index.php/api/w1/cancelorder?uid={0}&orderid={1}";//删除orderId
	public final static String VELDALIN_API_W1_PRODUCT_ORDER_COMMENT =
			getApiCurrentDomain()+"index.php/api/w1/orderComment";//保存评论
	public final static String VELDALIN_API_W1_PRODUCT_ORDER_REPLIES =
			getApiCurrentDomain()+"index.php/api/w1/orderReplies?orderid={0}";//拿到相关评论
	/**
	 * Slots are {0} orderid and {1} id.
	 */
	public final static String VELDALIN_PAGE_W1_PRODUCT_ORDER_DETAIL =
			getApiCurrentDomain()+"index.php/index/index/replyorder?orderid={0}&id={1}";//产品单详情


	
	
	/**
	 * Takes the same {0} wid value as the paged topic templates.
	 */
	public final static String WEBAPI_SNS_GET_TOPICS_COUNT = 
			 getSNSCurrentDomain()+"index.php?app=w3g&mod=Api&act=topic_count&wid={0}";
	
	/**
	 * The master count is keyed by {0} openid rather than wid.
	 */
	public final static String WEBAPI_SNS_GET_MASTER_TOPICS_COUNT = 
			 getSNSCurrentDomain()+"index.php?app=w3g&mod=Api&act=master_topic_count&openid={0}";



	
	/**
	 * openid查询帖子
	 */
	
	public final static String WEBAPI_SNS_GET_TOPICS_OPENID = 
			getSNSCurrentDomain()+"/index.php?app=w3g&mod=Api&act=master_topic&openid={0}&page={1}&pageSize={2}";

	
}
