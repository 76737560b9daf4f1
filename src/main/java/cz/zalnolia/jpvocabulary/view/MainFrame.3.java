package cz.zalnolia.jpvocabulary.view;

import cz.zalnolia.jpvocabulary.controller.IAppController;
import cz.zalnolia.jpvocabulary.controller.VocabularyLoader;
import cz.zalnolia.jpvocabulary.controller.VocabularySaver;
import cz.zalnolia.jpvocabulary.library.StringUtil;
import cz.zalnolia.jpvocabulary.library.SwingContainerChildsSearcher;
import cz.zalnolia.jpvocabulary.model.domain.Config;
import cz.zalnolia.jpvocabulary.model.domain.Vocabulary;
import cz.zalnolia.jpvocabulary.model.domain.Word;
import cz.zalnolia.jpvocabulary.task.UploadVocsTask;
import cz.zalnolia.jpvocabulary.view.components.VocabularyTableModel;
import cz.zalnolia.jpvocabulary.view.components.WordTableModel;

import edu.stanford.ejalbert.BrowserLauncher;
import edu.stanford.ejalbert.exception.BrowserLaunchingInitializingException;
import edu.stanford.ejalbert.exception.UnsupportedOperatingSystemException;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import javax.swing.BoxLayout;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.filechooser.FileFilter;

import org.apache.log4j.Logger;
import org.jdesktop.application.Action;
import org.jdesktop.application.Application;
import org.jdesktop.application.FrameView;
import org.jdesktop.application.ResourceMap;
import org.jdesktop.application.Task;
import org.jdesktop.swingx.JXPanel;
import org.jdesktop.swingx.JXTable;

public class MainFrame extends FrameView {
    private VocabularyTableModel vocTableModel;
    private WordTableModel wordTableModel;
    private IAppController controller;

    private static final Logger LOG = Logger.getLogger(MainFrame.class);
    /**
     * Resolved when the class loads, so the application instance must already exist by then.
     */
    private static final ResourceMap RESOURCE_MAP = Application.getInstance(VocabularyApp.class).getContext().getResourceMap(MainFrame.class);

    private Vocabulary vocToEdit;

    private static String[][] language;
    /**
     * Built during construction with the frame available at that moment; it is not modal.
     */
    private VirtualKeyboardDialog vk = new VirtualKeyboardDialog(getFrame(), false);
    private JComboBox setupLangComboBox;
    private JTabbedPane setupTabbedPane;
    private JButton vocActivateButton;
    private JButton vocDeleteButton;
    private JButton vocExportButton;
    private JButton vocNullStatsButton;
    private JXPanel vocPanel;
    private JXTable vocTable;
    private JTextField wordFromTextField;
    private JXTable wordTable;
    private JTextField wordToTextField;
    private JDialog aboutBox;
    private ExamEvaluateDialog examEvalBox;
    private DialogEditVocabulary vocEditVocabularyDialog;
    private JButton b2;
    private JButton b3;
    private JButton b4;

