/*
 * Holds fixed tables of attribute ids for styled-attribute lookups. Each int[] lists ids in
 * strictly ascending order, and each int constant is a zero-based position into the array whose
 * name it extends, so attrs7f030046Len6Index2 points into attrs7f030046Len6. All fields are blank
 * finals filled once by the single static initializer when the class is first initialized. The
 * abstract class has no instance members, so every member is read statically. Positions and array
 * contents must change together, because a position only means something against the array order
 * it was counted from.
 */
package app.res;

// Styleable attribute arrays, named after their first attribute id and their length,
// and the positions of single attributes within those arrays.
public abstract class StyleableConstants {
	/**
	 * Every position constant holds the number after Index in its name, and that number is smaller
	 * than the Len in its name, so it stays inside its array. For example attrs7f030046Len6Index2
	 * is 2 and reads 2130903252, the third entry of attrs7f030046Len6. Declaration order is
	 * interleaved across arrays and carries no meaning; only the name ties a position to its
	 * array.
	 */
	public static final int attrs7f030046Len6Index2;
	/**
	 * Position 1 of attrs01010057Len127 reads 16842926, the second of its two leading ids below
	 * 2130903040; positions 2 to 126 hold the larger ids.
	 */
	public static final int attrs01010057Len127Index1;
	public static final int attrs01010002Len23Index4;
	public static final int attrs010100b2Len5Index2;
	public static final int attrs010100d0Len3Index0;
	public static final int attrs7f030046Len6Index3;
	/**
	 * Position 86 of attrs01010057Len127 reads 2130903870. The array is written five per row, so
	 * the row starting at position 85 begins with 2130903721 and the next entry is 2130903870.
	 * Positions 2 to 85 and 87 to 115 have no constant in this class.
	 */
	public static final int attrs01010057Len127Index86;
	public static final int attrs01010002Len23Index5;
	public static final int attrs010100b2Len5Index3;
	public static final int attrs010100d0Len3Index1;
	public static final int attrs7f030046Len6Index4;
	/**
	 * Index116 through Index126 cover the last eleven entries of the 127-entry array, 2130904188
	 * and then 2130904197 to 2130904206. Index126 is the last valid position, and 127 would be out
	 * of bounds.
	 */
	public static final int attrs01010057Len127Index116;
	public static final int attrs01010002Len23Index6;
	public static final int attrs010100b2Len5Index4;
	public static final int attrs010100d0Len3Index2;
	public static final int attrs7f030046Len6Index5;
	public static final int attrs01010057Len127Index117;
	public static final int attrs01010002Len23Index7;
	public static final int attrs01010057Len127Index118;
	public static final int attrs01010002Len23Index8;
	public static final int attrs01010057Len127Index119;
	public static final int attrs01010002Len23Index9;
	/**
	 * attrs01010095Len16 has constants for positions 0, 1, 2 and 10 to 15 only; positions 3 to 9
	 * exist in the array but are not named here.
	 */
	public static final int attrs01010095Len16Index0;
	/**
	 * All eight positions of attrs010100f2Len8 are named, Index0 to Index7; Index0 reads 16842994,
	 * the only id in that array below 2130903182.
	 */
	public static final int attrs010100f2Len8Index0;
	public static final int attrs01010057Len127Index120;
	public static final int attrs01010002Len23Index10;
	public static final int attrs01010095Len16Index1;
	public static final int attrs010100f2Len8Index1;
	public static final int attrs01010057Len127Index121;
	public static final int attrs01010002Len23Index11;
	public static final int attrs01010095Len16Index2;
	public static final int attrs010100f2Len8Index2;
	public static final int attrs01010057Len127Index122;
	public static final int attrs01010002Len23Index12;
	public static final int attrs01010095Len16Index10;
	public static final int attrs010100f2Len8Index3;
	public static final int attrs01010057Len127Index123;
	public static final int attrs01010002Len23Index13;
	public static final int attrs01010095Len16Index11;
	public static final int attrs010100f2Len8Index4;
	public static final int attrs01010057Len127Index124;
	public static final int attrs01010002Len23Index14;
	public static final int attrs01010095Len16Index12;
	public static final int attrs010100f2Len8Index5;
	public static final int attrs01010057Len127Index125;
	public static final int attrs01010002Len23Index15;
	public static final int attrs01010095Len16Index13;
	public static final int attrs010100f2Len8Index6;
	public static final int attrs01010057Len127Index126;
	public static final int attrs01010002Len23Index16;
	public static final int attrs01010095Len16Index14;
	public static final int attrs010100f2Len8Index7;
	public static final int attrs01010002Len23Index17;
	public static final int attrs01010095Len16Index15;
	/**
	 * A one-element array has only position 0, so attrs7f03002eLen1Index0 reads 2130903086.
	 */
	public static final int attrs7f03002eLen1Index0;
	public static final int attrs01010002Len23Index18;
	public static final int attrs01010002Len23Index19;
	/**
	 * attrs010100afLen30 has constants for every position from 0 to 29 except 1, so position 1,
	 * which holds 16843072, has no name here.
	 */
	public static final int attrs010100afLen30Index0;
	/**
	 * attrs01010119Len4 names positions 1 to 3 but not 0, while attrs01010108Len4 and
	 * attrs01010107Len4 name all four of theirs.
	 */
	public static final int attrs01010119Len4Index1;
	public static final int attrs01010108Len4Index0;
	public static final int attrs01010002Len23Index20;
	public static final int attrs010100afLen30Index2;
	public static final int attrs01010119Len4Index2;
	public static final int attrs01010108Len4Index1;
	public static final int attrs01010002Len23Index21;
	public static final int attrs010100afLen30Index3;
	public static final int attrs01010119Len4Index3;
	public static final int attrs01010108Len4Index2;
	public static final int attrs01010002Len23Index22;
	public static final int attrs010100afLen30Index4;
	public static final int attrs01010108Len4Index3;
	public static final int attrs010100afLen30Index5;
	public static final int attrs01010142Len4Index0;
	/**
	 * attrs010100aeLen9 names only positions 1, 5, 7 and 8. Position 1 reads 16843052, and
	 * positions 7 and 8 are its two largest ids, 2130903897 and 2130903999.
	 */
	public static final int attrs010100aeLen9Index1;
	public static final int attrs010100afLen30Index6;
	public static final int attrs01010142Len4Index1;
	public static final int attrs01010107Len4Index0;
	public static final int attrs010100aeLen9Index5;
	public static final int attrs010100afLen30Index7;
	public static final int attrs01010142Len4Index2;
	public static final int attrs01010107Len4Index1;
	public static final int attrs010100aeLen9Index7;
	public static final int attrs010100afLen30Index8;
	public static final int attrs01010142Len4Index3;
	public static final int attrs01010107Len4Index2;
	public static final int attrs010100aeLen9Index8;
	public static final int attrs010100afLen30Index9;
	public static final int attrs01010107Len4Index3;
	public static final int attrs010100afLen30Index10;
	public static final int attrs01010034Len7Index0;
	public static final int attrs01010176Len3Index0;
	public static final int attrs010100afLen30Index11;
	public static final int attrs01010034Len7Index1;
	public static final int attrs01010176Len3Index2;
	public static final int attrs010100afLen30Index12;
	/**
	 * The Len part keeps apart two arrays with the same first id. attrs7f030046Len29 and
	 * attrs7f030046Len6 both start with 2130903110 and 2130903117, but position 2 is 2130903118 in
	 * the 29-entry array and 2130903252 in the 6-entry one. So Len29Index2 and Len6Index2 both
	 * equal 2 yet read different ids.
	 */
	public static final int attrs7f030046Len29Index0;
	public static final int attrs01010034Len7Index2;
	public static final int attrs010100afLen9Index0;
	public static final int attrs010100afLen30Index13;
	public static final int attrs7f030046Len29Index1;
	public static final int attrs01010034Len7Index3;
	public static final int attrs010100afLen9Index1;
	public static final int attrs010100afLen30Index14;
	public static final int attrs7f030046Len29Index2;
	public static final int attrs01010034Len7Index4;
	public static final int attrs010100afLen9Index2;
	public static final int attrs7f030335Len2Index0;
	public static final int attrs010100afLen30Index15;
	public static final int attrs7f030046Len29Index3;
	public static final int attrs01010034Len7Index5;
	public static final int attrs010100afLen9Index3;
	public static final int attrs7f030335Len2Index1;
	public static final int attrs010100afLen30Index16;
	/**
	 * attrs7f030046Len29 names positions 0 to 3, 7, 9, 10, 12 to 15, 17, 20, 22 and 25 to 28; the
	 * gaps, such as 4 to 6, have no constant.
	 */
	public static final int attrs7f030046Len29Index7;
	public static final int attrs01010034Len7Index6;
	public static final int attrs010100afLen9Index4;
	public static final int attrs010100afLen30Index17;
	public static final int attrs7f030046Len29Index9;
	public static final int attrs010100afLen9Index5;
	/**
	 * The same position picks different ids in the three arrays that share the first id 16842804.
	 * Index1 reads 16842970 in attrs01010034Len29, 2130903103 in attrs01010034Len22 and 16843117
	 * in attrs01010034Len7.
	 */
	public static final int attrs01010034Len29Index1;
	public static final int attrs010100afLen30Index18;
	public static final int attrs7f030046Len29Index10;
	public static final int attrs01010034Len22Index1;
	public static final int attrs010100afLen9Index6;
	public static final int attrs01010034Len29Index2;
	public static final int attrs010100afLen30Index19;
	public static final int attrs7f030046Len29Index12;
	public static final int attrs01010034Len22Index2;
	public static final int attrs010100afLen9Index7;
	public static final int attrs01010034Len29Index5;
	public static final int attrs010100afLen30Index20;
	public static final int attrs7f030046Len29Index13;
	public static final int attrs01010034Len22Index3;
	public static final int attrs010100afLen9Index8;
	public static final int attrs01010034Len29Index6;
	public static final int attrs010100afLen30Index21;
	public static final int attrs7f030046Len29Index14;
	public static final int attrs01010034Len22Index4;
	public static final int attrs01010034Len29Index12;
	public static final int attrs010100afLen30Index22;
	public static final int attrs7f030046Len29Index15;
	public static final int attrs01010034Len22Index5;
	public static final int attrs01010034Len29Index13;
	public static final int attrs010100afLen30Index23;
	public static final int attrs7f030046Len29Index17;
	public static final int attrs01010034Len22Index6;
	/**
	 * Both positions of the two-entry attrs010102acLen2 are named; they read 16843436 and
	 * 16843437.
	 */
	public static final int attrs010102acLen2Index0;
	public static final int attrs01010034Len29Index14;
	public static final int attrs010100afLen30Index24;
	public static final int attrs7f030046Len29Index20;
	public static final int attrs01010034Len22Index7;
	public static final int attrs010102acLen2Index1;
	public static final int attrs01010034Len29Index15;
	public static final int attrs010100afLen30Index25;
	/**
	 * One id can sit at different positions in different arrays. 2130903892 is position 22 in
	 * attrs7f030046Len29, position 17 in attrs010100afLen30 and position 4 in attrs010100b2Len5,
	 * so a position constant cannot be reused across arrays even for the same id.
	 */
	public static final int attrs7f030046Len29Index22;
	public static final int attrs01010034Len22Index8;
	public static final int attrs01010034Len29Index18;
	public static final int attrs010100afLen30Index26;
	public static final int attrs7f030046Len29Index25;
	public static final int attrs01010034Len22Index9;
	public static final int attrs0101000eLen6Index0;
	public static final int attrs01010034Len29Index19;
	public static final int attrs010100afLen30Index27;
	public static final int attrs7f030046Len29Index26;
	public static final int attrs01010034Len22Index10;
	public static final int attrs0101000eLen6Index1;
	public static final int attrs01010034Len29Index20;
	public static final int attrs010100afLen30Index28;
	public static final int attrs7f030046Len29Index27;
	public static final int attrs01010034Len22Index11;
	public static final int attrs0101000eLen6Index2;
	public static final int attrs01010034Len29Index21;
	public static final int attrs010100afLen30Index29;
	/**
	 * Len29Index28 is the last slot of attrs7f030046Len29 and reads 2130904145. That id is also
	 * the last entry of attrs7f030046Len6, at position 5 there.
	 */
	public static final int attrs7f030046Len29Index28;
	public static final int attrs01010034Len22Index12;
	public static final int attrs0101000eLen6Index3;
	public static final int attrs01010034Len29Index22;
	public static final int attrs01010034Len22Index13;
	public static final int attrs0101000eLen6Index4;
	public static final int attrs01010034Len29Index23;
	/**
	 * attrs01010000Len5 names only its first and last positions, 0 and 4, which read 16842752 and
	 * 2130904102.
	 */
	public static final int attrs01010000Len5Index0;
	public static final int attrs010100b3Len1Index0;
	public static final int attrs01010034Len22Index14;
	public static final int attrs0101000eLen6Index5;
	public static final int attrs01010034Len29Index25;
	public static final int attrs01010000Len5Index4;
	public static final int attrs01010034Len22Index15;
	public static final int attrs01010034Len29Index26;
	public static final int attrs0101013fLen1Index0;
	public static final int attrs01010034Len22Index18;
	/**
	 * Positions 0 to 3 of attrs01010002Len23 are declared here, apart from positions 4 to 22
	 * declared above; together they name all 23 positions.
	 */
	public static final int attrs01010002Len23Index0;
	public static final int attrs01010034Len29Index28;
	public static final int attrs010100d4Len3Index0;
	public static final int attrs01010034Len22Index19;
	public static final int attrs01010002Len23Index1;
	public static final int attrs010100d4Len3Index1;
	public static final int attrs01010002Len23Index2;
	public static final int attrs010100b2Len5Index0;
	public static final int attrs010100d4Len3Index2;
	public static final int attrs7f030046Len6Index0;
	public static final int attrs01010057Len127Index0;
	public static final int attrs01010002Len23Index3;
	public static final int attrs010100b2Len5Index1;
	/**
	 * Each array below lists ids in strictly ascending order, so its first entry is also its
	 * smallest. Where the name carries a hex id, the first entry equals that id; for example
	 * attrs010100b3Len1 holds 16842931, which is 0x010100b3.
	 */
	public static final int[] attrs7f030046Len29;
	public static final int[] attrs010100b3Len1;
	public static final int[] attrs0101013fLen1;
	/**
	 * emptyAttrs and noAttrs are two separate zero-length arrays with no position constants, so
	 * any index into either throws ArrayIndexOutOfBoundsException.
	 */
	public static final int[] emptyAttrs;
	public static final int[] attrs7f030046Len6;
	/**
	 * attrs7f0301a3Len2 has no position constant in this class, and neither do attrs7f030039Len8,
	 * attrs010100b3Len4, attrs01010124Len14 or attrs7f0303b1Len1.
	 */
	public static final int[] attrs7f0301a3Len2;
	public static final int[] attrs010100f2Len8;
	public static final int[] noAttrs;
	public static final int[] attrs01010119Len4;
	public static final int[] attrs01010142Len4;
	public static final int[] attrs01010034Len7;
	public static final int[] attrs01010034Len22;
	public static final int[] attrs01010057Len127;
	public static final int[] attrs7f03002eLen1;
	public static final int[] attrs01010108Len4;
	public static final int[] attrs01010107Len4;
	public static final int[] attrs7f030039Len8;
	public static final int[] attrs010100afLen9;
	public static final int[] attrs010100b3Len4;
	public static final int[] attrs010102acLen2;
	public static final int[] attrs0101000eLen6;
	public static final int[] attrs01010002Len23;
	public static final int[] attrs010100aeLen9;
	public static final int[] attrs01010176Len3;
	public static final int[] attrs7f0303b1Len1;
	public static final int[] attrs7f030335Len2;
	public static final int[] attrs01010034Len29;
	public static final int[] attrs010100b2Len5;
	public static final int[] attrs01010124Len14;
	public static final int[] attrs01010095Len16;
	public static final int[] attrs010100afLen30;
	public static final int[] attrs01010000Len5;
	public static final int[] attrs010100d4Len3;
	public static final int[] attrs010100d0Len3;

