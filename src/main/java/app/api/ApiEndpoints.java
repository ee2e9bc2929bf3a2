/*
 * Builds the full request URLs for the app's server API as string constants, most of them made by
 * appending a controller/action route such as "pet/index" to the shared baseUrl prefix, so the
 * route travels in the r query parameter. The class has no methods and no state besides these
 * fields; callers read a field and send their request to it. Each field is static final and set
 * from literals joined with +, so it is a compile-time constant that javac copies into every class
 * that reads it, and an edit here reaches callers only after they are recompiled. A few fields
 * skip the r= route and name a PHP script on the same host directly, and one field uses a second
 * prefix.
 */
package app.api;

/**
 * 用来声明所有的网络请求接口的地址
 */
public class ApiEndpoints {


    /**
     * Everything after "r=" becomes the value of the r query parameter, so baseUrl + "pet/index"
     * yields index.php?r=pet/index, which names controller pet and action index. Because the query
     * string is already open, a caller adding its own parameters to any field built on baseUrl
     * must join them with "&", not "?". javac folds the two literals into one constant. The host
     * part is repeated as a separate literal in qiniuUploadToken, wxpayPayToken and
     * alipayPayToken, so moving to another host means editing those three fields as well as this
     * one.
     */
    public static final String baseUrl = "https://www.api-host.example" +
            "/API/index.php?r=";//在这声明API中的统一地址


    /**
     * Most fields are named by joining the two route segments in camel case, so "pet/search"
     * becomes petSearch; searching for the quoted route text is the surer way to find a field.
     * Routes are appended as written, with no encoding step; letters and the single slash need
     * none inside a query value, but any other character added to a route would be sent unencoded.
     */
    public static final String petIndex = baseUrl + "pet/index"; //首页
    public static final String petSearch = baseUrl + "pet/search";   //搜索宠物
    public static final String petRefresh = baseUrl + "pet/refresh";   //刷新宠物信息

    public static final String messageHistory = baseUrl + "message/history"; //用户之间的聊天
    public static final String messageCreate = baseUrl + "message/create"; //创建消息
    public static final String messageReadNew = baseUrl + "message/readNew";//标记最新的一条消息为已读
    public static final String messageUnreadNum = baseUrl + "message/unreadNum"; //获取用户的未读消息条数


    /**
     * Login and binding are spread over two controllers: user has loginBind, loginByThird and
     * loginBySms, while the sms group just below has its own loginBind and loginVerify. The action
     * name alone therefore does not identify an endpoint here; user/loginBind and sms/loginBind
     * are separate URLs.
     */
    public static final String userLogin = baseUrl + "user/login"; //登入
    public static final String userLogout = baseUrl + "user/logout"; //登出
    public static final String userLoginBind = baseUrl + "user/loginBind"; //绑定账号
    public static final String userLoginByThird = baseUrl + "user/loginByThird";
    public static final String userLoginBySms = baseUrl + "user/loginBySms";

    public static final String smsLoginBind = baseUrl + "sms/loginBind";
    public static final String smsLoginVerify = baseUrl + "sms/loginVerify";

    /**
     * The userInfo and userPet routes are interleaved in this block, and the userInfo account
     * actions come after the userPet ones, so fields are grouped by position rather than by
     * controller. The controller is always the part of the string before the slash, for example
     * userPet in "userPet/ownerList".
     */
    public static final String userInfoProfile = baseUrl + "userInfo/profile";
    public static final String userInfoChat = baseUrl + "userInfo/chat";
    public static final String userInfoUpdate = baseUrl + "userInfo/update";
    public static final String userInfoIdentify = baseUrl + "userInfo/identify";
    public static final String userInfoIdentifyCheck = baseUrl + "userInfo/identifyCheck";
    public static final String userInfoSearch = baseUrl + "userInfo/search";
    public static final String userInfoRegUpdate = baseUrl + "userInfo/regUpdate";//用户完善注册信息
    public static final String userInfoAfterPay = baseUrl + "userInfo/afterPay";//用户支付完成后或者用户信息出现变化
    public static final String userPetOwnerList = baseUrl + "userPet/ownerList";//用户的宠物主人列表
    public static final String userPetOwnerAdd = baseUrl + "userPet/ownerAdd";
    public static final String userPetOwnerDelete = baseUrl + "userPet/ownerDelete";
    public static final String userPetList = baseUrl + "userPet/list";
    public static final String userPetChooseCat = baseUrl + "userPet/chooseCat";//选择一只猫咪
    public static final String userPetInfo = baseUrl + "userPet/info";//猫咪的基本信息
    public static final String userPetUpdate = baseUrl + "userPet/update";
    public static final String userPetCreate = baseUrl + "userPet/create";//创建宠物
    public static final String userPetDelete = baseUrl + "userPet/delete";//删除猫咪
    public static final String userInfoAccount = baseUrl + "userInfo/account";
    public static final String userInfoAccountBind = baseUrl + "userInfo/accountBind";
    public static final String userInfoAccountUnBind = baseUrl + "userInfo/accountUnBind";

