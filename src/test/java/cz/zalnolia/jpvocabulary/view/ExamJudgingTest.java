/*
 * Starts the program once through AppFixture and calls MainFrame's examEvaluateResult by
 * reflection, passing the correct answer and the typed one. Normalisation ignores case, accents,
 * surrounding spaces and punctuation. A bracketed note may be omitted, each comma- or
 * semicolon-separated alternative is accepted, and a typed prefix counts as incomplete.
 */
package cz.zalnolia.jpvocabulary.view;

import static org.junit.Assert.assertEquals;

import cz.zalnolia.jpvocabulary.AppFixture;

import org.junit.BeforeClass;
import org.junit.Test;

/** The exam's judging of a typed answer: 1 correct, 0 incomplete, -1 wrong. */
public class ExamJudgingTest {

    private static MainFrame frame;

    @BeforeClass
    public static void startProgram() throws Exception {
        frame = AppFixture.start();
    }

    static int judge(String correct, String typed) throws Exception {
        // The arguments go in the order correct, then typed, and the boxed result is unboxed to 1,
        // 0 or -1.
        return (Integer) AppFixture.call(frame, "examEvaluateResult", new Class<?>[]{String.class, String.class}, correct, typed);
    }

    @Test
    public void caseAccentsAndPunctuationDoNotMatter() throws Exception {
        assertEquals(1, judge("Kůň", "kun"));
        assertEquals(1, judge("žluťoučký", "ZLUTOUCKY"));
        // The inverted and closing question marks are dropped along with the accent.
        assertEquals(1, judge("¿Qué?", "que"));
        assertEquals(1, judge("pes", "  pes!  "));
    }

    @Test
    public void bracketedNoteMayBeLeftOutOrGiven() throws Exception {
        assertEquals(1, judge("pes (zvíře)", "pes"));
        // Square brackets match a typed note in round brackets, so the bracket style is not
        // compared.
        assertEquals(1, judge("pes [zvíře]", "pes (zvire)"));
        // The note on its own is not accepted as the answer.
        assertEquals(-1, judge("pes (zvíře)", "zvire"));
    }

    @Test
    public void anyAlternativeOrTheWholeAnswerIsCorrect() throws Exception {
        assertEquals(1, judge("dům, stavba", "stavba"));
        assertEquals(1, judge("dům; stavba", "dum"));
        assertEquals(1, judge("dům, stavba", "dum, stavba"));
    }

    @Test
    public void prefixIsIncompleteAndOtherTextWrong() throws Exception {
        // The empty string also counts as a prefix, while text that runs past the answer is wrong.
        assertEquals(0, judge("kočka", "koč"));
        assertEquals(0, judge("kočka", ""));
        assertEquals(-1, judge("kočka", "pes"));
        assertEquals(-1, judge("kočka", "kočkax"));
    }

    @Test
    public void sentenceIsNotSplitAtCommas() throws Exception {
        // Starting with a capital and ending with a stop, this answer is judged whole, so "ano" is
        // only a prefix.
        assertEquals(1, judge("Ano, je to pes.", "ano, je to pes"));
        assertEquals(0, judge("Ano, je to pes.", "ano"));
        // Without the capital and the stop, the text splits at the comma, and "ano" matches one
        // alternative.
        assertEquals(1, judge("ano, je to pes", "ano"));
    }
}
