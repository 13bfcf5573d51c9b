/*
 * Declares the HTTP contract the client uses to reach its backend. It covers sign-in and identity
 * checks, scheduling and punching in, pay and deduction statements, bank and payment accounts,
 * messages, contracts, and face or ID-card checks. Retrofit turns each abstract method into a
 * request built from its annotations and resolves relative paths against the base URL of the
 * Retrofit instance. The two form posts that carry a full https URL go straight to that host, and
 * the one path starting with a slash resolves from the host root. Every method returns a Flowable
 * wrapping a response envelope: YsHttpResult for the two external form posts and HttpResult for
 * all the rest. The interface holds no state of its own.
 */
package com.brarito.person.service;

import com.brarito.person.http.CustomerBindingEmp;
import com.brarito.person.http.DynamicTimeout;
import com.brarito.person.http.TalentVerified;
import com.brarito.person.http.request.FastAddEmpToScheduling;
import com.brarito.person.http.request.InsuRequest;
import com.brarito.person.service.entity.AccountBank;
import com.brarito.person.service.entity.AccountBankVO;
import com.brarito.person.service.entity.Advertisement;
import com.brarito.person.service.entity.AdvertisementEntity;
import com.brarito.person.service.entity.AdvertisementRequestBean;
import com.brarito.person.service.entity.ApkUpdateEntity;
import com.brarito.person.service.entity.BankCardEntity;
import com.brarito.person.service.entity.BindCustomerInfo;
import com.brarito.person.service.entity.CCPVO;
import com.brarito.person.service.entity.CScheduling;
import com.brarito.person.service.entity.CSchuedlingSetting;
import com.brarito.person.service.entity.CustomerContactDetailVO;
import com.brarito.person.service.entity.CustomerInfo;
import com.brarito.person.service.entity.CustomerInfoW;
import com.brarito.person.service.entity.DictionaryVO;
import com.brarito.person.service.entity.ESignBean;
import com.brarito.person.service.entity.FaceCompareRequest;
import com.brarito.person.service.entity.FaceCompareVO;
import com.brarito.person.service.entity.FacePointResult;
import com.brarito.person.service.entity.FaceScopeResult;
import com.brarito.person.service.entity.FastPayContract;
import com.brarito.person.service.entity.FastPayRecord;
import com.brarito.person.service.entity.FastPayRecordPageRequest;
import com.brarito.person.service.entity.HttpResult;
import com.brarito.person.service.entity.IDCardEntity;
import com.brarito.person.service.entity.LinkRewardAndPublishVO;
import com.brarito.person.service.entity.LinkTaskVO;
import com.brarito.person.service.entity.MessageRecordRequest;
import com.brarito.person.service.entity.MessageRecordVO;
import com.brarito.person.service.entity.MonitorCheckListRequest;
import com.brarito.person.service.entity.MonitorCheckListVO;
import com.brarito.person.service.entity.MsgPush;
import com.brarito.person.service.entity.OutPutUpdate;
import com.brarito.person.service.entity.PageDataEntity;
import com.brarito.person.service.entity.Punch;
import com.brarito.person.service.entity.QiniuEntity;
import com.brarito.person.service.entity.ReadWorkNoteState;
import com.brarito.person.service.entity.RewardType;
import com.brarito.person.service.entity.RewardsPunishments;
import com.brarito.person.service.entity.SalaryDateDetailV0;
import com.brarito.person.service.entity.SchedulingCodeApply;
import com.brarito.person.service.entity.SignContractRecordEntity;
import com.brarito.person.service.entity.SignContractRequest;
import com.brarito.person.service.entity.TalentCalenderDetail;
import com.brarito.person.service.entity.TalentInsuVO;
import com.brarito.person.service.entity.TalentRewardAndPublishVO;
import com.brarito.person.service.entity.TalentSalaryCVO;
import com.brarito.person.service.entity.TalentSalaryDetailVO;
import com.brarito.person.service.entity.TalentSalaryOrderTotalVO;
import com.brarito.person.service.entity.TalentTaskVO;
import com.brarito.person.service.entity.TalentW;
import com.brarito.person.service.entity.TaskInfoW;
import com.brarito.person.service.entity.TaskWorkNoteDTO;
import com.brarito.person.service.entity.User;
import com.brarito.person.service.entity.UserReportDto;
import com.brarito.person.service.entity.YsHttpResult;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * Retrofit.create builds a proxy for this interface. With the RxJava call adapter that Flowable
 * return types need, a request is sent only when the returned Flowable is subscribed, so building
 * it alone touches no network. Overloads such as the two calendar, rewardAndPublishList and
 * comparePic methods are allowed because Retrofit parses each Method separately. Boxed Integer or
 * String query values that are null are left out of the URL, while primitive boolean and int
 * parameters are always sent. changeStatus expands its list into one ids pair per element, for
 * example ids=a&ids=b.
 */
