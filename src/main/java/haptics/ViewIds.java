/*
 * Holds one integer constant, set once in a static initializer block.
 */
package haptics;

public final class ViewIds {

	public static final int value;

	static {
		value = 2131296256;
	}
}
