/*
 * Holds one list entry (an image string, a title, an optional description and time, and a relative
 * path to a .txt file) and supplies fixed catalogues of such entries through static factory
 * methods. Each factory builds a new ArrayList on every call and fills it in order with hard-coded
 * entries. The factories pick among three constructors, each of which sets a different subset of
 * fields, so which fields are null depends on the factory used. Entries report view type 0 through
 * the adapter library's MultiItemEntity interface, and Serializable lets a whole entry be passed
 * on as one object.
 */
package tai.mengzhu.circle.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * All fields are public and mutable. Every factory creates fresh instances, so editing an entry
 * from one returned list never changes the entries of another call's list.
 */
public class ArticleModel implements MultiItemEntity, Serializable {
    /**
     * Image reference string. It is empty in getData and getData1. In getBaiShen it receives the
     * second argument, because the three-argument constructor takes title first.
     */
    public String img;
    /**
     * No constructor assigns pic, so it stays 0 unless a caller sets the field directly.
     */
    public int pic;
    public String title;
    public String des;
    /**
     * Only the five-argument constructor sets time. Entries built through the other two
     * constructors keep it null.
     */
    public String time;
    /**
     * Relative path of the form folder/file.txt, such as a1/t1.txt. Every factory entry sets it,
     * so it is the one field each factory guarantees is non-null.
     */
    public String filePath;

    /**
     * Sets every field except pic. getData and getData1 pass empty strings for img, des and time,
     * so those fields hold empty strings rather than null. That differs from the entries of the
     * other factories.
     */
    public ArticleModel(String img, String title, String des, String time, String filePath) {
        this.img = img;
        this.title = title;
        this.des = des;
        this.time = time;
        this.filePath = filePath;
    }

    /**
     * Uses the three-argument constructor, whose parameter order is title, img, filePath. The
     * first literal therefore becomes title and the URL becomes img, while des and time stay null.
     * The method returns 10 entries, with paths a2/1.txt through a2/10.txt in that order.
     */
    public static List<ArticleModel> getBaiShen() {
        List<ArticleModel> articleModels = new ArrayList<>();
        // Entries are appended in sequence, so list index equals the path number minus one: index
        // 0 reads a2/1.txt and index 9 reads a2/10.txt.
        articleModels.add(new ArticleModel("财神", "https://img0.baidu.com/it/u=2703008589,1246439821&fm=253&fmt=auto&app=120&f=JPEG?w=684&h=1210", "a2/1.txt"));
        articleModels.add(new ArticleModel("土地神", "https://img2.baidu.com/it/u=824569331,2714282349&fm=253&fmt=auto&app=138&f=JPEG?w=800&h=1089", "a2/2.txt"));
        articleModels.add(new ArticleModel("灶神", "https://img1.baidu.com/it/u=1941110965,362926652&fm=253&fmt=auto&app=138&f=JPEG?w=800&h=1514", "a2/3.txt"));
        articleModels.add(new ArticleModel("山神", "https://img2.baidu.com/it/u=1872510258,311964628&fm=253&fmt=auto&app=138&f=JPEG?w=636&h=1247", "a2/4.txt"));
        articleModels.add(new ArticleModel("太上老君", "https://img2.baidu.com/it/u=3836265728,3363852042&fm=253&fmt=auto&app=138&f=JPEG?w=800&h=1422", "a2/5.txt"));
        articleModels.add(new ArticleModel("月老", "https://img0.baidu.com/it/u=13198274,1273483203&fm=253&fmt=auto&app=138&f=JPEG?w=712&h=949", "a2/6.txt"));
        articleModels.add(new ArticleModel("玉皇大帝", "https://img2.baidu.com/it/u=3614904886,391270069&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=991", "a2/7.txt"));
        articleModels.add(new ArticleModel("元始天尊", "https://img0.baidu.com/it/u=2584568362,1746797099&fm=253&fmt=auto&app=120&f=JPEG?w=500&h=827", "a2/8.txt"));
        articleModels.add(new ArticleModel("灵宝天尊", "https://img0.baidu.com/it/u=1169444280,43878589&fm=253&fmt=auto&app=138&f=JPEG?w=800&h=1135", "a2/9.txt"));
        articleModels.add(new ArticleModel("道德天尊", "https://img0.baidu.com/it/u=2680384907,2988632224&fm=253&fmt=auto&app=138&f=JPEG?w=760&h=1483", "a2/10.txt"));
        return articleModels;
    }

