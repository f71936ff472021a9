/*
 * Holds a year, month, day and hour, and formatDate zero-pads the three numbers into year-MM-dd
 * HH:00 text.
 */
package tai.mengzhu.circle.entity

class SiZhuDateModel {
    var year :String = ""
    var day:Int = 0
    var month:Int = 0
    var hour:Int = 0
    val formatDate get():String{
        return year + "-" + String.format("%02d",month) + "-" + String.format("%02d",day)+ " "+ String.format("%02d",hour) +":00"
    }
}
