/*
 * Response envelope carrying code and msg plus a list of SiZhuDateModel entries.
 */
package tai.mengzhu.circle.entity

class SiZhuDateResp{
    var code : Int = 0
    var msg :String = ""
    var obj :ArrayList<SiZhuDateModel> = arrayListOf()
}
