/*
 * Response whose paged VideoListItem data is null until assigned, unlike VideoList2Rsp's list.
 */
package tai.mengzhu.circle.entity

class VideoListRsp {
    var code: Int = 0
    var data: VideoListItem? = null
    var message: String = ""
}
