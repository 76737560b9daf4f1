/*
 * Tests how Word.handleTestAnswer updates the view count, the wrong-answer count, the
 * last-five-answers string and the learned flag. toLearn is the number of trailing correct answers
 * needed; 0 disables marking, and values outside 1..5 act as 5.
 */
package cz.zalnolia.jpvocabulary.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import cz.zalnolia.jpvocabulary.model.domain.Word;

import org.junit.Test;

/** Word.handleTestAnswer and the learned state. */
public class WordTest {

    /**
     * Feeds the answers in order, all with the same toLearn.
     */
    static Word answered(int toLearn, boolean... answers) {
        Word w = new Word();
        for (boolean a : answers) {
            w.handleTestAnswer(a, toLearn);
        }
        return w;
    }

    @Test
    public void zeroNeverMarksLearned() {
        Word w = answered(0, true, true, true, true, true);
        assertFalse(w.isWordDone());
        // Correct answers are recorded as "1", and all five are kept.
        assertEquals("11111", w.getLastFiveAnswers());
        assertEquals(Integer.valueOf(5), w.getTestViewCount());
    }

    @Test
    public void learnedAfterTheLastNAnswersAreCorrect() {
        // 2 needs two trailing correct answers, and with 1 an earlier wrong one does not matter;
        // true,false,true has only one trailing correct answer, short of 3.
        assertFalse(answered(2, true).isWordDone());
        assertTrue(answered(2, true, true).isWordDone());
        assertTrue(answered(1, false, true).isWordDone());
        assertFalse(answered(3, true, false, true).isWordDone());
    }

    @Test
    public void outOfRangeCountsAsFive() {
        // 7 acts as 5, so four correct answers are not enough but five are; -1 behaves the same.
        assertFalse(answered(7, true, true, true, true).isWordDone());
        assertTrue(answered(7, true, true, true, true, true).isWordDone());
        assertTrue(answered(-1, true, true, true, true, true).isWordDone());
    }

    @Test
    public void wrongAnswerIsCountedAndNeverMarksLearned() {
        Word w = answered(1, false);
        assertFalse(w.isWordDone());
        assertEquals(Integer.valueOf(1), w.getBadAnswerCount());
        // After a single wrong answer the history string is still five characters long, here all
        // zeros.
        assertEquals("00000", w.getLastFiveAnswers());
        w.setWordAsDone();
        // A wrong answer clears a learned flag set by hand.
        w.handleTestAnswer(false, 1);
        assertFalse(w.isWordDone());
        // switchDoneAndUndoneWord toggles the flag each time it is called.
        w.switchDoneAndUndoneWord();
        assertTrue(w.isWordDone());
        w.switchDoneAndUndoneWord();
        assertFalse(w.isWordDone());
    }
}
