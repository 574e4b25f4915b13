package com.belsalin.phoneeducition.http;

import com.belsalin.phoneeducition.base.BaseModel;
import com.belsalin.phoneeducition.bean.AddressBean;
import com.belsalin.phoneeducition.bean.BannerBean;
import com.belsalin.phoneeducition.bean.BargainBean;
import com.belsalin.phoneeducition.bean.BargainCodeBean;
import com.belsalin.phoneeducition.bean.BargainDetailsBean;
import com.belsalin.phoneeducition.bean.BargainHelperBean;
import com.belsalin.phoneeducition.bean.BargainJoinBean;
import com.belsalin.phoneeducition.bean.BargainUserBean;
import com.belsalin.phoneeducition.bean.BillBean;
import com.belsalin.phoneeducition.bean.BillDetailsBean;
import com.belsalin.phoneeducition.bean.ClassBean;
import com.belsalin.phoneeducition.bean.ClassTimeBean;
import com.belsalin.phoneeducition.bean.ClassifyBean;
import com.belsalin.phoneeducition.bean.CommentBean;
import com.belsalin.phoneeducition.bean.CommonProblemBean;
import com.belsalin.phoneeducition.bean.CommonProblemDetailsBean;
import com.belsalin.phoneeducition.bean.CommonProblemTypeBean;
import com.belsalin.phoneeducition.bean.CouponsBean;
import com.belsalin.phoneeducition.bean.DropOutOrderBean;
import com.belsalin.phoneeducition.bean.EarningsBean;
import com.belsalin.phoneeducition.bean.GuessBean;
import com.belsalin.phoneeducition.bean.InvitationBean;
import com.belsalin.phoneeducition.bean.LectureActivityBean;
import com.belsalin.phoneeducition.bean.LectureBean;
import com.belsalin.phoneeducition.bean.LiveBean;
import com.belsalin.phoneeducition.bean.LiveVideoBean;
import com.belsalin.phoneeducition.bean.LivingBean;
import com.belsalin.phoneeducition.bean.MyBargainBean;
import com.belsalin.phoneeducition.bean.MyStoreBean;
import com.belsalin.phoneeducition.bean.MyTeacherBean;
import com.belsalin.phoneeducition.bean.OrderDetailsBean;
import com.belsalin.phoneeducition.bean.OrderPriceBean;
import com.belsalin.phoneeducition.bean.PayParamsBean;
import com.belsalin.phoneeducition.bean.ReportBean;
import com.belsalin.phoneeducition.bean.RtmBean;
import com.belsalin.phoneeducition.bean.SchoolClassBean;
import com.belsalin.phoneeducition.bean.SchoolTeacherBean;
import com.belsalin.phoneeducition.bean.SearchSettBean;
import com.belsalin.phoneeducition.bean.SentimentBean;
import com.belsalin.phoneeducition.bean.ShopCommentBean;
import com.belsalin.phoneeducition.bean.ShopDetailsBean;
import com.belsalin.phoneeducition.bean.ShopTopClassBean;
import com.belsalin.phoneeducition.bean.ShoppingBean;
import com.belsalin.phoneeducition.bean.SpecialTeacherBean;
import com.belsalin.phoneeducition.bean.StoreBargainBean;
import com.belsalin.phoneeducition.bean.StoreBean;
import com.belsalin.phoneeducition.bean.TeacherBean;
import com.belsalin.phoneeducition.bean.TokenBean;
import com.belsalin.phoneeducition.bean.TokenRefreshBean;
import com.belsalin.phoneeducition.bean.UseCouponsBean;
import com.belsalin.phoneeducition.bean.VerifiedBean;
import com.belsalin.phoneeducition.bean.VersionMessageBean;
import com.belsalin.phoneeducition.bean.VideoInfoBean;
import com.belsalin.phoneeducition.bean.VipSchoolBean;
import com.belsalin.phoneeducition.bean.VipSchoolMoreBean;
import com.belsalin.phoneeducition.bean.VipSchoolTopBean;
import com.belsalin.phoneeducition.bean.WalletBillBean;
import com.belsalin.phoneeducition.bean.classprogress.CourseBean;
import com.belsalin.phoneeducition.bean.userlogininfo.SignBean;
import com.belsalin.phoneeducition.bean.userlogininfo.UserBean;
import com.belsalin.phoneeducition.config.AppConfig;
import com.belsalin.phoneeducition.request.TokenRefreshRequest;
import com.belsalin.phoneeducition.request.TokenRequest;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

