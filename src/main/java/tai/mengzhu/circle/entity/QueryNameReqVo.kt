/*
 * Serializable name-query parameters, each a nullable string that defaults to empty.
 */
package tai.mengzhu.circle.entity

import java.io.Serializable

class QueryNameReqVo(
    var xing:String? = "",//姓
    var sex:String? = "",//性别
    var ntype:String? = "",
    var born:String? = "",//生日
    var acount:String? = "",//数量
    var type:String? = ""
) : Serializable
