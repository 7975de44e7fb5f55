/*
 * Holds fixed integer tables: a long run of int constants with small values, then int arrays that
 * one static initializer fills once, when the class is first initialized. The constants are
 * compile-time values and need no setup. Each array field is assigned exactly once in that block,
 * either by filling a local array slot by slot and then publishing it, or straight from an array
 * literal. Every list is kept in strictly ascending order with no repeats, and many values recur
 * across lists.
 */
package app.resources;

/**
 * Final, with no declared constructor, so Java supplies a public no-argument one; since every
 * member is static, an instance would carry no data.
 */
public final class AttributeIds {
    /**
     * Each constant is a static final int set from a literal, so it is a compile-time constant:
     * the compiler copies the value into each class that uses it, and a changed value here reaches
     * those classes only after they are recompiled. Values repeat across names (attrA, attrA1 and
     * attrP are all 3), so a value alone never tells which constant produced it.
     */
    public static final int attrA = 3;
    /**
     * The digit-0 names are not one run: attrLowerA0 through attrLowerZ0 take 9 to 34, attrA0 to
     * attrF0 go on from 35 to 41 but skip 38, and then attrH0, attrP0, attrS0 and attrW0 each
     * restart at 0.
     */
    public static final int attrA0 = 35;
    public static final int attrA1 = 3;
    public static final int attrA2 = 6;
    public static final int attrA3 = 5;
    public static final int attrA4 = 19;
    /**
     * The digit-5 names form one unbroken run: attrLowerA5 through attrLowerZ5 take 2 to 27, and
     * attrA5 through attrZ5 continue from 28 to 53. Each of these 52 names therefore has its own
     * value, and keeping the run unbroken when a name is inserted means shifting every later
     * value.
     */
    public static final int attrA5 = 28;
    public static final int attrB = 4;
    public static final int attrB0 = 36;
    public static final int attrB1 = 4;
    public static final int attrB2 = 7;
    public static final int attrB3 = 6;
    public static final int attrB4 = 20;
    public static final int attrB5 = 29;
    public static final int attrC = 5;
    public static final int attrC0 = 37;
    public static final int attrC1 = 5;
    public static final int attrC2 = 8;
    public static final int attrC3 = 7;
    public static final int attrC4 = 21;
    public static final int attrC5 = 30;
    public static final int attrD = 6;
    public static final int attrD0 = 39;
    public static final int attrD1 = 6;
    public static final int attrD2 = 9;
    public static final int attrD3 = 8;
    public static final int attrD4 = 22;
    public static final int attrD5 = 31;
    public static final int attrE = 7;
    public static final int attrE0 = 40;
    public static final int attrE1 = 7;
    public static final int attrE3 = 9;
    public static final int attrE4 = 23;
    public static final int attrE5 = 32;
    public static final int attrF = 8;
    public static final int attrF0 = 41;
    public static final int attrF1 = 8;
    public static final int attrF2 = 0;
    public static final int attrF3 = 10;
    public static final int attrF4 = 24;
    public static final int attrF5 = 33;
    public static final int attrG = 9;
    public static final int attrG1 = 9;
    public static final int attrG2 = 1;
    public static final int attrG4 = 25;
    public static final int attrG5 = 34;
    public static final int attrH = 10;
    public static final int attrH0 = 0;
    public static final int attrH1 = 10;
    public static final int attrH2 = 2;
    public static final int attrH3 = 0;
    public static final int attrH5 = 35;
    public static final int attrI = 11;
    public static final int attrI0 = 1;
    public static final int attrI1 = 11;
    public static final int attrI2 = 3;
    public static final int attrI4 = 0;
    public static final int attrI5 = 36;
    public static final int attrJ = 12;
    public static final int attrJ0 = 2;
    public static final int attrJ1 = 12;
    public static final int attrJ2 = 4;
    public static final int attrJ3 = 0;
    public static final int attrJ4 = 1;
    public static final int attrJ5 = 37;
    public static final int attrK = 13;
    public static final int attrK0 = 3;
    /**
     * The upper-case digit-1 run goes 3 to 12 for attrA1 through attrJ1, then jumps to 15 for
     * attrK1 and 16 for attrL1. Values 13 and 14 are held instead by attrLowerJ1 and attrLowerK1.
     */
    public static final int attrK1 = 15;
    public static final int attrK2 = 5;
    public static final int attrK4 = 2;
    public static final int attrK5 = 38;
    public static final int attrL = 14;
    public static final int attrL0 = 4;
    public static final int attrL1 = 16;
    public static final int attrL2 = 6;
    public static final int attrL3 = 0;
    public static final int attrL4 = 3;
    public static final int attrL5 = 39;
    public static final int attrM = 15;
    public static final int attrM0 = 5;
    public static final int attrM2 = 7;
    public static final int attrM3 = 1;
    public static final int attrM4 = 4;
    public static final int attrM5 = 40;
    public static final int attrN = 16;
    public static final int attrN0 = 6;
    public static final int attrN1 = 0;
    public static final int attrN2 = 8;
    public static final int attrN3 = 2;
    public static final int attrN4 = 5;
    public static final int attrN5 = 41;
    public static final int attrO2 = 9;
    public static final int attrO3 = 3;
    public static final int attrO4 = 6;
    public static final int attrO5 = 42;
    /**
     * The names with no digit do not form one run either: attrP is 3 again, and attrR then drops
     * back to 0, with attrS through attrZ continuing 1 to 8.
     */
    public static final int attrP = 3;
    public static final int attrP0 = 0;
    public static final int attrP1 = 0;
    public static final int attrP3 = 4;
    public static final int attrP4 = 7;
    public static final int attrP5 = 43;
    public static final int attrQ0 = 1;
    public static final int attrQ1 = 1;
    public static final int attrQ2 = 0;
    public static final int attrQ3 = 5;
    public static final int attrQ4 = 8;
    public static final int attrQ5 = 44;
    public static final int attrR = 0;
    public static final int attrR2 = 1;
    public static final int attrR3 = 6;
    public static final int attrR4 = 9;
    public static final int attrR5 = 45;
    public static final int attrS = 1;
    public static final int attrS0 = 0;
    public static final int attrS1 = 0;
    public static final int attrS2 = 2;
    public static final int attrS3 = 7;
    public static final int attrS4 = 10;
    public static final int attrS5 = 46;
    public static final int attrT = 2;
    public static final int attrT0 = 1;
    public static final int attrT1 = 1;
    public static final int attrT2 = 3;
    public static final int attrT3 = 8;
    public static final int attrT4 = 12;
    public static final int attrT5 = 47;
    public static final int attrU = 3;
    public static final int attrU0 = 2;
    public static final int attrU1 = 2;
    public static final int attrU2 = 4;
    public static final int attrU3 = 9;
    public static final int attrU4 = 14;
    public static final int attrU5 = 48;
    public static final int attrV = 4;
    public static final int attrV2 = 5;
    public static final int attrV5 = 49;
    public static final int attrW = 5;
    public static final int attrW0 = 0;
    public static final int attrW1 = 0;
    public static final int attrW2 = 6;
    public static final int attrW3 = 0;
    public static final int attrW4 = 0;
    public static final int attrW5 = 50;
    public static final int attrX = 6;
    public static final int attrX0 = 1;
    public static final int attrX2 = 10;
    public static final int attrX3 = 1;
    public static final int attrX5 = 51;
    public static final int attrY = 7;
    public static final int attrY0 = 2;
    public static final int attrY1 = 0;
    public static final int attrY2 = 11;
    public static final int attrY3 = 2;
    public static final int attrY4 = 0;
    public static final int attrY5 = 52;
    public static final int attrZ = 8;
    public static final int attrZ0 = 3;
    public static final int attrZ1 = 1;
    public static final int attrZ3 = 3;
    public static final int attrZ4 = 1;
    public static final int attrZ5 = 53;
    /**
     * Lower-case-letter names follow the same scheme. The digit-6 series runs 54 to 64 with 55 and
     * 56 unused (attrLowerA6 is 54, attrLowerB6 is 57), and then attrLowerK6 restarts at 0.
     */
    public static final int attrLowerA0 = 9;
    public static final int attrLowerA1 = 4;
    public static final int attrLowerA2 = 2;
    public static final int attrLowerA3 = 0;
    public static final int attrLowerA4 = 4;
    public static final int attrLowerA5 = 2;
    public static final int attrLowerA6 = 54;
    public static final int attrLowerB = 0;
    public static final int attrLowerB0 = 10;
    public static final int attrLowerB1 = 5;
    public static final int attrLowerB2 = 3;
    public static final int attrLowerB3 = 1;
    public static final int attrLowerB4 = 5;
    public static final int attrLowerB5 = 3;
    public static final int attrLowerB6 = 57;
    public static final int attrLowerC = 1;
    public static final int attrLowerC0 = 11;
    public static final int attrLowerC1 = 6;
    public static final int attrLowerC2 = 4;
    public static final int attrLowerC4 = 6;
    public static final int attrLowerC5 = 4;
    public static final int attrLowerC6 = 58;
    public static final int attrLowerD = 2;
    public static final int attrLowerD0 = 12;
    public static final int attrLowerD1 = 7;
    public static final int attrLowerD2 = 5;
    public static final int attrLowerD3 = 0;
    public static final int attrLowerD4 = 7;
    public static final int attrLowerD5 = 5;
    public static final int attrLowerD6 = 59;
    public static final int attrLowerE = 3;
    public static final int attrLowerE0 = 13;
    public static final int attrLowerE1 = 8;
    public static final int attrLowerE2 = 6;
    public static final int attrLowerE3 = 1;
    public static final int attrLowerE5 = 6;
    public static final int attrLowerE6 = 60;
    public static final int attrLowerF = 4;
    public static final int attrLowerF0 = 14;
    public static final int attrLowerF1 = 9;
    public static final int attrLowerF2 = 7;
    public static final int attrLowerF4 = 0;
    public static final int attrLowerF5 = 7;
    public static final int attrLowerF6 = 61;
    public static final int attrLowerG = 5;
    public static final int attrLowerG0 = 15;
    public static final int attrLowerG1 = 10;
    public static final int attrLowerG2 = 8;
    public static final int attrLowerG3 = 0;
    public static final int attrLowerG5 = 8;
    public static final int attrLowerG6 = 62;
    public static final int attrLowerH = 6;
    public static final int attrLowerH0 = 16;
    public static final int attrLowerH1 = 11;
    public static final int attrLowerH2 = 9;
    public static final int attrLowerH3 = 1;
    public static final int attrLowerH4 = 0;
    public static final int attrLowerH5 = 9;
    public static final int attrLowerH6 = 63;
    public static final int attrLowerI = 7;
    public static final int attrLowerI0 = 17;
    public static final int attrLowerI1 = 12;
    public static final int attrLowerI2 = 10;
    public static final int attrLowerI4 = 1;
    public static final int attrLowerI5 = 10;
    public static final int attrLowerI6 = 64;
    public static final int attrLowerJ0 = 18;
    public static final int attrLowerJ1 = 13;
    public static final int attrLowerJ2 = 11;
    public static final int attrLowerJ3 = 0;
    public static final int attrLowerJ4 = 2;
    public static final int attrLowerJ5 = 11;
    public static final int attrLowerK = 0;
    public static final int attrLowerK0 = 19;
    public static final int attrLowerK1 = 14;
    public static final int attrLowerK2 = 12;
    public static final int attrLowerK3 = 1;
    public static final int attrLowerK4 = 3;
    public static final int attrLowerK5 = 12;
    public static final int attrLowerK6 = 0;
    public static final int attrLowerL = 1;
    public static final int attrLowerL0 = 20;
    public static final int attrLowerL1 = 15;
    public static final int attrLowerL2 = 13;
    public static final int attrLowerL3 = 2;
    public static final int attrLowerL4 = 4;
    public static final int attrLowerL5 = 13;
    public static final int attrLowerL6 = 1;
    public static final int attrLowerM0 = 21;
    public static final int attrLowerM1 = 16;
    public static final int attrLowerM2 = 14;
    public static final int attrLowerM4 = 5;
    public static final int attrLowerM5 = 14;
    public static final int attrLowerM6 = 2;
    public static final int attrLowerN = 0;
    public static final int attrLowerN0 = 22;
    public static final int attrLowerN1 = 17;
    public static final int attrLowerN2 = 15;
    public static final int attrLowerN3 = 0;
    public static final int attrLowerN4 = 6;
    public static final int attrLowerN5 = 15;
    public static final int attrLowerO = 1;
    public static final int attrLowerO0 = 23;
    public static final int attrLowerO1 = 18;
    public static final int attrLowerO2 = 16;
    public static final int attrLowerO3 = 1;
    public static final int attrLowerO4 = 7;
    public static final int attrLowerO5 = 16;
    public static final int attrLowerP = 2;
    public static final int attrLowerP0 = 24;
    public static final int attrLowerP1 = 19;
    /**
     * attrLowerP2 jumps to 19 after attrLowerO2 at 16, and attrLowerQ2 follows at 20, so 17 and 18
     * appear in no lower-case digit-2 name.
     */
    public static final int attrLowerP2 = 19;
    public static final int attrLowerP3 = 2;
    public static final int attrLowerP4 = 8;
    public static final int attrLowerP5 = 17;
    public static final int attrLowerQ = 3;
    public static final int attrLowerQ0 = 25;
    public static final int attrLowerQ2 = 20;
    public static final int attrLowerQ4 = 9;
    public static final int attrLowerQ5 = 18;
    public static final int attrLowerR = 4;
    public static final int attrLowerR0 = 26;
    public static final int attrLowerR1 = 0;
    public static final int attrLowerR3 = 0;
    public static final int attrLowerR4 = 10;
    public static final int attrLowerR5 = 19;
    public static final int attrLowerS = 5;
    public static final int attrLowerS0 = 27;
    public static final int attrLowerS1 = 1;
    public static final int attrLowerS2 = 0;
    public static final int attrLowerS3 = 1;
    public static final int attrLowerS4 = 11;
    public static final int attrLowerS5 = 20;
    public static final int attrLowerT = 6;
    public static final int attrLowerT0 = 28;
    public static final int attrLowerT2 = 1;
    public static final int attrLowerT3 = 2;
    public static final int attrLowerT4 = 12;
    public static final int attrLowerT5 = 21;
    public static final int attrLowerU0 = 29;
    public static final int attrLowerU1 = 0;
    public static final int attrLowerU2 = 2;
    public static final int attrLowerU4 = 13;
    public static final int attrLowerU5 = 22;
    public static final int attrLowerV = 0;
    public static final int attrLowerV0 = 30;
    public static final int attrLowerV1 = 1;
    public static final int attrLowerV3 = 0;
    public static final int attrLowerV4 = 14;
    public static final int attrLowerV5 = 23;
    public static final int attrLowerW0 = 31;
    public static final int attrLowerW2 = 1;
    public static final int attrLowerW3 = 1;
    public static final int attrLowerW4 = 15;
    public static final int attrLowerW5 = 24;
    public static final int attrLowerX = 0;
    public static final int attrLowerX0 = 32;
    public static final int attrLowerX1 = 0;
    public static final int attrLowerX2 = 2;
    public static final int attrLowerX3 = 2;
    public static final int attrLowerX4 = 16;
    public static final int attrLowerX5 = 25;
    public static final int attrLowerY = 1;
    public static final int attrLowerY0 = 33;
    public static final int attrLowerY1 = 1;
    public static final int attrLowerY2 = 3;
    public static final int attrLowerY3 = 3;
    public static final int attrLowerY4 = 17;
    public static final int attrLowerY5 = 26;
    public static final int attrLowerZ = 2;
    public static final int attrLowerZ0 = 34;
    public static final int attrLowerZ1 = 2;
    public static final int attrLowerZ2 = 4;
    public static final int attrLowerZ3 = 4;
    public static final int attrLowerZ4 = 18;
    public static final int attrLowerZ5 = 27;
    /**
     * Blank final array fields: Java requires each one to be assigned exactly once in the static
     * block below, so dropping or repeating an assignment there fails to compile. Final fixes only
     * the reference. The elements stay writable, and a write to one is seen by every user of that
     * field.
     */
    public static final int[] idListA;
    public static final int[] idListJ;
    public static final int[] idListM;
    public static final int[] idListU;
    public static final int[] idListW;
    public static final int[] idListO;
    public static final int[] idListQ;
    public static final int[] idListG0;
    public static final int[] idListO0;
    public static final int[] idListR0;
    public static final int[] idListV0;
    public static final int[] idListLowerQ1;
    public static final int[] idListLowerT1;
    public static final int[] idListLowerW1;
    public static final int[] idListM1;
    public static final int[] idListO1;
    public static final int[] idListR1;
    public static final int[] idListV1;
    public static final int[] idListX1;
    public static final int[] idListLowerR2;
    public static final int[] idListLowerV2;
    public static final int[] idListE2;
    public static final int[] idListP2;
    public static final int[] idListZ2;
    public static final int[] idListLowerC3;
    public static final int[] idListLowerF3;
    public static final int[] idListLowerI3;
    public static final int[] idListLowerM3;
    public static final int[] idListLowerQ3;
    public static final int[] idListLowerU3;
    public static final int[] idListG3;
    public static final int[] idListI3;
    public static final int[] idListK3;
    public static final int[] idListV3;
    public static final int[] idListLowerE4;
    public static final int[] idListLowerG4;
    public static final int[] idListH4;
    public static final int[] idListV4;
    public static final int[] idListX4;
    public static final int[] idListLowerJ6;

