/*
 * Drives the exam screen through the main frame's actions and named components, and checks what it
 * asks, how it judges answers, which counters it stores on words and what the evaluation dialog
 * shows. Before each test, any open evaluation is closed, every stored vocabulary is deactivated
 * and the exam options are reset. As a result, only the vocabularies a test creates as active
 * supply words. Tests share one running program, started once per class by AppFixture.start().
 */
package cz.zalnolia.jpvocabulary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import cz.zalnolia.jpvocabulary.model.dao.hibernate.hsqldb.WordDaoImpl;
import cz.zalnolia.jpvocabulary.model.domain.Vocabulary;
import cz.zalnolia.jpvocabulary.model.domain.Word;
import cz.zalnolia.jpvocabulary.view.ExamEvaluateDialog;
import cz.zalnolia.jpvocabulary.view.MainFrame;

import java.awt.Color;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JSpinner;
import javax.swing.JTextField;

import org.jdesktop.swingx.JXLabel;
import org.jdesktop.swingx.JXPanel;
import org.jdesktop.swingx.JXTable;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/** Exam and exam evaluation. */
public class ExamJobsTest {

    private static MainFrame frame;

    @BeforeClass
    public static void startProgram() throws Exception {
        frame = AppFixture.start();
    }

    @Before
    public void plainSetup() throws Exception {
        // A test that stops with an evaluation still open would leave the exam running; closing it
        // first returns the next test to a clean start.
        ExamEvaluateDialog previous = AppFixture.field(frame, "examEvalBox");
        if (previous != null) {
            AppFixture.onEdt(() -> {
                previous.closeAndEndExamination();
                return null;
            });
        }
        AppFixture.deactivateAll();
        // An inactive vocabulary always exists, so the tests also show that its word is never
        // asked.
        AppFixture.vocabulary("Exam inactive", false, "cat", "kocka");
        // Defaults: every option off except marking words as learned, with the first
        // answers-to-learned choice and the first direction.
        setup(false, false, false, false, false, true, 0, 0);
    }

    /**
     * Each flag selects one checkbox; answersToLearned and direction are indexes into their combo
     * boxes, not counts or codes.
     */
    static void setup(boolean hideField, boolean colourHelp, boolean autoSubmit, boolean newWords, boolean threshold,
            boolean markLearned, int answersToLearned, int direction) throws Exception {
        AppFixture.onEdt(() -> {
            box("setupHideTextFieldCheckBox").setSelected(hideField);
            box("setupColorHelpCheckBox").setSelected(colourHelp);
            box("setupAutoSubmitCheckBox").setSelected(autoSubmit);
            box("setupNewWordsCheckBox").setSelected(newWords);
            box("setupWordThresholdCheckBox").setSelected(threshold);
            box("setupMarkWordsAsLearnedCheckBox").setSelected(markLearned);
            AppFixture.find(frame.getFrame().getRootPane(), "setupAnswersToLearnedComboBox", JComboBox.class).setSelectedIndex(answersToLearned);
            AppFixture.find(frame.getFrame().getRootPane(), "examDirectionComboBox", JComboBox.class).setSelectedIndex(direction);
            return null;
        });
    }

    static JCheckBox box(String name) {
        return AppFixture.find(frame.getFrame().getRootPane(), name, JCheckBox.class);
    }

    static String asked() throws Exception {
        return AppFixture.find("examWordLabel", JXLabel.class).getText();
    }

    static void answer(String text) throws Exception {
        JTextField field = AppFixture.find("examAnswerTextField", JTextField.class);
        AppFixture.onEdt(() -> {
            field.setText(text);
            return null;
        });
    }

    /**
     * Reloads the word from the database by the id set when it was stored, so the test sees the
     * counters the exam saved.
     */
    static Word stored(Vocabulary v, int index) {
        return new WordDaoImpl().getById(v.getWords().get(index).getId());
    }