    /**
     * Returns 30 title-only entries whose paths run a1/t1.txt to a1/t30.txt. Position i maps to
     * file t(i+1), so index 0 is t1.txt and index 29 is t30.txt.
     */
    public static List<ArticleModel> getData() {
        List<ArticleModel> articleModels = new ArrayList<>();
        articleModels.add(new ArticleModel("", "这3个提升感情的小技巧，往往对男人很管用，不妨试一试看", "", "", "a1/t1.txt"));
        articleModels.add(new ArticleModel("", "情感技巧：要想收获爱情，你可能会需要这些技巧", "", "", "a1/t2.txt"));
        articleModels.add(new ArticleModel("", "其实，学会独来独往，你便赢了", "", "", "a1/t3.txt"));
        articleModels.add(new ArticleModel("", "在亲密关系中，要成为更好的自己", "", "", "a1/t4.txt"));
        articleModels.add(new ArticleModel("", "学了很多网络情感技巧却仍不会追女孩，因为你没有掌握这6个原则", "", "", "a1/t5.txt"));
        articleModels.add(new ArticleModel("", "四个小技巧增进你们之间的情感", "", "", "a1/t6.txt"));
        articleModels.add(new ArticleModel("", "怎样才能让自己更快乐？这6条建议你一定要看", "", "", "a1/t7.txt"));
        articleModels.add(new ArticleModel("", "情侣间最理想的状态，看完最后你就懂了", "", "", "a1/t8.txt"));
        articleModels.add(new ArticleModel("", "谈恋爱的时候，要不要看对方手机？", "", "", "a1/t9.txt"));
        articleModels.add(new ArticleModel("", "幸福的恋爱，原来是从这里开始的，看完你就明白了", "", "", "a1/t10.txt"));
        articleModels.add(new ArticleModel("", "积累财富的六个秘密，改变你一生的命运！", "", "", "a1/t11.txt"));
        articleModels.add(new ArticleModel("", "财富积累的5个阶段，你属于哪一个？", "", "", "a1/t12.txt"));
        articleModels.add(new ArticleModel("", "影响一个人“财富积累”的3个因素：出身，婚姻，努力", "", "", "a1/t13.txt"));
        articleModels.add(new ArticleModel("", "想实现财富积累，这10个省钱妙招请务必收好", "", "", "a1/t14.txt"));
        articleModels.add(new ArticleModel("", "人到中年怎么才能快速积累财富？", "", "", "a1/t15.txt"));
        articleModels.add(new ArticleModel("", "30岁后如何积累财富？记住这4条，或许不再迷茫", "", "", "a1/t16.txt"));
        articleModels.add(new ArticleModel("", "未来10年，财富积累将越来越难", "", "", "a1/t17.txt"));
        articleModels.add(new ArticleModel("", "一个普通人，如何能在短期内积累大量财富？靠什么呢？", "", "", "a1/t18.txt"));
        articleModels.add(new ArticleModel("", "财富积累与财务自由你了解多少？", "", "", "a1/t19.txt"));
        articleModels.add(new ArticleModel("", "几个积累财富的“办法”，学会这些，财富滚滚而来！", "", "", "a1/t20.txt"));
        articleModels.add(new ArticleModel("", "创业路上必看的六条创业技巧，教你少走弯路！", "", "", "a1/t21.txt"));
        articleModels.add(new ArticleModel("", "创业时，会这几个小技巧的人，往往更容易赚大钱！", "", "", "a1/t22.txt"));
        articleModels.add(new ArticleModel("", "新手创业必看的4个小技巧，看完发现赚钱其实不难！", "", "", "a1/t23.txt"));
        articleModels.add(new ArticleModel("", "促进事业变好的方式有很多！但，最好的是……", "", "", "a1/t24.txt"));
        articleModels.add(new ArticleModel("", "如果想事业有成，记住这5点，或能助你慢慢变得富有", "", "", "a1/t25.txt"));
        articleModels.add(new ArticleModel("", "职场中人平时做好这几点，不仅让自己大受欢迎，还让事业更成功 ", "", "", "a1/t26.txt"));
        articleModels.add(new ArticleModel("", "什么是事业，怎样拥有事业，成就事业", "", "", "a1/t27.txt"));
        articleModels.add(new ArticleModel("", "事业成功的秘诀_", "", "", "a1/t28.txt"));
        articleModels.add(new ArticleModel("", "原来这才是事业成功的秘诀，大多数人都不知道", "", "", "a1/t29.txt"));
        articleModels.add(new ArticleModel("", "成功的秘诀是什么？请记住丘吉尔一句名言，或许会让你走向成功！", "", "", "a1/t30.txt"));
        return articleModels;
    }

