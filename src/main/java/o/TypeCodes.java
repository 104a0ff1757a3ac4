/*
 * Shared constants holding the Integer values 0 through 6. Each is a separate object made with new
 * Integer, so == against another Integer of the same value can be false.
 */
package o;

public interface TypeCodes
{
	public static final Integer CODE_0 = new Integer( 0 );
	public static final Integer CODE_1 = new Integer( 1 );
	public static final Integer CODE_2 = new Integer( 2 );
	public static final Integer CODE_3 = new Integer( 3 );
	public static final Integer CODE_4 = new Integer( 4 );
	public static final Integer CODE_5 = new Integer( 5 );
	public static final Integer CODE_6 = new Integer( 6 );
}
