package app.text;

import java.util.ArrayList;
import java.util.List;

public class DiacriticUtils {

	// True if the character appears in one of the converter's character tables
	private static boolean isArabic(char c) {
		// Only column 0 of each charForms row is compared.
		for (int i = 0; i < ArabicWordConverter.charForms.length; i++) {
			if (ArabicWordConverter.charForms[i][0] == c) {
				return true;
			}
		}
		for (int i = 0; i < ArabicWordConverter.extraChars.length; i++) {
			if (ArabicWordConverter.extraChars[i] == c) {
				return true;
			}
		}
		return false;
	}

	public static boolean containsArabic(String s) {
		for (int i = 0; i < s.length(); i++) {
			if (isArabic(s.charAt(i))) {
				return true;
			}
		}
		return false;
	}

	/**
	 * An empty string returns true here.
	 */
	public static boolean isAllArabic(String s) {
		for (int i = 0; i < s.length(); i++) {
			if (!isArabic(s.charAt(i))) {
				return false;
			}
		}
		return true;
	}

	public static String convertText(String output) {
		// Splitting on one whitespace character keeps empty tokens, so repeated spaces survive
		// into the output.
		String[] outputSplitted = splitWords(output);
		StringBuffer convertedText = new StringBuffer("");
		for (int i = 0; i < outputSplitted.length; i++) {
			if (containsArabic(outputSplitted[i])) {
				if (isAllArabic(outputSplitted[i])) {
					convertedText.append(new ArabicWordConverter(outputSplitted[i]).convert());
				} else {
					String[] splitted = splitRuns(outputSplitted[i]);
					for (int k = 0; k < splitted.length; k++) {
						// Non-table runs of a mixed word also pass through the converter.
						convertedText.append(new ArabicWordConverter(splitted[k]).convert());
					}
				}
			} else {
				convertedText.append(outputSplitted[i]);
			}
			// Every word gets a trailing space, including the last; null input gives "".
			convertedText.append(" ");
		}
		return convertedText.toString();
	}

	private static String[] splitWords(String output) {
		if (output != null)
			return output.split("\\s");
		return new String[] {};
	}

	// Splits a mixed word into alternating runs of table and non-table characters
	private static String[] splitRuns(String o) {
		// Example: "abXY" with X and Y in the tables gives ["ab", "XY"]. Runs are uniform, so
		// isAllArabic(temp) tells which kind is open.
		List<String> list = new ArrayList<String>();
		String temp = "";
		for (int i = 0; i < o.length(); i++) {
			if (isArabic(o.charAt(i))) {
				if (!temp.equals("") && !isAllArabic(temp)) {
					list.add(temp);
					temp = "" + o.charAt(i);
				} else {
					temp += o.charAt(i);
				}
			} else {
				if (!temp.equals("") && isAllArabic(temp)) {
					list.add(temp);
					temp = "" + o.charAt(i);
				} else {
					temp += o.charAt(i);
				}
			}
		}
		if (!temp.equals("")) {
			list.add(temp);
		}
		return list.toArray(new String[list.size()]);
	}

}
