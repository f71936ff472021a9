/*
 * Labels a pair of values and tracks whether each one is selected, both initially false.
 */
package tai.mengzhu.circle.entity

class SiZhuSelectModel(var title:String,var tianGanValue:String,var diZhinValue:String) {


    var isTianGanSelect = false
    var isDiZhiSelect = false
}
