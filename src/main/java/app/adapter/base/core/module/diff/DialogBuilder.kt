package app.adapter.base.core.module.diff

import java.util.concurrent.Executor
import java.util.concurrent.Executors

/**
 * The diff configuration AdapterDiffer takes (under the name AdapterDiffer gives it): the
 * executor the list diffs run on. prepare() makes a two-thread pool when none was given.
 */
class DialogBuilder(var backgroundExecutor: Executor? = null) {

    fun prepare() {
        if (backgroundExecutor == null) {
            backgroundExecutor = Executors.newFixedThreadPool(2)
        }
    }
}
