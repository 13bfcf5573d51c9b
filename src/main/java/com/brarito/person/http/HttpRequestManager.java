/*
 * Wraps each backend call the app makes through the RetrofitService obtained from RetrofitHelper,
 * so screens call one shared object instead of using the service directly. Most methods build a
 * Flowable from the service and hand it to toSubscribe, which starts the call on the IO scheduler,
 * delivers results on the Android main thread and returns the caller's own subscriber. Some
 * methods first unpack a request object, fix constant arguments, or choose between two endpoints.
 * A few return the raw Flowable, leaving threading and subscription to the caller. Every method
 * reads one shared service reference, and createNew replaces it for all later requests.
 */
package com.brarito.person.http;

import android.text.TextUtils;

import com.brarito.person.http.request.FacePointRequest;
import com.brarito.person.http.request.FastAddEmpToScheduling;
import com.brarito.person.http.request.InsuRequest;
import com.brarito.person.http.request.PageRequest;
import com.brarito.person.http.request.RewardPunishmentsRequest;
import com.brarito.person.service.RetrofitService;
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
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Holds no per-request state. The only mutable state is the shared service reference, so two calls
 * to the same method differ only by the arguments they forward.
 */
public class HttpRequestManager {

    /**
     * Set on the first getInstance call and never cleared, so the process keeps one manager for
     * its lifetime.
     */
    private static HttpRequestManager instance;

    /**
     * Fetched once when the singleton is constructed. Every method reads this field at call time,
     * so a reassignment by createNew affects requests built afterwards but not Flowables already
     * built and subscribed.
     */
    private RetrofitService mRetrofitService = RetrofitHelper.getInstance().getServer();


    /**
     * Creates the instance on first use and returns that same object on every later call. The
     * service field is filled during that construction, so RetrofitHelper must already be usable
     * before the first call here.
     */
    public static HttpRequestManager getInstance() {
        if (instance == null) {
            instance = new HttpRequestManager();
        }
        return instance;
    }


    /**
     * Re-reads the service from RetrofitHelper. Without this call the manager keeps using the
     * service captured when the singleton was built, even if RetrofitHelper would now return a
     * different one.
     */
    public void createNew() {
        mRetrofitService = RetrofitHelper.getInstance().getServer();
    }


    /**
     * @method:loginPwd
     * @description:密码登录
     */

    public Flowable<HttpResult<Object>> loginPwd(LoginRequest request) {
        // Returns the Flowable untouched: no scheduler is set and nothing is subscribed. The login
        // request therefore only runs once the caller subscribes, on whatever threads the caller
        // chooses. Only the login name and password are read from the request.
        return mRetrofitService.loginPwd(request.getLoginName(), request.getPwd());

    }


    /**
     * @method:unBind
     * @description:解除绑定
     */

    public CommonSubscriber<Object> unBind(String id, CommonSubscriber<Object> subscriber) {
        // Like most methods here, the request starts inside this call because toSubscribe
        // subscribes immediately. The returned value is the same subscriber that was passed in.
        return toSubscribe(mRetrofitService.unBind(id), subscriber);
    }


    /**
     * The whole id list goes to the service in a single call rather than one call per id. An empty
     * list is forwarded as is.
     */
    public CommonSubscriber<Object> changeStatus(List<String> ids, CommonSubscriber<Object> subscriber) {
        return toSubscribe(mRetrofitService.changeStatus(ids), subscriber);
    }

    /**
     * @method:customerDetail
     * @description:根据客户id获取客户详情
     */

    public CommonSubscriber<CustomerInfo> customerDetail(String id, CommonSubscriber<CustomerInfo> subscriber) {
        // The id is forwarded unchanged and the detail arrives on the main thread through the
        // given subscriber.
        return toSubscribe(mRetrofitService.customerDetail(id), subscriber);
    }


    /**
     * Forwards id and type unchanged. The Integer result type comes from the service signature,
     * not from anything computed here.
     */
    public CommonSubscriber<Integer> bindingType(String id, String type, CommonSubscriber<Integer> subscriber) {
        return toSubscribe(mRetrofitService.bindingType(id, type), subscriber);
    }


    public CommonSubscriber<Integer> getUnReadRecord(CommonSubscriber<Integer> subscriber) {
        return toSubscribe(mRetrofitService.getUnReadRecord(), subscriber);
    }


    public CommonSubscriber<Object> idCardDuplicateCheck(String
                                                                 idCard, CommonSubscriber<Object> subscriber) {
        // The identity card number is forwarded exactly as given; no format check or trimming
        // happens on this side.
        return toSubscribe(mRetrofitService.idCardDuplicateCheck(idCard), subscriber);
    }


    public CommonSubscriber<Object> bindCard(AccountBank accountBank, CommonSubscriber<Object> subscriber) {
        // TextUtils.isEmpty treats both null and "" as empty. An empty id is sent as a new binding
        // through bindCard, and any non-empty id goes to changeBindCard instead. For example, an
        // AccountBank with id "" creates a binding, while one with id "42" updates it. accountBank
        // itself must not be null, or getId throws before any request is made.
        if (TextUtils.isEmpty(accountBank.getId())) {
            return toSubscribe(mRetrofitService.bindCard(accountBank), subscriber);

        } else {
            return toSubscribe(mRetrofitService.changeBindCard(accountBank), subscriber);

        }
    }


    public CommonSubscriber<Object> bindAlipay(AccountBank accountBank, CommonSubscriber<Object> subscriber) {
        // Same choice as bindCard, applied to the Alipay endpoints. A null or empty id goes to
        // bindAlipay, and anything else goes to changeBindAlipay.
        if (TextUtils.isEmpty(accountBank.getId())) {
            return toSubscribe(mRetrofitService.bindAlipay(accountBank), subscriber);

        } else {
            return toSubscribe(mRetrofitService.changeBindAlipay(accountBank), subscriber);

        }
    }

