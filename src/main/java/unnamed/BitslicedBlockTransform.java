/*
 * Applies a long, fixed sequence of bitwise AND, OR, XOR and AND-NOT steps to the numbered
 * w-fields of one CipherState, rewriting them in place. Only bitwise operators are used, so every
 * bit position of the fields is computed independently, and each field carries many one-bit lanes
 * through the same network at once. The only data involved is the CipherState passed to the
 * constructor: process reads and writes its fields directly and keeps nothing of its own.
 * Many fields act first as inputs and then as scratch for later intermediates, so the step order
 * is fixed. Each call starts from whatever values the previous call left.
 */
package unnamed;

/**
 * Holds nothing but a reference to a CipherState, so two instances built on the same CipherState
 * read and rewrite the same fields.
 */
final class BitslicedBlockTransform implements BlockTransform {
    /**
     * Held by reference, so every write in process lands in this object and is visible to any
     * other code holding it. Calls that share one CipherState must not overlap: each step reads
     * fields that earlier steps wrote, and nothing here synchronizes access.
     */
    final CipherState state;

    /**
     * Stores the given state without checking it. A null state is accepted here and fails only
     * with a NullPointerException when process first reads a field.
     */
    BitslicedBlockTransform(CipherState state) {
        this.state = state;
    }

