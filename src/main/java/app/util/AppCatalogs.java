/*
 * Supplies fixed catalogs and display text for the app's screens, with ids, labels and, for
 * several lists, drawable resources. Every list-returning method builds a new ArrayList on each
 * call, so a caller can sort or edit its copy without affecting other callers. getForumTabs builds
 * on getForumCategories, and findMallCategory falls back to getMallCategories when it is given no
 * list. The other methods format an order status, an address or a payment method, or wrap file
 * strings as NodeFile objects. getPetCategories is the only method that needs a Context, because
 * it reads a string array resource.
 */
package app.util;

import android.content.Context;

import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.ConsultType;
import com.dravodor.mobile.bean.ForumCate;
import com.dravodor.mobile.bean.KeyValue;
import com.dravodor.mobile.bean.MallCategory;
import com.dravodor.mobile.bean.NodeFile;
import com.dravodor.mobile.bean.Order;
import com.dravodor.mobile.bean.PetCate;
import com.dravodor.mobile.bean.PetIntroCate;
import com.dravodor.mobile.bean.RechargeBonus;
import com.dravodor.mobile.bean.UserAddress;

import java.util.ArrayList;
import java.util.List;

public class AppCatalogs {

    /**
     * 商城商品分类
     */
    public static List<MallCategory> getMallCategories() {
        // Ids run 0 to 9 in list order, so an id here also equals its index; findMallCategory
        // still matches by id rather than by index.
        List<MallCategory> categories = new ArrayList<MallCategory>();
        categories.add(new MallCategory(0, "通用", R.drawable.icon_ab_cate_normal));
        categories.add(new MallCategory(1, "主粮", R.drawable.icon_ab_cate_food));
        categories.add(new MallCategory(2, "零食", R.drawable.icon_ab_cate_lingshi));
        categories.add(new MallCategory(3, "营养保健", R.drawable.icon_ab_cate_baojian));
        categories.add(new MallCategory(4, "医疗护理", R.drawable.icon_ab_cate_yiliao));
        categories.add(new MallCategory(5, "洗澡美容", R.drawable.icon_ab_cate_bath));
        categories.add(new MallCategory(6, "寄养喂养", R.drawable.icon_ab_cate_jiyang));
        categories.add(new MallCategory(7, "猫砂猫厕", R.drawable.icon_ab_cate_sand));
        categories.add(new MallCategory(8, "环境清洁", R.drawable.icon_ab_cate_qingjie));
        categories.add(new MallCategory(9, "猫咪用品", R.drawable.icon_ab_cate_yongpin));
        return categories;
    }

    /**
     * 领养介绍类型
     */
    public static List<PetIntroCate> getPetIntroCategories() {
        // Ids start at 1 here, unlike the mall list, which starts at 0.
        List<PetIntroCate> categories = new ArrayList<PetIntroCate>();
        categories.add(new PetIntroCate(1, "领养简介", R.drawable.icon_adopt_cate_shuoming));
        categories.add(new PetIntroCate(2, "保障机制", R.drawable.icon_adopt_cate_fankui));
        categories.add(new PetIntroCate(3, "领养条件", R.drawable.icon_adopt_cate_tiaojian));
        categories.add(new PetIntroCate(4, "领养流程", R.drawable.icon_adopt_cate_liucheng));
        return categories;
    }

    /**
     * 咨询类型
     */
    public static List<ConsultType> getConsultTypes() {
        // Each entry carries an id, a short label and a longer hint listing the topics that type
        // covers.
        List<ConsultType> types = new ArrayList<ConsultType>();
        types.add(new ConsultType(1, "医疗", "疾病、外伤、感染、康复、驱虫、疫苗"));
        types.add(new ConsultType(2, "养护", "科学喂养、毛发修剪"));
        types.add(new ConsultType(3, "训练", "习惯培养、技能训练、沟通技巧"));
        types.add(new ConsultType(4, "综合", "其他问题咨询"));
        return types;
    }

    /**
     * 获得社区tabs
     */
    public static List<ForumCate> getForumTabs() {
        // The first two tabs use the three-argument ForumCate constructor, while the category tabs
        // appended below use the two-argument one.
        List<ForumCate> tabs = new ArrayList<ForumCate>();
        // 加载精选推荐和关注动态
        tabs.add(new ForumCate(1, 0, "精选推荐"));
        tabs.add(new ForumCate(2, 0, "关注动态"));
        // 加载话题标签和问答互助
        tabs.addAll(getForumCategories(true));
        return tabs;
    }

