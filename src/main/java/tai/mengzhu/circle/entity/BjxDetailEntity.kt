/*
 * Plain holder of an image URL, xingshi text and a list of BjxDetailItem pairs.
 */
package tai.mengzhu.circle.entity

class BjxDetailEntity {
    var imgUrl: String= ""
    var xingshi: String = ""
    var itemList: List<BjxDetailItem> = arrayListOf()
}
