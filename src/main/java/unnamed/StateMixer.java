/*
 * Runs one fixed, straight-line boolean network over the words of a shared CipherState each time
 * process is called. Every step is a bitwise AND, OR, NOT or XOR between fields, with no shifts or
 * arithmetic, so each bit position is computed on its own, like many copies of one circuit side by
 * side. Many fields serve as scratch slots that are overwritten repeatedly within one call. Others
 * receive a fresh value XORed into their previous contents, so each call's result depends on what
 * earlier calls and the state's starting values left behind. Statement order therefore matters
 * throughout.
 */
package unnamed;

/**
 * Holds no words of its own. Every process call reads and overwrites fields of the CipherState
 * passed in, so two mixers built on one state change each other's results.
 */
final class StateMixer implements BlockTransform {
    /**
     * Only the reference is kept; nothing here copies the state. Every read and write in process
     * goes straight to its fields, so the updates are visible to any holder of that state as soon
     * as process returns.
     */
    final CipherState state;

    /**
     * Stores the given state as is. A null argument is accepted here, but the first field access
     * in process would then throw NullPointerException.
     */
    StateMixer(CipherState state) {
        this.state = state;
    }

    /**
     * Updates the shared state words through a fixed network of AND, OR, NOT and XOR
     * operations. The byte arrays are not touched.
     */
    @Override
    public void process(byte[] input, byte[] output) {
        // Bitwise, so each bit of s118 is 1 only where s29 is 1 and s45 is 0: s29 = 1100 and s45 =
        // 1010 give 0100. The next line folds this into s149, and s118 is then reused as a scratch
        // slot.
        state.s118 = state.s29 & ~state.s45;
        state.s149 = state.s118 ^ state.s149;
        // s118 is reassigned here and, after the XOR with s103 below, keeps that value until it is
        // read as s37 & ~s118 much later. Any new write to s118 in between would change that later
        // result.
        state.s118 = state.s53 | state.s45;
        state.s118 = state.s103 ^ state.s118;
        // s88 = s45 ^ s29 feeds s141 and s77 next. It is read again only when it is ORed with s37
        // further down, and s141 and s77 also wait for s37 to exist before they are used.
        state.s88 = state.s45 ^ state.s29;
        state.s141 = state.s88 ^ state.s53;
        state.s77 = state.s88 & ~state.s53;
        // s139 = s45 & s29 is the base for several derived words below. It stays unchanged until
        // it is ORed with s37, after s37 has been computed.
        state.s139 = state.s45 & state.s29;
        state.s140 = state.s139 & ~state.s53;
        // Since s140 held s139 & ~s53, XORing with s139 leaves s139 & s53. A bit with s139 = 1 and
        // s53 = 1 gives 0 on the previous line and 1 here, while s53 = 0 gives 1 and then 0.
        state.s140 = state.s139 ^ state.s140;
        state.s159 = state.s53 | state.s139;
        state.s159 = state.s103 ^ state.s159;
        // Same value as the OR two lines up before it was XORed with s103. It is kept separately
        // in s112 because s159 no longer holds it.
        state.s112 = state.s53 | state.s139;
        // As s139 is s45 & s29, s29 & ~s139 equals s29 & ~s45, the same bits s118 held at the
        // start. s104 is read again only after s37 is available.
        state.s104 = state.s29 & ~state.s139;
        state.s67 = state.s53 | state.s104;
        state.s67 = state.s103 ^ state.s67;
        // s139 & ~s53 is computed twice, once for s164 and once for s129, and each copy is XORed
        // with a different input word. Both results are read only after s37 exists.
        state.s164 = state.s139 & ~state.s53;
        state.s164 = state.s45 ^ state.s164;
        state.s129 = state.s139 & ~state.s53;
        state.s129 = state.s29 ^ state.s129;
        // s82 here and s72 two lines later are read before being written in this call. They carry
        // values from before the call into the XOR chain that ends in s7.
        state.s82 = state.s82 & ~state.s34;
        state.s82 = state.s99 ^ state.s82;
        state.s72 = state.s34 | state.s72;
        state.s72 = state.s100 ^ state.s72;
        state.s72 = state.s50 & ~state.s72;
        state.s72 = state.s82 ^ state.s72;
        // First of two updates to s7 in this call. The middle of the method masks with the value
        // set here, and a second XOR near the end changes it again.
        state.s7 = state.s72 ^ state.s7;

        // s72 is reused as scratch. In the chain that follows, each XOR uses the word updated one
        // line before, so s133 must change before s73, s73 before s85, and s85 before s25.
        state.s72 = state.s26 & state.s34;
        state.s72 = state.s2 ^ state.s72;
        state.s133 = state.s72 ^ state.s133;
        state.s73 = state.s133 ^ state.s73;
        state.s85 = state.s73 ^ state.s85;

        // s25 is updated from the chain above, and every later read of s25 in this call sees the
        // new value.
        state.s25 = state.s85 ^ state.s25;
        // s85, s73 and s133 are overwritten right after their previous values fed the chain. From
        // here on they are scratch words built from s17, s33, s9 and the new s25.
        state.s85 = state.s17 & ~state.s25;
        state.s73 = state.s25 | state.s17;
        state.s133 = state.s25 | state.s17;
        // XORing s17 with s25 | s17 keeps only the bits where s25 is 1 and s17 is 0. For s25 =
        // 1010 and s17 = 1100 the OR is 1110 and the result 0010.
        state.s133 = state.s17 ^ state.s133;
        state.s133 = state.s33 & ~state.s133;
        state.s133 = state.s133 & ~state.s9;
        // Reads the value s106 had before this call and ORs in the new s25. The result is held
        // until it absorbs s155 further down.
        state.s106 = state.s25 | state.s106;
        state.s117 = state.s117 & ~state.s34;
        state.s117 = state.s155 ^ state.s117;
        state.s132 = state.s117 ^ state.s132;

        // First update of s57. The same word is XORed again near the end, and the statements
        // between use this intermediate value.
        state.s57 = state.s132 ^ state.s57;
        // s132 is reused as scratch now that its updated value has been folded into s57.
        state.s132 = state.s57 & state.s41;
        state.s147 = state.s132 ^ state.s147;
        state.s147 = state.s147 | state.s3;
        state.s147 = state.s57 ^ state.s147;
        state.s117 = state.s33 & state.s132;
        state.s117 = state.s132 ^ state.s117;
        state.s102 = state.s117 ^ state.s102;
        state.s102 = state.s25 | state.s102;
        state.s117 = state.s41 & ~state.s132;
        state.s155 = state.s33 & ~state.s117;
        state.s72 = state.s33 & ~state.s117;
        state.s72 = state.s3 & ~state.s72;
        state.s82 = state.s117 ^ state.s33;
        state.s100 = state.s41 & ~state.s57;
        state.s100 = state.s33 & state.s100;
        state.s99 = state.s3 & ~state.s100;
        // s119 reads its own prior contents here and is overwritten a few lines below with s33 &
        // s57, so this XORed form reaches only s74.
        state.s119 = state.s57 ^ state.s119;
        state.s74 = state.s119 | state.s3;
        state.s74 = state.s25 | state.s74;
        state.s74 = state.s119 ^ state.s74;
        state.s74 = state.s49 | state.s74;
        state.s119 = state.s33 & state.s57;
        state.s56 = state.s119 & ~state.s3;
        state.s124 = state.s57 & ~state.s41;
        state.s154 = state.s124 ^ state.s154;
        state.s124 = state.s3 & state.s154;
        state.s124 = state.s25 | state.s124;
        // s138 = s57 | s41 is shared by several subexpressions below, including the s99 and s124
        // branches.
        state.s138 = state.s57 | state.s41;
        state.s66 = state.s138 ^ state.s66;
        state.s72 = state.s66 ^ state.s72;
        state.s102 = state.s72 ^ state.s102;
        state.s99 = state.s138 ^ state.s99;
        state.s99 = state.s99 & ~state.s25;
        state.s72 = state.s3 & ~state.s57;
        // s66 was XOR-updated from its own prior value just above and is now replaced by s57 ^
        // s41. The later uses in this block see the fresh XOR, not the updated word.
        state.s66 = state.s57 ^ state.s41;
        state.s81 = state.s33 & state.s66;
        state.s81 = state.s117 ^ state.s81;
        state.s81 = state.s3 & ~state.s81;
        state.s81 = state.s119 ^ state.s81;
        state.s81 = state.s81 & ~state.s25;
        state.s81 = state.s56 ^ state.s81;
        state.s81 = state.s49 | state.s81;
        state.s81 = state.s102 ^ state.s81;
        // s105 receives this branch's result. Later code reads s105 only as a mask or OR term, in
        // forms such as & ~s105 and s105 | x.
        state.s105 = state.s81 ^ state.s105;
        state.s143 = state.s66 ^ state.s143;
        state.s143 = state.s143 ^ state.s3;
        state.s155 = state.s66 ^ state.s155;
        state.s155 = state.s155 & ~state.s3;
        state.s155 = state.s82 ^ state.s155;
        // s106 has held s25 | s106 since near the top, and now absorbs the s155 branch.
        state.s106 = state.s155 ^ state.s106;
        state.s155 = state.s3 & state.s66;
        state.s155 = state.s82 ^ state.s155;
        state.s99 = state.s155 ^ state.s99;
        state.s155 = state.s33 & state.s66;
        state.s155 = state.s132 ^ state.s155;
        state.s155 = state.s155 | state.s3;
        state.s155 = state.s154 ^ state.s155;
        state.s124 = state.s155 ^ state.s124;
        state.s124 = state.s124 & ~state.s49;
        state.s124 = state.s106 ^ state.s124;
        // s0 is updated here. Later lines read this value, for example s62 & ~s0, while reads
        // before this point saw the old one.
        state.s0 = state.s124 ^ state.s0;
        state.s124 = state.s33 & ~state.s66;
        state.s124 = state.s138 ^ state.s124;
        state.s124 = state.s124 | state.s3;
        state.s124 = state.s100 ^ state.s124;
        state.s124 = state.s124 & ~state.s25;
        state.s124 = state.s143 ^ state.s124;
        state.s74 = state.s124 ^ state.s74;
        state.s14 = state.s74 ^ state.s14;
        state.s144 = state.s66 ^ state.s144;
        state.s72 = state.s144 ^ state.s72;
        state.s72 = state.s25 | state.s72;
        state.s72 = state.s147 ^ state.s72;
        state.s72 = state.s72 | state.s49;
        state.s72 = state.s99 ^ state.s72;
        // s36 is updated here, and the next line captures s6 | s36 in s72.
        state.s36 = state.s72 ^ state.s36;

        // This s72 is not written again until it is XORed with s59 much later. The long stretch
        // between must leave s72 alone or that later XOR changes.
        state.s72 = state.s6 | state.s36;
        // s59 reads its prior value, is ORed with s130 and XORed with s18, and here serves only to
        // update s48. It is reused much later with a different meaning.
        state.s59 = state.s130 | state.s59;
        state.s59 = state.s18 ^ state.s59;
        // The new s48 is masked into many words below. It stays unchanged until it is ANDed with
        // s78 far below, where this value is used once more.
        state.s48 = state.s59 ^ state.s48;
        // s70 here, and later s150, s131, s93, s107, s111 and s115, are each combined with s48
        // using their own prior contents. At that point none of them has yet been written in this
        // call.
        state.s70 = state.s70 & state.s48;
        state.s70 = state.s123 ^ state.s70;
        state.s150 = state.s48 & ~state.s150;
        state.s150 = state.s122 ^ state.s150;
        state.s150 = state.s150 & ~state.s86;
        state.s131 = state.s48 & ~state.s131;
        state.s131 = state.s153 ^ state.s131;
        state.s93 = state.s48 & ~state.s93;
        state.s93 = state.s114 ^ state.s93;
        state.s93 = state.s86 | state.s93;
        state.s93 = state.s70 ^ state.s93;
        // First of two updates to s37 in this call. Every line up to the second update reads this
        // value.
        state.s37 = state.s93 ^ state.s37;
        // s103 still holds its value from before the call here. It is overwritten only after this
        // read and the reads at the top of the method, so moving that overwrite earlier would
        // change all of them.
        state.s93 = state.s37 | state.s103;
        state.s93 = state.s157 ^ state.s93;
        state.s93 = state.s7 & ~state.s93;
        // s141 was set to s88 ^ s53 at the top and now also takes in s37.
        state.s141 = state.s141 ^ state.s37;
        state.s157 = state.s37 & ~state.s146;
        state.s157 = state.s140 ^ state.s157;
        state.s70 = state.s157 & state.s7;
        state.s70 = state.s157 ^ state.s70;
        state.s70 = state.s61 & ~state.s70;
        state.s112 = state.s37 | state.s112;
        state.s112 = state.s77 ^ state.s112;
        state.s112 = state.s7 & state.s112;
        state.s159 = state.s159 & ~state.s37;
        // s89 enters with its value from before the call. It is overwritten with s21 & (s37 | s5)
        // a little further down.
        state.s159 = state.s89 ^ state.s159;
        state.s159 = state.s7 & ~state.s159;
        // Uses the s118 value kept since it was XORed with s103 at the top of the method.
        state.s118 = state.s37 & ~state.s118;
        state.s118 = state.s146 ^ state.s118;
        state.s159 = state.s118 ^ state.s159;
        // s158 is masked with ~s37 using its own prior contents. It is later reused for s135 | s2.
        state.s158 = state.s158 & ~state.s37;
        state.s158 = state.s53 ^ state.s158;
        state.s93 = state.s158 ^ state.s93;
        state.s93 = state.s61 & state.s93;
        state.s140 = state.s140 & ~state.s37;
        state.s140 = state.s139 ^ state.s140;
        state.s140 = state.s7 & ~state.s140;
        state.s140 = state.s141 ^ state.s140;
        state.s93 = state.s140 ^ state.s93;
        // s2 is updated here. The read of s2 near the top saw the value from before the call.
        state.s2 = state.s93 ^ state.s2;
        // s93, s140 and s158 each get s135 | s2 on these lines and are refined differently further
        // down, while s141 takes s135 & ~s2.
        state.s93 = state.s135 | state.s2;
        state.s140 = state.s135 | state.s2;
        state.s141 = state.s135 & ~state.s2;
        state.s158 = state.s135 | state.s2;
        state.s118 = state.s2 | state.s135;
        // s135 ^ (s2 | s135) keeps the bits where s2 is 1 and s135 is 0: s2 = 1100 and s135 = 1010
        // give 0100. s118 keeps this until it is masked with s34.
        state.s118 = state.s135 ^ state.s118;
        // s103 is overwritten for the first time here. On the next line s149 still holds the value
        // set at the top, and it is replaced a few lines later.
        state.s103 = state.s37 | state.s103;
        state.s103 = state.s149 ^ state.s103;
        state.s67 = state.s37 | state.s67;
        state.s67 = state.s146 ^ state.s67;
        state.s112 = state.s67 ^ state.s112;
        state.s67 = state.s21 & ~state.s37;
        state.s146 = state.s146 & ~state.s37;
        state.s146 = state.s164 ^ state.s146;
        // s164 = s37 | s5 feeds s149 and s89 and is then masked with ~s5, leaving s37 & ~s5. A bit
        // with s37 = 1 and s5 = 0 stays 1, while s5 = 1 clears it.
        state.s164 = state.s37 | state.s5;
        state.s149 = state.s21 & state.s164;
        state.s89 = state.s21 & state.s164;
        state.s164 = state.s164 & ~state.s5;
        state.s149 = state.s164 ^ state.s149;
        state.s149 = state.s29 & ~state.s149;
        state.s164 = state.s21 & ~state.s37;
        state.s157 = state.s21 & state.s37;
        state.s114 = state.s5 & ~state.s37;
        state.s89 = state.s114 ^ state.s89;
        // s101 here, s120 a few lines on, and s96 after that each enter with their value from
        // before the call, before being overwritten within this block.
        state.s101 = state.s89 ^ state.s101;
        state.s101 = state.s84 & state.s101;
        state.s114 = state.s21 & state.s114;
        state.s114 = state.s5 ^ state.s114;
        state.s89 = state.s37 & state.s5;
        state.s157 = state.s89 ^ state.s157;
        state.s157 = state.s29 & ~state.s157;
        state.s157 = state.s114 ^ state.s157;
        state.s153 = state.s21 & state.s89;
        state.s153 = state.s29 & ~state.s153;
        state.s153 = state.s120 ^ state.s153;
        state.s101 = state.s153 ^ state.s101;
        state.s153 = state.s101 | state.s121;
        state.s101 = state.s121 & state.s101;
        state.s120 = state.s21 & ~state.s89;
        state.s120 = state.s29 & ~state.s120;
        state.s122 = state.s21 & ~state.s89;
        state.s122 = state.s37 ^ state.s122;
        state.s96 = state.s122 ^ state.s96;
        state.s96 = state.s84 & ~state.s96;
        state.s164 = state.s89 ^ state.s164;
        state.s122 = state.s29 & state.s164;
        state.s122 = state.s114 ^ state.s122;
        state.s122 = state.s84 & ~state.s122;
        state.s164 = state.s29 & state.s164;
        state.s89 = state.s5 & ~state.s89;
        state.s67 = state.s89 ^ state.s67;
        state.s164 = state.s67 ^ state.s164;
        state.s164 = state.s84 & ~state.s164;
        state.s164 = state.s157 ^ state.s164;
        state.s89 = state.s21 & ~state.s89;
        state.s89 = state.s37 ^ state.s89;
        state.s149 = state.s89 ^ state.s149;
        state.s96 = state.s149 ^ state.s96;
        state.s149 = state.s96 | state.s121;
        state.s149 = state.s164 ^ state.s149;
        state.s149 = state.s149 ^ state.s48;
        state.s158 = state.s149 & ~state.s158;
        state.s96 = state.s121 & state.s96;
        state.s96 = state.s164 ^ state.s96;
        // s34 is updated here. Earlier masks with s34 saw the value from before the call, and
        // later steps such as s145 = s34 ^ s58 see this one.
        state.s34 = state.s96 ^ state.s34;
        state.s96 = state.s118 & ~state.s34;
        state.s120 = state.s89 ^ state.s120;
        state.s122 = state.s120 ^ state.s122;
        state.s101 = state.s122 ^ state.s101;
        // s52 and, two lines below, s62 are XOR-updated. Later code reads s52 only as a mask or OR
        // term, and s62 as a mask against s0 and against words prepared with s8.
        state.s52 = state.s101 ^ state.s52;
        state.s153 = state.s122 ^ state.s153;
        state.s62 = state.s153 ^ state.s62;
        state.s153 = state.s62 & ~state.s0;
        state.s153 = state.s0 ^ state.s153;
        state.s122 = state.s62 & state.s0;
        state.s88 = state.s37 | state.s88;
        state.s88 = state.s129 ^ state.s88;
        state.s88 = state.s7 & ~state.s88;
        state.s88 = state.s146 ^ state.s88;
        state.s70 = state.s88 ^ state.s70;
        // s22 takes its update here and is later combined with s60.
        state.s22 = state.s70 ^ state.s22;
        state.s98 = state.s37 | state.s98;
        state.s98 = state.s77 ^ state.s98;
        state.s98 = state.s7 & ~state.s98;
        state.s98 = state.s104 ^ state.s98;
        state.s98 = state.s61 & ~state.s98;
        state.s98 = state.s112 ^ state.s98;
        // s4 is updated, and the next lines split s4 and s20 into their AND, XOR, OR and one-sided
        // differences.
        state.s4 = state.s98 ^ state.s4;
        state.s98 = state.s4 & state.s20;
        // s20 & ~(s4 & s20) equals s20 & ~s4. The same value is computed again for s70 three lines
        // below.
        state.s112 = state.s20 & ~state.s98;
        state.s104 = state.s4 & ~state.s20;
        state.s77 = state.s104 & ~state.s36;
        state.s70 = state.s20 & ~state.s4;
        state.s88 = state.s36 & state.s70;
        state.s146 = state.s4 ^ state.s20;
        state.s129 = state.s20 | state.s4;
        state.s101 = state.s129 & ~state.s20;
        // s139 has held s45 & s29 since the top and is only now combined with s37, followed by
        // s113, s7 and s61.
        state.s139 = state.s37 | state.s139;
        state.s139 = state.s113 ^ state.s139;
        state.s139 = state.s139 & state.s7;
        state.s139 = state.s103 ^ state.s139;
        state.s139 = state.s139 & state.s61;
        state.s139 = state.s159 ^ state.s139;
        // s16 is updated here and later paired with s32.
        state.s16 = state.s139 ^ state.s16;
        state.s107 = state.s48 & ~state.s107;
        state.s107 = state.s13 ^ state.s107;
        state.s107 = state.s86 | state.s107;
        state.s111 = state.s48 & state.s111;
        state.s111 = state.s110 ^ state.s111;
        state.s150 = state.s111 ^ state.s150;
        // First update of s15 in this call. A second XOR near the end changes it again.
        state.s15 = state.s150 ^ state.s15;
        // s150 = s15 ^ s39 is read for s111 and again for s103 before s150 is reassigned.
        state.s150 = state.s15 ^ state.s39;
        state.s111 = state.s150 & state.s31;
        state.s111 = state.s151 ^ state.s111;
        state.s71 = state.s111 ^ state.s71;
        // s111 = s15 & ~s61 is the base for s151, s110, s13 and the s39 | s111 below.
        state.s111 = state.s15 & ~state.s61;
        state.s151 = state.s61 | state.s111;
        state.s151 = state.s151 & ~state.s39;
        // s111 ^ (s111 & ~s39) leaves s111 & s39, which the next line masks with s31.
        state.s110 = state.s111 & ~state.s39;
        state.s110 = state.s111 ^ state.s110;
        state.s110 = state.s110 & state.s31;
        state.s13 = state.s111 ^ state.s39;
        state.s13 = state.s31 & state.s13;
        state.s111 = state.s39 | state.s111;
        state.s139 = state.s15 ^ state.s61;
        state.s136 = state.s139 ^ state.s136;
        // The value s15 & ~s39 is computed twice, once to update s68 and once to start s159.
        state.s159 = state.s15 & ~state.s39;
        state.s68 = state.s159 ^ state.s68;
        state.s68 = state.s68 & ~state.s23;
        state.s159 = state.s15 & ~state.s39;
        state.s159 = state.s139 ^ state.s159;
        state.s159 = state.s159 & state.s31;
        state.s159 = state.s151 ^ state.s159;
        state.s159 = state.s23 | state.s159;
        state.s151 = state.s15 | state.s61;
        state.s103 = state.s31 & ~state.s151;
        state.s103 = state.s150 ^ state.s103;
        state.s79 = state.s103 ^ state.s79;
        // With s151 = s15 | s61, these two lines give (s39 | s61) & ~s15. For example, s15 = 0
        // with s39 = 1 gives 1, and any bit with s15 = 1 gives 0.
        state.s151 = state.s39 | state.s151;
        state.s151 = state.s15 ^ state.s151;
        // s103 = s61 & ~s15, so s61 & ~s103 on the next line equals s61 & s15.
        state.s103 = state.s61 & ~state.s15;
        state.s150 = state.s61 & ~state.s103;
        state.s150 = state.s39 | state.s150;
        state.s150 = state.s103 ^ state.s150;
        state.s150 = state.s31 & state.s150;
        state.s150 = state.s139 ^ state.s150;
        state.s160 = state.s150 ^ state.s160;
        state.s76 = state.s103 ^ state.s76;
        state.s76 = state.s76 & ~state.s23;
        state.s76 = state.s110 ^ state.s76;
        state.s76 = state.s7 & ~state.s76;
        state.s76 = state.s79 ^ state.s76;
        // s32 is updated and then mixed with s16 and s0. s79 becomes s32 & s16, the same bits as
        // s150, and s89 becomes s16 | s32, the same as s113.
        state.s32 = state.s76 ^ state.s32;
        state.s76 = state.s32 & ~state.s16;
        state.s79 = state.s32 & ~state.s76;
        state.s110 = state.s0 | state.s32;
        state.s150 = state.s32 & state.s16;
        state.s139 = state.s150 & state.s0;
        state.s113 = state.s16 | state.s32;
        state.s120 = state.s16 & ~state.s32;
        state.s89 = state.s120 | state.s32;
        state.s164 = state.s16 ^ state.s32;
        state.s157 = state.s0 | state.s164;
        state.s103 = state.s39 | state.s103;
        state.s13 = state.s103 ^ state.s13;
        state.s142 = state.s13 ^ state.s142;
        state.s142 = state.s7 & state.s142;
        state.s142 = state.s160 ^ state.s142;
        // s50 is updated here, and s142 is then reused as s15 & s61.
        state.s50 = state.s142 ^ state.s50;
        state.s142 = state.s15 & state.s61;
        state.s111 = state.s142 ^ state.s111;
        state.s111 = state.s31 | state.s111;
        state.s111 = state.s128 ^ state.s111;
        state.s94 = state.s111 ^ state.s94;
        state.s94 = state.s94 & state.s7;
        state.s94 = state.s71 ^ state.s94;
        // s28 is updated, and the next lines mix s28 with s6 and s36.
        state.s28 = state.s94 ^ state.s28;
        state.s94 = state.s28 | state.s6;
        state.s94 = state.s36 & ~state.s94;
        state.s71 = state.s28 | state.s36;
        state.s111 = state.s28 | state.s6;
        // s6 & ~s28 is computed twice, once kept as s13 and once reduced by ~s36 into both s160
        // and s128. Those two then evolve separately.
        state.s128 = state.s6 & ~state.s28;
        state.s160 = state.s128 & ~state.s36;
        state.s128 = state.s128 & ~state.s36;
        state.s13 = state.s6 & ~state.s28;
        state.s142 = state.s142 & ~state.s39;
        state.s103 = state.s142 & state.s31;
        state.s103 = state.s136 ^ state.s103;
        state.s68 = state.s103 ^ state.s68;
        state.s68 = state.s7 & ~state.s68;
        state.s142 = state.s31 & ~state.s142;
        state.s142 = state.s151 ^ state.s142;
        state.s159 = state.s142 ^ state.s159;
        state.s68 = state.s159 ^ state.s68;
        // s54 receives the result of the s68 branch.
        state.s54 = state.s68 ^ state.s54;

        state.s68 = state.s54 & ~state.s0;



        state.s115 = state.s48 & ~state.s115;
        state.s115 = state.s95 ^ state.s115;
        state.s107 = state.s115 ^ state.s107;
        // s19 is updated and masked into words built from s3, s11, s35, s91, s92, s116, s125 and
        // s134. Each of these still holds its value from before the call where it is first read
        // here.
        state.s19 = state.s107 ^ state.s19;
        state.s107 = state.s3 & ~state.s19;
        state.s107 = state.s134 ^ state.s107;
        state.s107 = state.s107 & ~state.s11;
        state.s162 = state.s19 | state.s162;
        state.s162 = state.s91 ^ state.s162;
        state.s162 = state.s162 ^ state.s11;
        state.s115 = state.s92 & ~state.s19;
        state.s115 = state.s116 ^ state.s115;
        state.s95 = state.s19 | state.s91;
        state.s95 = state.s3 ^ state.s95;
        state.s108 = state.s95 ^ state.s108;
        state.s95 = state.s35 & ~state.s19;
        state.s95 = state.s92 ^ state.s95;
        state.s95 = state.s95 & state.s11;
        state.s159 = state.s19 | state.s35;
        state.s159 = state.s91 ^ state.s159;
        state.s159 = state.s11 | state.s159;
        state.s142 = state.s19 | state.s35;
        state.s151 = state.s116 ^ state.s19;
        state.s151 = state.s11 & ~state.s151;
        state.s151 = state.s142 ^ state.s151;
        state.s151 = state.s57 | state.s151;
        state.s142 = state.s3 & ~state.s19;
        state.s142 = state.s11 | state.s142;
        state.s103 = state.s134 & ~state.s19;
        state.s103 = state.s134 ^ state.s103;
        state.s126 = state.s103 ^ state.s126;
        state.s126 = state.s57 | state.s126;
        state.s107 = state.s103 ^ state.s107;
        state.s107 = state.s57 | state.s107;
        state.s95 = state.s103 ^ state.s95;
        state.s95 = state.s95 & ~state.s57;
        state.s95 = state.s19 ^ state.s95;
        state.s95 = state.s27 & ~state.s95;
        // s161 absorbs s103 into its prior contents. Two lines later s103 is reassigned as s11 |
        // s19.
        state.s161 = state.s103 ^ state.s161;
        state.s103 = state.s11 | state.s19;
        state.s151 = state.s103 ^ state.s151;
        state.s151 = state.s27 & ~state.s151;
        state.s103 = state.s116 & ~state.s19;
        state.s103 = state.s35 ^ state.s103;
        state.s103 = state.s103 & state.s11;
        state.s103 = state.s35 ^ state.s103;
        state.s103 = state.s57 | state.s103;
        state.s136 = state.s19 | state.s91;
        state.s134 = state.s134 & ~state.s19;
        state.s134 = state.s92 ^ state.s134;
        state.s75 = state.s134 ^ state.s75;
        state.s75 = state.s75 & ~state.s57;
        state.s75 = state.s162 ^ state.s75;
        state.s162 = state.s125 & ~state.s19;
        state.s162 = state.s3 ^ state.s162;
        state.s162 = state.s162 & state.s11;
        state.s162 = state.s136 ^ state.s162;
        state.s126 = state.s162 ^ state.s126;
        state.s116 = state.s116 & ~state.s19;
        state.s116 = state.s91 ^ state.s116;
        state.s91 = state.s11 & ~state.s116;
        state.s91 = state.s115 ^ state.s91;
        state.s103 = state.s91 ^ state.s103;
        state.s151 = state.s103 ^ state.s151;
        state.s42 = state.s151 ^ state.s42;
        state.s142 = state.s116 ^ state.s142;
        state.s107 = state.s142 ^ state.s107;
        state.s95 = state.s107 ^ state.s95;
        state.s38 = state.s95 ^ state.s38;
        state.s163 = state.s19 | state.s163;
        state.s163 = state.s125 ^ state.s163;
        state.s159 = state.s163 ^ state.s159;
        state.s159 = state.s159 & ~state.s57;
        state.s159 = state.s161 ^ state.s159;
        state.s159 = state.s27 & ~state.s159;
        state.s159 = state.s126 ^ state.s159;
        // s24 is updated, and the lines below build many words from s24, s2, s135, s149, s32 and
        // s0. s135 is never assigned in this method, so here it acts only as an input.
        state.s24 = state.s159 ^ state.s24;
        // s2 | s24 goes into s93 and, after being ORed with s135 and s149, into s159.
        state.s159 = state.s2 | state.s24;
        state.s93 = state.s159 ^ state.s93;
        state.s158 = state.s93 ^ state.s158;
        state.s158 = state.s32 & ~state.s158;
        state.s159 = state.s135 | state.s159;
        state.s159 = state.s149 | state.s159;
        state.s89 = state.s24 & state.s89;
        state.s89 = state.s32 ^ state.s89;
        state.s126 = state.s135 | state.s24;
        state.s161 = state.s24 & state.s120;
        // s125 = s2 ^ s24 is reused by s95, s107, s142, s116 and s136 below.
        state.s125 = state.s2 ^ state.s24;
        state.s95 = state.s149 | state.s125;
        state.s107 = state.s125 & ~state.s135;
        state.s107 = state.s2 ^ state.s107;
        state.s142 = state.s125 ^ state.s135;
        state.s116 = state.s125 & ~state.s135;
        state.s151 = state.s24 & state.s32;
        state.s151 = state.s0 | state.s151;
        state.s151 = state.s89 ^ state.s151;
        // s89 = s2 & ~s24 and, a few lines on, s103 = s24 & s2 split the bits of s2 by s24. s91 =
        // s89 | s24 then equals s2 | s24.
        state.s89 = state.s2 & ~state.s24;
        state.s103 = state.s89 & ~state.s135;
        state.s103 = state.s103 & ~state.s149;
        state.s159 = state.s89 ^ state.s159;
        state.s159 = state.s32 & ~state.s159;
        state.s91 = state.s89 | state.s24;
        state.s115 = state.s91 ^ state.s135;
        state.s103 = state.s115 ^ state.s103;
        state.s89 = state.s89 & ~state.s149;
        state.s89 = state.s93 ^ state.s89;
        state.s89 = state.s32 & state.s89;
        state.s89 = state.s103 ^ state.s89;
        state.s103 = state.s24 & state.s2;
        state.s93 = state.s103 & ~state.s149;
        state.s93 = state.s107 ^ state.s93;
        state.s93 = state.s32 & ~state.s93;
        state.s115 = state.s103 & ~state.s135;
        state.s115 = state.s103 ^ state.s115;
        state.s95 = state.s115 ^ state.s95;
        state.s95 = state.s32 & ~state.s95;
        state.s115 = state.s115 & ~state.s149;
        state.s115 = state.s126 ^ state.s115;
        state.s93 = state.s115 ^ state.s93;
        state.s103 = state.s149 | state.s103;
        state.s103 = state.s142 ^ state.s103;
        state.s159 = state.s103 ^ state.s159;
        state.s103 = state.s164 ^ state.s24;
        state.s142 = state.s24 & ~state.s120;
        state.s142 = state.s150 ^ state.s142;
        state.s115 = state.s24 & state.s150;
        state.s157 = state.s115 ^ state.s157;
        state.s115 = state.s24 & ~state.s135;
        state.s140 = state.s24 ^ state.s140;
        state.s126 = state.s149 & ~state.s140;
        state.s126 = state.s107 ^ state.s126;
        state.s95 = state.s126 ^ state.s95;
        state.s126 = state.s24 & ~state.s164;
        state.s126 = state.s164 ^ state.s126;
        state.s113 = state.s24 & ~state.s113;
        state.s113 = state.s120 ^ state.s113;
        // s107 = s24 & ~s2, so s24 & ~s107 equals s24 & s2. With s24 = 1 and s2 = 1, s107 is 0 and
        // s162 is 1; with s2 = 0, s107 is 1 and s162 is 0.
        state.s107 = state.s24 & ~state.s2;
        state.s162 = state.s24 & ~state.s107;
        state.s136 = state.s135 | state.s162;
        state.s136 = state.s125 ^ state.s136;
        state.s136 = state.s136 & ~state.s149;
        state.s136 = state.s140 ^ state.s136;
        state.s158 = state.s136 ^ state.s158;
        state.s116 = state.s162 ^ state.s116;
        state.s115 = state.s162 ^ state.s115;
        state.s162 = state.s107 & ~state.s135;
        state.s162 = state.s107 ^ state.s162;
        state.s136 = state.s32 & ~state.s162;
        state.s140 = state.s135 | state.s107;
        state.s140 = state.s107 ^ state.s140;
        state.s140 = state.s149 & ~state.s140;
        state.s140 = state.s125 ^ state.s140;
        state.s136 = state.s140 ^ state.s136;
        state.s140 = state.s149 | state.s107;
        state.s140 = state.s115 ^ state.s140;
        state.s140 = state.s32 & state.s140;
        state.s140 = state.s162 ^ state.s140;
        state.s107 = state.s135 | state.s107;
        state.s107 = state.s91 ^ state.s107;
        state.s107 = state.s149 | state.s107;
        state.s107 = state.s116 ^ state.s107;
        state.s107 = state.s107 ^ state.s32;
        // s76 still holds s32 & ~s16 and s79 still holds s32 & s16, both set right after s32 was
        // updated.
        state.s116 = state.s24 & ~state.s76;
        state.s116 = state.s79 ^ state.s116;
        state.s91 = state.s0 | state.s116;
        state.s91 = state.s113 ^ state.s91;
        state.s116 = state.s0 | state.s116;
        state.s116 = state.s76 ^ state.s116;
        state.s113 = state.s24 & ~state.s32;
        state.s113 = state.s120 ^ state.s113;
        state.s113 = state.s0 | state.s113;
        state.s113 = state.s142 ^ state.s113;
        state.s79 = state.s24 & ~state.s79;
        state.s79 = state.s164 ^ state.s79;
        state.s79 = state.s0 | state.s79;
        state.s79 = state.s161 ^ state.s79;
        // s32 ^ (s24 & ~s32) equals s24 | s32. The next two lines keep the bits of that OR where
        // s0 is 0, then XOR with s24.
        state.s161 = state.s24 & ~state.s32;
        state.s161 = state.s32 ^ state.s161;
        state.s164 = state.s161 & ~state.s0;
        state.s164 = state.s24 ^ state.s164;
        state.s161 = state.s0 | state.s161;
        state.s76 = state.s24 & state.s76;
        state.s76 = state.s32 ^ state.s76;
        state.s161 = state.s76 ^ state.s161;
        state.s142 = state.s0 | state.s76;
        state.s142 = state.s103 ^ state.s142;
        // Recomputes s24 & ~s32, the value s113 started from above, this time for s120.
        state.s120 = state.s24 & ~state.s32;
        state.s120 = state.s0 | state.s120;
        state.s120 = state.s126 ^ state.s120;
        state.s150 = state.s24 & state.s150;
        state.s150 = state.s16 ^ state.s150;
        state.s150 = state.s0 & state.s150;
        state.s150 = state.s103 ^ state.s150;
        // s87 combines its prior contents with s163, which has held s125 ^ (s19 | s163) since the
        // s19 block.
        state.s87 = state.s163 ^ state.s87;
        state.s87 = state.s57 | state.s87;
        state.s87 = state.s108 ^ state.s87;
        state.s87 = state.s87 & state.s27;
        state.s87 = state.s75 ^ state.s87;
        // s44 is updated, and the lines below mix it with s6, s28 and s36. s87 and s75 are the two
        // one-sided differences of s44 and s6.
        state.s44 = state.s87 ^ state.s44;
        state.s87 = state.s44 & ~state.s6;
        state.s75 = state.s6 & ~state.s44;
        // s75 ^ (s75 & ~s28) leaves s75 & s28. For example, s75 = 1 and s28 = 1 give 1, and s28 =
        // 0 gives 0.
        state.s108 = state.s75 & ~state.s28;
        state.s108 = state.s75 ^ state.s108;
        state.s108 = state.s108 & ~state.s36;
        state.s75 = state.s75 & ~state.s28;
        state.s75 = state.s87 ^ state.s75;
        state.s163 = state.s75 & ~state.s36;
        state.s75 = state.s75 & ~state.s36;
        // s103 = s44 ^ s6 and s162 = s44 & s6. Then s6 & ~s162 equals s6 & ~s44, the value s75
        // held before it was refined.
        state.s103 = state.s44 ^ state.s6;
        state.s126 = state.s103 & ~state.s28;
        state.s162 = state.s44 & state.s6;
        state.s115 = state.s6 & ~state.s162;
        state.s71 = state.s115 ^ state.s71;
        state.s125 = state.s28 | state.s115;
        state.s125 = state.s87 ^ state.s125;
        state.s125 = state.s125 ^ state.s36;
        state.s111 = state.s115 ^ state.s111;
        state.s134 = state.s111 & ~state.s36;
        state.s75 = state.s111 ^ state.s75;
        state.s13 = state.s162 ^ state.s13;
        state.s160 = state.s13 ^ state.s160;
        state.s92 = state.s162 & ~state.s28;
        state.s92 = state.s92 & ~state.s36;
        state.s92 = state.s115 ^ state.s92;
        state.s115 = state.s28 | state.s162;
        state.s67 = state.s6 | state.s44;
        state.s114 = state.s67 & ~state.s28;
        // s67 ^ (s28 | s67) leaves s28 & ~s67 before the final XOR with s36.
        state.s123 = state.s28 | state.s67;
        state.s123 = state.s67 ^ state.s123;
        state.s123 = state.s123 ^ state.s36;
        state.s59 = state.s28 | state.s67;
        state.s59 = state.s87 ^ state.s59;
        // Uses the s6 | s36 value held in s72 since s36 was updated.
        state.s72 = state.s59 ^ state.s72;
        state.s59 = state.s67 & ~state.s28;
        state.s59 = state.s162 ^ state.s59;
        state.s59 = state.s59 & ~state.s36;
        state.s87 = state.s67 & ~state.s6;
        state.s163 = state.s87 ^ state.s163;
        state.s126 = state.s87 ^ state.s126;
        state.s128 = state.s126 ^ state.s128;
        state.s126 = state.s36 & ~state.s126;
        state.s126 = state.s111 ^ state.s126;
        state.s111 = state.s28 | state.s87;
        state.s111 = state.s162 ^ state.s111;
        state.s134 = state.s111 ^ state.s134;
        state.s114 = state.s87 ^ state.s114;
        state.s114 = state.s36 | state.s114;
        state.s114 = state.s13 ^ state.s114;
        state.s67 = state.s28 | state.s67;
        state.s67 = state.s103 ^ state.s67;
        state.s59 = state.s67 ^ state.s59;
        // s48 still holds its value from the update far above, while s78 and s69 are read before
        // being written in this call. Together with the prior s86 and s131, they update s1.
        state.s48 = state.s78 & state.s48;
        state.s48 = state.s69 ^ state.s48;
        state.s86 = state.s48 | state.s86;
        state.s86 = state.s131 ^ state.s86;
        state.s1 = state.s86 ^ state.s1;
        // s17 & ~(s17 & s1) equals s17 & ~s1.
        state.s86 = state.s17 & state.s1;
        state.s131 = state.s17 & ~state.s86;
        state.s131 = state.s25 | state.s131;
        state.s131 = state.s33 & state.s131;
        state.s73 = state.s86 ^ state.s73;
        state.s73 = state.s33 & ~state.s73;
        state.s133 = state.s73 ^ state.s133;
        state.s133 = state.s63 | state.s133;
        state.s73 = state.s86 & ~state.s25;
        state.s73 = state.s86 ^ state.s73;
        state.s86 = state.s33 & state.s73;
        state.s73 = state.s33 & ~state.s73;
        // s48 is now free for reuse and takes s1 ^ s17.
        state.s48 = state.s1 ^ state.s17;
        state.s69 = state.s25 | state.s48;
        // s69 and s78 both get s25 | s48. s78 is then XORed with s48, giving s25 & ~s48.
        state.s78 = state.s25 | state.s48;
        state.s78 = state.s48 ^ state.s78;
        state.s78 = state.s33 & ~state.s78;
        // s48 ^ (s48 & ~s25) leaves s48 & s25.
        state.s67 = state.s48 & ~state.s25;
        state.s67 = state.s48 ^ state.s67;
        state.s86 = state.s67 ^ state.s86;
        state.s131 = state.s67 ^ state.s131;
        state.s85 = state.s48 ^ state.s85;
        state.s78 = state.s85 ^ state.s78;
        state.s78 = state.s9 | state.s78;
        state.s78 = state.s131 ^ state.s78;
        state.s78 = state.s63 | state.s78;
        state.s131 = state.s33 & state.s85;
        state.s85 = state.s85 & ~state.s33;
        state.s48 = state.s25 | state.s48;
        state.s48 = state.s1 ^ state.s48;
        state.s67 = state.s1 & ~state.s17;
        state.s67 = state.s67 ^ state.s25;
        state.s85 = state.s67 ^ state.s85;
        state.s103 = state.s25 | state.s1;
        state.s103 = state.s33 & ~state.s103;
        state.s103 = state.s48 ^ state.s103;
        state.s103 = state.s103 & ~state.s9;
        // s48 = s1 | s17 is ANDed into s13 first and later masked with ~s17, leaving s1 & ~s17.
        state.s48 = state.s1 | state.s17;
        state.s13 = state.s33 & state.s48;
        state.s13 = state.s67 ^ state.s13;
        state.s103 = state.s13 ^ state.s103;
        state.s48 = state.s48 & ~state.s17;
        state.s131 = state.s48 ^ state.s131;
        state.s131 = state.s9 | state.s131;
        state.s131 = state.s86 ^ state.s131;
        state.s131 = state.s63 & state.s131;
        state.s65 = state.s1 | state.s65;
        state.s65 = state.s97 ^ state.s65;
        // s60 is updated and then masked into many words prepared from s6, s28, s36 and s44, with
        // s22 and s52 also taking part.
        state.s60 = state.s65 ^ state.s60;
        state.s65 = state.s38 | state.s60;
        state.s128 = state.s60 & ~state.s128;
        state.s128 = state.s75 ^ state.s128;
        state.s71 = state.s60 & state.s71;
        state.s71 = state.s108 ^ state.s71;
        state.s71 = state.s71 | state.s52;
        state.s108 = state.s60 & ~state.s22;
        state.s75 = state.s22 | state.s108;
        state.s94 = state.s60 & ~state.s94;
        state.s94 = state.s134 ^ state.s94;
        state.s115 = state.s60 & ~state.s115;
        state.s115 = state.s163 ^ state.s115;
        state.s115 = state.s52 | state.s115;
        state.s163 = state.s22 | state.s60;
        state.s92 = state.s60 & state.s92;
        state.s92 = state.s125 ^ state.s92;
        state.s71 = state.s92 ^ state.s71;
        // s3 is updated here. Every read of s3 above saw the value from before the call.
        state.s3 = state.s71 ^ state.s3;
        state.s59 = state.s60 & ~state.s59;
        state.s59 = state.s126 ^ state.s59;
        state.s115 = state.s59 ^ state.s115;
        // s115 ends with this XOR with s17. It is read later alongside s89 and s134.
        state.s115 = state.s115 ^ state.s17;
        state.s59 = state.s60 & state.s22;
        state.s126 = state.s22 & ~state.s60;
        state.s71 = state.s38 & ~state.s126;
        state.s92 = state.s22 & ~state.s126;
        state.s72 = state.s60 & state.s72;
        state.s72 = state.s123 ^ state.s72;
        state.s72 = state.s52 | state.s72;
        state.s72 = state.s94 ^ state.s72;
        // s23 is updated here. Earlier masks with ~s23 saw its value from before the call.
        state.s23 = state.s72 ^ state.s23;
        state.s160 = state.s60 & state.s160;
        state.s160 = state.s114 ^ state.s160;
        state.s160 = state.s160 & ~state.s52;
        state.s160 = state.s128 ^ state.s160;
        // s5 is updated here. Earlier uses of s5 with s37 and s21 saw the old value, while the
        // later steps pairing s5 with s27, s84 and s21 see this one.
        state.s5 = state.s160 ^ state.s5;
        state.s160 = state.s60 ^ state.s22;
        state.s127 = state.s1 | state.s127;
        state.s127 = state.s80 ^ state.s127;
        state.s10 = state.s127 ^ state.s10;
        state.s127 = state.s1 & ~state.s25;
        state.s127 = state.s17 ^ state.s127;
        state.s73 = state.s127 ^ state.s73;
        // s1 ^ (s25 | s1) leaves s25 & ~s1.
        state.s127 = state.s25 | state.s1;
        state.s127 = state.s1 ^ state.s127;
        state.s80 = state.s33 & ~state.s127;
        state.s80 = state.s69 ^ state.s80;
        state.s80 = state.s9 | state.s80;
        state.s137 = state.s1 | state.s137;
        state.s137 = state.s152 ^ state.s137;
        // s8 is updated and then masks several words prepared earlier in the s24 block, which feed
        // s41, s27, s31 and s84.
        state.s8 = state.s137 ^ state.s8;
        state.s151 = state.s8 & state.s151;
        state.s151 = state.s116 ^ state.s151;
        state.s151 = state.s62 & state.s151;
        state.s157 = state.s8 & state.s157;
        state.s157 = state.s79 ^ state.s157;
        state.s157 = state.s157 | state.s62;
        state.s76 = state.s8 & state.s76;
        state.s76 = state.s139 ^ state.s76;
        state.s76 = state.s62 | state.s76;
        state.s120 = state.s8 & state.s120;
        state.s120 = state.s91 ^ state.s120;
        state.s120 = state.s120 & ~state.s62;
        state.s161 = state.s8 & state.s161;
        state.s161 = state.s113 ^ state.s161;
        state.s76 = state.s161 ^ state.s76;
        // s41, s27, s31 and s84 are each updated in this stretch from words masked by s8 and s62.
        state.s41 = state.s76 ^ state.s41;
        state.s164 = state.s8 & ~state.s164;
        state.s164 = state.s142 ^ state.s164;
        state.s157 = state.s164 ^ state.s157;
        state.s27 = state.s157 ^ state.s27;
        // s5 ^ (s5 & ~s27) leaves s5 & s27.
        state.s157 = state.s5 & ~state.s27;
        state.s157 = state.s5 ^ state.s157;
        state.s142 = state.s27 | state.s5;
        state.s76 = state.s5 ^ state.s27;
        state.s161 = state.s5 & ~state.s27;
        state.s151 = state.s164 ^ state.s151;
        state.s31 = state.s151 ^ state.s31;
        state.s110 = state.s8 & state.s110;
        state.s110 = state.s150 ^ state.s110;
        state.s120 = state.s110 ^ state.s120;
        state.s84 = state.s120 ^ state.s84;
        state.s120 = state.s5 | state.s84;
        state.s110 = state.s5 & ~state.s84;
        state.s64 = state.s64 & ~state.s1;
        state.s64 = state.s145 ^ state.s64;
        // s58 is updated and then combined with s34, s42 and s26 in the words below.
        state.s58 = state.s64 ^ state.s58;
        state.s64 = state.s42 & state.s58;
        state.s145 = state.s34 ^ state.s58;
        state.s150 = state.s42 & state.s145;
        state.s151 = state.s34 & ~state.s58;
        state.s164 = state.s58 | state.s151;
        state.s113 = state.s34 | state.s58;
        // s91 = s58 & ~s34, so s58 & ~s91 on the next line reduces to s58 & s34.
        state.s91 = state.s58 & ~state.s34;
        state.s139 = state.s58 & ~state.s91;
        state.s79 = state.s50 & ~state.s91;
        state.s116 = state.s1 & ~state.s25;
        state.s137 = state.s116 & ~state.s33;
        state.s137 = state.s9 | state.s137;
        state.s137 = state.s85 ^ state.s137;
        state.s133 = state.s137 ^ state.s133;
        // s40 is updated and masks s140, s95 and s93 to update s15, s37 and s19, and to form s89.
        state.s40 = state.s133 ^ state.s40;
        state.s140 = state.s40 & ~state.s140;
        state.s140 = state.s136 ^ state.s140;
        // Second update of s15 in this call.
        state.s15 = state.s140 ^ state.s15;
        state.s140 = state.s15 & ~state.s23;
        state.s136 = state.s31 | state.s15;
        state.s133 = state.s15 & state.s23;
        state.s89 = state.s40 & ~state.s89;
        state.s89 = state.s158 ^ state.s89;
        // s1 is XORed straight into s89, which is then ANDed with s115.
        state.s89 = state.s89 ^ state.s1;
        state.s158 = state.s89 & state.s115;
        state.s95 = state.s40 & ~state.s95;
        state.s95 = state.s107 ^ state.s95;
        // Second update of s37. The lines that follow combine this new value with s5 and, later,
        // with s21.
        state.s37 = state.s95 ^ state.s37;
        state.s95 = state.s37 & ~state.s5;
        state.s107 = state.s5 | state.s37;
        state.s93 = state.s40 & state.s93;
        state.s93 = state.s159 ^ state.s93;
        state.s19 = state.s93 ^ state.s19;
        state.s93 = state.s19 & ~state.s27;
        state.s159 = state.s27 | state.s19;
        state.s116 = state.s33 & state.s116;
        state.s116 = state.s127 ^ state.s116;
        state.s116 = state.s9 | state.s116;
        state.s116 = state.s73 ^ state.s116;
        state.s131 = state.s116 ^ state.s131;
        // s26 is updated and drives a long block with s34, s58, s42, s50, s135, s2, s91, s105 and
        // s10.
        state.s26 = state.s131 ^ state.s26;
        state.s131 = state.s26 & ~state.s113;
        state.s131 = state.s42 & state.s131;
        state.s73 = state.s26 & ~state.s58;
        state.s73 = state.s42 | state.s73;
        state.s113 = state.s113 ^ state.s26;
        state.s131 = state.s113 ^ state.s131;
        state.s127 = state.s26 & state.s34;
        state.s127 = state.s58 ^ state.s127;
        state.s127 = state.s42 & state.s127;
        state.s137 = state.s26 & ~state.s91;
        state.s137 = state.s151 ^ state.s137;
        state.s85 = state.s42 & state.s137;
        state.s85 = state.s139 ^ state.s85;
        state.s152 = state.s26 & state.s164;
        state.s152 = state.s34 ^ state.s152;
        state.s64 = state.s152 ^ state.s64;
        state.s64 = state.s50 & state.s64;
        state.s152 = state.s135 | state.s26;
        state.s69 = state.s2 | state.s152;
        state.s152 = state.s2 | state.s152;
        state.s152 = state.s26 ^ state.s152;
        state.s128 = state.s26 & ~state.s34;
        state.s128 = state.s145 ^ state.s128;
        state.s114 = state.s42 & state.s128;
        state.s128 = state.s128 & ~state.s42;
        state.s72 = state.s26 & ~state.s139;
        state.s72 = state.s58 ^ state.s72;
        state.s94 = state.s26 & state.s135;
        state.s123 = state.s94 & ~state.s34;
        state.s123 = state.s118 ^ state.s123;
        state.s123 = state.s123 & ~state.s105;
        state.s125 = state.s94 & ~state.s2;
        state.s134 = state.s94 ^ state.s2;
        state.s134 = state.s134 | state.s34;
        state.s134 = state.s94 ^ state.s134;
        state.s134 = state.s105 | state.s134;
        state.s97 = state.s26 & ~state.s91;
        state.s97 = state.s91 ^ state.s97;
        state.s97 = state.s97 & ~state.s42;
        state.s97 = state.s137 ^ state.s97;
        state.s79 = state.s97 ^ state.s79;
        state.s97 = state.s135 ^ state.s26;
        state.s69 = state.s97 ^ state.s69;
        state.s137 = state.s34 & state.s69;
        state.s137 = state.s105 | state.s137;
        state.s69 = state.s34 & ~state.s69;
        state.s86 = state.s2 | state.s97;
        state.s48 = state.s86 | state.s34;
        state.s48 = state.s152 ^ state.s48;
        state.s134 = state.s48 ^ state.s134;
        state.s134 = state.s10 & state.s134;
        state.s86 = state.s86 & ~state.s34;
        state.s48 = state.s26 & ~state.s135;
        state.s96 = state.s48 ^ state.s96;
        state.s96 = state.s96 & ~state.s105;
        state.s152 = state.s48 ^ state.s2;
        state.s48 = state.s26 & ~state.s48;
        state.s48 = state.s2 | state.s48;
        state.s48 = state.s94 ^ state.s48;
        state.s48 = state.s34 & ~state.s48;
        state.s48 = state.s97 ^ state.s48;
        state.s13 = state.s26 & state.s91;
        state.s13 = state.s91 ^ state.s13;
        state.s13 = state.s42 & ~state.s13;
        state.s13 = state.s113 ^ state.s13;
        state.s64 = state.s13 ^ state.s64;
        state.s13 = state.s26 & ~state.s34;
        state.s13 = state.s58 ^ state.s13;
        state.s128 = state.s13 ^ state.s128;
        state.s128 = state.s50 & ~state.s128;
        state.s113 = state.s42 & ~state.s13;
        state.s113 = state.s72 ^ state.s113;
        state.s113 = state.s50 & state.s113;
        state.s72 = state.s26 & ~state.s145;
        state.s72 = state.s145 ^ state.s72;
        state.s150 = state.s72 ^ state.s150;
        state.s150 = state.s50 & ~state.s150;
        state.s150 = state.s85 ^ state.s150;
        state.s150 = state.s4 | state.s150;
        state.s72 = state.s42 & ~state.s72;
        state.s85 = state.s26 & ~state.s151;
        state.s85 = state.s145 ^ state.s85;
        state.s85 = state.s42 | state.s85;
        state.s85 = state.s13 ^ state.s85;
        state.s113 = state.s85 ^ state.s113;
        state.s150 = state.s113 ^ state.s150;
        // Second update of s7 in this call.
        state.s7 = state.s150 ^ state.s7;
        state.s136 = state.s7 & state.s136;
        state.s150 = state.s26 & ~state.s34;
        state.s150 = state.s139 ^ state.s150;
        state.s139 = state.s42 & ~state.s150;
        state.s139 = state.s150 ^ state.s139;
        state.s150 = state.s26 & state.s58;
        state.s150 = state.s145 ^ state.s150;
        state.s145 = state.s42 & state.s150;
        state.s145 = state.s34 ^ state.s145;
        state.s145 = state.s50 & state.s145;
        state.s145 = state.s127 ^ state.s145;
        state.s145 = state.s4 | state.s145;
        state.s73 = state.s150 ^ state.s73;
        state.s128 = state.s73 ^ state.s128;
        state.s145 = state.s128 ^ state.s145;
        // s21 is updated, and the next lines pair it with s37 and s5.
        state.s21 = state.s145 ^ state.s21;
        // s145 = s37 & ~s21, so s37 & ~s145 on the next line is s37 & s21. With s37 = 1 and s21 =
        // 0, s145 is 1 and s128 is 0.
        state.s145 = state.s37 & ~state.s21;
        state.s128 = state.s37 & ~state.s145;
        state.s107 = state.s145 ^ state.s107;
        state.s107 = state.s107 & ~state.s84;
        state.s107 = state.s21 ^ state.s107;
        state.s73 = state.s5 | state.s145;
        state.s73 = state.s37 ^ state.s73;
        state.s73 = state.s84 | state.s73;
        state.s150 = state.s5 | state.s145;
        state.s127 = state.s145 & ~state.s5;
        state.s113 = state.s21 & ~state.s37;
        state.s85 = state.s5 | state.s113;
        state.s13 = state.s5 | state.s113;
        state.s13 = state.s128 ^ state.s13;
        state.s128 = state.s37 | state.s113;
        state.s85 = state.s128 ^ state.s85;
        state.s85 = state.s84 | state.s85;
        state.s128 = state.s128 & ~state.s5;
        state.s128 = state.s21 ^ state.s128;
        state.s85 = state.s128 ^ state.s85;
        state.s113 = state.s113 & ~state.s5;
        state.s113 = state.s145 ^ state.s113;
        state.s110 = state.s113 ^ state.s110;
        state.s113 = state.s37 | state.s21;
        state.s95 = state.s113 ^ state.s95;
        state.s113 = state.s84 & ~state.s95;
        state.s113 = state.s21 ^ state.s113;
        state.s73 = state.s95 ^ state.s73;
        state.s95 = state.s21 ^ state.s5;
        state.s145 = state.s95 | state.s84;
        state.s145 = state.s127 ^ state.s145;
        state.s95 = state.s95 | state.s84;
        state.s95 = state.s13 ^ state.s95;
        state.s13 = state.s21 ^ state.s37;
        state.s150 = state.s13 ^ state.s150;
        state.s120 = state.s150 ^ state.s120;
        state.s150 = state.s26 & state.s164;
        state.s72 = state.s150 ^ state.s72;
        state.s72 = state.s50 & state.s72;
        state.s72 = state.s131 ^ state.s72;
        state.s72 = state.s72 & ~state.s4;
        state.s72 = state.s79 ^ state.s72;
        // Second update of s57. The following lines compute s57 & ~s41 twice and s57 & s41 three
        // times into separate words.
        state.s57 = state.s72 ^ state.s57;
        state.s72 = state.s57 & ~state.s41;
        state.s79 = state.s57 & ~state.s41;
        state.s131 = state.s57 & state.s41;
        state.s150 = state.s57 & state.s41;
        state.s13 = state.s57 & state.s3;
        state.s127 = state.s41 ^ state.s57;
        state.s127 = state.s3 & state.s127;
        state.s128 = state.s57 & state.s41;
        state.s164 = state.s26 & state.s164;
        state.s164 = state.s151 ^ state.s164;
        state.s114 = state.s164 ^ state.s114;
        state.s114 = state.s50 & ~state.s114;
        state.s114 = state.s139 ^ state.s114;
        state.s114 = state.s114 & ~state.s4;
        state.s114 = state.s64 ^ state.s114;
        // s47 receives the result of the s114 branch.
        state.s47 = state.s114 ^ state.s47;
        // s114 = s135 & ~s26, so s114 | s26 on the next line equals s135 | s26.
        state.s114 = state.s135 & ~state.s26;
        state.s64 = state.s114 | state.s26;
        state.s139 = state.s64 & ~state.s2;
        state.s139 = state.s135 ^ state.s139;
        state.s86 = state.s139 ^ state.s86;
        state.s137 = state.s86 ^ state.s137;
        state.s134 = state.s137 ^ state.s134;
        // s134 takes in s25, which has held its updated value since near the top of the method.
        state.s134 = state.s134 ^ state.s25;
        state.s137 = state.s115 | state.s134;
        state.s86 = state.s134 & ~state.s115;
        state.s164 = state.s115 | state.s134;
        state.s151 = state.s134 & ~state.s115;
        state.s69 = state.s139 ^ state.s69;
        state.s64 = state.s64 & ~state.s2;
        state.s64 = state.s64 & ~state.s34;
        state.s64 = state.s125 ^ state.s64;
        state.s64 = state.s10 & ~state.s64;
        state.s141 = state.s114 ^ state.s141;
        state.s141 = state.s141 | state.s34;
        state.s141 = state.s2 ^ state.s141;
        state.s141 = state.s105 | state.s141;
        state.s125 = state.s2 | state.s114;
        state.s125 = state.s135 ^ state.s125;
        state.s91 = state.s34 & state.s125;
        state.s91 = state.s152 ^ state.s91;
        state.s91 = state.s91 & ~state.s105;
        state.s91 = state.s48 ^ state.s91;
        state.s125 = state.s125 & ~state.s34;
        state.s125 = state.s97 ^ state.s125;
        state.s141 = state.s125 ^ state.s141;
        // s114 ^ (s114 & ~s2) leaves s114 & s2, the bits set in s135 and s2 but not in s26.
        state.s125 = state.s114 & ~state.s2;
        state.s125 = state.s114 ^ state.s125;
        state.s125 = state.s34 & state.s125;
        state.s125 = state.s118 ^ state.s125;
        state.s123 = state.s125 ^ state.s123;
        state.s123 = state.s10 & ~state.s123;
        state.s123 = state.s91 ^ state.s123;
        // s39 is the last word updated by XOR. The lines after it derive words from s39 and s31,
        // computing s39 & ~s31 and s39 & s31 twice each.
        state.s39 = state.s123 ^ state.s39;
        state.s123 = state.s39 & ~state.s31;
        state.s91 = state.s31 ^ state.s39;
        state.s125 = state.s39 & ~state.s31;
        state.s118 = state.s39 & state.s31;
        state.s48 = state.s39 & state.s31;
        // Finishes the network by recomputing s67 from s97 and s2 | s114. s67 keeps this value
        // until the next call overwrites it.
        state.s67 = state.s2 | state.s114;
        state.s67 = state.s97 ^ state.s67;
    }
}
