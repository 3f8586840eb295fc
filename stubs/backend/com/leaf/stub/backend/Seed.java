// Stand-in for the app's backend: seed data (catalogue, regions, clinics, content) for StubBackend.
// Written from the app's calls and beans (com.leaf.game.edh), not from any real service's data.
package com.leaf.stub.backend;

import java.util.List;

/**
 * A fixed data set: nothing here can be added or edited while the JVM runs, unlike a live
 * service's catalogue. Only the nine KIT_STOCK numbers and the four coupon codes ever work.
 */
final class Seed {
    private Seed() {}

    record Category(long id, String name) {}

    /** type 1 normal / 2 set; clinic = sampled at a clinic (needs a booking) instead of posted back. */
    record Good(long id, long categoryId, int type, String name, String point, String price, String linePrice,
                int sales, boolean clinic, int[] tests, String gather, String gatherTime) {}

    /** type "1" range (low..upper), "2" normal/abnormal (trueText/falseText), "3" free text. */
    record TestDef(long id, long healthId, String title, String en, String content, String type,
                   double low, double upper, String unit, String trueText, String falseText) {}

    record Health(long id, String name) {}

    /** goodsId 0 = any good; code = the coupon_no that redeems it; ends = last valid day. */
    record CouponTpl(long id, String name, String price, String minPrice, long goodsId, String code,
                     String starts, String ends) {}

    record Clinic(long id, String name, String linkman, String phone, String hours, String address,
                  double lat, double lng) {}

    record Article(int id, String title, String author, String content, String[] tags, String createTime,
                   long goodsId) {}

    record Video(String id, String title, String minutes) {}

    /** A region: id is the administrative code, children down to districts. */
    record Region(String id, String label, List<Region> children) {
        Region(String id, String label, Region... kids) { this(id, label, List.of(kids)); }
    }

    static final List<Category> CATEGORIES = List.of(
            new Category(1, "肠道检测"), new Category(2, "血液检测"), new Category(3, "女性健康"));

    static final List<Good> GOODS = java.util.stream.Stream.concat(java.util.stream.Stream.of(
            new Good(1, 1, 2, "肠道菌群检测套餐", "居家采样 · 肠道微生态全面评估", "299.00", "399.00", 128, false,
                    new int[]{301, 302, 401}, "粪便", "3分钟"),
            new Good(2, 1, 1, "幽门螺杆菌检测", "居家采样 · 胃部健康筛查", "99.00", "129.00", 356, false,
                    new int[]{301}, "粪便", "3分钟"),
            new Good(3, 2, 1, "血脂四项检测", "指尖血 · 心脑血管风险评估", "69.00", "99.00", 210, false,
                    new int[]{101, 102, 601, 401}, "指尖血", "5分钟"),
            new Good(4, 2, 1, "血糖检测", "指尖血 · 空腹血糖", "89.00", "119.00", 95, false,
                    new int[]{601, 401}, "指尖血", "5分钟"),
            new Good(5, 2, 2, "全面体检套餐(门店采样)", "门店静脉采血 · 心肝肾综合评估", "599.00", "799.00", 42, true,
                    new int[]{101, 102, 201, 601, 401}, "静脉血", "10分钟"),
            new Good(6, 3, 1, "HPV 宫颈健康检测", "居家自采 · 高危型 HPV 筛查", "199.00", "259.00", 77, false,
                    new int[]{501}, "宫颈分泌物", "5分钟")),
            // 女性健康 holds more normal goods than one page of the goods list (15 rows)
            java.util.stream.IntStream.rangeClosed(7, 22).mapToObj(i -> new Good(i, 3, 1, "居家自测套装 " + i,
                    "居家自测", "59.00", "79.00", 10, false, new int[0], "尿液", "3分钟"))).toList();

    static final List<Health> HEALTH = List.of(new Health(1, "心脑血管"), new Health(2, "肝脏"),
            new Health(3, "肠道"), new Health(4, "维生素"), new Health(5, "宫颈"), new Health(6, "内分泌"));