public interface RetrofitService {
    /**
     * 设备登录
     * @param deviceNo
     * @param talentId
     * @return
     */
    @PUT("data-center/machine/talent/scan")
    Flowable<HttpResult<String>> deviceRegisterMd(@Query("deviceNo") String deviceNo, @Query("talentId") String talentId);
    /**
     * 通知设备信息接口
     * @param
     * @return
     */
    @PUT("biz-center/lbs/deviceNewRegisterReport")
    Flowable<HttpResult<Object>> deviceNewRegisterReport(@Query("idCard") String idCard, @Query("longitude") String longitude,@Query("latitude") String latitude);
    /**
     * 上报用户最新位置
     * @return
     */
    @POST("user-center/userLatestLocation/report")
    Flowable<HttpResult<Object>> reportLocation(@Body UserReportDto reportDto);
    /**
     * 用户登录
     * @param mobile
     * @param code
     * @return
     */
    @GET("user-center/login/code")
    Flowable<HttpResult<Object>> loginCode(@Query("mobile") String mobile, @Query("code") String code);
    /**
     * 密码登录
     * @param loginName
     * @param pwd
     * @return
     */
    @GET("user-center/login/pwd")
    Flowable<HttpResult<Object>> loginPwd(@Query("loginName") String loginName, @Query("pwd") String pwd);
    /**
     * Sends an existing token to the flushAuth path as a plain query parameter on a GET, so
     * Retrofit URL-encodes it into the request URL rather than a header or body. Like loginCode
     * and loginPwd, the payload is typed Object. Whatever the server places inside HttpResult is
     * left to the converter's default mapping, and the caller has to inspect it. A null token
     * drops the parameter entirely instead of sending an empty value.
     */
    @GET("user-center/login/flushAuth/mobile")
    Flowable<HttpResult<Object>> mobileToken(@Query("token") String token);
    /**
     * 获取短信验证码
     * @return
     */
    @GET("orgrimar/sms/getCode")
    Flowable<HttpResult<Integer>> getCode(@Query("mobile") String mobile, @Query("codeNum") int codeNum);
    /**
     *获取当前登录账号信息
     * @return
     */
    @POST("user-center/user/baseInfo")
    Flowable<HttpResult<User>> baseInfo();
    /**
     * 临时打卡
     * @param punch
     * @return
     */
    @POST("biz-center/scheduling/punch/punch")
    Flowable<HttpResult<String>> punch(@Body Punch punch);
    /**
     * 打卡
     * @param punch
     * @return
     */
    @POST("biz-center/scheduling/punch/punchCheck")
    Flowable<HttpResult<Punch>> punchCheck(@Body Punch punch);
    /**
     * 当前时间
     * @return
     */
    @GET("orgrimar/sys/currentTime")
    Flowable<HttpResult<Long>> currentTime();
    /**
     * 更新产量
     * @param outPutUpdate
     * @return
     */
    @POST("biz-center/scheduling/punch/setSize")
    Flowable<HttpResult<Object>> updateOutPut(@Body OutPutUpdate outPutUpdate);
    /**
     *获取七牛上传token
     * @return
     */
    @GET("orgrimar/qiniu/token")
    Flowable<HttpResult<QiniuEntity>> getQiniuToken();
    /**
     * 当天是否被安排到
     * @param schedulingId
     * @param talentId
     * @param industry
     * @return
     */
    @GET("biz-center/schedulingEmployee/isArrange")
    Flowable<HttpResult<Boolean>> isArrange(@Query("schedulingId") String schedulingId, @Query("talentId") String talentId,@Query("industry")String industry);
    /**
     * 银行卡列表
     * @return
     */
    @POST("trade/accountBank/list")
    Flowable<HttpResult<AccountBankVO>> bankCardList();
    /**
     * 更换绑定
     * @return
     */
    @POST("trade/accountBank/changeBind")
    Flowable<HttpResult<Object>> changeBindCard(@Body AccountBank bank);
    /**
     * 绑定银行卡
     * @return
     */
    @POST("trade/accountBank/bindCard")
    Flowable<HttpResult<Object>> bindCard(@Body AccountBank bank);
    /**
     * 是否绑定过某个客户
     * @return
     */
    @GET("user-center/talent/isBindCustomer")
    Flowable<HttpResult<BindCustomerInfo>> isBindCustomer(@Query("customerId") String customerId,@Query("talentId")String talentId);
    /**
     * 直招请求手机验证码校验
     * @param mobile
     * @param idCard
     * @return
     */
    @PUT("user-center/talent/verified/mobile")
    Flowable<HttpResult<Object>> verifiedMobile(@Query("mobile") String mobile,@Query("idCard") String idCard);
    /**
     * 小时工和普通临时工入口处理
     * @param
     * @return
     */
    @POST("user-center/talent/verified")
    Flowable<HttpResult<Object>> calentVerified(@Body TalentVerified vo);
    /**
     * 实名认证信息补全
     * @return
     */
    @POST("user-center/talent/verified/infoComplete")
    Flowable<HttpResult<Object>> talentInfoComplete(@Body TalentVerified vo);
    /**
     * 查询销售劳务详情
     * @param customerId 客户ID
     * @return
     */
    @GET("user-center/customer/detail")
    Flowable<HttpResult<CustomerInfo>> customerDetail(@Query("id") String customerId);
    /**
     * 解除绑定
     * @return
     */
    @DELETE("trade/accountBank/unBind")
    Flowable<HttpResult<Object>> unBind(@Query("id") String id);