    static {
        // This local array is named attrA, which hides the int constant attrA until the end of the
        // block. Here, attrA means the array, and the constant 3 must be reached as
        // AttributeIds.attrA. The locals attrJ and attrW below hide their constants in the same
        // way.
        int[] attrA = new int[8];
        // Slots are filled in ascending value order, 0 through 7. Every list in this block is
        // strictly increasing with no repeats, so a new entry placed at its sorted position keeps
        // that pattern.
        attrA[0] = 16842964;
        attrA[1] = 16843919;
        attrA[2] = 16844096;
        attrA[3] = 2130969096;
        attrA[4] = 2130969127;
        attrA[5] = 2130969367;
        attrA[6] = 2130969368;
        attrA[7] = 2130969713;
        // The field is set only after all eight slots are written. JVM class initialization runs
        // this whole block before other threads can use the class's static fields, so they see the
        // complete list.
        idListA = attrA;

        int[] attrJ = new int[2];
        attrJ[0] = 2130969363;
        attrJ[1] = 2130969364;

        idListJ = attrJ;
        // An array literal gives the same result as filling slots one by one, with the length
        // taken from the element count. Here that count is 7, so valid indices run from 0 to 6.
        idListM = new int[]{2130968730, 2130968740, 2130968742, 2130969211, 2130969440, 2130969506, 2130969895};
        // A one-element list: index 0 is the only valid index, and any other throws
        // ArrayIndexOutOfBoundsException.
        idListU = new int[]{2130969255};
        // 18 slots, indices 0 to 17. Until the block ends, the local name attrW hides the constant
        // attrW, which is 5.
        int[] attrW = new int[18];
        attrW[0] = 16843039;
        attrW[1] = 16843840;
        attrW[2] = 2130968738;
        attrW[3] = 2130968750;
        attrW[4] = 2130968751;
        attrW[5] = 2130968752;
        attrW[6] = 2130968753;
        attrW[7] = 2130968754;
        attrW[8] = 2130968756;
        attrW[9] = 2130968757;
        attrW[10] = 2130968758;
        attrW[11] = 2130969190;
        attrW[12] = 2130969521;
        attrW[13] = 2130969523;
        attrW[14] = 2130969524;
        attrW[15] = 2130969527;
        attrW[16] = 2130969637;
        attrW[17] = 2130969640;
        idListW = attrW;
        idListO = new int[]{16843071, 16843072, 2130968849, 2130968850, 2130968851, 2130968853, 2130968854, 2130968855, 2130968992, 2130968993, 2130968995, 2130968996, 2130968998};
        // The longest list filled slot by slot, with 42 entries at indices 0 to 41. Resizing it
        // means changing both the length given to new and the run of indexed writes: an index at
        // or past the length throws, and a length larger than the writes leaves trailing zeros.
        int[] attrQ = new int[42];
        attrQ[0] = 16842804;
        attrQ[1] = 16842901;
        attrQ[2] = 16842904;
        attrQ[3] = 16842923;
        attrQ[4] = 16843039;
        attrQ[5] = 16843087;
        attrQ[6] = 16843237;
        attrQ[7] = 2130968875;
        attrQ[8] = 2130968876;
        attrQ[9] = 2130968879;
        attrQ[10] = 2130968880;
        attrQ[11] = 2130968882;
        attrQ[12] = 2130968883;
        attrQ[13] = 2130968884;
        attrQ[14] = 2130968886;
        attrQ[15] = 2130968887;
        attrQ[16] = 2130968888;
        attrQ[17] = 2130968889;
        attrQ[18] = 2130968890;
        attrQ[19] = 2130968891;
        attrQ[20] = 2130968892;
        attrQ[21] = 2130968897;
        attrQ[22] = 2130968898;
        attrQ[23] = 2130968899;
        attrQ[24] = 2130968901;
        attrQ[25] = 2130968917;
        attrQ[26] = 2130968918;
        attrQ[27] = 2130968919;
        attrQ[28] = 2130968920;
        attrQ[29] = 2130968921;
        attrQ[30] = 2130968922;
        attrQ[31] = 2130968923;
        attrQ[32] = 2130969111;
        attrQ[33] = 2130969202;
        attrQ[34] = 2130969214;
        attrQ[35] = 2130969219;
        attrQ[36] = 2130969602;
        attrQ[37] = 2130969637;
        attrQ[38] = 2130969640;
        attrQ[39] = 2130969668;
        attrQ[40] = 2130969806;
        attrQ[41] = 2130969815;
        idListQ = attrQ;
        // attrG0 is only a local here. No field has that name, so unlike attrA, attrJ and attrW it
        // hides nothing.
        int[] attrG0 = new int[7];
        attrG0[0] = 2130968874;
        attrG0[1] = 2130968893;
        attrG0[2] = 2130968894;
        attrG0[3] = 2130968895;
        attrG0[4] = 2130969632;
        attrG0[5] = 2130969675;
        attrG0[6] = 2130969677;
        idListG0 = attrG0;
        // From here to the end of the block, every list is built from an array literal and
        // assigned straight to its field, with no local in between.
        idListO0 = new int[]{2130968913, 2130968916};
        idListR0 = new int[]{2130968914, 2130969432, 2130969633};
        // 20 entries, indices 0 to 19.
        idListV0 = new int[]{2130968929, 2130968930, 2130969000, 2130969129, 2130969130, 2130969131, 2130969132, 2130969133, 2130969134, 2130969135, 2130969138, 2130969185, 2130969443, 2130969613, 2130969615, 2130969714, 2130969840, 2130969842, 2130969843, 2130969854};
        idListLowerQ1 = new int[]{2130969294, 2130969295};
        idListLowerT1 = new int[]{2130968748, 2130968749};
        // 17 entries. Its first value, 16842766, is also the first entry of idListX4, so the same
        // value can sit at different indices in different lists.
        idListLowerW1 = new int[]{16842766, 2130968738, 2130968739, 2130968762, 2130969096, 2130969111, 2130969144, 2130969145, 2130969202, 2130969212, 2130969442, 2130969575, 2130969602, 2130969637, 2130969640, 2130969668, 2130969887};
        // Holds a single value that is also the first entry of idListLowerT1. The two arrays are
        // still separate objects, so a write to one does not change the other.
        idListM1 = new int[]{2130968748};
        idListO1 = new int[]{2130969269, 2130969371};
        idListR1 = new int[]{16843017, 16843264, 2130969186};
        idListV1 = new int[]{16843296};
        // 21 entries. Its first value, 16842964, is also the first entry of idListA, and
        // 2130969009 here is the very value that idListK3 leaves out of its run.
        idListX1 = new int[]{16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968738, 2130968739, 2130969009, 2130969096, 2130969213, 2130969215, 2130969216, 2130969217, 2130969220, 2130969221, 2130969602, 2130969637, 2130969640, 2130969715, 2130969716};
        idListLowerR2 = new int[]{2130968873, 2130969632, 2130969677};
        idListLowerV2 = new int[]{16843277, 2130969041, 2130969042, 2130969043, 2130969044, 2130969503, 2130969585, 2130969921, 2130969922, 2130969923};
        idListE2 = new int[]{16843191, 16843192, 16843193, 16843194, 2130969253, 2130969262, 2130969263, 2130969270, 2130969271, 2130969275};
        idListP2 = new int[]{16843237, 2130968852, 2130968875, 2130968877, 2130968878, 2130968879, 2130969602, 2130969637, 2130969640, 2130969709, 2130969715, 2130969716};
        // idListZ2 and idListLowerC3 hold the same two values in the same order but come from
        // separate literals. They are distinct arrays: == between them is false, while
        // Arrays.equals on them is true.
        idListZ2 = new int[]{2130968847, 2130969889};
        idListLowerC3 = new int[]{2130968847, 2130969889};
        // The pair 2130969637, 2130969640 also appears in idListW, idListQ, idListLowerW1,
        // idListX1, idListP2 and idListX4. Each copy is its own array, so editing one leaves the
        // others unchanged.
        idListLowerF3 = new int[]{2130969637, 2130969640};
        // idListLowerI3 and the next list share their last two values, 16844159 and 2130969370,
        // and differ only at index 0.
        idListLowerI3 = new int[]{16843958, 16844159, 2130969370};
        idListLowerM3 = new int[]{16842804, 16844159, 2130969370};
        idListLowerQ3 = new int[]{2130969496, 2130969721, 2130969841};
        // 11 entries. Its last value, 2130969275, is also the last entry of idListE2.
        idListLowerU3 = new int[]{2130968738, 2130969096, 2130969252, 2130969257, 2130969258, 2130969261, 2130969273, 2130969274, 2130969275, 2130969284, 2130969447};
        idListG3 = new int[]{2130969432};
        idListI3 = new int[]{2130968755};
        // 10 entries covering 2130969004 to 2130969014 with 2130969009 left out. Indices 0 to 4
        // hold 2130969004 to 2130969008, and index 5 already holds 2130969010.
        idListK3 = new int[]{2130969004, 2130969005, 2130969006, 2130969007, 2130969008, 2130969010, 2130969011, 2130969012, 2130969013, 2130969014};
        idListV3 = new int[]{16843039, 2130968614, 2130968636, 2130968735, 2130968738, 2130968739, 2130969096, 2130969438};
        idListLowerE4 = new int[]{2130969889};
        // 26 entries in one ascending run from 2130969741 to 2130969767 with only 2130969764 left
        // out. Indices 0 to 22 map to 2130969741 plus the index. From index 23 on, the value is
        // one higher: index 23 holds 2130969765, not 2130969764.
        idListLowerG4 = new int[]{2130969741, 2130969742, 2130969743, 2130969744, 2130969745, 2130969746, 2130969747, 2130969748, 2130969749, 2130969750, 2130969751, 2130969752, 2130969753, 2130969754, 2130969755, 2130969756, 2130969757, 2130969758, 2130969759, 2130969760, 2130969761, 2130969762, 2130969763, 2130969765, 2130969766, 2130969767};
        // 16 entries, indices 0 to 15. The smaller values all come first, as in every mixed list
        // here.
        idListH4 = new int[]{16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130969174, 2130969183, 2130969773, 2130969810};
        idListV4 = new int[]{2130969808};
        // The longest list, 65 entries at indices 0 to 64, written as one literal. It is strictly
        // ascending like the others, so an added value belongs at its sorted position, not at the
        // end.
        idListX4 = new int[]{16842766, 16842906, 16843039, 16843071, 16843088, 2130968768, 2130968769, 2130968770, 2130968771, 2130968772, 2130968773, 2130968774, 2130968775, 2130968776, 2130968777, 2130968778, 2130969017, 2130969018, 2130969019, 2130969020, 2130969021, 2130969022, 2130969103, 2130969104, 2130969105, 2130969106, 2130969107, 2130969108, 2130969115, 2130969116, 2130969117, 2130969118, 2130969119, 2130969120, 2130969121, 2130969128, 2130969197, 2130969198, 2130969199, 2130969200, 2130969205, 2130969206, 2130969207, 2130969208, 2130969533, 2130969534, 2130969535, 2130969536, 2130969537, 2130969548, 2130969549, 2130969550, 2130969571, 2130969572, 2130969573, 2130969637, 2130969640, 2130969701, 2130969702, 2130969703, 2130969704, 2130969705, 2130969725, 2130969726, 2130969727};
        // Assigned last. By the end of the block, every array field declared above has been set,
        // as the compiler requires of each blank final.
        idListLowerJ6 = new int[]{16842804, 2130969109, 2130969110};
    }
}
