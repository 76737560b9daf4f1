/*
 * Tests WordDaoImpl's random-word queries, nullStats, and ConfigDaoImpl's lookup against the
 * shared database. Before each test, AppFixture deactivates every vocabulary, then creates one
 * active and one inactive vocabulary, so only the four active words can be chosen. Of these, "new"
 * is untested, "good" has 9 of 10 answers right (90%), "bad" has 2 of 10 right (20%), and "done"
 * is marked learned.
 */
package cz.zalnolia.jpvocabulary.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import cz.zalnolia.jpvocabulary.AppFixture;
import cz.zalnolia.jpvocabulary.model.dao.hibernate.hsqldb.ConfigDaoImpl;
import cz.zalnolia.jpvocabulary.model.dao.hibernate.hsqldb.WordDaoImpl;
import cz.zalnolia.jpvocabulary.model.domain.Vocabulary;
import cz.zalnolia.jpvocabulary.model.domain.Word;

import java.util.List;

import org.junit.Before;
import org.junit.Test;

/** The random-word queries, nullStats and the config lookup. */
public class DaoTest {

    private final WordDaoImpl dao = new WordDaoImpl();
    private Vocabulary active;

    @Before
    public void onlyTheseVocabulariesAreActive() {
        AppFixture.deactivateAll();
        active = AppFixture.vocabulary("Dao active", true, "new", "novy", "good", "dobry", "bad", "spatny", "done", "hotovy");
        AppFixture.vocabulary("Dao inactive", false, "other", "jiny");
        // good: 10 views and 1 wrong answer, which gives a 90% success rate.
        stats(1, 10, 1);
        // bad: 10 views and 8 wrong answers, which gives a 20% success rate.
        stats(2, 10, 8);
        // Index 3 is "done", following the order of pairs passed to AppFixture.vocabulary.
        Word done = active.getWords().get(3);
        done.setWordAsDone();
        dao.update(done);
    }

    /**
     * Sets the counters directly and persists them, bypassing answer handling.
     */
    void stats(int index, int views, int bad) {
        Word w = active.getWords().get(index);
        w.setTestViewCount(views);
        w.setBadAnswerCount(bad);
        dao.update(w);
    }

    /**
     * Sorting removes the random order, so results can be compared as fixed strings.
     */
    static String words(List<Word> list) {
        StringBuilder sb = new StringBuilder();
        list.stream().map(Word::getLangForeign).sorted().forEach(s -> sb.append(s).append(' '));
        return sb.toString();
    }

    @Test
    public void randomWordsComeFromActiveVocabulariesAndAreNotLearned() {
        // Learned "done" and the inactive vocabulary's "other" are left out, and a limit of 10
        // returns the remaining three.
        assertEquals("bad good new ", words(dao.getRandomWords(10)));
        assertEquals(2, dao.getRandomWords(2).size());
    }

    @Test
    public void notAnsweredAndUnderTheThreshold() {
        // Only "new" has no views.
        assertEquals("new ", words(dao.getRandomWordsNotAnswered(10)));
        // With a threshold of 50, bad (20%) and the untested word pass, while good (90%) does not.
        assertEquals("bad new ", words(dao.getRandomWordsWithSucRate(10, 50)));
        assertEquals("bad good new ", words(dao.getRandomWordsWithSucRate(10, 91)));
        // 91 admits good's 90% but 90 does not, so a word qualifies only when its rate is strictly
        // below the threshold.
        assertEquals("bad new ", words(dao.getRandomWordsWithSucRate(10, 90)));
    }

    @Test
    public void nullStatsResetsTheVocabularysCounts() {
        // This word belongs to another vocabulary and must keep its count of 3 after nullStats on
        // the active one.
        Vocabulary other = AppFixture.vocabulary("Dao other", true, "x", "y");
        Word w = other.getWords().get(0);
        w.setTestViewCount(3);
        dao.update(w);
        dao.nullStats(active.getId());
        for (Word word : dao.getAll()) {
            if (word.getVocabulary().getId().equals(active.getId())) {
                assertEquals(Integer.valueOf(0), word.getTestViewCount());
                assertEquals(Integer.valueOf(0), word.getBadAnswerCount());
            }
        }
        assertEquals(Integer.valueOf(3), dao.getById(w.getId()).getTestViewCount());
    }

    @Test
    public void configByKeyOrNullWhenMissing() {
        assertNull(new ConfigDaoImpl().getConfig("no such key"));
        // A key containing an apostrophe still yields null rather than an error.
        assertNull(new ConfigDaoImpl().getConfig("it's"));
        // Expects the stored configuration to already contain key1 with a non-empty value.
        assertTrue(new ConfigDaoImpl().getConfig("key1").getValue().length() > 0);
    }
}