    /**
     * 查询推送消息
     * @param pageNum
     * @param pageSize
     * @return
     */
    @GET("orgrimar/msg/list")
    Flowable<HttpResult<PageDataEntity<MsgPush>>> msgList(@Query("pageNum") Integer pageNum, @Query("pageSize") Integer pageSize);
    /**
     * 工资总额统计
     * @return
     */
    @GET("trade/c/salary/sum")
    Flowable<HttpResult<String>> talentSalarySum();
    /**
     * 获取任务详情
     * @return
     */
    @GET("biz-center/task/detail")
    Flowable<HttpResult<TaskInfoW>> taskDetail(@Query("taskId") String taskId);
    /**
     * 工作日历预约详情
     * @return
     */
    @GET("biz-center/schedulingEmployee/calendar/detail")
    Flowable<HttpResult<List<TalentCalenderDetail>>> calendarDetail(@Query("date") String date, @Query("talentId")String talentId);
    /**
     * 工作日历预约详情
     * @return
     */
    @GET("biz-center/schedulingEmployee/calendar/detail/cube")
    Flowable<HttpResult<TalentCalenderDetail>> calendar(@Query("schedulingId") String schedulingId, @Query("talentId")String talentId,@Query("industry") String industry);
    /**
     * 工作日历
     * @return
     */
    @GET("biz-center/schedulingEmployee/calendar")
    Flowable<HttpResult<List<TalentCalenderDetail>>> calendar(@Query("yearMonth") String yearMonth, @Query("talentId")String talentId);
    /**
     * 工资单列表
     * @return
     */
    @GET("trade/c/salary/oder/month")
    Flowable<HttpResult<PageDataEntity<TalentSalaryOrderTotalVO>>> oderMonth(@Query("month") String month,@Query("pageNum") Integer pageNum, @Query("pageSize") Integer pageSize);
    /**
     * 实际工资情况
     * @return
     */
    @GET("trade/c/salary/order/sum")
    Flowable<HttpResult<Double>> orderSum(@Query("month") String month);
    /**
     * 预支工资情况
     * @return
     */
    @GET("trade/c/salary/month/sum")
    Flowable<HttpResult<Double>> monthSum(@Query("month") String month,@Query("status") String status,@Query("type") String type);
    /**
     * 获取工资单详情
     * @return
     */
    @GET("trade/c/salary/oderById")
    Flowable<HttpResult<TalentSalaryOrderTotalVO>> getSalaryOrderDetails(@Query("orderId") String orderId);

    /***********************工资详情**********************************************/

