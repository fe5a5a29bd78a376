/*
 * Declares the Retrofit contract the app uses to reach its backend: one interface whose suspend
 * methods each describe one HTTP request, with most paths starting at /api under a per-service
 * prefix. A Retrofit instance built elsewhere turns the interface into a proxy. Each call fills
 * @Path, @Query, @QueryMap and @Field values into the request, serializes @Body arguments with the
 * registered converter, and decodes the reply into BaseResponse, BaseList or BaseListPreNext
 * wrappers around bean types. As suspend functions they must be called from a coroutine, and
 * Retrofit throws HttpException on a non-2xx status instead of returning. Only uploadFile takes
 * its URL from the caller and returns the raw ResponseBody.
 */
package com.soldera.common.net

import com.soldera.common.bean.AchievementBean
import com.soldera.common.bean.AddDisputeInfoBean
import com.soldera.common.bean.AddressBean
import com.soldera.common.bean.AppConfigBean
import com.soldera.common.bean.AppUpdateBean
import com.soldera.common.bean.ApplyRecordBean
import com.soldera.common.bean.ApplyRecordDetailBean
import com.soldera.common.bean.AppraiseLegalRequestBean
import com.soldera.common.bean.AppraiseRequestBean
import com.soldera.common.bean.ArticleBean
import com.soldera.common.bean.ArticleDetailBean
import com.soldera.common.bean.BlackUserInfoBean
import com.soldera.common.bean.CommentBean
import com.soldera.common.bean.CommunityTabBean
import com.soldera.common.bean.ConsumeDetailBean
import com.soldera.common.bean.CourseBean
import com.soldera.common.bean.CourseDetailBean
import com.soldera.common.bean.DisputeDetailBean
import com.soldera.common.bean.DisputeItemBean
import com.soldera.common.bean.FreeTemplateBean
import com.soldera.common.bean.FreeTemplateCategoryBean
import com.soldera.common.bean.FreeTemplateTabBean
import com.soldera.common.bean.HotTopicBean
import com.soldera.common.bean.InvoiceInfoData
import com.soldera.common.bean.InvoiceOrderInfoData
import com.soldera.common.bean.InvoiceRequestData
import com.soldera.common.bean.InvoiceTitleData
import com.soldera.common.bean.KeFuUserBean
import com.soldera.common.bean.LawyerAndMediatorBean
import com.soldera.common.bean.LoginBean
import com.soldera.common.bean.MessageDetailBean
import com.soldera.common.bean.MessageListBean
import com.soldera.common.bean.MsgCenterCommentBean
import com.soldera.common.bean.OssKeyEntity
import com.soldera.common.bean.PayOrderBean
import com.soldera.common.bean.PayOrderListBean
import com.soldera.common.bean.PointBean
import com.soldera.common.bean.PointRecordBean
import com.soldera.common.bean.PointStoreBean
import com.soldera.common.bean.PraiseAndCollectBean
import com.soldera.common.bean.PrivilegeCardBean
import com.soldera.common.bean.RefundReasonVO
import com.soldera.common.bean.ReportReasonBean
import com.soldera.common.bean.ShareConfigBean
import com.soldera.common.bean.TaskBean
import com.soldera.common.bean.UnReadMessageBean
import com.soldera.common.bean.UserInfoBean
import com.soldera.common.bean.UserRoleBean
import com.soldera.common.bean.UserSignBean
import com.soldera.common.bean.UserStatsBean
import com.soldera.common.bean.WealBean
import com.soldera.common.bean.WealDonateResult
import com.soldera.common.bean.WelfareArticleBean

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 * Kotlin would otherwise compile generic parameter types such as Map<String, Any> to wildcard
 * forms like Map<String, ? extends Object> in the JVM signature. Retrofit reads those signatures
 * and refuses parameter types containing wildcards. Placing the annotation on the interface covers
 * every method below.
 */
@JvmSuppressWildcards
interface ApiService {

    /**
     * The path is on the onehub service rather than a glzx-* service like the rest, and the reply
     * is decoded as ShareConfigBean.
     */
    @GET("/api/onehub/app/sign_in")
    suspend fun getShareTxt(): BaseResponse<ShareConfigBean>

