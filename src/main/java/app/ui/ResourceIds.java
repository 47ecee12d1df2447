/*
 * Holds two kinds of read-only data: 308 int constants with values from 0 to 64, and a series of
 * int arrays whose entries are listed in ascending order. Nothing here computes anything. Other
 * code reads a constant or an array and combines them itself. The small constants are sized to
 * serve as positions into the arrays, but no line here ties a given constant to a given array, so
 * any pairing lives in the reading code. The only shared state is the array objects, which every
 * reader sees as the same instances.
 */
package app.ui;

/**
 * The class is final, so it cannot be subclassed. No constructor is written, so Java supplies a
 * public no-argument one, but an instance carries nothing of its own because every member is
 * static. All access goes through the class name, as in ResourceIds.attrIndex12 or
 * ResourceIds.styleableIds01.
 */
public final class ResourceIds {
    /**
     * Several names share one value: attrIndex01, attrIndex17, attrIndex33 and attrIndex84 are all
     * 5. A switch cannot list two of them as case labels, because equal constant labels are a
     * compile error. Comparing a value with == also cannot tell which of these names produced it.
     */
    public static final int attrIndex01 = 5;
    /**
     * Name order says nothing about value order: attrIndex02 is 25, while attrIndex03 is 3 and
     * attrIndex05 is 1. Code that steps through the names expecting rising or consecutive
     * positions would read the wrong slots, so each value has to be taken exactly as written.
     */
    public static final int attrIndex02 = 25;
    public static final int attrIndex03 = 3;
    public static final int attrIndex04 = 10;
    /**
     * Each of these fields is static, final and set from a literal, which makes it a compile-time
     * constant. The Java compiler copies such values into the classes that use them. A changed
     * number here therefore reaches other classes only after they are recompiled; a stale build
     * keeps the old value without any error. Reading one of these constants also does not trigger
     * initialization of this class.
     */
    public static final int attrIndex05 = 1;
    public static final int attrIndex06 = 19;
    /**
     * From here one thread of values climbs by one every few names: 28 here, 29 at attrIndex15, 30
     * at attrIndex22 and 31 at attrIndex29, continuing to 64 at attrIndex214. Between those steps
     * the other names take smaller values, many of them repeating.
     */
    public static final int attrIndex07 = 28;
    public static final int attrIndex08 = 6;
    public static final int attrIndex09 = 26;
    public static final int attrIndex10 = 4;
    public static final int attrIndex11 = 11;
    /**
     * A value of 0 selects the first slot, which exists in every non-empty array below. Against
     * the zero-length styleableIds04, even 0 is out of bounds, and the read throws
     * ArrayIndexOutOfBoundsException.
     */
    public static final int attrIndex12 = 0;
    public static final int attrIndex13 = 2;
    public static final int attrIndex14 = 20;
    public static final int attrIndex15 = 29;
    public static final int attrIndex16 = 27;
    public static final int attrIndex17 = 5;
    public static final int attrIndex18 = 12;
    public static final int attrIndex19 = 1;
    public static final int attrIndex20 = 3;
    public static final int attrIndex21 = 21;
    public static final int attrIndex22 = 30;
    public static final int attrIndex23 = 28;
    public static final int attrIndex24 = 6;
    public static final int attrIndex25 = 13;
    public static final int attrIndex26 = 2;
    public static final int attrIndex27 = 4;
    public static final int attrIndex28 = 22;
    public static final int attrIndex29 = 31;
    public static final int attrIndex30 = 29;
    public static final int attrIndex31 = 7;
    public static final int attrIndex32 = 14;
    public static final int attrIndex33 = 5;
    public static final int attrIndex34 = 23;
    public static final int attrIndex35 = 32;
    /**
     * The value 0 recurs across many names, including attrIndex36, attrIndex40, attrIndex51 and
     * attrIndex63. A text search for the value will not lead back to a single name.
     */
    public static final int attrIndex36 = 0;
    public static final int attrIndex37 = 30;
    public static final int attrIndex38 = 8;
    public static final int attrIndex39 = 15;
    public static final int attrIndex40 = 0;
    public static final int attrIndex41 = 6;
    public static final int attrIndex42 = 24;
    public static final int attrIndex43 = 33;
    public static final int attrIndex44 = 31;
    public static final int attrIndex45 = 9;
    public static final int attrIndex46 = 16;
    public static final int attrIndex47 = 1;
    public static final int attrIndex48 = 7;
    public static final int attrIndex49 = 25;
    public static final int attrIndex50 = 34;
    public static final int attrIndex51 = 0;
    public static final int attrIndex52 = 32;
    public static final int attrIndex53 = 10;
    public static final int attrIndex54 = 19;
    public static final int attrIndex55 = 2;
    public static final int attrIndex56 = 8;
    public static final int attrIndex57 = 35;
    public static final int attrIndex58 = 1;
    public static final int attrIndex59 = 33;
    public static final int attrIndex60 = 11;
    public static final int attrIndex61 = 20;
    public static final int attrIndex62 = 9;
    public static final int attrIndex63 = 0;
    /**
     * As a position, 36 is in bounds only for arrays with at least 37 entries. styleableIds26 (42
     * entries) qualifies; styleableIds31 (20 entries) does not, and a read there would throw.
     */
    public static final int attrIndex64 = 36;
    public static final int attrIndex65 = 2;
    public static final int attrIndex66 = 34;
    public static final int attrIndex67 = 12;
    public static final int attrIndex68 = 1;
    public static final int attrIndex69 = 37;
    public static final int attrIndex70 = 3;
    public static final int attrIndex71 = 35;
    public static final int attrIndex72 = 15;
    public static final int attrIndex73 = 0;
    public static final int attrIndex74 = 0;
    public static final int attrIndex75 = 2;
    public static final int attrIndex76 = 38;
    public static final int attrIndex77 = 4;
    public static final int attrIndex78 = 36;
    public static final int attrIndex79 = 16;
    public static final int attrIndex80 = 1;
    public static final int attrIndex81 = 1;
    public static final int attrIndex82 = 3;
    public static final int attrIndex83 = 39;
    public static final int attrIndex84 = 5;
    public static final int attrIndex85 = 37;
    public static final int attrIndex86 = 2;
    public static final int attrIndex87 = 2;
    public static final int attrIndex88 = 4;
    public static final int attrIndex89 = 40;
    public static final int attrIndex90 = 6;
    public static final int attrIndex91 = 39;
    public static final int attrIndex92 = 0;
    public static final int attrIndex93 = 0;
    public static final int attrIndex94 = 5;
    public static final int attrIndex95 = 41;
    public static final int attrIndex96 = 7;
    public static final int attrIndex97 = 40;
    public static final int attrIndex98 = 1;
    public static final int attrIndex99 = 1;
    public static final int attrIndex100 = 6;
    public static final int attrIndex101 = 42;
    public static final int attrIndex102 = 8;
    public static final int attrIndex103 = 41;
    public static final int attrIndex104 = 0;
    public static final int attrIndex105 = 2;
    public static final int attrIndex106 = 2;
    public static final int attrIndex107 = 7;
    public static final int attrIndex108 = 43;
    public static final int attrIndex109 = 9;
    public static final int attrIndex110 = 1;
    public static final int attrIndex111 = 3;
    public static final int attrIndex112 = 3;
    public static final int attrIndex113 = 8;
    public static final int attrIndex114 = 44;
    public static final int attrIndex115 = 10;
    public static final int attrIndex116 = 0;
    public static final int attrIndex117 = 4;
    public static final int attrIndex118 = 4;
    public static final int attrIndex119 = 9;
    public static final int attrIndex120 = 45;
    public static final int attrIndex121 = 11;
    public static final int attrIndex122 = 1;
    public static final int attrIndex123 = 6;
    public static final int attrIndex124 = 5;
    public static final int attrIndex125 = 10;
    public static final int attrIndex126 = 46;
    public static final int attrIndex127 = 12;
    public static final int attrIndex128 = 2;
    public static final int attrIndex129 = 7;
    public static final int attrIndex130 = 6;
    public static final int attrIndex131 = 12;
    public static final int attrIndex132 = 47;
    public static final int attrIndex133 = 13;
    public static final int attrIndex134 = 3;
    public static final int attrIndex135 = 0;
    public static final int attrIndex136 = 8;
    public static final int attrIndex137 = 7;
    public static final int attrIndex138 = 14;
    /**
     * A position of 48 needs at least 49 entries. Among the arrays here, only styleableIds18
     * (127), styleableIds35 (123), styleableIds36 (114), styleableIds38 (121), styleableIds60 (75)
     * and styleableIds120 (65) are that long.
     */
    public static final int attrIndex139 = 48;
    public static final int attrIndex140 = 14;
    public static final int attrIndex141 = 4;
    public static final int attrIndex142 = 1;
    public static final int attrIndex143 = 9;
    public static final int attrIndex144 = 49;
    public static final int attrIndex145 = 15;
    public static final int attrIndex146 = 5;
    public static final int attrIndex147 = 2;
    public static final int attrIndex148 = 0;
    public static final int attrIndex149 = 50;
    public static final int attrIndex150 = 16;
    public static final int attrIndex151 = 6;
    public static final int attrIndex152 = 0;
    public static final int attrIndex153 = 0;
    public static final int attrIndex154 = 51;
    public static final int attrIndex155 = 1;
    public static final int attrIndex156 = 1;
    public static final int attrIndex157 = 0;
    public static final int attrIndex158 = 52;
    public static final int attrIndex159 = 2;
    public static final int attrIndex160 = 2;
    public static final int attrIndex161 = 1;
    public static final int attrIndex162 = 53;
    public static final int attrIndex163 = 3;
    public static final int attrIndex164 = 0;
    public static final int attrIndex165 = 3;
    public static final int attrIndex166 = 3;
    public static final int attrIndex167 = 2;
    public static final int attrIndex168 = 54;
    public static final int attrIndex169 = 1;
    public static final int attrIndex170 = 4;
    public static final int attrIndex171 = 4;
    public static final int attrIndex172 = 3;
    /**
     * The climbing thread jumps from 54 at attrIndex168 to 57 here, passing over two values within
     * that thread. A position of 57 needs at least 58 entries, so the same six long arrays listed
     * at attrIndex139 are the only ones that can take it.
     */
    public static final int attrIndex173 = 57;
    public static final int attrIndex174 = 0;
    public static final int attrIndex175 = 5;
    public static final int attrIndex176 = 5;
    public static final int attrIndex177 = 4;
    public static final int attrIndex178 = 58;
    public static final int attrIndex179 = 1;
    public static final int attrIndex180 = 0;
    public static final int attrIndex181 = 6;
    public static final int attrIndex182 = 6;
    public static final int attrIndex183 = 0;
    public static final int attrIndex184 = 5;
    public static final int attrIndex185 = 59;
    public static final int attrIndex186 = 3;
    public static final int attrIndex187 = 1;
    public static final int attrIndex188 = 7;
    public static final int attrIndex189 = 7;
    public static final int attrIndex190 = 1;
    public static final int attrIndex191 = 6;
    public static final int attrIndex192 = 60;
    public static final int attrIndex193 = 4;
    public static final int attrIndex194 = 2;
    public static final int attrIndex195 = 8;
    public static final int attrIndex196 = 8;
    public static final int attrIndex197 = 2;
    public static final int attrIndex198 = 7;
    public static final int attrIndex199 = 61;
    public static final int attrIndex200 = 5;
    public static final int attrIndex201 = 9;
    public static final int attrIndex202 = 9;
    public static final int attrIndex203 = 8;
    public static final int attrIndex204 = 62;
    public static final int attrIndex205 = 6;
    public static final int attrIndex206 = 10;
    public static final int attrIndex207 = 0;
    public static final int attrIndex208 = 9;
    public static final int attrIndex209 = 63;
    public static final int attrIndex210 = 7;
    public static final int attrIndex211 = 0;
    public static final int attrIndex212 = 1;
    public static final int attrIndex213 = 10;
    /**
     * 64 is the largest value among all the constants. As a position it needs at least 65 entries.
     * styleableIds120 has exactly 65, so 64 is its final slot, while styleableIds18's 127 entries
     * leave room up to 126.
     */
    public static final int attrIndex214 = 64;
    public static final int attrIndex215 = 8;
    public static final int attrIndex216 = 1;
    public static final int attrIndex217 = 2;
    /**
     * After attrIndex214 the climbing thread ends, and every remaining name up to attrIndex308 has
     * a value of 27 or less. Any array with 28 or more entries can take all of them;
     * styleableIds01, with 29 entries, is one such array.
     */
    public static final int attrIndex218 = 11;
    public static final int attrIndex219 = 9;
    public static final int attrIndex220 = 2;
    public static final int attrIndex221 = 3;
    public static final int attrIndex222 = 12;
    public static final int attrIndex223 = 0;
    public static final int attrIndex224 = 10;
    public static final int attrIndex225 = 3;
    public static final int attrIndex226 = 4;
    public static final int attrIndex227 = 13;
    public static final int attrIndex228 = 1;
    public static final int attrIndex229 = 11;
    public static final int attrIndex230 = 4;
    public static final int attrIndex231 = 5;
    public static final int attrIndex232 = 14;
    public static final int attrIndex233 = 2;
    public static final int attrIndex234 = 0;
    public static final int attrIndex235 = 12;
    public static final int attrIndex236 = 5;
    public static final int attrIndex237 = 6;
    public static final int attrIndex238 = 15;
    public static final int attrIndex239 = 1;
    public static final int attrIndex240 = 13;
    public static final int attrIndex241 = 0;
    public static final int attrIndex242 = 6;
    public static final int attrIndex243 = 7;
    public static final int attrIndex244 = 16;
    public static final int attrIndex245 = 14;
    public static final int attrIndex246 = 10;
    public static final int attrIndex247 = 8;
    public static final int attrIndex248 = 17;
    public static final int attrIndex249 = 15;
    public static final int attrIndex250 = 0;
    public static final int attrIndex251 = 11;
    public static final int attrIndex252 = 0;
    public static final int attrIndex253 = 9;
    public static final int attrIndex254 = 18;
    public static final int attrIndex255 = 16;
    public static final int attrIndex256 = 1;
    public static final int attrIndex257 = 10;
    public static final int attrIndex258 = 19;
    public static final int attrIndex259 = 17;
    public static final int attrIndex260 = 2;
    public static final int attrIndex261 = 0;
    public static final int attrIndex262 = 11;
    public static final int attrIndex263 = 20;
    public static final int attrIndex264 = 18;
    public static final int attrIndex265 = 3;
    public static final int attrIndex266 = 1;
    public static final int attrIndex267 = 12;
    public static final int attrIndex268 = 21;
    public static final int attrIndex269 = 19;
    public static final int attrIndex270 = 0;
    public static final int attrIndex271 = 4;
    public static final int attrIndex272 = 13;
    public static final int attrIndex273 = 22;
    public static final int attrIndex274 = 0;
    public static final int attrIndex275 = 20;
    public static final int attrIndex276 = 1;
    public static final int attrIndex277 = 5;
    public static final int attrIndex278 = 0;
    public static final int attrIndex279 = 14;
    public static final int attrIndex280 = 23;
    public static final int attrIndex281 = 1;
    public static final int attrIndex282 = 21;
    public static final int attrIndex283 = 6;
    public static final int attrIndex284 = 1;
    public static final int attrIndex285 = 0;
    public static final int attrIndex286 = 15;
    public static final int attrIndex287 = 24;
    public static final int attrIndex288 = 2;
    public static final int attrIndex289 = 22;
    public static final int attrIndex290 = 0;
    public static final int attrIndex291 = 7;
    public static final int attrIndex292 = 16;
    public static final int attrIndex293 = 25;
    public static final int attrIndex294 = 3;
    public static final int attrIndex295 = 23;
    public static final int attrIndex296 = 1;
    public static final int attrIndex297 = 8;
    public static final int attrIndex298 = 0;
    public static final int attrIndex299 = 17;
    public static final int attrIndex300 = 26;
    public static final int attrIndex301 = 4;
    public static final int attrIndex302 = 24;
    public static final int attrIndex303 = 2;
    public static final int attrIndex304 = 9;
    public static final int attrIndex305 = 1;
    public static final int attrIndex306 = 0;
    public static final int attrIndex307 = 18;
    /**
     * This is the last of the int constants. Its value, 27, is the highest in the tail that
     * follows attrIndex214. It is the second-to-last slot of styleableIds01 but already out of
     * bounds for styleableIds17, which has 22 entries.
     */
    public static final int attrIndex308 = 27;
    /**
     * This is the first of the arrays, with 29 entries, so its valid positions are 0 through 28.
     * Unlike the int constants, array fields are not compile-time constants. Each one is built
     * once, during class initialization, and every reader then holds the same object. final fixes
     * only the reference, so a write such as styleableIds01[0] = x changes the value that all
     * other code in the process sees.
     */
    public static final int[] styleableIds01 = new int[]{
        2130968645,
        2130968652,
        2130968653,
        2130968832,
        2130968833,
        2130968834,
        2130968835,
        2130968836,
        2130968837,
        2130968875,
        2130968897,
        2130968898,
        2130968922,
        2130969013,
        2130969020,
        2130969026,
        2130969027,
        2130969030,
        2130969049,
        2130969067,
        2130969191,
        2130969282,
        2130969335,
        2130969343,
        2130969344,
        2130969461,
        2130969465,
        2130969570,
        2130969582
    };
    /**
     * One entry, so only position 0 is valid; a position such as attrIndex01 (5) would throw. The
     * same value also opens styleableIds40 and styleableIds62.
     */
    public static final int[] styleableIds02 = new int[]{16842931};
    /**
     * One entry. Its value also appears at position 0 of styleableIds25, position 3 of
     * styleableIds120 and styleableIds123, position 11 of styleableIds35 and position 16 of
     * styleableIds36. A position that finds it in one array does not find it in another.
     */
    public static final int[] styleableIds03 = new int[]{16843071};
    /**
     * Zero length. Any index throws ArrayIndexOutOfBoundsException, and a for-each loop over it
     * runs no iterations. It is still a real object, not null, so a null check passes and
     * emptiness has to be read from length.
     */
    public static final int[] styleableIds04 = new int[0];
    /**
     * Six entries, five of which also appear in styleableIds01 but at other positions. For
     * example, 2130969465 is at position 4 here and at position 26 there. Of the two arrays,
     * 2130968793 appears only here.
     */
    public static final int[] styleableIds05 = new int[]{
        2130968645,
        2130968652,
        2130968793,
        2130969013,
        2130969465,
        2130969582
    };
    /**
     * Two entries, so positions 0 and 1 only; neither value recurs in any other array of this
     * class.
     */
    public static final int[] styleableIds06 = new int[]{2130968945, 2130969055};
    /**
     * Eight entries: one value in the smaller range, followed by seven in the larger range.
     * Because the order is ascending, Arrays.binarySearch works on it directly without sorting a
     * copy first.
     */
    public static final int[] styleableIds07 = new int[]{
        16842994,
        2130968702,
        2130968703,
        2130969179,
        2130969180,
        2130969277,
        2130969419,
        2130969421
    };
    /**
     * Six entries, identical element for element to styleableIds111. They are still two array
     * objects: == between them is false while Arrays.equals is true, and a write to one leaves the
     * other unchanged.
     */
    public static final int[] styleableIds08 = new int[]{
        16843036,
        16843156,
        16843157,
        16843158,
        16843532,
        16843533
    };
    /**
     * Two entries. The second value, 16843161, is the first entry of styleableIds10 and the only
     * entry of styleableIds112.
     */
    public static final int[] styleableIds09 = new int[]{16842960, 16843161};
    /**
     * Four entries, beginning with 16843161. That value is at position 1 in styleableIds09 and at
     * position 0 here, so a position taken from one array points at a different value in the
     * other.
     */
    public static final int[] styleableIds10 = new int[]{
        16843161,
        16843849,
        16843850,
        16843851
    };
    /**
     * Eight entries: three smaller values, then five larger ones. 2130968922 here also appears in
     * styleableIds01, styleableIds21, styleableIds43, styleableIds45, styleableIds68,
     * styleableIds89, styleableIds91 and styleableIds108, each time at its own position.
     */
    public static final int[] styleableIds11 = new int[]{
        16842964,
        16843919,
        16844096,
        2130968922,
        2130968946,
        2130969169,
        2130969170,
        2130969455
    };
    /**
     * Four entries, all in the larger range, so positions 0 to 3 are the only valid ones.
     */
    public static final int[] styleableIds12 = new int[]{
        2130969449,
        2130969450,
        2130969452,
        2130969453
    };
    public static final int[] styleableIds13 = new int[]{2130969165, 2130969166};
    /**
     * Four entries, one smaller value followed by three larger ones. This is the same shape as
     * styleableIds15, but the values differ, so the two arrays cannot stand in for each other.
     */
    public static final int[] styleableIds14 = new int[]{
        16843033,
        2130969439,
        2130969568,
        2130969569
    };
    public static final int[] styleableIds15 = new int[]{
        16843074,
        2130969564,
        2130969565,
        2130969566
    };
    /**
     * Seven entries, all in the smaller range. Positions 1 to 4 hold four consecutive values,
     * 16843117 through 16843120.
     */
    public static final int[] styleableIds16 = new int[]{
        16842804,
        16843117,
        16843118,
        16843119,
        16843120,
        16843666,
        16843667
    };
    /**
     * 22 entries. 2130968992, 2130969001, 2130969506 and 2130969540 appear both here and in
     * styleableIds118. Here they sit at positions 16, 17, 20 and 21; there they fill positions 12
     * to 15. The first value here also opens styleableIds16, styleableIds26, styleableIds77,
     * styleableIds121 and styleableIds123.
     */
    public static final int[] styleableIds17 = new int[]{
        16842804,
        2130968638,
        2130968639,
        2130968640,
        2130968641,
        2130968642,
        2130968906,
        2130968907,
        2130968908,
        2130968909,
        2130968911,
        2130968912,
        2130968913,
        2130968914,
        2130968925,
        2130968970,
        2130968992,
        2130969001,
        2130969090,
        2130969172,
        2130969506,
        2130969540
    };
    /**
     * The longest array, with 127 entries at positions 0 to 126, so every int constant in the
     * class (0 to 64) is in bounds here. Only the first two values are in the smaller range. The
     * larger values sit close to Integer.MAX_VALUE (2147483647): adding any two of them, such as
     * 2130968580 + 2130968581, exceeds it and wraps to a negative int.
     */
    public static final int[] styleableIds18 = new int[]{
        16842839,
        16842926,
        2130968580,
        2130968581,
        2130968582,
        2130968583,
        2130968584,
        2130968585,
        2130968586,
        2130968587,
        2130968588,
        2130968589,
        2130968590,
        2130968591,
        2130968592,
        2130968594,
        2130968595,
        2130968596,
        2130968597,
        2130968598,
        2130968599,
        2130968600,
        2130968601,
        2130968602,
        2130968603,
        2130968604,
        2130968605,
        2130968606,
        2130968607,
        2130968608,
        2130968609,
        2130968610,
        2130968611,
        2130968612,
        2130968616,
        2130968617,
        2130968618,
        2130968619,
        2130968620,
        2130968637,
        2130968678,
        2130968695,
        2130968696,
        2130968697,
        2130968698,
        2130968699,
        2130968705,
        2130968706,
        2130968738,
        2130968747,
        2130968801,
        2130968802,
        2130968803,
        2130968804,
        2130968805,
        2130968806,
        2130968807,
        2130968814,
        2130968815,
        2130968822,
        2130968847,
        2130968893,
        2130968894,
        2130968895,
        2130968899,
        2130968901,
        2130968916,
        2130968917,
        2130968919,
        2130968920,
        2130968921,
        2130969026,
        2130969043,
        2130969175,
        2130969176,
        2130969177,
        2130969178,
        2130969181,
        2130969182,
        2130969183,
        2130969184,
        2130969185,
        2130969186,
        2130969187,
        2130969188,
        2130969189,
        2130969308,
        2130969309,
        2130969310,
        2130969334,
        2130969336,
        2130969351,
        2130969353,
        2130969354,
        2130969355,
        2130969379,
        2130969380,
        2130969381,
        2130969382,
        2130969431,
        2130969432,
        2130969472,
        2130969517,
        2130969519,
        2130969520,
        2130969521,
        2130969523,
        2130969524,
        2130969525,
        2130969526,
        2130969534,
        2130969535,
        2130969584,
        2130969585,
        2130969586,
        2130969587,
        2130969627,
        2130969641,
        2130969642,
        2130969643,
        2130969644,
        2130969645,
        2130969646,
        2130969647,
        2130969648,
        2130969649,
        2130969650
    };
    /**
     * Seven entries, all in the larger range.
     */
    public static final int[] styleableIds19 = new int[]{
        2130968646,
        2130968656,
        2130968658,
        2130969028,
        2130969225,
        2130969289,
        2130969626
    };
    /**
     * Nine entries: one smaller value, then eight larger ones.
     */
    public static final int[] styleableIds20 = new int[]{
        16843065,
        2130969018,
        2130969050,
        2130969238,
        2130969412,
        2130969414,
        2130969594,
        2130969597,
        2130969599
    };
    /**
     * Eleven entries. Positions 8 to 10 hold 2130969301, 2130969303 and 2130969304, three of the
     * four values in styleableIds54; 2130969307 is not among them.
     */
    public static final int[] styleableIds21 = new int[]{
        2130968654,
        2130968922,
        2130968958,
        2130968959,
        2130968960,
        2130968961,
        2130968962,
        2130969021,
        2130969301,
        2130969303,
        2130969304
    };
    public static final int[] styleableIds22 = new int[]{2130969062};
    /**
     * 18 entries. Positions 12 to 15 match styleableIds54 exactly, and positions 16 and 17 match
     * styleableIds75. For example, styleableIds54[2] and styleableIds23[14] are both 2130969304,
     * and styleableIds75[1] equals styleableIds23[17].
     */
    public static final int[] styleableIds23 = new int[]{
        16843039,
        16843840,
        2130968654,
        2130968665,
        2130968666,
        2130968667,
        2130968668,
        2130968669,
        2130968671,
        2130968672,
        2130968673,
        2130969007,
        2130969301,
        2130969303,
        2130969304,
        2130969307,
        2130969386,
        2130969389
    };
    public static final int[] styleableIds24 = new int[]{2130968621};
    /**
     * Thirteen entries: two smaller values, then eleven larger ones. The larger run includes
     * 2130968838, 2130968839, 2130968841, 2130968842 and 2130968844, which styleableIds105 also
     * holds.
     */
    public static final int[] styleableIds25 = new int[]{
        16843071,
        16843072,
        2130968716,
        2130968717,
        2130968718,
        2130968720,
        2130968721,
        2130968722,
        2130968838,
        2130968839,
        2130968841,
        2130968842,
        2130968844
    };
    /**
     * 42 entries at positions 0 to 41. Seven smaller values lead, followed by 35 larger ones, so a
     * position below 7 always lands in the smaller range here.
     */
    public static final int[] styleableIds26 = new int[]{
        16842804,
        16842901,
        16842904,
        16842923,
        16843039,
        16843087,
        16843237,
        2130968741,
        2130968742,
        2130968745,
        2130968746,
        2130968748,
        2130968749,
        2130968750,
        2130968752,
        2130968753,
        2130968754,
        2130968755,
        2130968756,
        2130968757,
        2130968758,
        2130968763,
        2130968764,
        2130968765,
        2130968767,
        2130968786,
        2130968787,
        2130968788,
        2130968789,
        2130968790,
        2130968791,
        2130968792,
        2130968935,
        2130969019,
        2130969031,
        2130969035,
        2130969366,
        2130969386,
        2130969389,
        2130969416,
        2130969536,
        2130969545
    };
    /**
     * Seven entries. It shares 2130969383 and 2130969423 with the three-entry styleableIds69, at
     * positions 4 and 6 here and positions 1 and 2 there.
     */
    public static final int[] styleableIds27 = new int[]{
        2130968740,
        2130968759,
        2130968760,
        2130968761,
        2130969383,
        2130969422,
        2130969423
    };
    public static final int[] styleableIds28 = new int[]{
        2130969051,
        2130969053,
        2130969054
    };
    public static final int[] styleableIds29 = new int[]{2130968782, 2130968785};
    /**
     * Three entries. The middle value, 2130969217, is the only entry of styleableIds97.
     */
    public static final int[] styleableIds30 = new int[]{
        2130968783,
        2130969217,
        2130969384
    };
    /**
     * 20 entries at positions 0 to 19. 2130969570 sits at position 16 here and at position 27 in
     * styleableIds01.
     */
    public static final int[] styleableIds31 = new int[]{
        2130968797,
        2130968798,
        2130968845,
        2130968948,
        2130968949,
        2130968950,
        2130968951,
        2130968952,
        2130968953,
        2130968954,
        2130968957,
        2130969003,
        2130969228,
        2130969374,
        2130969376,
        2130969456,
        2130969570,
        2130969572,
        2130969573,
        2130969583
    };
    public static final int[] styleableIds32 = new int[]{2130969103, 2130969104};
    /**
     * Five entries, three smaller and two larger. 16843173 also opens styleableIds52.
     */
    public static final int[] styleableIds33 = new int[]{
        16843173,
        16843551,
        16844359,
        2130968622,
        2130969086
    };
    public static final int[] styleableIds34 = new int[]{
        16843015,
        2130968700,
        2130968707,
        2130968708
    };
    /**
     * 123 entries. Positions drift between this array and styleableIds38 even where they hold the
     * same values. 2130968626 is at position 27 here but at position 30 there, because
     * styleableIds38 inserts 16843189 and 16843190 after position 12 and 2130968576 before
     * 2130968626. A position valid for one array therefore does not carry over to the other.
     */
    public static final int[] styleableIds35 = new int[]{
        16842948,
        16842960,
        16842972,
        16842996,
        16842997,
        16842999,
        16843000,
        16843001,
        16843002,
        16843039,
        16843040,
        16843071,
        16843072,
        16843551,
        16843552,
        16843553,
        16843554,
        16843555,
        16843556,
        16843557,
        16843558,
        16843559,
        16843560,
        16843701,
        16843702,
        16843770,
        16843840,
        2130968626,
        2130968627,
        2130968660,
        2130968661,
        2130968662,
        2130968734,
        2130968827,
        2130968828,
        2130968905,
        2130968972,
        2130968973,
        2130968974,
        2130968975,
        2130968976,
        2130968977,
        2130968978,
        2130968979,
        2130968980,
        2130968981,
        2130968982,
        2130968983,
        2130968984,
        2130968986,
        2130968987,
        2130968988,
        2130968989,
        2130968990,
        2130969105,
        2130969106,
        2130969107,
        2130969108,
        2130969109,
        2130969110,
        2130969111,
        2130969112,
        2130969113,
        2130969114,
        2130969115,
        2130969116,
        2130969117,
        2130969118,
        2130969119,
        2130969120,
        2130969121,
        2130969122,
        2130969123,
        2130969124,
        2130969125,
        2130969126,
        2130969127,
        2130969128,
        2130969129,
        2130969130,
        2130969131,
        2130969132,
        2130969133,
        2130969134,
        2130969135,
        2130969136,
        2130969137,
        2130969138,
        2130969139,
        2130969140,
        2130969141,
        2130969142,
        2130969143,
        2130969144,
        2130969145,
        2130969146,
        2130969147,
        2130969148,
        2130969149,
        2130969150,
        2130969152,
        2130969153,
        2130969154,
        2130969155,
        2130969156,
        2130969157,
        2130969158,
        2130969159,
        2130969160,
        2130969163,
        2130969167,
        2130969271,
        2130969272,
        2130969316,
        2130969323,
        2130969328,
        2130969345,
        2130969346,
        2130969347,
        2130969602,
        2130969604,
        2130969606,
        2130969632
    };
    /**
     * 114 entries. Its first value, 16842948, also opens styleableIds35, styleableIds38,
     * styleableIds60, styleableIds100 and styleableIds129, so position 0 agrees across those
     * arrays even though later positions do not.
     */
    public static final int[] styleableIds36 = new int[]{
        16842948,
        16842965,
        16842966,
        16842967,
        16842968,
        16842969,
        16842972,
        16842996,
        16842997,
        16842998,
        16842999,
        16843000,
        16843001,
        16843002,
        16843039,
        16843040,
        16843071,
        16843072,
        16843699,
        16843700,
        16843701,
        16843702,
        16843840,
        16844091,
        16844092,
        2130968660,
        2130968661,
        2130968662,
        2130968734,
        2130968771,
        2130968772,
        2130968773,
        2130968774,
        2130968775,
        2130968824,
        2130968827,
        2130968828,
        2130968972,
        2130968973,
        2130968974,
        2130968975,
        2130968976,
        2130968977,
        2130968978,
        2130968979,
        2130968980,
        2130968981,
        2130968982,
        2130968983,
        2130968984,
        2130968986,
        2130968987,
        2130968988,
        2130968989,
        2130968990,
        2130969097,
        2130969105,
        2130969106,
        2130969107,
        2130969108,
        2130969109,
        2130969110,
        2130969111,
        2130969112,
        2130969113,
        2130969114,
        2130969115,
        2130969116,
        2130969117,
        2130969118,
        2130969119,
        2130969120,
        2130969121,
        2130969122,
        2130969123,
        2130969124,
        2130969125,
        2130969126,
        2130969127,
        2130969128,
        2130969129,
        2130969130,
        2130969131,
        2130969132,
        2130969133,
        2130969134,
        2130969135,
        2130969136,
        2130969137,
        2130969138,
        2130969139,
        2130969140,
        2130969141,
        2130969142,
        2130969143,
        2130969144,
        2130969145,
        2130969146,
        2130969147,
        2130969148,
        2130969149,
        2130969150,
        2130969152,
        2130969153,
        2130969154,
        2130969155,
        2130969156,
        2130969157,
        2130969158,
        2130969159,
        2130969160,
        2130969163,
        2130969164,
        2130969167
    };
    public static final int[] styleableIds37 = new int[]{2130968830, 2130969327};
    /**
     * 121 entries. Besides the inserts noted at styleableIds35, this array has no 2130969123 or
     * 2130969146, both of which styleableIds35 has, so walking the two arrays in step moves
     * further out of alignment.
     */
    public static final int[] styleableIds38 = new int[]{
        16842948,
        16842960,
        16842972,
        16842996,
        16842997,
        16842999,
        16843000,
        16843001,
        16843002,
        16843039,
        16843040,
        16843071,
        16843072,
        16843189,
        16843190,
        16843551,
        16843552,
        16843553,
        16843554,
        16843555,
        16843556,
        16843557,
        16843558,
        16843559,
        16843560,
        16843701,
        16843702,
        16843770,
        16843840,
        2130968576,
        2130968626,
        2130968627,
        2130968660,
        2130968661,
        2130968662,
        2130968734,
        2130968827,
        2130968828,
        2130968891,
        2130968905,
        2130968972,
        2130968973,
        2130968974,
        2130968975,
        2130968976,
        2130968977,
        2130968978,
        2130968979,
        2130968980,
        2130968981,
        2130968982,
        2130968983,
        2130968984,
        2130968986,
        2130968987,
        2130968988,
        2130968989,
        2130968990,
        2130969105,
        2130969106,
        2130969107,
        2130969108,
        2130969109,
        2130969110,
        2130969111,
        2130969112,
        2130969113,
        2130969114,
        2130969115,
        2130969116,
        2130969117,
        2130969118,
        2130969119,
        2130969120,
        2130969121,
        2130969122,
        2130969124,
        2130969125,
        2130969126,
        2130969127,
        2130969128,
        2130969129,
        2130969130,
        2130969131,
        2130969132,
        2130969133,
        2130969134,
        2130969135,
        2130969136,
        2130969137,
        2130969138,
        2130969139,
        2130969140,
        2130969141,
        2130969142,
        2130969143,
        2130969144,
        2130969145,
        2130969147,
        2130969148,
        2130969149,
        2130969150,
        2130969152,
        2130969153,
        2130969154,
        2130969155,
        2130969156,
        2130969157,
        2130969158,
        2130969159,
        2130969160,
        2130969163,
        2130969167,
        2130969271,
        2130969272,
        2130969316,
        2130969323,
        2130969328,
        2130969347,
        2130969604,
        2130969606
    };
    public static final int[] styleableIds39 = new int[]{2130969085, 2130969454};
    /**
     * Seven entries. It opens with 16842931, the single value of styleableIds02.
     */
    public static final int[] styleableIds40 = new int[]{
        16842931,
        2130969100,
        2130969101,
        2130969102,
        2130969151,
        2130969161,
        2130969162
    };
    /**
     * Eleven entries. Positions 1 to 6 run consecutively from 2130968869 to 2130968874; the next
     * value, 2130968876, breaks the run.
     */
    public static final int[] styleableIds41 = new int[]{
        2130968635,
        2130968869,
        2130968870,
        2130968871,
        2130968872,
        2130968873,
        2130968874,
        2130968876,
        2130968877,
        2130968878,
        2130969236
    };
    public static final int[] styleableIds42 = new int[]{
        2130968633,
        2130968634,
        2130968659,
        2130968800,
        2130968910,
        2130969006,
        2130969430,
        2130969552
    };
    public static final int[] styleableIds43 = new int[]{
        2130968796,
        2130968922,
        2130968955,
        2130969019,
        2130969416,
        2130969420
    };
    /**
     * Two entries. Its first value is the only entry of styleableIds46.
     */
    public static final int[] styleableIds44 = new int[]{2130968663, 2130968664};
    /**
     * 17 entries. It holds the styleableIds75 pair, 2130969386 and 2130969389, at positions 13 and
     * 14.
     */
    public static final int[] styleableIds45 = new int[]{
        16842766,
        2130968654,
        2130968655,
        2130968677,
        2130968922,
        2130968935,
        2130968963,
        2130968964,
        2130969019,
        2130969029,
        2130969227,
        2130969342,
        2130969366,
        2130969386,
        2130969389,
        2130969416,
        2130969622
    };
    public static final int[] styleableIds46 = new int[]{2130968663};
    public static final int[] styleableIds47 = new int[]{2130969076, 2130969173};
    /**
     * Seven consecutive values, so entry i equals 2130968993 + i for i from 0 to 6. For example,
     * position 4 holds 2130968997.
     */
    public static final int[] styleableIds48 = new int[]{
        2130968993,
        2130968994,
        2130968995,
        2130968996,
        2130968997,
        2130968998,
        2130968999
    };
    /**
     * Ten entries: five smaller values, then five larger ones.
     */
    public static final int[] styleableIds49 = new int[]{
        16844082,
        16844083,
        16844095,
        16844143,
        16844144,
        2130968991,
        2130969000,
        2130969001,
        2130969002,
        2130969611
    };
    public static final int[] styleableIds50 = new int[]{
        16843017,
        16843264,
        2130969004
    };
    /**
     * Twelve entries, all in the smaller range.
     */
    public static final int[] styleableIds51 = new int[]{
        16843165,
        16843166,
        16843169,
        16843170,
        16843171,
        16843172,
        16843265,
        16843275,
        16844048,
        16844049,
        16844050,
        16844051
    };
    public static final int[] styleableIds52 = new int[]{16843173, 16844052};
    /**
     * Fourteen entries, all in the larger range.
     */
    public static final int[] styleableIds53 = new int[]{
        2130968624,
        2130968674,
        2130968694,
        2130968846,
        2130968866,
        2130969044,
        2130969045,
        2130969046,
        2130969047,
        2130969299,
        2130969368,
        2130969369,
        2130969370,
        2130969634
    };
    public static final int[] styleableIds54 = new int[]{
        2130969301,
        2130969303,
        2130969304,
        2130969307
    };
    /**
     * 19 entries. styleableIds124 repeats positions 1 to 11 of this array as its own positions 0
     * to 10. The same value therefore sits one position lower there; 16843770 is at position 11
     * here and position 10 there.
     */
    public static final int[] styleableIds55 = new int[]{
        16843551,
        16843552,
        16843553,
        16843554,
        16843555,
        16843556,
        16843557,
        16843558,
        16843559,
        16843560,
        16843770,
        16843840,
        2130968868,
        2130969005,
        2130969271,
        2130969273,
        2130969602,
        2130969604,
        2130969606
    };
    /**
     * 21 entries, the same length as styleableIds58 and equal to it through position 15. From
     * position 16 on they differ: position 16 holds 2130969636 here and 2130969635 there, and
     * position 20 holds 2130969640 here and 2130969639 there.
     */
    public static final int[] styleableIds56 = new int[]{
        16843551,
        16843554,
        16843555,
        16843556,
        16843557,
        16843558,
        16843559,
        16843560,
        16843770,
        16843840,
        2130968868,
        2130969005,
        2130969271,
        2130969273,
        2130969604,
        2130969606,
        2130969636,
        2130969637,
        2130969638,
        2130969639,
        2130969640
    };
    public static final int[] styleableIds57 = new int[]{
        2130968868,
        2130968905,
        2130969005,
        2130969083,
        2130969273,
        2130969316,
        2130969318,
        2130969319,
        2130969320,
        2130969321,
        2130969424,
        2130969604
    };
    /**
     * This array lacks 16843552 and 16843553, which styleableIds55 has. As a result 16843554 is at
     * position 1 here but at position 3 there.
     */
    public static final int[] styleableIds58 = new int[]{
        16843551,
        16843554,
        16843555,
        16843556,
        16843557,
        16843558,
        16843559,
        16843560,
        16843770,
        16843840,
        2130968868,
        2130969005,
        2130969271,
        2130969273,
        2130969604,
        2130969606,
        2130969635,
        2130969636,
        2130969637,
        2130969638,
        2130969639
    };
    /**
     * Thirteen entries, all in the larger range.
     */
    public static final int[] styleableIds59 = new int[]{
        2130969005,
        2130969273,
        2130969274,
        2130969275,
        2130969291,
        2130969293,
        2130969294,
        2130969608,
        2130969609,
        2130969610,
        2130969629,
        2130969630,
        2130969631
    };
    /**
     * 75 entries at positions 0 to 74, long enough for every int constant. Its run from 2130969105
     * reaches 2130969138 and then continues at 2130969140 without 2130969139, so from that point
     * its positions no longer line up with styleableIds35.
     */
    public static final int[] styleableIds60 = new int[]{
        16842948,
        16842996,
        16842997,
        16842999,
        16843000,
        16843001,
        16843002,
        16843701,
        16843702,
        2130968660,
        2130968661,
        2130968662,
        2130968734,
        2130968827,
        2130968828,
        2130969105,
        2130969106,
        2130969107,
        2130969108,
        2130969109,
        2130969110,
        2130969111,
        2130969112,
        2130969113,
        2130969114,
        2130969115,
        2130969116,
        2130969117,
        2130969118,
        2130969119,
        2130969120,
        2130969121,
        2130969122,
        2130969123,
        2130969124,
        2130969125,
        2130969126,
        2130969127,
        2130969128,
        2130969129,
        2130969130,
        2130969131,
        2130969132,
        2130969133,
        2130969134,
        2130969135,
        2130969136,
        2130969137,
        2130969138,
        2130969140,
        2130969141,
        2130969142,
        2130969143,
        2130969144,
        2130969145,
        2130969146,
        2130969147,
        2130969148,
        2130969149,
        2130969150,
        2130969152,
        2130969153,
        2130969154,
        2130969155,
        2130969156,
        2130969157,
        2130969158,
        2130969159,
        2130969160,
        2130969163,
        2130969167,
        2130969226,
        2130969230,
        2130969237,
        2130969241
    };
    public static final int[] styleableIds61 = new int[]{
        16842927,
        16842948,
        16843046,
        16843047,
        16843048,
        2130968898,
        2130968900,
        2130969231,
        2130969415
    };
    public static final int[] styleableIds62 = new int[]{
        16842931,
        16842996,
        16842997,
        16843137
    };
    public static final int[] styleableIds63 = new int[]{2130969048, 2130969052};
    public static final int[] styleableIds64 = new int[]{16843436, 16843437};
    /**
     * Four consecutive values, so entry i equals 2130968647 + i.
     */
    public static final int[] styleableIds65 = new int[]{
        2130968647,
        2130968648,
        2130968649,
        2130968650
    };
    /**
     * Five consecutive values, so entry i equals 2130969194 + i. For example, position 3 holds
     * 2130969197.
     */
    public static final int[] styleableIds66 = new int[]{
        2130969194,
        2130969195,
        2130969196,
        2130969197,
        2130969198
    };
    /**
     * One entry, 16843296, which styleableIds103 also holds at position 2.
     */
    public static final int[] styleableIds67 = new int[]{16843296};
    /**
     * 21 entries. Positions 1 to 4 hold 16843191 through 16843194, the same four values that fill
     * positions 0 to 3 of styleableIds71.
     */
    public static final int[] styleableIds68 = new int[]{
        16842964,
        16843191,
        16843192,
        16843193,
        16843194,
        16843237,
        2130968654,
        2130968655,
        2130968854,
        2130968922,
        2130969030,
        2130969032,
        2130969033,
        2130969034,
        2130969036,
        2130969037,
        2130969366,
        2130969386,
        2130969389,
        2130969457,
        2130969458
    };
    public static final int[] styleableIds69 = new int[]{
        2130968739,
        2130969383,
        2130969423
    };
    public static final int[] styleableIds70 = new int[]{
        16843277,
        2130968881,
        2130968882,
        2130968883,
        2130968884,
        2130969287,
        2130969352,
        2130969651,
        2130969652,
        2130969653
    };
    public static final int[] styleableIds71 = new int[]{
        16843191,
        16843192,
        16843193,
        16843194,
        2130969060,
        2130969069,
        2130969070,
        2130969077,
        2130969078,
        2130969082
    };
    public static final int[] styleableIds72 = new int[]{
        16843237,
        2130968719,
        2130968741,
        2130968743,
        2130968744,
        2130968745,
        2130969366,
        2130969386,
        2130969389,
        2130969451,
        2130969457,
        2130969458
    };
    /**
     * Two entries, equal to styleableIds74 but a separate object. Its second value is also the
     * only entry of styleableIds115.
     */
    public static final int[] styleableIds73 = new int[]{2130968707, 2130969623};
    public static final int[] styleableIds74 = new int[]{2130968707, 2130969623};
    /**
     * Two entries, 2130969386 and 2130969389. The same pair appears as adjacent entries inside
     * styleableIds23, 26, 45, 68, 72, 91, 105 and 120, at a different position in each.
     */
    public static final int[] styleableIds75 = new int[]{2130969386, 2130969389};
    /**
     * Three entries. This array differs from styleableIds77 only at position 0; positions 1 and 2
     * match.
     */
    public static final int[] styleableIds76 = new int[]{
        16843958,
        16844159,
        2130969172
    };
    public static final int[] styleableIds77 = new int[]{
        16842804,
        16844159,
        2130969172
    };
    public static final int[] styleableIds78 = new int[]{2130968784, 2130969084};
    public static final int[] styleableIds79 = new int[]{
        2130969281,
        2130969462,
        2130969571
    };
    /**
     * Six entries. Five of them, all except 16843232, also occur in styleableIds81.
     */
    public static final int[] styleableIds80 = new int[]{
        16842766,
        16842960,
        16843156,
        16843230,
        16843231,
        16843232
    };
    /**
     * 23 entries: thirteen smaller values, then ten larger ones.
     */
    public static final int[] styleableIds81 = new int[]{
        16842754,
        16842766,
        16842960,
        16843014,
        16843156,
        16843230,
        16843231,
        16843233,
        16843234,
        16843235,
        16843236,
        16843237,
        16843375,
        2130968593,
        2130968613,
        2130968615,
        2130968623,
        2130968831,
        2130969036,
        2130969037,
        2130969290,
        2130969413,
        2130969589
    };
    public static final int[] styleableIds82 = new int[]{
        16842926,
        16843052,
        16843053,
        16843054,
        16843055,
        16843056,
        16843057,
        2130969341,
        2130969459
    };
    /**
     * Six consecutive values, so entry i equals 2130969242 + i.
     */
    public static final int[] styleableIds83 = new int[]{
        2130969242,
        2130969243,
        2130969244,
        2130969245,
        2130969246,
        2130969247
    };
    public static final int[] styleableIds84 = new int[]{
        2130968626,
        2130968627,
        2130968905,
        2130969270,
        2130969272,
        2130969316,
        2130969345,
        2130969346,
        2130969347,
        2130969604
    };
    public static final int[] styleableIds85 = new int[]{2130969292, 2130969295};
    public static final int[] styleableIds86 = new int[]{
        2130968630,
        2130968867,
        2130969097,
        2130969248,
        2130969271,
        2130969417
    };
    public static final int[] styleableIds87 = new int[]{2130968885, 2130969098};
    public static final int[] styleableIds88 = new int[]{
        2130969503,
        2130969504,
        2130969505
    };
    /**
     * Eleven entries. It shares 2130968922, 2130969059, 2130969064, 2130969065, 2130969082 and
     * 2130969234 with styleableIds91, at different positions.
     */
    public static final int[] styleableIds89 = new int[]{
        2130968654,
        2130968922,
        2130969059,
        2130969064,
        2130969065,
        2130969068,
        2130969080,
        2130969081,
        2130969082,
        2130969089,
        2130969234
    };
    public static final int[] styleableIds90 = new int[]{2130969012, 2130969235};
    /**
     * 23 entries: three smaller values, then twenty larger ones.
     */
    public static final int[] styleableIds91 = new int[]{
        16842964,
        16842973,
        16843039,
        2130968922,
        2130969012,
        2130969059,
        2130969061,
        2130969063,
        2130969064,
        2130969065,
        2130969066,
        2130969069,
        2130969070,
        2130969071,
        2130969072,
        2130969073,
        2130969074,
        2130969075,
        2130969079,
        2130969082,
        2130969234,
        2130969386,
        2130969389
    };
    public static final int[] styleableIds92 = new int[]{2130968781, 2130969501};
    /**
     * Nineteen entries, all in the larger range.
     */
    public static final int[] styleableIds93 = new int[]{
        2130968636,
        2130968902,
        2130968903,
        2130968904,
        2130969171,
        2130969222,
        2130969229,
        2130969276,
        2130969285,
        2130969297,
        2130969367,
        2130969434,
        2130969435,
        2130969436,
        2130969437,
        2130969438,
        2130969590,
        2130969591,
        2130969592
    };
    public static final int[] styleableIds94 = new int[]{16843126, 16843465, 2130969298};
    public static final int[] styleableIds95 = new int[]{2130969448};
    public static final int[] styleableIds96 = new int[]{
        16842972,
        16843551,
        2130969139,
        2130969271,
        2130969632
    };
    public static final int[] styleableIds97 = new int[]{2130969217};
    public static final int[] styleableIds98 = new int[]{2130969239, 2130969625};
    public static final int[] styleableIds99 = new int[]{2130969300, 2130969306};
    public static final int[] styleableIds100 = new int[]{
        16842948,
        16842987,
        16842993,
        2130968965,
        2130968966,
        2130968967,
        2130968968,
        2130968969,
        2130969099,
        2130969365,
        2130969429,
        2130969440
    };
    public static final int[] styleableIds101 = new int[]{2130969056};
    public static final int[] styleableIds102 = new int[]{2130968670};
    /**
     * Seventeen entries: four smaller values, then thirteen larger ones.
     */
    public static final int[] styleableIds103 = new int[]{
        16842970,
        16843039,
        16843296,
        16843364,
        2130968786,
        2130968823,
        2130968887,
        2130969008,
        2130969038,
        2130969096,
        2130969348,
        2130969349,
        2130969377,
        2130969378,
        2130969460,
        2130969469,
        2130969633
    };
    public static final int[] styleableIds104 = new int[]{
        2130968849,
        2130968850,
        2130968851,
        2130968852,
        2130968853,
        2130968855,
        2130968856,
        2130968857,
        2130968858,
        2130968859
    };
    /**
     * Eleven entries. Positions 0 to 6 run consecutively from 2130968838 to 2130968844.
     * styleableIds25 holds five of these seven values but not 2130968840 or 2130968843.
     */
    public static final int[] styleableIds105 = new int[]{
        2130968838,
        2130968839,
        2130968840,
        2130968841,
        2130968842,
        2130968843,
        2130968844,
        2130969386,
        2130969389,
        2130969457,
        2130969458
    };
    /**
     * 22 entries: five smaller values, then seventeen larger ones.
     */
    public static final int[] styleableIds106 = new int[]{
        16842766,
        16842788,
        16843078,
        16843486,
        16843487,
        2130969010,
        2130969011,
        2130969087,
        2130969088,
        2130969553,
        2130969554,
        2130969555,
        2130969556,
        2130969557,
        2130969561,
        2130969562,
        2130969563,
        2130969567,
        2130969594,
        2130969595,
        2130969596,
        2130969598
    };
    public static final int[] styleableIds107 = new int[]{
        2130969426,
        2130969427,
        2130969428
    };
    public static final int[] styleableIds108 = new int[]{
        16843039,
        2130968614,
        2130968628,
        2130968651,
        2130968654,
        2130968655,
        2130968922,
        2130969223
    };
    public static final int[] styleableIds109 = new int[]{
        16842930,
        16843126,
        16843131,
        16843362,
        2130969335
    };
    /**
     * Two entries. The second value, 2130968829, opens styleableIds126.
     */
    public static final int[] styleableIds110 = new int[]{16842960, 2130968829};
    public static final int[] styleableIds111 = new int[]{
        16843036,
        16843156,
        16843157,
        16843158,
        16843532,
        16843533
    };
    public static final int[] styleableIds112 = new int[]{16843161};
    public static final int[] styleableIds113 = new int[]{2130968888};
    public static final int[] styleableIds114 = new int[]{
        16843044,
        16843045,
        16843074,
        2130969418,
        2130969433,
        2130969470,
        2130969471,
        2130969473,
        2130969558,
        2130969559,
        2130969560,
        2130969593,
        2130969600,
        2130969601
    };
    public static final int[] styleableIds115 = new int[]{2130969623};
    public static final int[] styleableIds116 = new int[]{
        16842754,
        16842994,
        16843087
    };
    /**
     * 26 entries. Entry i equals 2130969474 + i only for i up to 22. After that the run skips one
     * value, so from position 23 on, entry i equals 2130969475 + i. For example, position 23 holds
     * 2130969498.
     */
    public static final int[] styleableIds117 = new int[]{
        2130969474,
        2130969475,
        2130969476,
        2130969477,
        2130969478,
        2130969479,
        2130969480,
        2130969481,
        2130969482,
        2130969483,
        2130969484,
        2130969485,
        2130969486,
        2130969487,
        2130969488,
        2130969489,
        2130969490,
        2130969491,
        2130969492,
        2130969493,
        2130969494,
        2130969495,
        2130969496,
        2130969498,
        2130969499,
        2130969500
    };
    /**
     * Sixteen entries: twelve smaller values, then four larger ones.
     */
    public static final int[] styleableIds118 = new int[]{
        16842901,
        16842902,
        16842903,
        16842904,
        16842906,
        16842907,
        16843105,
        16843106,
        16843107,
        16843108,
        16843692,
        16844165,
        2130968992,
        2130969001,
        2130969506,
        2130969540
    };
    public static final int[] styleableIds119 = new int[]{2130969538};
    /**
     * 65 entries: five smaller values, then sixty larger ones. Position 64 is its last slot, which
     * exactly matches the largest int constant, attrIndex214.
     */
    public static final int[] styleableIds120 = new int[]{
        16842766,
        16842906,
        16843039,
        16843071,
        16843088,
        2130968683,
        2130968684,
        2130968685,
        2130968686,
        2130968687,
        2130968688,
        2130968689,
        2130968690,
        2130968691,
        2130968692,
        2130968693,
        2130968860,
        2130968861,
        2130968862,
        2130968863,
        2130968864,
        2130968865,
        2130968927,
        2130968928,
        2130968929,
        2130968930,
        2130968931,
        2130968932,
        2130968937,
        2130968938,
        2130968939,
        2130968940,
        2130968941,
        2130968942,
        2130968943,
        2130968947,
        2130969014,
        2130969015,
        2130969016,
        2130969017,
        2130969022,
        2130969023,
        2130969024,
        2130969025,
        2130969311,
        2130969312,
        2130969313,
        2130969314,
        2130969315,
        2130969324,
        2130969325,
        2130969326,
        2130969338,
        2130969339,
        2130969340,
        2130969386,
        2130969389,
        2130969443,
        2130969444,
        2130969445,
        2130969446,
        2130969447,
        2130969466,
        2130969467,
        2130969468
    };
    public static final int[] styleableIds121 = new int[]{
        16842804,
        2130968933,
        2130968934
    };
    /**
     * 30 entries. Positions 5 to 10 hold 2130968832 through 2130968837, the same six values that
     * fill positions 3 to 8 of styleableIds01.
     */
    public static final int[] styleableIds122 = new int[]{
        16842927,
        16843072,
        2130968701,
        2130968794,
        2130968795,
        2130968832,
        2130968833,
        2130968834,
        2130968835,
        2130968836,
        2130968837,
        2130969191,
        2130969192,
        2130969224,
        2130969234,
        2130969279,
        2130969280,
        2130969335,
        2130969461,
        2130969463,
        2130969464,
        2130969570,
        2130969574,
        2130969575,
        2130969576,
        2130969577,
        2130969578,
        2130969579,
        2130969580,
        2130969581
    };
    public static final int[] styleableIds123 = new int[]{
        16842804,
        16842965,
        16842998,
        16843071,
        16843072,
        16843087,
        2130968654
    };
    /**
     * Twelve entries. The first eleven equal positions 1 to 11 of styleableIds55; the last,
     * 2130969602, differs from the value at position 12 there.
     */
    public static final int[] styleableIds124 = new int[]{
        16843552,
        16843553,
        16843554,
        16843555,
        16843556,
        16843557,
        16843558,
        16843559,
        16843560,
        16843770,
        16843840,
        2130969602
    };
    /**
     * Eleven entries: one smaller value, then ten larger ones.
     */
    public static final int[] styleableIds125 = new int[]{
        16842960,
        2130968643,
        2130968825,
        2130968826,
        2130968918,
        2130969098,
        2130969268,
        2130969316,
        2130969441,
        2130969603,
        2130969605
    };
    public static final int[] styleableIds126 = new int[]{
        2130968829,
        2130969361,
        2130969362,
        2130969363,
        2130969364
    };
    public static final int[] styleableIds127 = new int[]{
        16842752,
        16842970,
        2130969302,
        2130969305,
        2130969550
    };
    /**
     * Three entries. The last two, 2130968654 and 2130968655, sit at positions 1 and 2 of
     * styleableIds45 and at positions 6 and 7 of styleableIds68.
     */
    public static final int[] styleableIds128 = new int[]{
        16842964,
        2130968654,
        2130968655
    };
    /**
     * One entry, 16842948, which is also position 0 of several longer arrays, including
     * styleableIds35 and styleableIds60.
     */
    public static final int[] styleableIds129 = new int[]{16842948};
    /**
     * The last array, with three entries, all in the smaller range and in ascending order.
     */
    public static final int[] styleableIds130 = new int[]{
        16842960,
        16842994,
        16842995
    };
}
