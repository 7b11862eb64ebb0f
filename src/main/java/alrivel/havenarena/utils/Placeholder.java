/*
 * A key and its replacement text for Lang.Parse, with any value turned into a string.
 */
package alrivel.havenarena.utils;

public class Placeholder {
	public final String key;
	public final String value;

	public Placeholder(String key, Object value) {
		this.key = key;
		this.value = String.valueOf(value);
	}
}