    /**
     * Removal needs only the id, unlike the bind path above, which takes a whole AccountBank.
     */
    public CommonSubscriber<Object> unBindAlipay(String id, CommonSubscriber<Object> subscriber) {
        return toSubscribe(mRetrofitService.unBindAlipay(id), subscriber);
    }


    public CommonSubscriber<List<RewardType>> rewardAndPunishTypeC(CommonSubscriber<List<RewardType>> subscriber) {
        return toSubscribe(mRetrofitService.rewardAndPunishTypeC(), subscriber);
    }

    public CommonSubscriber<Object> updateAvatar(String id, String url, CommonSubscriber<Object> subscriber) {
        // Both id and url are plain strings passed through. The image behind the url is not
        // uploaded or checked here.
        return toSubscribe(mRetrofitService.updateAvatar(id, url), subscriber);
    }


    public CommonSubscriber<List<DictionaryVO>> getByCodeAndLevelUsingGET(String type, String code, CommonSubscriber<List<DictionaryVO>> subscriber) {
        // Always sends "1" as the third argument, so callers cannot choose the level here.
        // getByCodeAndLevelUsingNormalGET below reaches the same service method with a level the
        // caller picks.
        return toSubscribe(mRetrofitService.getByCodeAndLevelUsingGET(type, code, "1"), subscriber);
    }


    public CommonSubscriber<List<DictionaryVO>> listCusDictionary(String type, String code, CommonSubscriber<List<DictionaryVO>> subscriber) {
        // This wrapper takes type then code, but forwards code first and type second, with a fixed
        // "1" as the third argument. Callers should pass values by this method's own parameter
        // names and leave the reordering to this line.
        return toSubscribe(mRetrofitService.listCusDictionary(code, type, "1"), subscriber);
    }


    public CommonSubscriber<List<DictionaryVO>> getByCodeAndLevelUsingNormalGET(String type, String code, String level, CommonSubscriber<List<DictionaryVO>> subscriber) {
        // Same service method as getByCodeAndLevelUsingGET, but the level is passed through
        // instead of fixed. Passing "1" here gives exactly the request that method sends.
        return toSubscribe(mRetrofitService.getByCodeAndLevelUsingGET(type, code, level), subscriber);
    }

    public CommonSubscriber<CScheduling> schedulingDetail(String id, boolean withDetail, boolean withTask, CommonSubscriber<CScheduling> subscriber) {
        // Both boolean flags are forwarded unchanged; this method adds no defaults.
        return toSubscribe(mRetrofitService.schedulingDetail(id, withDetail, withTask), subscriber);
    }

    public CommonSubscriber<TaskInfoW> taskDetail(String id, CommonSubscriber<TaskInfoW> subscriber) {
        return toSubscribe(mRetrofitService.taskDetail(id), subscriber);
    }


    public CommonSubscriber<List<CSchuedlingSetting>> latestPrice(String cusId, String isNegotiable, CommonSubscriber<List<CSchuedlingSetting>> subscriber) {
        // isNegotiable is a String rather than a boolean and is forwarded as given.
        return toSubscribe(mRetrofitService.latestPrice(cusId, isNegotiable), subscriber);

    }

    public CommonSubscriber<List<DictionaryVO>> getSonNodeByParentId(String parent, String code, CommonSubscriber<List<DictionaryVO>> subscriber) {
        return toSubscribe(mRetrofitService.getSonNodeByParentId(parent, code), subscriber);
    }

    public CommonSubscriber<Object> bindCustomer(CustomerBindingEmp customerBindingEmp, CommonSubscriber<Object> subscriber) {
        // This method and getBindCustomerSignList below both take a CustomerBindingEmp and forward
        // it whole. A caller can build one object and use it for both calls.
        return toSubscribe(mRetrofitService.bindCustomer(customerBindingEmp), subscriber);
    }


    public CommonSubscriber<List<ESignBean>> getBindCustomerSignList(CustomerBindingEmp customerBindingEmp, CommonSubscriber<List<ESignBean>> subscriber) {
        return toSubscribe(mRetrofitService.getBindCustomerSignList(customerBindingEmp), subscriber);
    }


    public CommonSubscriber<List<TalentCalenderDetail>> calendarDetail(String startDate, String endDate, CommonSubscriber<List<TalentCalenderDetail>> subscriber) {
        // The dates are strings with no parsing or validation here, so they reach the service in
        // whatever format the caller supplies.
        return toSubscribe(mRetrofitService.calendarDetail(startDate, endDate), subscriber);
    }


    public CommonSubscriber<Object> fastAddEmp(FastAddEmpToScheduling fastAddEmpToScheduling, CommonSubscriber<Object> subscriber) {
        // The FastAddEmpToScheduling object is forwarded as a whole, and no field is read on this
        // side.
        return toSubscribe(mRetrofitService.fastAddEmp(fastAddEmpToScheduling), subscriber);
    }


    public CommonSubscriber<List<TalentCalenderDetail>> calendar(String startDate, String endDate, CommonSubscriber<List<TalentCalenderDetail>> subscriber) {
        // Shares its name with the overload below. Without an id, the result is a list of
        // TalentCalenderDetail. With an id, the result is a single detail from a different service
        // overload.
        return toSubscribe(mRetrofitService.calendar(startDate, endDate), subscriber);
    }


    public CommonSubscriber<TalentCalenderDetail> calendar(String id, String startDate, String endDate, CommonSubscriber<TalentCalenderDetail> subscriber) {
        // Selected over the two-argument form only by the extra id parameter. All three strings
        // are forwarded in the same order.
        return toSubscribe(mRetrofitService.calendar(id, startDate, endDate), subscriber);
    }