/**
 * ApiService
 *
 * @func 网络请求接口
 */

public interface ApiService {
    //测试地址
    String SERVER_ADDRESS_DEBUG = "https://i.app-host.example/";

    //发布地址
    String SERVER_ADDRESS_RELEASE = "https://wx.app-host.example/";

    //请求地址
    String SERVER_ADDRESS = AppConfig.isDebug ? SERVER_ADDRESS_DEBUG : SERVER_ADDRESS_RELEASE;


    //========================用户===========================
    //获取token
    @POST("api/interface.php")
    Observable<BaseModel<TokenBean>> getToken(@Body TokenRequest request);

    //token刷新
    @POST("api/interface.php")
    Observable<BaseModel<TokenRefreshBean>> refresnToken(@Body TokenRefreshRequest request);

    //获取基本信息
    @POST("api/interface.php")
    Observable<BaseModel<UserBean>> getUserInfo(@Body Map<String, Object> params);

    //获取验证码
    @POST("api/interface.php")
    Observable<BaseModel> getVerifyCode(@Body Map<String, Object> params);

    //注册
    @POST("api/interface.php")
    Observable<BaseModel> register(@Body Map<String, Object> params);

    //忘记密码
    @POST("api/interface.php")
    Observable<BaseModel> fotgotPassWord(@Body Map<String, Object> params);

    //登录
    @POST("api/interface.php")
    Observable<BaseModel> verifyLogin(@Body Map<String, Object> params);

    //获取当前时间
    @POST("api/interface.php")
    Observable<BaseModel<ClassTimeBean>> getClassTime(@Body Map<String, Object> params);

    //签到
    @POST("api/interface.php")
    Observable<BaseModel> signin(@Body Map<String, Object> params);

    //获取签到状态
    @POST("api/interface.php")
    Observable<BaseModel<SignBean>> signinStatus(@Body Map<String, Object> params);

    //添加子女资料
    @POST("api/interface.php")
    Observable<BaseModel> modifyChildMsg(@Body Map<String, Object> params);

    //添加家长资料
    @POST("api/interface.php")
    Observable<BaseModel> modifyParentMsg(@Body Map<String, Object> params);

    //修改密码
    @POST("api/interface.php")
    Observable<BaseModel> modifyPassword(@Body Map<String, Object> params);

    //发送修改密码验证码
    @POST("api/interface.php")
    Observable<BaseModel> sendModifyPasswordVerify(@Body Map<String, Object> params);

    //获取实名认证信息
    @POST("api/interface.php")
    Observable<BaseModel<VerifiedBean>> getIdentity(@Body Map<String, Object> params);

    //获取实名认证态
    @POST("api/interface.php")
    Observable<BaseModel> getIdentitystatus(@Body Map<String, Object> params);

    //搜索
    @POST("api/interface.php")
    Observable<BaseModel<SearchSettBean>> getSearchSett(@Body Map<String, Object> params);

    //搜索
    @POST("api/interface.php")
    Observable<BaseModel<GuessBean>> guessSearch(@Body Map<String, Object> params);

    //提交搜索
    @POST("api/interface.php")
    Observable<BaseModel> submitSearchSett(@Body Map<String, Object> params);

    //分享店铺
    @POST("api/interface.php")
    Observable<BaseModel<InvitationBean>> getShopQRcode(@Body Map<String, Object> params);

    //加入分销
    @POST("api/interface.php")
    Observable<BaseModel<PayParamsBean>> joinSettleIn(@Body Map<String, Object> params);

    //关注用户
    @POST("api/interface.php")
    Observable<BaseModel> followUser(@Body Map<String, Object> params);

    //提现申请
    @POST("api/interface.php")
    Observable<BaseModel> withdrawal(@Body Map<String, Object> params);

