/*
 * Updates the numbered words of a shared CipherState in place with one fixed sequence of bitwise
 * AND, OR, XOR and AND-NOT steps. BlockCipherRound keeps a reference to that state from
 * construction. Its process method reads and writes only the state's fields and has no local
 * variables, so each field serves as input, scratch space and output in turn. Every operation is
 * bitwise, so each bit position of the words is computed independently of the others. The
 * statements must run in the order given: many fields are overwritten and then read again, so what
 * a later step sees depends on every earlier write. Calling process again continues from the words
 * the previous call left.
 */
package unnamed;

/**
 * Holds nothing except the CipherState reference, so every effect of process lands in that object;
 * two instances built on the same state change the same words.
 */
final class BlockCipherRound implements BlockTransform
{

	/**
	 * Only the reference is final: process reassigns many fields of the object it points to, and a
	 * null reference here makes the first statement of process throw NullPointerException.
	 */
	final CipherState state;

	/**
	 * The given state is stored as is; nothing is read from it until process runs.
	 */
	BlockCipherRound(CipherState state)
	{
		this.state = state;
	}

	// Bitsliced round: mixes the shared state words in place; the buffers are not read or written here.
	@Override
	public void process(byte[] inBuffer, byte[] outBuffer)
	{
		// Clears in x67 each bit that is set in x34; with low bits shown in binary, x67 = 1100 and
		// x34 = 1010 leave 0100. The XOR with x139, the OR with x105 and the XOR with x69 then
		// finish the value.
		state.x67 &= ~state.x34;
		state.x67  = state.x139 ^ state.x67;
		state.x67  = state.x105 | state.x67;
		state.x67  = state.x69 ^ state.x67;

		// The new x67 is XORed into x64, and that x64 into x45, so a flipped input bit of x67
		// flips the same bit position of x45.
		state.x64  = state.x67 ^ state.x64;
		state.x45  = state.x64 ^ state.x45;

		// x114 and x96 are rebuilt from x2, x94, x34, x152, x10 and x141, and the result is XORed
		// into x43. Both are overwritten a few statements below, so their values here reach later
		// code only through x43.
		state.x114  = state.x2 | state.x114;
		state.x114  = state.x94 ^ state.x114;
		state.x114  = state.x114 | state.x34;
		state.x114  = state.x152 ^ state.x114;
		state.x96  = state.x114 ^ state.x96;
		state.x96  = state.x10 & state.x96;
		state.x96  = state.x141 ^ state.x96;
		state.x43  = state.x96 ^ state.x43;

		// x30 changes here, and the next statement reuses x78 as x30 & x0, which must read the
		// updated x30. Swapping the two would feed the old x30 into every later step that reads
		// it.
		state.x78  = state.x116 ^ state.x78;
		state.x30  = state.x78 ^ state.x30;
		state.x78  = state.x30 & state.x0;
		// x96 and x141 both start as x62 & x78; x141 is then narrowed to the bits of x54 outside
		// that product. With x54 = 1111 and x62 & x78 = 0101, x141 becomes 1010.
		state.x116  = state.x62 & ~state.x78;
		state.x96  = state.x62 & state.x78;
		state.x141  = state.x62 & state.x78;
		state.x141  = state.x54 & ~state.x141;
		state.x114  = state.x54 & state.x78;

		// x94, x64 and x67 each start from x62 & ~x152 using the x152 computed just before. x152
		// may only be replaced by the same expression after all three have read it, which is what
		// the last step here does.
		state.x152  = state.x0 & ~state.x78;
		state.x94  = state.x62 & ~state.x152;
		state.x64  = state.x62 & ~state.x152;
		state.x64  = state.x30 ^ state.x64;
		state.x67  = state.x62 & ~state.x152;
		state.x67  = state.x78 ^ state.x67;
		state.x67  = state.x67 | state.x54;
		state.x152  = state.x62 & ~state.x152;

		// x69 becomes (x30 | x160) ^ x163 ^ x38. Below, x139 is masked by ~x6 before the XOR with
		// x69, so at bits where x6 is set x139 takes x69's value alone.
		state.x69  = state.x30 | state.x160;
		state.x69  = state.x163 ^ state.x69;
		state.x69  = state.x69 ^ state.x38;

		state.x139  = state.x108 & ~state.x30;
		state.x139  = state.x139 & state.x38;
		state.x139  = state.x163 ^ state.x139;
		state.x139  = state.x139 & ~state.x6;
		state.x139  = state.x69 ^ state.x139;

		// x69 can be reused as scratch because its previous value has already gone into x139; this
		// new value is next read when x114 is folded into it much further down.
		state.x69  = state.x160 & ~state.x30;
		state.x69  = state.x59 ^ state.x69;
		state.x69  = state.x69 & state.x38;

		// x97 = x30 | x0 seeds x87, x111, x162 and x116 under masks from x62 and x54. Only after
		// those reads is x97 itself replaced by x116 ^ x54.
		state.x97  = state.x30 | state.x0;
		state.x87  = state.x62 & ~state.x97;
		state.x87  = state.x97 ^ state.x87;
		state.x87  = state.x54 & ~state.x87;
		state.x111  = state.x62 & state.x97;
		state.x111  = state.x30 ^ state.x111;
		state.x114  = state.x111 ^ state.x114;
		state.x114  = state.x38 | state.x114;
		state.x111  = state.x54 & state.x111;
		state.x162  = state.x97 | state.x54;
		state.x116  = state.x97 ^ state.x116;
		state.x97  = state.x116 ^ state.x54;

		// x18 = x30 & ~x0 is the other part of the x30/x0 split: with x30 = 1100 and x0 = 1010 it
		// gives 0100, while x30 | x0 above gave 1110.
		state.x18  = state.x30 & ~state.x0;
		state.x152  = state.x18 ^ state.x152;
		state.x152  = state.x152 & ~state.x54;
		state.x152  = state.x153 ^ state.x152;
		state.x130  = state.x18 ^ state.x62;
		state.x111  = state.x130 ^ state.x111;
		state.x130  = state.x18 & ~state.x54;
		state.x130  = state.x116 ^ state.x130;
		state.x130  = state.x38 | state.x130;
		state.x96  = state.x18 ^ state.x96;
		state.x116  = state.x62 & state.x18;
		state.x116  = state.x78 ^ state.x116;
		state.x116  = state.x54 & ~state.x116;
		state.x116  = state.x96 ^ state.x116;
		state.x116  = state.x116 & ~state.x38;
		state.x116  = state.x97 ^ state.x116;
		state.x18  = state.x62 & state.x18;
		// x97 is overwritten with x30 ^ x0 only after x116 has read its previous value. x67 is
		// then masked by ~x38, so it ends clear wherever x38 is set.
		state.x97  = state.x30 ^ state.x0;
		state.x18  = state.x97 ^ state.x18;
		state.x67  = state.x18 ^ state.x67;
		state.x67  = state.x67 & ~state.x38;

		// x96 = (x62 & x97) ^ x78 and x99 = (x62 & ~x97) ^ x78 use disjoint masks, so x96 ^ x99
		// equals x62.
		state.x96  = state.x62 & state.x97;
		state.x96  = state.x78 ^ state.x96;

		state.x99  = state.x62 & ~state.x97;
		state.x99  = state.x78 ^ state.x99;

		// x60 ^ (x60 & ~x30) equals x60 & x30; for example x60 = 1110 and x30 = 0110 give 1000 and
		// then 0110. The XOR, AND-NOT x6, XOR steps that follow select per bit: where x6 is set
		// x78 returns to x30, and where it is clear x78 keeps x60 & x30 & x38. Finally x78 keeps
		// only the bits of x14 that are clear in that selection. These reads use x60 before its
		// update further down.
		state.x78  = state.x60 & ~state.x30;
		state.x78  = state.x60 ^ state.x78;
		state.x78  = state.x78 & state.x38;
		state.x78  = state.x30 ^ state.x78;
		state.x78  = state.x78 & ~state.x6;
		state.x78  = state.x30 ^ state.x78;
		state.x78  = state.x14 & ~state.x78;

		// x147 = x0 & ~x30. x66 reads x144 as x62 & x147 before x144 is narrowed to x54 & x144, so
		// those two uses see different values of x144.
		state.x147  = state.x0 & ~state.x30;
		state.x144  = state.x62 & state.x147;
		state.x66  = state.x54 & ~state.x144;
		state.x66  = state.x64 ^ state.x66;
		state.x66  = state.x38 | state.x66;
		state.x66  = state.x111 ^ state.x66;
		state.x144  = state.x54 & state.x144;
		state.x144  = state.x99 ^ state.x144;

		// x99 is built twice from x62 & x147. The first time it is XORed with x97 for x141. The
		// second time it is XORed with x147 itself, which leaves x147 & ~x62, before masking by
		// x54 and the XOR with x18.
		state.x99  = state.x62 & state.x147;
		state.x99  = state.x97 ^ state.x99;
		state.x141  = state.x99 ^ state.x141;
		state.x141  = state.x38 | state.x141;
		state.x99  = state.x62 & state.x147;
		state.x99  = state.x147 ^ state.x99;
		state.x99  = state.x54 & state.x99;
		state.x99  = state.x18 ^ state.x99;
		state.x130  = state.x99 ^ state.x130;

		// x121 is updated by the x130 built here, and the new x121 is read at once: x161 gains its
		// set bits, x76 loses them, and x130 is reused as x121 | x157. For x121 = 0011 and x76 =
		// 0110, x76 becomes 0100.
		state.x130  = state.x46 & state.x130;
		state.x130  = state.x66 ^ state.x130;
		state.x121  = state.x130 ^ state.x121;
		state.x161  = state.x121 | state.x161;
		state.x76  = state.x76 & ~state.x121;
		state.x130  = state.x121 | state.x157;

		state.x66  = state.x54 & state.x147;
		state.x66  = state.x153 ^ state.x66;
		state.x66  = state.x66 & ~state.x38;
		state.x66  = state.x144 ^ state.x66;
		state.x66  = state.x46 & ~state.x66;
		state.x66  = state.x116 ^ state.x66;

		// Every step from here through the following block reads this updated x9 together with
		// x134, x115 and x89.
		state.x9  = state.x66 ^ state.x9;

		// x9 is split by x134 into x9 & x134 and x9 & ~x134, each held in x66 in turn. x116 and
		// x144 both start as the first part with the bits of x115 removed.
		state.x66  = state.x9 & state.x134;
		state.x116  = state.x66 & ~state.x115;
		state.x144  = state.x66 & ~state.x115;
		state.x137  = state.x66 ^ state.x137;

		state.x66  = state.x9 & ~state.x134;
		// x66 ^ (x66 & ~x115) leaves x66 & x115: with x66 = 1010 and x115 = 0110 that is 1000,
		// then 0010.
		state.x153  = state.x66 & ~state.x115;
		state.x153  = state.x66 ^ state.x153;

		// x66 still holds x9 & ~x134 here, so x99 = (x9 & ~x134) ^ x115, which x18 and x97 split
		// by x89. x153 is then replaced by x134 ^ x9, which x137 and x151 read.
		state.x99  = state.x66 ^ state.x115;
		state.x18  = state.x89 & ~state.x99;
		state.x97  = state.x89 & state.x99;
		state.x97  = state.x137 ^ state.x97;
		state.x66  = state.x66 & state.x89;
		state.x66  = state.x153 ^ state.x66;
		state.x153  = state.x134 ^ state.x9;
		state.x137  = state.x153 & ~state.x89;
		state.x151  = state.x153 ^ state.x151;
		state.x111  = state.x89 & state.x151;
		state.x64  = state.x89 & ~state.x151;
		state.x64  = state.x9 ^ state.x64;
		// x74 = x134 | x9, so x124 = x74 & ~x9 is x134 & ~x9. x164 absorbs it by XOR and is masked
		// by x89 twice before absorbing the x116 that was updated with x74.
		state.x74  = state.x134 | state.x9;
		state.x124  = state.x74 & ~state.x9;
		state.x143  = state.x89 | state.x124;
		state.x143  = state.x99 ^ state.x143;
		state.x164  = state.x124 ^ state.x164;
		state.x124  = state.x164 & state.x89;
		state.x124  = state.x9 ^ state.x124;
		state.x164  = state.x164 & state.x89;
		state.x116  = state.x74 ^ state.x116;
		state.x164  = state.x116 ^ state.x164;
		state.x86  = state.x74 ^ state.x86;
		state.x86  = state.x86 & ~state.x89;


		// x116 restarts as x9 & ~x115, so the x116 formed just above survives only inside x164.
		state.x116  = state.x9 & ~state.x115;
		state.x116  = state.x134 ^ state.x116;
		state.x116  = state.x116 & ~state.x89;
		state.x116  = state.x151 ^ state.x116;
		// x151 = x134 & ~x9 is XORed into x144, which then feeds x18. After its bits in x115 are
		// removed and x9 is XORed in, it goes into x158. Only then is x151 rebuilt as ((x9 ^ x115)
		// | x89) ^ x153.
		state.x151  = state.x134 & ~state.x9;
		state.x144  = state.x151 ^ state.x144;
		state.x18  = state.x144 ^ state.x18;
		state.x144  = state.x151 & ~state.x115;
		state.x144  = state.x74 ^ state.x144;
		state.x111  = state.x144 ^ state.x111;
		state.x137  = state.x144 ^ state.x137;
		state.x151  = state.x151 & ~state.x115;
		state.x151  = state.x9 ^ state.x151;
		state.x158  = state.x151 ^ state.x158;
		state.x151  = state.x9 ^ state.x115;
		state.x151  = state.x89 | state.x151;
		state.x151  = state.x153 ^ state.x151;

		state.x94  = state.x147 ^ state.x94;
		state.x94  = state.x54 & state.x94;
		state.x94  = state.x96 ^ state.x94;
		state.x67  = state.x94 ^ state.x67;
		// x126 ^ ((x126 ^ x30) & ~x38) selects x30 where x38 is clear and x126 where x38 is set:
		// x126 = 1100, x30 = 1010 and x38 = 0011 give 1000.
		state.x94  = state.x126 ^ state.x30;
		state.x94  = state.x94 & ~state.x38;
		state.x94  = state.x126 ^ state.x94;
		state.x94  = state.x6 | state.x94;
		// x126 is overwritten with x60 & ~x30 only after the selection above has read its previous
		// value.
		state.x126  = state.x60 & ~state.x30;
		state.x65  = state.x126 ^ state.x65;
		state.x65  = state.x6 | state.x65;
		state.x96  = state.x126 & state.x38;
		state.x96  = state.x163 ^ state.x96;
		state.x96  = state.x6 | state.x96;
		state.x96  = state.x126 ^ state.x96;
		state.x96  = state.x14 & state.x96;
		state.x96  = state.x139 ^ state.x96;
		// After the XOR with x33, x96 is not reassigned later in process. It serves as a mask in
		// the next block: x164, x18, x64 and x111 lose its bits, and x158, x124 and x86 gain them.
		state.x96  = state.x96 ^ state.x33;
		state.x164  = state.x164 & ~state.x96;
		state.x164  = state.x137 ^ state.x164;
		// x137 = x96 & ~x41, x131 = x96 & x41 and x106 = x41 ^ x96 split x96 by x41. Together with
		// x57 and x3 they form x126, x153, x74, x100, x72, x155, x150 and x106, which are combined
		// with x49 once x49 is updated further down.
		state.x137  = state.x96 & ~state.x41;
		state.x139  = state.x57 & state.x137;
		state.x137  = state.x137 ^ state.x57;
		state.x13  = state.x137 ^ state.x13;
		state.x158  = state.x158 | state.x96;
		state.x137  = state.x41 | state.x96;
		state.x126  = state.x57 & ~state.x137;
		state.x126  = state.x96 ^ state.x126;
		state.x126  = state.x126 & state.x3;
		state.x163  = state.x57 & state.x137;
		state.x147  = state.x57 & ~state.x137;
		state.x153  = state.x3 & ~state.x147;
		state.x153  = state.x128 ^ state.x153;
		// x137 was just set to x41 | x96, so x128 = x137 & ~x96 is x41 & ~x96.
		state.x128  = state.x137 & ~state.x96;
		state.x144  = state.x137 ^ state.x57;
		state.x74  = state.x3 | state.x144;
		state.x131  = state.x137 ^ state.x131;
		state.x126  = state.x131 ^ state.x126;
		state.x131  = state.x96 & state.x41;
		state.x99  = state.x3 | state.x131;
		state.x100  = state.x131 ^ state.x57;
		state.x100  = state.x100 ^ state.x3;
		state.x138  = state.x96 & ~state.x131;
		state.x139  = state.x138 ^ state.x139;
		state.x72  = state.x138 ^ state.x72;
		state.x72  = state.x3 | state.x72;
		state.x72  = state.x57 ^ state.x72;
		state.x150  = state.x138 ^ state.x150;
		state.x138  = state.x3 & ~state.x150;
		state.x106  = state.x41 ^ state.x96;
		state.x163  = state.x106 ^ state.x163;
		state.x163  = state.x3 | state.x163;
		state.x155  = state.x57 & state.x106;
		state.x155  = state.x131 ^ state.x155;
		state.x155  = state.x155 & ~state.x3;
		state.x155  = state.x150 ^ state.x155;
		state.x150  = state.x57 & state.x106;
		state.x150  = state.x128 ^ state.x150;
		state.x150  = state.x3 & ~state.x150;
		// Each new value of x106 depends on the previous one, ending as x147 ^ (x3 | (x137 ^ (x57
		// & ~(x41 ^ x96)))).
		state.x106  = state.x57 & ~state.x106;
		state.x106  = state.x137 ^ state.x106;
		state.x106  = state.x3 | state.x106;

		state.x106  = state.x147 ^ state.x106;


		state.x79  = state.x96 ^ state.x79;
		state.x163  = state.x79 ^ state.x163;
		state.x127  = state.x79 ^ state.x127;
		state.x124  = state.x96 | state.x124;
		state.x124  = state.x66 ^ state.x124;

		state.x66  = state.x3 & ~state.x96;
		state.x66  = state.x139 ^ state.x66;
		state.x18  = state.x18 & ~state.x96;
		state.x18  = state.x97 ^ state.x18;
		state.x64  = state.x64 & ~state.x96;
		state.x64  = state.x151 ^ state.x64;

		// x57 & ~x96 never shares a set bit with x96, so the XOR equals x96 | x57: x96 = 0101 and
		// x57 = 0011 give 0010 ^ 0101 = 0111.
		state.x151  = state.x57 & ~state.x96;
		state.x151  = state.x96 ^ state.x151;

		state.x150  = state.x151 ^ state.x150;
		state.x151  = state.x3 | state.x151;
		state.x111  = state.x111 & ~state.x96;
		state.x111  = state.x116 ^ state.x111;
		state.x86  = state.x96 | state.x86;
		state.x86  = state.x143 ^ state.x86;

		// x59 becomes x143 & x38 only after x143 has read the old x59, and x160 becomes x30 ^ x62
		// only after x143 has read its old value.
		state.x143  = state.x75 & ~state.x30;
		state.x143  = state.x59 ^ state.x143;
		state.x59  = state.x143 & state.x38;
		state.x71  = state.x143 ^ state.x71;

		state.x143  = state.x108 & ~state.x30;
		state.x143  = state.x160 ^ state.x143;
		state.x59  = state.x143 ^ state.x59;
		state.x59  = state.x6 | state.x59;
		state.x75  = state.x75 & ~state.x30;
		state.x75  = state.x108 ^ state.x75;
		state.x75  = state.x75 & state.x38;
		state.x160  = state.x30 ^ state.x62;
		state.x162  = state.x160 ^ state.x162;
		state.x141  = state.x162 ^ state.x141;
		state.x87  = state.x160 ^ state.x87;
		state.x114  = state.x87 ^ state.x114;
		state.x114  = state.x46 & ~state.x114;
		state.x114  = state.x67 ^ state.x114;
		state.x11  = state.x114 ^ state.x11;
		state.x114  = state.x30 | state.x60;
		state.x114  = state.x92 ^ state.x114;
		state.x69  = state.x114 ^ state.x69;
		state.x75  = state.x114 ^ state.x75;
		state.x59  = state.x75 ^ state.x59;
		// OR with x6, XOR with x69 and AND-NOT into x14 mean that wherever x6 is set, x75 ends as
		// x14 & x69.
		state.x75  = state.x30 | state.x60;
		state.x75  = state.x22 ^ state.x75;
		state.x75  = state.x75 & ~state.x38;
		state.x75  = state.x6 | state.x75;
		state.x75  = state.x69 ^ state.x75;
		state.x75  = state.x14 & ~state.x75;
		// x69, x94, x78 and x29 chain by XOR, and x78 is reused at once as x45 ^ x29 with the new
		// x29.
		state.x69  = state.x30 | state.x108;
		state.x69  = state.x38 & state.x69;
		state.x69  = state.x143 ^ state.x69;
		state.x94  = state.x69 ^ state.x94;
		state.x78  = state.x94 ^ state.x78;
		state.x29  = state.x78 ^ state.x29;
		state.x78  = state.x45 ^ state.x29;
		// The updated x29 and x121 drive this block. x95 and x145 are each split by x121 into x &
		// ~x121 and x121 & ~x, and parts of them go into x34, x149, x62 and x52.
		state.x95  = state.x29 | state.x95;
		state.x95  = state.x73 ^ state.x95;
		state.x73  = state.x95 & ~state.x121;
		state.x95  = state.x121 & ~state.x95;
		state.x113  = state.x113 & ~state.x29;
		state.x113  = state.x110 ^ state.x113;
		state.x73  = state.x113 ^ state.x73;
		state.x34  = state.x73 ^ state.x34;
		state.x95  = state.x113 ^ state.x95;
		state.x149  = state.x95 ^ state.x149;
		state.x145  = state.x145 & ~state.x29;
		state.x145  = state.x85 ^ state.x145;
		state.x85  = state.x145 & ~state.x121;
		state.x145  = state.x121 & ~state.x145;
		state.x95  = state.x45 & ~state.x29;
		state.x113  = state.x95 & ~state.x37;
		state.x73  = state.x95 & ~state.x37;
		state.x110  = state.x45 & state.x29;
		state.x94  = state.x29 & ~state.x110;
		state.x69  = state.x37 | state.x94;
		// x29 | x45 with x29's bits removed is x45 & ~x29: for x29 = 1100 and x45 = 1010 that is
		// 1110, then 0010.
		state.x143  = state.x29 | state.x45;
		state.x143  = state.x143 & ~state.x29;
		state.x107  = state.x29 | state.x107;
		state.x107  = state.x120 ^ state.x107;
		state.x85  = state.x107 ^ state.x85;
		state.x62  = state.x85 ^ state.x62;
		state.x145  = state.x107 ^ state.x145;
		state.x52  = state.x145 ^ state.x52;
		state.x145  = state.x29 & ~state.x45;
		state.x122  = state.x30 ^ state.x122;
		state.x68  = state.x122 ^ state.x68;
		state.x68  = state.x68 & ~state.x38;
		state.x68  = state.x152 ^ state.x68;
		state.x68  = state.x46 & state.x68;
		state.x68  = state.x141 ^ state.x68;
		state.x61  = state.x68 ^ state.x61;
		// The updated x61 is combined with x15, x23, x31 and x7. x141, x152, x162, x140 and x139
		// each begin as x15 & ~x61, and x122, x160 and x107 as x15 & x61, before their own
		// masking.
		state.x68  = state.x31 | state.x61;
		state.x141  = state.x15 & ~state.x61;
		state.x152  = state.x15 & ~state.x61;
		state.x122  = state.x15 & state.x61;
		state.x122  = state.x31 & ~state.x122;
		state.x133  = state.x61 ^ state.x133;
		state.x107  = state.x61 & ~state.x23;
		state.x85  = state.x15 & state.x107;
		state.x120  = state.x61 & ~state.x107;
		state.x114  = state.x31 & ~state.x120;
		state.x92  = state.x15 & ~state.x107;
		state.x92  = state.x107 ^ state.x92;
		state.x67  = state.x61 & state.x23;
		state.x87  = state.x67 ^ state.x15;
		state.x68  = state.x87 ^ state.x68;
		state.x87  = state.x87 & state.x31;
		state.x160  = state.x15 & state.x61;
		state.x162  = state.x15 & ~state.x61;
		state.x162  = state.x162 & state.x31;
		state.x162  = state.x140 ^ state.x162;
		state.x162  = state.x7 & ~state.x162;
		state.x140  = state.x15 & ~state.x61;
		state.x140  = state.x107 ^ state.x140;
		state.x107  = state.x15 & state.x61;
		state.x107  = state.x67 ^ state.x107;
		state.x116  = state.x107 & state.x31;
		state.x97  = state.x107 & ~state.x31;
		// x107 ^ (x107 & ~x31) is x107 & x31, the same value just stored in x116.
		state.x97  = state.x107 ^ state.x97;
		state.x97  = state.x7 & state.x97;
		state.x97  = state.x39 | state.x97;
		state.x107  = state.x15 & state.x61;
		state.x139  = state.x15 & ~state.x61;
		state.x139  = state.x67 ^ state.x139;
		state.x139  = state.x139 & state.x31;
		state.x139  = state.x133 ^ state.x139;
		state.x139  = state.x7 & state.x139;
		// x133 takes a new value here only after x139 has read its previous one. x107, x67, x141
		// and x87 read the new x133.
		state.x133  = state.x23 ^ state.x61;
		state.x107  = state.x133 ^ state.x107;
		state.x107  = state.x107 & ~state.x31;
		state.x107  = state.x140 ^ state.x107;
		state.x67  = state.x15 & ~state.x133;
		state.x67  = state.x67 & state.x31;
		state.x141  = state.x133 ^ state.x141;
		state.x116  = state.x141 ^ state.x116;
		state.x116  = state.x7 & state.x116;
		state.x116  = state.x68 ^ state.x116;
		state.x87  = state.x133 ^ state.x87;
		state.x136  = state.x87 ^ state.x136;
		// x87 is reset once its previous value has gone into x136, and x133 is likewise reset to
		// x23 & ~x61 for x68 and x152.
		state.x87  = state.x61 & ~state.x110;
		state.x133  = state.x23 & ~state.x61;
		state.x68  = state.x31 & ~state.x133;
		state.x68  = state.x140 ^ state.x68;
		state.x68  = state.x7 & state.x68;
		state.x152  = state.x133 ^ state.x152;
		state.x140  = state.x31 & ~state.x152;
		state.x140  = state.x120 ^ state.x140;
		state.x68  = state.x140 ^ state.x68;
		state.x68  = state.x68 & ~state.x39;
		state.x68  = state.x116 ^ state.x68;
		// x50 changes here and later masks the x4 and x26 combinations.
		state.x50  = state.x68 ^ state.x50;
		state.x152  = state.x31 & ~state.x152;
		state.x152  = state.x92 ^ state.x152;

		state.x162  = state.x152 ^ state.x162;

		state.x152  = state.x133 | state.x61;
		state.x160  = state.x152 ^ state.x160;
		state.x122  = state.x160 ^ state.x122;
		state.x122  = state.x7 & state.x122;
		state.x122  = state.x114 ^ state.x122;
		// OR with x39 sets the bit wherever x39 is set, so after the XOR with x136 those positions
		// hold ~x136 before x28 is applied.
		state.x122  = state.x122 | state.x39;
		state.x122  = state.x136 ^ state.x122;
		state.x122  = state.x122 ^ state.x28;
		state.x85  = state.x152 ^ state.x85;
		state.x67  = state.x85 ^ state.x67;
		state.x139  = state.x67 ^ state.x139;
		state.x139  = state.x139 & ~state.x39;

		state.x139  = state.x162 ^ state.x139;
		// x54 changes here; the reads of x54 from here on see the updated word.
		state.x54  = state.x139 ^ state.x54;

		// (x15 & x133) ^ x133 is x133 & ~x15. This value ends in x97 and then x32.
		state.x139  = state.x15 & state.x133;
		state.x139  = state.x133 ^ state.x139;
		state.x139  = state.x7 & ~state.x139;
		state.x139  = state.x107 ^ state.x139;
		state.x97  = state.x139 ^ state.x97;
		state.x32  = state.x97 ^ state.x32;
		// Before this statement x108 still held its entering value. The chain reaches x55 through
		// x75, and the new x55 clears its bits from x48 while x91 becomes x55 & ~x91.
		state.x108  = state.x108 & ~state.x30;
		state.x108  = state.x60 ^ state.x108;
		state.x108  = state.x108 & state.x38;
		state.x108  = state.x6 | state.x108;
		state.x108  = state.x71 ^ state.x108;
		state.x75  = state.x108 ^ state.x75;
		state.x55  = state.x75 ^ state.x55;
		state.x48  = state.x48 & ~state.x55;
		state.x91  = state.x55 & ~state.x91;
		state.x75  = state.x30 | state.x60;
		state.x75  = state.x38 & ~state.x75;
		state.x65  = state.x75 ^ state.x65;
		state.x65  = state.x14 & state.x65;
		state.x65  = state.x59 ^ state.x65;
		state.x51  = state.x65 ^ state.x51;
		state.x142  = state.x51 ^ state.x142;
		// x65 = x5 | x51 feeds x59 before x65 becomes x27 | x65. x75 = x51 & ~x5, so x139 = x51 &
		// ~x75 equals x51 & x5.
		state.x65  = state.x5 | state.x51;
		state.x59  = state.x27 | state.x65;
		state.x59  = state.x121 | state.x59;
		state.x65  = state.x27 | state.x65;
		state.x75  = state.x51 & ~state.x5;
		state.x108  = state.x75 & ~state.x27;
		state.x71  = state.x75 & ~state.x121;
		state.x97  = state.x75 ^ state.x27;
		state.x97  = state.x97 ^ state.x121;
		state.x139  = state.x51 & ~state.x75;
		state.x107  = state.x121 | state.x139;
		state.x107  = state.x51 ^ state.x107;
		state.x133  = state.x139 ^ state.x27;
		state.x133  = state.x133 & ~state.x121;
		state.x133  = state.x157 ^ state.x133;
		state.x65  = state.x139 ^ state.x65;
		state.x65  = state.x65 & ~state.x121;
		state.x65  = state.x51 ^ state.x65;
		state.x139  = state.x75 & ~state.x27;
		// x157 = x27 | x75 is read only by x76 before it is reassigned to x51 & ~x27. In this
		// block x85, x162, x136 and x139 are likewise formed, read and replaced within a few
		// statements.
		state.x157  = state.x27 | state.x75;
		state.x76  = state.x157 ^ state.x76;
		state.x157  = state.x51 & ~state.x27;
		state.x162  = state.x51 & state.x5;
		state.x67  = state.x5 ^ state.x51;
		state.x85  = state.x67 & ~state.x27;
		state.x85  = state.x162 ^ state.x85;
		state.x161  = state.x85 ^ state.x161;
		state.x85  = state.x67 & ~state.x27;
		state.x85  = state.x75 ^ state.x85;
		state.x157  = state.x67 ^ state.x157;
		state.x157  = state.x121 | state.x157;
		// x75 now becomes x5 & ~x51. With x51 & ~x5 and x51 & x5 used earlier, these three masks
		// never share a set bit.
		state.x75  = state.x5 & ~state.x51;
		state.x162  = state.x27 | state.x75;
		state.x162  = state.x67 ^ state.x162;
		state.x157  = state.x162 ^ state.x157;
		state.x162  = state.x27 | state.x75;
		state.x162  = state.x5 ^ state.x162;
		state.x152  = state.x121 | state.x162;
		state.x71  = state.x162 ^ state.x71;
		// x75 | x51 is x5 | x51 at this point. x136 = x162 & ~x27 is formed three times from that
		// same x162, feeding x130 and x59, then x152, then x136 itself.
		state.x162  = state.x75 | state.x51;
		state.x136  = state.x162 & ~state.x27;
		state.x130  = state.x136 ^ state.x130;
		state.x59  = state.x136 ^ state.x59;
		state.x136  = state.x162 & ~state.x27;
		state.x136  = state.x51 ^ state.x136;
		state.x152  = state.x136 ^ state.x152;
		state.x136  = state.x162 & ~state.x27;
		state.x136  = state.x67 ^ state.x136;
		state.x136  = state.x121 | state.x136;
		state.x139  = state.x162 ^ state.x139;
		state.x136  = state.x139 ^ state.x136;
		state.x139  = state.x75 & ~state.x27;
		state.x139  = state.x67 ^ state.x139;
		state.x139  = state.x121 | state.x139;
		state.x139  = state.x142 ^ state.x139;
		// x108 came from the earlier x75 (x51 & ~x5) and is XORed here with the current x75 (x5 &
		// ~x51). Those two share no set bit, so this XOR acts as an OR.
		state.x108  = state.x75 ^ state.x108;
		state.x108  = state.x108 ^ state.x121;
		// A separate chain reads x17, x1, x25 and x33 before each is overwritten below, and ends
		// by XORing into x12.
		state.x1  = state.x17 & ~state.x1;
		state.x25  = state.x1 & ~state.x25;
		state.x25  = state.x33 & ~state.x25;
		state.x80  = state.x25 ^ state.x80;
		state.x80  = state.x80 | state.x63;
		state.x80  = state.x103 ^ state.x80;
		state.x12  = state.x80 ^ state.x12;
		// In this block x36 and x28 enter only through OR and AND-NOT, so they force bits on or
		// off. For example x112 ^ (x12 & ~x112) is x112 | x12 before the OR with x36.
		state.x80  = state.x12 & ~state.x101;
		state.x80  = state.x80 & ~state.x36;
		state.x103  = state.x12 & state.x4;
		state.x103  = state.x20 ^ state.x103;
		state.x25  = state.x4 ^ state.x12;
		state.x33  = state.x12 & ~state.x112;
		state.x33  = state.x112 ^ state.x33;
		state.x33  = state.x33 | state.x36;
		state.x1  = state.x12 & state.x4;
		state.x1  = state.x70 ^ state.x1;
		state.x70  = state.x12 & ~state.x146;
		state.x70  = state.x112 ^ state.x70;
		state.x17  = state.x70 | state.x36;
		state.x17  = state.x25 ^ state.x17;
		state.x70  = state.x70 | state.x36;
		state.x70  = state.x1 ^ state.x70;
		state.x70  = state.x28 | state.x70;
		state.x1  = state.x12 & ~state.x20;
		state.x1  = state.x98 ^ state.x1;
		state.x33  = state.x1 ^ state.x33;
		state.x104  = state.x12 & state.x104;
		state.x104  = state.x36 | state.x104;
		state.x1  = state.x12 & ~state.x4;
		state.x1  = state.x146 ^ state.x1;
		state.x104  = state.x1 ^ state.x104;
		state.x70  = state.x104 ^ state.x70;
		// x129 reads its own entering value before being overwritten, and that version goes into
		// x80. x129 is then rebuilt from x12 & ~x146, and x146 is replaced by x112 ^ (x12 & x146)
		// only after these reads.
		state.x129  = state.x12 & ~state.x129;
		state.x129  = state.x101 ^ state.x129;
		state.x80  = state.x129 ^ state.x80;
		state.x129  = state.x12 & ~state.x146;
		state.x129  = state.x129 & ~state.x36;
		state.x129  = state.x103 ^ state.x129;
		state.x129  = state.x129 & ~state.x28;
		state.x129  = state.x17 ^ state.x129;
		state.x146  = state.x12 & state.x146;
		state.x146  = state.x112 ^ state.x146;
		state.x77  = state.x146 ^ state.x77;
		state.x77  = state.x28 | state.x77;
		state.x77  = state.x33 ^ state.x77;
		// The entering x58 masks x77 here. The new x63 then joins x31, x39, x55 and x47 in the
		// long block that follows.
		state.x33  = state.x58 & ~state.x77;
		state.x33  = state.x70 ^ state.x33;
		state.x63  = state.x33 ^ state.x63;
		// x33 = x31 & ~x63 and x101 = x31 & ~x33, which is x31 & x63: x31 = 1110 and x63 = 0110
		// give x33 = 1000 and x101 = 0110.
		state.x33  = state.x31 & ~state.x63;
		state.x112  = state.x39 & ~state.x33;
		state.x17  = state.x33 ^ state.x39;
		state.x17  = state.x17 & ~state.x55;
		state.x103  = state.x39 & state.x33;
		state.x103  = state.x103 & ~state.x55;
		state.x103  = state.x33 ^ state.x103;
		state.x101  = state.x31 & ~state.x33;
		state.x104  = state.x39 & ~state.x101;
		state.x104  = state.x101 ^ state.x104;
		state.x101  = state.x39 & ~state.x101;
		state.x101  = state.x55 | state.x101;
		state.x1  = state.x39 & ~state.x33;
		// x98 = x63 ^ x31 is read by x25, x142, x67 and x112 before it is replaced by x39 & ~x98.
		state.x98  = state.x63 ^ state.x31;
		state.x25  = state.x39 & state.x98;
		state.x25  = state.x33 ^ state.x25;
		state.x142  = state.x39 & state.x98;
		state.x67  = state.x98 ^ state.x39;
		state.x67  = state.x67 & ~state.x55;
		state.x112  = state.x98 ^ state.x112;
		state.x101  = state.x112 ^ state.x101;
		state.x98  = state.x39 & ~state.x98;
		state.x98  = state.x33 ^ state.x98;
		state.x48  = state.x98 ^ state.x48;
		state.x48  = state.x47 & ~state.x48;
		state.x98  = state.x63 & state.x31;
		state.x98  = state.x39 & state.x98;
		state.x98  = state.x31 ^ state.x98;
		state.x98  = state.x55 | state.x98;
		state.x33  = state.x39 & ~state.x63;
		state.x98  = state.x33 ^ state.x98;
		// x12 and x30 change again here; later reads of them see these values, not the ones from
		// earlier in process.
		state.x124  = state.x63 & ~state.x124;
		state.x124  = state.x64 ^ state.x124;
		state.x12  = state.x124 ^ state.x12;
		state.x164  = state.x164 & ~state.x63;
		state.x164  = state.x86 ^ state.x164;
		state.x30  = state.x164 ^ state.x30;
		// x164 = x63 | x31 stays unchanged through its uses by x118, x64, x125 and x91 until it is
		// reassigned further down.
		state.x164  = state.x63 | state.x31;
		state.x118  = state.x164 ^ state.x118;
		state.x124  = state.x55 & ~state.x118;
		state.x124  = state.x104 ^ state.x124;
		state.x124  = state.x47 & ~state.x124;
		state.x118  = state.x55 | state.x118;
		state.x64  = state.x55 & ~state.x164;
		state.x64  = state.x112 ^ state.x64;
		state.x64  = state.x47 & state.x64;
		state.x112  = state.x39 & state.x63;
		// x111 = x63 & ~x111 reads the x111 from the x96 block. The new x26, with x34 and x50,
		// yields x111, x86, x33, x162, x114, x160 and x92.
		state.x111  = state.x63 & ~state.x111;
		state.x111  = state.x86 ^ state.x111;
		state.x26  = state.x111 ^ state.x26;
		state.x111  = state.x50 & state.x26;
		state.x86  = state.x34 ^ state.x26;
		state.x33  = state.x34 & state.x26;
		state.x162  = state.x34 & ~state.x26;
		state.x114  = state.x26 | state.x162;
		state.x160  = state.x26 & ~state.x34;
		state.x92  = state.x26 | state.x34;
		state.x68  = state.x39 & ~state.x63;
		state.x68  = state.x63 ^ state.x68;
		state.x116  = state.x68 & ~state.x55;
		state.x158  = state.x63 & state.x158;
		state.x158  = state.x18 ^ state.x158;
		state.x40  = state.x158 ^ state.x40;
		state.x123  = state.x63 ^ state.x123;
		state.x91  = state.x123 ^ state.x91;
		state.x67  = state.x123 ^ state.x67;
		state.x67  = state.x47 & state.x67;
		state.x67  = state.x91 ^ state.x67;
		// x91 = x63 & ~x31 is used as a mask several times. x125 is built from it twice: the first
		// result goes into x8, the second into x124, which absorbs x58 at the end.
		state.x91  = state.x63 & ~state.x31;
		state.x142  = state.x91 ^ state.x142;
		state.x17  = state.x142 ^ state.x17;
		state.x48  = state.x17 ^ state.x48;
		state.x125  = state.x91 ^ state.x125;
		state.x125  = state.x125 & ~state.x55;
		state.x125  = state.x25 ^ state.x125;
		state.x125  = state.x47 & state.x125;
		state.x125  = state.x103 ^ state.x125;
		// OR with x89 sets every bit where x89 is set, so after the XOR with x112 those positions
		// of x125 equal ~x112.
		state.x125  = state.x89 | state.x125;
		state.x112  = state.x91 ^ state.x112;
		state.x112  = state.x47 & ~state.x112;
		state.x112  = state.x101 ^ state.x112;
		state.x125  = state.x112 ^ state.x125;
		state.x8  = state.x125 ^ state.x8;
		state.x125  = state.x39 & state.x91;
		state.x125  = state.x91 ^ state.x125;
		state.x125  = state.x125 & ~state.x55;
		state.x125  = state.x164 ^ state.x125;
		state.x124  = state.x125 ^ state.x124;
		state.x124  = state.x124 & ~state.x89;
		state.x124  = state.x48 ^ state.x124;
		state.x124  = state.x124 ^ state.x58;
		state.x1  = state.x91 ^ state.x1;
		state.x116  = state.x1 ^ state.x116;
		state.x64  = state.x116 ^ state.x64;
		// x31 | (x63 & ~x31) is x31 | x63.
		state.x91  = state.x31 | state.x91;
		state.x116  = state.x91 ^ state.x39;
		state.x116  = state.x116 & ~state.x55;
		state.x116  = state.x68 ^ state.x116;
		state.x116  = state.x47 & ~state.x116;
		state.x116  = state.x98 ^ state.x116;
		state.x116  = state.x89 | state.x116;
		state.x116  = state.x67 ^ state.x116;
		// x60 is updated here. x116, x67, x98, x68, x1 and x48 are reset from the new x60; every
		// read of x60 above saw its entering value.
		state.x60  = state.x116 ^ state.x60;
		state.x116  = state.x30 | state.x60;
		// x60 ^ (x30 | x60) is x30 & ~x60: x30 = 1100 and x60 = 1010 give 1110 ^ 1010 = 0100.
		state.x116  = state.x60 ^ state.x116;
		state.x67  = state.x60 & ~state.x30;
		state.x98  = state.x60 & ~state.x122;
		state.x68  = state.x60 & ~state.x30;
		state.x1  = state.x30 | state.x60;
		state.x48  = state.x60 & ~state.x30;
		state.x91  = state.x39 & state.x91;
		state.x91  = state.x164 ^ state.x91;
		state.x118  = state.x91 ^ state.x118;
		state.x118  = state.x47 & state.x118;
		state.x91  = state.x55 | state.x91;
		state.x91  = state.x104 ^ state.x91;
		state.x118  = state.x91 ^ state.x118;
		state.x118  = state.x118 & ~state.x89;
		state.x118  = state.x64 ^ state.x118;
		state.x10  = state.x118 ^ state.x10;
		state.x77  = state.x77 & ~state.x58;
		state.x77  = state.x70 ^ state.x77;
		// The updated x53, with x29, x37, x45, x110, x145 and x78, supplies the terms below.
		state.x53  = state.x77 ^ state.x53;
		state.x77  = state.x29 ^ state.x53;
		state.x77  = state.x77 & ~state.x37;
		state.x70  = state.x53 & state.x110;
		state.x70  = state.x70 & ~state.x37;
		state.x118  = state.x53 & state.x145;
		state.x118  = state.x78 ^ state.x118;
		state.x118  = state.x118 & ~state.x37;
		state.x64  = state.x53 & state.x78;
		state.x64  = state.x78 ^ state.x64;
		state.x91  = state.x53 & ~state.x29;
		state.x91  = state.x91 & state.x37;
		state.x104  = state.x53 & ~state.x45;
		state.x113  = state.x104 ^ state.x113;
		state.x113  = state.x61 & state.x113;
		state.x104  = state.x53 & ~state.x45;
		state.x104  = state.x94 ^ state.x104;
		state.x118  = state.x104 ^ state.x118;
		state.x113  = state.x118 ^ state.x113;
		// OR with x7 forces x113 to 1 wherever x7 is set, before x113 absorbs x104 and is folded
		// into x2.
		state.x113  = state.x113 | state.x7;
		state.x118  = state.x95 ^ state.x53;
		state.x118  = state.x118 ^ state.x37;
		state.x104  = state.x53 & ~state.x29;
		state.x104  = state.x29 ^ state.x104;
		state.x164  = state.x104 & ~state.x37;
		state.x164  = state.x78 ^ state.x164;
		state.x104  = state.x37 | state.x104;
		state.x104  = state.x53 ^ state.x104;
		state.x104  = state.x61 & state.x104;
		state.x104  = state.x164 ^ state.x104;
		state.x113  = state.x104 ^ state.x113;
		state.x2  = state.x113 ^ state.x2;
		state.x113  = state.x2 & ~state.x149;
		state.x104  = state.x2 & ~state.x149;
		state.x164  = state.x162 & state.x2;
		state.x164  = state.x10 | state.x164;
		// x125 starts as x2 & ~x149, like x113 and x104; the XOR with x2 turns it into x2 & x149.
		state.x125  = state.x2 & ~state.x149;
		state.x125  = state.x2 ^ state.x125;
		state.x112  = state.x86 & ~state.x2;
		state.x101  = state.x2 & ~state.x160;
		state.x101  = state.x101 & ~state.x10;
		state.x103  = state.x53 & ~state.x29;
		state.x103  = state.x110 ^ state.x103;
		state.x73  = state.x103 ^ state.x73;
		state.x73  = state.x61 & state.x73;
		state.x103  = state.x53 & state.x110;
		state.x103  = state.x78 ^ state.x103;
		state.x25  = state.x53 & state.x45;
		state.x91  = state.x25 ^ state.x91;
		state.x91  = state.x61 & state.x91;
		state.x91  = state.x70 ^ state.x91;
		state.x91  = state.x7 | state.x91;
		state.x25  = state.x37 | state.x25;
		state.x25  = state.x64 ^ state.x25;
		state.x73  = state.x25 ^ state.x73;
		state.x95  = state.x53 & state.x95;
		state.x95  = state.x29 ^ state.x95;
		state.x69  = state.x95 ^ state.x69;
		state.x69  = state.x61 & ~state.x69;
		// This x145 is the value that x118 reads further down.
		state.x145  = state.x145 ^ state.x53;
		state.x95  = state.x53 & ~state.x110;
		state.x95  = state.x143 ^ state.x95;
		state.x95  = state.x37 & ~state.x95;
		state.x95  = state.x103 ^ state.x95;
		state.x87  = state.x95 ^ state.x87;
		state.x91  = state.x87 ^ state.x91;
		state.x4  = state.x91 ^ state.x4;
		// With x4 updated, x143 = x4 & ~x26, so x25 = x4 & ~x143 equals x4 & x26.
		state.x91  = state.x12 & state.x4;
		state.x87  = state.x4 & state.x26;
		state.x95  = state.x50 & state.x87;
		state.x111  = state.x87 ^ state.x111;
		state.x143  = state.x4 & ~state.x26;
		state.x25  = state.x4 & ~state.x143;
		state.x64  = state.x50 & ~state.x25;
		state.x70  = state.x50 & ~state.x143;
		// x17, x142, x123 and x158 all start as x50 & x143. After that only x143 is reassigned, to
		// x26 ^ (x50 & ~x143).
		state.x17  = state.x50 & state.x143;
		state.x142  = state.x50 & state.x143;
		state.x123  = state.x50 & state.x143;
		state.x123  = state.x26 ^ state.x123;
		state.x95  = state.x143 ^ state.x95;
		state.x158  = state.x50 & state.x143;
		state.x143  = state.x50 & ~state.x143;
		state.x143  = state.x26 ^ state.x143;
		state.x18  = state.x50 & ~state.x4;
		state.x18  = state.x4 ^ state.x18;
		state.x140  = state.x26 ^ state.x4;
		state.x70  = state.x140 ^ state.x70;
		state.x120  = state.x50 & ~state.x140;
		state.x120  = state.x87 ^ state.x120;
		state.x87  = state.x50 & state.x140;
		state.x87  = state.x25 ^ state.x87;
		// x25 is reused as x26 | x4 for x158 and x64, then reset to x26 & ~x4. x137 = x25 | x4
		// therefore equals x26 | x4.
		state.x25  = state.x26 | state.x4;
		state.x158  = state.x25 ^ state.x158;
		state.x64  = state.x25 ^ state.x64;
		state.x141  = state.x50 & ~state.x4;
		state.x141  = state.x140 ^ state.x141;
		state.x79  = state.x50 & ~state.x4;
		state.x79  = state.x25 ^ state.x79;
		state.x25  = state.x26 & ~state.x4;
		state.x147  = state.x50 & state.x25;
		state.x142  = state.x25 ^ state.x142;
		state.x137  = state.x25 | state.x4;
		state.x128  = state.x50 & state.x137;
		state.x128  = state.x140 ^ state.x128;
		state.x131  = state.x50 & state.x137;
		state.x131  = state.x26 ^ state.x131;
		state.x154  = state.x53 & ~state.x94;
		state.x154  = state.x78 ^ state.x154;
		state.x154  = state.x37 | state.x154;
		state.x154  = state.x103 ^ state.x154;
		state.x69  = state.x154 ^ state.x69;
		state.x69  = state.x69 & ~state.x7;
		state.x69  = state.x73 ^ state.x69;
		state.x16  = state.x69 ^ state.x16;
		// x16 and x32 are split four ways: x69 = x32 ^ (x16 & ~x32), which is x16 | x32; x73 = x16
		// & ~x32; x154 = x16 ^ x32; and x103 = x16 & x32.
		state.x69  = state.x16 & ~state.x32;
		state.x69  = state.x32 ^ state.x69;
		state.x73  = state.x16 & ~state.x32;
		state.x154  = state.x32 ^ state.x16;
		state.x103  = state.x16 & state.x32;
		// x53 & ~x94 reads x94 as x29 & ~x110 from above, and this chain ends by XOR into x22.
		state.x94  = state.x53 & ~state.x94;
		state.x94  = state.x110 ^ state.x94;
		state.x77  = state.x94 ^ state.x77;
		state.x94  = state.x61 & ~state.x77;
		state.x94  = state.x118 ^ state.x94;
		state.x77  = state.x61 & state.x77;
		state.x118  = state.x45 ^ state.x53;
		state.x118  = state.x118 & ~state.x37;
		state.x118  = state.x145 ^ state.x118;
		state.x77  = state.x118 ^ state.x77;
		state.x77  = state.x77 & ~state.x7;
		state.x77  = state.x94 ^ state.x77;
		state.x22  = state.x77 ^ state.x22;
		// x77 starts as x60 | x22, becomes x22 & ~x60, and ends as x82 ^ (x22 & ~x60 & ~x30),
		// where x82 = x22 ^ x60.
		state.x77  = state.x60 | state.x22;
		state.x48  = state.x77 ^ state.x48;
		state.x94  = state.x77 & ~state.x60;
		state.x94  = state.x30 | state.x94;
		state.x118  = state.x22 & state.x60;
		state.x145  = state.x30 | state.x118;
		state.x145  = state.x77 ^ state.x145;
		state.x110  = state.x30 | state.x118;
		state.x78  = state.x60 & ~state.x118;
		state.x132  = state.x78 ^ state.x30;
		state.x68  = state.x22 ^ state.x68;
		state.x82  = state.x22 ^ state.x60;
		state.x81  = state.x30 | state.x82;
		state.x81  = state.x118 ^ state.x81;
		state.x102  = state.x82 & ~state.x30;
		state.x102  = state.x77 ^ state.x102;
		state.x77  = state.x22 & ~state.x60;
		state.x110  = state.x77 ^ state.x110;
		state.x56  = state.x77 & ~state.x30;
		state.x56  = state.x60 ^ state.x56;
		state.x119  = state.x77 & ~state.x30;
		state.x77  = state.x77 & ~state.x30;
		state.x77  = state.x82 ^ state.x77;
		state.x88  = state.x146 ^ state.x88;
		state.x88  = state.x28 | state.x88;
		state.x88  = state.x80 ^ state.x88;
		// This statement reads the entering x58, which is reset further down to x88 & ~x58.
		state.x80  = state.x58 & ~state.x88;
		state.x80  = state.x129 ^ state.x80;
		state.x49  = state.x80 ^ state.x49;
		// The new x49 gates the terms from the x96 block: OR forces its bits into x138, x72, x150,
		// x74 and x155, while x144, x13 and x151 lose them.
		state.x138  = state.x49 | state.x138;
		state.x138  = state.x99 ^ state.x138;
		state.x138  = state.x134 | state.x138;
		state.x72  = state.x49 | state.x72;
		state.x72  = state.x127 ^ state.x72;
		state.x150  = state.x49 | state.x150;
		state.x150  = state.x66 ^ state.x150;
		state.x150  = state.x150 & ~state.x134;
		state.x144  = state.x144 & ~state.x49;
		state.x144  = state.x100 ^ state.x144;
		state.x74  = state.x49 | state.x74;
		state.x74  = state.x106 ^ state.x74;
		state.x74  = state.x134 | state.x74;
		state.x74  = state.x144 ^ state.x74;
		// x74 is reused at once as x14 | x30 with the new x14.
		state.x14  = state.x74 ^ state.x14;
		state.x74  = state.x14 | state.x30;
		state.x144  = state.x1 & ~state.x14;
		state.x155  = state.x49 | state.x155;
		state.x155  = state.x163 ^ state.x155;
		state.x138  = state.x155 ^ state.x138;
		// After x0 is updated, x138 becomes x8 & ~(x32 & ~x0). x155, x163, x66, x127 and x99 all
		// start as x54 & ~x0, and x106 and x100 as x54 & x0.
		state.x0  = state.x138 ^ state.x0;
		state.x138  = state.x32 & ~state.x0;
		state.x138  = state.x8 & ~state.x138;
		state.x155  = state.x54 & ~state.x0;
		state.x163  = state.x54 & ~state.x0;
		state.x106  = state.x54 & state.x0;
		state.x100  = state.x54 & state.x0;
		state.x100  = state.x30 & ~state.x100;
		state.x66  = state.x54 & ~state.x0;
		state.x73  = state.x0 & state.x73;
		state.x154  = state.x154 & ~state.x0;
		state.x127  = state.x54 & ~state.x0;
		state.x127  = state.x127 & state.x30;
		state.x99  = state.x54 & ~state.x0;
		state.x13  = state.x13 & ~state.x49;
		state.x13  = state.x153 ^ state.x13;
		state.x13  = state.x134 | state.x13;
		state.x13  = state.x72 ^ state.x13;
		state.x36  = state.x13 ^ state.x36;
		state.x151  = state.x151 & ~state.x49;
		state.x151  = state.x126 ^ state.x151;
		state.x150  = state.x151 ^ state.x150;
		// x105 is updated here. The new x105, with x34, x160, x2, x10, x86, x92, x114, x162 and
		// x26, builds the terms that end in x151, x162, x13, x33, x101, x150 and x164.
		state.x105  = state.x150 ^ state.x105;
		state.x150  = state.x105 & state.x160;
		state.x150  = state.x150 & ~state.x2;
		state.x151  = state.x160 ^ state.x105;
		state.x151  = state.x2 | state.x151;
		state.x126  = state.x105 & state.x34;
		state.x126  = state.x33 ^ state.x126;
		state.x33  = state.x126 & ~state.x2;
		state.x13  = state.x105 & state.x114;
		state.x13  = state.x2 | state.x13;
		state.x72  = state.x105 & ~state.x92;
		state.x72  = state.x86 ^ state.x72;
		state.x112  = state.x72 ^ state.x112;
		state.x112  = state.x112 & ~state.x10;
		state.x112  = state.x150 ^ state.x112;
		state.x150  = state.x105 & ~state.x34;
		state.x150  = state.x86 ^ state.x150;
		state.x13  = state.x150 ^ state.x13;
		state.x150  = state.x105 & state.x34;
		// x34 ^ (x105 & x34) is x34 & ~x105: x34 = 0111 and x105 = 0101 give 0010.
		state.x150  = state.x34 ^ state.x150;
		state.x150  = state.x2 | state.x150;
		state.x162  = state.x105 & state.x162;
		state.x151  = state.x162 ^ state.x151;
		state.x151  = state.x151 | state.x10;
		state.x162  = state.x105 & state.x34;
		state.x162  = state.x160 ^ state.x162;
		state.x162  = state.x162 & ~state.x2;
		state.x162  = state.x126 ^ state.x162;
		state.x162  = state.x162 & ~state.x10;
		state.x162  = state.x13 ^ state.x162;
		state.x13  = state.x2 | state.x105;
		state.x13  = state.x10 & state.x13;
		state.x126  = state.x105 & ~state.x86;
		state.x126  = state.x34 ^ state.x126;
		state.x153  = state.x2 | state.x126;
		state.x80  = state.x105 & ~state.x34;
		state.x80  = state.x2 | state.x80;
		state.x80  = state.x126 ^ state.x80;
		state.x92  = state.x105 & ~state.x92;
		state.x92  = state.x160 ^ state.x92;
		state.x126  = state.x105 & state.x160;
		state.x126  = state.x26 ^ state.x126;
		state.x126  = state.x2 | state.x126;
		state.x126  = state.x72 ^ state.x126;
		state.x101  = state.x126 ^ state.x101;
		state.x126  = state.x105 & ~state.x26;
		state.x126  = state.x86 ^ state.x126;
		state.x150  = state.x126 ^ state.x150;
		state.x13  = state.x150 ^ state.x13;
		state.x150  = state.x10 | state.x150;
		state.x150  = state.x80 ^ state.x150;
		state.x33  = state.x126 ^ state.x33;
		state.x33  = state.x33 | state.x10;
		state.x33  = state.x92 ^ state.x33;
		state.x92  = state.x105 & ~state.x160;
		state.x92  = state.x34 ^ state.x92;
		state.x92  = state.x92 & ~state.x2;
		state.x151  = state.x92 ^ state.x151;
		state.x114  = state.x105 & state.x114;
		state.x114  = state.x160 ^ state.x114;
		state.x153  = state.x114 ^ state.x153;
		state.x164  = state.x153 ^ state.x164;
		// x58 takes a new value here; it is XORed with x129 and then folded into x35.
		state.x58  = state.x88 & ~state.x58;
		state.x58  = state.x129 ^ state.x58;
		state.x35  = state.x58 ^ state.x35;
		// OR with x35 forces its bits into x161, x75, x130 and x76, while x65 and x157 lose them;
		// x19, x27 and x57 form the other masks.
		state.x161  = state.x35 | state.x161;
		state.x161  = state.x133 ^ state.x161;
		state.x161  = state.x161 & state.x43;
		state.x65  = state.x65 & ~state.x35;
		state.x65  = state.x108 ^ state.x65;
		state.x75  = state.x35 | state.x75;
		state.x75  = state.x97 ^ state.x75;
		// x108 = x19 & ~x97 is x19 & x35. x58 and x108 both take x27 | x108 before x108 is masked
		// by x57.
		state.x97  = state.x19 & ~state.x35;
		state.x108  = state.x19 & ~state.x97;
		state.x133  = state.x3 | state.x108;
		state.x58  = state.x27 | state.x108;
		state.x108  = state.x27 | state.x108;
		state.x108  = state.x57 & state.x108;
		state.x129  = state.x97 & ~state.x27;
		state.x129  = state.x97 ^ state.x129;
		state.x129  = state.x57 & state.x129;
		state.x157  = state.x157 & ~state.x35;
		state.x157  = state.x152 ^ state.x157;
		state.x161  = state.x157 ^ state.x161;
		// Every read of x6 above saw its entering value. (x6 | x122) ^ x122 is x6 & ~x122.
		state.x6  = state.x161 ^ state.x6;
		state.x161  = state.x6 | state.x122;
		state.x161  = state.x122 ^ state.x161;
		state.x157  = state.x161 & state.x60;
		state.x161  = state.x161 & state.x60;
		state.x152  = state.x60 & ~state.x6;
		state.x152  = state.x52 & ~state.x152;
		state.x88  = state.x6 | state.x122;
		state.x153  = state.x88 & ~state.x60;
		state.x88  = state.x60 | state.x88;
		state.x114  = state.x35 ^ state.x27;
		state.x114  = state.x57 & state.x114;
		state.x160  = state.x35 & ~state.x27;
		state.x160  = state.x19 ^ state.x160;
		state.x160  = state.x57 & ~state.x160;
		state.x160  = state.x19 ^ state.x160;
		state.x160  = state.x3 | state.x160;
		state.x160  = state.x129 ^ state.x160;
		// AND-NOT with x11 clears the bits set in the x11 that was updated much earlier.
		state.x160  = state.x160 & ~state.x11;
		state.x130  = state.x35 | state.x130;
		state.x130  = state.x59 ^ state.x130;
		state.x130  = state.x43 & ~state.x130;
		state.x130  = state.x65 ^ state.x130;
		// The new x135 masks x151, x101 and x125 and is ORed into x112 and x33; the results go
		// into x39, x45 and x134.
		state.x135  = state.x130 ^ state.x135;
		state.x151  = state.x151 & ~state.x135;
		state.x151  = state.x13 ^ state.x151;
		state.x39  = state.x151 ^ state.x39;
		state.x101  = state.x101 & ~state.x135;
		state.x101  = state.x164 ^ state.x101;
		state.x45  = state.x101 ^ state.x45;
		state.x101  = state.x2 & ~state.x135;
		state.x112  = state.x135 | state.x112;
		state.x112  = state.x162 ^ state.x112;
		state.x134  = state.x112 ^ state.x134;
		state.x33  = state.x135 | state.x33;
		state.x33  = state.x150 ^ state.x33;
		state.x33  = state.x33 ^ state.x43;
		state.x125  = state.x125 & ~state.x135;
		state.x76  = state.x35 | state.x76;
		state.x76  = state.x107 ^ state.x76;
		state.x76  = state.x76 & state.x43;
		// x150 takes x159 ^ x57 before x159 becomes x57 | x159.
		state.x107  = state.x35 ^ state.x19;
		state.x159  = state.x107 ^ state.x159;
		state.x150  = state.x159 ^ state.x57;
		state.x159  = state.x57 | state.x159;
		state.x112  = state.x35 & ~state.x19;
		state.x162  = state.x112 ^ state.x27;
		state.x162  = state.x162 ^ state.x57;
		state.x93  = state.x112 ^ state.x93;
		state.x108  = state.x93 ^ state.x108;
		state.x108  = state.x108 & ~state.x3;
		state.x164  = state.x112 & ~state.x27;
		state.x151  = state.x112 & ~state.x27;
		state.x151  = state.x97 ^ state.x151;
		state.x58  = state.x112 ^ state.x58;
		state.x13  = state.x57 & ~state.x58;
		state.x13  = state.x151 ^ state.x13;
		state.x108  = state.x13 ^ state.x108;
		state.x58  = state.x57 & state.x58;
		state.x13  = state.x35 & ~state.x27;
		state.x13  = state.x97 ^ state.x13;
		state.x114  = state.x13 ^ state.x114;
		state.x114  = state.x114 & ~state.x3;
		state.x13  = state.x35 & ~state.x27;
		state.x13  = state.x57 & ~state.x13;
		// Last steps: x151 = (x27 | x35) ^ x97 and x130 = x151 | x57. process returns with all
		// values left in the state fields.
		state.x151  = state.x27 | state.x35;
		state.x151  = state.x97 ^ state.x151;
		state.x130  = state.x151 | state.x57;
	}

}