    public CommonSubscriber<Object> qrCodeCheck(String qrCode, String orderId, CommonSubscriber<Object> subscriber) {
        // The scanned code and the order id go through unchanged, with no local check that they
        // belong together.
        return toSubscribe(mRetrofitService.qrCodeCheck(qrCode, orderId), subscriber);
    }

    public CommonSubscriber<Punch> punchCheck(Punch punch, CommonSubscriber<Punch> subscriber) {
        // Returns a Punch object, while punch below returns a String for the same input type. This
        // class does not require punchCheck to run before punch.
        return toSubscribe(mRetrofitService.punchCheck(punch), subscriber);

    }

    public CommonSubscriber<String> punch(Punch punch, CommonSubscriber<String> subscriber) {
        // Sends the Punch as given. Any checking depends on the caller having used punchCheck
        // first.
        return toSubscribe(mRetrofitService.punch(punch), subscriber);

    }

    public CommonSubscriber<Object> applyByCode(String code, CommonSubscriber<Object> subscriber) {
        return toSubscribe(mRetrofitService.applyByCode(code), subscriber);

    }


    public CommonSubscriber<List<TalentCalenderDetail>> quickPunchList(CommonSubscriber<List<TalentCalenderDetail>> subscriber) {
        // Takes no arguments, so the list returned depends only on the service call.
        return toSubscribe(mRetrofitService.quickPunchList(), subscriber);

    }

    public CommonSubscriber<Long> currentTime(CommonSubscriber<Long> subscriber) {
        // The Long result comes straight from the service and, like every toSubscribe result, is
        // delivered on the main thread.
        return toSubscribe(mRetrofitService.currentTime(), subscriber);

    }

    public CommonSubscriber<Object> updateOutPut(OutPutUpdate outPutUpdate
            , CommonSubscriber<Object> subscriber) {
        return toSubscribe(mRetrofitService.updateOutPut(outPutUpdate), subscriber);
    }

    public CommonSubscriber<Object> setPassWord(String password, String
            tel, String code, CommonSubscriber<Object> subscriber) {
        // The three strings are forwarded in the order password, tel, code, matching this method's
        // parameters.
        return toSubscribe(mRetrofitService.setPassWord(password, tel, code), subscriber);
    }


    public CommonSubscriber<String> getToken(CommonSubscriber<String> subscriber) {
        return toSubscribe(mRetrofitService.getToken(), subscriber);
    }


    public CommonSubscriber<Object> updateMobile(String mobile, String code, CommonSubscriber<Object> subscriber) {
        return toSubscribe(mRetrofitService.updateMobile(mobile, code), subscriber);
    }


    public CommonSubscriber<Integer> getCodeFor4(String mobile, CommonSubscriber<Integer> subscriber) {
        // Identical to getCode except for the constant second argument: 4 here and 6 there.
        // Nothing else differs between the two methods.
        return toSubscribe(mRetrofitService.getCode(mobile, 4), subscriber);
    }


    public CommonSubscriber<Integer> getCode(String mobile, CommonSubscriber<Integer> subscriber) {
        // Sends 6 as the second argument. getCodeFor4 is the only other value used in this class.
        return toSubscribe(mRetrofitService.getCode(mobile, 6), subscriber);
    }

    public CommonSubscriber<List<CustomerInfoW>> getByBindCus(String talentId, CommonSubscriber<List<CustomerInfoW>> subscriber) {
        return toSubscribe(mRetrofitService.getByBindCus(talentId), subscriber);
    }


    public CommonSubscriber<QiniuEntity> getQiniuToken(CommonSubscriber<QiniuEntity> subscriber) {
        return toSubscribe(mRetrofitService.getQiniuToken(), subscriber);
    }


    public CommonSubscriber<Object> completeUserInfo(String id, String idCard, CommonSubscriber<Object> subscriber) {
        // Both strings are forwarded in order, id first, then idCard.
        return toSubscribe(mRetrofitService.completeUserInfo(id, idCard), subscriber);
    }


    public CommonSubscriber<User> baseInfo(CommonSubscriber<User> subscriber) {
        return toSubscribe(mRetrofitService.baseInfo(), subscriber);
    }


    public CommonSubscriber<Integer> customers(CommonSubscriber<Integer> subscriber) {
        return toSubscribe(mRetrofitService.customers(), subscriber);
    }


    public CommonSubscriber<IDCardEntity> idCardRecognie(String url, CommonSubscriber<IDCardEntity> subscriber) {
        // All three recognition calls here take a URL string rather than image bytes. The image
        // must already be reachable at that URL before the call.
        return toSubscribe(mRetrofitService.idCardRecognie(url), subscriber);
    }

    public CommonSubscriber<IDCardEntity> idCardBackRecognie(String url, CommonSubscriber<IDCardEntity> subscriber) {
        // Same pattern as the front-side recognition above, but through a separate service method;
        // the result type is again IDCardEntity.
        return toSubscribe(mRetrofitService.idCardBackRecognie(url), subscriber);
    }


    public CommonSubscriber<BankCardEntity> bankCardRecognie(String url, CommonSubscriber<BankCardEntity> subscriber) {
        // Takes a URL like the identity card calls, but yields a BankCardEntity.
        return toSubscribe(mRetrofitService.bankCardRecognie(url), subscriber);
    }

    public CommonSubscriber<AccountBankVO> bankCardList(CommonSubscriber<AccountBankVO> subscriber) {
        // The bank card list comes back as one AccountBankVO. The Alipay list below comes back as
        // a plain List of AccountBank.
        return toSubscribe(mRetrofitService.bankCardList(), subscriber);
    }

