package app.util.config

/**
 * The entry codes that the server config lists, in its order; Home prunes the ones its tabs can't open.
 */
object EntryStore {

    private val entries = LinkedHashSet<String>()

    @JvmStatic
    fun setEntries(list: List<String>?) {
        entries.clear()
        list?.let { entries.addAll(it) }
    }

    @JvmStatic
    fun getEntryKeys(): MutableSet<String> = entries
}