    //========================老师===========================
    //老师列表本周直播列表
    @POST("api/interface.php")
    Observable<BaseModel<TeacherBean>> getTeacher(@Body Map<String, Object> params);

    //老师数据
    @POST("api/interface.php")
    Observable<BaseModel<MyTeacherBean>> getTeacherList(@Body Map<String, Object> params);

    //老师本周课程的直播列表
    @POST("api/interface.php")
    Observable<BaseModel<LivingBean>> getLiving(@Body Map<String, Object> params);

    //下期直播列表
    @POST("api/interface.php")
    Observable<BaseModel<LivingBean>> getLivingList(@Body Map<String, Object> params);

    //老师列表
    @POST("api/interface.php")
    Observable<BaseModel<ClassBean>> getClassDatas(@Body Map<String, Object> params);

    //获取直播详情信息
    @POST("api/interface.php")
    Observable<BaseModel<LiveVideoBean>> getLiveInfo(@Body Map<String, Object> params);

    //获取视频播放信息
    @POST("api/interface.php")
    Observable<BaseModel<VideoInfoBean>> getVideoPlayInfo(@Body Map<String, Object> params);

    //获取RTM token
    @POST("api/interface.php")
    Observable<BaseModel<RtmBean>> getRTMToken(@Body Map<String, Object> params);

    //获取评论列表
    @POST("api/interface.php")
    Observable<BaseModel<CommentBean>> getCommentList(@Body Map<String, Object> params);

    //发表评论
    @POST("api/interface.php")
    Observable<BaseModel> addClassComment(@Body Map<String, Object> params);

    //展开/收起
    @POST("api/interface.php")
    Observable<BaseModel> subClass(@Body Map<String, Object> params);

    //举报内容
    @POST("api/interface.php")
    Observable<BaseModel<ReportBean>> getReportContent(@Body Map<String, Object> params);

    //获取RTM的token
    @POST("api/interface.php")
    Observable<BaseModel> getOnLineServicesRTMToken(@Body Map<String, Object> params);

    //进入直播间
    @POST("api/interface.php")
    Observable<BaseModel<LiveBean>> childToLive(@Body Map<String, Object> params);

    //========================卡券===========================
    //卡券列表
    @POST("api/interface.php")
    Observable<BaseModel<CouponsBean>> getCoupons(@Body Map<String, Object> params);

    //适用优惠券
    @POST("api/interface.php")
    Observable<BaseModel<UseCouponsBean>> useCoupons(@Body Map<String, Object> params);

    //========================支付===========================
    //账单列表
    @POST("api/interface.php")
    Observable<BaseModel<BillBean>> getBill(@Body Map<String, Object> params);

    //代理账单列表
    @POST("api/interface.php")
    Observable<BaseModel> getBillDetails(@Body Map<String, Object> params);

    //账单明细列表
    @POST("api/interface.php")
    Observable<BaseModel<BillDetailsBean>> getBillDetailsList(@Body Map<String, Object> params);

    //充值支付
    @POST("api/interface.php")
    Observable<BaseModel<PayParamsBean>> wechatPayOrder(@Body Map<String, Object> params);

    //订单列表
    @POST("api/interface.php")
    Observable<BaseModel> getOrderList(@Body Map<String, Object> params);

    //确认订单
    @POST("api/interface.php")
    Observable<BaseModel> addConfirmOrder(@Body Map<String, Object> params);

    //获取充值价格
    @POST("api/interface.php")
    Observable<BaseModel<OrderPriceBean>> paymentLive(@Body Map<String, Object> params);

    //========================讲座===========================
    //讲座列表
    @POST("api/interface.php")
    Observable<BaseModel<LectureBean>> getLectureList(@Body Map<String, Object> params);

    //报名活动讲座
    @POST("api/interface.php")
    Observable<BaseModel<LectureActivityBean>> applyActivity(@Body Map<String, Object> params);

    //========================首页===========================
    //获取轮播图
    @POST("api/interface.php")
    Observable<BaseModel<BannerBean>> getBanner(@Body Map<String, Object> params);

