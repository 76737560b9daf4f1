/*
 * Exercises the word panel of a vocabulary: opening it by button or double-click, adding words
 * from the two text fields, editing cells, deleting, marking words learned, resetting statistics
 * and filtering. Each test builds its vocabulary through open, which creates an active vocabulary
 * from alternating foreign and native words, selects it and shows its words. Results are read from
 * wordTable, and what was stored is read back with WordDaoImpl. selectWords and the cell edits run
 * on the event thread through AppFixture.onEdt.
 */
package cz.zalnolia.jpvocabulary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import cz.zalnolia.jpvocabulary.model.dao.hibernate.hsqldb.WordDaoImpl;
import cz.zalnolia.jpvocabulary.model.domain.Vocabulary;
import cz.zalnolia.jpvocabulary.model.domain.Word;
import cz.zalnolia.jpvocabulary.view.MainFrame;

import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import javax.swing.JButton;
import javax.swing.JTextField;

import org.jdesktop.swingx.JXPanel;
import org.jdesktop.swingx.JXTable;
import org.junit.BeforeClass;
import org.junit.Test;

/** Words of a vocabulary: open, add, edit, delete, learned, reset statistics, filter. */
public class WordJobsTest {

    /**
     * These three are shared across tests and set once in startProgram.
     */
    private static MainFrame frame;
    private static JXTable vocTable;
    private static JXTable wordTable;

    @BeforeClass
    public static void startProgram() throws Exception {
        frame = AppFixture.start();
        vocTable = AppFixture.find("vocTable", JXTable.class);
        wordTable = AppFixture.find("wordTable", JXTable.class);
    }

    /** Opens the words of a new vocabulary by the words button. */
    static Vocabulary open(String name, String... pairs) throws Exception {
        // pairs alternate foreign and native words, so four strings make two words.
        Vocabulary v = AppFixture.vocabulary(name, true, pairs);
        AppFixture.select(name);
        AppFixture.action("wordManagement");
        return v;
    }

    /**
     * Rows are view indices. Clearing first makes the selection exactly the given rows.
     */
    static void selectWords(int... rows) throws Exception {
        AppFixture.onEdt(() -> {
            wordTable.clearSelection();
            for (int r : rows) {
                wordTable.addRowSelectionInterval(r, r);
            }
            return null;
        });
    }

    @Test
    public void wordsOpenByButtonAndByDoubleClick() throws Exception {
        open("Words shown", "apple", "jablko", "pear", "hruska");
        assertTrue(AppFixture.find("wordPanel", JXPanel.class).isShowing());
        // Columns: 0 the learned marker, 1 foreign, 2 native, 3 notice, 4 priority as a
        // percentage, and 5 success rate.
        assertEquals(2, wordTable.getRowCount());
        assertEquals("English", wordTable.getColumnName(1));
        assertEquals("hruska", wordTable.getValueAt(1, 2));
        // A new word's priority of 50 shows as 50%.
        assertEquals("50%", wordTable.getValueAt(1, 4));
        assertEquals("-", wordTable.getValueAt(1, 5));

        AppFixture.vocabulary("Words by click", true, "plum", "svestka");
        AppFixture.select("Words by click");
        AppFixture.onEdt(() -> {
            Rectangle cell = vocTable.getCellRect(vocTable.getSelectedRow(), 1, true);
            // A MOUSE_CLICKED with click count 2 on the name column of the selected row opens the
            // words without a real mouse.
            vocTable.dispatchEvent(new MouseEvent(vocTable, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0,
                    cell.x + 2, cell.y + 2, 2, false, MouseEvent.BUTTON1));
            return null;
        });
        assertEquals("plum", wordTable.getValueAt(0, 1));
    }

    @Test
    public void addNeedsBothFieldsAndEnterAddsTheWord() throws Exception {
        Vocabulary v = open("Add words");
        JTextField from = AppFixture.find("wordFromTextField", JTextField.class);
        JTextField to = AppFixture.find("wordToTextField", JTextField.class);
        JButton add = AppFixture.find("wordAddWordButton", JButton.class);
        // Enter in the foreign field while the native field is empty adds nothing and leaves the
        // add button disabled. Enter in the native field then adds the word, selects its row and
        // empties the foreign field.
        AppFixture.typeIn(from, "house", KeyEvent.VK_ENTER);
        assertFalse(add.isEnabled());
        AppFixture.typeIn(to, "dum", KeyEvent.VK_ENTER);
        assertEquals(1, wordTable.getRowCount());
        assertEquals(0, wordTable.getSelectedRow());
        assertEquals("", from.getText());
        Word stored = latestWord(v);
        assertEquals("dum", stored.getLangNative());
    }