    /**
     * The shop controller has three actions here: the index, a detail view and an apply action,
     * each a separate URL on baseUrl.
     */
    public static final String shopIndex = baseUrl + "shop/index"; //获取商圈主页
    public static final String shopDetail = baseUrl + "shop/detail";
    public static final String shopApply = baseUrl + "shop/apply";


    /**
     * This breeder route sits on its own, far from the large breeder block further down, yet it
     * targets the same breeder controller; the two places differ only in the action each field
     * names.
     */
    public static final String breederApplyCreate = baseUrl + "breeder/applyCreate";

    public static final String accountBookIndex = baseUrl + "accountBook/index";
    public static final String accountBookCreate = baseUrl + "accountBook/create";
    public static final String accountBookDelete = baseUrl + "accountBook/delete";
    /**
     * Letter case in a route is sent exactly as written, so this action goes out as "Statistics"
     * with a capital S, while the other three accountBook actions start in lower case.
     */
    public static final String accountBookStatistics = baseUrl + "accountBook/Statistics";

    public static final String knowledgeIndex = baseUrl + "knowledge/index";
    public static final String knowledgeList = baseUrl + "knowledge/list";
    public static final String knowledgeDetail = baseUrl + "knowledge/detail";

    public static final String collectCreate = baseUrl + "collect/create";
    public static final String collectDelete = baseUrl + "collect/delete";
    public static final String collectIndex = baseUrl + "collect/index";

    public static final String lucatIndex = baseUrl + "lucat/index";
    public static final String lucatDetail = baseUrl + "lucat/detail";

    /**
     * Built from the host literal plus a script path rather than from baseUrl, so this URL carries
     * no r parameter and names a PHP script directly. It reaches the same host as the routed
     * fields only because its literal matches the host part written inside baseUrl; changing
     * baseUrl leaves this field unchanged.
     */
    public static final String qiniuUploadToken = "https://www.api-host.example" + "/API/qiniu/upload_token.php"; //获取七牛上传凭证
    public static final String petRecipeInfo = baseUrl + "petRecipe/info"; //宠物健康档案
    public static final String petRecipeUpdate = baseUrl + "petRecipe/update";//宠物健康档案更新
    public static final String petRecipeProductInfo = baseUrl + "petRecipe/productInfo";//获取商品信息

    /**
     * The ngo controller has three actions here: index, info and include.
     */
    public static final String ngoIndex = baseUrl + "ngo/index";
    public static final String ngoInfo = baseUrl + "ngo/info";
    public static final String ngoInclude = baseUrl + "ngo/include";

    /**
     * The fensavel controller has eight actions in this block. externalOuterFensavelIndex near the
     * end of the class targets a different host and a different controller, "outer", so it is a
     * separate endpoint from fensavelIndex despite the shared wording.
     */
    public static final String fensavelIndex = baseUrl + "fensavel/index";
    public static final String fensavelDetail = baseUrl + "fensavel/detail";
    public static final String fensavelBatchProfile = baseUrl + "fensavel/batchProfile";
    public static final String fensavelIntroduce = baseUrl + "fensavel/introduce";
    public static final String fensavelParentList = baseUrl + "fensavel/parentList";
    public static final String fensavelProfile = baseUrl + "fensavel/profile";
    public static final String fensavelParentProfile = baseUrl + "fensavel/parentProfile";
    public static final String fensavelPetbuyProfile = baseUrl + "fensavel/petbuyProfile";


