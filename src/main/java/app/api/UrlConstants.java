/*
 * Holds fixed page addresses on the app server, grouped by feature: adoption, fostering, privacy,
 * pub-related pages and the community index. They are compile-time string constants, so their
 * values are inlined into the classes that use them, and those classes must be recompiled after a
 * change.
 */
package app.api;

/**
 * <br>类描述:接口地址常量
 */
public class UrlConstants {
    //宠物领养
    public final static String adoptDescUrl = "http://www.appserver.example/index.php/Index/mobile/adoptDesc";
    /**
     * Every constant spells out the full host, and none is built from a shared base, so a host
     * change has to be made in each line.
     */
    public final static String applyConditionUrl = "http://www.appserver.example/index.php/Index/mobile/applyCondition";
    public final static String applyKnowledgeUrl = "http://www.appserver.example/index.php/Index/mobile/applyKnowledge";
    public final static String applyAgreementUrl = "http://www.appserver.example/index.php/Index/mobile/applyAgreement";
    public final static String adoptSendDescUrl = "http://www.appserver.example/index.php/Index/mobile/adoptSendDesc";
    public final static String adoptSendHealthDescUrl = "http://www.appserver.example/index.php/Index/mobile/adoptSendHealthDesc";
    public final static String petPriceStandardUrl = "http://www.appserver.example/index.php/Index/mobile/petPriceStandard";
    public final static String videoPlayerUrl = "http://www.appserver.example/index.php/Index/mobile/videoPlayer";
    public final static String agreementUrl = "http://www.appserver.example/index.php/Index/mobile/agreement";

    //宠物寄养
    public final static String fosterApplyUrl = "http://www.appserver.example/index.php/Index/mobile/fosterApply";
    public final static String fosterRuleUrl = "http://www.appserver.example/index.php/Index/mobile/fosterRule";
    public final static String expressDescUrl = "http://www.appserver.example/index.php/Index/mobile/expressDesc";

    //其他
    public final static String privacyUrl = "http://www.appserver.example/index.php/Index/index/privacy";

    public final static String petpubCommuniUrl = "http://www.appserver.example/index.php/Index/mobile/petpubCommuni";
    public final static String petpubTakeTypeUrl = "http://www.appserver.example/index.php/Index/mobile/petpubTakeType";
    //需求讲解
    public final static String petpubDemandUrl = "http://www.appserver.example/index.php/Index/mobile/petpubDemand";

    //铲屎官社区
    public final static String communityIndexUrl = "http://www.appserver.example/index.php/Index/community/index";

}
