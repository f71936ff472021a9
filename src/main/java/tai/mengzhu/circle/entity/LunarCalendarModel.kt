package tai.mengzhu.circle.entity

import Z3fZ0iu106Z3fZ0iu949u106.v2I1Niu107v2I1Niu4f9u107.By3GVGu102By3GVGu44au102.YX8hgu103YX8hguf5bu103.X3FVuAu100X3FVuAu677u100.By3GVGu102By3GVGu44au102

import java.io.Serializable

class LunarCalendarModel : Serializable,By3GVGu102By3GVGu44au102{
    var lunarValue:String = ""
    var time:String = ""
    /**
     * Nests the same type; Java serialization walks this list, so every element must stay
     * Serializable.
     */
    var dataList:ArrayList<LunarCalendarModel> = arrayListOf()

    override fun provideText(): String {
        return lunarValue
    }
}
