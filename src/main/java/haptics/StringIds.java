/*
 * Holds four integer constants, each assigned once in the class's static initializer.
 */
package haptics;

public final class StringIds {

	public static final int value;
	public static final int value2;
	public static final int value3;
	public static final int value4;

	static {
		value = 2131559091;
		value2 = 2131559092;
		value3 = 2131559099;
		value4 = 2131559106;
	}
}