    /**
     * 领养待遇默认数据
     *
     * @param amount 斤
     * @param days   天
     */
    public static List<String> getServicePledges(String amount, String days) {
        List<String> data = new ArrayList<String>();
        data.add(new String("每只猫咪做过至少一次免疫和驱虫，到家15天内出现猫癣、猫传腹或猫鼻支，更换或者退款"));
        data.add(new String("终身在线喂猫咨询和在线诊疗服务，终身线下平价疫苗驱虫及简单疾病诊疗服务，赠送6个月领喵会员"));
        data.add(new String("直达身边繁育人，一手猫源，可上门看猫，没有高额铺面租金，没有中间商赚差价"));
        // amount and days are concatenated as given, without any formatting or checks, so the
        // caller must pass display-ready text.
        data.add(new String("购猫价格的3%会折合成救助猫粮捐给流浪猫救助基地及救助人，购买此猫可捐献" + amount + "斤粮，可供一只流浪猫生存" + days + "天"));
        return data;
    }

    /**
     * 订单状态
     */
    public static String getOrderStatusText(Order order) {
        // This default is kept for any combination that no branch below matches, for example
        // status 1 with type 3, or type 0 with no mall order.
        String statusText = "进行中";
        // Status is tested before type, so status 3 wins regardless of type; for example, status 2
        // with type 2 gives "已消费", and status 2 with any other type gives "交易完成".
        if (order.getStatus() == 3) {
            statusText = "已退款";
        } else if (order.getStatus() == 2) {
            statusText = order.getType() == 2 ? "已消费" : "交易完成";
        } else {
            if (order.getType() == 2) {
                statusText = "待消费";
            } else if (order.getType() == 1) {
                statusText = "已付款";
            } else {
                // The express status only decides the text when the order is neither type 1, 2 nor
                // 3 and has a mall part; for example, status 1, type 0 and express_status 1 give
                // "已发货", while an unknown express_status keeps the default.
                if (order.getType() != 3 && order.getOrder_mall() != null) {
                    if (order.getOrder_mall().getExpress_status() == 0) {
                        statusText = "待发货";
                    } else if (order.getOrder_mall().getExpress_status() == 1) {
                        statusText = "已发货";
                    } else if (order.getOrder_mall().getExpress_status() == 2) {
                        statusText = "已收货";
                    }
                }
            }
        }
        return statusText;
    }

    /**
     * 格式化收货地址
     */
    public static String formatAddress(UserAddress address) {
        String _address = "";
        // A null address or a uid of zero or below gives an empty string, so callers can use the
        // result directly as display text.
        if (address != null && address.getUid() > 0) {
            // The result has two lines: the district and the detailed address, then the contact
            // name and the phone number, with a space separating the parts on each line.
            _address = address.getDistrict_name() + " "
                    + address.getAddress_detail() + "\n"
                    + address.getContact_name() + " " + address.getContact_tel();
        }
        return _address;
    }

    /**
     * 支付方式
     */
    public static String getPayMethodName(int paymethod) {
        // Only 0 and 1 have their own names; any other value, including a negative one, falls
        // through to the wallet label.
        if (paymethod == 0) {
            return "支付宝支付";
        } else if (paymethod == 1) {
            return "微信支付";
        } else {
            return "领喵钱包";
        }
    }

    /**
     * 社区分类标签
     */
    public static List<ForumCate> getForumCategories(boolean isQA) {
        List<ForumCate> topics = new ArrayList<ForumCate>();
        // The two flags are mutually exclusive, so exactly one of id 0 or id 2 leads the list,
        // followed by ids 1 and 3 to 8; the ids are therefore not in ascending order.
        if (!isQA) {
            topics.add(new ForumCate(0, "热门话题"));
        }
        if (isQA) {
            topics.add(new ForumCate(2, "问答互助"));
        }
        topics.add(new ForumCate(1, "晒猫萌照"));
        topics.add(new ForumCate(3, "爱猫杂谈"));
        topics.add(new ForumCate(4, "新手养猫"));
        topics.add(new ForumCate(5, "日常护理"));
        topics.add(new ForumCate(6, "基础疾病"));
        topics.add(new ForumCate(7, "行为纠正"));
        topics.add(new ForumCate(8, "发情繁育"));
        return topics;
    }

