/*
 * Declares two kinds of static tables and no behavior: int arrays, each an ordered list of
 * attribute identifiers, and int constants giving slot positions inside particular arrays. A
 * reader pairs an array with its matching AttrSetN_indexK constant to reach one slot, so
 * AttrSet20[AttrSet20_index3] yields 2130968667. The position constants are compile-time
 * constants. The arrays are blank finals filled by one static initializer, which runs once when
 * the class is first initialized. After that block completes, no code in this class reassigns any
 * field.
 */
package app.resources;

/**
 * Styleable attribute sets and the indices of single attributes within them.
 */
public final class ResourceIds {
    /**
     * Each AttrSetN_indexK constant has the value K and names slot K of the array AttrSetN, so
     * these three cover every slot of the three-element AttrSet13; for example, AttrSet13_index2
     * reaches 2130969251. Because they are static final ints with constant initializers, javac
     * copies their values into the code that uses them, so editing a value here leaves already
     * compiled callers on the old number until they are rebuilt.
     */
    public static final int AttrSet13_index0 = 0;
    public static final int AttrSet13_index1 = 1;
    public static final int AttrSet13_index2 = 2;

    /**
     * AttrSet20 holds twelve values, and these constants cover slots 0 through 11.
     * AttrSet20_index11 therefore reaches the last and largest entry, 2130969838, and
     * AttrSet20_index6 reaches 2130969108, the first entry above 2130968669.
     */
    public static final int AttrSet20_index0 = 0;
    public static final int AttrSet20_index1 = 1;
    public static final int AttrSet20_index2 = 2;
    public static final int AttrSet20_index3 = 3;
    public static final int AttrSet20_index4 = 4;
    public static final int AttrSet20_index5 = 5;
    public static final int AttrSet20_index6 = 6;
    public static final int AttrSet20_index7 = 7;
    public static final int AttrSet20_index8 = 8;
    public static final int AttrSet20_index9 = 9;
    public static final int AttrSet20_index10 = 10;
    public static final int AttrSet20_index11 = 11;

    /**
     * AttrSet24 holds 24 values, so the highest constant, AttrSet24_index23, reaches its last
     * slot, 2130969559. Slots 14 through 20 hold the same seven values, in the same order, as
     * AttrSet60. As a result, AttrSet24_index14 and slot 0 of AttrSet60 both reach 2130969284.
     */
    public static final int AttrSet24_index0 = 0;
    public static final int AttrSet24_index1 = 1;
    public static final int AttrSet24_index2 = 2;
    public static final int AttrSet24_index3 = 3;
    public static final int AttrSet24_index4 = 4;
    public static final int AttrSet24_index5 = 5;
    public static final int AttrSet24_index6 = 6;
    public static final int AttrSet24_index7 = 7;
    public static final int AttrSet24_index8 = 8;
    public static final int AttrSet24_index9 = 9;
    public static final int AttrSet24_index10 = 10;
    public static final int AttrSet24_index11 = 11;
    public static final int AttrSet24_index12 = 12;
    public static final int AttrSet24_index13 = 13;
    public static final int AttrSet24_index14 = 14;
    public static final int AttrSet24_index15 = 15;
    public static final int AttrSet24_index16 = 16;
    public static final int AttrSet24_index17 = 17;
    public static final int AttrSet24_index18 = 18;
    public static final int AttrSet24_index19 = 19;
    public static final int AttrSet24_index20 = 20;
    public static final int AttrSet24_index21 = 21;
    public static final int AttrSet24_index23 = 23;

    /**
     * AttrSet29 holds 42 values, and AttrSet29_index41 reaches the last one, 2130969737. Slots 0
     * to 6 hold the seven smaller values, so AttrSet29_index7 is the first constant that reaches
     * one of the large values, 2130968753.
     */
    public static final int AttrSet29_index0 = 0;
    public static final int AttrSet29_index1 = 1;
    public static final int AttrSet29_index2 = 2;
    public static final int AttrSet29_index3 = 3;
    public static final int AttrSet29_index4 = 4;
    public static final int AttrSet29_index5 = 5;
    public static final int AttrSet29_index6 = 6;
    public static final int AttrSet29_index7 = 7;
    public static final int AttrSet29_index8 = 8;
    public static final int AttrSet29_index9 = 9;
    public static final int AttrSet29_index10 = 10;
    public static final int AttrSet29_index11 = 11;
    public static final int AttrSet29_index12 = 12;
    public static final int AttrSet29_index13 = 13;
    public static final int AttrSet29_index14 = 14;
    public static final int AttrSet29_index15 = 15;
    public static final int AttrSet29_index16 = 16;
    public static final int AttrSet29_index17 = 17;
    public static final int AttrSet29_index18 = 18;
    public static final int AttrSet29_index19 = 19;
    public static final int AttrSet29_index20 = 20;
    public static final int AttrSet29_index21 = 21;
    public static final int AttrSet29_index22 = 22;
    public static final int AttrSet29_index23 = 23;
    public static final int AttrSet29_index24 = 24;
    public static final int AttrSet29_index25 = 25;
    public static final int AttrSet29_index26 = 26;
    public static final int AttrSet29_index27 = 27;
    public static final int AttrSet29_index28 = 28;
    public static final int AttrSet29_index29 = 29;
    public static final int AttrSet29_index30 = 30;
    public static final int AttrSet29_index31 = 31;
    public static final int AttrSet29_index32 = 32;
    public static final int AttrSet29_index33 = 33;
    public static final int AttrSet29_index34 = 34;
    public static final int AttrSet29_index35 = 35;
    public static final int AttrSet29_index36 = 36;
    public static final int AttrSet29_index37 = 37;
    public static final int AttrSet29_index39 = 39;
    public static final int AttrSet29_index40 = 40;
    public static final int AttrSet29_index41 = 41;

    /**
     * AttrSet32 has two slots, {2130968793, 2130968796}. Index 1 reaches 2130968796, and any
     * position of 2 or more falls outside the array.
     */
    public static final int AttrSet32_index0 = 0;
    public static final int AttrSet32_index1 = 1;

    /**
     * Positions are per array: AttrSet33_index1 reaches 2130969325, the same value that
     * AttrSet107_index0 reaches as the sole entry of AttrSet107. The two constants differ even
     * though the value is the same.
     */
    public static final int AttrSet33_index0 = 0;
    public static final int AttrSet33_index1 = 1;
    public static final int AttrSet33_index2 = 2;

    /**
     * AttrSet47 holds seven values, and AttrSet47_index6 reaches its last, 2130969568. Its slot 1
     * holds 2130968972, which sits at slot 12 of AttrSet1 and slot 9 of AttrSet74. A constant from
     * one set therefore does not locate the same value in another set.
     */
    public static final int AttrSet47_index0 = 0;
    public static final int AttrSet47_index2 = 2;
    public static final int AttrSet47_index3 = 3;
    public static final int AttrSet47_index4 = 4;
    public static final int AttrSet47_index5 = 5;
    public static final int AttrSet47_index6 = 6;

