package ui.theme.config

import android.os.Parcel
import android.os.Parcelable

/**
 * 主题配置类
 *
 * 用于存储主题相关的配置信息：主题类型、路径和额外属性。
 *
 * 支持Parcelable接口，便于在不同组件间传递主题配置信息。
 */
class ThemeConfig() : Parcelable {

    // ========== 核心属性 ==========

    /**
     * 主题类型，默认 Light
     */
    private var theme: String = "Light"

    /**
     * 路径
     */
    private var path: String = ""

    /**
     * 额外属性
     */
    private var extra: String = ""

    // ========== getter/setter方法 ==========

    fun getTheme(): String {
        return theme
    }

    /**
     * Setters return this so calls can be chained.
     */
    fun setTheme(statusTheme: String): ThemeConfig {
        theme = statusTheme
        return this
    }

    fun setPath(path: String): ThemeConfig {
        this.path = path
        return this
    }

    fun getPath(): String {
        return path
    }

    /**
     * Extra has no setter, so outside the parcel constructor it stays empty.
     */
    fun getExtra(): String {
        return extra
    }

    // ========== Parcelable 实现 ==========

    constructor(parcel: Parcel) : this() {
        // Read order must match writeToParcel. A null theme falls back to "Light", while path and
        // extra fall back to empty.
        theme = parcel.readString() ?: "Light"
        path = parcel.readString().orEmpty()
        extra = parcel.readString().orEmpty()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            // Keep this order in step with the parcel constructor.
            writeString(theme)
            writeString(path)
            writeString(extra)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        /**
         * Parcelable.Creator 实现
         * 用于从Parcel中创建ThemeConfig对象实例
         */
        @JvmField
        val CREATOR = ThemeConfigCreator()
    }

    /**
     * Parcelable.Creator 的具体实现类
     * 负责创建ThemeConfig对象实例和数组
     */
    class ThemeConfigCreator : Parcelable.Creator<ThemeConfig> {
        override fun createFromParcel(parcel: Parcel): ThemeConfig {
            return ThemeConfig(parcel)
        }

        override fun newArray(size: Int): Array<ThemeConfig?> {
            return arrayOfNulls(size)
        }
    }
}