    // Fixed boolean network over the shared state words; the byte arrays are not read or written here.
    @Override
    public void process(byte[] inputBytes, byte[] outputBytes) {
        // The first three steps reduce to w83 = w140 ^ (w164 & ~(w81 ^ w83)), reading w81 and w140
        // before they are overwritten further down. w31 then absorbs that result. Example with
        // four-bit lanes: w81=1010, w83=0110, w164=1100, w140=0001 gives 1100, then 1100 & 0011 =
        // 0000, then 0001.
        state.w83 = state.w81 ^ state.w83;
        state.w83 = state.w164 & ~state.w83;
        state.w83 = state.w140 ^ state.w83;
        state.w31 = state.w83 ^ state.w31;
        // From here to w187 the code builds many combinations of the new w31 with w63, w39 and
        // w15. w83 can be reused now as w15 | w31 because its previous value has already gone into
        // w31.
        state.w83 = state.w15 | state.w31;
        // w140 holds w63 | w31 only until its two reads below, then it is overwritten with another
        // value. Moving either read after that reassignment would change the result.
        state.w140 = state.w63 | state.w31;
        state.w81 = state.w31 & state.w63;
        state.w18 = state.w39 & state.w81;
        state.w155 = state.w63 ^ state.w31;
        state.w153 = state.w39 & ~state.w155;
        state.w153 = state.w140 ^ state.w153;
        // With the next step this yields w155 & ~w39: the AND picks the lanes where both are set,
        // and the XOR clears those lanes from w155. The same two-step pattern, x & y followed by y
        // ^ that, recurs throughout the method to form y & ~x.
        state.w48 = state.w39 & state.w155;
        state.w48 = state.w155 ^ state.w48;
        state.w160 = state.w39 & ~state.w155;
        state.w95 = state.w155 ^ state.w39;
        state.w58 = state.w39 & ~state.w31;
        state.w178 = state.w39 & state.w31;
        state.w178 = state.w140 ^ state.w178;
        // w140 becomes (w31 & w63) ^ (w39 & w31), that is w31 & (w63 ^ w39), because w81 still
        // holds w31 & w63 from above. w81 is reassigned straight after, so this step must stay
        // ahead of that reassignment.
        state.w140 = state.w39 & state.w31;
        state.w140 = state.w81 ^ state.w140;
        state.w81 = state.w31 & state.w15;
        state.w179 = state.w63 & ~state.w31;
        state.w180 = state.w39 & ~state.w179;
        // w179 is w63 & ~w31, so OR-ing w31 back in gives w63 | w31. The field is read by w182 and
        // w147 before it is reused for w39 & (w63 | w31).
        state.w181 = state.w179 | state.w31;
        state.w182 = state.w39 & state.w181;
        state.w182 = state.w179 ^ state.w182;
        state.w147 = state.w181 ^ state.w147;
        state.w181 = state.w39 & state.w181;
        state.w181 = state.w155 ^ state.w181;
        state.w179 = state.w39 & ~state.w179;
        state.w155 = state.w39 & state.w31;
        state.w155 = state.w63 ^ state.w155;
        state.w183 = state.w39 & ~state.w31;
        // w184 keeps the lanes of w31 that are not in w63, and the next step removes them from
        // w31, leaving w31 & w63. Example: w31=1100, w63=1010 gives w184=0100 and w185=1000.
        state.w184 = state.w31 & ~state.w63;
        state.w185 = state.w31 & ~state.w184;
        state.w180 = state.w185 ^ state.w180;
        state.w85 = state.w185 ^ state.w85;
        // XOR of w184 with the disjoint value w39 & ~w184 equals w184 | w39. With w184=0100 and
        // w39=0011 the two steps give 0011 and then 0111.
        state.w185 = state.w39 & ~state.w184;
        state.w185 = state.w184 ^ state.w185;
        state.w183 = state.w184 ^ state.w183;
        state.w186 = state.w39 & ~state.w184;
        state.w186 = state.w31 ^ state.w186;
        state.w187 = state.w184 ^ state.w39;
        // w145 is updated from w24 and then combined with w149, w62, w40 and w170. The result is
        // folded into w107 and then into w37, which feeds the w7 and w37 combinations further
        // down, so this chain must run first.
        state.w145 = state.w24 ^ state.w145;
        state.w188 = state.w145 & state.w149;
        state.w188 = state.w62 ^ state.w188;
        state.w188 = state.w40 & ~state.w188;
        state.w188 = state.w170 ^ state.w188;
        state.w107 = state.w188 ^ state.w107;
        state.w37 = state.w107 ^ state.w37;
        state.w120 = state.w145 ^ state.w120;
        state.w120 = state.w40 & ~state.w120;
        state.w120 = state.w77 ^ state.w120;
        state.w120 = state.w120 & ~state.w32;
        state.w25 = state.w145 ^ state.w25;
        state.w103 = state.w25 ^ state.w103;
        state.w120 = state.w103 ^ state.w120;
        state.w89 = state.w120 ^ state.w89;
        // w0 is cleared in the lanes where w129 is set and then folds through w169 and w109 into
        // w42. The new w42 is the selector for the long run of w42 & x and w42 & ~x steps that
        // follows.
        state.w0 = state.w0 & ~state.w129;
        state.w169 = state.w0 ^ state.w169;
        state.w109 = state.w169 ^ state.w109;
        state.w109 = state.w75 & ~state.w109;
        state.w109 = state.w16 ^ state.w109;
        state.w42 = state.w109 ^ state.w42;
        state.w109 = state.w152 ^ state.w42;
        state.w80 = state.w42 & ~state.w80;
        state.w141 = state.w42 & state.w141;
        state.w141 = state.w151 ^ state.w141;
        state.w141 = state.w26 & ~state.w141;
        state.w151 = state.w42 & ~state.w34;
        state.w151 = state.w13 ^ state.w151;
        state.w151 = state.w26 & state.w151;
        state.w13 = state.w42 & state.w50;
        state.w13 = state.w59 ^ state.w13;
        state.w144 = state.w42 & state.w144;
        state.w144 = state.w26 & state.w144;
        state.w144 = state.w80 ^ state.w144;
        state.w144 = state.w124 | state.w144;
        state.w78 = state.w42 & state.w78;
        state.w78 = state.w138 ^ state.w78;
        state.w27 = state.w42 & state.w27;
        state.w27 = state.w26 & ~state.w27;
        state.w165 = state.w42 & ~state.w165;
        state.w165 = state.w152 ^ state.w165;
        state.w165 = state.w26 & ~state.w165;
        state.w165 = state.w78 ^ state.w165;
        state.w165 = state.w124 | state.w165;
        state.w52 = state.w42 & ~state.w52;
        state.w52 = state.w137 ^ state.w52;
        state.w141 = state.w52 ^ state.w141;
        state.w165 = state.w141 ^ state.w165;
        // w7 absorbs the result of the w42-driven chain, and the next steps build lane
        // combinations of w7 and w37 that later steps reuse. w81 still holds w31 & w15 from above,
        // so the first of them gives w7 & ~(w31 & w15).
        state.w7 = state.w165 ^ state.w7;
        state.w81 = state.w7 & ~state.w81;
        state.w165 = state.w7 & ~state.w37;
        // w52 ends up as (w37 | w7) & ~w37, which covers the same lanes as w165 just computed: w7
        // & ~w37.
        state.w141 = state.w37 | state.w7;
        state.w52 = state.w141 & ~state.w37;
        state.w137 = state.w7 & state.w37;
        state.w78 = state.w37 & ~state.w7;
        state.w79 = state.w42 & state.w79;
        state.w79 = state.w106 ^ state.w79;
        state.w151 = state.w79 ^ state.w151;
        state.w151 = state.w124 | state.w151;
        state.w110 = state.w42 & ~state.w110;
        state.w110 = state.w116 ^ state.w110;
        state.w110 = state.w26 & state.w110;
        state.w110 = state.w13 ^ state.w110;
        state.w151 = state.w110 ^ state.w151;
        state.w47 = state.w151 ^ state.w47;
        state.w85 = state.w47 & ~state.w85;
        state.w166 = state.w42 & state.w166;
        state.w166 = state.w35 ^ state.w166;
        state.w166 = state.w26 & state.w166;
        state.w166 = state.w109 ^ state.w166;
        state.w142 = state.w42 & ~state.w142;
        state.w142 = state.w118 ^ state.w142;
        state.w73 = state.w42 & ~state.w73;
        state.w73 = state.w69 ^ state.w73;
        state.w73 = state.w26 & ~state.w73;
        state.w73 = state.w142 ^ state.w73;
        state.w73 = state.w73 & ~state.w124;
        state.w73 = state.w166 ^ state.w73;
        // w161 takes the XOR of the chain result. w73 is not read again for that chain, so it is
        // reused to hold w161 | w134.
        state.w161 = state.w73 ^ state.w161;
        state.w73 = state.w161 | state.w134;
        state.w3 = state.w3 & ~state.w42;
        state.w3 = state.w138 ^ state.w3;
        state.w27 = state.w3 ^ state.w27;
        state.w144 = state.w27 ^ state.w144;
        state.w21 = state.w144 ^ state.w21;
        // w19 through w38 form another chain, and w38 then acts as the selector in a long run of
        // w38 & x, w38 | x and w38 & ~x steps. w0 is read here after its update above, so this
        // chain must stay after that step.
        state.w19 = state.w19 & ~state.w0;
        state.w19 = state.w117 & ~state.w19;
        state.w19 = state.w131 ^ state.w19;
        state.w128 = state.w19 ^ state.w128;
        state.w38 = state.w128 ^ state.w38;
        state.w128 = state.w38 & ~state.w66;
        state.w128 = state.w43 ^ state.w128;
        state.w19 = state.w128 & ~state.w54;
        state.w128 = state.w54 | state.w128;
        state.w131 = state.w157 ^ state.w38;
        state.w144 = state.w131 & ~state.w54;
        state.w111 = state.w131 ^ state.w111;
        state.w27 = state.w125 ^ state.w38;
        state.w27 = state.w27 & ~state.w54;
        state.w3 = state.w38 & state.w164;
        state.w3 = state.w43 ^ state.w3;
        state.w88 = state.w88 | state.w38;
        state.w88 = state.w17 ^ state.w88;
        state.w143 = state.w38 | state.w143;
        state.w143 = state.w104 ^ state.w143;
        state.w143 = state.w132 | state.w143;
        state.w104 = state.w57 ^ state.w38;
        state.w100 = state.w104 ^ state.w100;
        state.w104 = state.w38 & ~state.w164;
        state.w104 = state.w157 ^ state.w104;
        state.w90 = state.w90 | state.w38;
        state.w90 = state.w96 ^ state.w90;
        state.w17 = state.w68 | state.w38;
        state.w17 = state.w132 | state.w17;
        state.w138 = state.w38 & state.w43;
        state.w166 = state.w138 & ~state.w54;
        // w142 becomes w30 & ~w38 and is folded into w144. The field is reused as scratch three
        // more times in this region, and each value is consumed (into w19, into w112, then through
        // w3 into w91) before the next reassignment, so these groups cannot be reordered.
        state.w142 = state.w38 & state.w30;
        state.w142 = state.w30 ^ state.w142;
        state.w144 = state.w142 ^ state.w144;
        state.w142 = state.w38 & ~state.w91;
        state.w142 = state.w43 ^ state.w142;
        state.w19 = state.w142 ^ state.w19;
        state.w19 = state.w76 | state.w19;
        state.w146 = state.w38 & state.w146;
        state.w146 = state.w126 ^ state.w146;
        state.w142 = state.w133 & ~state.w38;
        state.w142 = state.w92 ^ state.w142;
        state.w142 = state.w142 & ~state.w132;
        state.w142 = state.w113 ^ state.w142;
        state.w142 = state.w56 & ~state.w142;
        state.w142 = state.w100 ^ state.w142;
        state.w112 = state.w142 ^ state.w112;
        state.w142 = state.w38 & state.w30;
        state.w142 = state.w142 & ~state.w54;
        state.w100 = state.w38 & ~state.w30;
        state.w100 = state.w43 ^ state.w100;
        state.w100 = state.w100 & ~state.w54;
        state.w100 = state.w104 ^ state.w100;
        state.w100 = state.w100 & ~state.w76;
        state.w100 = state.w3 ^ state.w100;
        state.w100 = state.w46 | state.w100;
        state.w3 = state.w38 & state.w126;
        state.w17 = state.w3 ^ state.w17;
        state.w17 = state.w56 & state.w17;
        state.w3 = state.w38 & ~state.w164;
        state.w3 = state.w139 ^ state.w3;
        state.w104 = state.w54 | state.w3;
        state.w142 = state.w3 ^ state.w142;
        state.w150 = state.w150 | state.w38;
        state.w150 = state.w87 ^ state.w150;
        state.w150 = state.w150 & ~state.w132;
        state.w150 = state.w88 ^ state.w150;
        state.w88 = state.w38 & state.w164;
        state.w88 = state.w139 ^ state.w88;
        state.w27 = state.w88 ^ state.w27;
        state.w27 = state.w76 | state.w27;
        state.w27 = state.w144 ^ state.w27;
        state.w27 = state.w27 | state.w46;
        state.w144 = state.w38 & state.w157;
        state.w144 = state.w139 ^ state.w144;
        state.w65 = state.w38 & state.w65;
        state.w65 = state.w70 ^ state.w65;
        state.w143 = state.w65 ^ state.w143;
        state.w65 = state.w38 & ~state.w139;
        state.w65 = state.w157 ^ state.w65;
        state.w148 = state.w65 ^ state.w148;
        state.w166 = state.w65 ^ state.w166;
        state.w166 = state.w166 & ~state.w76;
        state.w57 = state.w57 | state.w38;
        state.w57 = state.w70 ^ state.w57;
        state.w57 = state.w132 | state.w57;
        state.w57 = state.w90 ^ state.w57;
        state.w57 = state.w56 & state.w57;
        state.w57 = state.w143 ^ state.w57;
        state.w51 = state.w57 ^ state.w51;
        state.w57 = state.w38 & state.w30;
        state.w57 = state.w91 ^ state.w57;
        state.w91 = state.w54 & ~state.w57;
        state.w91 = state.w65 ^ state.w91;
        state.w91 = state.w91 & ~state.w76;
        state.w91 = state.w142 ^ state.w91;
        state.w91 = state.w46 | state.w91;
        state.w57 = state.w54 | state.w57;
        state.w57 = state.w138 ^ state.w57;
        state.w57 = state.w76 | state.w57;
        state.w57 = state.w148 ^ state.w57;
        state.w57 = state.w57 & ~state.w46;
        state.w148 = state.w38 & ~state.w66;
        state.w148 = state.w54 | state.w148;
        state.w148 = state.w144 ^ state.w148;
        state.w19 = state.w148 ^ state.w19;
        state.w100 = state.w19 ^ state.w100;
        // w9 absorbs the w38-driven result. w100 then holds w9 ^ w134, and the following steps
        // combine w9, w134 and w63 into w19, which is finally masked by w89.
        state.w9 = state.w100 ^ state.w9;
        state.w100 = state.w9 ^ state.w134;
        state.w19 = state.w100 & ~state.w63;
        state.w148 = state.w134 & ~state.w9;
        state.w144 = state.w148 & state.w63;
        state.w138 = state.w134 & ~state.w9;
        state.w142 = state.w134 & state.w9;
        state.w142 = state.w9 ^ state.w142;
        state.w19 = state.w142 ^ state.w19;
        state.w19 = state.w89 & ~state.w19;
        state.w133 = state.w38 & ~state.w133;
        state.w133 = state.w126 ^ state.w133;
        state.w133 = state.w132 | state.w133;
        state.w133 = state.w146 ^ state.w133;
        state.w133 = state.w56 & ~state.w133;
        state.w133 = state.w150 ^ state.w133;
        // w55 absorbs the next result and drives a run that reads the w31, w63 and w39
        // combinations built at the top. Most of those fields are untouched in between, so they
        // still hold the top values here. w85 is the exception: it was masked by w47 on the way.
        state.w55 = state.w133 ^ state.w55;
        state.w140 = state.w140 & state.w55;
        state.w140 = state.w153 ^ state.w140;
        state.w140 = state.w47 & ~state.w140;
        state.w179 = state.w55 | state.w179;
        state.w179 = state.w153 ^ state.w179;
        state.w85 = state.w179 ^ state.w85;
        state.w58 = state.w58 & ~state.w55;
        state.w58 = state.w147 ^ state.w58;
        state.w58 = state.w47 & state.w58;
        state.w179 = state.w180 & state.w55;
        state.w179 = state.w160 ^ state.w179;
        state.w140 = state.w179 ^ state.w140;
        state.w140 = state.w89 & ~state.w140;
        state.w140 = state.w85 ^ state.w140;
        state.w86 = state.w140 ^ state.w86;
        state.w140 = state.w55 & state.w147;
        state.w140 = state.w63 ^ state.w140;
        // w187 is built here from w55, w8, w47, w180, w89 and w182. After the final XOR with w56
        // it is one of the two inputs to the combinations with w22 below.
        state.w187 = state.w55 & ~state.w187;
        state.w187 = state.w8 ^ state.w187;
        state.w187 = state.w47 & ~state.w187;
        state.w184 = state.w184 & state.w55;
        state.w184 = state.w182 ^ state.w184;
        state.w184 = state.w47 & ~state.w184;
        state.w184 = state.w140 ^ state.w184;
        state.w140 = state.w183 & state.w55;
        state.w140 = state.w185 ^ state.w140;
        state.w140 = state.w47 & state.w140;
        state.w185 = state.w55 | state.w63;
        state.w185 = state.w95 ^ state.w185;
        state.w182 = state.w55 & ~state.w95;
        state.w182 = state.w155 ^ state.w182;
        state.w182 = state.w47 & state.w182;
        state.w182 = state.w185 ^ state.w182;
        state.w186 = state.w186 & ~state.w55;
        state.w186 = state.w147 ^ state.w186;
        state.w180 = state.w55 & ~state.w180;
        state.w180 = state.w63 ^ state.w180;
        state.w187 = state.w180 ^ state.w187;
        state.w187 = state.w89 & ~state.w187;
        state.w187 = state.w182 ^ state.w187;
        state.w187 = state.w187 ^ state.w56;
        state.w178 = state.w55 & ~state.w178;
        state.w178 = state.w95 ^ state.w178;
        state.w58 = state.w178 ^ state.w58;
        state.w18 = state.w18 & state.w55;
        state.w18 = state.w48 ^ state.w18;
        state.w140 = state.w18 ^ state.w140;
        state.w140 = state.w89 & ~state.w140;
        state.w140 = state.w184 ^ state.w140;
        state.w10 = state.w140 ^ state.w10;
        state.w183 = state.w183 & state.w55;
        state.w183 = state.w181 ^ state.w183;
        state.w183 = state.w47 & ~state.w183;
        state.w183 = state.w186 ^ state.w183;
        state.w183 = state.w89 & state.w183;
        state.w183 = state.w58 ^ state.w183;
        state.w124 = state.w183 ^ state.w124;
        state.w96 = state.w38 & ~state.w96;
        state.w96 = state.w68 ^ state.w96;
        state.w96 = state.w96 & ~state.w132;
        state.w68 = state.w38 & ~state.w30;
        state.w68 = state.w139 ^ state.w68;
        state.w68 = state.w68 & state.w54;
        state.w68 = state.w131 ^ state.w68;
        state.w131 = state.w38 & ~state.w164;
        state.w131 = state.w125 ^ state.w131;
        state.w104 = state.w131 ^ state.w104;
        state.w166 = state.w104 ^ state.w166;
        state.w57 = state.w166 ^ state.w57;
        state.w129 = state.w57 ^ state.w129;
        state.w125 = state.w38 & state.w125;
        state.w125 = state.w30 ^ state.w125;
        state.w125 = state.w54 | state.w125;
        state.w125 = state.w3 ^ state.w125;
        state.w125 = state.w125 & ~state.w76;
        state.w125 = state.w68 ^ state.w125;
        state.w91 = state.w125 ^ state.w91;
        // w121 absorbs the result. w91 and w125, whose earlier values have been read, are reused
        // to hold w121 | w33 and w154 & ~w121.
        state.w121 = state.w91 ^ state.w121;
        state.w91 = state.w121 | state.w33;
        state.w125 = state.w154 & ~state.w121;
        state.w66 = state.w38 & ~state.w66;
        state.w66 = state.w127 ^ state.w66;
        state.w128 = state.w66 ^ state.w128;
        state.w128 = state.w76 | state.w128;
        state.w128 = state.w111 ^ state.w128;
        state.w27 = state.w128 ^ state.w27;
        // w61 absorbs the result and drives a run of combinations with w7, w37, w31 and w15.
        // Several of these start out equal, for example w27 and w57 are both w61 & ~w7, and w128,
        // w66, w48 and w185 all start as w61 & w7. They diverge through the different steps
        // applied to each afterwards.
        state.w61 = state.w27 ^ state.w61;
        state.w27 = state.w61 & ~state.w7;
        state.w128 = state.w61 & state.w7;
        state.w128 = state.w37 ^ state.w128;
        state.w111 = state.w61 & state.w137;
        state.w66 = state.w61 & state.w7;
        state.w66 = state.w141 ^ state.w66;
        state.w127 = state.w31 & ~state.w61;
        state.w68 = state.w61 & ~state.w15;
        state.w3 = state.w61 & state.w78;
        state.w3 = state.w137 ^ state.w3;
        state.w57 = state.w61 & ~state.w7;
        state.w57 = state.w137 ^ state.w57;
        state.w166 = state.w61 & ~state.w37;
        state.w166 = state.w141 ^ state.w166;
        state.w104 = state.w52 ^ state.w61;
        state.w131 = state.w61 | state.w31;
        state.w139 = state.w131 & ~state.w31;
        state.w183 = state.w15 | state.w131;
        state.w58 = state.w131 & ~state.w15;
        state.w186 = state.w61 & state.w31;
        state.w181 = state.w31 & ~state.w186;
        state.w140 = state.w181 & ~state.w15;
        state.w184 = state.w15 | state.w181;
        state.w18 = state.w141 ^ state.w61;
        state.w48 = state.w61 & state.w7;
        state.w178 = state.w61 ^ state.w31;
        state.w95 = state.w61 & ~state.w137;
        state.w95 = state.w7 ^ state.w95;
        state.w52 = state.w61 & ~state.w52;
        state.w52 = state.w37 ^ state.w52;
        state.w182 = state.w61 & state.w78;
        state.w182 = state.w7 ^ state.w182;
        state.w180 = state.w61 & ~state.w31;
        state.w180 = state.w180 & ~state.w15;
        state.w147 = state.w61 & state.w165;
        state.w147 = state.w137 ^ state.w147;
        state.w185 = state.w61 & state.w7;
        state.w185 = state.w137 ^ state.w185;
        // w137 held w7 & w37, and all of its reads in that role are done above, so it is reused to
        // start a new chain that ends in w29.
        state.w137 = state.w38 & ~state.w30;
        state.w137 = state.w113 ^ state.w137;
        state.w96 = state.w137 ^ state.w96;
        state.w17 = state.w96 ^ state.w17;
        // w29 is the next selector. The steps after it mask the w61-based values with ~w29 and
        // ~w53, and w45 gates several results before they fold into w2, w159 and w4.
        state.w29 = state.w17 ^ state.w29;
        state.w17 = state.w29 & ~state.w7;
        state.w17 = state.w128 ^ state.w17;
        state.w182 = state.w182 & ~state.w29;
        state.w182 = state.w18 ^ state.w182;
        state.w18 = state.w111 & ~state.w29;
        state.w18 = state.w37 ^ state.w18;
        state.w18 = state.w18 & ~state.w53;
        state.w147 = state.w147 & ~state.w29;
        state.w147 = state.w48 ^ state.w147;
        state.w141 = state.w141 | state.w29;
        state.w141 = state.w66 ^ state.w141;
        state.w141 = state.w141 & ~state.w53;
        state.w66 = state.w185 & ~state.w29;
        state.w66 = state.w78 ^ state.w66;
        state.w66 = state.w66 & ~state.w53;
        state.w78 = state.w165 & ~state.w29;
        state.w78 = state.w185 ^ state.w78;
        state.w78 = state.w78 & ~state.w53;
        state.w78 = state.w147 ^ state.w78;
        state.w78 = state.w45 & ~state.w78;
        state.w147 = state.w29 & ~state.w7;
        state.w147 = state.w165 ^ state.w147;
        state.w165 = state.w3 & ~state.w29;
        state.w165 = state.w52 ^ state.w165;
        state.w66 = state.w165 ^ state.w66;
        state.w66 = state.w45 & ~state.w66;
        state.w165 = state.w21 & ~state.w29;
        state.w52 = state.w29 | state.w104;
        state.w52 = state.w52 & ~state.w53;
        state.w166 = state.w166 | state.w29;
        state.w166 = state.w57 ^ state.w166;
        state.w166 = state.w53 | state.w166;
        state.w166 = state.w17 ^ state.w166;
        state.w78 = state.w166 ^ state.w78;
        state.w2 = state.w78 ^ state.w2;
        state.w78 = state.w29 & state.w27;
        state.w78 = state.w78 & ~state.w53;
        state.w78 = state.w147 ^ state.w78;
        state.w78 = state.w45 & ~state.w78;
        state.w147 = state.w95 & ~state.w29;
        state.w147 = state.w128 ^ state.w147;
        state.w52 = state.w147 ^ state.w52;
        state.w66 = state.w52 ^ state.w66;
        state.w159 = state.w66 ^ state.w159;
        state.w111 = state.w29 & ~state.w111;
        state.w111 = state.w95 ^ state.w111;
        state.w18 = state.w111 ^ state.w18;
        state.w104 = state.w29 & ~state.w104;
        state.w104 = state.w128 ^ state.w104;
        state.w141 = state.w104 ^ state.w141;
        state.w141 = state.w45 & ~state.w141;
        state.w141 = state.w18 ^ state.w141;
        state.w4 = state.w141 ^ state.w4;
        state.w27 = state.w29 & state.w27;
        state.w27 = state.w3 ^ state.w27;
        state.w27 = state.w53 | state.w27;
        state.w27 = state.w182 ^ state.w27;
        state.w78 = state.w27 ^ state.w78;
        state.w22 = state.w78 ^ state.w22;
        // The seven steps from here form lane combinations of w187 and w22. Example: w187=1100,
        // w22=1010 gives w78=1110, w27=0110, w182=0100, w3=1110, w141=0010, w18=1000 and
        // w104=1000. So w3 equals w78, and w18 equals w104.
        state.w78 = state.w187 | state.w22;
        state.w27 = state.w187 ^ state.w22;
        state.w182 = state.w187 & ~state.w22;
        state.w3 = state.w182 | state.w22;
        state.w141 = state.w22 & ~state.w187;
        state.w18 = state.w22 & ~state.w141;
        state.w104 = state.w22 & state.w187;
        // w71 picks up w0 and passes through w114 and w102 into w44. w44 then pairs with w132 and
        // w122 in the run below.
        state.w71 = state.w0 ^ state.w71;
        state.w114 = state.w71 ^ state.w114;
        state.w114 = state.w117 & ~state.w114;
        state.w114 = state.w94 ^ state.w114;
        state.w102 = state.w114 ^ state.w102;
        state.w44 = state.w102 ^ state.w44;
        state.w102 = state.w44 & ~state.w132;
        // w114 and w102 receive the same value here, w44 & ~w132 & ~w122. They diverge later
        // because each is folded into different results.
        state.w114 = state.w102 & ~state.w122;
        state.w102 = state.w102 & ~state.w122;
        state.w94 = state.w132 | state.w44;
        state.w71 = state.w122 | state.w94;
        state.w71 = state.w94 ^ state.w71;
        state.w82 = state.w71 ^ state.w82;
        state.w82 = state.w36 | state.w82;
        state.w71 = state.w94 & ~state.w132;
        state.w71 = state.w122 | state.w71;
        state.w102 = state.w94 ^ state.w102;
        state.w102 = state.w56 & ~state.w102;
        state.w102 = state.w132 ^ state.w102;
        state.w162 = state.w102 ^ state.w162;
        state.w162 = state.w108 | state.w162;
        state.w102 = state.w132 & ~state.w44;
        state.w99 = state.w102 ^ state.w99;
        state.w99 = state.w56 & state.w99;
        state.w82 = state.w99 ^ state.w82;
        state.w82 = state.w82 & ~state.w108;
        state.w99 = state.w102 & ~state.w122;
        state.w99 = state.w99 & ~state.w56;
        state.w99 = state.w36 | state.w99;
        state.w102 = state.w102 & ~state.w122;
        state.w102 = state.w94 ^ state.w102;
        state.w101 = state.w102 ^ state.w101;
        state.w101 = state.w36 | state.w101;
        // w102 is reused to hold w44 ^ w132, and w0 is reused for w94 ^ (w122 | w102). The earlier
        // value of w0 was already consumed by the w19 and w71 chains.
        state.w102 = state.w44 ^ state.w132;
        state.w0 = state.w122 | state.w102;
        state.w0 = state.w94 ^ state.w0;
        state.w128 = state.w56 & ~state.w0;
        state.w114 = state.w102 ^ state.w114;
        state.w114 = state.w56 | state.w114;
        state.w111 = state.w44 & state.w132;
        state.w72 = state.w111 ^ state.w72;
        state.w72 = state.w36 | state.w72;
        state.w95 = state.w111 & ~state.w122;
        state.w95 = state.w94 ^ state.w95;
        state.w95 = state.w36 | state.w95;
        state.w66 = state.w122 | state.w111;
        state.w66 = state.w111 ^ state.w66;
        state.w163 = state.w66 ^ state.w163;
        state.w163 = state.w36 | state.w163;
        state.w66 = state.w111 & state.w56;
        state.w52 = state.w122 | state.w111;
        state.w52 = state.w102 ^ state.w52;
        state.w66 = state.w52 ^ state.w66;
        state.w99 = state.w66 ^ state.w99;
        state.w66 = state.w132 & ~state.w111;
        state.w52 = state.w122 | state.w66;
        state.w52 = state.w56 & ~state.w52;
        state.w147 = state.w122 | state.w66;
        state.w147 = state.w94 ^ state.w147;
        state.w52 = state.w147 ^ state.w52;
        state.w95 = state.w52 ^ state.w95;
        state.w95 = state.w95 & ~state.w108;
        state.w71 = state.w66 ^ state.w71;
        state.w156 = state.w71 ^ state.w156;
        state.w72 = state.w156 ^ state.w72;
        state.w162 = state.w72 ^ state.w162;
        // w23 absorbs the result and becomes the selector for combinations with w61, w131, w186,
        // w178 and w15. w139, w131 and w186 still hold the values built in the w61 run above,
        // since none of them is reassigned in between.
        state.w23 = state.w162 ^ state.w23;
        state.w162 = state.w139 ^ state.w23;
        state.w72 = state.w15 | state.w162;
        state.w156 = state.w162 & state.w15;
        state.w156 = state.w162 ^ state.w156;
        state.w156 = state.w7 & ~state.w156;
        state.w162 = state.w23 & ~state.w186;
        state.w162 = state.w131 ^ state.w162;
        state.w68 = state.w162 ^ state.w68;
        state.w68 = state.w7 & ~state.w68;
        state.w66 = state.w23 & state.w178;
        state.w66 = state.w131 ^ state.w66;
        state.w66 = state.w15 | state.w66;
        state.w52 = state.w23 & ~state.w131;
        state.w52 = state.w127 ^ state.w52;
        state.w72 = state.w52 ^ state.w72;
        state.w72 = state.w7 & ~state.w72;
        state.w52 = state.w23 & state.w61;
        state.w66 = state.w52 ^ state.w66;
        state.w72 = state.w66 ^ state.w72;
        state.w72 = state.w39 & state.w72;
        state.w66 = state.w23 & ~state.w186;
        state.w66 = state.w127 ^ state.w66;
        state.w180 = state.w66 ^ state.w180;
        state.w68 = state.w180 ^ state.w68;
        state.w68 = state.w39 & state.w68;
        state.w180 = state.w23 & state.w61;
        state.w180 = state.w31 ^ state.w180;
        state.w140 = state.w180 ^ state.w140;
        state.w140 = state.w7 & state.w140;
        state.w180 = state.w23 & ~state.w131;
        state.w180 = state.w139 ^ state.w180;
        state.w140 = state.w180 ^ state.w140;
        state.w140 = state.w39 & ~state.w140;
        state.w178 = state.w23 & ~state.w178;
        state.w178 = state.w186 ^ state.w178;
        state.w58 = state.w178 ^ state.w58;
        state.w178 = state.w23 & state.w131;
        state.w178 = state.w181 ^ state.w178;
        state.w184 = state.w178 ^ state.w184;
        state.w184 = state.w7 & state.w184;
        state.w83 = state.w178 ^ state.w83;
        state.w81 = state.w83 ^ state.w81;
        state.w140 = state.w81 ^ state.w140;
        state.w140 = state.w140 ^ state.w122;
        state.w81 = state.w23 & state.w61;
        state.w81 = state.w61 ^ state.w81;
        state.w81 = state.w81 & state.w15;
        state.w81 = state.w7 & ~state.w81;
        state.w81 = state.w58 ^ state.w81;
        state.w58 = state.w23 & ~state.w131;
        state.w58 = state.w131 ^ state.w58;
        state.w183 = state.w58 ^ state.w183;
        state.w183 = state.w7 & state.w183;
        state.w183 = state.w39 & ~state.w183;
        state.w183 = state.w81 ^ state.w183;
        // w32 absorbs the result. The next three steps give the same value, w32 & ~w159, to w183,
        // w81 and w58. w131 becomes w159 & ~w32, that is w159 | w32 with the w32 lanes cleared,
        // and w83 holds w159 | w32.
        state.w32 = state.w183 ^ state.w32;
        state.w183 = state.w32 & ~state.w159;
        state.w81 = state.w32 & ~state.w159;
        state.w58 = state.w32 & ~state.w159;
        state.w131 = state.w159 | state.w32;
        state.w131 = state.w32 ^ state.w131;
        state.w83 = state.w159 | state.w32;
        state.w178 = state.w23 & ~state.w61;
        state.w178 = state.w139 ^ state.w178;
        state.w139 = state.w178 ^ state.w15;
        state.w184 = state.w139 ^ state.w184;
        state.w68 = state.w184 ^ state.w68;
        // w50 absorbs the result, and the next steps tabulate lane combinations of w4 and w50.
        // Example: w4=1100, w50=1010 gives w68=1110, w184=1000, w139=0110, w181=0100, w186=1000,
        // w180=0010 and w66=1110.
        state.w50 = state.w68 ^ state.w50;
        state.w68 = state.w4 | state.w50;
        state.w184 = state.w50 & state.w4;
        state.w139 = state.w50 ^ state.w4;
        state.w181 = state.w4 & ~state.w50;
        state.w186 = state.w4 & ~state.w181;
        state.w180 = state.w50 & ~state.w4;
        state.w66 = state.w4 | state.w180;
        state.w178 = state.w15 | state.w178;
        state.w178 = state.w162 ^ state.w178;
        state.w156 = state.w178 ^ state.w156;
        state.w72 = state.w156 ^ state.w72;
        state.w54 = state.w72 ^ state.w54;
        state.w71 = state.w56 | state.w71;
        state.w71 = state.w0 ^ state.w71;
        state.w71 = state.w71 & ~state.w36;
        state.w111 = state.w56 | state.w111;
        state.w163 = state.w111 ^ state.w163;
        state.w163 = state.w108 | state.w163;
        state.w163 = state.w99 ^ state.w163;
        // w117 absorbs the result and drives a long run with w134, w11, w161, w129 and w41. Many
        // fields are reassigned several times here, so each read sees whichever value the most
        // recent step above it stored.
        state.w117 = state.w163 ^ state.w117;
        state.w163 = state.w117 & ~state.w134;
        state.w99 = state.w163 & ~state.w11;
        state.w99 = state.w117 ^ state.w99;
        state.w111 = state.w161 | state.w99;
        state.w111 = state.w117 ^ state.w111;
        state.w111 = state.w41 | state.w111;
        state.w56 = state.w163 & ~state.w161;
        state.w0 = state.w163 & ~state.w161;
        state.w158 = state.w117 & ~state.w158;
        state.w158 = state.w1 ^ state.w158;
        state.w1 = state.w129 & state.w158;
        state.w72 = state.w117 | state.w67;
        state.w72 = state.w72 & ~state.w129;
        state.w72 = state.w158 ^ state.w72;
        state.w158 = state.w134 & ~state.w117;
        state.w156 = state.w158 & ~state.w11;
        state.w178 = state.w156 & ~state.w161;
        state.w156 = state.w161 | state.w156;
        state.w130 = state.w117 | state.w130;
        state.w130 = state.w64 ^ state.w130;
        state.w1 = state.w130 ^ state.w1;
        // w130 holds w134 | w117 and is not reassigned until the w14 group below. Every read of it
        // in between therefore sees that OR.
        state.w130 = state.w134 | state.w117;
        state.w162 = state.w11 | state.w130;
        state.w127 = state.w161 | state.w130;
        state.w127 = state.w130 ^ state.w127;
        state.w52 = state.w130 & ~state.w11;
        state.w52 = state.w134 ^ state.w52;
        state.w0 = state.w52 ^ state.w0;
        state.w0 = state.w41 | state.w0;
        state.w52 = state.w130 & ~state.w11;
        state.w147 = state.w130 & ~state.w11;
        state.w94 = state.w130 & ~state.w117;
        state.w166 = state.w11 | state.w94;
        state.w166 = state.w163 ^ state.w166;
        state.w17 = state.w130 & ~state.w11;
        state.w17 = state.w161 | state.w17;
        state.w168 = state.w117 & state.w168;
        state.w168 = state.w129 & ~state.w168;
        state.w57 = state.w134 & state.w117;
        state.w185 = state.w57 & ~state.w11;
        state.w185 = state.w117 ^ state.w185;
        state.w48 = state.w161 | state.w185;
        state.w185 = state.w185 & state.w161;
        state.w185 = state.w117 ^ state.w185;
        state.w185 = state.w41 | state.w185;
        state.w96 = state.w117 & ~state.w57;
        state.w137 = state.w11 | state.w96;
        state.w137 = state.w130 ^ state.w137;
        state.w156 = state.w137 ^ state.w156;
        state.w111 = state.w156 ^ state.w111;
        state.w147 = state.w96 ^ state.w147;
        state.w73 = state.w147 ^ state.w73;
        state.w73 = state.w73 & ~state.w41;
        state.w73 = state.w127 ^ state.w73;
        state.w73 = state.w112 & ~state.w73;
        state.w178 = state.w57 ^ state.w178;
        state.w127 = state.w57 & ~state.w11;
        state.w127 = state.w158 ^ state.w127;
        state.w158 = state.w11 | state.w117;
        state.w158 = state.w130 ^ state.w158;
        state.w158 = state.w161 & ~state.w158;
        state.w158 = state.w117 ^ state.w158;
        state.w158 = state.w158 & ~state.w41;
        state.w6 = state.w6 & ~state.w117;
        state.w74 = state.w117 & state.w74;
        state.w74 = state.w98 ^ state.w74;
        state.w74 = state.w129 & state.w74;
        state.w74 = state.w176 ^ state.w74;
        state.w74 = state.w161 | state.w74;
        state.w74 = state.w1 ^ state.w74;
        // w42 absorbs the result. Its earlier reads as a selector saw the old value, and the reads
        // below see this one.
        state.w42 = state.w74 ^ state.w42;
        state.w74 = state.w42 & ~state.w186;
        state.w74 = state.w50 ^ state.w74;
        state.w74 = state.w124 | state.w74;
        state.w1 = state.w42 & ~state.w180;
        // w176 holds w134 ^ w117 and is not reassigned afterwards. Its reads in w98, w182 and w52
        // all see that XOR.
        state.w176 = state.w134 ^ state.w117;
        state.w98 = state.w176 & ~state.w11;
        state.w98 = state.w57 ^ state.w98;
        state.w48 = state.w98 ^ state.w48;
        state.w185 = state.w48 ^ state.w185;
        state.w162 = state.w176 ^ state.w162;
        state.w17 = state.w162 ^ state.w17;
        state.w0 = state.w17 ^ state.w0;
        state.w73 = state.w0 ^ state.w73;
        // w14 absorbs the result and is combined with the w187 and w22 lane combinations formed
        // earlier (w78, w27, w182, w141, w104, w3). w3 and w104 are both read and overwritten
        // inside this group, so the order of the reads matters.
        state.w14 = state.w73 ^ state.w14;
        state.w73 = state.w14 & state.w187;
        state.w73 = state.w187 ^ state.w73;
        state.w0 = state.w78 ^ state.w14;
        state.w17 = state.w14 & state.w187;
        state.w17 = state.w22 ^ state.w17;
        state.w162 = state.w14 & state.w141;
        state.w48 = state.w14 & ~state.w187;
        state.w48 = state.w187 ^ state.w48;
        state.w98 = state.w14 & state.w22;
        state.w98 = state.w141 ^ state.w98;
        state.w57 = state.w14 & state.w182;
        state.w57 = state.w3 ^ state.w57;
        state.w3 = state.w14 & state.w3;
        state.w3 = state.w104 ^ state.w3;
        state.w130 = state.w14 & ~state.w27;
        state.w130 = state.w141 ^ state.w130;
        state.w147 = state.w14 & ~state.w187;
        state.w147 = state.w22 ^ state.w147;
        state.w96 = state.w14 & ~state.w187;
        state.w96 = state.w182 ^ state.w96;
        state.w156 = state.w14 & state.w27;
        state.w156 = state.w27 ^ state.w156;
        state.w137 = state.w14 & ~state.w78;
        state.w137 = state.w104 ^ state.w137;
        state.w104 = state.w14 & state.w187;
        state.w104 = state.w182 ^ state.w104;
        state.w182 = state.w176 & ~state.w11;
        state.w182 = state.w163 ^ state.w182;
        state.w56 = state.w182 ^ state.w56;
        state.w56 = state.w56 & ~state.w41;
        state.w56 = state.w112 & ~state.w56;
        state.w182 = state.w161 | state.w176;
        state.w182 = state.w99 ^ state.w182;
        state.w182 = state.w182 & ~state.w41;
        state.w182 = state.w178 ^ state.w182;
        state.w182 = state.w112 & state.w182;
        state.w182 = state.w111 ^ state.w182;
        state.w105 = state.w182 ^ state.w105;
        state.w52 = state.w176 ^ state.w52;
        state.w52 = state.w161 | state.w52;
        state.w52 = state.w166 ^ state.w52;
        state.w158 = state.w52 ^ state.w158;
        state.w56 = state.w158 ^ state.w56;
        state.w36 = state.w56 ^ state.w36;
        state.w172 = state.w172 & ~state.w117;
        state.w93 = state.w117 & state.w93;
        state.w93 = state.w129 & state.w93;
        state.w119 = state.w117 & ~state.w119;
        state.w119 = state.w177 ^ state.w119;
        state.w119 = state.w129 & state.w119;
        state.w119 = state.w6 ^ state.w119;
        state.w119 = state.w161 | state.w119;
        state.w173 = state.w117 & state.w173;
        state.w173 = state.w97 ^ state.w173;
        state.w173 = state.w129 & state.w173;
        state.w173 = state.w172 ^ state.w173;
        state.w173 = state.w161 | state.w173;
        state.w173 = state.w72 ^ state.w173;
        // w38 takes a new value here. All of the w38-selected steps above have already read its
        // earlier value.
        state.w38 = state.w173 ^ state.w38;
        state.w173 = state.w161 | state.w117;
        state.w173 = state.w127 ^ state.w173;
        state.w173 = state.w41 | state.w173;
        state.w174 = state.w117 & ~state.w174;
        state.w174 = state.w60 ^ state.w174;
        state.w60 = state.w11 | state.w117;
        state.w60 = state.w161 | state.w60;
        state.w60 = state.w94 ^ state.w60;
        state.w173 = state.w60 ^ state.w173;
        state.w173 = state.w112 & ~state.w173;
        state.w173 = state.w185 ^ state.w173;
        state.w76 = state.w173 ^ state.w76;
        // From here w32, w76 and w159 are combined, and w173 ends as (w159 | w32) & ~w76. Example:
        // w32=1100, w76=1010, w159=0001 gives w173=1110, w185=1111, then 1111, then 0101.
        state.w173 = state.w32 | state.w76;
        state.w185 = state.w159 | state.w173;
        state.w173 = state.w159 | state.w173;
        state.w173 = state.w76 ^ state.w173;
        state.w60 = state.w76 ^ state.w32;
        state.w94 = state.w159 | state.w60;
        state.w127 = state.w60 & ~state.w159;
        state.w72 = state.w60 ^ state.w159;
        state.w172 = state.w32 & ~state.w76;
        // w172 is w32 & ~w76, so w32 & ~w172 equals w32 & w76 before w159 is OR-ed in.
        state.w97 = state.w32 & ~state.w172;
        state.w97 = state.w159 | state.w97;
        state.w97 = state.w172 ^ state.w97;
        state.w183 = state.w172 ^ state.w183;
        state.w127 = state.w172 ^ state.w127;
        state.w6 = state.w76 & state.w32;
        state.w6 = state.w6 ^ state.w159;
        state.w177 = state.w76 & ~state.w32;
        state.w56 = state.w32 | state.w177;
        state.w94 = state.w56 ^ state.w94;
        state.w56 = state.w56 & ~state.w159;
        state.w56 = state.w76 ^ state.w56;
        state.w158 = state.w159 | state.w177;
        state.w158 = state.w60 ^ state.w158;
        state.w60 = state.w177 & ~state.w159;
        state.w58 = state.w177 ^ state.w58;
        state.w171 = state.w117 & ~state.w171;
        state.w171 = state.w154 ^ state.w171;
        state.w171 = state.w129 & ~state.w171;
        state.w171 = state.w174 ^ state.w171;
        state.w119 = state.w171 ^ state.w119;
        // w24 absorbs the result and masks the w32, w76 and w159 combinations just built. w86
        // gates each of them before they are combined.
        state.w24 = state.w119 ^ state.w24;
        state.w173 = state.w173 & ~state.w24;
        state.w173 = state.w72 ^ state.w173;
        state.w119 = state.w131 & state.w24;
        state.w119 = state.w83 ^ state.w119;
        state.w119 = state.w86 & ~state.w119;
        state.w56 = state.w24 | state.w56;
        state.w81 = state.w24 & ~state.w81;
        state.w81 = state.w94 ^ state.w81;
        state.w131 = state.w131 & state.w24;
        state.w131 = state.w185 ^ state.w131;
        state.w119 = state.w131 ^ state.w119;
        state.w131 = state.w172 & ~state.w24;
        state.w131 = state.w172 ^ state.w131;
        state.w131 = state.w86 & ~state.w131;
        state.w131 = state.w81 ^ state.w131;
        state.w158 = state.w24 & ~state.w158;
        state.w158 = state.w72 ^ state.w158;
        state.w83 = state.w24 & ~state.w83;
        state.w83 = state.w127 ^ state.w83;
        state.w83 = state.w86 & ~state.w83;
        state.w83 = state.w56 ^ state.w83;
        state.w172 = state.w24 & ~state.w172;
        state.w172 = state.w76 ^ state.w172;
        state.w172 = state.w86 & ~state.w172;
        state.w172 = state.w173 ^ state.w172;
        state.w97 = state.w97 ^ state.w24;
        state.w173 = state.w24 & ~state.w6;
        state.w173 = state.w76 ^ state.w173;
        state.w173 = state.w173 & state.w86;
        state.w173 = state.w97 ^ state.w173;
        state.w6 = state.w24 | state.w6;
        state.w6 = state.w72 ^ state.w6;
        state.w6 = state.w86 & ~state.w6;
        state.w72 = state.w32 | state.w24;
        state.w58 = state.w58 & state.w24;
        state.w58 = state.w183 ^ state.w58;
        state.w58 = state.w86 & ~state.w58;
        state.w58 = state.w158 ^ state.w58;
        state.w158 = state.w24 & ~state.w32;
        state.w60 = state.w60 & state.w24;
        state.w60 = state.w32 ^ state.w60;
        state.w6 = state.w60 ^ state.w6;
        state.w60 = state.w24 & ~state.w32;
        // w175, w64 and w168 form a chain that is folded into w93, with w44 added at the end.
        // w44's current value is read here before it is overwritten in the w134 group below.
        state.w175 = state.w117 & state.w175;
        state.w175 = state.w136 ^ state.w175;
        state.w93 = state.w175 ^ state.w93;
        state.w93 = state.w93 & ~state.w161;
        state.w64 = state.w117 & ~state.w64;
        state.w64 = state.w167 ^ state.w64;
        state.w168 = state.w64 ^ state.w168;
        state.w93 = state.w168 ^ state.w93;
        state.w93 = state.w93 ^ state.w44;
        state.w122 = state.w44 & ~state.w122;
        state.w122 = state.w102 ^ state.w122;
        state.w114 = state.w122 ^ state.w114;
        state.w71 = state.w114 ^ state.w71;
        state.w95 = state.w71 ^ state.w95;
        // w115 absorbs the result and forms lane combinations with w9, w134 and w63, gated by w89
        // and w112. w100 still holds w9 ^ w134 from above when it is first read in this group.
        state.w115 = state.w95 ^ state.w115;
        state.w95 = state.w9 & ~state.w115;
        state.w71 = state.w134 & state.w95;
        state.w114 = state.w115 & state.w9;
        state.w102 = state.w134 & state.w114;
        state.w102 = state.w95 ^ state.w102;
        state.w102 = state.w63 | state.w102;
        state.w95 = state.w9 | state.w115;
        state.w95 = state.w134 & ~state.w95;
        state.w95 = state.w95 & state.w63;
        state.w95 = state.w100 ^ state.w95;
        state.w100 = state.w115 & ~state.w9;
        state.w44 = state.w134 & state.w100;
        state.w44 = state.w100 ^ state.w44;
        state.w44 = state.w44 & state.w63;
        state.w71 = state.w100 ^ state.w71;
        state.w168 = state.w63 | state.w71;
        state.w71 = state.w71 & state.w63;
        state.w100 = state.w9 | state.w100;
        state.w64 = state.w134 & state.w100;
        state.w64 = state.w114 ^ state.w64;
        state.w71 = state.w64 ^ state.w71;
        state.w100 = state.w100 ^ state.w134;
        state.w100 = state.w63 & state.w100;
        state.w100 = state.w142 ^ state.w100;
        state.w100 = state.w89 & ~state.w100;
        state.w142 = state.w115 & ~state.w63;
        state.w142 = state.w148 ^ state.w142;
        state.w142 = state.w89 & ~state.w142;
        state.w142 = state.w71 ^ state.w142;
        state.w142 = state.w142 & ~state.w112;
        state.w71 = state.w115 ^ state.w9;
        state.w144 = state.w71 ^ state.w144;
        state.w144 = state.w89 & state.w144;
        state.w144 = state.w95 ^ state.w144;
        state.w95 = state.w134 & ~state.w71;
        state.w95 = state.w9 ^ state.w95;
        state.w148 = state.w63 | state.w95;
        state.w95 = state.w63 | state.w95;
        state.w64 = state.w134 & ~state.w71;
        state.w64 = state.w115 ^ state.w64;
        state.w95 = state.w64 ^ state.w95;
        state.w95 = state.w89 & ~state.w95;
        state.w95 = state.w168 ^ state.w95;
        state.w95 = state.w95 & ~state.w112;
        state.w168 = state.w134 & ~state.w71;
        state.w168 = state.w63 | state.w168;
        state.w114 = state.w134 & ~state.w115;
        state.w114 = state.w71 ^ state.w114;
        state.w114 = state.w114 ^ state.w63;
        state.w138 = state.w115 ^ state.w138;
        state.w102 = state.w138 ^ state.w102;
        state.w19 = state.w102 ^ state.w19;
        state.w95 = state.w19 ^ state.w95;
        // w30 absorbs the result. w17, which still holds w22 ^ (w14 & w187), is then masked with
        // ~w30.
        state.w30 = state.w95 ^ state.w30;
        state.w17 = state.w17 & ~state.w30;
        state.w95 = state.w89 & state.w138;
        state.w95 = state.w114 ^ state.w95;
        state.w142 = state.w95 ^ state.w142;
        // w40 absorbs the result, and the following steps combine w40, w24 and w32. Example:
        // w40=1100, w24=1010 gives w142=0110, w114=0100, w167=1110, w56=0010 and w127=1000.
        state.w40 = state.w142 ^ state.w40;
        state.w142 = state.w40 ^ state.w24;
        state.w95 = state.w32 | state.w40;
        state.w95 = state.w142 ^ state.w95;
        state.w114 = state.w40 & ~state.w24;
        state.w19 = state.w114 & ~state.w32;
        state.w102 = state.w114 & ~state.w32;
        state.w167 = state.w24 | state.w114;
        state.w175 = state.w167 & ~state.w32;
        state.w136 = state.w167 & ~state.w32;
        state.w136 = state.w24 ^ state.w136;
        state.w60 = state.w114 ^ state.w60;
        state.w183 = state.w114 & ~state.w32;
        state.w183 = state.w24 ^ state.w183;
        state.w97 = state.w40 | state.w24;
        state.w72 = state.w97 ^ state.w72;
        state.w97 = state.w40 & ~state.w32;
        state.w56 = state.w24 & ~state.w40;
        state.w102 = state.w56 ^ state.w102;
        state.w127 = state.w24 & ~state.w56;
        state.w175 = state.w127 ^ state.w175;
        state.w81 = state.w32 | state.w127;
        state.w81 = state.w56 ^ state.w81;
        state.w185 = state.w56 & ~state.w32;
        state.w185 = state.w167 ^ state.w185;
        state.w167 = state.w56 ^ state.w32;
        // The two steps give w40 & w32: the first keeps the lanes of w40 outside w32, and the XOR
        // removes them from w40.
        state.w94 = state.w40 & ~state.w32;
        state.w94 = state.w40 ^ state.w94;
        state.w171 = state.w40 & state.w24;
        state.w171 = state.w171 & ~state.w32;
        state.w171 = state.w127 ^ state.w171;
        state.w148 = state.w138 ^ state.w148;
        state.w148 = state.w89 & state.w148;
        state.w168 = state.w138 ^ state.w168;
        state.w148 = state.w168 ^ state.w148;
        state.w148 = state.w148 | state.w112;
        state.w148 = state.w144 ^ state.w148;
        state.w12 = state.w148 ^ state.w12;
        state.w148 = state.w134 & state.w115;
        state.w148 = state.w71 ^ state.w148;
        state.w71 = state.w63 & state.w148;
        state.w71 = state.w138 ^ state.w71;
        state.w100 = state.w71 ^ state.w100;
        state.w148 = state.w63 & ~state.w148;
        state.w148 = state.w64 ^ state.w148;
        state.w148 = state.w89 & state.w148;
        state.w148 = state.w44 ^ state.w148;
        state.w148 = state.w112 | state.w148;
        state.w148 = state.w100 ^ state.w148;
        // w26 absorbs the result and is combined with the w4 and w50 lane combinations tabulated
        // earlier (w180, w181, w186, w139). Each of those combinations is then masked by w42 and
        // w124.
        state.w26 = state.w148 ^ state.w26;
        // w148 becomes w42 & ~(w4 & ~w26), because the XOR of w4 with w26 & w4 leaves w4 & ~w26.
        state.w148 = state.w26 & state.w4;
        state.w148 = state.w4 ^ state.w148;
        state.w148 = state.w42 & ~state.w148;
        state.w100 = state.w26 & state.w180;
        state.w100 = state.w4 ^ state.w100;
        state.w44 = state.w42 & ~state.w100;
        state.w100 = state.w42 & ~state.w100;
        state.w64 = state.w4 ^ state.w26;
        state.w64 = state.w42 & ~state.w64;
        // w71 becomes w139 & ~w26, where w139 still holds w50 ^ w4.
        state.w71 = state.w26 & state.w139;
        state.w71 = state.w139 ^ state.w71;
        state.w138 = state.w42 & ~state.w26;
        state.w144 = state.w26 & state.w4;
        state.w144 = state.w186 ^ state.w144;
        state.w144 = state.w42 & ~state.w144;
        state.w168 = state.w26 & ~state.w180;
        state.w168 = state.w181 ^ state.w168;
        state.w138 = state.w168 ^ state.w138;
        state.w148 = state.w168 ^ state.w148;
        state.w148 = state.w148 & ~state.w124;
        state.w168 = state.w26 & ~state.w4;
        state.w168 = state.w181 ^ state.w168;
        state.w168 = state.w42 & state.w168;
        state.w127 = state.w26 & state.w181;
        state.w127 = state.w181 ^ state.w127;
        state.w174 = state.w26 & ~state.w181;
        state.w174 = state.w50 ^ state.w174;
        state.w64 = state.w174 ^ state.w64;
        state.w64 = state.w64 & ~state.w124;
        // w68 still holds w4 | w50, so this step gives w26 & ~(w4 | w50) before the mask with
        // ~w42.
        state.w68 = state.w26 & ~state.w68;
        state.w68 = state.w68 & ~state.w42;
        state.w68 = state.w124 | state.w68;
        state.w68 = state.w138 ^ state.w68;
        state.w138 = state.w26 & state.w50;
        state.w138 = state.w186 ^ state.w138;
        state.w138 = state.w42 & ~state.w138;
        state.w174 = state.w26 & state.w4;
        state.w174 = state.w42 & ~state.w174;
        state.w174 = state.w71 ^ state.w174;
        state.w174 = state.w174 & ~state.w124;
        state.w177 = state.w26 & ~state.w181;
        state.w177 = state.w4 ^ state.w177;
        // The sequence ends by folding w177, which is w4 ^ (w26 & ~w181), into w1 and then folding
        // w1 into w74. w1 here still holds w42 & ~w180 from just after the w42 update.
        state.w1 = state.w177 ^ state.w1;
        state.w74 = state.w1 ^ state.w74;
    }
}