    /**
     * The community routes are broken up by adoptionQuestionSubmit and the welfare group and then
     * resume at communityPostList; all fields in this run still share baseUrl and differ only in
     * the route string.
     */
    public static final String communityHospitalList = baseUrl + "community/hospitalList";
    public static final String communityIntro = baseUrl + "community/intro";
    public static final String communityPetList = baseUrl + "community/petList";
    public static final String communityPetListByChoose = baseUrl + "community/petListByChoose";//文章详情页根据类目选择猫咪
    public static final String communityPetListByAuthor = baseUrl + "community/petListByAuthor";//文章详情页根据发布人去获取对应的猫猫
    /**
     * Although it sits among the community fields, this route goes to the adoption controller, the
     * same one as the twenty adoption fields further down.
     */
    public static final String adoptionQuestionSubmit = baseUrl + "adoption/questionSubmit";//领养系统问答提交
    /**
     * Six welfare actions follow; like the rest they differ only in the route text after baseUrl.
     */
    public static final String welfareVolApplyUpdate = baseUrl + "welfare/volApplyUpdate";
    public static final String welfareVolApplyInfo = baseUrl + "welfare/volApplyInfo";
    public static final String welfareCheckIdentify = baseUrl + "welfare/checkIdentify";
    public static final String welfareHospitalList = baseUrl + "welfare/hospitalList";
    public static final String welfareGuideIndex = baseUrl + "welfare/guideIndex";
    public static final String welfareWeixinInfo = baseUrl + "welfare/weixinInfo";
    /**
     * communitySquarePostCreate and communityPetPostCreate below begin their action with a capital
     * letter, and that case is sent as written, as with accountBook/Statistics.
     */
    public static final String communityPostList = baseUrl + "community/postList";
    public static final String communitySquarePostCreate = baseUrl + "community/SquarePostCreate";
    public static final String communityPetPostCreate = baseUrl + "community/PetPostCreate";
    public static final String communityPetInfo = baseUrl + "community/petInfo";
    public static final String communityPetInfoPost = baseUrl + "community/petInfoPost";
    public static final String communityPetInfoPhoto = baseUrl + "community/petInfoPhoto";
    public static final String communityPetInfoEdit = baseUrl + "community/petInfoEdit";
    public static final String communityPetProfile = baseUrl + "community/petProfile";
    public static final String communityPetInfoDelete = baseUrl + "community/petInfoDelete";

    /**
     * The team controller has eleven actions in this block, including separate info, edit and
     * apply actions for its weixin data and separate list and edit actions for members.
     */
    public static final String teamCommunityJoinCheck = baseUrl + "team/communityJoinCheck";
    public static final String teamCommunityJoin = baseUrl + "team/communityJoin";
    public static final String teamCommunityEnter = baseUrl + "team/communityEnter";
    public static final String teamPostList = baseUrl + "team/postList";
    public static final String teamInfo = baseUrl + "team/info";
    public static final String teamPostCreate = baseUrl + "team/postCreate";
    public static final String teamMemberList = baseUrl + "team/memberList";
    public static final String teamMemberEdit = baseUrl + "team/memberEdit";
    public static final String teamWeixinInfo = baseUrl + "team/weixinInfo";
    public static final String teamWeixinEdit = baseUrl + "team/weixinEdit";
    public static final String teamWeixinApply = baseUrl + "team/weixinApply";

    /**
     * The action names checkoutBefore, checkout and paySuccessCheck recur under donate, petBuy,
     * mall and service, so only the controller segment tells those URLs apart; for example
     * donateCheckout calls donate/checkout while mallCheckout calls mall/checkout.
     */
    public static final String donateIndex = baseUrl + "donate/index";
    public static final String donateOrgInfo = baseUrl + "donate/orgInfo";
    public static final String donateOrgUseList = baseUrl + "donate/orgUseList";
    public static final String donateOrgEarnList = baseUrl + "donate/orgEarnList";
    public static final String donateProductDetail = baseUrl + "donate/productDetail";
    public static final String donateCheckoutBefore = baseUrl + "donate/checkoutBefore";
    public static final String donatePaySuccessCheck = baseUrl + "donate/paySuccessCheck";
    public static final String donateProductList = baseUrl + "donate/productList";
    public static final String donateProductMy = baseUrl + "donate/productMy";
    public static final String donateCheckout = baseUrl + "donate/checkout";
    public static final String donateCreate = baseUrl + "donate/create";
    public static final String donateCreateBefore = baseUrl + "donate/createBefore";
    public static final String donateApply = baseUrl + "donate/apply";

    /**
     * The adoption controller has twenty routes in this block and one more,
     * adoptionQuestionSubmit, among the community fields above; search both places when looking
     * for an adoption action.
     */
    public static final String adoptionCheckBlackList = baseUrl + "adoption/checkBlackList";
    public static final String adoptionCertificateInfo = baseUrl + "adoption/certificateInfo";
    public static final String adoptionCertificateUpdate = baseUrl + "adoption/certificateUpdate";
    public static final String adoptionPushUpdate = baseUrl + "adoption/pushUpdate";
    public static final String adoptionPushInfo = baseUrl + "adoption/pushInfo";
    public static final String adoptionIdentifyInfo = baseUrl + "adoption/identifyInfo";
    public static final String adoptionMySend = baseUrl + "adoption/mySend";
    public static final String adoptionHintPush = baseUrl + "adoption/hintPush";
    public static final String adoptionQuestionInfo = baseUrl + "adoption/questionInfo";
    public static final String adoptionApplyFormUpdate = baseUrl + "adoption/applyFormUpdate";
    public static final String adoptionApplyFormInfo = baseUrl + "adoption/applyFormInfo";
    public static final String adoptionApplySenderCreate = baseUrl + "adoption/applySenderCreate";
    public static final String adoptionApplyUpdate = baseUrl + "adoption/applyUpdate";
    public static final String adoptionApplySubmit = baseUrl + "adoption/applySubmit";
    public static final String adoptionApplyInfo= baseUrl + "adoption/applyInfo";
    public static final String adoptionCheck = baseUrl + "adoption/check";
    public static final String adoptionCommnuniList = baseUrl + "adoption/communiList";
    public static final String adoptionCommnuniApply = baseUrl + "adoption/commnuniApply";
    public static final String adoptionCommnuniDelete = baseUrl + "adoption/commnuniDelete";
    public static final String adoptionPushWeixin = baseUrl + "adoption/pushWeixin";



