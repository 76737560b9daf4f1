/*
 * Checks the setup panel, the help pages and the virtual keyboard dialog on a program started once
 * for the class. The language test changes the lang config through the combo box and afterwards
 * writes en back. The exam-options test switches the new-words box off again at its end. Dependent
 * check boxes are set on the event thread through AppFixture.onEdt, and their enabled state is
 * read afterwards. The keyboard test opens its dialog by a right mouse press on the word field and
 * inserts a letter at the caret.
 */
package cz.zalnolia.jpvocabulary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import cz.zalnolia.jpvocabulary.model.dao.hibernate.hsqldb.ConfigDaoImpl;
import cz.zalnolia.jpvocabulary.model.domain.Config;
import cz.zalnolia.jpvocabulary.view.MainFrame;
import cz.zalnolia.jpvocabulary.view.VirtualKeyboardDialog;
import cz.zalnolia.jpvocabulary.view.VocabularyApp;

import java.awt.event.MouseEvent;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.EventObject;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JEditorPane;
import javax.swing.JTextField;

import org.jdesktop.application.Application;
import org.jdesktop.swingx.JXTable;
import org.junit.BeforeClass;
import org.junit.Test;

/** Setup, help and the virtual keyboard. */
public class SetupHelpKeyboardTest {

    /**
     * Shared by all tests of the class; set once in startProgram.
     */
    private static MainFrame frame;

    @BeforeClass
    public static void startProgram() throws Exception {
        frame = AppFixture.start();
    }

    @Test
    public void languageIsStoredAndAnnouncedForTheRestart() throws Exception {
        AppFixture.action("setup");
        JComboBox<?> lang = AppFixture.find("setupLangComboBox", JComboBox.class);
        AppFixture.click(lang);
        // The selection is made only once the combo box holds the focus.
        AppFixture.waitFor(lang::isFocusOwner);
        // the listener shows a modal message, so the selection is not waited for
        javax.swing.SwingUtilities.invokeLater(() -> {
            lang.hidePopup();
            // Index 1 is expected to be stored as the code cs in the lang config.
            lang.setSelectedIndex(1);
        });
        assertEquals("The language is changed after a restart of the application.", AppFixture.closeMessage());
        Config stored = new ConfigDaoImpl().getConfig("lang");
        assertEquals("cs", stored.getValue());
        // Writing en back keeps the English texts that other tests assert on.
        stored.setValue("en");
        new ConfigDaoImpl().update(stored);
    }

    @Test
    public void examOptionsDependOnEachOtherAndSurviveARestart() throws Exception {
        JCheckBox hide = AppFixture.find("setupHideTextFieldCheckBox", JCheckBox.class);
        JCheckBox colour = AppFixture.find("setupColorHelpCheckBox", JCheckBox.class);
        JCheckBox auto = AppFixture.find("setupAutoSubmitCheckBox", JCheckBox.class);
        JCheckBox newWords = AppFixture.find("setupNewWordsCheckBox", JCheckBox.class);
        JCheckBox threshold = AppFixture.find("setupWordThresholdCheckBox", JCheckBox.class);
        // With hide and colour off and new words on, both auto-submit and the word threshold are
        // expected to be disabled. The steps below check each dependency in turn: colour on
        // enables auto-submit, hide on disables colour and auto-submit, and hide and new words off
        // enable the threshold and auto-submit.
        AppFixture.onEdt(() -> {
            hide.setSelected(false);
            colour.setSelected(false);
            newWords.setSelected(true);
            return null;
        });
        assertFalse(auto.isEnabled());
        assertFalse(threshold.isEnabled());
        AppFixture.onEdt(() -> {
            colour.setSelected(true);
            return null;
        });
        assertTrue(auto.isEnabled());
        AppFixture.onEdt(() -> {
            hide.setSelected(true);
            return null;
        });
        assertFalse(colour.isEnabled());
        assertFalse(auto.isEnabled());
        AppFixture.onEdt(() -> {
            hide.setSelected(false);
            newWords.setSelected(false);
            return null;
        });
        assertTrue(threshold.isEnabled());
        assertTrue(auto.isEnabled());

        // Calling willExit on every exit listener registered with the application saves the setup.
        // The box is then switched off and setup.xml reloaded, which must bring the saved selected
        // state back.
        AppFixture.onEdt(() -> {
            newWords.setSelected(true);
            for (Application.ExitListener l : VocabularyApp.getApplication().getExitListeners()) {
                l.willExit(new EventObject(this));
            }
            newWords.setSelected(false);
            frame.loadPersistantComponents("setup.xml");
            return null;
        });
        // The path is relative to the test's working directory.
        assertTrue(Files.exists(Paths.get("resources/settings/setup.xml")));
        assertTrue(newWords.isSelected());
        // Switches the box off again so later tests start with it off.
        AppFixture.onEdt(() -> {
            newWords.setSelected(false);
            return null;
        });
    }