    /**
     * Returns the last word of the vocabulary in the order getAll lists them, or null if it has
     * none. With one word added, that is the word.
     */
    static Word latestWord(Vocabulary v) {
        Word latest = null;
        for (Word w : new WordDaoImpl().getAll()) {
            if (w.getVocabulary().getId().equals(v.getId())) {
                latest = w;
            }
        }
        return latest;
    }

    @Test
    public void cellEditsAreStored() throws Exception {
        Vocabulary v = open("Edit words", "car", "auto");
        AppFixture.onEdt(() -> {
            // what a cell editor hands to the table when the edit stops
            wordTable.setValueAt("automobil", 0, 2);
            wordTable.setValueAt("vehicle", 0, 3);
            // The text 30% is stored as the number 30.
            wordTable.setValueAt("30%", 0, 4);
            return null;
        });
        Word stored = new WordDaoImpl().getById(v.getWords().get(0).getId());
        assertEquals("automobil", stored.getLangNative());
        assertEquals("vehicle", stored.getNotice());
        assertEquals(Integer.valueOf(30), stored.getPriority());
    }

    @Test
    public void deleteRemovesWordsFromTableVocabularyAndDatabase() throws Exception {
        Vocabulary v = open("Delete words", "one", "jedna", "two", "dva", "three", "tri");
        // Deleting rows 0 and 2 leaves only the word two.
        selectWords(0, 2);
        AppFixture.action("wordDelete");
        assertEquals(1, wordTable.getRowCount());
        assertEquals("two", wordTable.getValueAt(0, 1));
        assertNull(new WordDaoImpl().getById(v.getWords().get(0).getId()));
        AppFixture.action("wordBackButtonAction");
        // Back in the list, the word count column shows 1.
        assertEquals(1, frame.getVocTableModel().getValueAt(AppFixture.row("Delete words"), 4));
    }

    @Test
    public void learnedTogglesAndResetClearsStatistics() throws Exception {
        Vocabulary v = open("Learn words", "red", "cervena", "blue", "modra");
        // The second word is marked done directly in the database, and the panel is then opened
        // again through wordManagement.
        Word w = new WordDaoImpl().getById(v.getWords().get(1).getId());
        w.setWordAsDone();
        new WordDaoImpl().update(w);
        AppFixture.action("wordManagement");
        selectWords(0, 1);
        // With one learned and one unlearned word selected, the first toggle marks both learned
        // and the second marks both unlearned.
        AppFixture.action("wordUnLearn");
        assertEquals("learned", wordTable.getValueAt(0, 0));
        assertTrue(new WordDaoImpl().getById(v.getWords().get(0).getId()).isWordDone());
        AppFixture.action("wordUnLearn");
        assertEquals("", wordTable.getValueAt(1, 0));
        assertFalse(new WordDaoImpl().getById(v.getWords().get(1).getId()).isWordDone());

        Word first = new WordDaoImpl().getById(v.getWords().get(0).getId());
        first.setTestViewCount(3);
        first.setBadAnswerCount(2);
        new WordDaoImpl().update(first);
        // 3 views with 2 bad answers give (3 - 2) / 3 = 33%. Selecting and opening the vocabulary
        // again shows the stored statistics.
        AppFixture.select("Learn words");
        AppFixture.action("wordManagement");
        assertTrue(wordTable.getValueAt(0, 5).toString().contains("33%"));
        selectWords(0);
        AppFixture.action("wordNullStats");
        assertEquals("-", wordTable.getValueAt(0, 5));
        assertEquals(Integer.valueOf(0), new WordDaoImpl().getById(first.getId()).getTestViewCount());
    }

    @Test
    public void filterMatchesRegexAndClearShowsAll() throws Exception {
        open("Filter words", "cat", "kocka", "dog", "pes", "cow", "krava");
        JTextField filter = AppFixture.find("wordFilterTextField", JTextField.class);
        JButton clear = AppFixture.find("wordFilterButton", JButton.class);
        // ^c matches cat and cow. pes matches only the native word of dog, so the native column is
        // searched too. The invalid pattern [ shows all three rows.
        AppFixture.typeIn(filter, "^c", KeyEvent.VK_C);
        assertEquals(2, wordTable.getRowCount());
        assertTrue(clear.isEnabled());
        AppFixture.typeIn(filter, "pes", KeyEvent.VK_S);
        assertEquals("dog", wordTable.getValueAt(0, 1));
        AppFixture.typeIn(filter, "[", KeyEvent.VK_OPEN_BRACKET);
        assertEquals(3, wordTable.getRowCount());
        AppFixture.typeIn(filter, "^c", KeyEvent.VK_C);
        AppFixture.onEdt(() -> {
            // Clear empties the field, shows all rows again and disables its own button.
            clear.doClick();
            return null;
        });
        assertEquals("", filter.getText());
        assertEquals(3, wordTable.getRowCount());
        assertFalse(clear.isEnabled());
    }
}
