/*
 * Holds a single integer constant, assigned once in a static initializer.
 */
package haptics;

public final class LayoutIds {

	public static final int value;

	static {
		value = 2130969452;
	}
}