    @GET("/api/glzx-ftt-app/fttUser/info")
    suspend fun getUserInfo(): BaseResponse<UserInfoBean>

    @GET("/api/glzx-payment/payNote/app/detail/{payNoteId}")
    suspend fun getPayOrderDetail(@Path("payNoteId") payNoteId: String): BaseResponse<PayOrderBean>


    @GET("/api/glzx-ftt-app/my/achievement/list")
    suspend fun getAchievementList(): BaseResponse<List<AchievementBean>>


    /**
     * The count arrives as a String, not a number, so callers must parse it before doing
     * arithmetic.
     */
    @GET("/api/glzx-ftt-app/my/achievement/count")
    suspend fun getAchievementCount(): BaseResponse<String>


    @GET("/api/glzx-ftt-app/my/points/status")
    suspend fun getMyPoint(): BaseResponse<PointBean>


    @GET("/api/glzx-ftt-app/my/stats")
    suspend fun getMyStats(): BaseResponse<UserStatsBean>

    @GET("/api/glzx-bc-business/operation/backend/points/consume/detail")
    suspend fun getConsumeDetail(@Query("code") code: String): BaseResponse<ConsumeDetailBean>

    /**
     * 等待服务
     */
    @GET("/api/glzx-third/cs/app/isInQueue")
    suspend fun isInQueue(
        @Query("timUserId") type: String,
        @Query("customerServiceAccount") customerServiceAccount: String
    ): BaseResponse<Boolean>


    /**
     * Retrofit adds the fixed request header isCache: 1 to this call. The same header is on
     * getCourseList, getArticleList, getCommunityTab and getHomeLawyerList, and nothing in this
     * interface reads it.
     */
    @GET("/api/glzx-bc-business/appFeatures/getMyServiceAndFeatures")
    @Headers("isCache: 1")
    suspend fun getMyServiceAndFeatures(): BaseResponse<AppConfigBean>


    /**
     * 绑定消费记录
     */
    @POST("/api/glzx-ftt-app/my/bind/roomId")
    suspend fun bindCallAndConsume(@Body params: Map<String, String>): BaseResponse<Any>

    /**
     * 获得usersig
     */
    @GET("/api/glzx-third/cs/api/getUserSig")
    suspend fun getUserSig(@Query("timUserId") userId: String): BaseResponse<String>

    @POST("/api/glzx-ftt-app/my/product/redeem/{id}")
    suspend fun exchangeResult(@Path("id") id: String): BaseResponse<Any>


    /**
     * Returns the same OssKeyEntity type that syncTimMediaMessage returns.
     */
    @GET("/api/glzx-third/file/get_post_signature_for_oss_upload")
    suspend fun getOssKey(): BaseResponse<OssKeyEntity>

    /**
     * Values are typed Any, so numbers, lists or nested maps are passed to the converter as they
     * are rather than flattened to strings.
     */
    @POST("/api/glzx-ftt-app/feedback/commit")
    suspend fun feedbackCommit(@Body fttUserFeedbackAddAO: Map<String, Any>): BaseResponse<Boolean>


    @POST("/api/glzx-third/cs/session/customerSetProblemStatus")
    suspend fun customerSetProblemStatus(@Body params: Map<String, Any>): BaseResponse<Any>

    @POST("/api/glzx-third/cs/session/saveRecord")
    suspend fun bindCallAndSessionId(@Body params: Map<String, Any>): BaseResponse<Any>

    @POST("/api/glzx-third/timRoom/close")
    suspend fun timRoomClose(@Body params: Map<String, String>): BaseResponse<Any>


    /**
     * Consumes by id in the path, the same shape as pointConsume further down.
     */
    @POST("/api/glzx-ftt-app/fttUserEarnedPrivilegeCard/consume/{id}")
    suspend fun cardConsume(@Path("id") id: String): BaseResponse<Any>

    @GET("/api/glzx-ftt-app/my/commonweal/stat")
    suspend fun getWealStats(): BaseResponse<WealBean>


