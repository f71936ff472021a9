/*
 * One page of VideoItem results; both page numbers default to 1.
 */
package tai.mengzhu.circle.entity

class VideoListItem {
    var current_page = 1
    var last_page = 1
    var next_page_url: String = ""
    var last_page_url: String = ""
    var lists: MutableList<VideoItem> = mutableListOf()
}
