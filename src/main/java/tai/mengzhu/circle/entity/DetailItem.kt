/*
 * LitePal-persisted detail record. Strings default to empty, star_level and both recommend scores
 * default to 10, and is_vip and numberOfEpisode default to -1. It holds both entityId and id.
 */
package tai.mengzhu.circle.entity

import org.litepal.crud.LitePalSupport

/**
 * 详情信息model
 */
class DetailItem : LitePalSupport() {
    var entityId = 0
    var id = 0
    var isCollect = false
    var year = 0
    var title = ""
    var star_level = 10
    var actor = ""
    var image = ""
    var is_vip: Int = -1//观看类型
    var numberOfEpisode: Int = -1//集数
    var userRecommendScore: Int = 10//用户推荐评分
    var otherRecommendScore: Int = 10//其他人推荐评分
    var details_image = ""

    var insertionImageOne = ""//插入图片一
    var insertionImageTwo = ""//插入图片二
    var insertionImageThree = ""//插入图片三

    var insertionUeditOne = ""
    var insertionUeditTwo = ""
    var insertionUeditThree = ""

}
