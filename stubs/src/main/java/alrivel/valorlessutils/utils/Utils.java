// Stand-in for AlrivelUtils' Utils.
package alrivel.valorlessutils.utils;

import java.util.Random;

public class Utils {
	static final Random random = new Random();

	public static <T extends Comparable<T>> T Clamp(T value, T min, T max) {
		return value.compareTo(min) < 0 ? min : value.compareTo(max) > 0 ? max : value;
	}

	// A whole number from min to max, both included
	public static int RandomRange(int min, int max) { return min + random.nextInt(max - min + 1); }

	public static boolean IsStringNullOrEmpty(String s) { return s == null || s.isEmpty(); }
}
