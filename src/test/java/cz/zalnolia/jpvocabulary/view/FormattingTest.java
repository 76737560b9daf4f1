/*
 * Checks the HTML that VocabularyStringOutputFormatter.formSucRate builds from total and wrong
 * answers, and the order SuccessRateComparator gives those strings.
 */
package cz.zalnolia.jpvocabulary.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cz.zalnolia.jpvocabulary.view.components.SuccessRateComparator;
import cz.zalnolia.jpvocabulary.view.components.VocabularyStringOutputFormatter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/** The success rate's colour bands and the order of the success rate column. */
public class FormattingTest {

    /**
     * total is the number of answers and bad the number of wrong ones; the percentage shown is
     * (total - bad) / total.
     */
    static String rate(int total, int bad) {
        return VocabularyStringOutputFormatter.formSucRate(total, bad);
    }

    @Test
    public void successRateBands() {
        // No answers give "-" instead of a percentage.
        assertEquals("-", rate(0, 0));
        // 2 of 5 correct is 40%, shown in red.
        assertEquals("<html><font color=red>40%</font><small> (2/5) </small></html>", rate(5, 3));
        // 2 of 3 is 66.7%, rounded to 67%, with no colour.
        assertEquals("<html><font>67%</font><small> (2/3) </small></html>", rate(3, 1));
        // 7 of 10 is 70%, shown in green.
        assertTrue(rate(10, 3).startsWith("<html><font color=#00CC00>70%"));
    }

    @Test
    public void comparatorOrdersByPercentWithUntestedFirst() {
        List<Object> rates = new ArrayList<>(Arrays.asList(rate(10, 3), "-", rate(3, 1), rate(5, 3), rate(1, 0)));
        rates.sort(new SuccessRateComparator());
        // "-" sorts first, then the percentages in ascending order: 40, 67, 70 and 100.
        assertEquals(Arrays.asList("-", rate(5, 3), rate(3, 1), rate(10, 3), rate(1, 0)), rates);
    }
}
