/*
 * One serializable name result with its url, per-character entries and analysis lists.
 */
package tai.mengzhu.circle.entity

import java.io.Serializable

class NameSingle : Serializable{
    var name: String? = ""
    var url: String? = ""
    var ziList:List<ZiSingle> = arrayListOf()
    var ziJiexiList:List<NameDetailFenxi> = arrayListOf()
}
