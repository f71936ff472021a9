/*
 * Response wrapper with a code and a message; data stays null until a DetailData payload is set.
 */
package tai.mengzhu.circle.entity

/**
 * 详情响应model
 */
class DetailRsp {
    var code = 0
    var message = ""
    var data: DetailData? = null
}
