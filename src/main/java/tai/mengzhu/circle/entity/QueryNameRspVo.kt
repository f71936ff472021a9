/*
 * Wraps the list of NameSingle results returned for a name query.
 */
package tai.mengzhu.circle.entity

class QueryNameRspVo {
    var nameList:List<NameSingle> = arrayListOf()
}