    /**
     * AttrSet48 is {2130968674, 2130968675}, and AttrSet50 holds only 2130968674. AttrSet48_index0
     * and AttrSet50_index0 are both 0 and reach equal values, but they point into two distinct
     * array objects.
     */
    public static final int AttrSet48_index0 = 0;
    public static final int AttrSet48_index1 = 1;

    /**
     * AttrSet50 has a single slot, so 0 is its only valid position. Using any larger position with
     * that array throws ArrayIndexOutOfBoundsException.
     */
    public static final int AttrSet50_index0 = 0;

    /**
     * AttrSet54 is {16843017, 16843264, 2130969082}. Index 2 reaches the one large value, because
     * each array lists its smaller values first.
     */
    public static final int AttrSet54_index0 = 0;
    public static final int AttrSet54_index1 = 1;
    public static final int AttrSet54_index2 = 2;

    /**
     * These six constants cover every slot of AttrSet73: index 0 reaches 16843296 and index 5
     * reaches 2130969574.
     */
    public static final int AttrSet73_index0 = 0;
    public static final int AttrSet73_index1 = 1;
    public static final int AttrSet73_index2 = 2;
    public static final int AttrSet73_index3 = 3;
    public static final int AttrSet73_index4 = 4;
    public static final int AttrSet73_index5 = 5;

    /**
     * AttrSet74 holds 22 values, so AttrSet74_index21 reaches the last, 2130969781.
     * AttrSet74_index9 reaches 2130968972, the same value that AttrSet47_index1 would name at a
     * different position.
     */
    public static final int AttrSet74_index0 = 0;
    public static final int AttrSet74_index1 = 1;
    public static final int AttrSet74_index2 = 2;
    public static final int AttrSet74_index3 = 3;
    public static final int AttrSet74_index4 = 4;
    public static final int AttrSet74_index5 = 5;
    public static final int AttrSet74_index6 = 6;
    public static final int AttrSet74_index7 = 7;
    public static final int AttrSet74_index8 = 8;
    public static final int AttrSet74_index9 = 9;
    public static final int AttrSet74_index10 = 10;
    public static final int AttrSet74_index11 = 11;
    public static final int AttrSet74_index12 = 12;
    public static final int AttrSet74_index13 = 13;
    public static final int AttrSet74_index14 = 14;
    public static final int AttrSet74_index15 = 15;
    public static final int AttrSet74_index16 = 16;
    public static final int AttrSet74_index19 = 19;
    public static final int AttrSet74_index20 = 20;
    public static final int AttrSet74_index21 = 21;

    /**
     * AttrSet75 is {16842766, 2130968751, 2130969523, 2130969577}. The four constants span it
     * fully, and index 3 reaches 2130969577.
     */
    public static final int AttrSet75_index0 = 0;
    public static final int AttrSet75_index1 = 1;
    public static final int AttrSet75_index2 = 2;
    public static final int AttrSet75_index3 = 3;

    /**
     * AttrSet76 holds ten values. AttrSet76_index1 reaches 2130968924, and AttrSet76_index9
     * reaches its last slot, 2130969865, the largest value anywhere in these tables.
     */
    public static final int AttrSet76_index1 = 1;
    public static final int AttrSet76_index2 = 2;
    public static final int AttrSet76_index3 = 3;
    public static final int AttrSet76_index4 = 4;
    public static final int AttrSet76_index6 = 6;
    public static final int AttrSet76_index7 = 7;
    public static final int AttrSet76_index8 = 8;
    public static final int AttrSet76_index9 = 9;

    /**
     * These ten constants cover all of AttrSet77. Slots 0 to 3 hold the four smaller values, so
     * AttrSet77_index4 reaches 2130969144, the first large one.
     */
    public static final int AttrSet77_index0 = 0;
    public static final int AttrSet77_index1 = 1;
    public static final int AttrSet77_index2 = 2;
    public static final int AttrSet77_index3 = 3;
    public static final int AttrSet77_index4 = 4;
    public static final int AttrSet77_index5 = 5;
    public static final int AttrSet77_index6 = 6;
    public static final int AttrSet77_index7 = 7;
    public static final int AttrSet77_index8 = 8;
    public static final int AttrSet77_index9 = 9;

    /**
     * AttrSet79 holds eleven values, and AttrSet79_index10 reaches its last, 2130969835. That is
     * the same value as slot 1 of AttrSet82 and the sole entry of AttrSet127.
     */
    public static final int AttrSet79_index0 = 0;
    public static final int AttrSet79_index1 = 1;
    public static final int AttrSet79_index2 = 2;
    public static final int AttrSet79_index3 = 3;
    public static final int AttrSet79_index4 = 4;
    public static final int AttrSet79_index6 = 6;
    public static final int AttrSet79_index7 = 7;
    public static final int AttrSet79_index8 = 8;
    public static final int AttrSet79_index9 = 9;
    public static final int AttrSet79_index10 = 10;

    /**
     * AttrSet82 is {2130968725, 2130969835}. Its first value also sits at slot 5 of AttrSet79 and
     * slot 2 of AttrSet37, which again shows that a position is only meaningful together with its
     * own array.
     */
    public static final int AttrSet82_index0 = 0;
    public static final int AttrSet82_index1 = 1;

    /**
     * AttrSet83 is {2130969527, 2130969535}. This pair appears side by side in many other arrays,
     * for instance at slots 6 and 7 of AttrSet117 and slots 37 and 38 of AttrSet29.
     */
    public static final int AttrSet83_index0 = 0;
    public static final int AttrSet83_index1 = 1;

    /**
     * AttrSet85 and AttrSet86 differ only at slot 0 (16843958 versus 16842804). Their index-1 and
     * index-2 constants reach the same values, 16844159 and 2130969258, in the two separate
     * arrays.
     */
    public static final int AttrSet85_index0 = 0;
    public static final int AttrSet85_index1 = 1;
    public static final int AttrSet85_index2 = 2;

    /**
     * AttrSet86_index0 reaches 16842804, which is also slot 0 of AttrSet17, AttrSet18, AttrSet29,
     * AttrSet113, AttrSet114, AttrSet133 and AttrSet135.
     */
    public static final int AttrSet86_index0 = 0;
    public static final int AttrSet86_index1 = 1;
    public static final int AttrSet86_index2 = 2;

    /**
     * All five values in AttrSet88 are large ones, so its slots follow the same ascending order
     * without a small-value prefix. Index 4 reaches 2130969766.
     */
    public static final int AttrSet88_index0 = 0;
    public static final int AttrSet88_index1 = 1;
    public static final int AttrSet88_index2 = 2;
    public static final int AttrSet88_index3 = 3;
    public static final int AttrSet88_index4 = 4;

    /**
     * AttrSet107 has one slot, holding 2130969325, so 0 is its only valid position.
     */
    public static final int AttrSet107_index0 = 0;

    /**
     * AttrSet112 has one slot, holding 2130968681, so 0 is its only valid position.
     */
    public static final int AttrSet112_index0 = 0;