    /**
     * The location controller has six actions here, including separate update and delete actions
     * for addresses and a district list distinct from the city lookup.
     */
    public static final String locationCity = baseUrl + "location/city";
    public static final String locationAddressList = baseUrl + "location/addressList";
    public static final String locationDistrictList = baseUrl + "location/districtList";
    public static final String locationAddressUpdate = baseUrl + "location/addressUpdate";
    public static final String locationAddressDelete = baseUrl + "location/addressDelete";
    public static final String locationUserInfoUpdate = baseUrl + "location/userInfoUpdate";


    /**
     * Apart from breederApplyCreate near the top, every breeder route in the class sits between
     * this field and breederApplyOnline, covering parent cats, litter records, batches, notes,
     * orders, feedback, schedules and detail settings.
     */
    public static final String breederPetParentList = baseUrl + "breeder/petParentList"; //猫舍亲猫列表页
    public static final String breederPetParentInfo = baseUrl + "breeder/petParentInfo"; //猫舍亲猫信息
    public static final String breederPetParentProfile = baseUrl + "breeder/petParentProfile"; //猫舍亲猫时间轴
    public static final String breederPetParentUpdate = baseUrl + "breeder/petParentUpdate"; //猫舍创建编辑猫舍猫
    public static final String breederPetParentSelect = baseUrl + "breeder/petParentSelect"; //猫舍取得猫舍猫
    public static final String breederPetbuyList = baseUrl + "breeder/petbuyList"; //猫舍生崽记录列表页
    public static final String breederPetbuyInfo = baseUrl + "breeder/petbuyInfo"; //猫舍生崽纪录详细信息
    public static final String breederPetbuyUpdate = baseUrl + "breeder/petbuyUpdate"; //猫舍生崽纪录创建编辑
    public static final String breederBatchList = baseUrl + "breeder/batchList";
    public static final String breederBatchInfo = baseUrl + "breeder/batchInfo"; //猫舍批次详情页
    public static final String breederBatchUpdate = baseUrl + "breeder/batchUpdate";
    public static final String breederNoteList = baseUrl + "breeder/noteList";
    public static final String breederNoteDelete = baseUrl + "breeder/noteDelete";
    public static final String breederNoteCreate = baseUrl + "breeder/noteCreate"; //猫舍全能发布器
    public static final String breederNotePetbuySelect = baseUrl + "breeder/notePetbuySelect"; //猫舍选择一只猫
    public static final String breederNoteBatchSelect = baseUrl + "breeder/noteBatchSelect";
    /**
     * These three order actions belong to the breeder controller, not the order controller below;
     * breederOrderDetail calls breeder/orderDetail while orderDetail calls order/detail, two
     * different server actions.
     */
    public static final String breederOrderList = baseUrl + "breeder/orderList";
    public static final String breederOrderReceiveTime = baseUrl + "breeder/orderReceiveTime";
    public static final String breederOrderDetail = baseUrl + "breeder/orderDetail";

    public static final String breederFeedbackList = baseUrl + "breeder/feedbackList";
    public static final String breederPetScheduleList = baseUrl + "breeder/petScheduleList";
    public static final String breederPetScheduleInfo = baseUrl + "breeder/petScheduleInfo";
    public static final String breederPetScheduleUpdate = baseUrl + "breeder/petScheduleUpdate";

    public static final String breederDetailConfig = baseUrl + "breeder/detailConfig";
    public static final String breederDetailList = baseUrl + "breeder/detailList";
    public static final String breederDetailUpdate = baseUrl + "breeder/detailUpdate";
    public static final String breederDetailDelete = baseUrl + "breeder/detailDelete";
    public static final String breederProfile = baseUrl + "breeder/profile";
    public static final String breederList = baseUrl + "breeder/list";
    public static final String breederInfoBasic = baseUrl + "breeder/infoBasic";
    public static final String breederInfoUpdate = baseUrl + "breeder/infoUpdate";
    public static final String breederApplyOnline = baseUrl + "breeder/applyOnline";

