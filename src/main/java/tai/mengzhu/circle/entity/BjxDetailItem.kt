/*
 * One label and description pair, both defaulting to empty strings.
 */
package tai.mengzhu.circle.entity

class BjxDetailItem(var label: String = "", var desc: String = "")