    /**
     * Same shape as getData, but with 10 entries under b2/, so index 9 reads b2/t10.txt. A new
     * list is built on every call, so callers may add, remove or reorder items without affecting
     * later calls.
     */
    public static List<ArticleModel> getData1() {
        List<ArticleModel> articleModels = new ArrayList<>();
        articleModels.add(new ArticleModel("", "怎样才能保持身体的健康？以下这些饮食方法可以帮你保持健康", "", "", "b2/t1.txt"));
        articleModels.add(new ArticleModel("", "保持身体健康的15种方法", "", "", "b2/t2.txt"));
        articleModels.add(new ArticleModel("", "10个警告信号，表明您的身体承受的压力过大", "", "", "b2/t3.txt"));
        articleModels.add(new ArticleModel("", "让身体和大脑快速释放压力的10种方法", "", "", "b2/t4.txt"));
        articleModels.add(new ArticleModel("", "人到中年，如何保持健康？做好这4件事，为健康加分", "", "", "b2/t5.txt"));
        articleModels.add(new ArticleModel("", "保持身体健康的几种方法", "", "", "b2/t6.txt"));
        articleModels.add(new ArticleModel("", "保持身体健康：方法很重要，深度思考更重要", "", "", "b2/t7.txt"));
        articleModels.add(new ArticleModel("", "健康的身体源于健康的生活方式，除了饮食均衡，还需注重这两条", "", "", "b2/t8.txt"));
        articleModels.add(new ArticleModel("", "经常喝牛奶与经常喝豆浆，哪个对身体更好？", "", "", "b2/t9.txt"));
        articleModels.add(new ArticleModel("", "这十大健康生活方式，你占了几条？", "", "", "b2/t10.txt"));
        return articleModels;
    }