    /**
     * AttrSet115 holds ten large values, covered by constants 0 through 9. The run skips
     * 2130968896, so slot 5 holds 2130968897 rather than the next consecutive number; the
     * positions cannot be computed from the first value.
     */
    public static final int AttrSet115_index0 = 0;
    public static final int AttrSet115_index1 = 1;
    public static final int AttrSet115_index2 = 2;
    public static final int AttrSet115_index3 = 3;
    public static final int AttrSet115_index4 = 4;
    public static final int AttrSet115_index5 = 5;
    public static final int AttrSet115_index6 = 6;
    public static final int AttrSet115_index7 = 7;
    public static final int AttrSet115_index8 = 8;
    public static final int AttrSet115_index9 = 9;

    /**
     * AttrSet117 holds eight values. AttrSet117_index2 reaches 16843840, the last small value;
     * index 3 reaches 2130968662; and index 6 reaches 2130969527.
     */
    public static final int AttrSet117_index2 = 2;
    public static final int AttrSet117_index3 = 3;
    public static final int AttrSet117_index4 = 4;
    public static final int AttrSet117_index5 = 5;
    public static final int AttrSet117_index6 = 6;

    /**
     * These constants cover all ten slots of AttrSet120, from index 0 at 16843039 to index 9 at
     * 2130969535.
     */
    public static final int AttrSet120_index0 = 0;
    public static final int AttrSet120_index1 = 1;
    public static final int AttrSet120_index2 = 2;
    public static final int AttrSet120_index3 = 3;
    public static final int AttrSet120_index4 = 4;
    public static final int AttrSet120_index5 = 5;
    public static final int AttrSet120_index6 = 6;
    public static final int AttrSet120_index7 = 7;
    public static final int AttrSet120_index8 = 8;
    public static final int AttrSet120_index9 = 9;

    /**
     * AttrSet129 holds 27 values between 2130969644 and 2130969672. Slots 0 to 21 are consecutive
     * numbers, but 2130969666 and 2130969669 are absent. So AttrSet129_index22 reaches 2130969667,
     * not the first value plus 22, and index 26 reaches 2130969672.
     */
    public static final int AttrSet129_index0 = 0;
    public static final int AttrSet129_index1 = 1;
    public static final int AttrSet129_index2 = 2;
    public static final int AttrSet129_index3 = 3;
    public static final int AttrSet129_index4 = 4;
    public static final int AttrSet129_index5 = 5;
    public static final int AttrSet129_index6 = 6;
    public static final int AttrSet129_index7 = 7;
    public static final int AttrSet129_index8 = 8;
    public static final int AttrSet129_index9 = 9;
    public static final int AttrSet129_index10 = 10;
    public static final int AttrSet129_index11 = 11;
    public static final int AttrSet129_index12 = 12;
    public static final int AttrSet129_index13 = 13;
    public static final int AttrSet129_index14 = 14;
    public static final int AttrSet129_index15 = 15;
    public static final int AttrSet129_index16 = 16;
    public static final int AttrSet129_index17 = 17;
    public static final int AttrSet129_index18 = 18;
    public static final int AttrSet129_index19 = 19;
    public static final int AttrSet129_index20 = 20;
    public static final int AttrSet129_index21 = 21;
    public static final int AttrSet129_index22 = 22;
    public static final int AttrSet129_index23 = 23;
    public static final int AttrSet129_index24 = 24;
    public static final int AttrSet129_index25 = 25;
    public static final int AttrSet129_index26 = 26;

    /**
     * AttrSet130 holds sixteen values, and its first twelve slots are the small ones.
     * AttrSet130_index12 reaches 2130969069, and AttrSet130_index14 reaches 2130969677.
     */
    public static final int AttrSet130_index0 = 0;
    public static final int AttrSet130_index1 = 1;
    public static final int AttrSet130_index2 = 2;
    public static final int AttrSet130_index3 = 3;
    public static final int AttrSet130_index4 = 4;
    public static final int AttrSet130_index5 = 5;
    public static final int AttrSet130_index6 = 6;
    public static final int AttrSet130_index7 = 7;
    public static final int AttrSet130_index8 = 8;
    public static final int AttrSet130_index9 = 9;
    public static final int AttrSet130_index10 = 10;
    public static final int AttrSet130_index12 = 12;
    public static final int AttrSet130_index14 = 14;

    /**
     * AttrSet131 has one slot, holding 2130969727, so 0 is its only valid position.
     */
    public static final int AttrSet131_index0 = 0;

    /**
     * AttrSet132 is the longest indexed set, with 72 values. AttrSet132_index7 reaches 2130968698,
     * the first large value after seven small ones, and AttrSet132_index71 reaches the last slot,
     * 2130969633.
     */
    public static final int AttrSet132_index0 = 0;
    public static final int AttrSet132_index1 = 1;
    public static final int AttrSet132_index2 = 2;
    public static final int AttrSet132_index3 = 3;
    public static final int AttrSet132_index4 = 4;
    public static final int AttrSet132_index5 = 5;
    public static final int AttrSet132_index6 = 6;
    public static final int AttrSet132_index7 = 7;
    public static final int AttrSet132_index8 = 8;
    public static final int AttrSet132_index9 = 9;
    public static final int AttrSet132_index10 = 10;
    public static final int AttrSet132_index11 = 11;
    public static final int AttrSet132_index12 = 12;
    public static final int AttrSet132_index13 = 13;
    public static final int AttrSet132_index14 = 14;
    public static final int AttrSet132_index15 = 15;
    public static final int AttrSet132_index16 = 16;
    public static final int AttrSet132_index17 = 17;
    public static final int AttrSet132_index18 = 18;
    public static final int AttrSet132_index19 = 19;
    public static final int AttrSet132_index20 = 20;
    public static final int AttrSet132_index21 = 21;
    public static final int AttrSet132_index22 = 22;
    public static final int AttrSet132_index23 = 23;
    public static final int AttrSet132_index24 = 24;
    public static final int AttrSet132_index25 = 25;
    public static final int AttrSet132_index26 = 26;
    public static final int AttrSet132_index27 = 27;
    public static final int AttrSet132_index28 = 28;
    public static final int AttrSet132_index29 = 29;
    public static final int AttrSet132_index30 = 30;
    public static final int AttrSet132_index31 = 31;
    public static final int AttrSet132_index32 = 32;
    public static final int AttrSet132_index33 = 33;
    public static final int AttrSet132_index34 = 34;
    public static final int AttrSet132_index35 = 35;
    public static final int AttrSet132_index36 = 36;
    public static final int AttrSet132_index37 = 37;
    public static final int AttrSet132_index38 = 38;
    public static final int AttrSet132_index39 = 39;
    public static final int AttrSet132_index40 = 40;
    public static final int AttrSet132_index41 = 41;
    public static final int AttrSet132_index42 = 42;
    public static final int AttrSet132_index43 = 43;
    public static final int AttrSet132_index44 = 44;
    public static final int AttrSet132_index45 = 45;
    public static final int AttrSet132_index46 = 46;
    public static final int AttrSet132_index47 = 47;
    public static final int AttrSet132_index48 = 48;
    public static final int AttrSet132_index49 = 49;
    public static final int AttrSet132_index50 = 50;
    public static final int AttrSet132_index51 = 51;
    public static final int AttrSet132_index52 = 52;
    public static final int AttrSet132_index53 = 53;
    public static final int AttrSet132_index54 = 54;
    public static final int AttrSet132_index55 = 55;
    public static final int AttrSet132_index56 = 56;
    public static final int AttrSet132_index57 = 57;
    public static final int AttrSet132_index58 = 58;
    public static final int AttrSet132_index59 = 59;
    public static final int AttrSet132_index62 = 62;
    public static final int AttrSet132_index63 = 63;
    public static final int AttrSet132_index64 = 64;
    public static final int AttrSet132_index65 = 65;
    public static final int AttrSet132_index66 = 66;
    public static final int AttrSet132_index67 = 67;
    public static final int AttrSet132_index68 = 68;
    public static final int AttrSet132_index69 = 69;
    public static final int AttrSet132_index70 = 70;
    public static final int AttrSet132_index71 = 71;