    /**
     * The Kotlin names page and size are local only. Retrofit sends the annotation keys, for
     * example pageNum=1&pageSize=20 for getPointStore(1, 20).
     */
    @GET("/api/glzx-bc-business/operationPointConfig/my/product/page")
    suspend fun getPointStore(
        @Query("pageNum") page: Int,
        @Query("pageSize") size: Int
    ): BaseResponse<BaseList<PointStoreBean>>


    @GET("/api/glzx-bc-business/operationPointConfig/my/task/page")
    suspend fun getTaskList(
        @Query("pageNum") page: Int,
        @Query("pageSize") size: Int
    ): BaseResponse<BaseList<TaskBean>>


    @GET("/api/glzx-bc-business/article/messages/comments/read")
    suspend fun commentsRead(@Query("id") id: String): BaseResponse<Any>

    @GET("/api/glzx-bc-business/article/collect/give/read")
    suspend fun collectGiveRead(@Query("id") id: String): BaseResponse<Any>

    @GET("/api/glzx-mediation/message/read")
    suspend fun clearUnReadMessage(): BaseResponse<Any>

    @GET("/api/glzx-mediation/message/service/detail")
    suspend fun getMessageDetail(@Query("id") id: String): BaseResponse<MessageDetailBean>

    /**
     * All four query values are non-null, so each one is always present in the URL. Here listType
     * is a String, while getPointRecord takes it as an Int.
     */
    @GET("/api/glzx-ftt-app/my/privilegeCard/page")
    suspend fun getPrivilegeCardList(
        @Query("listType") listType: String,
        @Query("code") code: String,
        @Query("pageNum") page: Int,
        @Query("pageSize") size: Int
    ): BaseResponse<BaseList<PrivilegeCardBean>>


    @POST("/api/glzx-bc-business/article/likeOrUnlike")
    suspend fun likeOrUnlike(@Body params: Map<String, String>): BaseResponse<Any>

    @POST("/api/glzx-bc-business/article/comment")
    suspend fun sendComment(@Body params: Map<String, String>): BaseResponse<CommentBean>

    /**
     * The comment id goes in the query string, not a body, so this POST carries an empty body.
     */
    @POST("/api/glzx-bc-business/article/review/delete")
    suspend fun deleteComment(@Query("commentId") commentId: String): BaseResponse<Any>

    /**
     * Each map value is a list, so one request can send several strings under a key; unFavorite
     * uses the same body shape.
     */
    @POST("/api/glzx-bc-business/article/del")
    suspend fun deletePost(@Body params: Map<String, List<String>>): BaseResponse<Any>

    @POST("/api/glzx-bc-business/article/batch/cancel")
    suspend fun unFavorite(@Body params: Map<String, List<String>>): BaseResponse<Any>


    /**
     * Returns a bare String, unlike the other customer-service lookups, which return beans.
     */
    @GET("/api/glzx-third/cs/account/getUserIdByType")
    suspend fun getUserIdByType(@Query("type") type: String): BaseResponse<String>


    @GET("/api/glzx-third/cs/app/generateStrRoomId")
    suspend fun generateStrRoomId(): BaseResponse<String>

    /**
     * The key sent is timUserId, the same key isInQueue and getUserSig use for their user
     * argument.
     */
    @GET("/api/glzx-third/cs/session/getClientUserNewestActiveSessionId")
    suspend fun getClientUserNewestActiveSessionId(
        @Query("timUserId") timUserId: String,
        @Query("customerServiceAccount") customerServiceAccount: String
    ): BaseResponse<String>

    @Deprecated(message = "已弃用")
    @GET("/api/glzx-third/cs/app/getNewestSessionAgentInfo")
    suspend fun getNewestSessionAgentInfo(@Query("timUserId") userId: String): BaseResponse<KeFuUserBean>

    @GET("/api/glzx-third/cs/app/getSessionAgentInfo")
    suspend fun getSessionAgentInfo(@Query("sessionId") sessionId: String): BaseResponse<KeFuUserBean>

    @POST("/api/glzx-third/cs/queue/leaveQueue")
    suspend fun timLeaveQueue(@QueryMap params: Map<String, String>): BaseResponse<Any>

