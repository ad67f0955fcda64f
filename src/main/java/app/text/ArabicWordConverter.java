package app.text;

/**
 * Replaces each Arabic letter of a word with its contextual presentation form (Unicode's Arabic
 * Presentation Forms-B), joins lam and alef into their ligature, and keeps the marks in place.
 */
public class ArabicWordConverter {

	/**
	 * One row per letter: the letter, then its isolated, final, initial and medial forms. A letter
	 * that never joins the letter after it repeats its isolated and final forms as initial and
	 * medial; hamza, which joins neither side, has one form throughout.
	 */
	static char[][] charForms = {
			{ '\u0621', '\uFE80', '\uFE80', '\uFE80', '\uFE80' }, // hamza
			{ '\u0622', '\uFE81', '\uFE82', '\uFE81', '\uFE82' }, // alef with madda above
			{ '\u0623', '\uFE83', '\uFE84', '\uFE83', '\uFE84' }, // alef with hamza above
			{ '\u0624', '\uFE85', '\uFE86', '\uFE85', '\uFE86' }, // waw with hamza above
			{ '\u0625', '\uFE87', '\uFE88', '\uFE87', '\uFE88' }, // alef with hamza below
			{ '\u0626', '\uFE89', '\uFE8A', '\uFE8B', '\uFE8C' }, // yeh with hamza above
			{ '\u0627', '\uFE8D', '\uFE8E', '\uFE8D', '\uFE8E' }, // alef
			{ '\u0628', '\uFE8F', '\uFE90', '\uFE91', '\uFE92' }, // beh
			{ '\u0629', '\uFE93', '\uFE94', '\uFE93', '\uFE94' }, // teh marbuta
			{ '\u062A', '\uFE95', '\uFE96', '\uFE97', '\uFE98' }, // teh
			{ '\u062B', '\uFE99', '\uFE9A', '\uFE9B', '\uFE9C' }, // theh
			{ '\u062C', '\uFE9D', '\uFE9E', '\uFE9F', '\uFEA0' }, // jeem
			{ '\u062D', '\uFEA1', '\uFEA2', '\uFEA3', '\uFEA4' }, // hah
			{ '\u062E', '\uFEA5', '\uFEA6', '\uFEA7', '\uFEA8' }, // khah
			{ '\u062F', '\uFEA9', '\uFEAA', '\uFEA9', '\uFEAA' }, // dal
			{ '\u0630', '\uFEAB', '\uFEAC', '\uFEAB', '\uFEAC' }, // thal
			{ '\u0631', '\uFEAD', '\uFEAE', '\uFEAD', '\uFEAE' }, // reh
			{ '\u0632', '\uFEAF', '\uFEB0', '\uFEAF', '\uFEB0' }, // zain
			{ '\u0633', '\uFEB1', '\uFEB2', '\uFEB3', '\uFEB4' }, // seen
			{ '\u0634', '\uFEB5', '\uFEB6', '\uFEB7', '\uFEB8' }, // sheen
			{ '\u0635', '\uFEB9', '\uFEBA', '\uFEBB', '\uFEBC' }, // sad
			{ '\u0636', '\uFEBD', '\uFEBE', '\uFEBF', '\uFEC0' }, // dad
			{ '\u0637', '\uFEC1', '\uFEC2', '\uFEC3', '\uFEC4' }, // tah
			{ '\u0638', '\uFEC5', '\uFEC6', '\uFEC7', '\uFEC8' }, // zah
			{ '\u0639', '\uFEC9', '\uFECA', '\uFECB', '\uFECC' }, // ain
			{ '\u063A', '\uFECD', '\uFECE', '\uFECF', '\uFED0' }, // ghain
			{ '\u0641', '\uFED1', '\uFED2', '\uFED3', '\uFED4' }, // feh
			{ '\u0642', '\uFED5', '\uFED6', '\uFED7', '\uFED8' }, // qaf
			{ '\u0643', '\uFED9', '\uFEDA', '\uFEDB', '\uFEDC' }, // kaf
			{ '\u0644', '\uFEDD', '\uFEDE', '\uFEDF', '\uFEE0' }, // lam
			{ '\u0645', '\uFEE1', '\uFEE2', '\uFEE3', '\uFEE4' }, // meem
			{ '\u0646', '\uFEE5', '\uFEE6', '\uFEE7', '\uFEE8' }, // noon
			{ '\u0647', '\uFEE9', '\uFEEA', '\uFEEB', '\uFEEC' }, // heh
			{ '\u0648', '\uFEED', '\uFEEE', '\uFEED', '\uFEEE' }, // waw
			{ '\u0649', '\uFEEF', '\uFEF0', '\uFEEF', '\uFEF0' }, // alef maksura
			{ '\u064A', '\uFEF1', '\uFEF2', '\uFEF3', '\uFEF4' }, // yeh
	};