    //获取分类列表
    @POST("api/interface.php")
    Observable<BaseModel<ClassifyBean>> getClassify(@Body Map<String, Object> params);

    //获取优惠券
    @POST("api/interface.php")
    Observable<BaseModel<BannerBean>> getSpecialBanner(@Body Map<String, Object> params);

    //获取优惠券商品
    @POST("api/interface.php")
    Observable<BaseModel<ShoppingBean>> getSpecialCourse(@Body Map<String, Object> params);

    //分类下的商品
    @POST("api/interface.php")
    Observable<BaseModel<ShoppingBean>> getClassifyShop(@Body Map<String, Object> params);

    //商品列表
    @POST("api/interface.php")
    Observable<BaseModel<ShoppingBean>> getShopping(@Body Map<String, Object> params);

    //商品详情
    @POST("api/interface.php")
    Observable<BaseModel<ShopDetailsBean>> getShoppingDetails(@Body Map<String, Object> params);

    //=========================店铺===========================
    //我的店铺
    @POST("api/interface.php")
    Observable<BaseModel<MyStoreBean>> myStore(@Body Map<String, Object> params);

    //偶像搜索
    @POST("api/interface.php")
    Observable<BaseModel<ShoppingBean>> search(@Body Map<String, Object> params);

    //用户关注的大咖
    @POST("api/interface.php")
    Observable<BaseModel<SpecialTeacherBean>> specialTeacherList(@Body Map<String, Object> params);

    //体验好店
    @POST("api/interface.php")
    Observable<BaseModel<ShoppingBean>> experienceShop(@Body Map<String, Object> params);

    //热门好店
    @POST("api/interface.php")
    Observable<BaseModel<ShoppingBean>> experienceHotShop(@Body Map<String, Object> params);

    //店铺商品列表
    @POST("api/interface.php")
    Observable<BaseModel<ShoppingBean>> storeShop(@Body Map<String, Object> params);

    //热门排行榜
    @POST("api/interface.php")
    Observable<BaseModel<ShopTopClassBean>> getTopClass(@Body Map<String, Object> params);

    //砍价
    @POST("api/interface.php")
    Observable<BaseModel<BargainBean>> getBargainList(@Body Map<String, Object> params);

    //商品列表
    @POST("api/interface.php")
    Observable<BaseModel<ShoppingBean>> getStoreHome(@Body Map<String, Object> params);

    //店主自己的商品
    @POST("api/interface.php")
    Observable<BaseModel<VipSchoolMoreBean>> getStoreVideo(@Body Map<String, Object> params);

    //大咖商城
    @POST("api/interface.php")
    Observable<BaseModel<StoreBean>> getStore(@Body Map<String, Object> params);

    //名校老师课程
    @POST("api/interface.php")
    Observable<BaseModel<SchoolClassBean>> getSchoolTeacherClass(@Body Map<String, Object> params);

    //名校老师讲座
    @POST("api/interface.php")
    Observable<BaseModel<LectureBean>> getSchoolTeacherLecture(@Body Map<String, Object> params);

    //名校老师往期录播
    @POST("api/interface.php")
    Observable<BaseModel<VipSchoolMoreBean>> getSchoolTeacherVideo(@Body Map<String, Object> params);

    //店铺商品评论
    @POST("api/interface.php")
    Observable<BaseModel<List<ShopCommentBean>>> getShopComment(@Body Map<String, Object> params);

    //名校老师
    @POST("api/interface.php")
    Observable<BaseModel<SchoolTeacherBean>> getSchoolTeacher(@Body Map<String, Object> params);

    //名校班级列表
    @POST("api/interface.php")
    Observable<BaseModel<SchoolClassBean>> getSchoolClass(@Body Map<String, Object> params);

    //名校筛选
    @POST("api/interface.php")
    Observable<BaseModel<VipSchoolBean>> getSchoolVip(@Body Map<String, Object> params);

    //名校筛选查看更多课程
    @POST("api/interface.php")
    Observable<BaseModel<VipSchoolMoreBean>> getSchoolVipMore(@Body Map<String, Object> params);

    //名校推荐商品
    @POST("api/interface.php")
    Observable<BaseModel<VipSchoolTopBean>> getSchoolTop(@Body Map<String, Object> params);