    /**
     * 奖励发布链接
     * @return
     */
    @GET("trade/c/salary/rewardAndPublish")
    Flowable<HttpResult<List<LinkRewardAndPublishVO>>> rewardAndPublishList(@Query("orderId") String orderId);
    /**
     * 工资单奖励发布列表
     * @return
     */
    @GET("trade/c/salary/rewardAndPublish/list")
    Flowable<HttpResult<TalentSalaryCVO<TalentRewardAndPublishVO>>> rewardAndPublishList(@Query("orderId") String orderId, @Query("schedulingDate") String schedulingDate,@Query("rewardAndPublishId")String rewardAndPublishId,@Query("pageNum") Integer pageNum, @Query("pageSize") Integer pageSize);
    /**
     * 工资单扣款列表
     * @return
     */
    @GET("trade/c/salary/deduction/list")
    Flowable<HttpResult<TalentSalaryCVO<TalentTaskVO>>> deductionList(@Query("orderId") String orderId,@Query("deductionId")String deductionId,@Query("pageNum") Integer pageNum, @Query("pageSize") Integer pageSize);
    /**
     * 任务链接
     * @return
     */
    @GET("trade/c/salary/task")
    Flowable<HttpResult<List<LinkTaskVO>>> salaryTask(@Query("orderId") String orderId);
    /**
     * C端工资单任务列表
     * @return
     */
    @GET("trade/c/salary/task/list")
    Flowable<HttpResult<TalentSalaryCVO<TalentTaskVO>>> salaryTaskList(@Query("orderId") String orderId, @Query("schedulingDate") String schedulingDate,@Query("taskId")String taskId,@Query("pageNum") Integer pageNum, @Query("pageSize") Integer pageSize);
    /**
     * 预支工资明细
     * @return
     */
    @GET("trade/c/salary/month")
    Flowable<HttpResult<PageDataEntity<TalentSalaryDetailVO>>> salaryMonth(@Query("month") String month, @Query("pageNum") Integer pageNum, @Query("pageSize") Integer pageSize,@Query("status")String status,@Query("type")String type);
    /**
     * 获取预支工资
     * @return
     */
    @GET("trade/c/salary/month/v1")
    Flowable<HttpResult<PageDataEntity<SalaryDateDetailV0>>> salaryMonthV1(@Query("month") String month, @Query("pageNum") Integer pageNum, @Query("pageSize") Integer pageSize);
    /**
     * 预支工资details
     * @return
     */
    @GET("trade/c/salary/month/v1/details")
    Flowable<HttpResult<List<TalentSalaryDetailVO>>> salarMonthDetailsV1(@Query("recordDate") String month);
    /**
     * 扣款奖励发布链接
     * @return
     */
    @GET("trade/c/salary/deduction")
    Flowable<HttpResult<List<LinkRewardAndPublishVO>>> salaryDeduction(@Query("orderId") String orderId);
    /**
     * 支付宝绑定身份校验
     * @return
     */
    @GET("orgrimar/alipay/verifyId")
    Flowable<HttpResult<String>> getBindAliVerifyId(@Query("talentName") String talentName, @Query("idCard") String idCard,@Query("loginId") String loginId);
    /**
     * 查询阿里绑定列表
     * @return
     */
    @POST("trade/accountAlipay/list")
    Flowable<HttpResult<List<AccountBank>>> alipayAccountList();
    /**
     * 修改消息状态
     * @return
     */

    @GET("orgrimar/msg/changeStatus")
    Flowable<HttpResult<Object>> changeStatus(@Query("ids") List<String> ids);

    /**
     * 获取是否有消息通知
     * @return
     */
    @GET("orgrimar/msg/unReadCount")
    Flowable<HttpResult<Integer>> getUnReadRecord();
    /**
     *  设置密码
     * @return
     */
    @GET("user-center/user/setPassWord")
    Flowable<HttpResult<Object>> setPassWord(@Query("mobile") String mobile, @Query("code") String code,@Query("password") String passWord);
    /**
     *  修改手机号
     * @return
     */
    @GET("user-center/user/updateMobile")
    Flowable<HttpResult<Object>> updateMobile(@Query("mobile") String mobile, @Query("code") String code);

    /**
     * 蚂蚁金服绑定
     * @return
     */
    @POST("trade/accountAlipay/bindCard")
    Flowable<HttpResult<Object>> bindAlipay(@Body AccountBank account);
    /**
     * 蚂蚁金服更换绑定
     * @return
     */
    @POST("trade/accountAlipay/changeBind")
    Flowable<HttpResult<Object>> changeBindAlipay(@Body AccountBank account);
    /**
     * 更新头像
     * @return
     */
    @GET("user-center/user/setAvatar")
    Flowable<HttpResult<Object>> updateAvatar(@Query("avatar") String avatar,@Query("userId") String userId);