    /**
     * Unlike the page/size methods, paging parameters arrive as a free-form map, and the reply
     * uses the BaseListPreNext wrapper.
     */
    @GET("/api/glzx-bc-business/lawCollege/app/curriculum/list")
    @Headers("isCache: 1")
    suspend fun getCourseList(@QueryMap params: Map<String, String>): BaseResponse<BaseListPreNext<CourseBean>>

    @GET("/api/glzx-bc-business/lawCollege/app/findLawCollegeFavorites/list")
    suspend fun getCourseCollectList(@QueryMap params: Map<String, String>): BaseResponse<BaseListPreNext<CourseBean>>

    @GET("/api/glzx-bc-business/lawCollege/app/curriculum/info")
    suspend fun getCourseDetail(@Query("id") id: String): BaseResponse<CourseDetailBean>

    /**
     * Shares its URL with getCollectList; the two differ only in the isCache header, so which list
     * comes back depends entirely on the map entries the caller passes.
     */
    @GET("/api/glzx-bc-business/article/infos")
    @Headers("isCache: 1")
    suspend fun getArticleList(@QueryMap params: Map<String, String>): BaseResponse<BaseListPreNext<ArticleBean>>

    @GET("/api/glzx-bc-business/article/tabBar")
    @Headers("isCache: 1")
    suspend fun getCommunityTab(): BaseResponse<List<CommunityTabBean>>

    @GET("/api/glzx-bc-business/outreachPersonnel/app/list")
    @Headers("isCache: 1")
    suspend fun getHomeLawyerList(): BaseResponse<List<LawyerAndMediatorBean>>

    /**
     * A read done as POST: the filter and paging values travel in the JSON body instead of the
     * query string.
     */
    @POST("/api/glzx-bc-business/article/review")
    suspend fun getCommentList(@Body params: Map<String, String>): BaseResponse<BaseList<CommentBean>>

    @GET("/api/glzx-bc-business/article/article/detail/{id}")
    suspend fun getArticleDetail(@Path("id") id: String): BaseResponse<ArticleDetailBean>

    /**
     * Same endpoint as getArticleList but without the cache header.
     */
    @GET("/api/glzx-bc-business/article/infos")
    suspend fun getCollectList(@QueryMap params: Map<String, String>): BaseResponse<BaseListPreNext<ArticleBean>>

    @POST("/api/glzx-third/cs/queue/joinQueue")
    suspend fun joinQueue(@QueryMap params: Map<String, String>): BaseResponse<Any>

    /**
     * Sends a string map and returns an OssKeyEntity, like getOssKey.
     */
    @POST("/api/glzx-third/timMessageMediaFile/syncTimMediaMessage")
    suspend fun syncTimMediaMessage(@Body params: Map<String, String>): BaseResponse<OssKeyEntity>

    @POST("/api/glzx-ftt-app/my/checkin")
    suspend fun checkin(): BaseResponse<Any>

    /**
     * A typed body: the whole InvoiceRequestData object is serialized by the converter.
     */
    @POST("/api/glzx-payment/invoiceIssue/app/issueInvoice")
    suspend fun startInvoice(@Body params: InvoiceRequestData): BaseResponse<Any>

    @GET("/api/glzx-ftt-app/my/checkin/status")
    suspend fun getSignData(): BaseResponse<UserSignBean>

    @POST("/api/glzx-third/umengDeviceToken/submit")
    suspend fun uploadDeviceToken(@Body params: Map<String, String>): BaseResponse<Any>

    @POST("/api/glzx-bc-business/article/action")
    suspend fun articleAction(@Body params: Map<String, String>): BaseResponse<Any>

    @FormUrlEncoded
    @POST("/api/glzx-ftt-app/api/app/auth/login/smsCode/send")
    suspend fun getMsgCode(@Field("phone") phone: String): BaseResponse<Boolean>

    /**
     * The body map is typed Any, so callers can mix strings with other value types.
     */
    @POST("/api/glzx-ftt-app/api/app/auth/login")
    suspend fun login(@Body params: Map<String, Any>): BaseResponse<LoginBean>


    @POST("/api/glzx-mediation/complaint/evaluation")
    suspend fun appraiseMediator(@Body params: AppraiseRequestBean): BaseResponse<Any>

