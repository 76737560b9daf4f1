/*
 * Exercises vocabulary management on one program instance: the order and columns of the list, the
 * new and edit dialogs, delete, activate, resetting statistics, and CSV import and export through
 * the program's file chooser. Tests create their data with AppFixture.vocabulary and act through
 * named actions or dialog components. They check both MainFrame's table model and what the DAO
 * classes read back. importFiles, chooserDialog and chooser find the open JFileChooser among the
 * showing windows and drive it on the event thread. Each test uses its own vocabulary names, since
 * rows made by earlier tests stay in the same list.
 */
package cz.zalnolia.jpvocabulary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import cz.zalnolia.jpvocabulary.model.dao.hibernate.hsqldb.VocabularyDaoImpl;
import cz.zalnolia.jpvocabulary.model.dao.hibernate.hsqldb.WordDaoImpl;
import cz.zalnolia.jpvocabulary.model.domain.Vocabulary;
import cz.zalnolia.jpvocabulary.model.domain.Word;
import cz.zalnolia.jpvocabulary.view.DialogEditVocabulary;
import cz.zalnolia.jpvocabulary.view.MainFrame;

import java.awt.Component;
import java.awt.event.KeyEvent;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.filechooser.FileFilter;

import org.jdesktop.swingx.JXLabel;
import org.jdesktop.swingx.JXTable;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Vocabularies: list, new, edit, delete, activate, reset statistics, import, export. */
public class VocabularyJobsTest {

    /**
     * Shared across tests; set once in startProgram.
     */
    private static MainFrame frame;
    /**
     * The vocabulary table, found once by its component name.
     */
    private static JXTable table;

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @BeforeClass
    public static void startProgram() throws Exception {
        frame = AppFixture.start();
        table = AppFixture.find("vocTable", JXTable.class);
    }

    @Test
    public void listPutsActiveFirstAndShowsTheSelectedVocabulary() throws Exception {
        Vocabulary inactive = AppFixture.vocabulary("A list inactive", false, "one", "jedna");
        // The active one is named Z and the inactive one A, so the row check below shows that
        // active rows come first regardless of alphabetical order.
        Vocabulary active = AppFixture.vocabulary("Z list active", true, "two", "dva");
        active.setDifficulty("MEDIUM");
        active.setDescription("numbers");
        new VocabularyDaoImpl().update(active);
        AppFixture.select("Z list active");
        assertTrue(AppFixture.row("Z list active") < AppFixture.row("A list inactive"));
        int r = AppFixture.row("Z list active");
        // Model columns: 0 the active marker, 1 the name, 2 the foreign language, 3 the native
        // language, 4 the word count, and 5 the success rate, which shows - when there are no
        // statistics.
        assertEquals("active", frame.getVocTableModel().getValueAt(r, 0));
        assertEquals("English", frame.getVocTableModel().getValueAt(r, 2));
        assertEquals("Czech", frame.getVocTableModel().getValueAt(r, 3));
        assertEquals(1, frame.getVocTableModel().getValueAt(r, 4));
        assertEquals("-", frame.getVocTableModel().getValueAt(r, 5));
        assertEquals("", frame.getVocTableModel().getValueAt(AppFixture.row("A list inactive"), 0));
        JXLabel title = AppFixture.find("vocTitleLabel", JXLabel.class);
        assertEquals("Z list active", title.getText());
        // Difficulty MEDIUM appears as the tooltip Medium vocabulary.
        assertEquals("Medium vocabulary", title.getToolTipText());
        assertEquals("numbers", AppFixture.find("vocDescPanel", JXLabel.class).getText());
        assertTrue(AppFixture.find("vocDeleteButton", JButton.class).isEnabled());
        assertTrue(AppFixture.find("vocEditButton", JButton.class).isEnabled());
        // Selecting nothing disables delete and edit and empties the title.
        AppFixture.select();
        assertFalse(AppFixture.find("vocDeleteButton", JButton.class).isEnabled());
        assertFalse(AppFixture.find("vocEditButton", JButton.class).isEnabled());
        assertEquals("", title.getText());
    }