    /**
     * C端工作详情
     * @return
     */
    @GET("biz-center/scheduling/detail")
    Flowable<HttpResult<CScheduling>> schedulingDetail(@Query("id") String schedulingId, @Query("needSpecial") boolean needSpecial,@Query("needCalMoney") boolean needCalMoney);
    /**
     * 获取最新价格
     * @return
     */
    @GET("biz-center/schedulingSetting/latestPrice")
    Flowable<HttpResult<List<CSchuedlingSetting>>> latestPrice(@Query("taskInfoId") String taskInfoId, @Query("schedulingId") String schedulingId);
    /**
     * 切换自动同意排期
     * @return
     */
    @PUT("user-center/talent/autoAgreeScheduling/toggle")
    Flowable<HttpResult<Object>> autoAgreeSchedulingToggle();
    @PUT("biz-center/schedulingRefuseRecord/agree")
    Flowable<HttpResult<Object>> agreeScheduling(@Query("schedulingId") String schedulingId,@Query("industry") String industry);
    /**
     * Counterpart of agreeScheduling with an identical parameter list, differing only in the
     * refuse path. Swapping the two call sites compiles fine but sends the opposite reply to the
     * server. As with the agree call, Retrofit sends an empty body for this PUT, and a null
     * industry is omitted from the query rather than sent empty.
     */
    @PUT("biz-center/schedulingRefuseRecord/refuse")
    Flowable<HttpResult<Object>> rejectScheduling(@Query("schedulingId") String schedulingId,@Query("industry") String industry);
    /**
     * 是否可以扫码打卡
     * @return
     */
    @GET("biz-center/scheduling/punch/qrCodeCheck")
    Flowable<HttpResult<Object>> qrCodeCheck(@Query("schedulingId") String schedulingId,@Query("industry") String industry);
    /**
     * 快速打卡列表
     * @return
     */
    @GET("biz-center/scheduling/punch/quickPunchList")
    Flowable<HttpResult<List<TalentCalenderDetail>>> quickPunchList();
    /**
     * 绑定客户
     * @return
     */
    @POST("user-center/talent/bindCustomer")
    Flowable<HttpResult<Object>> bindCustomer(@Body CustomerBindingEmp arEmp);
    /**
     * 查找身份证是否被占用
     * @return
     */
    @GET("user-center/talent/check")
    Flowable<HttpResult<Object>> idCardDuplicateCheck(@Query("idCard") String idCard);
    /**
     * 查询绑定类型
     * @return
     */
    @GET("user-center/talent/bindingType")
    Flowable<HttpResult<Integer>> bindingType(@Query("talentId") String talentId,@Query("customerId")String customerId);
    /**
     * 人脸图片质量检测
     * @return
     */
    @FormUrlEncoded
    @Headers("Content-type:application/x-www-form-urlencoded;charset=UTF-8")
    @POST("https://open.ys7.com/api/lapp/intelligence/face/analysis/faceIQA")
    Flowable<YsHttpResult<FacePointResult>> faceIQA(@Field("accessToken") String accessToken,@Field("dataType") int dataType ,
                                    @Field("image") String faceImageBase64,@Field("operation") String operation);
    /**
     * 查询是否需要签名
     * @params customerId 销售公司ID
     * @params attributeId 城市ID
     * @return
     */
    @GET("orgrimar/attribute/getById")
    Flowable<HttpResult<String>> checkIfSign(@Query("customerId") String customerId, @Query("attributeId") String attributeId);
    /**
     * 修改用户的相关url
     * updateSignUrl
     * customerId 销售公司ID
     * attributeId 城市ID
     * talentId 人才ID
     * signUrl 签名图片url
     * @return
     */
    @PUT("user-center/talent/updateSignUrl")
    Flowable<HttpResult<Object>> updateSignUrl(@Query("customerId") String customerId, @Query("attributeId") String attributeId,
                                               @Query("talentId") String talentId,@Query("signUrl") String signUrl);
/********************************************************款项明细**********************************************************/
    /**
     * 客户简洁版详情接口
     *
     * @params id 销售公司ID
     * @return
     */
    @GET("user-center/customer/contactDetail")
    Flowable<HttpResult<CustomerContactDetailVO>> contactDetail(@Query("id") String customerId);
    /**
     * 奖惩类型
     * @return
     */
    @GET("trade/rewardAndPunish/typeC")
    Flowable<HttpResult<List<RewardType>>> rewardAndPunishTypeC();
    /**
     * 奖惩列表
     * @return
     */
    @GET("trade/rewardAndPunish/listC")
    Flowable<HttpResult<PageDataEntity<RewardsPunishments>>> rewardAndPunishList(@Query("type") String type, @Query("month") String month,@Query("pageNum") Integer pageNum, @Query("pageSize") Integer pageSize);
    /**
     * 身份证正面图片识别
     * @return
     */
    @GET("orgrimar/recognise/idCard")
    Flowable<HttpResult<IDCardEntity>> idCardRecognie(@Query("url") String url);
    /**
     * 身份证反面图片识别
     * @return
     */
    @GET("orgrimar/recognise/idCard/back")
    Flowable<HttpResult<IDCardEntity>> idCardBackRecognie(@Query("url") String url);
    /**
     * 补全身份证图片信息
     * @return
     */
    @PUT("user-center/talent/completeInfo")
    Flowable<HttpResult<Object>> completeUserInfo(@Query("idCardFront") String frontUrl, @Query("idCardBack") String backUrl);

    /**
     * 检测广告
     * @return
     */
    @GET("orgrimar/advertisementPage/active")
    Flowable<HttpResult<AdvertisementEntity>> getAdvertisement(@Query("device") String device);

    /**
     * 检查应用更新
     * @return
     */
    @DynamicTimeout(timeout = 5)
    @GET("orgrimar/appVersion/latest")
    Flowable<HttpResult<ApkUpdateEntity>> checkAppUpdate();

    @Multipart
    @POST("orgrimar/qiniu/upload")
    @DynamicTimeout(timeout = 10)
    Flowable<HttpResult<String>> uploadImage(@Part MultipartBody.Part image);
    /**
     * 获取银行卡信息
     * @return
     */
    @GET("orgrimar/recognise/bankCard")
    Flowable<HttpResult<BankCardEntity>> bankCardRecognie(@Query("url") String url);