    public CommonSubscriber<List<AccountBank>> alipayAccountList(CommonSubscriber<List<AccountBank>> subscriber) {
        return toSubscribe(mRetrofitService.alipayAccountList(), subscriber);
    }


    public CommonSubscriber<CustomerContactDetailVO> contactDetail(String cusId, CommonSubscriber<CustomerContactDetailVO> subscriber) {
        return toSubscribe(mRetrofitService.contactDetail(cusId), subscriber);
    }


    public CommonSubscriber<PageDataEntity<MsgPush>> msgList(PageRequest pageRequest
            , CommonSubscriber<PageDataEntity<MsgPush>> subscriber) {
        // Only pageNum and pageSize are read from the PageRequest, and any other fields it carries
        // are not sent. For example, a PageRequest with page 2 and size 20 becomes msgList(2, 20).
        return toSubscribe(mRetrofitService.msgList(pageRequest.getPageNum()
                , pageRequest.getPageSize()), subscriber);

    }


    public Flowable<HttpResult<User>> baseInfo() {
        // Raw Flowable version of baseInfo. Nothing is subscribed or scheduled here, so a caller
        // can combine it with other Flowables before picking threads and subscribing.
        return mRetrofitService.baseInfo();
    }


    public YsCommonSubscriber<FacePointResult> faceCompare(FacePointRequest request,
                                                           YsCommonSubscriber<FacePointResult> subscriber) {
        // Goes through the YsCommonSubscriber overload of toSubscribe, which Java selects because
        // this service call returns a Flowable of YsHttpResult rather than HttpResult. It reads
        // accessToken, dataType and the two image parameters; the image and operation fields of
        // the same request are not used here.
        return toSubscribe(mRetrofitService.comparePic(request.getAccessToken(), request.getDataType(), request.getImageParam1(), request.getImageParam2()), subscriber);
    }


    public CommonSubscriber<String> getParamValue(String key, CommonSubscriber<String> subscriber) {
        return toSubscribe(mRetrofitService.getParamValue(key), subscriber);
    }


    public YsCommonSubscriber<FacePointResult> faceIQA(FacePointRequest request,
                                                       YsCommonSubscriber<FacePointResult> subscriber) {
        // Uses the same request type as faceCompare, but reads image and operation instead of the
        // two image parameters. It likewise goes through the YsHttpResult overload.
        return toSubscribe(mRetrofitService.faceIQA(request.getAccessToken(), request.getDataType(), request.getImage(), request.getOperation()), subscriber);
    }


    public CommonSubscriber<Object> calentVerified(TalentVerified talentVerified, CommonSubscriber<Object> subscriber) {
        // Subscribed form of this endpoint. The overload further down that takes only a
        // TalentVerified exposes the same call as a raw Flowable.
        return toSubscribe(mRetrofitService.calentVerified(talentVerified), subscriber);
    }


    public CommonSubscriber<PageDataEntity<SchedulingCodeApply>> applyListTalent(String status, Integer pageNum
            , Integer pageSize, CommonSubscriber<PageDataEntity<SchedulingCodeApply>> subscriber) {
        // status, pageNum and pageSize are forwarded unchanged. Because the paging values are
        // Integer objects, a null is passed on as null rather than replaced by a default.
        return toSubscribe(mRetrofitService.applyListTalent(status, pageNum, pageSize), subscriber);
    }


    public CommonSubscriber<PageDataEntity<RewardsPunishments>> rewardAndPunishList(
            RewardPunishmentsRequest rewardPunishmentRequest
            , CommonSubscriber<PageDataEntity<RewardsPunishments>> subscriber) {

        // Unpacks type, month, pageNum and pageSize, in that order. Other fields of the request
        // object, such as status or orderId, are not sent by this method.
        return toSubscribe(mRetrofitService.rewardAndPunishList(rewardPunishmentRequest.getType(),
                rewardPunishmentRequest.getMonth(),
                rewardPunishmentRequest.getPageNum(), rewardPunishmentRequest.getPageSize()), subscriber);
    }


    public CommonSubscriber<PageDataEntity<SalaryDateDetailV0>> salaryMonthV1(String month, Integer pageNum
            , Integer pageSize, CommonSubscriber<PageDataEntity<SalaryDateDetailV0>> subscriber) {
        // Takes month and paging directly instead of a RewardPunishmentsRequest.
        return toSubscribe(mRetrofitService.salaryMonthV1(month, pageNum, pageSize), subscriber);

    }

    public CommonSubscriber<List<TalentSalaryDetailVO>> salarMonthDetailsV1(String id, CommonSubscriber<List<TalentSalaryDetailVO>> subscriber) {
        // Fetches the detail rows for one id as a plain list with no paging.
        return toSubscribe(mRetrofitService.salarMonthDetailsV1(id), subscriber);
    }


    public CommonSubscriber<PageDataEntity<TalentSalaryDetailVO>> salaryMonth(
            RewardPunishmentsRequest rewardPunishmentRequest
            , CommonSubscriber<PageDataEntity<TalentSalaryDetailVO>> subscriber) {

        // Reads five fields: month, pageNum, pageSize, status and type. Type is sent last here but
        // first in rewardAndPunishList, although both read the same request class.
        return toSubscribe(mRetrofitService.salaryMonth(rewardPunishmentRequest.getMonth(),
                rewardPunishmentRequest.getPageNum(), rewardPunishmentRequest.getPageSize(), rewardPunishmentRequest.getStatus(),rewardPunishmentRequest.getType()), subscriber);
    }

    public CommonSubscriber<PageDataEntity<TalentSalaryOrderTotalVO>> oderMonth(
            RewardPunishmentsRequest rewardPunishmentRequest
            , CommonSubscriber<PageDataEntity<TalentSalaryOrderTotalVO>> subscriber) {

        // Reads only month and paging. Status and type set on the request are ignored by this
        // call.
        return toSubscribe(mRetrofitService.oderMonth(rewardPunishmentRequest.getMonth(),
                rewardPunishmentRequest.getPageNum(), rewardPunishmentRequest.getPageSize()), subscriber);
    }


