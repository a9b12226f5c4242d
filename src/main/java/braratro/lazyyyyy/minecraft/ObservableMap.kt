/*
 * Copies the given map, then lets onGet override each lookup when non-null.
 */
package braratro.lazyyyyy.minecraft

class ObservableMap<K, V>(val original: Map<K, V>, val onGet: (key: K) -> V?) : HashMap<K, V>(){
    init {
        putAll(original)
    }

    override fun get(key: K): V? {
        return onGet(key) ?: super.get(key)
    }
}
