/*
 * Runnable holding a differ and two lists that throw if read before assignment.
 */
package app.adapter.base.core.module.diff

class DiffTask : Runnable {

    lateinit var differ: AdapterDiffer
    lateinit var oldList: List<*>
    lateinit var newList: List<*>

    override fun run() {

    }
}