    @Test
    public void typedAnswerIsJudgedStoredAndEvaluated() throws Exception {
        // The second word is marked learned and saved, so "dog" is the only word left to ask.
        Vocabulary v = AppFixture.vocabulary("Exam words", true, "dog", "pes (zvire)", "bird", "ptak");
        Word learned = v.getWords().get(1);
        learned.setWordAsDone();
        new WordDaoImpl().update(learned);
        AppFixture.action("test");
        assertEquals("dog", asked());
        assertEquals("English > Czech", AppFixture.find("examActualDirectionValueLabel", JLabel.class).getText());
        // "Pes!" differs from the stored "pes (zvire)" in case, punctuation and the bracketed
        // part, yet the test expects it to be judged correct.
        answer("Pes!");
        AppFixture.action("examEvaluate");
        assertEquals("Correct answer", AppFixture.find("examResultLabel", JLabel.class).getText());
        assertEquals("pes (zvire)", AppFixture.find("examCorrectAnswerLabel", JLabel.class).getText());

        // Run later because confirming the last word opens a modal message that the next line has
        // to close.
        AppFixture.actionLater(frame, "examCorrectAnswer");
        assertTrue(AppFixture.closeMessage().startsWith("There is no word to practise"));
        // With the first answers-to-learned choice, one correct answer already marks the word
        // learned and counts one view.
        assertTrue(stored(v, 0).isWordDone());
        assertEquals(Integer.valueOf(1), stored(v, 0).getTestViewCount());

        ExamEvaluateDialog eval = AppFixture.window(ExamEvaluateDialog.class);
        JXTable stats = AppFixture.find(eval.getRootPane(), "statsTable", JXTable.class);
        assertEquals(1, stats.getRowCount());
        assertEquals("dog", stats.getValueAt(0, 0));
        assertTrue(AppFixture.find(eval.getRootPane(), "sucRateLabel", JXLabel.class).getText().contains("100%"));
        // The back button is disabled because no word is left to continue with.
        assertFalse(AppFixture.find(eval.getRootPane(), "backButton", JButton.class).isEnabled());
        AppFixture.actionLater(eval, "closeAndEndExamination");
        AppFixture.waitFor(() -> AppFixture.find(frame.getFrame().getRootPane(), "vocPanel", JXPanel.class).isShowing());
        // Leaving the evaluation returns to the vocabulary list and resets its answer count to
        // zero.
        assertEquals(0, eval.getTotalAnswers());
    }

    @Test
    public void wrongAnswerAndReverseDirection() throws Exception {
        Vocabulary v = AppFixture.vocabulary("Exam reverse", true, "house", "dum; stavba");
        // Direction index 1 asks the native side and expects the foreign word.
        setup(false, false, false, false, false, true, 0, 1);
        AppFixture.action("test");
        assertEquals("dum; stavba", asked());
        assertEquals("Czech > English", AppFixture.find("examActualDirectionValueLabel", JLabel.class).getText());
        answer("home");
        AppFixture.action("examEvaluate");
        assertEquals("Wrong answer", AppFixture.find("examResultLabel", JLabel.class).getText());
        AppFixture.action("examWrongAnswer");
        // A wrong answer adds one bad answer and leaves the word unlearned.
        assertEquals(Integer.valueOf(1), stored(v, 0).getBadAnswerCount());
        assertFalse(stored(v, 0).isWordDone());
        assertTrue(AppFixture.find("examEndExamButton", JButton.class).isEnabled());
        AppFixture.actionLater(frame, "examShowEvalBox");
        ExamEvaluateDialog eval = AppFixture.window(ExamEvaluateDialog.class);
        // Unlike the first test, a word remains, so the evaluation lets the user go back to the
        // exam.
        assertTrue(AppFixture.find(eval.getRootPane(), "backButton", JButton.class).isEnabled());
        assertTrue(AppFixture.find(eval.getRootPane(), "sucRateLabel", JXLabel.class).getText().contains("0%"));
        AppFixture.actionLater(eval, "closeAndEndExamination");
        AppFixture.waitFor(() -> !eval.isShowing());
    }

    @Test
    public void colourHelpWithAndWithoutAutoSubmit() throws Exception {
        Vocabulary v = AppFixture.vocabulary("Exam colours", true, "sun", "slunce");
        // Colour help on, auto-submit off, no marking as learned.
        setup(false, true, false, false, false, false, 0, 0);
        AppFixture.action("test");
        JTextField field = AppFixture.find("examAnswerTextField", JTextField.class);
        assertFalse(AppFixture.find("examCorrectButton", JButton.class).isVisible());
        answer("slu");
        // Expected colours: black for a correct prefix such as "slu", red once a letter differs as
        // in "slx", and green 0,204,0 for the full answer.
        assertEquals(Color.black, field.getForeground());
        answer("slx");
        assertEquals(Color.red, field.getForeground());
        answer("slunce");
        assertEquals(new Color(0, 204, 0), field.getForeground());
        assertTrue(field.isEditable());
        // First evaluate locks the field to show the result; the second moves on and stores one
        // view.
        AppFixture.action("examEvaluate");
        assertFalse(field.isEditable());
        AppFixture.action("examEvaluate");
        assertEquals(Integer.valueOf(1), stored(v, 0).getTestViewCount());

        // With auto-submit, typing the full answer is expected to lock the field by itself and
        // turn its background light green, 235,255,235.
        setup(false, true, true, false, false, false, 0, 0);
        AppFixture.action("test");
        answer("slunce");
        assertFalse(field.isEditable());
        assertEquals(new Color(235, 255, 235), field.getBackground());
        AppFixture.action("examEvaluate");
        // The second exam run adds a second view and still no bad answer.
        assertEquals(Integer.valueOf(2), stored(v, 0).getTestViewCount());
        assertEquals(Integer.valueOf(0), stored(v, 0).getBadAnswerCount());
    }

