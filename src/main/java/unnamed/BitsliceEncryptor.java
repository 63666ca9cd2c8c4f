/*
 * Runs a fixed, branch-free boolean network over the numbered word fields of a CipherState,
 * through the BlockTransform interface. The constructor binds one CipherState. Every call to
 * process reads and overwrites that object's fields in place, so the network's inputs are whatever
 * earlier code left in the state, and its outputs are the fields it leaves behind. Java's AND, OR,
 * XOR and NOT act on each bit position separately, so each bit position of the words is an
 * independent run of the same network. Fields serve both as inputs and as scratch space, so the
 * order of statements fixes every result.
 */
package unnamed;

/**
 * Holds no data of its own beyond the state reference. Several instances built on one CipherState
 * therefore work on the same words and see each other's writes.
 */
final class BitsliceEncryptor implements BlockTransform {
	
	/**
	 * The constructor stores the caller's reference, not a copy, so process mutates the very
	 * object the caller passed in; the reference itself never changes after construction.
	 */
	final CipherState state;
	
	/**
	 * Accepts null without a check; in that case the first field access in process throws
	 * NullPointerException.
	 */
	BitsliceEncryptor(final CipherState state) {
		this.state = state;
	}
	
	/**
	 * Every call runs the same straight-line sequence with no loops or branches, so its cost is
	 * fixed. Some fields, such as w2, w8, w35, w36, w48 and w66, are only read. Others are read
	 * first as inputs and later reused as temporaries, so a second call on the same state starts
	 * from the values the first call left, not from the original inputs.
	 */
	@Override
	public void process(byte input[], byte output[]) {
		// Bitsliced boolean network over the shared state words; the byte arrays are not read here.
		state.w1=state.w2&state.w3;
		state.w1=state.w4^state.w1;
		state.w1=state.w1|state.w5;
		// AND with a complement clears every bit that is set in the right operand: with w1 = 1011
		// and w6 = 0010 in binary, the result is 1001. This idiom recurs throughout the network.
		state.w1=state.w1&~state.w6;
		state.w7=state.w2&~state.w8;
		state.w7=state.w9^state.w7;
		// XOR into w10 folds the incoming value of w10 into the result, and that value comes from
		// whatever wrote the state before this call.
		state.w10=state.w7^state.w10;
		state.w1=state.w10^state.w1;
		state.w11=state.w2&~state.w11;
		state.w11=state.w12^state.w11;
		state.w13=state.w11^state.w13;
		state.w14=state.w13^state.w14;
		// w13 is reused as a temporary here. Its earlier value was consumed by the XOR into w14
		// just above, so these two steps cannot be swapped.
		state.w13=state.w2&~state.w8;
		state.w13=state.w3^state.w13;
		state.w15=state.w13^state.w15;
		state.w16=state.w15^state.w16;
		state.w15=state.w2&~state.w9;
		state.w17=state.w15^state.w17;
		state.w18=state.w17^state.w18;
		// The XOR at the top reads w4 before this statement overwrites it, which is why that
		// earlier step must stay ahead of this one.
		state.w4=state.w2&state.w4;
		state.w4=state.w19^state.w4;
		state.w20=state.w4^state.w20;
		state.w4=state.w5&state.w4;
		state.w4=state.w21^state.w4;
		state.w25=state.w25^state.w2;
		state.w25=state.w5&~state.w25;
		state.w25=state.w22^state.w25;
		state.w25=state.w6|state.w25;
		state.w25=state.w20^state.w25;
		state.w23=state.w24^state.w23;
		state.w26=state.w23^state.w26;
		state.w27=state.w26^state.w27;
		state.w28=state.w27^state.w28;
		// w27 was consumed by the XOR into w28 just above, so it is free to hold w29 | w28 here;
		// w26 is likewise reused on the next line.
		state.w27=state.w29|state.w28;
		state.w26=state.w30|state.w27;
		state.w23=state.w27&~state.w29;
		state.w27=state.w27&~state.w30;
		state.w27=state.w28^state.w27;
		state.w24=state.w28&state.w29;
		state.w20=state.w30|state.w24;
		state.w20=state.w23^state.w20;
		state.w31=state.w20^state.w31;
		state.w23=state.w30|state.w24;
		// XOR of w24 with w30 | w24 leaves only the bits set in w30 and clear in w24. For w24 =
		// 1100 and w30 = 1010, w30 | w24 = 1110, and the XOR gives 0010, which equals w30 & ~w24.
		state.w23=state.w24^state.w23;
		state.w22=state.w24&~state.w30;
		state.w21=state.w30|state.w24;
		state.w21=state.w32&state.w21;
		state.w19=state.w24&~state.w30;
		// x ^ (x & ~y) reduces to x & y: with w24 = 1100 and w30 = 1010, w24 & ~w30 = 0100, and
		// XOR with w24 gives 1000.
		state.w19=state.w24^state.w19;
		state.w19=state.w32&~state.w19;
		state.w24=state.w33&~state.w28;
		state.w34=state.w24^state.w34;
		state.w34=state.w35|state.w34;
		state.w17=state.w36&~state.w24;
		// y ^ (x & ~y) reduces to y | x: with w24 = 0011 and w36 = 0101, w36 & ~w24 = 0100, and
		// the XOR gives 0111.
		state.w17=state.w24^state.w17;
		state.w17=state.w17&~state.w35;
		state.w15=state.w36&~state.w24;
		state.w15=state.w28^state.w15;
		state.w34=state.w15^state.w34;
		// w36 & ~w24 is recomputed into w15 because the copy taken a few steps earlier was
		// consumed by the XOR into w34.
		state.w15=state.w36&~state.w24;
		state.w13=state.w28|state.w24;
		state.w3=state.w13&~state.w35;
		state.w37=state.w13^state.w37;
		state.w11=state.w13^state.w36;
		state.w13=state.w36&state.w13;
		state.w13=state.w24^state.w13;
		state.w12=state.w13&~state.w35;
		state.w10=state.w36&~state.w28;
		state.w7=state.w35|state.w10;
		state.w7=state.w11^state.w7;
		state.w7=state.w38|state.w7;
		state.w11=state.w28^state.w29;
		state.w39=state.w11&~state.w30;
		state.w39=state.w28^state.w39;
		state.w40=state.w32&~state.w11;
		state.w40=state.w27^state.w40;
		state.w40=state.w41&~state.w40;
		state.w26=state.w11^state.w26;
		state.w26=state.w32&~state.w26;
		state.w26=state.w39^state.w26;
		state.w39=state.w11&~state.w30;
		state.w39=state.w29^state.w39;
		state.w27=state.w32&~state.w39;
		state.w27=state.w28^state.w27;
		state.w27=state.w41&state.w27;
		state.w27=state.w31^state.w27;
		state.w39=state.w32&~state.w39;
		state.w39=state.w23^state.w39;
		state.w39=state.w41&~state.w39;
		state.w23=state.w32&~state.w11;
		state.w23=state.w20^state.w23;
		state.w23=state.w41&state.w23;
		state.w23=state.w26^state.w23;
		state.w26=state.w35|state.w23;
		state.w23=state.w23&state.w35;
		state.w22=state.w11^state.w22;
		state.w19=state.w22^state.w19;
		state.w40=state.w19^state.w40;
		state.w19=state.w35|state.w40;
		state.w19=state.w27^state.w19;
		// w42 is updated by XOR here and then read many times further down, first through w19 on
		// the next line; every later use of w42 sees this new value.
		state.w42=state.w19^state.w42;
		state.w19=state.w43^state.w42;
		state.w40=state.w35&state.w40;
		state.w40=state.w27^state.w40;
		state.w47=state.w40^state.w47;
		// The w45 result of this pair is folded into w44 at once, after which w45 is overwritten
		// with w47 ^ w48, so the XOR into w44 must come first.
		state.w45=state.w47&state.w45;
		state.w45=state.w46^state.w45;
		state.w44=state.w45^state.w44;
		state.w45=state.w47^state.w48;
		// w46 and w51 are both set to w48 & w47, and w49 and w50 to w48 & ~w47; they keep those
		// values in the state when process returns.
		state.w46=state.w48&state.w47;
		state.w49=state.w47&~state.w49;
		state.w49=state.w50^state.w49;
		state.w41=state.w49^state.w41;
		state.w49=state.w48&~state.w47;
		state.w50=state.w48&~state.w47;
		state.w51=state.w47&~state.w51;
		state.w51=state.w52^state.w51;
		state.w53=state.w51^state.w53;
		state.w51=state.w48&state.w47;
		state.w54=state.w54&~state.w47;
		state.w54=state.w52^state.w54;
		// Mixing in w33 here uses w33's incoming value; w33 is reassigned later as a temporary, so
		// this read has to come before that.
		state.w54=state.w54^state.w33;
		state.w21=state.w22^state.w21;
		state.w39=state.w21^state.w39;
		state.w26=state.w39^state.w26;
		// w55 is updated here and immediately used as a mask for w16, w14, w18 and w4, so all four
		// depend on the new w55.
		state.w55=state.w26^state.w55;
		state.w16=state.w55&state.w16;
		state.w16=state.w56^state.w16;
		state.w57=state.w16^state.w57;
		state.w14=state.w55&state.w14;
		state.w14=state.w25^state.w14;
		state.w58=state.w14^state.w58;
		state.w18=state.w55&~state.w18;
		state.w18=state.w59^state.w18;
		state.w60=state.w18^state.w60;
		// Four fields receive the same w60 & w53. w25, w59, w14 and w18 are each later combined
		// with different terms, so one shared value is spread into separate working copies.
		state.w18=state.w60&state.w53;
		state.w59=state.w60&state.w53;
		state.w14=state.w60&state.w53;
		state.w25=state.w60&state.w53;
		state.w4=state.w55&~state.w4;
		state.w4=state.w1^state.w4;
		// w29 takes its new value here, after all its earlier reads; from this point it feeds w4
		// and, later, the terms built from w28 and w29.
		state.w29=state.w4^state.w29;
		state.w4=state.w41|state.w29;
		state.w23=state.w39^state.w23;
		state.w61=state.w23^state.w61;
		state.w62=state.w62&state.w61;
		state.w62=state.w63^state.w62;
		// The gated pattern x = a ^ (b & w61) yields a where a bit of w61 is 0 and a ^ b where it
		// is 1. For a = 0110, b = 0011 and w61 = 0101, it gives 0110 ^ 0001 = 0111. Much of this
		// block uses w61 as the selector and w66 as a second mask.
		state.w64=state.w64&state.w61;
		state.w64=state.w65^state.w64;
		state.w64=state.w64&~state.w66;
		state.w64=state.w62^state.w64;
		state.w62=state.w61&~state.w67;
		state.w62=state.w68^state.w62;
		state.w62=state.w62|state.w66;
		state.w68=state.w61&~state.w69;
		state.w68=state.w70^state.w68;
		state.w68=state.w68|state.w66;
		state.w71=state.w61&~state.w71;
		state.w71=state.w69^state.w71;
		state.w71=state.w66&state.w71;
		state.w72=state.w72&state.w61;
		state.w72=state.w73^state.w72;
		// w63's incoming value feeds this OR and is then replaced, so the earlier read of w63 in
		// this block had to happen first.
		state.w63=state.w61|state.w63;
		state.w63=state.w67^state.w63;
		state.w62=state.w63^state.w62;
		state.w71=state.w63^state.w71;
		state.w74=state.w74^state.w61;
		state.w68=state.w74^state.w68;
		state.w75=state.w61&state.w75;
		state.w75=state.w65^state.w75;
		state.w75=state.w75|state.w66;
		state.w75=state.w72^state.w75;
		state.w72=state.w70&~state.w61;
		state.w72=state.w66|state.w72;
		state.w65=state.w61&~state.w65;
		state.w65=state.w76^state.w65;
		state.w72=state.w65^state.w72;
		state.w65=state.w61&~state.w77;
		state.w65=state.w78^state.w65;
		state.w65=state.w65&~state.w66;
		state.w70=state.w70^state.w61;
		state.w65=state.w70^state.w65;
		state.w79=state.w61&~state.w79;
		state.w79=state.w80^state.w79;
		state.w79=state.w66|state.w79;
		state.w81=state.w61&state.w81;
		state.w81=state.w82^state.w81;
		state.w79=state.w81^state.w79;
		// w81 and w82 both start from w36 & ~w28. w82 is then masked and mixed further, while w81
		// keeps this value until it is XORed with w83 further down.
		state.w81=state.w36&~state.w28;
		state.w82=state.w36&~state.w28;
		state.w82=state.w24^state.w82;
		state.w82=state.w82&~state.w35;
		state.w80=state.w33|state.w28;
		state.w70=state.w36&~state.w80;
		state.w78=state.w36&~state.w80;
		state.w78=state.w24^state.w78;
		state.w24=state.w36&~state.w80;
		// w80 ^ (w36 & ~w80) reduces to w80 | w36: for w80 = 1001 and w36 = 0011, w36 & ~w80 =
		// 0010, and the XOR gives 1011.
		state.w24=state.w80^state.w24;
		state.w80=state.w33&state.w28;
		state.w76=state.w28&~state.w33;
		state.w82=state.w76^state.w82;
		state.w82=state.w38|state.w82;
		state.w82=state.w34^state.w82;
		state.w34=state.w36&~state.w76;
		state.w34=state.w76^state.w34;
		state.w34=state.w35&~state.w34;
		state.w34=state.w10^state.w34;
		state.w34=state.w38|state.w34;
		state.w10=state.w28&~state.w76;
		state.w74=state.w35|state.w10;
		state.w83=state.w10^state.w83;
		state.w7=state.w83^state.w7;
		state.w83=state.w36&state.w76;
		state.w83=state.w76^state.w83;
		state.w63=state.w83&state.w35;
		state.w63=state.w10^state.w63;
		state.w63=state.w38|state.w63;
		state.w3=state.w83^state.w3;
		state.w3=state.w38|state.w3;
		state.w10=state.w35|state.w83;
		state.w10=state.w13^state.w10;
		state.w63=state.w10^state.w63;
		state.w74=state.w83^state.w74;
		state.w74=state.w74&~state.w38;
		// w83 is set from w33 and w28 here and then stays unchanged until the final statement,
		// which reads it after w33 and w28 have themselves been reassigned.
		state.w83=state.w33^state.w28;
		state.w15=state.w83^state.w15;
		state.w15=state.w15&~state.w35;
		state.w15=state.w24^state.w15;
		state.w74=state.w15^state.w74;
		state.w74=state.w84&~state.w74;
		state.w74=state.w63^state.w74;
		state.w85=state.w74^state.w85;
		// From here the terms are built from w2, w85, w87 and w55, with w86 as an extra mask. w2
		// is never written in this method, so these terms see the same w2 as the first statement.
		state.w74=state.w2&state.w85;
		state.w74=state.w74&~state.w55;
		state.w74=state.w86|state.w74;
		state.w63=state.w87^state.w85;
		state.w15=state.w2&state.w63;
		state.w24=state.w63^state.w2;
		state.w10=state.w87&~state.w85;
		state.w13=state.w2&state.w10;
		state.w13=state.w87^state.w13;
		state.w67=state.w13|state.w55;
		state.w67=state.w87^state.w67;
		state.w67=state.w86|state.w67;
		state.w69=state.w2&state.w10;
		state.w23=state.w55&~state.w69;
		state.w23=state.w87^state.w23;
		state.w39=state.w55&~state.w69;
		state.w39=state.w63^state.w39;
		state.w69=state.w55&state.w69;
		state.w69=state.w2^state.w69;
		state.w69=state.w69&~state.w86;
		state.w69=state.w39^state.w69;
		state.w39=state.w2&~state.w10;
		state.w39=state.w85^state.w39;
		state.w1=state.w2&~state.w85;
		// w85 ^ (w2 & ~w85) reduces to w85 | w2: for w85 = 0101 and w2 = 0110, w2 & ~w85 = 0010,
		// and the XOR gives 0111.
		state.w1=state.w85^state.w1;
		state.w16=state.w1&~state.w55;
		state.w16=state.w2^state.w16;
		state.w16=state.w86|state.w16;
		state.w1=state.w1&~state.w55;
		state.w68=state.w85&~state.w68;
		state.w68=state.w71^state.w68;
		// w30 is updated here. Its old value was read many times above, and every reference
		// further down sees the new one.
		state.w30=state.w68^state.w30;
		state.w68=state.w58^state.w30;
		state.w71=state.w58&state.w30;
		state.w56=state.w30&~state.w71;
		state.w26=state.w30&~state.w58;
		state.w21=state.w58|state.w30;
		// (w58 | w30) & ~w30 equals w58 & ~w30, the same value stored in w52 two steps below.
		state.w22=state.w21&~state.w30;
		state.w52=state.w58&~state.w30;
		state.w75=state.w85&~state.w75;
		state.w75=state.w62^state.w75;
		state.w88=state.w75^state.w88;
		state.w75=state.w85&state.w87;
		state.w75=state.w2&state.w75;
		state.w75=state.w10^state.w75;
		state.w75=state.w55&state.w75;
		state.w62=state.w87|state.w85;
		state.w40=state.w2&~state.w62;
		state.w40=state.w10^state.w40;
		state.w40=state.w40&~state.w55;
		state.w10=state.w62^state.w2;
		state.w75=state.w10^state.w75;
		state.w67=state.w75^state.w67;
		state.w15=state.w62^state.w15;
		state.w15=state.w15|state.w55;
		state.w15=state.w13^state.w15;
		state.w64=state.w85&~state.w64;
		state.w64=state.w79^state.w64;
		state.w89=state.w64^state.w89;
		state.w64=state.w2&~state.w85;
		state.w64=state.w55&~state.w64;
		state.w79=state.w2&state.w85;
		state.w79=state.w63^state.w79;
		state.w79=state.w79|state.w55;
		state.w79=state.w87^state.w79;
		state.w79=state.w79&~state.w86;
		state.w79=state.w15^state.w79;
		state.w79=state.w66&~state.w79;
		state.w79=state.w67^state.w79;
		state.w90=state.w79^state.w90;
		state.w65=state.w85&~state.w65;
		state.w65=state.w72^state.w65;
		state.w91=state.w65^state.w91;
		state.w65=state.w85&~state.w87;
		state.w72=state.w85&~state.w65;
		state.w72=state.w55&~state.w72;
		state.w72=state.w86|state.w72;
		state.w72=state.w23^state.w72;
		state.w72=state.w66&~state.w72;
		state.w1=state.w65^state.w1;
		state.w1=state.w86|state.w1;
		state.w1=state.w40^state.w1;
		state.w1=state.w66&state.w1;
		state.w1=state.w69^state.w1;
		state.w92=state.w1^state.w92;
		// w1 is reused again; its previous content was consumed by the XOR into w92 just above.
		state.w1=state.w92&state.w53;
		state.w69=state.w60&state.w1;
		state.w69=state.w92^state.w69;
		state.w69=state.w88&~state.w69;
		state.w40=state.w60&state.w1;
		state.w23=state.w60&~state.w92;
		state.w23=state.w53^state.w23;
		state.w23=state.w23|state.w88;
		state.w79=state.w92&state.w58;
		state.w67=state.w58&~state.w79;
		state.w25=state.w92^state.w25;
		state.w15=state.w60&~state.w92;
		state.w63=state.w92&~state.w58;
		state.w75=state.w53^state.w92;
		state.w10=state.w60&~state.w75;
		state.w10=state.w53^state.w10;
		state.w10=state.w88&state.w10;
		state.w10=state.w92^state.w10;
		state.w27=state.w60&~state.w75;
		state.w27=state.w1^state.w27;
		state.w27=state.w27&~state.w88;
		state.w11=state.w60&state.w75;
		state.w20=state.w60&state.w75;
		state.w59=state.w75^state.w59;
		state.w59=state.w59&~state.w88;
		state.w31=state.w60&~state.w75;
		state.w93=state.w92&state.w91;
		state.w94=state.w53|state.w92;
		state.w15=state.w94^state.w15;
		state.w95=state.w15|state.w88;
		state.w95=state.w20^state.w95;
		state.w69=state.w15^state.w69;
		state.w94=state.w60&~state.w94;
		state.w94=state.w1^state.w94;
		state.w59=state.w94^state.w59;
		state.w94=state.w88&state.w94;
		state.w1=state.w58&~state.w92;
		state.w15=state.w53&~state.w92;
		state.w11=state.w15^state.w11;
		state.w23=state.w11^state.w23;
		state.w11=state.w15|state.w88;
		state.w96=state.w60&~state.w15;
		state.w14=state.w15^state.w14;
		state.w97=state.w14&~state.w88;
		state.w97=state.w25^state.w97;
		state.w14=state.w14&~state.w88;
		state.w14=state.w53^state.w14;
		state.w15=state.w15|state.w92;
		state.w98=state.w60&state.w15;
		state.w98=state.w98&~state.w88;
		state.w31=state.w15^state.w31;
		state.w31=state.w88&state.w31;
		state.w31=state.w20^state.w31;
		state.w20=state.w60&state.w15;
		state.w20=state.w15^state.w20;
		state.w20=state.w20&~state.w88;
		state.w20=state.w25^state.w20;
		state.w25=state.w92|state.w58;
		// (w92 | w58) & ~w58 equals w92 & ~w58, the value already held in w63.
		state.w15=state.w25&~state.w58;
		state.w99=state.w91|state.w15;
		state.w100=state.w92&~state.w53;
		state.w40=state.w100^state.w40;
		state.w94=state.w40^state.w94;
		state.w40=state.w40&~state.w88;
		state.w40=state.w92^state.w40;
		state.w96=state.w100^state.w96;
		state.w11=state.w96^state.w11;
		state.w96=state.w60&state.w100;
		state.w96=state.w75^state.w96;
		state.w98=state.w96^state.w98;
		state.w18=state.w100^state.w18;
		state.w96=state.w18&~state.w88;
		state.w96=state.w100^state.w96;
		state.w18=state.w18&~state.w88;
		state.w18=state.w60^state.w18;
		state.w100=state.w92^state.w58;
		state.w75=state.w2&state.w65;
		state.w64=state.w75^state.w64;
		state.w64=state.w64&~state.w86;
		state.w75=state.w55&~state.w65;
		state.w75=state.w24^state.w75;
		state.w64=state.w75^state.w64;
		state.w72=state.w64^state.w72;
		// w36 acts as a pure input here; XORing it into w72 makes the final w72 depend directly on
		// it as well as on the network terms.
		state.w72=state.w72^state.w36;
		state.w65=state.w2&~state.w65;
		state.w65=state.w62^state.w65;
		state.w62=state.w55&~state.w65;
		state.w62=state.w39^state.w62;
		state.w16=state.w62^state.w16;
		state.w16=state.w66&~state.w16;
		state.w65=state.w55&state.w65;
		state.w65=state.w13^state.w65;
		state.w74=state.w65^state.w74;
		state.w16=state.w74^state.w16;
		state.w101=state.w16^state.w101;
		state.w16=state.w58&state.w101;
		state.w74=state.w58&state.w101;
		state.w22=state.w101&~state.w22;
		state.w70=state.w83^state.w70;
		state.w12=state.w70^state.w12;
		state.w81=state.w83^state.w81;
		state.w17=state.w81^state.w17;
		state.w34=state.w17^state.w34;
		state.w17=state.w36&~state.w83;
		state.w17=state.w33^state.w17;
		state.w17=state.w17&~state.w38;
		state.w17=state.w78^state.w17;
		state.w17=state.w84&~state.w17;
		state.w17=state.w34^state.w17;
		state.w102=state.w17^state.w102;
		// (w8 | w102) & ~w8 reduces to w102 & ~w8: for w8 = 1100 and w102 = 1010, the OR is 1110,
		// and clearing w8's bits leaves 0010.
		state.w17=state.w8|state.w102;
		state.w17=state.w17&~state.w8;
		state.w34=state.w103|state.w17;
		state.w34=state.w8^state.w34;
		// w78, w33 and w81 all take w103 | w17, each as the seed of a separate later expression;
		// w34 took the same value just before its XOR with w8.
		state.w78=state.w103|state.w17;
		state.w33=state.w103|state.w17;
		state.w81=state.w103|state.w17;
		state.w70=state.w8&~state.w102;
		state.w70=state.w70&~state.w103;
		state.w70=state.w17^state.w70;
		state.w70=state.w104&~state.w70;
		state.w17=state.w102&state.w8;
		state.w65=state.w8&~state.w17;
		state.w13=state.w103|state.w65;
		state.w13=state.w17^state.w13;
		state.w17=state.w102&~state.w8;
		state.w78=state.w17^state.w78;
		state.w78=state.w104&~state.w78;
		state.w62=state.w17&~state.w103;
		state.w62=state.w104&~state.w62;
		state.w17=state.w17&~state.w103;
		state.w17=state.w65^state.w17;
		state.w78=state.w17^state.w78;
		state.w62=state.w17^state.w62;
		state.w17=state.w104&state.w102;
		state.w65=state.w102^state.w8;
		state.w33=state.w65^state.w33;
		state.w17=state.w33^state.w17;
		state.w33=state.w104&state.w65;
		state.w33=state.w34^state.w33;
		state.w33=state.w33&state.w105;
		state.w34=state.w103|state.w65;
		state.w34=state.w102^state.w34;
		state.w70=state.w34^state.w70;
		state.w33=state.w70^state.w33;
		state.w70=state.w6&~state.w33;
		state.w33=state.w33&~state.w6;
		state.w34=state.w103|state.w65;
		state.w34=state.w8^state.w34;
		state.w39=state.w104&~state.w34;
		state.w39=state.w81^state.w39;
		state.w39=state.w105&state.w39;
		state.w39=state.w78^state.w39;
		state.w70=state.w39^state.w70;
		state.w106=state.w70^state.w106;
		// In this run each pair computes z ^ (w106 & y) or z ^ (w106 & ~y), so w106 chooses per
		// bit whether y contributes; where w106 is 0, the result is just z.
		state.w96=state.w106&state.w96;
		state.w96=state.w40^state.w96;
		state.w69=state.w106&state.w69;
		state.w69=state.w11^state.w69;
		state.w97=state.w106&~state.w97;
		state.w97=state.w20^state.w97;
		state.w14=state.w106&~state.w14;
		state.w14=state.w98^state.w14;
		state.w27=state.w106&~state.w27;
		state.w27=state.w59^state.w27;
		state.w95=state.w106&state.w95;
		state.w95=state.w31^state.w95;
		state.w94=state.w106&~state.w94;
		state.w94=state.w23^state.w94;
		state.w18=state.w106&state.w18;
		state.w18=state.w10^state.w18;
		state.w33=state.w39^state.w33;
		state.w107=state.w33^state.w107;
		state.w34=state.w104&~state.w34;
		state.w34=state.w8^state.w34;
		state.w34=state.w105&~state.w34;
		state.w34=state.w17^state.w34;
		state.w65=state.w104&state.w65;
		state.w65=state.w13^state.w65;
		state.w65=state.w105&state.w65;
		state.w65=state.w62^state.w65;
		state.w62=state.w6&~state.w65;
		state.w62=state.w34^state.w62;
		state.w108=state.w62^state.w108;
		// w44 ^ (w108 & ~w44) reduces to w44 | w108, while the pair below, w44 ^ (w108 & w44),
		// reduces to w44 & ~w108. For w44 = 1100 and w108 = 1010, these give 1110 and 0100.
		state.w62=state.w108&~state.w44;
		state.w62=state.w44^state.w62;
		state.w13=state.w108&state.w44;
		state.w17=state.w108&state.w44;
		state.w17=state.w44^state.w17;
		state.w33=state.w17&~state.w90;
		state.w33=state.w13^state.w33;
		state.w17=state.w17&~state.w90;
		state.w13=state.w108&~state.w44;
		state.w65=state.w65&~state.w6;
		state.w65=state.w34^state.w65;
		// The XOR with w84 brings in a field this method never writes, so w84 acts as a fixed
		// input for the call.
		state.w65=state.w65^state.w84;
		// From here w54 and w65 produce a family of terms (AND, OR, XOR and one-sided masks) that
		// later code chooses among using w134 and w89.
		state.w34=state.w65&~state.w54;
		state.w39=state.w34|state.w54;
		state.w10=state.w65|state.w54;
		state.w23=state.w89|state.w10;
		state.w31=state.w89|state.w10;
		state.w59=state.w65^state.w54;
		state.w98=state.w54&state.w65;
		state.w20=state.w54&~state.w65;
		state.w31=state.w20^state.w31;
		state.w11=state.w54&~state.w20;
		state.w40=state.w36&state.w83;
		state.w40=state.w80^state.w40;
		state.w109=state.w40^state.w109;
		state.w109=state.w109&~state.w38;
		state.w109=state.w12^state.w109;
		state.w109=state.w84&state.w109;
		state.w109=state.w82^state.w109;
		state.w110=state.w109^state.w110;
		state.w109=state.w111^state.w110;
		// w110 was just updated by XOR and now drives a long block of gated terms that use w114,
		// w48, w103 and w116 as masks; w103 still holds its incoming value at this point.
		state.w82=state.w103|state.w110;
		state.w12=state.w110&~state.w112;
		state.w12=state.w113^state.w12;
		state.w12=state.w114|state.w12;
		state.w40=state.w115&~state.w110;
		state.w40=state.w116^state.w40;
		state.w40=state.w114|state.w40;
		state.w117=state.w110&~state.w117;
		state.w117=state.w118^state.w117;
		state.w12=state.w117^state.w12;
		state.w117=state.w110&state.w119;
		state.w117=state.w120^state.w117;
		state.w117=state.w114|state.w117;
		state.w117=state.w109^state.w117;
		state.w113=state.w110&~state.w113;
		state.w113=state.w112^state.w113;
		state.w113=state.w114|state.w113;
		state.w112=state.w110&state.w115;
		// w115 ^ (w110 & w115) reduces to w115 & ~w110: for w115 = 1011 and w110 = 0110, the AND
		// is 0010, and the XOR gives 1001.
		state.w112=state.w115^state.w112;
		state.w109=state.w112&~state.w114;
		state.w109=state.w112^state.w109;
		state.w109=state.w109|state.w48;
		state.w112=state.w110&~state.w43;
		state.w120=state.w42&state.w112;
		state.w118=state.w112^state.w42;
		state.w118=state.w118&state.w103;
		state.w118=state.w118&~state.w116;
		state.w80=state.w112&state.w103;
		state.w121=state.w110&~state.w121;
		state.w121=state.w122^state.w121;
		state.w123=state.w121^state.w123;
		state.w109=state.w123^state.w109;
		state.w124=state.w109^state.w124;
		state.w109=state.w44^state.w124;
		state.w123=state.w109^state.w108;
		state.w123=state.w123|state.w90;
		state.w121=state.w108&~state.w109;
		state.w122=state.w108&~state.w109;
		state.w122=state.w109^state.w122;
		state.w122=state.w122|state.w90;
		state.w70=state.w124&~state.w44;
		state.w13=state.w70^state.w13;
		state.w13=state.w90&state.w13;
		state.w13=state.w62^state.w13;
		state.w78=state.w124&~state.w70;
		state.w78=state.w108&~state.w78;
		state.w78=state.w70^state.w78;
		state.w78=state.w78|state.w90;
		state.w81=state.w108&state.w70;
		state.w81=state.w81&~state.w90;
		state.w64=state.w70&~state.w90;
		state.w64=state.w108^state.w64;
		state.w75=state.w70^state.w108;
		state.w24=state.w75|state.w90;
		state.w24=state.w62^state.w24;
		state.w62=state.w108&~state.w70;
		state.w62=state.w109^state.w62;
		state.w109=state.w62|state.w90;
		state.w62=state.w62^state.w90;
		state.w125=state.w44&~state.w124;
		state.w121=state.w125^state.w121;
		state.w17=state.w121^state.w17;
		// With w125 holding w44 & ~w124, w124 | w125 equals w124 | w44.
		state.w121=state.w124|state.w125;
		state.w126=state.w108&state.w121;
		state.w126=state.w125^state.w126;
		state.w127=state.w90&state.w121;
		state.w127=state.w75^state.w127;
		state.w75=state.w108&state.w121;
		state.w75=state.w70^state.w75;
		state.w75=state.w75^state.w90;
		state.w128=state.w108&state.w121;
		state.w128=state.w124^state.w128;
		state.w128=state.w128|state.w90;
		state.w125=state.w108&state.w125;
		state.w125=state.w70^state.w125;
		state.w128=state.w125^state.w128;
		state.w125=state.w108&state.w124;
		state.w78=state.w125^state.w78;
		state.w125=state.w108&state.w124;
		state.w70=state.w44&state.w124;
		state.w125=state.w70^state.w125;
		state.w122=state.w125^state.w122;
		state.w70=state.w70^state.w108;
		state.w109=state.w70^state.w109;
		state.w70=state.w124|state.w44;
		state.w70=state.w108&~state.w70;
		state.w70=state.w121^state.w70;
		state.w70=state.w70&~state.w90;
		state.w70=state.w126^state.w70;
		state.w129=state.w110&~state.w129;
		state.w129=state.w130^state.w129;
		state.w129=state.w129&~state.w114;
		state.w130=state.w43^state.w110;
		state.w80=state.w130^state.w80;
		state.w80=state.w116|state.w80;
		state.w126=state.w42&state.w110;
		state.w121=state.w43&state.w110;
		state.w126=state.w121^state.w126;
		state.w126=state.w103|state.w126;
		state.w125=state.w42&~state.w121;
		state.w125=state.w121^state.w125;
		state.w125=state.w125&~state.w116;
		state.w131=state.w42&~state.w121;
		state.w131=state.w112^state.w131;
		state.w131=state.w131&~state.w103;
		state.w132=state.w42&~state.w121;
		state.w132=state.w110^state.w132;
		state.w131=state.w132^state.w131;
		state.w118=state.w131^state.w118;
		state.w118=state.w104|state.w118;
		state.w131=state.w42&state.w121;
		state.w131=state.w112^state.w131;
		state.w131=state.w131&~state.w103;
		state.w132=state.w110&~state.w121;
		state.w132=state.w42&~state.w132;
		state.w133=state.w42&state.w121;
		state.w133=state.w103|state.w133;
		state.w133=state.w130^state.w133;
		state.w125=state.w133^state.w125;
		state.w118=state.w125^state.w118;
		state.w134=state.w118^state.w134;
		// The block that follows is gated by w134 the same way an earlier block was gated by w106,
		// choosing per bit between terms built from w54, w65 and w89.
		state.w39=state.w134&state.w39;
		state.w39=state.w20^state.w39;
		state.w39=state.w89|state.w39;
		state.w118=state.w134&~state.w20;
		state.w118=state.w20^state.w118;
		state.w125=state.w89|state.w118;
		state.w133=state.w134&~state.w20;
		state.w130=state.w134&state.w20;
		state.w130=state.w54^state.w130;
		state.w78=state.w134&state.w78;
		state.w78=state.w109^state.w78;
		state.w109=state.w134&state.w65;
		state.w109=state.w59^state.w109;
		state.w135=state.w89|state.w109;
		state.w136=state.w89|state.w109;
		state.w137=state.w134&state.w59;
		state.w23=state.w137^state.w23;
		state.w137=state.w134&state.w34;
		state.w138=state.w134&state.w65;
		state.w138=state.w138&~state.w89;
		state.w138=state.w130^state.w138;
		state.w123=state.w134&~state.w123;
		state.w123=state.w64^state.w123;
		state.w123=state.w57&state.w123;
		state.w34=state.w34^state.w134;
		state.w34=state.w89|state.w34;
		state.w34=state.w118^state.w34;
		state.w118=state.w134&state.w20;
		state.w118=state.w20^state.w118;
		state.w118=state.w118&~state.w89;
		state.w64=state.w89&~state.w134;
		state.w20=state.w134&state.w20;
		state.w20=state.w65^state.w20;
		state.w20=state.w89|state.w20;
		state.w130=state.w134&~state.w65;
		state.w130=state.w54^state.w130;
		state.w139=state.w130&state.w89;
		state.w139=state.w109^state.w139;
		state.w136=state.w130^state.w136;
		state.w98=state.w134&state.w98;
		state.w98=state.w10^state.w98;
		state.w135=state.w98^state.w135;
		state.w98=state.w134&~state.w54;
		state.w98=state.w65^state.w98;
		state.w20=state.w98^state.w20;
		state.w128=state.w134&~state.w128;
		state.w128=state.w70^state.w128;
		state.w98=state.w134&~state.w65;
		state.w98=state.w10^state.w98;
		state.w81=state.w134&~state.w81;
		state.w81=state.w62^state.w81;
		state.w123=state.w81^state.w123;
		state.w119=state.w123^state.w119;
		state.w123=state.w134&~state.w59;
		state.w123=state.w11^state.w123;
		state.w123=state.w89|state.w123;
		state.w123=state.w98^state.w123;
		state.w98=state.w134&state.w65;
		state.w98=state.w65^state.w98;
		state.w125=state.w98^state.w125;
		state.w75=state.w75|state.w134;
		state.w75=state.w70^state.w75;
		state.w122=state.w134&~state.w122;
		state.w122=state.w13^state.w122;
		state.w122=state.w122&state.w57;
		state.w122=state.w78^state.w122;
		state.w86=state.w122^state.w86;
		state.w17=state.w134&state.w17;
		state.w17=state.w33^state.w17;
		state.w17=state.w57&~state.w17;
		state.w17=state.w128^state.w17;
		// After the XOR with w140, w17 keeps the value and w128 receives its bitwise complement,
		// so both polarities stay in the state; in a four-bit view, w17 = 0110 gives w128 = 1001.
		state.w17=state.w17^state.w140;
		state.w128=~state.w17;
		state.w24=state.w134&~state.w24;
		state.w24=state.w127^state.w24;
		state.w24=state.w57&~state.w24;
		state.w24=state.w75^state.w24;
		// This is the same pairing as just above: w24 is finished by XOR with w103, and w75
		// receives its complement.
		state.w24=state.w24^state.w103;
		state.w75=~state.w24;
		state.w59=state.w59^state.w134;
		state.w39=state.w59^state.w39;
		state.w141=state.w110&state.w141;
		state.w141=state.w116^state.w141;
		state.w113=state.w141^state.w113;
		state.w113=state.w48|state.w113;
		state.w141=state.w42&state.w110;
		state.w141=state.w110^state.w141;
		state.w141=state.w141&~state.w103;
		state.w141=state.w43^state.w141;
		state.w141=state.w116|state.w141;
		state.w59=state.w42&~state.w110;
		state.w59=state.w59&~state.w103;
		state.w111=state.w110&~state.w111;
		state.w111=state.w142^state.w111;
		state.w40=state.w111^state.w40;
		state.w113=state.w40^state.w113;
		// w38 changes here. It was used as a mask many times before this point, and the terms
		// below that mask with w38 see the updated value.
		state.w38=state.w113^state.w38;
		state.w113=state.w38&~state.w72;
		state.w40=state.w38&~state.w72;
		state.w143=state.w110&~state.w143;
		state.w143=state.w115^state.w143;
		state.w143=state.w143&~state.w114;
		state.w144=state.w110&~state.w144;
		state.w144=state.w145^state.w144;
		state.w129=state.w144^state.w129;
		state.w129=state.w129&~state.w48;
		state.w129=state.w12^state.w129;
		state.w146=state.w129^state.w146;
		state.w14=state.w146&~state.w14;
		state.w14=state.w94^state.w14;
		// w6 was read as a mask much earlier and is only now updated; w14 then takes its
		// complement, as in the other output pairs.
		state.w6=state.w14^state.w6;
		state.w14=~state.w6;
		state.w18=state.w146&state.w18;
		state.w18=state.w27^state.w18;
		// w18 is finished by XOR with w116, which this method never writes, and w27 then takes its
		// complement.
		state.w18=state.w18^state.w116;
		state.w27=~state.w18;
		state.w96=state.w146&~state.w96;
		state.w96=state.w95^state.w96;
		// Here the XOR result goes into w147 and its complement into w96.
		state.w147=state.w96^state.w147;
		state.w96=~state.w147;
		state.w97=state.w146&state.w97;
		state.w97=state.w69^state.w97;
		// w87 is updated here, after all its earlier reads as an input, so its position relative
		// to those reads is fixed.
		state.w87=state.w97^state.w87;
		state.w97=state.w110^state.w42;
		state.w126=state.w97^state.w126;
		state.w97=state.w43|state.w110;
		state.w69=state.w42&~state.w97;
		state.w69=state.w121^state.w69;
		state.w121=state.w42&state.w97;
		state.w121=state.w97^state.w121;
		state.w121=state.w103|state.w121;
		state.w121=state.w69^state.w121;
		state.w120=state.w97^state.w120;
		state.w120=state.w120&~state.w116;
		state.w120=state.w121^state.w120;
		state.w121=state.w42&~state.w97;
		state.w121=state.w43^state.w121;
		state.w121=state.w121&~state.w103;
		state.w121=state.w19^state.w121;
		state.w80=state.w121^state.w80;
		state.w121=state.w42&~state.w97;
		state.w121=state.w112^state.w121;
		state.w121=state.w121&state.w103;
		state.w121=state.w43^state.w121;
		state.w141=state.w121^state.w141;
		state.w141=state.w141|state.w104;
		state.w141=state.w120^state.w141;
		// w28 is updated here; the long run below builds many terms from the new w28 together with
		// w29, w41, w38 and w72.
		state.w28=state.w141^state.w28;
		state.w141=state.w28&~state.w41;
		state.w120=state.w28&~state.w72;
		state.w121=state.w28&~state.w120;
		state.w121=state.w38&~state.w121;
		state.w40=state.w120^state.w40;
		state.w112=state.w120^state.w38;
		state.w19=state.w38&state.w120;
		state.w69=state.w38&state.w120;
		state.w95=state.w28&~state.w41;
		state.w95=state.w29^state.w95;
		state.w94=state.w28&~state.w29;
		state.w129=state.w28^state.w29;
		state.w12=state.w41|state.w129;
		state.w144=state.w129&~state.w41;
		state.w145=state.w41|state.w129;
		state.w115=state.w129&~state.w41;
		state.w111=state.w38&state.w28;
		state.w127=state.w38&~state.w28;
		state.w33=state.w41|state.w28;
		state.w33=state.w129^state.w33;
		// (w29 | w28) & ~w29 equals w28 & ~w29, the value w94 already holds.
		state.w129=state.w29|state.w28;
		state.w122=state.w41|state.w129;
		state.w129=state.w129&~state.w29;
		state.w78=state.w41|state.w129;
		state.w122=state.w129^state.w122;
		state.w129=state.w38&state.w28;
		state.w13=state.w38&~state.w28;
		state.w70=state.w72|state.w28;
		state.w98=state.w70^state.w38;
		state.w11=state.w38&~state.w70;
		state.w11=state.w72^state.w11;
		state.w81=state.w38&~state.w70;
		state.w113=state.w70^state.w113;
		state.w113=state.w65&~state.w113;
		state.w70=state.w38&~state.w28;
		state.w70=state.w120^state.w70;
		state.w62=state.w28&state.w29;
		// w29 & ~(w28 & w29) reduces to w29 & ~w28: for w29 = 1100 and w28 = 1010, w28 & w29 =
		// 1000, and the result is 0100.
		state.w10=state.w29&~state.w62;
		state.w12=state.w10^state.w12;
		state.w115=state.w10^state.w115;
		state.w130=state.w41|state.w10;
		state.w130=state.w10^state.w130;
		state.w4=state.w62^state.w4;
		state.w62=state.w72&~state.w28;
		state.w10=state.w38&~state.w62;
		state.w121=state.w62^state.w121;
		state.w129=state.w62^state.w129;
		state.w69=state.w62^state.w69;
		state.w109=state.w62|state.w28;
		state.w19=state.w109^state.w19;
		state.w10=state.w109^state.w10;
		state.w10=state.w65&state.w10;
		state.w109=state.w38&~state.w62;
		state.w109=state.w62^state.w109;
		state.w148=state.w38&state.w62;
		state.w148=state.w120^state.w148;
		state.w13=state.w62^state.w13;
		state.w149=state.w62^state.w38;
		state.w150=state.w38&state.w28;
		state.w150=state.w72^state.w150;
		state.w151=state.w72^state.w28;
		state.w152=state.w38&state.w151;
		state.w152=state.w72^state.w152;
		state.w153=state.w151^state.w38;
		state.w127=state.w151^state.w127;
		state.w151=state.w29&~state.w28;
		state.w141=state.w151^state.w141;
		state.w154=state.w28^state.w41;
		state.w97=state.w97&~state.w110;
		// This is the first write to w103 in the method. Every earlier mask by w103 used its
		// incoming value, so those reads must stay ahead of this statement.
		state.w103=state.w103|state.w97;
		state.w103=state.w132^state.w103;
		state.w103=state.w103&~state.w116;
		state.w132=state.w42&~state.w110;
		state.w132=state.w110^state.w132;
		state.w131=state.w132^state.w131;
		state.w103=state.w131^state.w103;
		state.w103=state.w103&~state.w104;
		state.w103=state.w80^state.w103;
		state.w155=state.w103^state.w155;
		state.w103=state.w88&~state.w155;
		state.w80=state.w88^state.w155;
		state.w131=state.w155|state.w88;
		state.w132=state.w88&~state.w155;
		state.w156=state.w155|state.w88;
		state.w157=state.w88&~state.w155;
		state.w158=state.w88&~state.w155;
		// w88 ^ (w88 & ~w155) reduces to w88 & w155: for w88 = 1100 and w155 = 1010, w88 & ~w155 =
		// 0100, and the XOR gives 1000.
		state.w158=state.w88^state.w158;
		state.w158=state.w158&state.w124;
		state.w158=state.w90&~state.w158;
		state.w159=state.w110&~state.w159;
		state.w159=state.w142^state.w159;
		state.w143=state.w159^state.w143;
		state.w143=state.w143|state.w48;
		state.w143=state.w117^state.w143;
		// w32 is updated here. The block below, which masks heavily with w32, w101 and w107, uses
		// the new value, while earlier reads of w32 used its incoming one.
		state.w32=state.w143^state.w32;
		state.w143=state.w21&~state.w32;
		state.w143=state.w30^state.w143;
		state.w143=state.w101|state.w143;
		state.w117=state.w52&~state.w32;
		// w52 ^ (w52 & ~w32) reduces to w52 & w32, by the same identity used for w88 and w155.
		state.w117=state.w52^state.w117;
		state.w159=state.w117&~state.w101;
		state.w94=state.w94&state.w32;
		state.w94=state.w130^state.w94;
		state.w94=state.w30&state.w94;
		state.w142=state.w32|state.w21;
		state.w142=state.w58^state.w142;
		state.w142=state.w101&~state.w142;
		state.w144=state.w32&~state.w144;
		state.w144=state.w122^state.w144;
		state.w122=state.w26&~state.w32;
		state.w160=state.w32|state.w30;
		state.w160=state.w30^state.w160;
		state.w159=state.w160^state.w159;
		state.w16=state.w160^state.w16;
		state.w16=state.w107&~state.w16;
		state.w16=state.w159^state.w16;
		state.w160=state.w160&~state.w101;
		state.w159=state.w32|state.w58;
		state.w161=state.w101&~state.w159;
		state.w161=state.w26^state.w161;
		state.w161=state.w107&state.w161;
		state.w162=state.w101&~state.w159;
		state.w162=state.w122^state.w162;
		state.w161=state.w162^state.w161;
		state.w159=state.w101&~state.w159;
		state.w159=state.w30^state.w159;
		state.w159=state.w107&~state.w159;
		state.w56=state.w32|state.w56;
		state.w56=state.w21^state.w56;
		state.w22=state.w56^state.w22;
		state.w159=state.w22^state.w159;
		state.w22=state.w68^state.w32;
		state.w160=state.w22^state.w160;
		state.w12=state.w12&~state.w32;
		state.w12=state.w130^state.w12;
		state.w12=state.w30&~state.w12;
		state.w130=state.w71&~state.w32;
		state.w130=state.w52^state.w130;
		state.w74=state.w130^state.w74;
		state.w74=state.w107&state.w74;
		state.w143=state.w130^state.w143;
		state.w71=state.w71&~state.w32;
		state.w71=state.w101&~state.w71;
		state.w71=state.w22^state.w71;
		state.w95=state.w32&state.w95;
		state.w95=state.w154^state.w95;
		state.w154=state.w101|state.w32;
		state.w74=state.w154^state.w74;
		state.w145=state.w32|state.w145;
		state.w145=state.w151^state.w145;
		state.w145=state.w30&state.w145;
		state.w145=state.w95^state.w145;
		state.w151=state.w32&state.w151;
		state.w151=state.w78^state.w151;
		state.w151=state.w30&~state.w151;
		state.w151=state.w144^state.w151;
		state.w144=state.w52&~state.w32;
		state.w144=state.w68^state.w144;
		state.w144=state.w144&~state.w101;
		state.w144=state.w117^state.w144;
		state.w144=state.w107&~state.w144;
		state.w141=state.w32&state.w141;
		state.w141=state.w33^state.w141;
		state.w12=state.w141^state.w12;
		state.w115=state.w32&~state.w115;
		state.w115=state.w4^state.w115;
		state.w94=state.w115^state.w94;
		state.w115=state.w21&~state.w32;
		state.w115=state.w26^state.w115;
		state.w115=state.w115&~state.w101;
		state.w115=state.w22^state.w115;
		state.w144=state.w115^state.w144;
		state.w68=state.w32|state.w68;
		state.w68=state.w21^state.w68;
		state.w142=state.w68^state.w142;
		state.w142=state.w107&~state.w142;
		state.w142=state.w160^state.w142;
		state.w160=state.w58&~state.w32;
		state.w160=state.w58^state.w160;
		state.w160=state.w160&~state.w101;
		state.w160=state.w32^state.w160;
		state.w160=state.w107&state.w160;
		state.w160=state.w143^state.w160;
		// w52 is overwritten only after every other read of it in this block, because it held an
		// input term for several expressions above.
		state.w52=state.w52&~state.w32;
		state.w52=state.w52&state.w101;
		state.w52=state.w107&~state.w52;
		state.w52=state.w71^state.w52;
		// The last chain combines w42, w43, w110 and w116 into w163, again masked by w104, which
		// this method never writes.
		state.w71=state.w43&~state.w110;
		state.w71=state.w42&state.w71;
		state.w82=state.w71^state.w82;
		state.w82=state.w116|state.w82;
		state.w82=state.w97^state.w82;
		state.w82=state.w82&~state.w104;
		state.w59=state.w71^state.w59;
		state.w59=state.w116|state.w59;
		state.w59=state.w126^state.w59;
		state.w82=state.w59^state.w82;
		state.w163=state.w82^state.w163;
		// The final statement leaves w83 as w36 with the bits of the earlier w33 ^ w28 term
		// cleared, and that is the value left in the state when process returns.
		state.w83=state.w36&~state.w83;
	}
	
}
