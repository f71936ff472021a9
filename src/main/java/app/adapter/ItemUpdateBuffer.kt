/*
 * Buffers media models for one position, marking itself dirty when setItems replaces them.
 */
package app.adapter

import ui.theme.config.MediaModel

class ItemUpdateBuffer(val position: Int) {

    val items = arrayListOf<MediaModel>()
    var dirty = false

    fun getFirstKey(): String? {
        // Throws when items is empty.
        return items[0].key
    }

    fun setItems(data: ArrayList<MediaModel>) {
        dirty = true
        items.clear()
        items.addAll(data)
    }
}
