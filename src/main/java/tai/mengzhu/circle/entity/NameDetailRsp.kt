/*
 * Groups four lists describing one name's details, each starting as an empty list.
 */
package tai.mengzhu.circle.entity

class NameDetailRsp {
    var geshuList: List<Geshu> = arrayListOf()
    var wugeFxList: List<NameDetailFenxi> = arrayListOf()
    var sancaiFxList: List<NameDetailFenxi> = arrayListOf()
    var dingyi: List<NameDingyi> = arrayListOf()
}
