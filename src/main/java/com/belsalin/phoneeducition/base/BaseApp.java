/*
 * Sets up process-wide libraries and exposes the cached login state. The static block registers
 * default pull-to-refresh header and footer factories; onCreate stores the instance, then
 * initialises the database helper, cache, density, crash reporting, the WeChat API, Umeng
 * analytics and sharing, and the X5 web core. The static getters read a TokenBean under TOKEN and
 * a UserBean under userInfo from CacheUtils, so they return real values only after CacheUtils.init
 * and a login have stored them. getResources pins the font scale to the default so text ignores
 * the system font size.
 */
package com.belsalin.phoneeducition.base;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import androidx.multidex.MultiDex;

import com.belsalin.phoneeducition.bean.TokenBean;
import com.belsalin.phoneeducition.bean.userlogininfo.UserBean;
import com.belsalin.phoneeducition.config.AppConfig;
import com.belsalin.phoneeducition.db.DBHelper;
import com.belsalin.phoneeducition.utils.CacheUtils;
import com.belsalin.phoneeducition.utils.Density;
import com.scwang.smartrefresh.header.WaterDropHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.smtt.sdk.QbSdk;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;

public class BaseApp extends Application {
    public static IWXAPI mWxApi;
    public static final String WXID = "YOUR_WX_APP_ID";
   static{
        // The creators run only when a refresh layout is built, relying on onCreate having set
        // instance; before that the header would receive a null context.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                return new WaterDropHeader(instance);
            }
        });

        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                ClassicsFooter footer = new ClassicsFooter(BaseApp.getContext())
                        .setSpinnerStyle(SpinnerStyle.Translate);
                return footer;
            }
        });
    }
    private static BaseApp instance;
    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first because initWXAPI and the static getters read instance.
        instance = this;
        DBHelper.getInstance(this);//初始化数据库
        CacheUtils.init(this);
        Density.setDensity(this, 375);
        CrashReport.initCrashReport(this, "YOUR_BUGLY_APP_ID", AppConfig.isDebug);
        initWXAPI();
        UMConfigure.init(this,1, "YOUR_UMENG_APP_KEY");
        UMConfigure.setProcessEvent(true);
        UMConfigure.setLogEnabled(false);

        UMShareConfig config = new UMShareConfig();
        config.isNeedAuthOnGetUserInfo(true);
        UMShareAPI.get(this).setShareConfig(config);

        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);

        initX5WebView();
    }
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Calling getResources here applies its font-scale reset before the new configuration is
        // passed on.
        if (newConfig.fontScale != 1)//非默认值
            getResources();
        super.onConfigurationChanged(newConfig);
    }
    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        // Any non-default scale, e.g. 1.15 from a large system font, is replaced by a fresh
        // default Configuration so sp sizes render as at 1.0; setToDefaults resets every field,
        // not just fontScale.
        if (res.getConfiguration().fontScale != 1) //非默认值
        {
            Configuration newConfig = new Configuration();
            newConfig.setToDefaults();//设置默认
            res.updateConfiguration(newConfig, res.getDisplayMetrics());
        }
        return res;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed here, before onCreate, so classes in secondary dex files can load during
        // startup.
        MultiDex.install(this);
    }

    public static BaseApp getContext() {
        return instance;
    }

    public static String getRefreshToken(){
        // Returns an empty string when no TokenBean is cached; the cache is read twice per call.
        if(CacheUtils.get("TOKEN")!=null){
            return ((TokenBean)CacheUtils.get("TOKEN")).getRefresh_token();
        }else{
            return "";
        }
    }
    public static String getToken(){
        if(CacheUtils.get("TOKEN")!=null){
            return ((TokenBean)CacheUtils.get("TOKEN")).getToken();
        }else{
            return "";
        }
    }

    public static String getUserId_2(){
        // Falls back to "0" both when no user is cached and when the cached UserBean has no
        // userinfo, whereas the other user getters fall back to an empty string.
        if(CacheUtils.get("userInfo")!=null){
            if(((UserBean)CacheUtils.get("userInfo")).getUserinfo()!=null){
                return ((UserBean)CacheUtils.get("userInfo")).getUserinfo().getUid();
            }
            return "0";
        }else{
            return "0";
        }
    }
    public static String getPhone(){
        if(CacheUtils.get("userInfo")!=null){
            if(((UserBean)CacheUtils.get("userInfo")).getUserinfo()!=null){
                return ((UserBean)CacheUtils.get("userInfo")).getUserinfo().getPhone();
            }
            return "";
        }else{
            return "";
        }
    }
    public static String getChildId(){
        if(CacheUtils.get("userInfo")!=null){
            if(((UserBean)CacheUtils.get("userInfo")).getUserinfo()!=null){
                return ((UserBean)CacheUtils.get("userInfo")).getUserinfo().getChild_id();
            }
            return "";
        }else{
            return "";
        }
    }
    public static String getRealname(){
        if(CacheUtils.get("userInfo")!=null){
            if(((UserBean)CacheUtils.get("userInfo")).getUserinfo()!=null){
                return ((UserBean)CacheUtils.get("userInfo")).getUserinfo().getRealname();
            }
            return "";
        }else{
            return "";
        }
    }
    public static boolean isLogin(){
        // True whenever a userInfo entry exists, even if its userinfo is null, so this can be true
        // while getUserId_2 returns "0".
        if(CacheUtils.get("userInfo")==null){
            return false;
        }else{
            return true;
        }
    }

    /**
     * Reads instance, so it must run after onCreate assigns it; the created API is then registered
     * under the same WXID.
     */
    private void initWXAPI(){
//        加载WXAPIFactory返回IWXAPI
        mWxApi = WXAPIFactory.createWXAPI(instance, WXID, true);
//        注册应用
        mWxApi.registerApp(WXID);
    }

    /**
     * setDownloadWithoutWifi(true) lets the X5 core download over mobile data before
     * initX5Environment starts initialisation.
     */
    private void initX5WebView(){
        QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {
            @Override
            public void onViewInitFinished(boolean arg0) {
            }
            @Override
            public void onCoreInitFinished() {         }
        };
        // x5内核初始化接口
        QbSdk.setDownloadWithoutWifi(true);
        QbSdk.initX5Environment(getApplicationContext(),cb);
    }

}