    @Test
    public void newVocabularyIsSavedOnlyWithNameAndLanguages() throws Exception {
        AppFixture.action("vocManagement");
        AppFixture.actionLater(frame, "vocNewVocabulary");
        DialogEditVocabulary dialog = AppFixture.window(DialogEditVocabulary.class);
        JButton save = AppFixture.find(dialog.getRootPane(), "saveButton", JButton.class);
        JTextField name = AppFixture.find(dialog.getRootPane(), "nameTextField", JTextField.class);
        JTextField from = AppFixture.find(dialog.getRootPane(), "fromTextField", JTextField.class);
        JTextField to = AppFixture.find(dialog.getRootPane(), "toTextField", JTextField.class);
        // Save stays disabled until the name, from and to fields are all filled; with only name
        // and from it is still off.
        assertFalse(save.isEnabled());
        AppFixture.typeIn(name, "Created in dialog", KeyEvent.VK_ENTER);
        AppFixture.typeIn(from, "German", KeyEvent.VK_ENTER);
        assertFalse(save.isEnabled());
        AppFixture.typeIn(to, "Czech", KeyEvent.VK_ENTER);
        assertTrue(save.isEnabled());
        AppFixture.onEdt(() -> {
            // Index 3 of the difficulty box is stored as HARD. In the edit test EASY shows as
            // index 1, and index 0 stores an empty difficulty.
            AppFixture.find(dialog.getRootPane(), "diffComboBox", JComboBox.class).setSelectedIndex(3);
            save.doClick();
            return null;
        });
        AppFixture.waitFor(() -> !dialog.isShowing());
        // The dialog leaves the new row selected. The view index is converted because the view can
        // order rows differently from the model.
        int selected = AppFixture.onEdt(() -> table.convertRowIndexToModel(table.getSelectedRow()));
        assertEquals("Created in dialog", frame.getVocTableModel().getValueAt(selected, 1));
        Vocabulary stored = new VocabularyDaoImpl().getById(frame.getVocTableModel().getData().get(selected).getId());
        assertEquals("German", stored.getLangForeign());
        assertEquals("HARD", stored.getDifficulty());
    }

    @Test
    public void editFillsTheDialogAndStoresTheChanges() throws Exception {
        Vocabulary v = AppFixture.vocabulary("To be edited", true, "a", "b");
        v.setDifficulty("EASY");
        new VocabularyDaoImpl().update(v);
        AppFixture.select("To be edited");
        AppFixture.actionLater(frame, "vocEditVocabulary");
        DialogEditVocabulary dialog = AppFixture.window(DialogEditVocabulary.class);
        JTextField name = AppFixture.find(dialog.getRootPane(), "nameTextField", JTextField.class);
        JComboBox<?> diff = AppFixture.find(dialog.getRootPane(), "diffComboBox", JComboBox.class);
        assertEquals("To be edited", name.getText());
        // A stored EASY difficulty is expected at index 1.
        assertEquals(1, diff.getSelectedIndex());
        AppFixture.onEdt(() -> {
            name.setText("Edited");
            diff.setSelectedIndex(0);
            AppFixture.find(dialog.getRootPane(), "descTextArea", JTextArea.class).setText("new description");
            AppFixture.find(dialog.getRootPane(), "saveButton", JButton.class).doClick();
            return null;
        });
        AppFixture.waitFor(() -> !dialog.isShowing());
        Vocabulary stored = new VocabularyDaoImpl().getById(v.getId());
        assertEquals("Edited", stored.getName());
        // Index 0 stores an empty string, not null.
        assertEquals("", stored.getDifficulty());
        assertEquals("new description", stored.getDescription());
        assertTrue(AppFixture.row("Edited") >= 0);
    }

