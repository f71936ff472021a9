/*
 * Pairs a quick adapter with a DialogBuilder config, calling prepare() on it at construction and
 * keeping a main-thread executor.
 */
package app.adapter.base.core.module.diff

import android.os.Handler
import android.os.Looper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.diff.BrvahListUpdateCallback
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executor

class AdapterDiffer constructor(val adapter: BaseQuickAdapter<*, *>, val config: DialogBuilder) {

    private val executor: Executor

    init {
        BrvahListUpdateCallback(adapter)
        executor = MainThreadExecutor()
        config.prepare()

        val oldList: CopyOnWriteArrayList<Any?> = CopyOnWriteArrayList()
    }


    /**
     * Queues each command on the main looper, so it runs later even when called from the main
     * thread.
     */
    class MainThreadExecutor : Executor {
        private val handler: Handler = Handler(Looper.getMainLooper())
        override fun execute(command: Runnable) {
            handler.post(command)
        }
    }

}