    @Test
    public void hiddenFieldMeansSelfGrading() throws Exception {
        Vocabulary v = AppFixture.vocabulary("Exam hidden", true, "water", "voda");
        // Hiding the answer field turns the exam into self-grading: the user reveals the answer
        // and judges it with the buttons.
        setup(true, false, false, false, false, false, 0, 0);
        AppFixture.action("test");
        assertFalse(AppFixture.find("examAnswerTextField", JTextField.class).isVisible());
        assertTrue(AppFixture.find("examNextButton", JButton.class).isVisible());
        AppFixture.action("examEvaluate");
        assertEquals("voda", AppFixture.find("examCorrectAnswerLabel", JLabel.class).getText());
        AppFixture.action("examWrongAnswer");
        assertEquals(Integer.valueOf(1), stored(v, 0).getBadAnswerCount());
    }

    @Test
    public void onlyNewWordsAndThresholdChooseTheWords() throws Exception {
        Vocabulary v = AppFixture.vocabulary("Exam choice", true, "old", "stary", "new", "novy");
        Word old = stored(v, 0);
        // The first word already has two views, so with only-new-words on just the unviewed word
        // is expected.
        old.setTestViewCount(2);
        new WordDaoImpl().update(old);
        setup(false, false, false, true, false, false, 0, 0);
        AppFixture.action("test");
        assertEquals("new", asked());

        Word fresh = stored(v, 1);
        // The second word now has 3 bad answers in 4 views and the first none in 2; with the
        // threshold set to 50, the test expects only the second word to be asked.
        fresh.setTestViewCount(4);
        fresh.setBadAnswerCount(3);
        new WordDaoImpl().update(fresh);
        setup(false, false, false, false, true, false, 0, 0);
        AppFixture.onEdt(() -> {
            AppFixture.find(frame.getFrame().getRootPane(), "setupWordThresholdSpinner", JSpinner.class).setValue(50);
            return null;
        });
        AppFixture.action("test");
        assertEquals("new", asked());
    }

    @Test
    public void learnedAfterTheChosenNumberOfCorrectAnswers() throws Exception {
        Vocabulary v = AppFixture.vocabulary("Exam learned", true, "milk", "mleko");
        // Answers-to-learned index 1: one correct answer must not yet mark the word learned, a
        // second one must.
        setup(false, false, false, false, false, true, 1, 0);
        AppFixture.action("test");
        answer("mleko");
        AppFixture.action("examEvaluate");
        AppFixture.action("examCorrectAnswer");
        assertFalse(stored(v, 0).isWordDone());
        // the word asked again updates its row of the evaluation, and the table is told so
        ExamEvaluateDialog box = AppFixture.field(frame, "examEvalBox");
        javax.swing.table.TableModel rows = AppFixture.field(box, "tableModel");
        java.util.List<Integer> updated = new java.util.ArrayList<>();
        // Records the first row of every change event from the evaluation table model.
        rows.addTableModelListener(e -> updated.add(e.getFirstRow()));
        answer("mleko");
        AppFixture.action("examEvaluate");
        AppFixture.actionLater(frame, "examCorrectAnswer");
        AppFixture.closeMessage();
        assertTrue(stored(v, 0).isWordDone());
        // Exactly one change event, for row 0, shows that the word asked again updated its
        // existing row and added no new one.
        assertEquals(java.util.List.of(0), updated);
        // That row now counts two views of the word.
        assertEquals(Integer.valueOf(2), ((cz.zalnolia.jpvocabulary.view.components.ExamEvalTableModel) rows).getData().get(0).getTestViewCount());
        ExamEvaluateDialog eval = AppFixture.window(ExamEvaluateDialog.class);
        AppFixture.actionLater(eval, "closeAndEndExamination");
        AppFixture.waitFor(() -> !eval.isShowing());
    }

    @Test
    public void noWordsShowsTheMessageAndReturnsToTheList() throws Exception {
        AppFixture.action("vocManagement");
        // Started later because with no active word the action shows a modal message before
        // returning to the list.
        AppFixture.actionLater(frame, "test");
        assertTrue(AppFixture.closeMessage().startsWith("There is no word to practise"));
        AppFixture.waitFor(() -> AppFixture.find(frame.getFrame().getRootPane(), "vocPanel", JXPanel.class).isShowing());
    }
}