    /**
     * Passing four String arguments selects the four-argument constructor. These five entries
     * therefore carry img, title and des but leave time null. Paths run 1.txt to 5.txt inside a
     * single folder.
     */
    public static List<ArticleModel> getData2() {
        List<ArticleModel> articleModels = new ArrayList<>();
        articleModels.add(new ArticleModel("https://pics4.baidu.com/feed/5d6034a85edf8db129bccc059ba1785b574e7457.jpeg@f_auto?token=c38822d455751096dd027419b65538c6", "六爻排盘全解析：从基础到实际应用指南", "在深入探讨六爻占卜的旅程中，我们迎来了关键的一环——排盘。本文将承接前篇关于占卜与取卦的探讨，详细阐述如何对取得的卦进行精心的排布。", "排盘/1.txt"));
        articleModels.add(new ArticleModel("https://pics7.baidu.com/feed/8718367adab44aed81058055910db40ba08bfbd7.jpeg@f_auto?token=9db758fb7b27a1b0280e1625d29542cb", "一张图带你看懂子平排盘", "八字的排盘软件很多，初学者一旦进入排盘页面，很容易被眼花缭乱的字和颜色迷惑，这里给出一个普遍的排盘，重点提取了子平八字需要的信息，并进行讲解。", "排盘/2.txt"));
        articleModels.add(new ArticleModel("https://pics6.baidu.com/feed/91529822720e0cf357ff47a5e9ec5312bf09aa98.jpeg@f_auto?token=13a0b3d7461c44ddc6dc5a6df5681757", "紫微斗数的排盘以及安星", "紫微斗数是中国传统命理学中的一种，以人出生的年、月、日、时确定十二宫的位置，构成命盘，结合各宫的星群组合，牵系周易卦爻，来预测一个人的命运流程、吉凶祸福。", "排盘/3.txt"));
        articleModels.add(new ArticleModel("https://pics5.baidu.com/feed/08f790529822720e5eb57f18b0e97048f31fab8e.jpeg@f_auto?token=c7cdcb4acfc9c1613516ca98f431640d", "神奇的南坤八字排盘：为你点亮运势导航灯", "你有没有在某些时刻，感觉生活就像一艘在茫茫大海中航行的船只，迷失了方向？别担心，今天咱们来聊聊八字排盘和运势，特别是热门的南坤八字排盘，说不定它能成为我们生活中的隐形导航。", "排盘/4.txt"));
        articleModels.add(new ArticleModel("https://pics6.baidu.com/feed/377adab44aed2e736ae3b85798ffa49b86d6fa55.jpeg@f_auto?token=7e76bbfe3dc6154a160647fb9720c5b2", "奇门遁甲排盘与解盘详解：从地盘天干到天盘天干的完整指南", "在奇门遁甲中，我们可以通过时家奇门的转盘法来起一个奇门局。接下来，我将以2022年9月15日下午未时为例，详细介绍如何通过转盘法来排出一个奇门局", "排盘/5.txt"));
        return articleModels;
    }

    /**
     * Builds five entries the same way as getData2, from a different folder. Some image strings
     * include query parameters such as w and h, which are stored verbatim as part of img.
     */
    public static List<ArticleModel> getData3() {
        List<ArticleModel> articleModels = new ArrayList<>();
        articleModels.add(new ArticleModel("https://pics6.baidu.com/feed/f11f3a292df5e0febca059125b36b3a65fdf72c9.jpeg@f_auto?token=dbbd04ba6ca57f86eeabb9b9e6d27031", "姓氏魅力无限！60张姓氏头像，记录独特瞬间", "姓氏头像，每一笔一划皆蕴含着深远的文化意蕴与家族的传承力量。尕姓如晨曦初露，清新脱俗；宿姓则似夜空繁星，沉静而深邃。", "姓氏/1.txt"));
        articleModels.add(new ArticleModel("https://pics6.baidu.com/feed/37d3d539b6003af39cb2aaded97941521138b6e2.jpeg@f_auto?token=c2b1e15a42a67d5bc84ec7c11c0c10bf", "百家姓氏头像60张，打造你的专属形象", "姓氏头像，一门融合传统韵味与现代创意的艺术形式，将古老姓氏的深邃底蕴与现代设计的灵动巧妙结合。", "姓氏/2.txt"));
        articleModels.add(new ArticleModel("https://t10.baidu.com/it/app=49&f=JPEG&fm=173&fmt=auto&u=3312656520%2C77440647?w=380&h=268&s=CF8A7E2393C748FA5449E8DF0100A0B1", "中国各大姓氏的图腾，有你家族的姓氏吗？快过来看一看吧", "中国人都有自己的姓氏，姓氏在中国已经存在几千年之久，从远古的氏族部落就开始传承下来了，直到今天。姓氏就是一个活化石，定居在人们的名字中，每一个姓氏的背后都有一个非常辉煌的家族时代，和文化一样", "姓氏/3.txt"));
        articleModels.add(new ArticleModel("https://t10.baidu.com/it/app=25&f=JPEG&fm=173&fmt=auto&u=2577356550%2C3959312799?w=492&h=247&s=001A827D0591D8691E13CDEE0300603B", "史上最全姓氏大全，快来看看你的家族姓氏来自于谁？", "自古以来，华夏子孙以姓氏为家族延续的标志。姓是一种族号，氏是姓的分支。从秦汉以来，姓氏合为一体。", "姓氏/4.txt"));
        articleModels.add(new ArticleModel("https://pics0.baidu.com/feed/9f2f070828381f301aabd42cd624700e6f06f0b5.jpeg@f_auto?token=62d594364d038af3a78e4bcff62d2f6e&s=66F872D84AF5E4DE9214DA050300E0D4", "中华姓氏起源图，看看你的姓氏起源，是来自三皇五帝中的哪一位？", "姓氏标示一个人的家族血缘关系的标志和符号。同一个祖先繁衍的后代称为宗族。姓氏最早起源于部落的名称或部落首领的名字。", "姓氏/5.txt"));
        return articleModels;
    }