    /**
     * AttrSet133 is {16842804, 2130968987, 2130968988}. These three constants cover it fully, and
     * index 2 reaches 2130968988.
     */
    public static final int AttrSet133_index0 = 0;
    public static final int AttrSet133_index1 = 1;
    public static final int AttrSet133_index2 = 2;

    /**
     * These are blank finals, so the Java compiler requires the static block to assign each of
     * them exactly once. The final modifier fixes only the reference, not the contents. Since each
     * field is public and its elements can be written, a change to an element is seen by every
     * reader of that same array.
     */
    public static final int[] AttrSet1;
    public static final int[] AttrSet2;
    public static final int[] AttrSet3;
    public static final int[] AttrSet4;
    public static final int[] AttrSet5;
    public static final int[] AttrSet6;
    public static final int[] AttrSet7;
    public static final int[] AttrSet8;
    public static final int[] AttrSet9;
    public static final int[] AttrSet10;
    public static final int[] AttrSet11;
    public static final int[] AttrSet12;
    public static final int[] AttrSet13;
    public static final int[] AttrSet14;
    public static final int[] AttrSet15;
    public static final int[] AttrSet16;
    public static final int[] AttrSet17;
    public static final int[] AttrSet18;
    public static final int[] AttrSet19;
    public static final int[] AttrSet20;
    public static final int[] AttrSet21;
    public static final int[] AttrSet22;
    public static final int[] AttrSet23;
    public static final int[] AttrSet24;
    public static final int[] AttrSet25;
    public static final int[] AttrSet26;
    public static final int[] AttrSet27;
    public static final int[] AttrSet28;
    public static final int[] AttrSet29;
    public static final int[] AttrSet30;
    public static final int[] AttrSet31;
    public static final int[] AttrSet32;
    public static final int[] AttrSet33;
    public static final int[] AttrSet34;
    public static final int[] AttrSet35;
    public static final int[] AttrSet36;
    public static final int[] AttrSet37;
    public static final int[] AttrSet38;
    public static final int[] AttrSet39;
    public static final int[] AttrSet40;
    public static final int[] AttrSet41;
    public static final int[] AttrSet42;
    public static final int[] AttrSet43;
    public static final int[] AttrSet44;
    public static final int[] AttrSet45;
    public static final int[] AttrSet46;
    public static final int[] AttrSet47;
    public static final int[] AttrSet48;
    public static final int[] AttrSet49;
    public static final int[] AttrSet50;
    public static final int[] AttrSet51;
    public static final int[] AttrSet52;
    public static final int[] AttrSet53;
    public static final int[] AttrSet54;
    public static final int[] AttrSet55;
    public static final int[] AttrSet56;
    public static final int[] AttrSet57;
    public static final int[] AttrSet58;
    public static final int[] AttrSet59;
    public static final int[] AttrSet60;
    public static final int[] AttrSet61;
    public static final int[] AttrSet62;
    public static final int[] AttrSet63;
    public static final int[] AttrSet64;
    public static final int[] AttrSet65;
    public static final int[] AttrSet66;
    public static final int[] AttrSet67;
    public static final int[] AttrSet68;
    public static final int[] AttrSet69;
    public static final int[] AttrSet70;
    public static final int[] AttrSet71;
    public static final int[] AttrSet72;
    public static final int[] AttrSet73;
    public static final int[] AttrSet74;
    public static final int[] AttrSet75;
    public static final int[] AttrSet76;
    public static final int[] AttrSet77;
    public static final int[] AttrSet78;
    public static final int[] AttrSet79;
    public static final int[] AttrSet80;
    public static final int[] AttrSet81;
    public static final int[] AttrSet82;
    public static final int[] AttrSet83;
    public static final int[] AttrSet84;
    public static final int[] AttrSet85;
    public static final int[] AttrSet86;
    public static final int[] AttrSet87;
    public static final int[] AttrSet88;
    public static final int[] AttrSet89;
    public static final int[] AttrSet90;
    public static final int[] AttrSet91;
    public static final int[] AttrSet92;
    public static final int[] AttrSet93;
    public static final int[] AttrSet94;
    public static final int[] AttrSet95;
    public static final int[] AttrSet96;
    public static final int[] AttrSet97;
    public static final int[] AttrSet98;
    public static final int[] AttrSet99;
    public static final int[] AttrSet100;
    public static final int[] AttrSet101;
    public static final int[] AttrSet102;
    public static final int[] AttrSet103;
    public static final int[] AttrSet104;
    public static final int[] AttrSet105;
    public static final int[] AttrSet106;
    public static final int[] AttrSet107;
    public static final int[] AttrSet108;
    public static final int[] AttrSet109;
    public static final int[] AttrSet110;
    public static final int[] AttrSet111;
    public static final int[] AttrSet112;
    public static final int[] AttrSet113;
    public static final int[] AttrSet114;
    public static final int[] AttrSet115;
    public static final int[] AttrSet116;
    public static final int[] AttrSet117;
    public static final int[] AttrSet118;
    public static final int[] AttrSet119;
    public static final int[] AttrSet120;
    public static final int[] AttrSet121;
    public static final int[] AttrSet122;
    public static final int[] AttrSet123;
    public static final int[] AttrSet124;
    public static final int[] AttrSet125;
    public static final int[] AttrSet126;
    public static final int[] AttrSet127;
    public static final int[] AttrSet128;
    public static final int[] AttrSet129;
    public static final int[] AttrSet130;
    public static final int[] AttrSet131;
    public static final int[] AttrSet132;
    public static final int[] AttrSet133;
    public static final int[] AttrSet134;
    public static final int[] AttrSet135;
    public static final int[] AttrSet136;
    public static final int[] AttrSet137;
    public static final int[] AttrSet138;
    public static final int[] AttrSet139;
    public static final int[] AttrSet140;
    public static final int[] AttrSet141;
    public static final int[] AttrSet142;

