/*
 * A LinkedHashMap that also reads entries by position in insertion order, walking the entry set
 * from the start on each call.
 */
package app.scene;

import java.util.LinkedHashMap;
import java.util.Map;

public class IndexedMap<K, V> extends LinkedHashMap<K, V> {
	/**
	 * Cost grows with idx; a negative or too-large idx returns null.
	 */
	public Map.Entry<K, V> getEntryAt (int idx) {
		int count = 0;
		for (Map.Entry<K, V> e : entrySet()) {
			if (count++ == idx) return e;
		}
		return null;
	}

	/**
	 * null means either no entry at idx or an entry whose value is null.
	 */
	public V getValueAt (int idx) {
		Map.Entry<K, V> entry = getEntryAt(idx);
		if (entry == null) return null;
		return entry.getValue();
	}
}