    /**
     * Five entries built like getData2. One image string ends in .png rather than .jpeg, and img
     * keeps it unchanged, so whatever loads img must accept either form.
     */
    public static List<ArticleModel> getData4() {
        List<ArticleModel> articleModels = new ArrayList<>();
        articleModels.add(new ArticleModel("https://pics1.baidu.com/feed/7c1ed21b0ef41bd5e4d872ea401b4dc638db3d77.jpeg@f_auto?token=3708c14be24548539e4ba53561d6ba45", "12星座都有哪些？12张图让你看明白", "白羊座（阳历3月21日-4月19日）", "星座/1.txt"));
        articleModels.add(new ArticleModel("https://pics3.baidu.com/feed/b151f8198618367ab83ac870e5aad5dab11ce5d0.jpeg@f_auto?token=3bd86463c1855c9b688e6ad7524c4fe4", "手机壁纸：十二星座，各有千秋", "十二星座，源自古老的巴比伦占星术，历经千年流传，成为了人们性格解读、命运探索的一种趣味方式。", "星座/2.txt"));
        articleModels.add(new ArticleModel("https://pics5.baidu.com/feed/359b033b5bb5c9ea400acaa29a2901053bf3b388.png@f_auto?token=c1ff65532a9bf8111e5023b60ac7552f&s=ED8AFE175D13D6CC4E6568FF0300A032", "十二星座简笔画之一，从白羊座到处女座，都是超可爱的星座公主", "在西方占星学上，黄道12星座是宇宙方位的代名词，一个人出生时，各星体落入黄道上的位置，说明了一个人的先天性格及天赋。", "星座/3.txt"));
        articleModels.add(new ArticleModel("https://pics7.baidu.com/feed/342ac65c1038534320397531e414f978ca80883e.jpeg@f_auto?token=e28e213b733143ee125f11f958f3d92d&s=61E69D424C3980DC048165B003005016", "认识十二星座的符号，以及具体含义", "十二星座符号，由古老的西方占星学赋予，基本是象形形式，中间经历过数度修改，才发展为今天的样子。", "星座/4.txt"));
        articleModels.add(new ArticleModel("https://pics3.baidu.com/feed/0bd162d9f2d3572c60d701a31052172d62d0c360.jpeg@f_auto?token=a70ac7eb39f089e3a25ba471027ae3ed", "宇宙中的十二星座，请对号入座（上）", "在天文学中，十二星座仅仅是国际通用全天88星座中的一部分，因其是天球上黄道附近的十二星座，故又称为黄道十二星座。", "星座/5.txt"));
        return articleModels;
    }

