/*
 * Holds a fixed table of symbol size levels. Each level pairs maximum and minimum dimensions with
 * a block group layout and the total codeword count derived from that layout. The constructor
 * computes that total once by summing over the group's block entries. The static initializer fills
 * 30 entries in level order, so LEVELS[i] has level i + 1.
 */
package app.table;

import app.block.CodewordBlock;
import app.symbol.BlockGroup;

public final class LevelSpec {
	public final int level;
	public final int maxWidth, maxHeight;
	public final int minWidth, minHeight;
	public final BlockGroup detail;
	/**
	 * Data plus error-correction codewords across all blocks of this level.
	 */
	public final int total;
	
	public LevelSpec(int level, int maxWidth, int maxHeight, int minWidth, int minHeight, BlockGroup detail) {
		this.level = level;
		this.maxWidth = maxWidth;
		this.maxHeight = maxHeight;
		this.minWidth = minWidth;
		this.minHeight = minHeight;
		this.detail = detail;
		// Every block entry shares the group's ecCodewords, and each entry adds (dataCodewords +
		// ecCodewords) × count. For example, 5 ecCodewords and one entry with count 1 and 3 data
		// codewords give (3 + 5) × 1 = 8.
		int ecCodewords = detail.ecCodewords;
		int t = 0;
		for(CodewordBlock e : detail.blocks) {
			t += (e.dataCodewords + ecCodewords) * e.count;
		}
		this.total = t;
	}
	
	@Override
	public final String toString() {
		// Prints only the level number, for example "1" for the first entry.
		return String.valueOf(this.level);
	}
	
	public static final LevelSpec[] LEVELS;
	static {
		// The array size matches slots 0 to 29, and every slot is filled before LEVELS is
		// published.
		var s = new LevelSpec[30];
		s[0] = new LevelSpec(1, 10, 10, 8, 8,
			new BlockGroup(5, new CodewordBlock(1, 3)));
		s[1] = new LevelSpec(2, 12, 12, 10, 10,
			new BlockGroup(7, new CodewordBlock(1, 5)));
		s[2] = new LevelSpec(3, 14, 14, 12, 12,
			new BlockGroup(10, new CodewordBlock(1, 8)));
		s[3] = new LevelSpec(4, 16, 16, 14, 14,
			new BlockGroup(12, new CodewordBlock(1, 12)));
		s[4] = new LevelSpec(5, 18, 18, 16, 16,
			new BlockGroup(14, new CodewordBlock(1, 18)));
		s[5] = new LevelSpec(6, 20, 20, 18, 18,
			new BlockGroup(18, new CodewordBlock(1, 22)));
		s[6] = new LevelSpec(7, 22, 22, 20, 20,
			new BlockGroup(20, new CodewordBlock(1, 30)));
		s[7] = new LevelSpec(8, 24, 24, 22, 22,
			new BlockGroup(24, new CodewordBlock(1, 36)));
		s[8] = new LevelSpec(9, 26, 26, 24, 24,
			new BlockGroup(28, new CodewordBlock(1, 44)));
		// Up to level 9 each minimum is the maximum minus 2; from level 10 on the minimums no
		// longer follow the maximums.
		s[9] = new LevelSpec(10, 32, 32, 14, 14,
			new BlockGroup(36, new CodewordBlock(1, 62)));
		s[10] = new LevelSpec(11, 36, 36, 16, 16,
			new BlockGroup(42, new CodewordBlock(1, 86)));
		s[11] = new LevelSpec(12, 40, 40, 18, 18,
			new BlockGroup(48, new CodewordBlock(1, 114)));
		s[12] = new LevelSpec(13, 44, 44, 20, 20,
			new BlockGroup(56, new CodewordBlock(1, 144)));
		s[13] = new LevelSpec(14, 48, 48, 22, 22,
			new BlockGroup(68, new CodewordBlock(1, 174)));
		s[14] = new LevelSpec(15, 52, 52, 24, 24,
			new BlockGroup(42, new CodewordBlock(2, 102)));
		s[15] = new LevelSpec(16, 64, 64, 14, 14,
			new BlockGroup(56, new CodewordBlock(2, 140)));
		s[16] = new LevelSpec(17, 72, 72, 16, 16,
			new BlockGroup(36, new CodewordBlock(4, 92)));
		s[17] = new LevelSpec(18, 80, 80, 18, 18,
			new BlockGroup(48, new CodewordBlock(4, 114)));
		s[18] = new LevelSpec(19, 88, 88, 20, 20,
			new BlockGroup(56, new CodewordBlock(4, 144)));
		s[19] = new LevelSpec(20, 96, 96, 22, 22,
			new BlockGroup(68, new CodewordBlock(4, 174)));
		s[20] = new LevelSpec(21, 104, 104, 24, 24,
			new BlockGroup(56, new CodewordBlock(6, 136)));
		s[21] = new LevelSpec(22, 120, 120, 18, 18,
			new BlockGroup(68, new CodewordBlock(6, 175)));
		s[22] = new LevelSpec(23, 132, 132, 20, 20,
			new BlockGroup(62, new CodewordBlock(8, 163)));
		// This level needs two block entries with different data counts, which the single-entry
		// constructor used elsewhere cannot express. The group is therefore built empty and its
		// fields are set directly.
		var test = new BlockGroup();
		test.ecCodewords = 62;
		test.blocks = new CodewordBlock[] {
			new CodewordBlock(8, 156),
			new CodewordBlock(2, 155),
		};
		s[23] = new LevelSpec(24, 144, 144, 22, 22,
			test);
		// Levels 25 to 30 have unequal maximum width and height, unlike levels 1 to 24, where both
		// match.
		s[24] = new LevelSpec(25, 8, 18, 6, 16,
			new BlockGroup(7, new CodewordBlock(1, 5)));
		s[25] = new LevelSpec(26, 8, 32, 6, 14,
			new BlockGroup(11, new CodewordBlock(1, 10)));
		s[26] = new LevelSpec(27, 12, 26, 10, 24,
			new BlockGroup(14, new CodewordBlock(1, 16)));
		s[27] = new LevelSpec(28, 12, 36, 10, 16,
			new BlockGroup(18, new CodewordBlock(1, 22)));
		s[28] = new LevelSpec(29, 16, 36, 14, 16,
			new BlockGroup(24, new CodewordBlock(1, 32)));
		s[29] = new LevelSpec(30, 16, 48, 14, 22,
			new BlockGroup(28, new CodewordBlock(1, 49)));
		LEVELS = s;
	}
}