	static {
	    // Every field gets its value here rather than in its declaration, so none is a
	    // compile-time constant. Other classes read them at run time, which triggers this
	    // initializer once, and they cannot serve as switch case labels. Each blank final must be
	    // assigned exactly once, so adding a field means adding its assignment in this block.
	    attrs7f030046Len6Index2 = 2;
	    attrs01010057Len127Index1 = 1;
	    attrs01010002Len23Index4 = 4;
	    attrs010100b2Len5Index2 = 2;
	    attrs010100d0Len3Index0 = 0;
	    attrs7f030046Len6Index3 = 3;
	    attrs01010057Len127Index86 = 86;
	    attrs01010002Len23Index5 = 5;
	    attrs010100b2Len5Index3 = 3;
	    attrs010100d0Len3Index1 = 1;
	    attrs7f030046Len6Index4 = 4;
	    attrs01010057Len127Index116 = 116;
	    attrs01010002Len23Index6 = 6;
	    attrs010100b2Len5Index4 = 4;
	    attrs010100d0Len3Index2 = 2;
	    attrs7f030046Len6Index5 = 5;
	    attrs01010057Len127Index117 = 117;
	    attrs01010002Len23Index7 = 7;
	    attrs01010057Len127Index118 = 118;
	    attrs01010002Len23Index8 = 8;
	    attrs01010057Len127Index119 = 119;
	    attrs01010002Len23Index9 = 9;
	    attrs01010095Len16Index0 = 0;
	    attrs010100f2Len8Index0 = 0;
	    attrs01010057Len127Index120 = 120;
	    attrs01010002Len23Index10 = 10;
	    attrs01010095Len16Index1 = 1;
	    attrs010100f2Len8Index1 = 1;
	    attrs01010057Len127Index121 = 121;
	    attrs01010002Len23Index11 = 11;
	    attrs01010095Len16Index2 = 2;
	    attrs010100f2Len8Index2 = 2;
	    attrs01010057Len127Index122 = 122;
	    attrs01010002Len23Index12 = 12;
	    attrs01010095Len16Index10 = 10;
	    attrs010100f2Len8Index3 = 3;
	    attrs01010057Len127Index123 = 123;
	    attrs01010002Len23Index13 = 13;
	    attrs01010095Len16Index11 = 11;
	    attrs010100f2Len8Index4 = 4;
	    attrs01010057Len127Index124 = 124;
	    attrs01010002Len23Index14 = 14;
	    attrs01010095Len16Index12 = 12;
	    attrs010100f2Len8Index5 = 5;
	    attrs01010057Len127Index125 = 125;
	    attrs01010002Len23Index15 = 15;
	    attrs01010095Len16Index13 = 13;
	    attrs010100f2Len8Index6 = 6;
	    attrs01010057Len127Index126 = 126;
	    attrs01010002Len23Index16 = 16;
	    attrs01010095Len16Index14 = 14;
	    attrs010100f2Len8Index7 = 7;
	    attrs01010002Len23Index17 = 17;
	    attrs01010095Len16Index15 = 15;
	    attrs7f03002eLen1Index0 = 0;
	    attrs01010002Len23Index18 = 18;
	    attrs01010002Len23Index19 = 19;
	    attrs010100afLen30Index0 = 0;
	    attrs01010119Len4Index1 = 1;
	    attrs01010108Len4Index0 = 0;
	    attrs01010002Len23Index20 = 20;
	    attrs010100afLen30Index2 = 2;
	    attrs01010119Len4Index2 = 2;
	    attrs01010108Len4Index1 = 1;
	    attrs01010002Len23Index21 = 21;
	    attrs010100afLen30Index3 = 3;
	    attrs01010119Len4Index3 = 3;
	    attrs01010108Len4Index2 = 2;
	    attrs01010002Len23Index22 = 22;
	    attrs010100afLen30Index4 = 4;
	    attrs01010108Len4Index3 = 3;
	    attrs010100afLen30Index5 = 5;
	    attrs01010142Len4Index0 = 0;
	    attrs010100aeLen9Index1 = 1;
	    attrs010100afLen30Index6 = 6;
	    attrs01010142Len4Index1 = 1;
	    attrs01010107Len4Index0 = 0;
	    attrs010100aeLen9Index5 = 5;
	    attrs010100afLen30Index7 = 7;
	    attrs01010142Len4Index2 = 2;
	    attrs01010107Len4Index1 = 1;
	    attrs010100aeLen9Index7 = 7;
	    attrs010100afLen30Index8 = 8;
	    attrs01010142Len4Index3 = 3;
	    attrs01010107Len4Index2 = 2;
	    attrs010100aeLen9Index8 = 8;
	    attrs010100afLen30Index9 = 9;
	    attrs01010107Len4Index3 = 3;
	    attrs010100afLen30Index10 = 10;
	    attrs01010034Len7Index0 = 0;
	    attrs01010176Len3Index0 = 0;
	    attrs010100afLen30Index11 = 11;
	    attrs01010034Len7Index1 = 1;
	    attrs01010176Len3Index2 = 2;
	    attrs010100afLen30Index12 = 12;
	    attrs7f030046Len29Index0 = 0;
	    attrs01010034Len7Index2 = 2;
	    attrs010100afLen9Index0 = 0;
	    attrs010100afLen30Index13 = 13;
	    attrs7f030046Len29Index1 = 1;
	    attrs01010034Len7Index3 = 3;
	    attrs010100afLen9Index1 = 1;
	    attrs010100afLen30Index14 = 14;
	    attrs7f030046Len29Index2 = 2;
	    attrs01010034Len7Index4 = 4;
	    attrs010100afLen9Index2 = 2;
	    attrs7f030335Len2Index0 = 0;
	    attrs010100afLen30Index15 = 15;
	    attrs7f030046Len29Index3 = 3;
	    attrs01010034Len7Index5 = 5;
	    attrs010100afLen9Index3 = 3;
	    attrs7f030335Len2Index1 = 1;
	    attrs010100afLen30Index16 = 16;
	    attrs7f030046Len29Index7 = 7;
	    attrs01010034Len7Index6 = 6;
	    attrs010100afLen9Index4 = 4;
	    attrs010100afLen30Index17 = 17;
	    attrs7f030046Len29Index9 = 9;
	    attrs010100afLen9Index5 = 5;
	    attrs01010034Len29Index1 = 1;
	    attrs010100afLen30Index18 = 18;
	    attrs7f030046Len29Index10 = 10;
	    attrs01010034Len22Index1 = 1;
	    attrs010100afLen9Index6 = 6;
	    attrs01010034Len29Index2 = 2;
	    attrs010100afLen30Index19 = 19;
	    attrs7f030046Len29Index12 = 12;
	    attrs01010034Len22Index2 = 2;
	    attrs010100afLen9Index7 = 7;
	    attrs01010034Len29Index5 = 5;
	    attrs010100afLen30Index20 = 20;
	    attrs7f030046Len29Index13 = 13;
	    attrs01010034Len22Index3 = 3;
	    attrs010100afLen9Index8 = 8;
	    attrs01010034Len29Index6 = 6;
	    attrs010100afLen30Index21 = 21;
	    attrs7f030046Len29Index14 = 14;
	    attrs01010034Len22Index4 = 4;
	    attrs01010034Len29Index12 = 12;
	    attrs010100afLen30Index22 = 22;
	    attrs7f030046Len29Index15 = 15;
	    attrs01010034Len22Index5 = 5;
	    attrs01010034Len29Index13 = 13;
	    attrs010100afLen30Index23 = 23;
	    attrs7f030046Len29Index17 = 17;
	    attrs01010034Len22Index6 = 6;
	    attrs010102acLen2Index0 = 0;
	    attrs01010034Len29Index14 = 14;
	    attrs010100afLen30Index24 = 24;
	    attrs7f030046Len29Index20 = 20;
	    attrs01010034Len22Index7 = 7;
	    attrs010102acLen2Index1 = 1;
	    attrs01010034Len29Index15 = 15;
	    attrs010100afLen30Index25 = 25;
	    attrs7f030046Len29Index22 = 22;
	    attrs01010034Len22Index8 = 8;
	    attrs01010034Len29Index18 = 18;
	    attrs010100afLen30Index26 = 26;
	    attrs7f030046Len29Index25 = 25;
	    attrs01010034Len22Index9 = 9;
	    attrs0101000eLen6Index0 = 0;
	    attrs01010034Len29Index19 = 19;
	    attrs010100afLen30Index27 = 27;
	    attrs7f030046Len29Index26 = 26;
	    attrs01010034Len22Index10 = 10;
	    attrs0101000eLen6Index1 = 1;
	    attrs01010034Len29Index20 = 20;
	    attrs010100afLen30Index28 = 28;
	    attrs7f030046Len29Index27 = 27;
	    attrs01010034Len22Index11 = 11;
	    attrs0101000eLen6Index2 = 2;
	    attrs01010034Len29Index21 = 21;
	    attrs010100afLen30Index29 = 29;
	    attrs7f030046Len29Index28 = 28;
	    attrs01010034Len22Index12 = 12;
	    attrs0101000eLen6Index3 = 3;
	    attrs01010034Len29Index22 = 22;
	    attrs01010034Len22Index13 = 13;
	    attrs0101000eLen6Index4 = 4;
	    attrs01010034Len29Index23 = 23;
	    attrs01010000Len5Index0 = 0;
	    attrs010100b3Len1Index0 = 0;
	    attrs01010034Len22Index14 = 14;
	    attrs0101000eLen6Index5 = 5;
	    attrs01010034Len29Index25 = 25;
	    attrs01010000Len5Index4 = 4;
	    attrs01010034Len22Index15 = 15;
	    attrs01010034Len29Index26 = 26;
	    attrs0101013fLen1Index0 = 0;
	    attrs01010034Len22Index18 = 18;
	    attrs01010002Len23Index0 = 0;
	    attrs01010034Len29Index28 = 28;
	    attrs010100d4Len3Index0 = 0;
	    attrs01010034Len22Index19 = 19;
	    attrs01010002Len23Index1 = 1;
	    attrs010100d4Len3Index1 = 1;
	    attrs01010002Len23Index2 = 2;
	    attrs010100b2Len5Index0 = 0;
	    attrs010100d4Len3Index2 = 2;
	    attrs7f030046Len6Index0 = 0;
	    attrs01010057Len127Index0 = 0;
	    attrs01010002Len23Index3 = 3;
	    attrs010100b2Len5Index1 = 1;
		 
	    // Position constants for this array are counted in this exact order. Inserting or removing
	    // an id shifts every later entry, and every constant for a later position would then read
	    // a different id.
	    attrs7f030046Len29 = new int[] { 
	    		 2130903110, 2130903117, 2130903118, 2130903335, 2130903336, 
	    		 2130903337, 2130903338, 2130903339, 2130903340, 2130903381, 
	    		 2130903399, 2130903400, 2130903432, 2130903549, 2130903557, 
	    		 2130903563, 2130903564, 2130903568, 2130903581, 2130903604, 
	    		 2130903722, 2130903844, 2130903892, 2130903899, 2130903900, 
	    		 2130904005, 2130904009, 2130904131, 2130904145 };
	    		 
	    attrs010100b3Len1 = new int[] { 
	    		 16842931 };
	    		 
	    attrs0101013fLen1 = new int[] { 
	    		 16843071 };
	    		 
	    emptyAttrs = new int[] {  };
	    		 
	    // This array shares its first two ids and its last id, 2130904145, with attrs7f030046Len29
	    // but differs from position 2 on, which is why the two arrays need their own position
	    // constants.
	    attrs7f030046Len6 = new int[] { 
	    		 2130903110, 2130903117, 2130903252, 2130903549, 2130904009, 2130904145 };
	    		 
	    attrs7f0301a3Len2 = new int[] { 
	    		 2130903459, 2130903588 };
	    		 
	    attrs010100f2Len8 = new int[] { 
	    		 16842994, 2130903182, 2130903185, 2130903711, 2130903712, 
	    		 2130903840, 2130903954, 2130903962 };
	    		 
	    noAttrs = new int[] {  };
	    		 
	    attrs01010119Len4 = new int[] { 
	    		 16843033, 2130903975, 2130904128, 2130904129 };
	    		 
	    attrs01010142Len4 = new int[] { 
	    		 16843074, 2130904122, 2130904123, 2130904124 };
	    		 
	    attrs01010034Len7 = new int[] { 
	    		 16842804, 16843117, 16843118, 16843119, 16843120, 
	    		 16843666, 16843667 };
	    		 
	    // This array starts with 16842804, like attrs01010034Len7 and attrs01010034Len29. Its
	    // constants name positions 1 to 15, 18 and 19, and none name 0, 16, 17, 20 or 21.
	    attrs01010034Len22 = new int[] { 
	    		 16842804, 2130903103, 2130903104, 2130903105, 2130903106, 
	    		 2130903107, 2130903412, 2130903413, 2130903414, 2130903415, 
	    		 2130903417, 2130903418, 2130903419, 2130903420, 2130903436, 
	    		 2130903492, 2130903528, 2130903537, 2130903632, 2130903704, 
	    		 2130904051, 2130904100 };
	    		 
	    // The entries are written five per row, so position p sits in row p/5 (counting from zero)
	    // at column p%5. Rows 0 to 24 are full and a final row holds two entries, 127 in all.
	    attrs01010057Len127 = new int[] { 
	    		 16842839, 16842926, 2130903040, 2130903041, 2130903042, 
	    		 2130903043, 2130903044, 2130903045, 2130903046, 2130903047, 
	    		 2130903048, 2130903049, 2130903050, 2130903051, 2130903052, 
	    		 2130903054, 2130903055, 2130903056, 2130903057, 2130903058, 
	    		 2130903059, 2130903060, 2130903061, 2130903062, 2130903063, 
	    		 2130903064, 2130903065, 2130903066, 2130903067, 2130903068, 
	    		 2130903069, 2130903070, 2130903071, 2130903072, 2130903077, 
	    		 2130903082, 2130903083, 2130903084, 2130903085, 2130903101, 
	    		 2130903155, 2130903174, 2130903175, 2130903176, 2130903177, 
	    		 2130903178, 2130903187, 2130903188, 2130903205, 2130903216, 
	    		 2130903265, 2130903266, 2130903267, 2130903269, 2130903270, 
	    		 2130903271, 2130903272, 2130903297, 2130903299, 2130903321, 
	    		 2130903350, 2130903396, 2130903397, 2130903398, 2130903402, 
	    		 2130903407, 2130903425, 2130903426, 2130903429, 2130903430, 
	    		 2130903431, 2130903563, 2130903579, 2130903707, 2130903708, 
	    		 2130903709, 2130903710, 2130903713, 2130903714, 2130903715, 
	    		 2130903716, 2130903717, 2130903718, 2130903719, 2130903720, 
	    		 2130903721, 2130903870, 2130903871, 2130903872, 2130903891, 
	    		 2130903893, 2130903904, 2130903906, 2130903907, 2130903908, 
	    		 2130903927, 2130903928, 2130903929, 2130903930, 2130903972, 
	    		 2130903973, 2130904016, 2130904074, 2130904076, 2130904077, 
	    		 2130904078, 2130904080, 2130904081, 2130904082, 2130904083, 
	    		 2130904089, 2130904090, 2130904148, 2130904149, 2130904151, 
	    		 2130904152, 2130904188, 2130904197, 2130904198, 2130904199, 
	    		 2130904200, 2130904201, 2130904202, 2130904203, 2130904204, 
	    		 2130904205, 2130904206 };
	    		 
	    attrs7f03002eLen1 = new int[] { 
	    		 2130903086 };
	    		 
	    attrs01010108Len4 = new int[] { 
	    		 16843016, 2130903202, 2130903203, 2130903204 };
	    		 
	    attrs01010107Len4 = new int[] { 
	    		 16843015, 2130903179, 2130903189, 2130903190 };
	    		 
	    attrs7f030039Len8 = new int[] { 
	    		 2130903097, 2130903098, 2130903138, 2130903264, 2130903416, 
	    		 2130903543, 2130903971, 2130904103 };
	    		 
	    attrs010100afLen9 = new int[] { 
	    		 16842927, 16842948, 16843046, 16843047, 16843048, 
	    		 2130903400, 2130903405, 2130903787, 2130903949 };
	    		 
	    attrs010100b3Len4 = new int[] { 
	    		 16842931, 16842996, 16842997, 16843137 };
	    		 
	    attrs010102acLen2 = new int[] { 
	    		 16843436, 16843437 };
	    		 
	    attrs0101000eLen6 = new int[] { 
	    		 16842766, 16842960, 16843156, 16843230, 16843231, 
	    		 16843232 };
	    		 
	    // For example, attrs01010002Len23Index13 is 13 and reads 2130903053, the first entry after
	    // the thirteen ids 16842754 to 16843375 at positions 0 to 12.
	    attrs01010002Len23 = new int[] { 
	    		 16842754, 16842766, 16842960, 16843014, 16843156, 
	    		 16843230, 16843231, 16843233, 16843234, 16843235, 
	    		 16843236, 16843237, 16843375, 2130903053, 2130903073, 
	    		 2130903075, 2130903088, 2130903334, 2130903574, 2130903575, 
	    		 2130903851, 2130903947, 2130904154 };
	    		 
	    attrs010100aeLen9 = new int[] { 
	    		 16842926, 16843052, 16843053, 16843054, 16843055, 
	    		 16843056, 16843057, 2130903897, 2130903999 };
	    		 
	    attrs01010176Len3 = new int[] { 
	    		 16843126, 16843465, 2130903859 };
	    		 
	    attrs7f0303b1Len1 = new int[] { 
	    		 2130903985 };
	    		 
	    attrs7f030335Len2 = new int[] { 
	    		 2130903861, 2130903868 };
	    		 
	    // attrs01010034Len29 shares its first id, 16842804, with the 7-entry and 22-entry arrays
	    // of that prefix. Its named positions reach 28, its last slot.
	    attrs01010034Len29 = new int[] { 
	    		 16842804, 16842970, 16843039, 16843087, 16843088, 
	    		 16843296, 16843364, 2130903090, 2130903091, 2130903102, 
	    		 2130903109, 2130903119, 2130903245, 2130903326, 2130903390, 
	    		 2130903545, 2130903548, 2130903556, 2130903576, 2130903634, 
	    		 2130903901, 2130903902, 2130903924, 2130903925, 2130903926, 
	    		 2130904004, 2130904013, 2130904183, 2130904190 };
	    		 
	    attrs010100b2Len5 = new int[] { 
	    		 16842930, 16843126, 16843131, 16843362, 2130903892 };
	    		 
	    attrs01010124Len14 = new int[] { 
	    		 16843044, 16843045, 16843074, 2130903953, 2130903974, 
	    		 2130904014, 2130904015, 2130904017, 2130904114, 2130904115, 
	    		 2130904116, 2130904159, 2130904171, 2130904172 };
	    		 
	    attrs01010095Len16 = new int[] { 
	    		 16842901, 16842902, 16842903, 16842904, 16842906, 
	    		 16842907, 16843105, 16843106, 16843107, 16843108, 
	    		 16843692, 16844165, 2130903528, 2130903537, 2130904051, 
	    		 2130904100 };
	    		 
	    // For example, attrs010100afLen30Index17 reads 2130903892, counting from 16842927 at
	    // position 0 and 16843072 at position 1.
	    attrs010100afLen30 = new int[] { 
	    		 16842927, 16843072, 2130903180, 2130903253, 2130903254, 
	    		 2130903335, 2130903336, 2130903337, 2130903338, 2130903339, 
	    		 2130903340, 2130903722, 2130903724, 2130903779, 2130903788, 
	    		 2130903841, 2130903842, 2130903892, 2130904005, 2130904007, 
	    		 2130904008, 2130904131, 2130904135, 2130904136, 2130904137, 
	    		 2130904138, 2130904139, 2130904140, 2130904142, 2130904143 };
	    		 
	    attrs01010000Len5 = new int[] { 
	    		 16842752, 16842970, 2130903863, 2130903866, 2130904102 };
	    		 
	    attrs010100d4Len3 = new int[] { 
	    		 16842964, 2130903119, 2130903120 };
	    		 
	    // This array's three ids, 16842960, 16842994 and 16842995, are named by
	    // attrs010100d0Len3Index0 to Index2. 16842994 is also the first entry of
	    // attrs010100f2Len8.
	    attrs010100d0Len3 = new int[] { 
	    		 16842960, 16842994, 16842995 };
	}
}