    @POST("/api/glzx-bc-business/legalEvaluation/add")
    suspend fun appraiseLegal(@Body params: AppraiseLegalRequestBean): BaseResponse<Any>

    /**
     * The system query value is passed through as given, and the reply is one AppUpdateBean.
     */
    @GET("/api/glzx-bc-business/appVersionControl/checkForUpdates")
    suspend fun getUpdate(@Query("system") system: String): BaseResponse<AppUpdateBean>

    /**
     * V2 takes no argument, while V3, V4 and V5 each require a code query value; all four return
     * lists of AddressBean.
     */
    @GET("/api/glzx-mediation/city/linkage/v2")
    suspend fun getAddressV2(): BaseResponse<List<AddressBean>>

    @GET("/api/glzx-mediation/city/linkage/v3")
    suspend fun getAddressV3(@Query("code") code: String): BaseResponse<List<AddressBean>>

    @GET("/api/glzx-mediation/city/linkage/v4")
    suspend fun getAddressV4(@Query("code") code: String): BaseResponse<List<AddressBean>>

    @GET("/api/glzx-mediation/city/linkage/v5")
    suspend fun getAddressV5(@Query("code") code: String): BaseResponse<List<AddressBean>>

    /**
     * A POST to /message/unread/count/interactions that returns a paged message list. Note the
     * singular "message", unlike the GET in getUnReadMsgCount, which uses "messages".
     */
    @POST("/api/glzx-mediation/message/unread/count/interactions")
    suspend fun getMessageList(@Body params: Map<String, String>): BaseResponse<BaseList<MessageListBean>>

    @GET("/api/glzx-mediation/message/messages/unread/count/interactions")
    suspend fun getUnReadMsgCount(): BaseResponse<UnReadMessageBean>

    /**
     * Paged by body parameters, with the BaseListPreNext wrapper in the reply.
     */
    @POST("/api/glzx-bc-business/article/message")
    suspend fun getMsgCenterCommentList(@Body params: Map<String, String>): BaseResponse<BaseListPreNext<MsgCenterCommentBean>>


    @POST("/api/glzx-bc-business/article/collect/give")
    suspend fun getPraiseAndCollectMsgList(@Body params: Map<String, String>): BaseResponse<BaseListPreNext<PraiseAndCollectBean>>

    @GET("/api/glzx-bc-business/article/getHotTopic")
    suspend fun getHotTopic(): BaseResponse<List<HotTopicBean>>

    @GET("/api/glzx-bc-business/complaintType/list")
    suspend fun getReasonList(): BaseResponse<List<ReportReasonBean>>

    /**
     * Returns the same HotTopicBean list type as getHotTopic, but filtered by the posted body.
     */
    @POST("/api/glzx-bc-business/article/getTopicInfos")
    suspend fun getTopicInfos(@Body params: Map<String, String>): BaseResponse<List<HotTopicBean>>

    @POST("/api/glzx-bc-business/userComplaint/complaints")
    suspend fun reportContent(@Body params: Map<String, String>): BaseResponse<Any>

    /**
     * The reply is only a Boolean, so updated profile data must be fetched again with getUserInfo
     * if needed.
     */
    @POST("/api/glzx-ftt-app/fttUser/update")
    suspend fun updateUserInfo(@Body params: Map<String, Any>): BaseResponse<Boolean>

    //更新手机号
    @POST("/api/glzx-ftt-app/fttUser/update/phone")
    suspend fun updatePhone(@Body params: Map<String, String>): BaseResponse<LoginBean>


    /**
     * 更新手机号验证码
     *
     * glzx-ftt-app/api/app/auth
     */
    @POST("/api/glzx-ftt-app/api/app/auth/changePhone/smsCode/send")
    suspend fun changePhoneSendCode(@Query("phone") phone: String): BaseResponse<Any>

    //登出
    @POST("/api/glzx-ftt-app/api/app/auth/logout")
    suspend fun logout(): BaseResponse<Any>

    //注销
    @POST("/api/glzx-ftt-app/api/app/auth/delete")
    suspend fun delete(): BaseResponse<Any>

    //实名认证
    @POST("/api/glzx-ftt-app/fttUser/identity/verification")
    suspend fun verification(@Body params: Map<String, String>): BaseResponse<Any>

