/*
 * An entry for a wheel picker that displays lunarValue, with dataList holding nested entries of
 * the same type.
 */
package tai.mengzhu.circle.entity

import com.github.gzuliyujiang.wheelpicker.contract.TextProvider

import java.io.Serializable

class LunarCalendarModel : Serializable,TextProvider{
    var lunarValue:String = ""
    var time:String = ""
    var dataList:ArrayList<LunarCalendarModel> = arrayListOf()

    override fun provideText(): String {
        return lunarValue
    }
}