    static final List<TestDef> TESTS = List.of(
            new TestDef(101, 1, "总胆固醇", "Total cholesterol", "血液中胆固醇的总量", "1", 2.8, 5.17, "mmol/L", null, null),
            new TestDef(102, 1, "甘油三酯", "Triglycerides", "血液中甘油三酯的含量", "1", 0.56, 1.7, "mmol/L", null, null),
            new TestDef(201, 2, "谷丙转氨酶", "ALT", "反映肝细胞损伤的指标", "1", 9, 50, "U/L", null, null),
            new TestDef(301, 3, "幽门螺杆菌抗原", "H. pylori antigen", "幽门螺杆菌感染筛查", "2", 0, 0, "", "阴性", "阳性"),
            new TestDef(302, 3, "肠道菌群多样性", "Gut flora diversity", "肠道微生物多样性评估", "3", 0, 0, "", "正常", "偏低"),
            new TestDef(401, 4, "维生素D(加测)", "Vitamin D (optional)", "需另行加测，本次未检测", "1", 30, 100, "ng/mL", null, null),
            new TestDef(501, 5, "HPV 高危型", "HPV high risk", "高危型人乳头瘤病毒筛查", "2", 0, 0, "", "阴性", "阳性"),
            new TestDef(601, 6, "空腹血糖", "Fasting glucose", "空腹状态下的血糖浓度", "1", 3.9, 6.1, "mmol/L", null, null));

    /** Tests that the kit never measures: reported under "nocheck". */
    static final long NOT_CHECKED_TEST = 401;

    static final List<CouponTpl> COUPONS = List.of(
            new CouponTpl(1, "新人立减10元", "10.00", "50.00", 0, "NEW10", "2024-01-01", "2099-12-31"),
            new CouponTpl(2, "满200减30", "30.00", "200.00", 0, "SAVE30", "2024-01-01", "2099-12-31"),
            new CouponTpl(3, "肠道套餐专享20元", "20.00", "100.00", 1, "GUT20", "2024-01-01", "2099-12-31"),
            new CouponTpl(4, "春季限时券(已过期)", "15.00", "60.00", 0, "SPRING15", "2024-03-01", "2024-04-30"));

    /** Exchange codes: code to goods id. */
    static final String[][] EXCHANGE_CODES = {{"EX0001", "1"}, {"EX0002", "2"}, {"EX0003", "6"}};

    /** Kit stock: kit number to goods id. KIT0007..KIT0009 are clinic-sampled. */
    static final String[][] KIT_STOCK = {{"KIT0001", "1"}, {"KIT0002", "1"}, {"KIT0003", "3"}, {"KIT0004", "3"},
            {"KIT0005", "6"}, {"KIT0006", "2"}, {"KIT0007", "5"}, {"KIT0008", "5"}, {"KIT0009", "5"}};

    static final List<Clinic> CLINICS = List.of(
            new Clinic(1, "北京朝阳检测服务中心", "王医生", "010-65000001", "08:00-17:00", "北京市朝阳区建国路88号", 39.9087, 116.4605),
            new Clinic(2, "北京海淀采样点", "李医生", "010-62000002", "08:30-16:30", "北京市海淀区中关村大街27号", 39.9593, 116.2981),
            new Clinic(3, "上海浦东采样中心", "张医生", "021-58000003", "08:00-17:00", "上海市浦东新区世纪大道100号", 31.2304, 121.5440),
            new Clinic(4, "上海徐汇采样点", "陈医生", "021-64000004", "09:00-17:00", "上海市徐汇区漕溪北路88号", 31.1880, 121.4365),
            new Clinic(5, "广州天河采样点", "刘医生", "020-38000005", "08:30-17:30", "广州市天河区天河路385号", 23.1323, 113.3270));

