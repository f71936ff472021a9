package com.chad.library.adapter.base.provider

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.chad.library.adapter.base.util.getItemView
import kotlin.LazyThreadSafetyMode.NONE

/**
 * View的生命周期绑定,多布局添加需要重写onCreateViewHolder,并在对应的Provider添加inflateView
 */
abstract class BaseItemProvider<T> {

    //上下文
    lateinit var context: Context

    /**
     * used to bind different item layout
     */
    @LayoutRes
    abstract fun getItemViewLayoutId(): Int

    /**
     * parameters for data conversion
     * @param helper             A fully initialized helper.
     * @param item               The item that needs to be displayed.
     */
    abstract fun convert(helper: BaseViewHolder, item: T)

    // region 可点击的View  click/longClick

    /**
     * 需要点击事件的控件.
     */
    val clickViewIds: ArrayList<Int> by lazy(NONE) { arrayListOf<Int>() }

    /**
     * 需要长按事件的控件.
     */
    val longClickViewIds: ArrayList<Int> by lazy(NONE) { arrayListOf<Int>() }

    /**
     * the view click
     * @param helper             A fully initialized helper.
     * @param item               The item that needs to be displayed.
     * @param view               The view you click.
     */
    open fun onClick(helper: BaseViewHolder, view: View, item: T, position: Int) {}

    /**
     * the view long click
     * @param helper             A fully initialized helper.
     * @param item               The item that needs to be displayed.
     * @param view               The view you long click.
     */
    open fun onLongClick(helper: BaseViewHolder, view: View, item: T, position: Int): Boolean {
        // Returning false leaves the long press unconsumed. Override and return true to consume
        // it.
        return false
    }

    //endregion

    //region 其他事件 attached、detached、childClick、childLongClick

    /**
     * the view attached to Window
     * @param holder             The ViewHolder for the view being attached
     */
    open fun onViewAttached(holder: BaseViewHolder) {}

    /**
     * the view detached from window
     * @param holder             The ViewHolder for the view being detached
     */
    open fun onViewDetached(holder: BaseViewHolder) {}

    /**
     * the view which cliped be recycled
     * @param viewHolder         The ViewHolder for the view being recycled
     */
    open fun onItemRecycled(viewHolder: BaseViewHolder, position: Int) {}

    /**
     * the childView click
     * @param helper             A fully initialized helper.
     * @param item               The item that needs to be displayed.
     * @param view               The view you child click.
     * @param position           item position
     */
    open fun onChildClick(helper: BaseViewHolder, view: View, item: T, position: Int) {}

    /**
     * Same contract as onLongClick: false means the long press on the child view is not consumed.
     */
    open fun onChildLongClick(helper: BaseViewHolder, view: View, item: T, position: Int): Boolean {
        return false
    }

    //endregion

    //region 多布局inflate方法

    /**
     * 多布局添加需要重写
     * @param parent             ViewGroup.
     * @param viewType           view type.
     * @return a view holder object.
     */
    open fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // By default this inflates the single layout from getItemViewLayoutId, so providers with
        // several layouts must override it.
        return BaseViewHolder(parent.getItemView(getItemViewLayoutId()))
    }

    /**
     * Binds the item with payloads.
     * @param helper   A fully initialized helper.
     * @param item     The item that needs to be displayed.
     */
    open fun convertPayloads(helper: BaseViewHolder, item: T, payloads: List<Any>) {}

    //endregion

    fun getClickIds(): ArrayList<Int> {
        // Returns the live list rather than a copy, so ids added to it take effect directly. The
        // list is created on first access with no locking, so touch it from one thread only.
        return clickViewIds
    }

    /**
     * Like getClickIds, this is the live long-click list, created lazily without locking.
     */
    fun getLongClickIds(): ArrayList<Int> {
        return longClickViewIds
    }
}
