package tai.mengzhu.circle.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * One fortune draw: type is the grade of the lot and jq its verse with a short reading.
 */
public class HomeModel {
    public String type;
    public String jq;

    public HomeModel(String type, String jq) {
        this.type = type;
        this.jq = jq;
    }

    /**
     * A new list on every call, so callers may shuffle it freely. It holds more than the ten
     * entries the draw screens index.
     */
    public static List<HomeModel> getData() {
        List<HomeModel> models = new ArrayList<>();
        models.add(new HomeModel("上上签", "春风送暖入门庭，百事随心万事成。\n解：时运正旺，所谋之事多能如愿，宜把握良机。"));
        models.add(new HomeModel("上上签", "云开月出照前程，一路扬帆顺水行。\n解：阻碍渐消，出行、求学、谋职皆有好消息。"));
        models.add(new HomeModel("上上签", "家和人旺福自来，满园花木一齐开。\n解：家宅安宁，亲友和睦，喜事临门。"));
        models.add(new HomeModel("上签", "勤耕一季得丰收，汗水浇来粮满楼。\n解：付出终有回报，踏实做事，财运稳中有升。"));
        models.add(new HomeModel("上签", "贵人相助路自通，莫把良言当耳风。\n解：多听长辈与朋友的建议，事情会更顺利。"));
        models.add(new HomeModel("上签", "新芽破土向阳生，一日更比一日荣。\n解：新的开始正当其时，学习与事业逐步上升。"));
        models.add(new HomeModel("中上签", "小舟过了几重滩，前面江宽水自安。\n解：最难的时候已经过去，保持耐心即可。"));
        models.add(new HomeModel("中签", "守得云开见月明，凡事不必太心急。\n解：时机未到，稳住脚步，先做好眼前的事。"));
        models.add(new HomeModel("中签", "半晴半雨半分春，得失随缘莫认真。\n解：运势平平，得失各半，心态放宽便是福。"));
        models.add(new HomeModel("中签", "行路当知脚下泥，三思之后再举旗。\n解：做决定前多做准备，切忌冲动行事。"));
        models.add(new HomeModel("中下签", "风吹落叶满空庭，暂把心事对灯明。\n解：近期略有烦忧，宜静不宜动，调养身心。"));
        models.add(new HomeModel("下签", "逆水行舟费力多，不如暂且泊山坡。\n解：眼下阻力较大，不宜强求，休整后再出发。"));
        models.add(new HomeModel("下签", "口舌是非莫去争，退一步来海天平。\n解：注意言行，少与人争执，可免无谓的麻烦。"));
        models.add(new HomeModel("下下签", "冬寒未尽雪封山，守旧安常待春还。\n解：运势低迷，宜保守谨慎，冬去自然春来。"));
        return models;
    }
}