    static final String[] TIMES = {"09:00-10:00", "10:00-11:00", "14:00-15:00", "15:00-16:00"};
    /** Bookings one clinic takes per date and time slot. */
    static final int SLOT_CAPACITY = 3;

    static final List<Article> ARTICLES = List.of(
            new Article(1, "居家检测怎么做？三步完成采样", "健康小助手", "<p>收到套件后，扫码绑定成员，按说明采样并预约回寄。</p>",
                    new String[]{"采样", "入门"}, "2024-05-01 10:00:00", 1),
            new Article(2, "幽门螺杆菌：你需要知道的五件事", "消化科", "<p>幽门螺杆菌感染很常见，居家即可筛查。</p>",
                    new String[]{"胃健康"}, "2024-05-08 09:30:00", 2),
            new Article(3, "读懂血脂报告", "心内科", "<p>总胆固醇与甘油三酯是评估心脑血管风险的基础指标。</p>",
                    new String[]{"血脂", "报告解读"}, "2024-05-15 14:00:00", 3),
            new Article(4, "HPV 筛查常见问题", "妇科", "<p>建议有性生活的女性定期进行 HPV 筛查。</p>",
                    new String[]{"女性健康"}, "2024-05-20 08:00:00", 6),
            new Article(5, "门店采样预约指南", "健康小助手", "<p>选择附近采样点与时间，到店出示核销码即可。</p>",
                    new String[]{"预约"}, "2024-05-25 11:00:00", 5));

    static final List<Video> VIDEOS = List.of(new Video("1", "如何扫码绑定套件", "2"),
            new Video("2", "粪便样本采集演示", "3"), new Video("3", "指尖血采集演示", "4"));

    static final String[] RELATIONS = {"本人", "父亲", "母亲", "配偶", "子女", "其他"};

    /** index/* help pages: path suffix, title. */
    static final String[][] HELP = {
            {"privacy", "用户协议"}, {"privacys", "隐私政策"}, {"safety", "安全责任书"},
            {"buyservice", "购买服务协议"}, {"illustrate", "寄送安全说明"}, {"about", "关于我们"}};

    static final String[] REFUND_REASONS = {"不想要了", "拍错了/多拍了", "商品与描述不符", "收到商品破损", "其他"};

    /** The lab that kits are posted back to. */
    static final String[] LAB = {"检测实验室收样组", "4000000000", "上海市", "上海市", "浦东新区", "张江路100号 检测中心"};
    static final long LAB_ADDRESS_ID = 9001;

    static final String DEMO_PHONE = "13800138000";

    static final List<Region> REGIONS = List.of(
            new Region("110000", "北京市", new Region("110100", "北京市",
                    new Region("110101", "东城区"), new Region("110102", "西城区"),
                    new Region("110105", "朝阳区"), new Region("110108", "海淀区"))),
            new Region("310000", "上海市", new Region("310100", "上海市",
                    new Region("310101", "黄浦区"), new Region("310104", "徐汇区"),
                    new Region("310115", "浦东新区"))),
            new Region("440000", "广东省",
                    new Region("440100", "广州市", new Region("440104", "越秀区"), new Region("440106", "天河区")),
                    new Region("440300", "深圳市", new Region("440304", "福田区"), new Region("440305", "南山区"))),
            new Region("330000", "浙江省", new Region("330100", "杭州市",
                    new Region("330102", "上城区"), new Region("330106", "西湖区"))));

    static Good good(long id) {
        return GOODS.stream().filter(g -> g.id() == id).findFirst().orElse(null);
    }

    static TestDef test(long id) {
        return TESTS.stream().filter(t -> t.id() == id).findFirst().orElse(null);
    }

    static Health health(long id) {
        return HEALTH.stream().filter(h -> h.id() == id).findFirst().orElse(null);
    }

    static Clinic clinic(long id) {
        return CLINICS.stream().filter(c -> c.id() == id).findFirst().orElse(null);
    }
}