    /**
     * The product controller has four actions here, kept apart from the mall and petBuy groups
     * that also deal with goods and purchases.
     */
    public static final String productInfo = baseUrl + "product/info"; //商品信息
    public static final String productAttachInfo = baseUrl + "product/attachInfo"; //商品后台信息
    public static final String productAttachUpdate = baseUrl + "product/attachUpdate"; //商品后台创建编辑
    public static final String productPetBuy = baseUrl + "product/petBuy"; //获得猫猫购买信息

    /**
     * The rewardPoint controller has four actions: the rule lookup and three exchange variants,
     * each with its own route rather than a shared action selected by parameter.
     */
    public static final String rewardPointRule = baseUrl + "rewardPoint/rule"; //猫币规则
    public static final String rewardPointExchange = baseUrl + "rewardPoint/exchange"; //猫币兑换
    public static final String rewardPointExchangeCoupon = baseUrl + "rewardPoint/exchangeCoupon"; //猫币兑换优惠券
    public static final String rewardPointExchangeMoney = baseUrl + "rewardPoint/exchangeMoney"; //猫币转换余额

    /**
     * order, orderRefund, orderFoster, orderComment and orderPeriod are five distinct controllers
     * even though their fields share the order prefix. For example orderFosterIndex calls
     * orderFoster/index, while orderFosterFinish calls order/fosterFinish, an action on the plain
     * order controller.
     */
    public static final String orderIndex = baseUrl + "order/index"; //订单记录
    public static final String orderDetail = baseUrl + "order/detail";
    public static final String orderExpressInfo = baseUrl + "order/expressInfo";
    public static final String orderAdoption = baseUrl + "order/adoption";
    public static final String orderDelete = baseUrl + "order/delete";
    public static final String orderReceive = baseUrl + "order/receive";
    public static final String orderFosterFinish = baseUrl + "order/fosterFinish";

    public static final String orderRefundInfo = baseUrl + "orderRefund/info";
    public static final String orderRefundCreate = baseUrl + "orderRefund/create";

    public static final String  orderFosterIndex= baseUrl + "orderFoster/index";
    public static final String  orderFosterInfo = baseUrl + "orderFoster/info";
    public static final String  orderFosterRefund = baseUrl + "orderFoster/refund";

    public static final String orderCommentCreate = baseUrl + "orderComment/create";

    public static final String orderPeriodCreate = baseUrl + "orderPeriod/create";
    public static final String orderPeriodUpdate = baseUrl + "orderPeriod/update";
    public static final String orderPeriodAddress = baseUrl + "orderPeriod/address";


    /**
     * petBuyIndex and productPetBuy carry the same trailing description but call different
     * controllers, petBuy/index and product/petBuy, so they are two separate server actions.
     */
    public static final String petBuyIndex = baseUrl + "petBuy/index"; //获得猫猫购买信息
    public static final String petBuyCheckoutBefore = baseUrl + "petBuy/checkoutBefore";
    public static final String petBuyCheckout = baseUrl + "petBuy/checkout";
    /**
     * payByWallet appears as its own route under petBuy, mall, service and foster; the donate
     * group has checkout and paySuccessCheck but no payByWallet action.
     */
    public static final String petBuyPayByWallet = baseUrl + "petBuy/payByWallet";
    public static final String petBuyPaySuccessCheck = baseUrl + "petBuy/paySuccessCheck";
    public static final String petBuyListBySender = baseUrl + "petBuy/listBySender";
    public static final String petBuyLookApply = baseUrl + "petBuy/lookApply";
    public static final String petBuyLookWeixin = baseUrl + "petBuy/lookWeixin";


    /**
     * The lanraDex controller's routes run from here through lanraDexUpdate, covering its index,
     * pet and parent lists, parent info, feedback, and the pet info and update actions.
     */
    public static final String lanraDexIndex = baseUrl + "lanraDex/index";
    public static final String lanraDexPetList = baseUrl + "lanraDex/petList";
    public static final String lanraDexPetAllList = baseUrl + "lanraDex/petAllList";
    public static final String lanraDexParentAllList = baseUrl + "lanraDex/parentAllList";
    public static final String lanraDexParentInfo = baseUrl + "lanraDex/parentInfo";
    public static final String lanraDexFeedbackList = baseUrl + "lanraDex/feedbackList";
    /**
     * The field drops "Pet" while the route is "lanraDex/petInfoMain". Do the same check with the
     * string here as with petPublishInfoMain and lanraDexUpdate below.
     */
    public static final String lanraDexInfoMain = baseUrl + "lanraDex/petInfoMain";
    public static final String lanraDexPetUpdateBasic = baseUrl + "lanraDex/petUpdateBasic";
    public static final String lanraDexUpdate = baseUrl + "lanraDex/petUpdate";

