/*
 * Checks that setItems replaces the buffer's earlier list instead of adding to it, sets dirty back
 * to true after it was cleared, and makes getFirstKey return the new first item's name.
 */
package app.adapter

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import ui.theme.config.MediaModel

class ItemUpdateBufferTest {

    @Test
    fun settingItemsReplacesThemAndMarksTheBufferDirty() {
        val buffer = ItemUpdateBuffer(3)
        buffer.setItems(arrayListOf(MediaModel().apply { name = "old.png" }))
        buffer.dirty = false
        buffer.setItems(arrayListOf(MediaModel().apply { name = "a.png" }, MediaModel()))
        assertTrue(buffer.dirty)
        assertEquals(2, buffer.items.size)
        assertEquals("a.png", buffer.getFirstKey())
    }
}