    public CommonSubscriber<List<LinkTaskVO>> salaryTask(String cusId, CommonSubscriber<List<LinkTaskVO>> subscriber) {
        // Each of the three customer lookups below takes only the customer id and returns an
        // unpaged list.
        return toSubscribe(mRetrofitService.salaryTask(cusId), subscriber);

    }


    public CommonSubscriber<List<LinkRewardAndPublishVO>> rewardAndPublishList(String cusId, CommonSubscriber<List<LinkRewardAndPublishVO>> subscriber) {
        // Overloaded with the method further down. A String customer id yields a plain list, while
        // a RewardPunishmentsRequest yields a paged TalentSalaryCVO.
        return toSubscribe(mRetrofitService.rewardAndPublishList(cusId), subscriber);

    }

    public CommonSubscriber<List<LinkRewardAndPublishVO>> salaryDeduction(String cusId, CommonSubscriber<List<LinkRewardAndPublishVO>> subscriber) {
        // Same shape as rewardAndPublishList above, but routed to the deduction endpoint.
        return toSubscribe(mRetrofitService.salaryDeduction(cusId), subscriber);

    }


    public CommonSubscriber<TalentSalaryCVO<TalentTaskVO>> salaryTaskList(
            RewardPunishmentsRequest rewardPunishmentRequest
            , CommonSubscriber<TalentSalaryCVO<TalentTaskVO>> subscriber) {

        // Sends orderId, schedulingDate, taskId and paging. One RewardPunishmentsRequest class
        // serves all three detail lists, and each reads only its own id field: taskId here,
        // deductionId and rewardAndPublishId below.
        return toSubscribe(mRetrofitService.salaryTaskList(rewardPunishmentRequest.getOrderId(),
                rewardPunishmentRequest.getSchedulingDate(),
                rewardPunishmentRequest.getTaskId(),
                rewardPunishmentRequest.getPageNum(),
                rewardPunishmentRequest.getPageSize()), subscriber);
    }


    public CommonSubscriber<TalentSalaryCVO<TalentTaskVO>> deductionList(
            RewardPunishmentsRequest rewardPunishmentRequest
            , CommonSubscriber<TalentSalaryCVO<TalentTaskVO>> subscriber) {

        // Unlike the task and reward lists, no schedulingDate is sent; only orderId, deductionId
        // and paging.
        return toSubscribe(mRetrofitService.deductionList(rewardPunishmentRequest.getOrderId(),
                rewardPunishmentRequest.getDeductionId(),
                rewardPunishmentRequest.getPageNum(),
                rewardPunishmentRequest.getPageSize()), subscriber);
    }


    public CommonSubscriber<TalentSalaryCVO<TalentRewardAndPublishVO>> rewardAndPublishList(
            RewardPunishmentsRequest rewardPunishmentRequest
            , CommonSubscriber<TalentSalaryCVO<TalentRewardAndPublishVO>> subscriber) {

        // Sends orderId, schedulingDate, rewardAndPublishId and paging, in that order.
        return toSubscribe(mRetrofitService.rewardAndPublishList(rewardPunishmentRequest.getOrderId(),
                rewardPunishmentRequest.getSchedulingDate(),
                rewardPunishmentRequest.getRewardAndPublishId(),
                rewardPunishmentRequest.getPageNum(),
                rewardPunishmentRequest.getPageSize()), subscriber);
    }


    public CommonSubscriber<Double> monthSum(String orderId, String startDate, String endDate, CommonSubscriber<Double> subscriber) {
        // The range bounds are strings forwarded as given, with no check that startDate precedes
        // endDate.
        return toSubscribe(mRetrofitService.monthSum(orderId, startDate, endDate), subscriber);
    }


    public CommonSubscriber<ApkUpdateEntity> checkAppUpdate(CommonSubscriber<ApkUpdateEntity> subscriber) {
        return toSubscribe(mRetrofitService.checkAppUpdate(), subscriber);
    }


    public CommonSubscriber<Double> orderSum(String orderId, CommonSubscriber<Double> subscriber) {
        // Unlike monthSum, takes no date range, only the order id.
        return toSubscribe(mRetrofitService.orderSum(orderId), subscriber);
    }


    public CommonSubscriber<PageDataEntity<TalentInsuVO>> insuInfoList(InsuRequest insuRequest, CommonSubscriber<PageDataEntity<TalentInsuVO>> subscriber) {
        // The whole InsuRequest goes to the service as one object, unlike the
        // RewardPunishmentsRequest methods, which unpack individual fields.
        return toSubscribe(mRetrofitService.insuInfoList(insuRequest), subscriber);
    }


    public Flowable<HttpResult<Object>> loginCode(LoginRequest request) {
        // Raw Flowable like loginPwd, but reads mobile and code instead of login name and password
        // from the same LoginRequest type.
        return mRetrofitService.loginCode(request.getMobile(), request.getCode());
    }


    public Flowable<HttpResult<Object>> mobileToken(String mobile) {
        // Raw Flowable. The caller must subscribe for the request to be sent at all.
        return mRetrofitService.mobileToken(mobile);
    }


    public Flowable<HttpResult<Object>> calentVerified(TalentVerified talentVerified) {
        // Raw form of calentVerified, for callers that compose or schedule the call themselves.
        return mRetrofitService.calentVerified(talentVerified);
    }


    public CommonSubscriber<AdvertisementEntity> getAdvertisement(String carouselCode, CommonSubscriber<AdvertisementEntity> subscriber) {
        // The carousel code is the only input and is forwarded unchanged.
        return toSubscribe(mRetrofitService.getAdvertisement(carouselCode), subscriber);
    }


