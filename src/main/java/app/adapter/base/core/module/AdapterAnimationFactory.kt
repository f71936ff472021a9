/*
 * Interface whose default create wraps the given quick adapter in a new AdapterAnimatorProvider;
 * implementers may override it.
 */
package app.adapter.base.core.module

import app.adapter.base.core.module.provider.AdapterAnimatorProvider

import com.chad.library.adapter.base.BaseQuickAdapter

interface AdapterAnimationFactory {

    fun create(baseQuickAdapter: BaseQuickAdapter<*, *>): AdapterAnimatorProvider {
        return AdapterAnimatorProvider(baseQuickAdapter)
    }
}