    /**
     * Five entries built like getData2, with paths 1.txt to 5.txt in their own folder. Each
     * entry's time is null and pic is 0.
     */
    public static List<ArticleModel> getData5() {
        List<ArticleModel> articleModels = new ArrayList<>();
        articleModels.add(new ArticleModel("https://pics7.baidu.com/feed/b2de9c82d158ccbf7f923ce82e671f30b0354107.jpeg@f_auto?token=9824849a4d1c54a420fbf6384f719cc9", "世界十大未解之谜灵异事件——全球十大震惊世界悬案", "百慕大三角之谜、狄亚特洛夫事件、玛丽·赛莱斯特号幽灵船等。世界上有很多现象和事件至今未能得到科学的解释，带给人们无尽的好奇与恐惧。", "悬疑/1.txt"));
        articleModels.add(new ArticleModel("https://pics7.baidu.com/feed/91529822720e0cf396bc30a46158bb17bf09aac8.jpeg@f_auto?token=4ceaeb2fdee7d7b645a49269170db3f9", "专家解释不了的6个悬疑事件，你不会知道答案", "今天就来分享6个悬疑事件，知道真相后绝对让你笑到", "悬疑/2.txt"));
        articleModels.add(new ArticleModel("https://pics6.baidu.com/feed/6a63f6246b600c33c7ba9d3829ba3102dbf9a106.jpeg@f_auto?token=cf0dbf93e94933b53311ea181a9ef3bd", "美国两大悬疑事件之肯尼迪被刺、爱泼斯坦自杀", "爱泼斯坦事件魅力之处在于，慢慢体会才能感受到其中的内涵趣味。之所以我觉得要关注这个事件，是因为我觉得作为世界头号遥遥领先的强国的光鲜表面下。", "悬疑/3.txt"));
        articleModels.add(new ArticleModel("https://pics3.baidu.com/feed/d439b6003af33a87f08a626e9c2883325243b559.jpeg@f_auto?token=3e343ebf5779baa6e1ee68dd22b7a0c6", "不忍细思！12个真实且恐怖的神秘犯罪事件，看完不禁脊背发凉！", "电视剧和电影中与犯罪有关的剧集，最神秘的案件往往看起来好像非常容易被解决。在几场描述挫败和困惑感的戏之后，专业的警察或法医科学家通过分析一根头发、收集手机数据或在目击者的证据下破案。", "悬疑/4.txt"));
        articleModels.add(new ArticleModel("https://pics1.baidu.com/feed/500fd9f9d72a60596bec43bd50fec792013bbae9.jpeg@f_auto?token=dd03c038f8e02fe5aaa339c310165e3b", "离奇悬案：悲伤的约书亚，在狭窄的烟筒里，遥望着一英里外的家", "2008年，美国科罗拉多州泰勒县的约书亚出门散步，作为一名狂热的自然爱好者，他经常去附近的树林里观察动植物，谁知这一转身，竟是他和家的永别。", "悬疑/5.txt"));
        return articleModels;
    }

    /**
     * Argument order is img, title, des, filePath: the five-argument form minus time. It leaves
     * time at null and pic at 0.
     */
    public ArticleModel(String img, String title, String des, String filePath) {
        this.img = img;
        this.title = title;
        this.des = des;
        this.filePath = filePath;
    }

    /**
     * Takes title before img, the reverse of the other two constructors. Both are Strings, so
     * swapping them at a call site still compiles and silently puts the URL in title. des and time
     * stay null.
     */
    public ArticleModel(String title, String img, String filePath) {
        this.img = img;
        this.title = title;
        this.filePath = filePath;
    }

    /**
     * Always returns 0, so an adapter that switches on item type sends every entry to the layout
     * registered for type 0. Showing a second layout would need this method to return a different
     * value for some entries.
     */
    @Override
    public int getItemType() {
        return 0;
    }

}
