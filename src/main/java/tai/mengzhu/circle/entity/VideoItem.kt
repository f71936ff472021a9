/*
 * Serializable record of one video; defaults are star_level 10, and is_vip and numberOfEpisode -1.
 */
package tai.mengzhu.circle.entity

import java.io.Serializable

class VideoItem: Serializable {
    var id = 0
    var year = 0
    var title: String = ""
    var star_level = 10
    var actor: String = ""
    var image: String = ""
    var is_vip = -1
    var numberOfEpisode = -1
}