    /**
     * petPublish reuses action names also found under lanraDex, namely petInfoMain, petUpdateBasic
     * and petUpdate, so the controller segment is what separates these endpoints; a route copied
     * between the two groups must have its controller changed as well.
     */
    public static final String petPublishInfoMain = baseUrl + "petPublish/petInfoMain";
    public static final String petPublishInfo = baseUrl + "petPublish/petInfo";
    public static final String petPublishAdopterInfo = baseUrl + "petPublish/adopterInfo";
    public static final String petPublishUpdate = baseUrl + "petPublish/petUpdate";
    public static final String petPublishSettleInShop = baseUrl + "petPublish/settleInShop";
    public static final String petPublishPetUpdateBasic = baseUrl + "petPublish/petUpdateBasic";
    public static final String petPublishPetDetailUpdate = baseUrl + "petPublish/petDetailUpdate";
    public static final String petPublishPetDetailDelete = baseUrl + "petPublish/petDetailDelete";
    public static final String petPublishPetIdentify = baseUrl + "petPublish/petIdentify";
    public static final String petPublishCommuniList = baseUrl + "petPublish/communiList";
    public static final String petPublishCommuniDetail = baseUrl + "petPublish/communiDetail";


    /**
     * The remaining petPublish actions cover the diary (index, create, delete), the question list
     * and three communi status actions: fail, recover and success.
     */
    public static final String petPublishDiaryIndex = baseUrl + "petPublish/diaryIndex";
    public static final String petPublishDiaryCreate = baseUrl + "petPublish/diaryCreate";
    public static final String petPublishDiaryDelete = baseUrl + "petPublish/diaryDelete";
    public static final String petPublishQuestionList = baseUrl + "petPublish/questionList";
    public static final String petPublishCommuniFail = baseUrl + "petPublish/communiFail";
    public static final String petPublishCommuniRecover = baseUrl + "petPublish/communiRecover";
    public static final String petPublishCommuniSuccess = baseUrl + "petPublish/communiSuccess";

    /**
     * The mall controller has nine actions here, including its own checkout sequence routes and
     * separate list routes for products and bargains.
     */
    public static final String mallIndex = baseUrl + "mall/index";
    public static final String mallPackIndex = baseUrl + "mall/packIndex";
    public static final String mallPackInfo = baseUrl + "mall/packInfo";
    public static final String mallCheckoutBefore = baseUrl + "mall/checkoutBefore"; //商城结算页面
    public static final String mallCheckout = baseUrl + "mall/checkout"; //商城结算页面
    public static final String mallPayByWallet = baseUrl + "mall/payByWallet"; //余额支付
    public static final String mallPaySuccessCheck = baseUrl + "mall/paySuccessCheck";
    public static final String mallProductList = baseUrl + "mall/productList";
    public static final String mallBargainList = baseUrl + "mall/bargainList";

    /**
     * The wallet controller has two actions: its index and a log list.
     */
    public static final String walletIndex = baseUrl + "wallet/index";
    public static final String walletLogList = baseUrl + "wallet/logList";


    /**
     * The service controller repeats the checkout route set seen under mall and petBuy, with index
     * and detail actions before it.
     */
    public static final String serviceIndex = baseUrl + "service/index";
    public static final String serviceDetail = baseUrl + "service/detail";
    public static final String serviceCheckoutBefore = baseUrl + "service/checkoutBefore";
    public static final String serviceCheckout = baseUrl + "service/checkout";
    public static final String servicePayByWallet = baseUrl + "service/payByWallet";
    public static final String servicePaySuccessCheck = baseUrl + "service/paySuccessCheck";

    /**
     * The foster controller has checkout, payByWallet and paySuccessCheck actions but, unlike
     * mall, service, petBuy and donate, no checkoutBefore action in this class.
     */
    public static final String fosterIndex = baseUrl + "foster/index"; //寄养页面首页
    public static final String fosterInfo = baseUrl + "foster/info";
    public static final String fosterUpdate = baseUrl + "foster/update";
    public static final String fosterCheckout = baseUrl + "foster/checkout"; //寄养订单
    public static final String fosterPayByWallet = baseUrl + "foster/payByWallet";
    public static final String fosterPaySuccessCheck = baseUrl + "foster/paySuccessCheck";
    public static final String fosterIsShop = baseUrl + "foster/isShop";