    public CommonSubscriber<PageDataEntity<Advertisement>> advertisementList(AdvertisementRequestBean advertisementRequestBean, CommonSubscriber<PageDataEntity<Advertisement>> subscriber) {
        return toSubscribe(mRetrofitService.advertisementList(advertisementRequestBean), subscriber);
    }


    public CommonSubscriber<Map<String, String>> getParamsMap(CommonSubscriber<Map<String, String>> subscriber) {
        // The map arrives whole. Single values can also be fetched one key at a time through
        // getParamValue.
        return toSubscribe(mRetrofitService.getParamsMap(), subscriber);
    }


    public CommonSubscriber<String> querySignStatus(String outRequestNo, String type, CommonSubscriber<String> subscriber) {
        // querySignStatus and querySignStatusV1 take identical arguments and differ only in the
        // service method they call.
        return toSubscribe(mRetrofitService.querySignStatus(outRequestNo, type), subscriber);

    }


    public CommonSubscriber<String> querySignStatusV1(String outRequestNo, String type, CommonSubscriber<String> subscriber) {
        return toSubscribe(mRetrofitService.querySignStatusV1(outRequestNo, type), subscriber);

    }


    public CommonSubscriber<Object> signContract(SignContractRequest signContractRequest, CommonSubscriber<Object> subscriber) {
        return toSubscribe(mRetrofitService.signContract(signContractRequest), subscriber);
    }


    public CommonSubscriber<Boolean> isArrange(String cusId, String orderId, String startDate, CommonSubscriber<Boolean> subscriber) {
        // All three strings are forwarded in order; the Boolean answer comes from the service.
        return toSubscribe(mRetrofitService.isArrange(cusId, orderId, startDate), subscriber);

    }


    public CommonSubscriber<String> talentSalarySum(CommonSubscriber<String> subscriber) {
        return toSubscribe(mRetrofitService.talentSalarySum(), subscriber);
    }

    public CommonSubscriber<Object> autoAgreeSchedulingToggle(CommonSubscriber<Object> subscriber) {
        // No argument states which value to set, so every call sends an identical request.
        return toSubscribe(mRetrofitService.autoAgreeSchedulingToggle(), subscriber);
    }

    public CommonSubscriber<Object> replyScheduling(boolean isAgree, String orderId, String type, CommonSubscriber<Object> subscriber) {
        // isAgree selects the endpoint. True sends agreeScheduling and false sends
        // rejectScheduling, both with the same orderId and type.
        if (isAgree) {
            return toSubscribe(mRetrofitService.agreeScheduling(orderId, type), subscriber);

        } else {
            return toSubscribe(mRetrofitService.rejectScheduling(orderId, type), subscriber);

        }
    }


    public CommonSubscriber<String> isReplySchedulingButtonDisplay(String orderId, String talentId, CommonSubscriber<String> subscriber) {
        // The answer arrives as a String, not a Boolean, so callers compare its text.
        return toSubscribe(mRetrofitService.isReplySchedulingButtonDisplay(orderId, talentId), subscriber);

    }


    public CommonSubscriber<List<SignContractRecordEntity>> getSignContractRecordList(CommonSubscriber<List<SignContractRecordEntity>> subscriber) {
        return toSubscribe(mRetrofitService.getSignContractRecordList(), subscriber);

    }

    public CommonSubscriber<PageDataEntity<MonitorCheckListVO>> getMonitorCheckList(MonitorCheckListRequest monitorCheckListRequest, CommonSubscriber<PageDataEntity<MonitorCheckListVO>> subscriber) {
        // The whole MonitorCheckListRequest is forwarded, paging included, rather than unpacked.
        return toSubscribe(mRetrofitService.getMonitorCheckList(monitorCheckListRequest), subscriber);

    }

    public CommonSubscriber<Object> preMonitorReport(String orderId, CommonSubscriber<Object> subscriber) {
        // preMonitorReport and monitorReport take the same orderId. This class sends whichever one
        // is called and does not order them.
        return toSubscribe(mRetrofitService.preMonitorReport(orderId), subscriber);

    }

    public CommonSubscriber<Object> monitorReport(String orderId, CommonSubscriber<Object> subscriber) {
        return toSubscribe(mRetrofitService.monitorReport(orderId), subscriber);

    }


    public CommonSubscriber<PageDataEntity<MessageRecordVO>> getUserMsgList(MessageRecordRequest request, CommonSubscriber<PageDataEntity<MessageRecordVO>> subscriber) {
        return toSubscribe(mRetrofitService.getUserMsgList(request), subscriber);

    }


    public CommonSubscriber<Object> readAllMsg(String talentId, CommonSubscriber<Object> subscriber) {
        // Marks messages for the given talentId in one call, without listing them first.
        return toSubscribe(mRetrofitService.readAllMsg(talentId), subscriber);
    }

    public CommonSubscriber<TalentSalaryOrderTotalVO> getSalaryOrderDetails(String orderId, CommonSubscriber<TalentSalaryOrderTotalVO> subscriber) {
        return toSubscribe(mRetrofitService.getSalaryOrderDetails(orderId), subscriber);
    }


    public CommonSubscriber<Object> reportLocation(UserReportDto userReportDto, CommonSubscriber<Object> subscriber) {
        // The UserReportDto is forwarded whole; no location is read or added here.
        return toSubscribe(mRetrofitService.reportLocation(userReportDto), subscriber);
    }


    public CommonSubscriber<Object> verifiedMobile(String mobile, String code, CommonSubscriber<Object> subscriber) {
        return toSubscribe(mRetrofitService.verifiedMobile(mobile, code), subscriber);
    }