    @Action
    public void vocManagement() {
        getFrame().setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        menuHighlighter(b2);
        if (vocTableModel == null) {
            // The model is built once on the first call; later calls only swap its data. The
            // result of getVocabularies must be an ArrayList or the cast throws.
            vocTableModel = new VocabularyTableModel((ArrayList<Vocabulary>) getController().getVocabularies(), RESOURCE_MAP);
            vocTable.setModel(vocTableModel);
        } else {
            vocTableModel.setData((ArrayList<Vocabulary>) getController().getVocabularies());
            vocTableModel.fireTableDataChanged();
        }
        // Selection-dependent buttons are disabled after every reload, since no row is selected
        // yet.
        vocActivateButton.setEnabled(false);
        vocNullStatsButton.setEnabled(false);
        vocDeleteButton.setEnabled(false);
        vocExportButton.setEnabled(false);
        setCard(vocPanel.getName(), RESOURCE_MAP.getString("title.vocPanel"));
        getFrame().setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    @Action
    public void setup() {
        menuHighlighter(b3);
        Config settedLang = controller.getConfigLang();
        // Row 0 of the language table holds the values compared with the stored config; with no
        // match the combo keeps its previous selection.
        for (int x = 0; x < language[0].length; x++) {
            if (settedLang.getValue().equals(language[0][x])) {
                setupLangComboBox.setSelectedIndex(x);
                break;
            }
        }
        setCard("setupPanel", RESOURCE_MAP.getString("title.setupPanel"));
    }

    @Action
    public void help() {
        menuHighlighter(b4);
        setCard("helpPanel", RESOURCE_MAP.getString("title.helpPanel"));
    }

    /**
     * Launch failures are only logged; the user gets no message.
     */
    private static void openHypertext(String url) {
        try {
            BrowserLauncher launcher = new BrowserLauncher();
            launcher.openURLinBrowser(url);
        } catch (BrowserLaunchingInitializingException ex) {
            LOG.error(ex);
        } catch (UnsupportedOperatingSystemException ex) {
            LOG.error(ex);
        }
    }

    @Action
    public void openAuthorURI() {
        openHypertext(RESOURCE_MAP.getString("Application.authorHomepage"));
    }

    @Action
    public void openHomepageURI() {
        openHypertext(RESOURCE_MAP.getString("Application.homepage"));
    }

    private void examShowEvalBoxInit() {
        javax.swing.JFrame mainFrame = VocabularyApp.getApplication().getMainFrame();
        examEvalBox = new ExamEvaluateDialog(this);
        examEvalBox.setLocationRelativeTo(mainFrame);
    }

    /**
     * Po kliku na button zobrazuje dialog s vysledkem cviceni
     */
    @Action
    public void examShowEvalBox() {
        // The dialog is created once and reused; it is re-sorted each time before it is shown.
        if (examEvalBox == null) {
            examShowEvalBoxInit();
        }
        examEvalBox.sortMe();
        VocabularyApp.getApplication().show(examEvalBox);
    }

    // <editor-fold defaultstate="collapsed" desc=" BUTTON ACTIONS ">
    /**
     * Zobrazuje dialog o aplikaci
     */
    @Action
    public void showAboutBox() {
        if (aboutBox == null) {
            JFrame mainFrame = VocabularyApp.getApplication().getMainFrame();
            aboutBox = new DialogAboutBox(mainFrame);
            aboutBox.setLocationRelativeTo(mainFrame);
        }
        VocabularyApp.getApplication().show(aboutBox);
    }

    @Action
    public void wordAddNew() {
        // The filter is cleared first so the new row is visible in the word table.
        wordCancelFilter();
        Word w = new Word();
        w.setLangForeign(wordFromTextField.getText());
        w.setLangNative(wordToTextField.getText());
        w.setVocabulary(vocToEdit);
        // The word is stored through the controller before it joins the table and the edited
        // vocabulary's word list; vocToEdit must be set.
        controller.addWord(w);
        this.wordAddRow(w);
        vocToEdit.getWords().add(w);
        wordClearInputs();
    }

    @Action
    public void vocEditVocabulary() {
        vocInitEditVocDialog();
        // Expects a selected row; the view index is converted to the model index because the table
        // may be sorted or filtered.
        vocEditVocabularyDialog.prepareToShow(getVocTableModel().getData().get(vocTable.convertRowIndexToModel(vocTable.getSelectedRow())));
        VocabularyApp.getApplication().show(vocEditVocabularyDialog);
    }

    @Action
    public void vocNewVocabulary() {
        vocInitEditVocDialog();
        // Passing null prepares the shared dialog for a new vocabulary instead of editing an
        // existing one.
        vocEditVocabularyDialog.prepareToShow(null);
        VocabularyApp.getApplication().show(vocEditVocabularyDialog);
    }

    @Action
    public void vocDelete() {
        getFrame().setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        // Walks the selection from the last entry so that removing a row does not shift entries
        // still to be visited.
        for (int i = vocTable.getSelectedRows().length - 1; i >= 0; i--) {
            // The vocabulary is read from the model and deleted in the controller before its row
            // is removed, since afterwards the index no longer points at it.
            controller.deleteVocabulary(vocTableModel.getData().get(vocTable.convertRowIndexToModel(vocTable.getSelectedRows()[i])));
            vocTableModel.removeRow(vocTable.convertRowIndexToModel(vocTable.getSelectedRows()[i]));
        }
        getFrame().setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    @Action
    public void vocDeActivate() {
        getFrame().setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        int activeCount = 0;
        // Toggle rule: if every selected vocabulary is active, all are deactivated; otherwise all
        // are activated. With 3 selected and 2 active, all 3 become active.
        for (int i = vocTable.getSelectedRows().length - 1; i >= 0; i--) {
            if (vocTableModel.getData().get(vocTable.convertRowIndexToModel(vocTable.getSelectedRows()[i])).isActive()) {
                activeCount++;
            }
        }
        Boolean activeValue = true;
        if (vocTable.getSelectedRows().length == activeCount) {
            activeValue = false;
        }
        for (int i = vocTable.getSelectedRows().length - 1; i >= 0; i--) {
            vocTableModel.setValueAt(activeValue, vocTable.convertRowIndexToModel(vocTable.getSelectedRows()[i]), 1);
            controller.updateVocabulary(vocTableModel.getData().get(vocTable.convertRowIndexToModel(vocTable.getSelectedRows()[i])));
        }
        // The whole visible row range is repainted, since the changed rows are not contiguous in
        // general.
        vocTableModel.fireTableRowsUpdated(0, vocTable.getRowCount() - 1);
        getFrame().setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    @Action
    public void vocNullStats() {
        getFrame().setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        for (int i = vocTable.getSelectedRows().length - 1; i >= 0; i--) {
            // Stats are reset in the controller first, then the row is given the vocabulary
            // re-read by id so the table shows the stored values.
            int id = vocTableModel.getData().get(vocTable.convertRowIndexToModel(vocTable.getSelectedRows()[i])).getId();
            controller.nullVocabularyStats(id);
            vocTableModel.setValueAt(controller.getVocabularyById(id), vocTable.convertRowIndexToModel(vocTable.getSelectedRows()[i]), -1);
        }
        getFrame().setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    @Action
    public void wordDelete() {
        getFrame().setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        for (int i = wordTable.getSelectedRows().length - 1; i >= 0; i--) {
            controller.deleteWord(wordTableModel.getData().get(wordTable.convertRowIndexToModel(wordTable.getSelectedRows()[i])));
            wordTableModel.removeRow(wordTable.convertRowIndexToModel(wordTable.getSelectedRows()[i]));
        }
        getFrame().setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    @Action
    public void wordUnLearn() {
        getFrame().setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        int learnedCount = 0;
        // Same toggle rule as for vocabularies: all selected learned makes them all unlearned, any
        // unlearned one makes them all learned.
        for (int i = wordTable.getSelectedRows().length - 1; i >= 0; i--) {
            if (wordTableModel.getData().get(wordTable.convertRowIndexToModel(wordTable.getSelectedRows()[i])).isWordDone()) {
                learnedCount++;
            }
        }
        Boolean learnedValue = true;
        if (wordTable.getSelectedRows().length == learnedCount) {
            learnedValue = false;
        }
        for (int i = wordTable.getSelectedRows().length - 1; i >= 0; i--) {
            wordTableModel.setValueAt(wordTable.convertRowIndexToModel(wordTable.getSelectedRows()[i]), wordTable.getSelectedRows()[i], 0, learnedValue);
            controller.updateWord(wordTableModel.getData().get(wordTable.convertRowIndexToModel(wordTable.getSelectedRows()[i])));
        }
        wordTable.repaint();
        getFrame().setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    @Action
    public void examCorrectAnswer() {
        examResultProceed(true);
    }

    @Action
    public void showSymbolDialog() {
        vk.showDialog();
    }

    @Action
    public void examWrongAnswer() {
        examResultProceed(false);
    }

    @Action
    public void wordNullStats() {
        getFrame().setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        for (int i = wordTable.getSelectedRows().length - 1; i >= 0; i--) {
            wordTableModel.setValueAt(wordTable.convertRowIndexToModel(wordTable.getSelectedRows()[i]), wordTable.getSelectedRows()[i], 5);
            controller.updateWord(wordTableModel.getData().get(wordTable.convertRowIndexToModel(wordTable.getSelectedRows()[i])));
        }
        getFrame().setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    @Action
    public void examShowNextOptions() {
        // Fills the setup panel first, then switches to its second tab.
        setup();
        setupTabbedPane.setSelectedIndex(1);
    }

    /**
     * Application blocking scope keeps the whole application blocked while the returned task runs.
     */
    @Action(block = Task.BlockingScope.APPLICATION)
    public Task uploadVocabularies() {
        List<Vocabulary> vocs = new ArrayList<>();
        List<String> paths = new ArrayList<>();
        for (int i = vocTable.getSelectedRows().length - 1; i >= 0; i--) {
            // Each selected vocabulary gets a temporary CSV path named from its languages, name
            // and word count, e.g. "resources/temp/en-cs Animals [12 words].csv" when
            // formatFilename leaves the parts unchanged.
            String path = "resources/temp";
            Vocabulary voc = vocTableModel.getData().get(vocTable.convertRowIndexToModel(vocTable.getSelectedRows()[i]));
            vocs.add(voc);
            String fileName = StringUtil.formatFilename(voc.getLangForeign()) + "-" + StringUtil.formatFilename(voc.getLangNative()) + " " + StringUtil.formatFilename(voc.getName()) + " [" + voc.getWords().size() + " " + RESOURCE_MAP.getString("export.words") + "]";
            path += "/" + fileName;
            path += ".csv";
            paths.add(path);
        }
        Task task = new UploadVocsTask(paths, vocs, RESOURCE_MAP);
        return task;
    }

    @Action
    public void exportVocabularies() {
        JFileChooser fileChooser = new JFileChooser();
        fileChooser.setDialogTitle(RESOURCE_MAP.getString("saveExport"));
        fileChooser.setMultiSelectionEnabled(false);
        fileChooser.setCurrentDirectory(new File("resources/vocabulariesToImport/"));
        fileChooser.setAcceptAllFileFilterUsed(false);
        fileChooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
        fileChooser.setDialogType(JFileChooser.SAVE_DIALOG);
        SwingContainerChildsSearcher<JTextField> cs = new SwingContainerChildsSearcher<>();
        // Relies on the chooser's internal component order: the first text field, second combo box
        // and labels 1 and 2; fewer found children makes get throw.
        JTextField c = cs.findAllChildsInContainer(fileChooser, JTextField.class).get(0);
        c.setEditable(false);
        c.setFocusable(false);
        SwingContainerChildsSearcher<JComboBox> csc = new SwingContainerChildsSearcher<>();
        JComboBox com = csc.findAllChildsInContainer(fileChooser, JComboBox.class).get(1);
        com.setVisible(false);
        SwingContainerChildsSearcher<JLabel> lbl = new SwingContainerChildsSearcher<>();
        JLabel l1 = lbl.findAllChildsInContainer(fileChooser, JLabel.class).get(1);
        l1.setText(RESOURCE_MAP.getString("export.selectedFile"));
        JLabel l2 = lbl.findAllChildsInContainer(fileChooser, JLabel.class).get(2);
        l2.setVisible(false);
        fileChooser.addChoosableFileFilter(new javax.swing.filechooser.FileFilter() {
            @Override
            public boolean accept(File f) {
                return f.isDirectory();
            }

            @Override
            public String getDescription() {
                return RESOURCE_MAP.getString("import.file");
            }
        });
        if (fileChooser.showSaveDialog(getFrame()) == JFileChooser.APPROVE_OPTION) {
            getFrame().setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
            for (int i = vocTable.getSelectedRows().length - 1; i >= 0; i--) {
                // The path is rebuilt for every vocabulary; with directories-only mode the
                // selected file is the target directory.
                String path = fileChooser.getSelectedFile().getAbsolutePath();
                String fileName = vocTableModel.getData().get(vocTable.convertRowIndexToModel(vocTable.getSelectedRows()[i])).getName();
                fileName = StringUtil.formatFilename(fileName);
                path += "/" + fileName + " [" + vocTableModel.getData().get(vocTable.convertRowIndexToModel(vocTable.getSelectedRows()[i])).getWords().size() + " " + RESOURCE_MAP.getString("export.words") + "]";
                // Picks the first free name: if "Name [12 words].csv" exists it tries "Name [12
                // words]_2.csv", then "_3" and so on.
                if (new File(path + ".csv").exists()) { // osetreni duplicit
                    int counter = 2;
                    String newPath = path + "_" + counter;
                    while (new File(newPath + ".csv").exists()) {
                        counter++;
                        newPath = path + "_" + counter;
                    }
                    path = newPath;
                }
                path += ".csv";
                VocabularySaver.save(path, vocTableModel.getData().get(vocTable.convertRowIndexToModel(vocTable.getSelectedRows()[i])));
            }
            getFrame().setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        }
    }

    @Action
    public void importVocabularies() {
        JFileChooser fileChooser = new JFileChooser();
        fileChooser.setDialogTitle(RESOURCE_MAP.getString("open"));
        fileChooser.setMultiSelectionEnabled(true);
        fileChooser.setCurrentDirectory(new File("resources/vocabulariesToImport"));
        fileChooser.setAcceptAllFileFilterUsed(false);
        fileChooser.setDialogType(JFileChooser.OPEN_DIALOG);
        // Moves the chooser's last component out, inserts the encoding row, then re-adds it, so
        // the encoding row sits just above that component.
        JPanel pnl = (JPanel) SwingContainerChildsSearcher.getComponentWithoutNameByParam(fileChooser, 27);
        Component c = pnl.getComponent(pnl.getComponentCount() - 1);
        pnl.remove(c);
        JPanel c2 = (JPanel) pnl.getComponent(pnl.getComponentCount() - 1);
        JLabel aligned = (JLabel) c2.getComponent(0);
        JPanel pn = new JPanel();
        pn.setMinimumSize(c2.getMinimumSize());
        pn.setPreferredSize(c2.getPreferredSize());
        pn.setMaximumSize(c2.getMaximumSize());
        BoxLayout bl = new BoxLayout(pn, BoxLayout.X_AXIS);
        pn.setLayout(bl);
        JLabel l = new JLabel(RESOURCE_MAP.getString("encoding") + ": ");
        // The new label copies the sizes of the existing first label so the two rows line up.
        l.setPreferredSize(aligned.getPreferredSize());
        l.setMinimumSize(aligned.getMinimumSize());
        l.setMaximumSize(aligned.getMaximumSize());
        l.setHorizontalTextPosition(JLabel.LEFT);
        l.setHorizontalAlignment(JLabel.LEFT);
        pn.add(l);
        JComboBox cmb = new JComboBox<>();
        DefaultComboBoxModel model = new DefaultComboBoxModel<>(new String[]{RESOURCE_MAP.getString("encoding.auto"), RESOURCE_MAP.getString("encoding.utf8"), RESOURCE_MAP.getString("encoding.system") + " (" + System.getProperty("file.encoding") + ")"});
        cmb.setModel(model);
        cmb.setPreferredSize(new Dimension(400, 30));
        pn.add(cmb);
        pnl.add(pn);
        pnl.add(c);
        FileFilter csvSemicolon = new FileFilter() {
            @Override
            public boolean accept(File f) {
                if (f.isDirectory()) {
                    return true;
                }
                return f.getName().toLowerCase().endsWith(".csv");
            }

            @Override
            public String getDescription() {
                return RESOURCE_MAP.getString("import.csvName") + " (*.csv)";
            }
        };
        fileChooser.addChoosableFileFilter(csvSemicolon);
        FileFilter csvComma = new FileFilter() {
            @Override
            public boolean accept(File f) {
                if (f.isDirectory()) {
                    return true;
                }
                return f.getName().toLowerCase().endsWith(".csv");
            }

            @Override
            public String getDescription() {
                return RESOURCE_MAP.getString("import.csvNameComma") + " (*.csv)";
            }
        };
        fileChooser.addChoosableFileFilter(csvComma);
        fileChooser.setFileFilter(csvSemicolon);
        if (fileChooser.showOpenDialog(getFrame()) == JFileChooser.APPROVE_OPTION) {
            getFrame().setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
            VocabularyLoader.CsvSeparationType csvType = VocabularyLoader.CsvSeparationType.SEMICOLON;
            // Both CSV filters accept the same files; only the filter left selected, compared by
            // reference, decides the separator.
            if (fileChooser.getFileFilter() == csvComma) {
                csvType = VocabularyLoader.CsvSeparationType.COMMA;
            }
            VocabularyLoader.Encoding enc;
            // Index 0 is auto, 1 is UTF-8 and 2 the system encoding, matching the order of the
            // combo model; any other index falls back to auto.
            switch (cmb.getSelectedIndex()) {
                case 1:
                    enc = VocabularyLoader.Encoding.UTF8;
                    break;
                case 2:
                    enc = VocabularyLoader.Encoding.SYSTEM;
                    break;
                default:
                    enc = VocabularyLoader.Encoding.AUTO;
                    break;
            }
            File[] files = fileChooser.getSelectedFiles();
            // One loader with the same separator and encoding is used for every selected file.
            VocabularyLoader vl = new VocabularyLoader(RESOURCE_MAP.getString("import.vocDefaultName"), csvType, enc);
            for (File file : files) {
                // A true result from load is treated as a failed file; the rest of the files are
                // still loaded.
                if (vl.load(file.getPath())) {
                    JOptionPane.showMessageDialog(getFrame(), RESOURCE_MAP.getString("import.corruptedFile") + file.getName(), RESOURCE_MAP.getString("import.winTitle"), JOptionPane.ERROR_MESSAGE);
                }
            }
        }
        // Runs even when the dialog is cancelled, so the vocabulary list is always reloaded
        // afterwards.
        vocManagement();
    }
    // </editor-fold>
}