    /**
     * fosterApply is a separate controller from foster; fosterApplyUpdate calls fosterApply/update
     * while fosterUpdate calls foster/update.
     */
    public static final String fosterApplyIndex = baseUrl + "fosterApply/index";
    public static final String fosterApplyUpdate = baseUrl + "fosterApply/update";
    public static final String fosterApplySubmit = baseUrl + "fosterApply/submit";

    /**
     * The duty controller has five actions, with separate list actions for adopters and senders.
     */
    public static final String dutyCreate = baseUrl + "duty/create";
    public static final String dutyIndex = baseUrl + "duty/index";
    public static final String dutyListAdopter = baseUrl + "duty/listAdopter";
    public static final String dutyListSender = baseUrl + "duty/listSender";
    public static final String dutyPostInfo = baseUrl + "duty/postInfo";


    /**
     * The note controller has index, create and delete actions.
     */
    public static final String noteIndex = baseUrl + "note/index";
    public static final String noteCreate = baseUrl + "note/create";
    public static final String noteDelete = baseUrl + "note/delete";

    public static final String pageInfoIndex = baseUrl + "pageInfo/index"; //页面信息页面

    /**
     * The coupon controller has two actions here: its index and a product action.
     */
    public static final String couponIndex = baseUrl + "coupon/index";
    public static final String couponProduct = baseUrl + "coupon/product";

    /**
     * Like qiniuUploadToken, these two name PHP scripts in a pay directory on the host rather than
     * an r= route, and they repeat the host literal, so they do not change when baseUrl changes.
     */
    public static final String wxpayPayToken = "https://www.api-host.example" + "/API/pay/wxpay/pay_token.php"; //获取微信支付凭证
    public static final String alipayPayToken = "https://www.api-host.example" + "/API/pay/alipay/pay_token.php"; //获取支付宝支付凭证
    /**
     * The consult controller has six actions, covering create, list, detail, reply, delete and
     * finish.
     */
    public static final String consultCreate = baseUrl + "consult/create"; //创建咨询
    public static final String consultIndex = baseUrl + "consult/index";  //咨询列表
    public static final String consultReplyCreate = baseUrl + "consult/replyCreate";
    public static final String consultDetail = baseUrl + "consult/detail";  //咨询详情
    public static final String consultDelete = baseUrl + "consult/delete";
    public static final String consultFinish = baseUrl + "consult/finish";

    public static final String noteFileCreate = baseUrl + "nodeFile/create";  //猫舍附件上传
    public static final String noteFileDelete = baseUrl + "nodeFile/delete";

    public static final String noteRichtextList = baseUrl + "nodeRichtext/list";
    public static final String noteRichtextUpdate = baseUrl + "nodeRichtext/update";
    public static final String noteRichtextDelete = baseUrl + "nodeRichtext/delete";


    /**
     * The liveRoom controller has three actions here, each with its own route.
     */
    public static final String liveRoomMessageCreate = baseUrl + "liveRoom/messageCreate"; //发表聊天信息
    public static final String liveRoomInfoPet = baseUrl + "liveRoom/infoPet"; //获得猫猫聊天室内基本的数据信息
    public static final String liveRoomMessageRefresh = baseUrl + "liveRoom/messageRefresh"; //拉聊天室间消息

    /**
     * The setting controller has ten actions in this block, each sent as its own route on baseUrl.
     */
    public static final String settingOnlineInfoUpdate = baseUrl + "setting/onlineInfoUpdate";//标记用户在线
    public static final String settingWeixinKefu = baseUrl + "setting/weixinKefu";//微信客服
    public static final String settingWeixinJoinGroup = baseUrl + "setting/weixinJoinGroup";//加入微信群
    public static final String settingForumCheck = baseUrl + "setting/forumCheck";
    public static final String settingHeartBeat = baseUrl + "setting/heartBeat";//心跳包
    public static final String settingVersion = baseUrl + "setting/version";
    public static final String settingWeixinGroup = baseUrl + "setting/weixinGroup"; //注册社群
    public static final String settingClickData = baseUrl + "setting/clickData";
    public static final String settingStaticsHome = baseUrl + "setting/staticsHome";
    public static final String settingFeedback = baseUrl + "setting/feedback";
    /**
     * The recharge controller has a payBefore action and a paySuccessCheck action, the latter
     * matching the action name used by the purchase groups.
     */
    public static final String rechargePayBefore = baseUrl + "recharge/payBefore";
    public static final String rechargePaySuccessCheck = baseUrl + "recharge/paySuccessCheck";
    public static final String notificationSystem = baseUrl + "notification/system";
    public static final String reportCreate = baseUrl + "report/create";