    public CommonSubscriber<Object> talentInfoComplete(TalentVerified talentVerified, CommonSubscriber<Object> subscriber) {
        return toSubscribe(mRetrofitService.talentInfoComplete(talentVerified), subscriber);
    }

    public CommonSubscriber<String> addValueUseCount(String phone, CommonSubscriber<String> subscriber) {
        // Only phone varies. The key string, the "1", both true flags and "1304" are fixed here,
        // so every caller sends the same values with its own phone.
        return toSubscribe(mRetrofitService.addValueUseCount(phone, "talent_verified_face_compare_count", "1", true, true, "1304")
                , subscriber);
    }

    public CommonSubscriber<TalentW> getTalentByIdCard(String idCard, CommonSubscriber<TalentW> subscriber) {
        // Looks up by identity card number only; no check against the logged-in user happens here.
        return toSubscribe(mRetrofitService.getTalentByIdCard(idCard), subscriber);
    }


    /**
     * 是否需要阅读工作说明
     *
     * @param orderId
     */
    public CommonSubscriber<ReadWorkNoteState> isNeedReadWorkNote(String taskId, String orderId, String schedulingDetailId, String talentId,
                                                                  String schedulingDate, CommonSubscriber<ReadWorkNoteState> subscriber) {
        // All five identifiers are forwarded in order. readWorkNote below sends the same five to a
        // different endpoint, so a caller can pass identical values to both.
        return toSubscribe(mRetrofitService.isNeedReadWorkNote(taskId, orderId, schedulingDetailId, talentId, schedulingDate), subscriber);
    }

    /**
     * 达人阅读工作说明
     */
    public CommonSubscriber<Object> readWorkNote(String taskId, String orderId, String schedulingDetailId, String talentId,
                                                 String schedulingDate, CommonSubscriber<Object> subscriber) {
        // Takes the same five identifiers as isNeedReadWorkNote, in the same order.
        return toSubscribe(mRetrofitService.readWorkNote(taskId, orderId, schedulingDetailId, talentId, schedulingDate), subscriber);
    }

    /**
     * 查询任务工作说明内容
     *
     * @param taskId
     * @param orderId
     */
    public CommonSubscriber<TaskWorkNoteDTO> getTaskWorkNote(String taskId, String orderId, String workNoteId,
                                                             CommonSubscriber<TaskWorkNoteDTO> subscriber) {
        // Adds workNoteId to the task and order ids; all three are forwarded as given.
        return toSubscribe(mRetrofitService.getTaskWorkNote(taskId, orderId, workNoteId), subscriber);

    }

    /**
     * 查询今天是否节假日
     *
     * @param date
     */
    public CommonSubscriber<String> calToday(String date, CommonSubscriber<String> subscriber) {
        // The date string is passed unchanged, and the answer comes back as a String.
        return toSubscribe(mRetrofitService.calToday(date), subscriber);

    }


    /**
     * 解绑微信
     *
     * @param subscriber
     */
    public CommonSubscriber<Object> unbindWX(CommonSubscriber<Object> subscriber) {
        // Takes no arguments, so which account is unbound depends only on the service call.
        return toSubscribe(mRetrofitService.unbindWX(), subscriber);
    }


    /**
     * 获取绑定支付宝校验入参
     *
     * @param subscriber
     */
    public CommonSubscriber<String> getBindAliVerifyId(String name, String certId, String accountNumber, CommonSubscriber<String> subscriber) {
        // Forwards name, certId and accountNumber in that order, and the service's String result
        // reaches the subscriber.
        return toSubscribe(mRetrofitService.getBindAliVerifyId(name, certId, accountNumber), subscriber);
    }

    /**
     * 获取签名参数
     *
     * @param orderId
     * @param mark    签约类型 1签约 2签解约
     * @param subscriber
     */
    public CommonSubscriber<String> getSignParams(String orderId, String mark, CommonSubscriber<String> subscriber) {
        return toSubscribe(mRetrofitService.getSignParams(orderId, mark), subscriber);
    }

    /**
     * 根据达人id获取快捷支付协议
     *
     * @param talentId
     * @param subscriber
     */
    public CommonSubscriber<List<FastPayContract>> getPayContract(String talentId, CommonSubscriber<List<FastPayContract>> subscriber) {
        return toSubscribe(mRetrofitService.getPayContract(talentId), subscriber);
    }

    /**
     * 解约
     *
     * @param contractId
     * @param subscriber
     */
    public CommonSubscriber<Object> closeContract(String contractId, CommonSubscriber<Object> subscriber) {
        return toSubscribe(mRetrofitService.closeContract(contractId), subscriber);
    }

    public CommonSubscriber<String> canFastPayPunchCheck(String qrCode, String orderId, String schedulingDateV, CommonSubscriber<String> subscriber) {
        // The three strings are forwarded in order, with schedulingDateV last.
        return toSubscribe(mRetrofitService.canFastPayPunchCheck(qrCode, orderId, schedulingDateV), subscriber);
    }


    /**
     * 获取最近一条快捷支付记录
     *
     * @param talentId
     * @param subscriber
     */
    public CommonSubscriber<FastPayRecord> getLatestFastPayRecord(String talentId, CommonSubscriber<FastPayRecord> subscriber) {
        // Returns one FastPayRecord rather than a list; getFastPayRecord below pages through all
        // of them.
        return toSubscribe(mRetrofitService.getLatestFastPayRecord(talentId), subscriber);

    }


    /**
     * 获取快捷支付列表
     *
     * @param request
     * @param subscriber
     */
    public CommonSubscriber<PageDataEntity<FastPayRecord>> getFastPayRecord
    (FastPayRecordPageRequest request, CommonSubscriber<PageDataEntity<FastPayRecord>> subscriber) {
        // The page request object is forwarded whole.
        return toSubscribe(mRetrofitService.getFastPayRecord(request), subscriber);

    }