	/**
	 * Marks that sit on a letter and do not break joining: tanwin, fatha, damma, kasra, shadda,
	 * sukun, maddah, the hamzas above and below, and the superscript alef.
	 */
	static char[] extraChars = { '\u064B', '\u064C', '\u064D', '\u064E', '\u064F', '\u0650', '\u0651', '\u0652',
			'\u0653', '\u0654', '\u0655', '\u0670' };

	// Each alef form that follows a lam, with the isolated and final forms of their ligature
	private static char[][] lamAlefForms = {
			{ '\u0622', '\uFEF5', '\uFEF6' },
			{ '\u0623', '\uFEF7', '\uFEF8' },
			{ '\u0625', '\uFEF9', '\uFEFA' },
			{ '\u0627', '\uFEFB', '\uFEFC' },
	};

	private static final char LAM = '\u0644';
	private static final int ISOLATED = 1, FINAL = 2, INITIAL = 3, MEDIAL = 4;

	private String word;

	public ArabicWordConverter(String word) {
		this.word = word;
	}

	public String convert() {
		StringBuffer converted = new StringBuffer();
		int i = 0;
		while (i < word.length()) {
			int row = letterRow(word.charAt(i));
			if (row < 0) {
				converted.append(word.charAt(i));
				i++;
				continue;
			}
			int previous = neighbourRow(i, -1);
			boolean joinedBefore = previous >= 0 && joinsNext(previous) && joinsPrevious(row);
			int next = neighbour(i, 1);
			int lamAlef = word.charAt(i) == LAM && next >= 0 ? lamAlefRow(word.charAt(next)) : -1;
			if (lamAlef >= 0) {
				// The ligature replaces both letters; the marks of both follow it.
				converted.append(lamAlefForms[lamAlef][joinedBefore ? 2 : 1]);
				converted.append(word, i + 1, next);
				i = next + 1;
				continue;
			}
			int nextRow = next >= 0 ? letterRow(word.charAt(next)) : -1;
			boolean joinedAfter = nextRow >= 0 && joinsNext(row) && joinsPrevious(nextRow);
			converted.append(charForms[row][joinedBefore ? (joinedAfter ? MEDIAL : FINAL) : (joinedAfter ? INITIAL : ISOLATED)]);
			i++;
		}
		return converted.toString();
	}

	// Index of the nearest character before (step -1) or after (step 1) position i that is not a
	// mark, or -1 at the end of the word
	private int neighbour(int i, int step) {
		for (int k = i + step; k >= 0 && k < word.length(); k += step) {
			if (!isMark(word.charAt(k))) {
				return k;
			}
		}
		return -1;
	}

	private int neighbourRow(int i, int step) {
		int k = neighbour(i, step);
		return k < 0 ? -1 : letterRow(word.charAt(k));
	}

	private static boolean joinsNext(int row) {
		return charForms[row][INITIAL] != charForms[row][ISOLATED];
	}

	private static boolean joinsPrevious(int row) {
		return charForms[row][FINAL] != charForms[row][ISOLATED];
	}

	private static int letterRow(char c) {
		for (int i = 0; i < charForms.length; i++) {
			if (charForms[i][0] == c) {
				return i;
			}
		}
		return -1;
	}

	private static int lamAlefRow(char c) {
		for (int i = 0; i < lamAlefForms.length; i++) {
			if (lamAlefForms[i][0] == c) {
				return i;
			}
		}
		return -1;
	}

	private static boolean isMark(char c) {
		for (int i = 0; i < extraChars.length; i++) {
			if (extraChars[i] == c) {
				return true;
			}
		}
		return false;
	}
}
