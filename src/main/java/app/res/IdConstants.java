package app.res;

// Resource ids, named after their hexadecimal value.
public abstract class IdConstants {
	/**
	 * Each value must match its name's hex. For example, 0x7f110004 equals 2131820548.
	 */
	public static final int id7f110004;
	public static final int id7f110210;
	public static final int id7f11021c;
	public static final int id7f11021d;

	static {
		id7f110004 = 2131820548;
		id7f110210 = 2131821072;
		id7f11021c = 2131821084;
		id7f11021d = 2131821085;

	}
}