    /**
     * 宠物分类
     */
    public static List<PetCate> getPetCategories(Context context) {
        List<PetCate> cates = new ArrayList<PetCate>();
        // Id 0 stands for the "all" entry, and the resource strings are numbered from 2, so id 1
        // is never produced; for example, the third string in the array gets id 2 + 2 = 4.
        cates.add(new PetCate(0, "全部"));
        String[] strs = context.getResources().getStringArray(R.array.array_pet_cate);
        for (int i = 0; i < strs.length; i++) {
            cates.add(new PetCate(2 + i, strs[i]));
        }
        return cates;
    }

    /**
     * 分割附件
     */
    public static List<NodeFile> splitNodeFiles(String files) {
        // String.split drops trailing empty pieces, so "a,b," gives two NodeFiles; an empty input
        // gives one NodeFile holding an empty string, and a null input throws.
        String[] strFiles = files.split(",");
        List<NodeFile> nodeFiles = new ArrayList<NodeFile>();
        for (int i = 0; i < strFiles.length; i++) {
            nodeFiles.add(new NodeFile(strFiles[i]));
        }
        return nodeFiles;
    }

    /**
     * 转换成附件
     */
    public static List<NodeFile> toNodeFiles(List<String> files){
        List<NodeFile> nodeFiles = new ArrayList<NodeFile>();
        for (int i = 0; i < files.size(); i++) {
            nodeFiles.add(new NodeFile(files.get(i)));
        }
        return nodeFiles;
    }

    /**
     * 获取商城分类，找不到时返回第一个
     */
    public static MallCategory findMallCategory(int cid, List<MallCategory> cates) {
        // A null list falls back to the default mall list. An id with no match returns the first
        // entry instead of null, but an empty non-null list throws IndexOutOfBoundsException.
        if (cates == null) cates = getMallCategories();
        for (int i = 0; i < cates.size(); i++) {
            if (cates.get(i).getCid() == cid) {
                return cates.get(i);
            }
        }
        return cates.get(0);
    }

    /**
     * 商城过滤分类
     */
    public static List<MallCategory> getMallFilterCategories() {
        // These ids do not line up with getMallCategories (for example, 12 appears only here, and
        // 3 has a different label). Pass this list to findMallCategory explicitly when you look up
        // these ids.
        List<MallCategory> cates = new ArrayList<MallCategory>();
        cates.add(new MallCategory(1, "主粮", R.drawable.icon_mall_cate_zhuliang));
        cates.add(new MallCategory(2, "零食", R.drawable.icon_mall_cate_lingshi));
        cates.add(new MallCategory(3, "护理用品", R.drawable.icon_mall_cate_yiliao));
        cates.add(new MallCategory(12, "保健品", R.drawable.icon_mall_cate_dingzhi));
        cates.add(new MallCategory(7, "生活日用", R.drawable.icon_mall_cate_shenghuo));
        cates.add(new MallCategory(4, "猫砂猫厕", R.drawable.icon_mall_cate_maosha));
        cates.add(new MallCategory(5, "玩具服饰", R.drawable.icon_mall_cate_wanju));
        cates.add(new MallCategory(6, "清洁消毒", R.drawable.icon_mall_cate_qingjie));
        return cates;
    }

    /**
     * 养猫身份认证
     */
    public static List<KeyValue> getCatOwnerLevels() {
        // Levels are ordered from least to most experienced; each KeyValue pairs a level name with
        // its qualifying description.
        List<KeyValue> levels = new ArrayList<KeyValue>();
        levels.add(new KeyValue("养猫小白", "目前没有猫，也从来没有养过猫"));
        levels.add(new KeyValue("养猫新手", "养猫时间不超过半年或者猫咪知识相对匮乏"));
        levels.add(new KeyValue("养猫达人", "养猫时间超过半年，有基本的养猫知识及经验"));
        levels.add(new KeyValue("养猫元老", "养猫多年，养过多只猫，能熟练解决养猫过程中常见问题"));
        levels.add(new KeyValue("养猫专家", "宠物行业从业人员，有专业的养猫知识及经验"));
        return levels;
    }

    /**
     * 充值奖励
     */
    public static List<RechargeBonus> getRechargeBonuses() {
        List<RechargeBonus> bonuses = new ArrayList<RechargeBonus>();
        // Tiers are listed in ascending order of their first argument.
        bonuses.add(new RechargeBonus(500, 35, 5));
        bonuses.add(new RechargeBonus(1000, 80, 12));
        bonuses.add(new RechargeBonus(2000, 180, 12));
        bonuses.add(new RechargeBonus(5000, 500, -1));
        return bonuses;
    }
}