    /**
     * 增加参数使用次数
     * @return
     */
    @GET("orgrimar/sysparam/n/addValueUseCount")
    Flowable<HttpResult<String>> addValueUseCount(@Query("uniqueKey") String uniqueKey,
                                                                         @Query("paramKey") String paramKey,
                                                                         @Query("periodType") String periodType,
                                                                         @Query("include") boolean include,
                                                                         @Query("errorIfReach") boolean errorIfReach,
                                                                         @Query("errorCode") String errorCode);

    /**
     * 获取用户消息列表
     * @return
     */
    @POST("orgrimar/msgRecord/getUserMsgPageList")
    Flowable<HttpResult<PageDataEntity<MessageRecordVO>>> getUserMsgList(@Body MessageRecordRequest recordRequest);

    /**
     * 标记全部消息已读
     * @return
     */
    @PUT("orgrimar/msgRecord/readAll")
    Flowable<HttpResult<Object>> readAllMsg(@Query("loginUserId") String loginUserId);

    /**
     * 获取客户隐藏字典列表
     * @return
     */
    @GET("orgrimar/cusHiddenDict/list")
    Flowable<HttpResult<List<DictionaryVO>>> getByCodeAndLevelUsingGET(@Query("code") String code,@Query("customerId") String customerId,@Query("status") String status);
    /**
     * 签署合同
     * @return
     */
    @POST("user-center/contractTalent/signContract")
    Flowable<HttpResult<Object>> signContract(@Body SignContractRequest requet);

    /*************************高亮监控**********************************************/
    @GET("user-center/talent/getByIdCard")
    Flowable<HttpResult<TalentW>> getTalentByIdCard(@Query("idCard") String idCard);

    /**
     * Returns the signing status for one customerId and talentId pair as an untyped String. A null
     * id is dropped from the query rather than sent empty. querySignStatusV1 below takes exactly
     * the same arguments and returns the same type. The two are interchangeable at the call site,
     * and only the path decides which server handler answers.
     */
    @GET("user-center/contractTalent/query/signStatus")
    Flowable<HttpResult<String>> querySignStatus(@Query("customerId") String customerId,
                                                 @Query("talentId") String talentId);
    /**
     * Versioned variant of querySignStatus: the same two query parameters and String result, with
     * /v1 appended to the path. Because the signatures match, switching a caller between them
     * compiles without change. Any code that interprets the returned string has to match the
     * version actually called. signContract, under the same contractTalent prefix, is the POST in
     * this interface that sends a SignContractRequest body.
     */
    @GET("user-center/contractTalent/query/signStatus/v1")
    Flowable<HttpResult<String>> querySignStatusV1(@Query("customerId") String customerId,
                                                   @Query("talentId") String talentId);
    /**
     * Fetches one page of monitoring check entries. Most paged calls here pass pageNum and
     * pageSize as Integer query values. This one instead posts a MonitorCheckListRequest body that
     * the converter on the Retrofit instance serializes, so any paging or filter values travel in
     * that object. preMonitorReport and monitorReport below each act on a single checkEmpId query
     * value and answer with an untyped payload.
     */
    @POST("biz-center/workingCheckEmp/list/talent")
    Flowable<HttpResult<PageDataEntity<MonitorCheckListVO>>> getMonitorCheckList(@Body MonitorCheckListRequest request);
    /**
     * 检查是否是打卡设备异常
     * @return
     */
    @GET("biz-center/schedulingPunchDevice/checkPunchAbnormal")
    Flowable<HttpResult<Boolean>> checkPunchAbnormal(@Query("deviceNo") String deviceCode,
                                                 @Query("talentId") String talentId);
    /**
     * 预上报
     * @return
     */
    @PUT("biz-center/workingCheckEmp/preReport")
    Flowable<HttpResult<Object>> preMonitorReport(@Query("checkEmpId") String checkEmpId);
    /**
     * 正常上报
     * @return
     */
    @PUT("biz-center/workingCheckEmp/report")
    Flowable<HttpResult<Object>> monitorReport(@Query("checkEmpId") String checkEmpId);

    /***************************************人脸点位****************************************/
    @FormUrlEncoded
    @Headers("Content-type:application/x-www-form-urlencoded;charset=UTF-8")
    @DynamicTimeout(timeout = 10)
    @POST("https://open.ys7.com/api/lapp/intelligence/face/analysis/compare")
    Flowable<YsHttpResult<FacePointResult>> comparePic(
            @Field("accessToken") String accessToken,
            @Field("dataType") int dataType,
            @Field("imageParam1")String faceImageBase64,
            @Field("imageParam2")String idCardHeadImageBase64
    );
    @GET("orgrimar/hkang/detectPic")
    Flowable<HttpResult<FaceScopeResult>> detectPic(@Query("picUrl") String picUrl);

