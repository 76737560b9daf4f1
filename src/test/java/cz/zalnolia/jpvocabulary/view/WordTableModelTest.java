/*
 * Tests WordTableModel.setValueAt on a one-word vocabulary, reading the word back from the
 * database after each edit. Column 1 is the foreign word, 2 the native word, 3 the notice and 4
 * the priority. A refused edit leaves the stored value as it was.
 */
package cz.zalnolia.jpvocabulary.view;

import static org.junit.Assert.assertEquals;

import cz.zalnolia.jpvocabulary.AppFixture;
import cz.zalnolia.jpvocabulary.controller.AppController;
import cz.zalnolia.jpvocabulary.model.dao.hibernate.hsqldb.WordDaoImpl;
import cz.zalnolia.jpvocabulary.model.domain.Vocabulary;
import cz.zalnolia.jpvocabulary.model.domain.Word;
import cz.zalnolia.jpvocabulary.view.components.WordTableModel;

import org.junit.Before;
import org.junit.Test;

/** WordTableModel's editing rules; every accepted edit is stored. */
public class WordTableModelTest {

    private WordTableModel model;
    private Word word;

    @Before
    public void tableOfOneWord() {
        // A new vocabulary is created before each test, so edits from one test do not carry into
        // the next.
        Vocabulary v = AppFixture.vocabulary("Model rules", true, "dog", "pes");
        word = v.getWords().get(0);
        model = new WordTableModel(v, null, new AppController());
    }

    /**
     * Reading through a new DAO shows what was persisted, not the model's copy.
     */
    Word stored() {
        return new WordDaoImpl().getById(word.getId());
    }

    @Test
    public void blankOrUnchangedWordsAreRefused() {
        // Whitespace-only foreign text and empty native text are both refused.
        model.setValueAt("   ", 0, 1);
        model.setValueAt("", 0, 2);
        assertEquals("dog", stored().getLangForeign());
        assertEquals("pes", stored().getLangNative());
        model.setValueAt("hound", 0, 1);
        assertEquals("hound", stored().getLangForeign());
        model.setValueAt("note", 0, 3);
        // Unlike the words, the notice may be cleared.
        model.setValueAt("", 0, 3);
        assertEquals("", stored().getNotice());
    }

    @Test
    public void priorityIsANumberFromZeroToHundredWithOrWithoutPercent() {
        model.setValueAt("30", 0, 4);
        assertEquals(Integer.valueOf(30), stored().getPriority());
        model.setValueAt("75%", 0, 4);
        assertEquals(Integer.valueOf(75), stored().getPriority());
        model.setValueAt("120", 0, 4);
        // 120, non-numeric "x" and "-5%" are all refused, so the priority stays at 75 and is
        // displayed with a percent sign.
        model.setValueAt("x", 0, 4);
        model.setValueAt("-5%", 0, 4);
        assertEquals(Integer.valueOf(75), stored().getPriority());
        assertEquals("75%", model.getValueAt(0, 4));
    }
}
