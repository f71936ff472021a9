/*
 * Robolectric test that building an AdapterDiffer with a DialogBuilder config fills in the
 * config's background executor. It also checks that a task handed to MainThreadExecutor is posted
 * to the main looper rather than run inline.
 */
package app.adapter.base.core.module.diff

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class AdapterDifferTest {

    @Test
    fun differPreparesItsConfigAndItsTasksRunLaterOnTheMainThread() {
        val adapter = object : BaseQuickAdapter<String, BaseViewHolder>(0) {
            override fun convert(holder: BaseViewHolder, item: String) {}
        }
        val config = DialogBuilder()
        val task = DiffTask()
        task.differ = AdapterDiffer(adapter, config)
        assertNotNull(config.backgroundExecutor)
        var runs = 0
        AdapterDiffer.MainThreadExecutor().execute { task.run(); runs++ }
        // runs is still 0 here; only idling the looper runs the task, and it runs exactly once.
        assertEquals(0, runs)
        ShadowLooper.idleMainLooper()
        assertEquals(1, runs)
    }
}
