package app.text;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ArabicShapingTest {

    @Test
    public void lettersTakeTheirFormFromTheLettersThatJoinThem() {
        // beh seen meem: initial, medial, final, with the marks where they stood
        assertEquals("\uFE91\u0650\uFEB4\u0652\uFEE2\u0650 ", DiacriticUtils.convertText("\u0628\u0650\u0633\u0652\u0645\u0650"));
        // dal, alef and reh never join the letter after them
        assertEquals("\uFEA9\uFE8D\uFEAD ", DiacriticUtils.convertText("\u062F\u0627\u0631"));
        // sheen, yeh, hamza: hamza joins neither side, so yeh ends the joined run
        assertEquals("\uFEB7\u064E\uFEF2\u0652\uFE80\u064D ", DiacriticUtils.convertText("\u0634\u064E\u064A\u0652\u0621\u064D"));
        assertEquals("\uFE8F ", DiacriticUtils.convertText("\u0628"));
    }

    @Test
    public void lamAndAlefBecomeOneLigature() {
        // lam, fatha, alef alone: isolated ligature, the mark after it
        assertEquals("\uFEFB\u064E ", DiacriticUtils.convertText("\u0644\u064E\u0627"));
        // seen lam alef meem: final ligature, and meem after it stands alone
        assertEquals("\uFEB3\uFEFC\uFEE1 ", DiacriticUtils.convertText("\u0633\u0644\u0627\u0645"));
        // alef with hamza below, lam, shadda, fatha, alef: the kalmas' illa
        assertEquals("\uFE87\u0650\uFEFB\u0651\u064E ", DiacriticUtils.convertText("\u0625\u0650\u0644\u0651\u064E\u0627"));
        assertEquals("\uFEF7 ", DiacriticUtils.convertText("\u0644\u0623"));
    }

    @Test
    public void otherCharactersWordsAndSpacesPassThrough() {
        assertEquals("ab\uFE91\uFE8E1  x ", DiacriticUtils.convertText("ab\u0628\u06271  x"));
        assertEquals("\uFEFB \uFE8D\uFEDF\uFEE0\u0651\u0670\uFEEA\u064F ", DiacriticUtils.convertText("\u0644\u0627 \u0627\u0644\u0644\u0651\u0670\u0647\u064F"));
        assertEquals("", DiacriticUtils.convertText(null));
    }
}
