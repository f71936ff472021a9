/*
 * Holds a theme's visual and layout settings and carries them between Android components as a
 * Parcelable. Most properties have private setters and are filled only from a Parcel. borderWidth
 * and backgroundPath are publicly writable, and theme and path change through setTheme and
 * setPath. layoutMode, columns, spacing, flags and borderWidth can also be set through chained
 * apply-style methods that return the same instance. The Parcel constructor and writeToParcel must
 * list the fields in exactly the same order, because a Parcel carries values by position, not by
 * name.
 */
package ui.theme.config

import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable
import com.quexin.pickmedialib.R
import java.util.ArrayList

/**
 * 主题配置类
 *
 * 用于存储主题相关的配置信息：主题类型、路径和额外属性。
 *
 * 支持Parcelable接口，便于在不同组件间传递主题配置信息。
 */
@Suppress("unused")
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

    /**
     * Starts as "Light", matching the theme default, and is also restored as "Light" when the
     * Parcel holds a null string.
     */
    var name: String = "Light"
        private set
    var icon: Int = R.mipmap.ic_theme
        private set
    var title: String = ""
        private set
    var subtitle: String = ""
        private set
    var backgroundPath: String = ""
    /**
     * The default is a color resource ID, not a color value; secondaryColor starts with the same
     * ID.
     */
    var primaryColor: Int = R.color.theme_primary
        private set
    var secondaryColor: Int = R.color.theme_primary
        private set
    var accentColor: Int = R.color.theme_accent
        private set
    var textColor: Int = R.color.theme_text
        private set
    var isDark: Boolean = false
        private set
    var isOutlined: Boolean = false
        private set
    var cornerRadius: Int = 24
        private set
    var borderColor: Int = -1
        private set
    var borderWidth: Int = 3
    var elevation: Int = 0
        private set
    var isEnabled: Boolean = true
        private set
    var pressedColor: Int = R.color.theme_pressed
        private set
    var selectedColor: Int = R.color.theme_pressed
        private set
    /**
     * Unlike the color fields that default to R.color resource IDs, this default is a packed ARGB
     * value from Color.parseColor, so it is already a color rather than an ID to resolve.
     */
    var dividerColor: Int = Color.parseColor("#666666")
        private set
    var maxSize: Int = 1024
        private set
    var maxWidth: Int = -1
        private set
    /**
     * Columns and spacing are plain ints; withColumns and withSpacing store whatever value they
     * are given.
     */
    var columns: Int = 1
        private set
    var spacing: Int = 1
        private set
    var caption: String = ""
        private set
    var layoutMode: Int = 1
        private set
    /**
     * tags and items are neither written to nor read from the Parcel, so a copy rebuilt through
     * CREATOR starts with both lists empty.
     */
    val tags: ArrayList<String> = ArrayList()
    val items: ArrayList<MediaModel> = ArrayList()
    var iconColor: Int = R.color.theme_component
        private set
    var buttonColor: Int = R.color.theme_component
        private set
    var cardColor: Int = R.color.theme_component
        private set
    var flags: Int = 4097
        private set
    var gravity: Int = 0
        private set
    var marginStart: Int = 0
        private set

    // ========== getter/setter方法 ==========

    fun getTheme(): String {
        return theme
    }

    /**
     * Returns the same instance so the call can be chained with setPath and the fluent methods
     * below.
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
     * extra has no setter in this class; it changes only when it is read from a Parcel.
     */
    fun getExtra(): String {
        return extra
    }

    //region Fluent Builder Methods
    /**
     * Set layout to LIST mode
     */
    fun asList() = apply { layoutMode = 1 }

    /**
     * Set layout to GRID mode
     */
    fun asGrid() = apply { layoutMode = 2 }

    /**
     * Set layout to COMPACT mode
     */
    fun asCompact() = apply { layoutMode = 3 }

    /**
     * Set number of columns for grid layout
     */
    fun withColumns(count: Int) = apply { columns = count }

    /**
     * Set spacing between items in grid
     */
    fun withSpacing(value: Int) = apply { spacing = value }

    /**
     * Set configuration flags
     */
    fun withFlags(value: Int) = apply { flags = value }

    /**
     * Set border width
     */
    fun withBorderWidth(borderWidth: Int) = apply { this.borderWidth = borderWidth }

    //endregion

    // ========== Parcelable 实现 ==========

    constructor(parcel: Parcel) : this() {
        // The reads follow writeToParcel one for one: name, icon, title, primaryColor and so on.
        // If one read is shifted, every later field receives its neighbour's value; for example,
        // reading an int where title's string was written misaligns all the fields that follow.
        name = parcel.readString() ?: "Light"
        icon = parcel.readInt()
        title = parcel.readString() ?: ""
        primaryColor = parcel.readInt()
        subtitle = parcel.readString() ?: ""
        accentColor = parcel.readInt()
        gravity = parcel.readInt()
        backgroundPath = parcel.readString() ?: ""
        secondaryColor = parcel.readInt()
        textColor = parcel.readInt()
        marginStart = parcel.readInt()
        borderColor = parcel.readInt()
        elevation = parcel.readInt()
        dividerColor = parcel.readInt()
        cardColor = parcel.readInt()
        buttonColor = parcel.readInt()
        iconColor = parcel.readInt()
        cornerRadius = parcel.readInt()
        borderWidth = parcel.readInt()
        // The three booleans each occupy one byte; any non-zero byte reads back as true.
        isDark = parcel.readByte() != 0.toByte()
        isOutlined = parcel.readByte() != 0.toByte()
        isEnabled = parcel.readByte() != 0.toByte()
        pressedColor = parcel.readInt()
        selectedColor = parcel.readInt()
        columns = parcel.readInt()
        spacing = parcel.readInt()
        maxSize = parcel.readInt()
        maxWidth = parcel.readInt()
        caption = parcel.readString() ?: ""
        layoutMode = parcel.readInt()
        flags = parcel.readInt()
        // A null theme falls back to "Light", while path and extra use orEmpty and become "".
        theme = parcel.readString() ?: "Light"
        path = parcel.readString().orEmpty()
        extra = parcel.readString().orEmpty()
    }

    /**
     * Writes every field in the order the Parcel constructor reads it, with theme, path and extra
     * last after flags.
     */
    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeString(name)
        parcel.writeInt(icon)
        parcel.writeString(title)
        parcel.writeInt(primaryColor)
        parcel.writeString(subtitle)
        parcel.writeInt(accentColor)
        parcel.writeInt(gravity)
        parcel.writeString(backgroundPath)
        parcel.writeInt(secondaryColor)
        parcel.writeInt(textColor)
        parcel.writeInt(marginStart)
        parcel.writeInt(borderColor)
        parcel.writeInt(elevation)
        parcel.writeInt(dividerColor)
        parcel.writeInt(cardColor)
        parcel.writeInt(buttonColor)
        parcel.writeInt(iconColor)
        parcel.writeInt(cornerRadius)
        parcel.writeInt(borderWidth)
        // true is written as byte 1 and false as 0, which the reader turns back into the same
        // boolean.
        parcel.writeByte(if (isDark) 1 else 0.toByte())
        parcel.writeByte(if (isOutlined) 1 else 0.toByte())
        parcel.writeByte(if (isEnabled) 1 else 0.toByte())
        parcel.writeInt(pressedColor)
        parcel.writeInt(selectedColor)
        parcel.writeInt(columns)
        parcel.writeInt(spacing)
        parcel.writeInt(maxSize)
        parcel.writeInt(maxWidth)
        parcel.writeString(caption)
        parcel.writeInt(layoutMode)
        parcel.writeInt(flags)
        with(parcel) {
            writeString(theme)
            writeString(path)
            writeString(extra)
        }
    }

    /**
     * Returns 0 because none of the written values is a file descriptor.
     */
    override fun describeContents(): Int = 0

    companion object {
        /**
         * Parcelable.Creator 实现
         * 用于从Parcel中创建ThemeConfig对象实例
         *
         * Exposes CREATOR as a static Java field, which is where Android looks for the Parcelable
         * creator. Without it, unparceling this class fails.
         */
        @JvmField
        val CREATOR = ThemeConfigCreator()
    }

    /**
     * Parcelable.Creator 的具体实现类
     * 负责创建ThemeConfig对象实例和数组
     */
    class ThemeConfigCreator : Parcelable.Creator<ThemeConfig> {
        /**
         * Delegates to the Parcel constructor, which expects the field order of writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel): ThemeConfig {
            return ThemeConfig(parcel)
        }

        /**
         * Returns an array of the requested size with every slot null, for the caller to fill.
         */
        override fun newArray(size: Int): Array<ThemeConfig?> {
            return arrayOfNulls(size)
        }
    }
}
