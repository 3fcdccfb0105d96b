/*
 * Collects integer codes attached to enum constants, each exposed as a public final value field,
 * plus two lookups from an int back to a constant. transIntegerToEnum scans ChannelType by its
 * value field; get works on any enum, matching CodeValue.value() when the constant implements
 * CodeValue and the ordinal otherwise. Most codes are not ordinals, so the two lookups can give
 * different answers for the same number.
 */
package com.dianping.combiz.util;

public final class CodeConstants {
    
    private CodeConstants() {}
    
    /**
     * Each New code is its Hot counterpart plus 10, e.g. HeadIconHotGroup 5 and HeadIconNewGroup
     * 15.
     */
    public static enum HotNew {
        
        HeadIconHotTuangou(1),

        HeadIconHotCheckin(2),
        
        HeadIconHotPromo(3),
        
        HeadIconHotJfcard(4), //通卡
        
        HeadIconHotGroup(5),
        
        HeadIconNewTuangou(11),
        
        HeadIconNewCheckin(12),
        
        HeadIconNewPromo(13),
        
        HeadIconNewJfcard(14), //通卡
        
        HeadIconNewGroup(15);
        
        public final int value;
        
        private HotNew(int value) {
            this.value = value;
        }
    }
    
    public static enum GroupOnFlag {
        
        Inprogress( 1),
        
        Preparing(2),
        
        Unprocessed(4);

        public final int value;

        private GroupOnFlag(int value) {
            this.value = value;
        }

    }
    
    public static enum CategoryType {
        
        Cuisine(1),
        
        Standard(2);
        
        public final int value;
        private CategoryType(int value) {
            this.value = value;
        }
    }
    
    public static enum CategoryNodeType {
        //根节点
        RootNode(1), 
        //内部枝节点
        BranchNode(2),
        //叶子节点
        LeafNode(3);
        
        public final int value;
        private CategoryNodeType(int value) {
            this.value = value;
        }
    }
    
    public static enum DataOption {
        
        Master(1),
        
        Cache(4),
        
        All(255);
        
        public final int value;
        private DataOption(int value) {
            this.value = value;
        }
    }
    
    /**
     * Codes step by 5 or 10 from 10 to 90, so ordinal and code differ: Food has ordinal 0 and code
     * 10.
     */
    public static enum ShopType {
        
        Food(10),
        
        Shopping(20),
        
        Life(30),
        
        View(35),
        
        Service(40),
        
        Sports(45),
        
        Beauty(50),
        
        Wedding(55),
        
        Hotel(60),
        
        Car(65),
        
        Baby(70),
        
        Other(80),
        
        Home(90);
        
        public final int value;
        private ShopType(int value) {
            this.value = value;
        }
    }

    /**
     * Codes 0 to 2 equal the ordinals.
     */
    public static enum UserEmailVerifyStatus {
        Unverify(0),
        EmailSended(1),
        Verified(2);

        public final int value;
        private UserEmailVerifyStatus(int value) {
            this.value = value;
        }
    }
        
    public static enum NavType {

        ChannelRecommend(1), //频道推荐

        SearchLeftRecommend(2), //搜索页左侧的推荐

        IndexPopularLinks(3), //首页热门地标

        IndexPopularRankLins(4), //首页热门城区

        IndexLeftChannels(5), //首页频道

        IndexPhotoLinks(6), //首页图片推荐链接

        ShopRookieGuide(7), //商户落地页新手导航

        IndexHotCategorys(8); //首页热门分类

        public final int value;

        private NavType(int value) {
            this.value = value;
        }
    }

    /**
     * Codes run 1 to 16 in declaration order, so each code is its ordinal plus one.
     */
    public static enum ShopRankingType {

        Hot(1), //人气排行

        MemberAttend(2), //会员关注排行

        Best(3), //评分排行

        TasteBest(4), //口味

        EnviromentBest(5), //环境

        ServiceBest(6), //服务

        FlyUp(7), //飙升排行

        New(8), //新店排行

        TxReading(9), //点评阅读量排行

        UnKnown(10), //未知

        EditorCommend(11), //小编推荐

        OLFavor(12), //中老年人会员排行

        MenFavor(13), //男士会员排行

        StudentsFavor(14), //学生会员排行

        BusinessFavor(15), //商务会员排行

        MemberCollect(16);

        public final int value;

        private ShopRankingType(int value) {
            this.value = value;
        }
    }

    /**
     * Carries a urlName beside the code; Default, code -1, is what transIntegerToEnum returns for
     * codes no constant has.
     */
    public static enum ChannelType {

        Index(999, ""),

        Info(5, "info"),

        Promo(15, "promo"),

        Group(150, "group"),

        Category(1000, ""),

        Map(1001, ""),

        Card(100, "card"),

        Default(-1, "Default");

        public final String urlName;

        public final int value;

        private ChannelType(int value, String urlName) {
            this.urlName = urlName;
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
    
    /**
     * Scans every constant and returns the first whose value equals channelValue; an unknown code
     * such as 7 gives Default, never null.
     */
    public static ChannelType transIntegerToEnum(int channelValue) {
        for (ChannelType ct : ChannelType.values()) {
            if (ct.value == channelValue) {
                return ct;
            }
        }
        return ChannelType.Default;
    }

    public static enum NoteType {

        Info(5),

        Pic(12),

        Review(11),

        MyList(13),

        Event(14),

        Promo(15),

        FollowNote(16),

        UnKnown(-10);

        public final int value;

        private NoteType(int value) {
            this.value = value;
        }
    }

    /**
     * Has no code field, so get resolves it by ordinal only: 0 is DotNet, 1 is Java.
     */
    public static enum RecordVersion {

        DotNet,

        Java
    }

    /**
     * Codes fall in bands by name prefix: unprefixed 1 to 7, DP_ 101 to 103, SITE_ 201 to 204, WAP
     * 301 to 302, TG_ 401 to 402.
     */
    public static enum HeadType {

        Full(1),

        Simple(2),

        Coorperate(3),

        Static(4),

        Float(5),

        CheckInSimple(6),

        UserSimple(7),

        DP_INDEX(101),

        DP_FULL(102),

        DP_SIMPLE(103),

        SITE_SIMPLE(201),

        SITE_SIMPLE_CHECKIN(202),

        SITE_EVENT(203),

        SITE_SIMPLE_NEURON(204),

        WAP(301),

        WAP_TG(302),
        
        TG_SIMPLE(401),

        TG_INDEX(402);

        public final int value;

        private HeadType(int value) {
            this.value = value;
        }
    }

    
    public static enum RegionType {
        
        District(1),

        BusinessDistrict(2),

        Landmark(3),

        MetroStation(4),
        
        MetroLine(5),

        Scenic(6),
        
        Transportation(7);

        public final int value;

        private RegionType(int value) {
            this.value = value;
        }

    }

    /**
     * Returns the first constant matching value, or null. Constants implementing CodeValue match
     * on value(); all others match on ordinal, ignoring any value field. None of the enums above
     * implements CodeValue, so get(HotNew.class, 1) returns HeadIconHotCheckin (ordinal 1), not
     * HeadIconHotTuangou (code 1), and get(HotNew.class, 11) returns null.
     */
    public static <T extends Enum<T>> T get(Class<T> enumType, int value) {
        T[] elements = enumType.getEnumConstants();
        for (T e : elements) {
            if (e instanceof CodeValue) {
                if (((CodeValue) e).value() == value) {
                    return e;
                }
            } else if (e.ordinal() == value) {
                return e;
            }
        }
        return null;
    }
}