    /**
     * Takes no arguments and returns a bare String inside HttpResult from the orgrimar/hkang
     * prefix. That prefix is shared with detectPic, the body-based comparePic and ccp. It is a
     * separate call from getQiniuToken, which returns a structured QiniuEntity, so the two results
     * are not interchangeable in code.
     */
    @GET("orgrimar/hkang/token")
    Flowable<HttpResult<String>> getToken();
    /**
     * 人脸识别对比
     * @return
     */
    @DynamicTimeout(timeout = 10)
    @POST("orgrimar/hkang/comparePic")
    Flowable<HttpResult<FaceCompareVO>> comparePic(@Body FaceCompareRequest faceCompare);
    /**
     * 获取默认参数配置cache
     * @return
     */
    @GET("orgrimar/sysparam/n/value")
    Flowable<HttpResult<String>> getParamValue(
            @Query("paramName") String paramName
    );
    /**
     * 获取默认参数配置
     * @return
     */
    @GET("orgrimar/sysparam/n/map")
    Flowable<HttpResult<Map<String,String>>> getParamsMap();

    /**
     * 姓名、身份证号与照片核验
     * @return
     */
    @GET("orgrimar/hkang/ccp")
    @DynamicTimeout(timeout = 10)
    Flowable<HttpResult<CCPVO>> ccp(@Query("name") String name,
                                                 @Query("cardno") String cardno,
                                                 @Query("picUrl")String picUrl);

    /****************************************************灵活用工********************************************************/
    /**
     * 获取灵活用工合同列表
     * @param talentId
     * @return
     */
    @GET("trade/fastPayContract/getMyContract")
    Flowable<HttpResult<List<FastPayContract>>> getPayContract(@Query("talentId")String talentId);

    /**
     * 获取灵活用工合同签署的参数
     * @param talentId
     * @param contractType
     * @return
     */
    @GET("/trade/fastPayContract/getSignParams")
    Flowable<HttpResult<String>> getSignParams(@Query("talentId")String talentId,@Query("contractType")String contractType);
    /**
     * 终止接口
     * @param agrNo 合同号
     * @return
     */
    @PUT("trade/fastPayContract/closeContract")
    Flowable<HttpResult<Object>> closeContract(@Query("agrNo")String agrNo);
    /**
     * 获取灵活用工签约记录
     *
     * @return
     */
    @GET("user-center/newContractTalentRecord/list")
    Flowable<HttpResult<List<SignContractRecordEntity>>> getSignContractRecordList();

    /**
     * 查找灵活用工支付记录
     * @return
     */
    @POST("trade/fastPayRecord/list")
    Flowable<HttpResult<PageDataEntity<FastPayRecord>>> getFastPayRecord(@Body FastPayRecordPageRequest fastPayRecordPageRequest);

    /**
     * 获取灵活用工的最新失败充值
     * @param talentId 人才id
     * @return
     */
    @GET("trade/fastPayRecord/latestFail")
    Flowable<HttpResult<FastPayRecord>> getLatestFastPayRecord(@Query("talentId")String talentId);

    /**
     * 校验是否可以灵活用工打卡
     * @param customerId 客户id
     * @param attributeId 城市id
     * @param talentId 人才id
     * @return
     */
    @GET("trade/fastPayRecord/canFastPayPunchCheck")
    Flowable<HttpResult<String>> canFastPayPunchCheck(@Query("customerId")String customerId,@Query("attributeId")String attributeId,@Query("talentId")String talentId);

    /**
     * 灵活用工充值
     * @param talentId 人才id
     * @param contractType 合同类型
     * @return
     */
    @PUT("trade/fastPayRecord/rePay")
    Flowable<HttpResult<Object>> rePayFastPay(@Query("talentId")String talentId,@Query("contractType")String contractType);
    /**********************************************************其他**********************************************/

    @GET("orgrimar/dictionary/getByCodeAndLevel")
    Flowable<HttpResult<List<DictionaryVO>>> getByCodeAndLevelUsingNormalGET(@Query("code") String industryLevelCode, @Query("level") String level, @Query("exclude")String exclude);

    /**
     * Lists dictionary entries for a parent given as pId, with exclude passed through as a raw
     * string. It shares the orgrimar/dictionary prefix, the List<DictionaryVO> result and the
     * exclude parameter with getByCodeAndLevelUsingNormalGET above, so both can feed the same list
     * handling. A null exclude or pId is left out of the query rather than sent empty.
     */
    @GET("orgrimar/dictionary/getSonNodeByParentId")
    Flowable<HttpResult<List<DictionaryVO>>> getSonNodeByParentId( @Query("pId")String parentId, @Query("exclude")String exclude);
    /**
     * 取消微信小程序绑定
     * @return
     */
    @PUT("user-center/user/wx/unBinding")
    Flowable<HttpResult<Object>> unbindWX();
    /**
     * 获取任务工作须知
     * @param taskId：任务Id
     * @return
     */
    @GET("biz-center/schedulingSettingNotice/detailForC")
    Flowable<HttpResult<TaskWorkNoteDTO>> getTaskWorkNote(@Query("taskId") String taskId,@Query("schedulingName") String schedulingName,@Query("industry") String industry);