    //订单详情
    @POST("api/interface.php")
    Observable<BaseModel<OrderDetailsBean>> getOrderDetails(@Body Map<String, Object> params);

    //已报名孩子的课程列表
    @POST("api/interface.php")
    Observable<BaseModel<CourseBean>> getCourseList(@Body Map<String, Object> params);

    //订单提交申退申请
    @POST("api/interface.php")
    Observable<BaseModel<DropOutOrderBean>> getDropOutOrderInfo(@Body Map<String, Object> params);

    //版本号
    @POST("api/interface.php")
    Observable<BaseModel<VersionMessageBean>> getVersion(@Body Map<String, Object> params);

    //常见问题类型
    @POST("api/interface.php")
    Observable<BaseModel<CommonProblemTypeBean>> getProblemType(@Body Map<String, Object> params);

    //常见问题列表
    @POST("api/interface.php")
    Observable<BaseModel<CommonProblemBean>> getProblemList(@Body Map<String, Object> params);

    //常见问题详情
    @POST("api/interface.php")
    Observable<BaseModel<CommonProblemDetailsBean>> getProblemDetails(@Body Map<String, Object> params);

    //钱包账单明细
    @POST("api/interface.php")
    Observable<BaseModel<WalletBillBean>> getWallet(@Body Map<String, Object> params);

    //发起砍价
    @POST("api/interface.php")
    Observable<BaseModel<BargainCodeBean>> getBargainCode(@Body Map<String, Object> params);

    //发起砍价底部结算
    @POST("api/interface.php")
    Observable<BaseModel<StoreBargainBean>> getStoreBargain(@Body Map<String, Object> params);

    //商品与订单信息
    @POST("api/interface.php")
    Observable<BaseModel<EarningsBean>> getEarnings(@Body Map<String, Object> params);

    //砍价列表
    @POST("api/interface.php")
    Observable<BaseModel<BargainBean>> getStoreBargainList(@Body Map<String, Object> params);

    //砍价详情
    @POST("api/interface.php")
    Observable<BaseModel<BargainDetailsBean>> getBargainDetails(@Body Map<String, Object> params);

    //砍价帮手列表
    @POST("api/interface.php")
    Observable<BaseModel<BargainHelperBean>> getBargainHelper(@Body Map<String, Object> params);

    //我参与的砍价
    @POST("api/interface.php")
    Observable<BaseModel<MyBargainBean>> getMyBargainList(@Body Map<String, Object> params);

    //用户砍价
    @POST("api/interface.php")
    Observable<BaseModel<BargainUserBean>> userBargain(@Body Map<String, Object> params);

    //参与砍价
    @POST("api/interface.php")
    Observable<BaseModel<BargainJoinBean>> joinBargainAction(@Body Map<String, Object> params);

    //推荐有礼
    @POST("api/interface.php")
    Observable<BaseModel<InvitationBean>> getInvitation(@Body Map<String, Object> params);

    //获取默认地址
    @POST("api/interface.php")
    Observable<BaseModel<AddressBean>> getDefaultAddress(@Body Map<String, Object> params);

    //编辑地址
    @POST("api/interface.php")
    Observable<BaseModel> modifyAddress(@Body Map<String, Object> params);

    //获取地址列表
    @POST("api/interface.php")
    Observable<BaseModel<AddressBean>> getAddress(@Body Map<String, Object> params);

    //新增地址
    @POST("api/interface.php")
    Observable<BaseModel> addAddress(@Body Map<String, Object> params);

    //移除地址
    @POST("api/interface.php")
    Observable<BaseModel> deleteAddress(@Body Map<String, Object> params);

    //舆情分析
    @POST("api/interface.php")
    Observable<BaseModel<SentimentBean>> getSentiment(@Body Map<String, Object> params);

    //退课意向单
    @POST("api/interface.php")
    Observable<BaseModel> dropOutOrderClass(@Body Map<String, Object> params);

    //退课意向单
    @POST("api/interface.php")
    Observable<BaseModel> cancelClass(@Body Map<String, Object> params);
}