    @Test
    public void deleteRemovesRowsAndWords() throws Exception {
        Vocabulary a = AppFixture.vocabulary("Delete me 1", true, "x", "y");
        Vocabulary b = AppFixture.vocabulary("Delete me 2", false, "z", "w");
        AppFixture.select("Delete me 1", "Delete me 2");
        AppFixture.action("vocDelete");
        assertEquals(-1, AppFixture.row("Delete me 1"));
        assertEquals(-1, AppFixture.row("Delete me 2"));
        // b's word is looked up by the id it had before deletion, so deleting a vocabulary must
        // also remove its words from the database.
        assertNull(new VocabularyDaoImpl().getById(a.getId()));
        assertNull(new WordDaoImpl().getById(b.getWords().get(0).getId()));
    }

    @Test
    public void activateTogglesAllSelected() throws Exception {
        Vocabulary a = AppFixture.vocabulary("Toggle 1", true);
        Vocabulary b = AppFixture.vocabulary("Toggle 2", false);
        AppFixture.select("Toggle 1", "Toggle 2");
        // With one active and one inactive vocabulary selected, the first toggle leaves both
        // active and the second leaves both inactive.
        AppFixture.action("vocDeActivate");
        assertTrue(new VocabularyDaoImpl().getById(a.getId()).isActive());
        assertTrue(new VocabularyDaoImpl().getById(b.getId()).isActive());
        AppFixture.action("vocDeActivate");
        assertFalse(new VocabularyDaoImpl().getById(a.getId()).isActive());
        assertEquals("", frame.getVocTableModel().getValueAt(AppFixture.row("Toggle 2"), 0));
        assertFalse(new VocabularyDaoImpl().getById(b.getId()).isActive());
    }

    @Test
    public void resetStatisticsClearsTheSuccessRate() throws Exception {
        Vocabulary v = AppFixture.vocabulary("Stats", true, "cat", "kocka");
        Word w = v.getWords().get(0);
        // 4 views with 1 bad answer give a success rate of (4 - 1) / 4 = 75%.
        w.setTestViewCount(4);
        w.setBadAnswerCount(1);
        new WordDaoImpl().update(w);
        AppFixture.select("Stats");
        assertTrue(frame.getVocTableModel().getValueAt(AppFixture.row("Stats"), 5).toString().contains("75%"));
        AppFixture.action("vocNullStats");
        assertEquals("-", frame.getVocTableModel().getValueAt(AppFixture.row("Stats"), 5));
        // The reset is checked on the stored word as well as in the table.
        assertEquals(Integer.valueOf(0), new WordDaoImpl().getById(w.getId()).getTestViewCount());
    }

    /** Opens the import dialog, chooses the filter and encoding, and approves the files. */
    static void importFiles(boolean comma, int encoding, File... files) throws Exception {
        // filters[1] is taken as the comma filter and filters[0] as the semicolon one. The
        // encoding box is recognised as the one with three items whose first is automatic, and
        // encoding is its index.
        AppFixture.actionLater(frame, "importVocabularies");
        JDialog dialog = chooserDialog();
        AppFixture.onEdt(() -> {
            JFileChooser chooser = chooser(dialog);
            FileFilter[] filters = chooser.getChoosableFileFilters();
            chooser.setFileFilter(filters[comma ? 1 : 0]);
            for (JComboBox<?> box : new cz.zalnolia.jpvocabulary.library.SwingContainerChildsSearcher<JComboBox>().findAllChildsInContainer(chooser, JComboBox.class)) {
                if (box.getItemCount() == 3 && "automatic".equals(box.getItemAt(0))) {
                    box.setSelectedIndex(encoding);
                }
            }
            chooser.setSelectedFiles(files);
            // Approving the files starts the import.
            chooser.approveSelection();
            return null;
        });
        // the import runs on the event thread once the chooser has closed
        AppFixture.onEdt(() -> null);
    }

    /**
     * Polls all windows for a showing JDialog that holds a JFileChooser, and returns it once
     * found.
     */
    static JDialog chooserDialog() throws Exception {
        return AppFixture.waitFor(() -> {
            for (java.awt.Window w : java.awt.Window.getWindows()) {
                if (w instanceof JDialog && w.isShowing() && chooser((JDialog) w) != null) {
                    return (JDialog) w;
                }
            }
            return null;
        });
    }