    /**
     * forum, forumPost and forumReply are three controllers. like and unLike exist under both
     * forumPost and forumReply, so a post and a reply are liked through different URLs.
     */
    public static final String forumFollowUnread = baseUrl + "forum/followUnread";
    public static final String forumIndex = baseUrl + "forum/index";
    public static final String forumTopicList = baseUrl + "forum/topicList";
    public static final String forumTopic = baseUrl + "forum/topic";
    public static final String forumFollow = baseUrl + "forum/follow";
    public static final String forumUser = baseUrl + "forum/user";

    public static final String forumPostCreate = baseUrl + "forumPost/create";
    public static final String forumPostInfo = baseUrl + "forumPost/info";
    public static final String forumPostLike = baseUrl + "forumPost/like";
    public static final String forumPostRecDown = baseUrl + "forumPost/recDown";
    public static final String forumPostUnLike = baseUrl + "forumPost/unLike";
    public static final String forumPostReplyList = baseUrl + "forumPost/replyList";
    public static final String forumPostLikeList = baseUrl + "forumPost/likeList";
    public static final String forumPostDelete = baseUrl + "forumPost/delete";

    public static final String forumReplyCreate = baseUrl + "forumReply/create";
    public static final String forumReplyInfo = baseUrl + "forumReply/info";
    public static final String forumReplyLike = baseUrl + "forumReply/like";
    public static final String forumReplyUnLike = baseUrl + "forumReply/unLike";
    public static final String forumReplyDelete = baseUrl + "forumReply/delete";
    public static final String forumReplyList = baseUrl + "forumReply/list";

    /**
     * The userBlack controller has create, delete and list actions.
     */
    public static final String userBlackCreate = baseUrl + "userBlack/create";
    public static final String userBlackDelete = baseUrl + "userBlack/delete";
    public static final String userBlackList = baseUrl + "userBlack/list";

    /**
     * Although placed after the userBlack group, this route goes to the forum controller like the
     * forum fields above.
     */
    public static final String forumUserPet = baseUrl + "forum/userPet";//根据userId获得论坛userPetInfo

    public static final String conversationIndex = baseUrl + "conversation/index";//获得消息列表

    /**
     * The mating controller has six actions, including an openChange action separate from update.
     */
    public static final String matingIndex = baseUrl + "mating/index";
    public static final String matingInfo = baseUrl + "mating/info";
    public static final String matingUpdate = baseUrl + "mating/update";
    public static final String matingUser = baseUrl + "mating/user";
    public static final String matingOpenChange = baseUrl + "mating/openChange";
    public static final String matingDelete = baseUrl + "mating/delete";

    /**
     * This user action is apart from the login fields near the top but shares the user controller
     * with them.
     */
    public static final String userDownloadLog = baseUrl + "user/downloadLog";
    /**
     * The withdraw controller has three actions: create, fosterCheck and list.
     */
    public static final String withdrawCreate = baseUrl + "withdraw/create";
    public static final String withdrawFosterCheck = baseUrl + "withdraw/fosterCheck";
    public static final String withdrawList = baseUrl + "withdraw/list";

    /**
     * weixinIndex and weixinIndex2 differ only in the action segment, index versus index2.
     */
    public static final String weixinIndex = baseUrl + "weixin/index"; //微信广告第一页
    public static final String weixinIndex2 = baseUrl + "weixin/index2";////微信广告第二页
    public static final String weixinDownloadClick = baseUrl + "weixin/downloadClick";////下载app点击


    /**
     * The userRelation controller has four actions: follow, followDelete, and separate lists for
     * followed users and fans.
     */
    public static final String userRelationFollow = baseUrl + "userRelation/follow"; //关注用户
    public static final String userRelationFollowDelete = baseUrl + "userRelation/followDelete"; //取消关注用户
    public static final String userRelationFollowList = baseUrl + "userRelation/followList"; //关注用户列表
    public static final String userRelationFanList = baseUrl + "userRelation/fanList"; //粉丝用户列表

    /**
     * This is a second route prefix on a different host, built the same way with "r=". Only
     * externalOuterFensavelIndex uses it, so changing baseUrl never affects it, and changing this
     * never affects the other endpoints.
     */
    public static final String externalBaseUrl = "https://www.partner-host.example/API/index.php?r=";

    /**
     * The route names controller outer and action fensavelIndex, so this is not the fensavel/index
     * action that fensavelIndex calls on the main host.
     */
    public static final String externalOuterFensavelIndex = externalBaseUrl + "outer/fensavelIndex";

    /**
     * Built on baseUrl like the other fields, sending to controller fakeData with action
     * fosterCreate.
     */
    public static final String fakeDataFosterCreate = baseUrl + "fakeData/fosterCreate";

}