    /**
     * Polls the editor until its document holds non-blank text and returns that text. It returns
     * null while the text is blank or a BadLocationException occurs, the same value the other
     * waitFor callers use for not yet.
     */
    static String text(String pane) throws Exception {
        JEditorPane editor = AppFixture.find(pane, JEditorPane.class);
        return AppFixture.waitFor(() -> {
            try {
                String t = editor.getDocument().getText(0, editor.getDocument().getLength());
                return t.trim().isEmpty() ? null : t;
            } catch (javax.swing.text.BadLocationException e) {
                return null;
            }
        });
    }

    @Test
    public void helpShowsTheThreePagesOfTheLanguage() throws Exception {
        AppFixture.action("help");
        // These English headings depend on lang being en, which the language test writes back.
        assertTrue(text("helpWelcomeEditorPane").contains("Welcome"));
        assertTrue(text("helpFAQEditorPane").contains("Frequently asked questions"));
        assertTrue(text("helpImportEditorPane").contains("Format of imported files"));
    }

    @Test
    public void keyboardInsertsTheLetterAtTheCaret() throws Exception {
        // The vocabulary is created without word pairs, and the field then holds only what the
        // test sets.
        AppFixture.vocabulary("Keyboard", true);
        AppFixture.select("Keyboard");
        AppFixture.action("wordManagement");
        JTextField from = AppFixture.find("wordFromTextField", JTextField.class);
        AppFixture.onEdt(() -> {
            from.setText("ae");
            from.setCaretPosition(1);
            // A right-button MOUSE_PRESSED at (2, 2) with click count 1 and the popup-trigger flag
            // true opens the VirtualKeyboardDialog. The caret sits between a and e.
            from.dispatchEvent(new MouseEvent(from, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(), 0, 2, 2, 1, true, MouseEvent.BUTTON3));
            return null;
        });
        VirtualKeyboardDialog vk = AppFixture.window(VirtualKeyboardDialog.class);
        AppFixture.onEdt(() -> {
            // Cell at row 7, column 6, with upper case on, is expected to put Ž at the caret,
            // turning ae into aŽe.
            AppFixture.find(vk.getRootPane(), "symbolsTable", JXTable.class).changeSelection(7, 6, false, false);
            AppFixture.find(vk.getRootPane(), "upperCaseCheckBox", JCheckBox.class).setSelected(true);
            return null;
        });
        AppFixture.actionLater(vk, "insertSymbol");
        AppFixture.waitFor(() -> "aŽe".equals(from.getText()));
        // a ctrl-click on the selected cell clears the selection: nothing left to insert
        JXTable symbols = AppFixture.find(vk.getRootPane(), "symbolsTable", JXTable.class);
        AppFixture.onEdt(() -> {
            symbols.changeSelection(7, 6, true, false);
            return null;
        });
        assertFalse(AppFixture.find(vk.getRootPane(), "insertSymbolButton", javax.swing.JButton.class).isEnabled());

        // showSymbolDialog toggles the dialog: the first call hides it and the second shows it
        // again.
        AppFixture.action("showSymbolDialog");
        AppFixture.waitFor(() -> !vk.isShowing());
        AppFixture.action("showSymbolDialog");
        AppFixture.waitFor(vk::isShowing);
        AppFixture.onEdt(() -> {
            // Hidden at the end so that later tests do not find the dialog open.
            vk.setVisible(false);
            return null;
        });
    }
}