    /**
     * 上传图片
     *
     * @param filePath
     * @param subscriber
     */
    public CommonSubscriber<String> uploadImage(String filePath, CommonSubscriber<String> subscriber) {
        // The File is only wrapped here. Nothing is read until the request body is written on the
        // IO scheduler, so a missing or unreadable path surfaces as an error to the subscriber
        // rather than an exception from this method.
        File file = new File(filePath);
        // The media type is always image/jpg, whatever the file actually contains.
        RequestBody photoRequestBody = RequestBody.create(MediaType.parse("image/jpg"), file);
        // The multipart field is named "file" and the sent filename is the last path segment. For
        // example, "photos/b.png" is uploaded as "b.png", labelled image/jpg.
        return toSubscribe(mRetrofitService.uploadImage(MultipartBody.Part.createFormData("file", file.getName(), photoRequestBody)), subscriber);
    }


    /**
     * 重新发起快捷支付
     *
     * @param schedulingDetailId
     * @param subscriber
     */
    public CommonSubscriber<Object> rePayFastPay(String schedulingDetailId, String reasons, CommonSubscriber<Object> subscriber) {
        // reasons is forwarded with the scheduling detail id.
        return toSubscribe(mRetrofitService.rePayFastPay(schedulingDetailId, reasons), subscriber);

    }

    /**
     * 检查达人是否绑定当前客户
     *
     * @param talentId
     * @param thirdCusId
     * @param subscriber
     */
    public CommonSubscriber<BindCustomerInfo> isBindCustomer(String talentId, String thirdCusId, CommonSubscriber<BindCustomerInfo> subscriber) {
        // Both ids are forwarded in order, and the result is a BindCustomerInfo object.
        return toSubscribe(mRetrofitService.isBindCustomer(talentId, thirdCusId), subscriber);
    }

    /**
     * 更新签章地址
     * @param contractRecordId  签约记录id
     * @param llSignAddress 联联电子协议的签章地址
     * @param contractState 0 失败 1 成功
     */
    public CommonSubscriber<Object> updateSignUrl(String contractRecordId, String llSignAddress, String contractState
            ,String signTypeStr, CommonSubscriber<Object> subscriber) {
        // All four values are strings, contractState included, and are forwarded in the declared
        // order.
        return toSubscribe(mRetrofitService.updateSignUrl(contractRecordId, llSignAddress, contractState
                , signTypeStr), subscriber);
    }

    public CommonSubscriber<Object> deviceNewRegisterReport(String deviceId, String deviceModel
            , String systemVersion, CommonSubscriber<Object> subscriber) {
        // The three device strings are forwarded as given; none is read from the device here.
        return toSubscribe(mRetrofitService.deviceNewRegisterReport(deviceId, deviceModel, systemVersion), subscriber);
    }


    public CommonSubscriber<String> checkIfSign(String schedulingId, String talentId, CommonSubscriber<String> subscriber) {
        return toSubscribe(mRetrofitService.checkIfSign(schedulingId, talentId), subscriber);
    }


    public CommonSubscriber<FaceScopeResult> detectPic(String base64, CommonSubscriber<FaceScopeResult> subscriber) {
        // The base64 string is sent as a single argument, so request size grows with the image.
        return toSubscribe(mRetrofitService.detectPic(base64), subscriber);
    }


    public CommonSubscriber<String> deviceRegisterMd(String deviceId, String device, CommonSubscriber<String> subscriber) {
        // Sends deviceId and device only, unlike deviceNewRegisterReport, which also sends model
        // and system version.
        return toSubscribe(mRetrofitService.deviceRegisterMd(deviceId, device), subscriber);
    }

    public CommonSubscriber<Boolean> checkPunchAbnormal(String schedulingId, String talentId, CommonSubscriber<Boolean> subscriber) {

        return toSubscribe(mRetrofitService.checkPunchAbnormal(schedulingId, talentId), subscriber);
    }

    public CommonSubscriber<FaceCompareVO> comparePic(FaceCompareRequest request, CommonSubscriber<FaceCompareVO> subscriber) {
        // This comparePic overload takes a FaceCompareRequest and yields an HttpResult through
        // CommonSubscriber. The four-argument comparePic used by faceCompare yields a YsHttpResult
        // instead.
        return toSubscribe(mRetrofitService.comparePic(request), subscriber);
    }


    public CommonSubscriber<CCPVO> ccp(String talentId, String schedulingDetailId
            , String checkId, CommonSubscriber<CCPVO> subscriber) {
        // The three ids are forwarded in order talentId, schedulingDetailId, checkId.
        return toSubscribe(mRetrofitService.ccp(talentId, schedulingDetailId, checkId), subscriber);
    }


    /**
     * Moves the request onto RxJava's IO pool, runs cancellation on IO too, and brings results to
     * the Android main thread, so subscriber callbacks may touch views. subscribeWith subscribes
     * at once, which starts the request, and returns the same subscriber so callers can keep it.
     */
    private <T> CommonSubscriber<T> toSubscribe(Flowable<HttpResult<T>> flowable, CommonSubscriber<T> subscriber) {

        // observeOn sits last before subscribeWith, so only the subscriber's callbacks move to the
        // main thread while the request itself runs on Schedulers.io().
        return flowable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(subscriber);
    }


    /**
     * Same pipeline for YsHttpResult-based calls. It is a separate overload because the element
     * types differ, and Java picks between the two from the Flowable's type.
     */
    private <T> YsCommonSubscriber<T> toSubscribe(Flowable<YsHttpResult<T>> flowable, YsCommonSubscriber<T> subscriber) {

        return flowable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(subscriber);
    }


}