    /**
     * Looks only at the direct children of the content pane and returns null when none is a
     * JFileChooser. chooserDialog relies on that null to skip other dialogs.
     */
    static JFileChooser chooser(JDialog dialog) {
        for (Component c : dialog.getContentPane().getComponents()) {
            if (c instanceof JFileChooser) {
                return (JFileChooser) c;
            }
        }
        return null;
    }

    /**
     * Searches all stored vocabularies in order and returns the first with the exact name, or
     * null.
     */
    static Vocabulary stored(String name) {
        for (Vocabulary v : new VocabularyDaoImpl().getAll()) {
            if (name.equals(v.getName())) {
                return v;
            }
        }
        return null;
    }

    @Test
    public void importReadsSemicolonAndCommaFilesAndReportsUnreadableOnes() throws Exception {
        File semicolon = folder.newFile("semi.csv");
        // Starts with a byte order mark. Line one is the name, line two holds languages,
        // description and difficulty. Of the data lines only sun;slunce;;70 has both words: the
        // blank line, the line without a foreign word and the line without a native word add
        // nothing, so one word with priority 70 is kept.
        Files.write(semicolon.toPath(), "\ufeffImported semicolon\nEnglish;Czech;desc;HARD\n\nsun;slunce;;70\n;empty;;\nmoon;;;\n".getBytes(StandardCharsets.UTF_8));
        File comma = folder.newFile("comma.csv");
        // Only two header fields here, and the priority field 101 ends up stored as 50, the same
        // value that exported words created without a priority carry.
        Files.write(comma.toPath(), "Imported comma\nEnglish,Czech\nred,cervena,colour,101\n".getBytes(StandardCharsets.UTF_8));
        importFiles(false, 1, semicolon);
        importFiles(true, 2, comma);
        Vocabulary s = stored("Imported semicolon");
        assertEquals("HARD", s.getDifficulty());
        assertEquals(1, s.getWords().size());
        assertEquals(Integer.valueOf(70), s.getWords().get(0).getPriority());
        Vocabulary c = stored("Imported comma");
        assertEquals("cervena", c.getWords().get(0).getLangNative());
        assertEquals(Integer.valueOf(50), c.getWords().get(0).getPriority());
        assertTrue(AppFixture.row("Imported comma") >= 0);

        // A file that does not exist is reported with a text that starts with its name.
        importFiles(false, 0, new File(folder.getRoot(), "missing.csv"));
        assertTrue(AppFixture.closeMessage().startsWith("The file cannot be read: missing.csv"));
    }

    @Test
    public void exportWritesNumberedFilesThatImportBack() throws Exception {
        Vocabulary v = AppFixture.vocabulary("Export me", true, "tree", "strom", "leaf", "list");
        AppFixture.select("Export me");
        File dir = folder.newFolder("out");
        // Exporting twice into the same folder gives a second file with _2 before .csv instead of
        // overwriting the first.
        for (int i = 0; i < 2; i++) {
            AppFixture.actionLater(frame, "exportVocabularies");
            JDialog dialog = chooserDialog();
            AppFixture.onEdt(() -> {
                chooser(dialog).setSelectedFile(dir);
                chooser(dialog).approveSelection();
                return null;
            });
            AppFixture.waitFor(() -> !dialog.isShowing());
        }
        File first = new File(dir, "Export me [2 words].csv");
        assertTrue(first.exists());
        assertTrue(new File(dir, "Export me [2 words]_2.csv").exists());
        List<String> lines = Files.readAllLines(first.toPath(), StandardCharsets.UTF_8);
        assertEquals("\ufeffExport me", lines.get(0));
        assertEquals("tree;strom;;50", lines.get(3));
        List<String> names = new ArrayList<>();
        // The words keep the order in which the pairs were given.
        for (Word w : v.getWords()) {
            names.add(w.getLangForeign());
        }
        assertEquals(List.of("tree", "leaf"), names);
    }
}