    //申请记录
    @GET("/api/glzx-bc-business/legalService/my/legalList")
    suspend fun getYuYueRecord(@QueryMap params: Map<String, String>): BaseResponse<BaseListPreNext<ApplyRecordBean>>

    //申请记录详情
    @GET("/api/glzx-bc-business/legalService/my/legalInfo/{id}")
    suspend fun getYuYueDetail(@Path("id") id: String): BaseResponse<ApplyRecordDetailBean>

    //预约
    @POST("/api/glzx-bc-business/legalService/my/submitApply")
    suspend fun submitApply(@Body params: Map<String, String>): BaseResponse<String>

    /**
     * The server's result comes back as a single String.
     */
    @POST("/api/glzx-mediation/app/cases/ai-assist")
    suspend fun addAIAssist(@Body params: Map<String, String>): BaseResponse<String>

    //角色列表
    @POST("/api/glzx-ftt-app/fttUser/role/list")
    suspend fun roleList(@Body params: Map<String, String>): BaseResponse<List<UserRoleBean>>

    //-------------------发票--start-------------
//发票列表
    @POST("/api/glzx-ftt-app/invoice/page")
    suspend fun invoiceList(@Body params: Map<String, String>): BaseResponse<BaseList<InvoiceInfoData>>

    //发票订单列表
    @POST("/api/glzx-ftt-app/invoice/bill/page")
    suspend fun orderList(@Body params: Map<String, String>): BaseResponse<BaseList<InvoiceOrderInfoData>>

    //作废该订单
    @POST("/api/glzx-ftt-app/invoice/flushRed")
    suspend fun invoiceFlushRed(@Body params: Map<String, String>): BaseResponse<Any>

    //获取所有发票抬头
    @POST("/api/glzx-ftt-app/invoice/rise/list")
    suspend fun getALlInvoiceTitle(@Body params: Map<String, String>): BaseResponse<List<InvoiceTitleData>>

    //新增 / 更新 发票抬头
    @POST("/api/glzx-ftt-app/invoice/rise/save")
    suspend fun saveInvoiceTitle(@Body invoiceRiseAddAO: InvoiceTitleData): BaseResponse<Any>

    //删除发票抬头
    @POST("/api/glzx-ftt-app/invoice/rise/delete/{invoiceRiseId}")
    suspend fun deleteInvoiceTitle(@Path("invoiceRiseId") id: String): BaseResponse<Any>

    //-------------------发票--end-------------

    /**
     * 黑名单 列表
     */
    @POST("/api/glzx-bc-business/blacklistUser/list")
    suspend fun getBlackList(@Body params: Map<String, String>): BaseResponse<BaseList<BlackUserInfoBean>>

    @Multipart
    @POST
    suspend fun uploadFile(
        @Url url: String,
        @PartMap params: Map<String, @JvmSuppressWildcards RequestBody?>,
        @Part file: MultipartBody.Part
    ): ResponseBody

    /**
     * Values are typed Any, so ids can be sent as numbers or strings exactly as the caller puts
     * them in.
     */
    @POST("/api/glzx-bc-business/blacklistUser/add")
    suspend fun addToBlack(@Body params: Map<String, @JvmSuppressWildcards Any>): BaseResponse<Any>


    /**
     * 黑名单 删除
     */
    @GET("/api/glzx-bc-business/blacklistUser/remove/{id}")
    suspend fun blacklistUserRemove(@Path("id") id: String): BaseResponse<Any>

    /**
     * 免费模板列表
     */
    @GET("/api/glzx-bc-business/freeTemplate/app/list")
    suspend fun freeTemplate(@QueryMap params: Map<String, String>): BaseResponse<BaseListPreNext<FreeTemplateBean>>

    /**
     * 获取模板二级分类
     */
    @GET("/api/glzx-bc-business/freeTemplateCategory/category/list")
    suspend fun getCategory(@Query("templateType") templateType: String): BaseResponse<List<FreeTemplateCategoryBean>>

    /**
     * 获取模板首页tab
     */
    @GET("/api/glzx-centre-console/dataDict/getKvListByCode")
    suspend fun getKvListByCode(@Query("code") code: String): BaseResponse<List<FreeTemplateTabBean>>