    /**
     * 是否需要读取工作须知
     * @param talentId：C端艺人Id
     * @param taskId：任务Id
     * @return
     */
    @GET("biz-center/schedulingSettingNotice/isNeedRead")
    Flowable<HttpResult<ReadWorkNoteState>> isNeedReadWorkNote(@Query("talentId") String talentId, @Query("taskId") String taskId, @Query("schedulingName")String schedulingName,@Query("industry") String industry, @Query("customerId")String customerId);

    /**
     * 是否可以前端展示回复排期按钮
     * @param schedulingId：排期Id
     * @param industry
     * @return
     */
    @GET("biz-center/schedulingRefuseRecord/isButtonDisplay")
    Flowable<HttpResult<String>> isReplySchedulingButtonDisplay(@Query("schedulingId") String schedulingId,@Query("industry") String industry);
    /**
     * 标记已读工作须知
     * @param talentId：C端艺人Id
     * @param taskId：任务Id
     * @param signWord: 艺人填写的确认信息
     * @return
     */
    @PUT("biz-center/schedulingSettingNotice/tagRead")
    Flowable<HttpResult<Object>> readWorkNote(@Query("talentId") String talentId, @Query("taskId") String taskId, @Query("schedulingName")  String schedulingName, @Query("industry") String industry, @Query("signWord") String signWord);

    /**
     * Removes a linked payment account by id with an HTTP DELETE that carries only the query
     * parameter. It mirrors unBind for bank cards at trade/accountBank/unBind. The accountAlipay
     * endpoints use AccountBank as their record type too: alipayAccountList returns it, and
     * bindAlipay and changeBindAlipay send it. The type alone therefore does not tell which unbind
     * call an id belongs to, so the caller has to track which list it came from.
     */
    @DELETE("trade/accountAlipay/unBind")
    Flowable<HttpResult<Object>> unBindAlipay(@Query("id") String id);

    /**
     * 根据预排期号申请
     * @param code
     * @return
     */
    @GET("biz-center/schedulingCodeApply/applyByCode")
    Flowable<HttpResult<Object>> applyByCode(@Query("code") String code);

    /**
     * 预排期申请列表
     * @param loginTalentId
     * @param pageNum
     * @param pageSize
     * @return
     */
    @GET("biz-center/schedulingCodeApply/applyListTalent")
    Flowable<HttpResult<PageDataEntity<SchedulingCodeApply>>> applyListTalent(@Query("loginTalentId") String loginTalentId,
                                                                              @Query("pageNum") Integer pageNum,
                                                                              @Query("pageSize") Integer pageSize
    );
    /**
     * 查询字典信息
     *
     * @return
     */
    @GET("orgrimar/cusDictionary/listByCusIdAndDicCode")
    Flowable<HttpResult<List<DictionaryVO>>> listCusDictionary(@Query("customerId") String customerId, @Query("dicCode") String dicCode, @Query("showStatus") String showStatus);

    /**
     * Posts a FastAddEmpToScheduling body to the fastAddEmp path. The body type comes from the
     * http.request package rather than the service.entity package most other bodies here use, and
     * the converter on the Retrofit instance serializes it. The reply is untyped Object, so this
     * signature hands no typed record back to the caller.
     */
    @POST("biz-center/schedulingEmployee/fastAddEmp")
    Flowable<HttpResult<Object>> fastAddEmp(@Body FastAddEmpToScheduling request);

    /**
     * A GET that takes only a schedulingId and returns its payload as a String rather than a
     * number, so the caller must parse or display it as it is. schedulingDetail works on the same
     * id but returns a whole CScheduling and takes needSpecial and needCalMoney flags. A null
     * schedulingId drops the parameter, leaving the server to decide how to answer.
     */
    @GET("biz-center/scheduling/calToday")
    Flowable<HttpResult<String>> calToday(@Query("schedulingId") String schedulingId);

    /**
     * App启动广告列表
     */
    @POST("orgrimar/advertisement/list")
    Flowable<HttpResult<PageDataEntity<Advertisement>>> advertisementList(@Body AdvertisementRequestBean request);

    /**获取客户签名*/
    @POST("user-center/talent/signList")
    Flowable<HttpResult<List<ESignBean>>> getBindCustomerSignList(@Body CustomerBindingEmp request);

    /**获取已绑定客户*/
    @GET("user-center/talent/bindCus")
    Flowable<HttpResult<List<CustomerInfoW>>> getByBindCus(@Query("talentId") String talentId);

    /**获取已绑定客户统计*/
    @GET("user-center/talent/customers")
    Flowable<HttpResult<Integer>> customers();

    /**个人保险信息列表*/
    @POST("orgrimar/talent/insu/selfInsuInfo")
    Flowable<HttpResult<PageDataEntity<TalentInsuVO>>> insuInfoList(@Body InsuRequest request);


}
