/*
 * Response pairing a code and message with a flat VideoItem list that starts empty.
 */
package tai.mengzhu.circle.entity

class VideoList2Rsp {
    var code: Int = 0
    var message: String = ""
    var data: MutableList<VideoItem> = mutableListOf()
}