    static {
        // The static block runs once, during class initialization. Reading any of these array
        // fields triggers it, but reading an index constant does not, because those are inlined.
        // AttrSet1 holds 29 values in ascending order; slot 12 holds 2130968972.
        AttrSet1 = new int[]{2130968653, 2130968660, 2130968661, 2130968873, 2130968874, 2130968875, 2130968876, 2130968877, 2130968878, 2130968918, 2130968939, 2130968941, 2130968972, 2130969092, 2130969100, 2130969106, 2130969107, 2130969111, 2130969130, 2130969152, 2130969279, 2130969418, 2130969469, 2130969477, 2130969478, 2130969626, 2130969630, 2130969765, 2130969779};
        // AttrSet2 holds one smaller value, 16842931. The same value is slot 0 of AttrSet43,
        // AttrSet68 and AttrSet101.
        AttrSet2 = new int[]{16842931};
        AttrSet3 = new int[]{16843071};
        // A zero-length array: its length is 0, a loop over it runs no iterations, and any index
        // throws ArrayIndexOutOfBoundsException.
        AttrSet4 = new int[0];
        AttrSet5 = new int[]{2130968653, 2130968660, 2130968804, 2130969092, 2130969630, 2130969779};
        AttrSet6 = new int[]{2130969000, 2130969136};
        AttrSet7 = new int[]{16842994, 2130968718, 2130968721, 2130969265, 2130969266, 2130969414, 2130969567, 2130969575};
        // AttrSet8 and AttrSet123 list the same six values in the same order, yet each is a
        // separate array created by its own new expression. Comparing them with == gives false,
        // while java.util.Arrays.equals gives true.
        AttrSet8 = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
        AttrSet9 = new int[]{16842960, 16843161};
        AttrSet10 = new int[]{16843161, 16843849, 16843850, 16843851};
        AttrSet11 = new int[]{16842964, 16843919, 16844096, 2130968972, 2130969001, 2130969254, 2130969255, 2130969256, 2130969616};
        AttrSet12 = new int[]{2130969606, 2130969607, 2130969611, 2130969612};
        AttrSet13 = new int[]{2130969249, 2130969250, 2130969251};
        // Like AttrSet4, this is a distinct zero-length array, with no valid index.
        AttrSet14 = new int[0];
        AttrSet15 = new int[]{16843033, 2130969594, 2130969762, 2130969763};
        AttrSet16 = new int[]{16843074, 2130969758, 2130969759, 2130969760};
        AttrSet17 = new int[]{16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
        AttrSet18 = new int[]{16842804, 2130968645, 2130968646, 2130968647, 2130968648, 2130968649, 2130968953, 2130968954, 2130968955, 2130968956, 2130968958, 2130968959, 2130968960, 2130968961, 2130968976, 2130969033, 2130969069, 2130969078, 2130969178, 2130969258, 2130969677, 2130969732};
        // AttrSet19 is the longest array. Like every array in this block, it lists its values in
        // strictly ascending order with no repeats. Inserting a value shifts every later slot by
        // one, so each index constant beyond the insertion point would then name a different
        // value.
        AttrSet19 = new int[]{16842839, 16842926, 2130968578, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968592, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609, 2130968610, 2130968614, 2130968619, 2130968620, 2130968621, 2130968622, 2130968643, 2130968691, 2130968710, 2130968711, 2130968712, 2130968713, 2130968714, 2130968723, 2130968724, 2130968750, 2130968761, 2130968817, 2130968818, 2130968819, 2130968821, 2130968822, 2130968823, 2130968824, 2130968843, 2130968845, 2130968856, 2130968888, 2130968936, 2130968937, 2130968938, 2130968943, 2130968948, 2130968965, 2130968966, 2130968969, 2130968970, 2130968971, 2130969106, 2130969124, 2130969261, 2130969262, 2130969263, 2130969264, 2130969267, 2130969268, 2130969269, 2130969270, 2130969271, 2130969272, 2130969273, 2130969274, 2130969275, 2130969446, 2130969447, 2130969448, 2130969468, 2130969470, 2130969485, 2130969487, 2130969488, 2130969489, 2130969518, 2130969519, 2130969520, 2130969521, 2130969586, 2130969587, 2130969642, 2130969700, 2130969702, 2130969703, 2130969704, 2130969706, 2130969707, 2130969708, 2130969709, 2130969720, 2130969721, 2130969783, 2130969784, 2130969786, 2130969787, 2130969839, 2130969853, 2130969854, 2130969855, 2130969856, 2130969857, 2130969858, 2130969859, 2130969860, 2130969861, 2130969862};
        AttrSet20 = new int[]{2130968654, 2130968664, 2130968665, 2130968667, 2130968668, 2130968669, 2130969108, 2130969109, 2130969345, 2130969424, 2130969837, 2130969838};
        AttrSet21 = new int[]{16843065, 2130969097, 2130969131, 2130969357, 2130969560, 2130969562, 2130969795, 2130969798, 2130969803};
        AttrSet22 = new int[]{2130968618, 2130968662, 2130968972, 2130969019, 2130969020, 2130969021, 2130969022, 2130969023, 2130969024, 2130969025, 2130969101, 2130969353, 2130969417, 2130969439, 2130969441, 2130969442, 2130969499};
        AttrSet23 = new int[]{16843072, 2130968863, 2130969146};
        // Slots 14 to 20 here match AttrSet60 value for value, and the constants AttrSet24_index0
        // through AttrSet24_index23 all fall below this array's length of 24.
        AttrSet24 = new int[]{16843039, 16843040, 16843840, 2130968662, 2130968676, 2130968677, 2130968678, 2130968679, 2130968680, 2130968682, 2130968683, 2130968684, 2130968685, 2130969086, 2130969284, 2130969285, 2130969286, 2130969439, 2130969441, 2130969442, 2130969445, 2130969527, 2130969535, 2130969559};
        AttrSet25 = new int[]{2130968623};
        AttrSet26 = new int[]{2130969484, 2130969558};
        AttrSet27 = new int[]{16843071, 16843072, 2130968727, 2130968728, 2130968729, 2130968731, 2130968732, 2130968733, 2130968879, 2130968880, 2130968882, 2130968883, 2130968885};
        AttrSet28 = new int[]{16843016, 2130968747, 2130968748, 2130968749};
        // The 42 values here correspond to the constants AttrSet29_index0 through
        // AttrSet29_index41. Slot 39, for example, holds 2130969564.
        AttrSet29 = new int[]{16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968753, 2130968754, 2130968758, 2130968759, 2130968762, 2130968763, 2130968764, 2130968766, 2130968767, 2130968768, 2130968769, 2130968770, 2130968771, 2130968772, 2130968777, 2130968778, 2130968779, 2130968781, 2130968797, 2130968798, 2130968799, 2130968800, 2130968801, 2130968802, 2130968803, 2130968989, 2130969098, 2130969112, 2130969116, 2130969502, 2130969527, 2130969535, 2130969564, 2130969722, 2130969737};
        AttrSet30 = new int[]{2130968752, 2130968773, 2130968774, 2130968775, 2130969523, 2130969576, 2130969577};
        AttrSet31 = new int[]{2130969132, 2130969134, 2130969135};
        AttrSet32 = new int[]{2130968793, 2130968796};
        AttrSet33 = new int[]{2130968794, 2130969325, 2130969524};
        AttrSet34 = new int[]{2130968808, 2130968809, 2130968810, 2130968886, 2130969003, 2130969004, 2130969005, 2130969006, 2130969007, 2130969008, 2130969009, 2130969010, 2130969018, 2130969080, 2130969348, 2130969512, 2130969514, 2130969617, 2130969765, 2130969767, 2130969768, 2130969775, 2130969778, 2130969782};
        AttrSet35 = new int[]{2130969187, 2130969188};
        AttrSet36 = new int[]{16843173, 16843551, 16844359, 2130968624, 2130969174};
        AttrSet37 = new int[]{16843015, 2130968715, 2130968725, 2130968726};
        AttrSet38 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968627, 2130968630, 2130968671, 2130968672, 2130968673, 2130968746, 2130968868, 2130968869, 2130968952, 2130969049, 2130969050, 2130969051, 2130969052, 2130969053, 2130969054, 2130969055, 2130969056, 2130969057, 2130969058, 2130969059, 2130969060, 2130969061, 2130969063, 2130969064, 2130969065, 2130969066, 2130969067, 2130969088, 2130969189, 2130969190, 2130969191, 2130969192, 2130969193, 2130969194, 2130969195, 2130969196, 2130969197, 2130969198, 2130969199, 2130969200, 2130969201, 2130969202, 2130969203, 2130969204, 2130969205, 2130969206, 2130969207, 2130969208, 2130969209, 2130969210, 2130969211, 2130969212, 2130969213, 2130969214, 2130969215, 2130969216, 2130969217, 2130969218, 2130969219, 2130969220, 2130969221, 2130969222, 2130969223, 2130969224, 2130969225, 2130969226, 2130969227, 2130969228, 2130969229, 2130969230, 2130969231, 2130969232, 2130969233, 2130969234, 2130969236, 2130969237, 2130969238, 2130969239, 2130969240, 2130969241, 2130969242, 2130969243, 2130969244, 2130969247, 2130969252, 2130969408, 2130969409, 2130969454, 2130969461, 2130969466, 2130969479, 2130969480, 2130969481, 2130969806, 2130969808, 2130969810, 2130969844};
        AttrSet39 = new int[]{16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997, 16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699, 16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968671, 2130968672, 2130968673, 2130968746, 2130968786, 2130968787, 2130968788, 2130968789, 2130968790, 2130968865, 2130968868, 2130968869, 2130969049, 2130969050, 2130969051, 2130969052, 2130969053, 2130969054, 2130969055, 2130969056, 2130969057, 2130969058, 2130969059, 2130969060, 2130969061, 2130969063, 2130969064, 2130969065, 2130969066, 2130969067, 2130969088, 2130969181, 2130969189, 2130969190, 2130969191, 2130969192, 2130969193, 2130969194, 2130969195, 2130969196, 2130969197, 2130969198, 2130969199, 2130969200, 2130969201, 2130969202, 2130969203, 2130969204, 2130969205, 2130969206, 2130969207, 2130969208, 2130969209, 2130969210, 2130969211, 2130969212, 2130969213, 2130969214, 2130969215, 2130969216, 2130969217, 2130969218, 2130969219, 2130969220, 2130969221, 2130969222, 2130969223, 2130969224, 2130969225, 2130969226, 2130969227, 2130969228, 2130969229, 2130969230, 2130969231, 2130969232, 2130969233, 2130969234, 2130969236, 2130969237, 2130969238, 2130969239, 2130969240, 2130969241, 2130969242, 2130969243, 2130969244, 2130969247, 2130969248, 2130969252};
        AttrSet40 = new int[]{2130968871, 2130969465};
        AttrSet41 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968627, 2130968630, 2130968671, 2130968672, 2130968673, 2130968746, 2130968864, 2130968868, 2130968869, 2130968935, 2130968952, 2130969049, 2130969050, 2130969051, 2130969052, 2130969053, 2130969054, 2130969055, 2130969056, 2130969057, 2130969058, 2130969059, 2130969060, 2130969061, 2130969063, 2130969064, 2130969065, 2130969066, 2130969067, 2130969088, 2130969189, 2130969190, 2130969191, 2130969192, 2130969193, 2130969194, 2130969195, 2130969196, 2130969197, 2130969198, 2130969199, 2130969200, 2130969201, 2130969202, 2130969203, 2130969204, 2130969205, 2130969206, 2130969208, 2130969209, 2130969210, 2130969211, 2130969212, 2130969213, 2130969214, 2130969215, 2130969216, 2130969217, 2130969218, 2130969219, 2130969220, 2130969221, 2130969222, 2130969223, 2130969224, 2130969225, 2130969226, 2130969227, 2130969228, 2130969229, 2130969231, 2130969232, 2130969233, 2130969234, 2130969236, 2130969237, 2130969238, 2130969239, 2130969240, 2130969241, 2130969242, 2130969243, 2130969244, 2130969247, 2130969252, 2130969408, 2130969409, 2130969454, 2130969461, 2130969466, 2130969481, 2130969808, 2130969810};
        AttrSet42 = new int[]{2130969173, 2130969615};
        AttrSet43 = new int[]{16842931, 2130969184, 2130969185, 2130969186, 2130969235, 2130969245, 2130969246};
        AttrSet44 = new int[]{2130968641, 2130968912, 2130968913, 2130968914, 2130968915, 2130968916, 2130968917, 2130968921, 2130968922, 2130968923, 2130969355};
        AttrSet45 = new int[]{2130968639, 2130968640, 2130968670, 2130968816, 2130968957, 2130969085, 2130969585, 2130969743};
        AttrSet46 = new int[]{2130968972};
        // The constants AttrSet47_index0 and AttrSet47_index2 through AttrSet47_index6 all fall
        // within this seven-slot array.
        AttrSet47 = new int[]{2130968807, 2130968972, 2130969011, 2130969012, 2130969098, 2130969564, 2130969568};
        AttrSet48 = new int[]{2130968674, 2130968675};
        AttrSet49 = new int[]{16842766, 2130968662, 2130968663, 2130968690, 2130968972, 2130968989, 2130969026, 2130969027, 2130969098, 2130969110, 2130969347, 2130969476, 2130969502, 2130969527, 2130969535, 2130969564, 2130969833};
        // This single value equals slot 0 of AttrSet48, but the array is a separate object.
        AttrSet50 = new int[]{2130968674};
        AttrSet51 = new int[]{2130969163, 2130969259};
        AttrSet52 = new int[]{2130969070, 2130969071, 2130969072, 2130969073, 2130969074, 2130969075, 2130969076};
        AttrSet53 = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130969068, 2130969077, 2130969078, 2130969079, 2130969815};
        AttrSet54 = new int[]{16843017, 16843264, 2130969082};
        AttrSet55 = new int[]{16842755, 16842960, 16842961};
        AttrSet56 = new int[]{16842755, 16842961};
        AttrSet57 = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
        AttrSet58 = new int[]{16843173, 16844052};
        AttrSet59 = new int[]{2130968626, 2130968686, 2130968709, 2130968887, 2130968909, 2130969125, 2130969126, 2130969127, 2130969128, 2130969437, 2130969506, 2130969507, 2130969509, 2130969846};
        // These are the same seven values as slots 14 through 20 of AttrSet24, so slot k here
        // matches slot k plus 14 there.
        AttrSet60 = new int[]{2130969284, 2130969285, 2130969286, 2130969439, 2130969441, 2130969442, 2130969445};
        AttrSet61 = new int[]{16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968911, 2130969083, 2130969408, 2130969410, 2130969806, 2130969808, 2130969810};
        AttrSet62 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968911, 2130969083, 2130969408, 2130969410, 2130969808, 2130969810, 2130969848, 2130969849, 2130969850, 2130969851, 2130969852};
        AttrSet63 = new int[]{2130968911, 2130968952, 2130969083, 2130969171, 2130969410, 2130969454, 2130969456, 2130969457, 2130969458, 2130969459, 2130969578, 2130969808};
        AttrSet64 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968911, 2130969083, 2130969408, 2130969410, 2130969808, 2130969810, 2130969847, 2130969848, 2130969849, 2130969850, 2130969851};
        AttrSet65 = new int[]{2130969083, 2130969410, 2130969411, 2130969412, 2130969426, 2130969428, 2130969429, 2130969812, 2130969813, 2130969814, 2130969841, 2130969842, 2130969843};
        AttrSet66 = new int[]{16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702, 2130968671, 2130968672, 2130968673, 2130968746, 2130968868, 2130968869, 2130969088, 2130969189, 2130969190, 2130969191, 2130969192, 2130969193, 2130969194, 2130969195, 2130969196, 2130969197, 2130969198, 2130969199, 2130969200, 2130969201, 2130969202, 2130969203, 2130969204, 2130969205, 2130969206, 2130969207, 2130969208, 2130969209, 2130969210, 2130969211, 2130969212, 2130969213, 2130969214, 2130969215, 2130969216, 2130969217, 2130969218, 2130969219, 2130969220, 2130969221, 2130969222, 2130969224, 2130969225, 2130969226, 2130969227, 2130969228, 2130969229, 2130969230, 2130969231, 2130969232, 2130969233, 2130969234, 2130969236, 2130969237, 2130969238, 2130969239, 2130969240, 2130969241, 2130969242, 2130969243, 2130969244, 2130969247, 2130969252, 2130969346, 2130969350, 2130969356, 2130969361};
        AttrSet67 = new int[]{16842927, 16842948, 16843046, 16843047, 16843048, 2130968941, 2130968946, 2130969351, 2130969563};
        AttrSet68 = new int[]{16842931, 16842996, 16842997, 16843137};
        AttrSet69 = new int[]{2130969129, 2130969133};
        AttrSet70 = new int[]{16843436, 16843437};
        AttrSet71 = new int[]{2130968655, 2130968656, 2130968657, 2130968658};
        AttrSet72 = new int[]{2130969297, 2130969298, 2130969299, 2130969300, 2130969301, 2130969302};
        AttrSet73 = new int[]{16843296, 16843916, 2130969571, 2130969572, 2130969573, 2130969574};
        // With 22 slots, this array stays within range for the highest constant,
        // AttrSet74_index21, which reaches 2130969781.
        AttrSet74 = new int[]{16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968662, 2130968663, 2130968896, 2130968972, 2130969111, 2130969113, 2130969114, 2130969115, 2130969117, 2130969118, 2130969502, 2130969527, 2130969535, 2130969618, 2130969619, 2130969781};
        AttrSet75 = new int[]{16842766, 2130968751, 2130969523, 2130969577};
        // The last value here, 2130969865, is the largest in the file. It still fits in an int,
        // below Integer.MAX_VALUE of 2147483647; a literal above that limit would not compile.
        AttrSet76 = new int[]{16843277, 2130968924, 2130968925, 2130968926, 2130968927, 2130969423, 2130969486, 2130969863, 2130969864, 2130969865};
        AttrSet77 = new int[]{16843191, 16843192, 16843193, 16843194, 2130969144, 2130969156, 2130969157, 2130969164, 2130969165, 2130969169};
        AttrSet78 = new int[]{16843237, 2130968730, 2130968753, 2130968755, 2130968756, 2130968757, 2130968758, 2130969502, 2130969527, 2130969535, 2130969608, 2130969618, 2130969619};
        AttrSet79 = new int[]{16843015, 2130968715, 2130968717, 2130968719, 2130968720, 2130968725, 2130968745, 2130968760, 2130968990, 2130968997, 2130969835};
        AttrSet80 = new int[]{2130969609, 2130969610};
        AttrSet81 = new int[]{2130968942, 2130968944, 2130968945, 2130968947, 2130969179};
        AttrSet82 = new int[]{2130968725, 2130969835};
        // Both values here also appear as neighbors in AttrSet24, AttrSet29, AttrSet74,
        // AttrSet116, AttrSet117, AttrSet120 and AttrSet132.
        AttrSet83 = new int[]{2130969527, 2130969535};
        AttrSet84 = new int[]{2130969746, 2130969747, 2130969748, 2130969799, 2130969800, 2130969801};
        AttrSet85 = new int[]{16843958, 16844159, 2130969258};
        AttrSet86 = new int[]{16842804, 16844159, 2130969258};
        AttrSet87 = new int[]{2130968795, 2130969172};
        AttrSet88 = new int[]{2130969280, 2130969282, 2130969417, 2130969627, 2130969766};
        AttrSet89 = new int[]{16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
        AttrSet90 = new int[]{16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968591, 2130968611, 2130968613, 2130968625, 2130968872, 2130969117, 2130969118, 2130969425, 2130969561, 2130969789};
        AttrSet91 = new int[]{16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969475, 2130969620};
        AttrSet92 = new int[]{2130969362, 2130969363, 2130969364, 2130969365, 2130969366, 2130969367};
        AttrSet93 = new int[]{2130968627, 2130968630, 2130968952, 2130969407, 2130969409, 2130969454, 2130969479, 2130969480, 2130969481, 2130969808};
        AttrSet94 = new int[]{2130969427, 2130969430};
        AttrSet95 = new int[]{2130968637, 2130968910, 2130969181, 2130969368, 2130969408, 2130969565};
        AttrSet96 = new int[]{2130968928, 2130969182};
        AttrSet97 = new int[]{2130969674, 2130969675, 2130969676};
        AttrSet98 = new int[]{16843093, 16843097, 16843173, 2130969283, 2130969527};
        AttrSet99 = new int[]{2130968662, 2130968972, 2130969142, 2130969143, 2130969148, 2130969149, 2130969153, 2130969154, 2130969155, 2130969167, 2130969168, 2130969169, 2130969177, 2130969352};
        AttrSet100 = new int[]{2130969091, 2130969151, 2130969354, 2130969439, 2130969445};
        AttrSet101 = new int[]{16842931, 16842964, 16842973, 16843039, 2130968693, 2130968944, 2130968945, 2130968963, 2130968972, 2130969091, 2130969143, 2130969145, 2130969147, 2130969148, 2130969149, 2130969150, 2130969155, 2130969156, 2130969157, 2130969158, 2130969159, 2130969160, 2130969161, 2130969162, 2130969166, 2130969169, 2130969170, 2130969352, 2130969527, 2130969535, 2130969621, 2130969622, 2130969623, 2130969624, 2130969790};
        AttrSet102 = new int[]{2130968792, 2130969673};
        AttrSet103 = new int[]{2130968642, 2130968949, 2130968950, 2130968951, 2130969257, 2130969342, 2130969349, 2130969413, 2130969421, 2130969432, 2130969505, 2130969589, 2130969590, 2130969591, 2130969592, 2130969593, 2130969791, 2130969792, 2130969793};
        AttrSet104 = new int[]{16843126, 16843465, 2130969436};
        AttrSet105 = new int[]{2130969605};
        AttrSet106 = new int[]{16842972, 16843551, 2130969223, 2130969408, 2130969844};
        // This is a one-slot array whose only value also sits at slot 1 of AttrSet33.
        AttrSet107 = new int[]{2130969325};
        AttrSet108 = new int[]{2130969358, 2130969836};
        AttrSet109 = new int[]{2130969438, 2130969444};
        AttrSet110 = new int[]{16842948, 16842987, 16842993, 2130969028, 2130969029, 2130969030, 2130969031, 2130969032, 2130969183, 2130969500, 2130969584, 2130969595};
        AttrSet111 = new int[]{2130969137};
        AttrSet112 = new int[]{2130968681};
        AttrSet113 = new int[]{16842804, 16843087, 16843088, 2130968929, 2130968931, 2130968972, 2130969081, 2130969099, 2130969417, 2130969618, 2130969619, 2130969764};
        AttrSet114 = new int[]{16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364, 2130968628, 2130968629, 2130968644, 2130968797, 2130968862, 2130968930, 2130969087, 2130969091, 2130969099, 2130969119, 2130969180, 2130969482, 2130969483, 2130969515, 2130969516, 2130969517, 2130969625, 2130969634, 2130969834, 2130969845};
        // Ten ascending values; the gap after 2130968895 is why slot 5 holds 2130968897.
        AttrSet115 = new int[]{2130968891, 2130968892, 2130968893, 2130968894, 2130968895, 2130968897, 2130968898, 2130968899, 2130968900, 2130968901};
        AttrSet116 = new int[]{2130968879, 2130968880, 2130968881, 2130968882, 2130968883, 2130968884, 2130968885, 2130969527, 2130969535, 2130969618, 2130969619};
        AttrSet117 = new int[]{16843039, 16843040, 16843840, 2130968662, 2130968676, 2130968890, 2130969527, 2130969535};
        AttrSet118 = new int[]{16842766, 16842788, 16843078, 16843486, 16843487, 2130969089, 2130969090, 2130969175, 2130969176, 2130969360, 2130969744, 2130969745, 2130969749, 2130969750, 2130969751, 2130969755, 2130969756, 2130969757, 2130969761, 2130969795, 2130969796, 2130969797, 2130969802};
        AttrSet119 = new int[]{2130969581, 2130969582, 2130969583};
        AttrSet120 = new int[]{16843039, 2130968612, 2130968631, 2130968659, 2130968662, 2130968663, 2130968972, 2130969343, 2130969527, 2130969535};
        AttrSet121 = new int[]{16842930, 16843126, 16843131, 16843362, 2130969469};
        AttrSet122 = new int[]{16842960, 2130968870};
        AttrSet123 = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
        AttrSet124 = new int[]{16843161};
        AttrSet125 = new int[]{2130968932};
        AttrSet126 = new int[]{16843044, 16843045, 16843074, 2130969566, 2130969588, 2130969640, 2130969641, 2130969643, 2130969752, 2130969753, 2130969754, 2130969794, 2130969804, 2130969805};
        AttrSet127 = new int[]{2130969835};
        AttrSet128 = new int[]{16842754, 16842994, 16843087};
        // The gaps at 2130969666 and 2130969669 shift slots 22 to 26 away from a simple offset
        // from the first value.
        AttrSet129 = new int[]{2130969644, 2130969645, 2130969646, 2130969647, 2130969648, 2130969649, 2130969650, 2130969651, 2130969652, 2130969653, 2130969654, 2130969655, 2130969656, 2130969657, 2130969658, 2130969659, 2130969660, 2130969661, 2130969662, 2130969663, 2130969664, 2130969665, 2130969667, 2130969668, 2130969670, 2130969671, 2130969672};
        AttrSet130 = new int[]{16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130969069, 2130969078, 2130969677, 2130969732};
        AttrSet131 = new int[]{2130969727};
        // This array has 72 slots, so AttrSet132_index71 is its last valid position.
        AttrSet132 = new int[]{16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968698, 2130968699, 2130968700, 2130968701, 2130968702, 2130968703, 2130968704, 2130968705, 2130968706, 2130968707, 2130968708, 2130968902, 2130968903, 2130968904, 2130968905, 2130968906, 2130968907, 2130968978, 2130968979, 2130968980, 2130968981, 2130968982, 2130968983, 2130968984, 2130968985, 2130968991, 2130968992, 2130968993, 2130968994, 2130968995, 2130968996, 2130968998, 2130968999, 2130969002, 2130969093, 2130969094, 2130969095, 2130969096, 2130969102, 2130969103, 2130969104, 2130969105, 2130969449, 2130969450, 2130969451, 2130969452, 2130969453, 2130969462, 2130969463, 2130969464, 2130969472, 2130969473, 2130969474, 2130969527, 2130969535, 2130969597, 2130969598, 2130969599, 2130969600, 2130969601, 2130969602, 2130969603, 2130969631, 2130969632, 2130969633};
        AttrSet133 = new int[]{16842804, 2130968987, 2130968988};
        AttrSet134 = new int[]{16842927, 16843072, 2130968716, 2130968805, 2130968806, 2130968873, 2130968874, 2130968875, 2130968876, 2130968877, 2130968878, 2130969279, 2130969281, 2130969344, 2130969352, 2130969415, 2130969416, 2130969469, 2130969626, 2130969628, 2130969629, 2130969765, 2130969769, 2130969770, 2130969771, 2130969772, 2130969773, 2130969774, 2130969776, 2130969777};
        AttrSet135 = new int[]{16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968662};
        AttrSet136 = new int[]{16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130969806};
        AttrSet137 = new int[]{16842960, 2130968650, 2130968866, 2130968867, 2130968967, 2130969182, 2130969405, 2130969454, 2130969596, 2130969807, 2130969809};
        AttrSet138 = new int[]{2130968870, 2130969495, 2130969496, 2130969497, 2130969498};
        AttrSet139 = new int[]{16842752, 16842970, 2130969440, 2130969443, 2130969742};
        AttrSet140 = new int[]{16842964, 2130968662, 2130968663};
        AttrSet141 = new int[]{16842948};
        // This is the last assignment in the block. Once it runs, every array field has been
        // assigned exactly once, and class initialization is complete.
        AttrSet142 = new int[]{16842960, 16842994, 16842995};
    }
}