    /**
     * 获取配置参数
     */
    @GET("/api/glzx-bc-business/appConfig/getConfigByEnum")
    suspend fun getConfigByEnum(@Query("appConfigEnum") config: String): BaseResponse<Int>


    /**
     * 获取评价配置
     */
    @GET("/api/glzx-bc-business/appConfig/getEvaluationConfig")
    suspend fun getEvaluationConfig(@Query("appConfigEnum") appConfigEnum: String): BaseResponse<List<String>>

    /**
     * A paged dispute list posted as a string map, returned in the BaseListPreNext wrapper.
     */
    @POST("/api/glzx-mediation/app/mediation/my/list")
    suspend fun getDisputeList(@Body params: Map<String, String>): BaseResponse<BaseListPreNext<DisputeItemBean>>


    /**
     * The id sits in the middle of the path, between cases/ and /detail.
     */
    @GET("/api/glzx-mediation/app/cases/{id}/detail")
    suspend fun getDisputeDetail(@Path("id") id: String): BaseResponse<DisputeDetailBean>

    /**
     * This path has no leading slash, so Retrofit resolves it against the base URL's path instead
     * of the host root. It calls the same getKvListByCode endpoint name as getKvListByCode above,
     * but on the glzx-payment service.
     */
    @GET("api/glzx-payment/dataDict/getKvListByCode")
    suspend fun getRefundReasonList(@Query("code") code: String): BaseResponse<List<RefundReasonVO>>
    /**
     * Paging and filters come from the query map, and the reply uses the BaseListPreNext wrapper.
     */
    @GET("/api/glzx-bc-business/article/publicWelfare/article/list")
    suspend fun getPublicWelfareList(@QueryMap params: Map<String, String>): BaseResponse<BaseListPreNext<WelfareArticleBean>>

    /**
     * The donation result comes back as its own bean type, WealDonateResult.
     */
    @POST("/api/glzx-ftt-app/my/commonweal/donate")
    suspend fun wealDonate(@Body params: Map<String,String>): BaseResponse<WealDonateResult>

    /**
     * The list uses the BaseList wrapper, while single orders are loaded by id with
     * getPayOrderDetail.
     */
    @POST("/api/glzx-payment/payNote/app/pageList")
    suspend fun getPayOrderList(@Body params: Map<String, String>): BaseResponse<BaseList<PayOrderListBean>>

    /**
     * The refund request is a string map, and the reply is untyped Any.
     */
    @POST("/api/glzx-payment/payBill/requestRefund")
    suspend fun refundOrderMoney(@Body params: Map<String, String>): BaseResponse<Any>

    /**
     * A typed AddDisputeInfoBean body; the server's answer is a single String.
     */
    @POST("/api/glzx-mediation/dispute/addDisputeInfo")
    suspend fun addDisputeInfo(@Body params: AddDisputeInfoBean): BaseResponse<String>

    /**
     * listType is sent as an Int here, unlike the String listType in getPrivilegeCardList.
     */
    @GET("/api/glzx-ftt-app/my/points/page")
    suspend fun getPointRecord(
        @Query("listType") listType: Int,
        @Query("pageNum") page: Int,
        @Query("pageSize") size: Int
    ): BaseResponse<BaseList<PointRecordBean>>

    /**
     * Reports task progress, and the reply is a Boolean.
     */
    @POST("/api/glzx-bc-business/userTaskProcess/update")
    suspend fun taskUpdateSuspend(@Body params: Map<String, String>): BaseResponse<Boolean>

    /**
     * The id goes in the path and the body is empty, the same shape as cardConsume.
     */
    @POST("/api/glzx-ftt-app/fttUserPointsLog/points/consume/{id}")
    suspend fun pointConsume(@Path("id") id: String): BaseResponse<Any>

    /**
     * The article fields travel as a Map<String, Any> body, so non-string values such as lists
     * reach the converter unchanged.
     */
    @POST("/api/glzx-bc-business/article/add")
    suspend fun publishArticle(@Body params: Map<String, Any>): BaseResponse<Any>


}
