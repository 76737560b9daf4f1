package cz.zalnolia.jpvocabulary.view;

import cz.zalnolia.jpvocabulary.controller.IAppController;
import cz.zalnolia.jpvocabulary.library.StringUtil;
import cz.zalnolia.jpvocabulary.model.domain.Config;
import cz.zalnolia.jpvocabulary.model.domain.Vocabulary;
import cz.zalnolia.jpvocabulary.model.domain.Word;
import cz.zalnolia.jpvocabulary.task.CheckForUpdatesTask;
import cz.zalnolia.jpvocabulary.view.components.VocabularyTableModel;
import cz.zalnolia.jpvocabulary.view.components.WordTableModel;
import java.awt.Color;
import java.awt.Font;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.StringTokenizer;
import java.util.regex.PatternSyntaxException;

import javax.swing.ActionMap;
import javax.swing.BoxLayout;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.RowFilter;
import javax.swing.table.TableModel;
import javax.swing.table.TableRowSorter;

import org.apache.log4j.Logger;
import org.jdesktop.application.Action;
import org.jdesktop.application.Application;
import org.jdesktop.application.FrameView;
import org.jdesktop.application.ResourceMap;
import org.jdesktop.application.Task;
import org.jdesktop.swingx.JXHyperlink;
import org.jdesktop.swingx.JXTable;

public class MainFrame extends FrameView {
    
    private VocabularyTableModel vocTableModel;
    private WordTableModel wordTableModel;
    private IAppController controller;
    private static ActionMap actionMap;
    private static final Logger LOG = Logger.getLogger(MainFrame.class);
    private static final ResourceMap RESOURCE_MAP = ((VocabularyApp)Application.getInstance(VocabularyApp.class)).getContext().getResourceMap(MainFrame.class);
    
    private Word examWord;
    private Integer examDirection = 1;
    private static String language[][];
    
    private ArrayList<JComponent> persistantComponents = new ArrayList<JComponent>();
    
    private JTextField examAnswerTextField;
    private JLabel examCorrectAnswerLabel;
    private JButton examCorrectButton;
    private JButton examNextArrowJButton;
    private JButton examNextButton;
    private JLabel examResultLabel;
    private JButton examWrongButton;
    private JXHyperlink menuDonateHyperlink;
    private JComboBox setupAnswersToLearnedComboBox;
    private JCheckBox setupAutoSubmitCheckBox;
    private JCheckBox setupColorHelpCheckBox;
    private JCheckBox setupHideTextFieldCheckBox;
    private JCheckBox setupMarkWordsAsLearnedCheckBox;
    private JXTable vocTable;
    private JButton wordAddWordButton;
    private JTextField wordFilterTextField;
    private JTextField wordFromTextField;
    private JXTable wordTable;
    private JTextField wordToTextField;
    private ExamEvaluateDialog examEvalBox;
    private DialogEditVocabulary vocEditVocabularyDialog;

    private DefaultComboBoxModel getLangModel() {
        DefaultComboBoxModel m = new DefaultComboBoxModel(language[1]);
        return m;
    }

    private void setupValuesSavedPerformed(String message) {
    }

    private void vocInitEditVocDialog() {
        if (vocEditVocabularyDialog == null) {
            JFrame mainFrame = VocabularyApp.getApplication().getMainFrame();
            vocEditVocabularyDialog = new DialogEditVocabulary(mainFrame, this);
            vocEditVocabularyDialog.setLocationRelativeTo(mainFrame);
        }
    }

    private void examResultProceed(boolean answer) {
        // Combo index 0 means one correct answer. When marking words as learned is off, 0 is
        // passed instead.
        int numberOfCorrectAnswers = (setupAnswersToLearnedComboBox.getSelectedIndex() + 1);
        if (!setupMarkWordsAsLearnedCheckBox.isSelected()) {
            numberOfCorrectAnswers = 0;
        }
        examWord.handleTestAnswer(answer, numberOfCorrectAnswers);
        controller.updateWord(examWord);
        // The evaluation dialog is created on first use only.
        if (examEvalBox == null) {
            examShowEvalBoxInit();
        }
        examEvalBox.proceedWord(examWord, answer);
        test();
    }
    
    @Action
    public void loadPersistantComponents(String path) {
        // Values are matched to components by getName(). The casts expect the Boolean and Integer
        // types that savePersistantComponents writes. A null load means no stored file and is only
        // logged.
        try {
            Object map = this.getContext().getLocalStorage().load(path);
            if(map != null) {
            LinkedHashMap<String, Object> mapH = (LinkedHashMap<String, Object>)map;
            for (JComponent comp : persistantComponents) {
                if (mapH.containsKey(comp.getName())) {
                    // An exact class match, so subclass instances are neither restored nor saved.
                    if(comp.getClass().equals(JCheckBox.class)) {
                        ((JCheckBox)comp).setSelected((Boolean) mapH.get(comp.getName()));
                    } else if (comp.getClass().equals(JComboBox.class)) {
                        ((JComboBox)comp).setSelectedIndex((Integer) mapH.get(comp.getName()));
                    } else if (comp.getClass().equals(JSpinner.class)) {
                        ((JSpinner)comp).setValue((Integer) mapH.get(comp.getName()));
                    }
                } else {
                    LOG.error("loadPersistantComponents(): nenalezeno nastaveni komponenty: "+comp.getName());
                }
            }
            } else {
                LOG.error("Nenalezen konfiguracni soubor!");
            }
        } catch (IOException ex) {
            LOG.error(ex.getLocalizedMessage(), ex);
        }
    }
     
    
    @Action 
    public void savePersistantComponents(String path) {
        // Uses the same keys and value types that loadPersistantComponents reads.
        LinkedHashMap<String, Object> map = new LinkedHashMap<String, Object>();
        for (JComponent comp : persistantComponents) {
            if(comp.getClass().equals(JCheckBox.class)) {
                map.put(comp.getName(), ((JCheckBox)comp).isSelected());
            } else if (comp.getClass().equals(JComboBox.class)) {
                map.put(comp.getName(), ((JComboBox)comp).getSelectedIndex());
            } else if (comp.getClass().equals(JSpinner.class)) {
                map.put(comp.getName(), (Integer)((JSpinner)comp).getValue());
            } else {
                LOG.error("savePersistantComponents(): nevim, jak ulozit komponentu: "+comp.getClass());
            }
            try {
                this.getContext().getLocalStorage().save(map, path);
            } catch (IOException ex) {
                LOG.warn(ex.getLocalizedMessage(), ex);
            }
        }
    }
                   
    @Action
    public void donatePopup() {  
        // The menu link is hidden once the popup has been opened.
        menuDonateHyperlink.setVisible(false);
        JPanel panel = new JPanel();
        BoxLayout lay = new BoxLayout(panel, BoxLayout.Y_AXIS);
        panel.setLayout(lay);
        JLabel lbl = new JLabel(RESOURCE_MAP.getString("donate.message"));
        panel.add(lbl);
        JXHyperlink hyper = new JXHyperlink();
        hyper.setAction(actionMap.get("donatePaysecHypertextClick"));
        hyper.setFont(new Font(hyper.getFont().getFontName(), hyper.getFont().getStyle(), 20));
        hyper.setIcon(RESOURCE_MAP.getIcon("paysec.icon"));
        hyper.setText(RESOURCE_MAP.getString("donate.paysec"));
        panel.add(hyper);
        JOptionPane.showMessageDialog(getFrame(), panel, RESOURCE_MAP.getString("donate.title"), JOptionPane.INFORMATION_MESSAGE);
    }

    /**
     * With colour help on, this runs in two steps. The first call locks the field and tints it.
     * The second call, on the locked field, records the verdict.
     */
    @Action
    public void examEvaluate() {
        String shouldRead = examWord.getLangNative();
        // Direction 1 expects the foreign form; any other value expects the native one.
        if (examDirection == 1) {
            shouldRead = examWord.getLangForeign();
        }

        examCorrectAnswerLabel.setFont(new Font(examCorrectAnswerLabel.getFont().getFontName(), Font.PLAIN, 27));
        examCorrectAnswerLabel.setText(shouldRead);
        // Shrinks the font only for non-empty text, starting below the 27 set just above.
        if (!examCorrectAnswerLabel.getText().isEmpty()) {
            jLabelTruncate(examCorrectAnswerLabel, 25, 10, 2);
        }
        // Here the user grades themselves with the correct/wrong buttons.
        if (setupHideTextFieldCheckBox.isSelected()) {
            examNextButton.setEnabled(false);
            examWrongButton.requestFocus();
        } else {
            Color wrongBg = new Color(255, 235, 235);
            Color correctBg = new Color(235, 255, 235);
            if (!setupHideTextFieldCheckBox.isSelected() && setupColorHelpCheckBox.isSelected()) {
                if (!examAnswerTextField.isEditable()) {
                    // The green foreground is set by examColorizeText only for result 1. This
                    // exact colour is how the earlier verdict is recovered, so both places must
                    // use the same value.
                    if (examAnswerTextField.getForeground().equals(new Color(0, 204, 0))) {
                        examResultProceed(true);
                    } else {
                        examResultProceed(false);
                    }

                } else {
                    examAnswerTextField.setEditable(false);
                    if (examAnswerTextField.getForeground().equals(new Color(0, 204, 0))) {
                        examAnswerTextField.setBackground(correctBg);
                    } else {
                        examAnswerTextField.setBackground(wrongBg);
                    }
                }
            } else {
                examAnswerTextField.setEditable(false);
                examNextArrowJButton.setEnabled(false);
                // Without colour help an incomplete answer (0) counts as wrong.
                int result = examEvaluateResult(shouldRead, examAnswerTextField.getText());
                if (result == 1) {
                    examAnswerTextField.setBackground(correctBg);
                    examCorrectButton.requestFocus();
                    examResultLabel.setText(RESOURCE_MAP.getString("exam.correctAnswer"));
                } else {
                    examWrongButton.requestFocus();
                    examAnswerTextField.setBackground(wrongBg);
                    examResultLabel.setText(RESOURCE_MAP.getString("exam.wrongAnswer"));
                }
            }
        }
        // Both buttons are enabled in every branch, so the user can still override the verdict.
        examWrongButton.setEnabled(true);
        examCorrectButton.setEnabled(true);
    }

    /**
     * While isJXLabelTruncated reports truncation, the font shrinks by the decrement. With 25, 10,
     * 2 the sizes tried are 23, 21, …, 11, 9, and the loop ends at 9. Text over 100 characters is
     * then cut to 100 plus " ...".
     */
    private void jLabelTruncate(JLabel label, int fontSizeFrom, int fontSizeMin, int fontSizeDecrement) {
        if (isJXLabelTruncated(label)) {
            boolean keepGo = true;
            int size = fontSizeFrom;
            while (keepGo) {
                if (isJXLabelTruncated(label)) {
                    size -= fontSizeDecrement;
                    if (size < fontSizeMin) {
                        keepGo = false;
                        if (label.getText().length() > 100) {
                            label.setText(label.getText().substring(0, 100) + " " + "...");
                        }
                    }
                    label.setFont(new Font(label.getFont().getFontName(), label.getFont().getStyle(), size));
                } else {
                    keepGo = false;
                }
            }
        }
    }

    private void wordAddRow(Word w) {
        wordTableModel.addRow(w);
        wordTable.getSelectionModel().setSelectionInterval(wordTable.convertRowIndexToView(wordTable.getRowCount() - 1), wordTable.convertRowIndexToView(wordTable.getRowCount() - 1));
        wordTable.scrollRowToVisible(wordTable.convertRowIndexToView(wordTable.getRowCount() - 1));

    }

    /**
     * Both sides pass through this, so case, the listed accents, punctuation and repeated spaces
     * never decide a match. For example, "  Já!  " becomes "ja".
     */
    private static String examParseWordForEvaluation(String s, boolean wordChange) {

        s = s.toLowerCase();
        s = s.replaceAll("[èéêëě]", "e");
        s = s.replaceAll("[ûùůúü]", "u");
        s = s.replaceAll("[ïîíì]", "i");
        s = s.replaceAll("[àâáä]", "a");
        s = s.replaceAll("[ôóòöœ]", "o");
        s = s.replaceAll("ť", "t");
        s = s.replaceAll("ď", "d");
        s = s.replaceAll("[ňñ]", "n");
        s = s.replaceAll("[čç]", "c");
        s = s.replaceAll("ž", "z");
        s = s.replaceAll("[šß]", "s");

        s = s.replaceAll("ř", "r");
        s = s.replaceAll("ý", "y");
        //Interpunkce
        s = s.replaceAll("[.!¡?¿/\"'«»]", "");
        //Mezery
        s = s.replaceAll("\\s{2,}", " ");
        // Runs after collapsing, so leading and trailing single spaces go too.
        s = s.trim();
        return s;
    }

    /**
     * Only active while the text field is shown and colour help is on.
     */
    private void examColorizeText() {
        if (!setupHideTextFieldCheckBox.isSelected() && setupColorHelpCheckBox.isSelected()) {
            String shouldRead = examWord.getLangNative();
            if (examDirection == 1) {
                shouldRead = examWord.getLangForeign();
            }

            int result = examEvaluateResult(shouldRead, examAnswerTextField.getText());
            if (result == -1) {
                examAnswerTextField.setForeground(Color.red);
            } else if (result == 1) {
                // This green is the marker examEvaluate reads back. With auto-submit, a complete
                // correct answer is evaluated immediately.
                examAnswerTextField.setForeground(new Color(0, 204, 0));
                if (setupAutoSubmitCheckBox.isSelected()) {
                    examEvaluate();
                }
            } else {
                // Black means the text is still a prefix of some accepted answer.
                examAnswerTextField.setForeground(Color.black);
            }
        }
    }

    /**
     * @return 1=correct, 0=incomplete, -1=wrong
     */
    private int examEvaluateResult(String correctAnswer, String userAnswer) {
        String puvodni = correctAnswer;
        // Text v zavorce je povazovan jako vysvetlivka -> odstran
        correctAnswer = correctAnswer.replaceAll("[\\[{]", "(");
        correctAnswer = correctAnswer.replaceAll("[\\]}]", ")");
        // Square and curly brackets were turned into round ones just above, so the next line
        // strips all three kinds. This copy keeps the bracketed text, so an answer that includes
        // the explanation also matches.
        String correctAnswerWithBrackets = correctAnswer;
        // Non-greedy, so "a (x) b (y)" loses both groups but keeps "b". For example, "pes (zvíře),
        // hund" becomes "pes , hund".
        correctAnswer = correctAnswer.replaceAll("\\(.*?\\)", "");
        // Nahrada ;
        correctAnswer = correctAnswer.replaceAll(";", ",");
        // Removes the spaces left before a comma, so "pes , hund" becomes "pes, hund".
        correctAnswer = correctAnswer.replaceAll("\\s++,", ",");

        ArrayList<String> correct;
        // A sentence is not split at commas. Its only candidates are the two whole forms added
        // below, which is why the capacity is 2.
        if (StringUtil.isSentence(correctAnswer)) {
            correct = new ArrayList<String>(2);
        } else {
            correct = examParseWords(correctAnswer, ",");
            correct.addAll(examParseWords(correctAnswerWithBrackets, ","));
        }

        // The untouched answer, brackets included, is also accepted as a whole.
        correct.add(examParseWordForEvaluation(puvodni, true));//puvodni
        correct.add(examParseWordForEvaluation(correctAnswer, true));

        String user = examParseWordForEvaluation(userAnswer, false);

        int result = -1;

        // Any candidate that starts with the user's text makes the answer incomplete (0). An empty
        // answer is a prefix of everything, so it gives 0, never -1.
        for (String cor : correct) {
            if (result == 0) {
                break;
            }
            if (cor.indexOf(user) == 0) {
                result = 0;
            }
        }

        // Only an exact match raises the result to 1. With candidates "dog" and "hound", "do"
        // gives 0, "dog" gives 1 and "cat" gives -1.
        for (String cor : correct) {
            if (result == 1) {
                break;
            }
            if (user.equals(cor)) {
                result = 1;
            }
        }

        return result;
    }

    private ArrayList<String> examParseWords(String s, String delimiter) {
        StringTokenizer st = new StringTokenizer(s, delimiter);
        ArrayList<String> result = new ArrayList<String>();
        while (st.hasMoreElements()) {
            String temp = st.nextToken();
            temp = examParseWordForEvaluation(temp, true);
            // empty tokens are kept only as the first entry
            if (!result.isEmpty() && temp.equals("")) {
            } else {
                result.add(temp);
            }
        }
        return result;
    }

    private void helpLoadHtm(String path, JEditorPane editPane) {
        // The manual is read from the working directory under the "lang" resource. On failure the
        // pane shows the attempted URL.
        String url = "file:///" + System.getProperty("user.dir") + "/resources/manual/" + RESOURCE_MAP.getString("lang") + "/" + path;
        try {
            editPane.setEditable(false);
            editPane.setContentType("text/html");
            editPane.setPage(url);
        } catch (IOException e) {
            LOG.error(e.getMessage());
            editPane.setText("<html><h1>" + RESOURCE_MAP.getString("help.fileNotFound") + "</h1><p>" + url + "</p></html>");
            e.printStackTrace();
        }
    }

    private void wordClearInputs() {
        wordFromTextField.setText("");
        wordToTextField.setText("");
        wordFromTextField.requestFocus();
        wordAddWordButton.setEnabled(false);
    }

    public void vocRefreshTable() {
        vocTableModel.setData((ArrayList) getController().getVocabularies());
    }

    public void vocAddRow(Vocabulary voc) {
        vocTableModel.addRow(voc);
        vocTable.getSelectionModel().setSelectionInterval(vocTable.convertRowIndexToView(vocTable.getRowCount() - 1), vocTable.convertRowIndexToView(vocTable.getRowCount() - 1));
        vocTable.scrollRowToVisible(vocTable.convertRowIndexToView(vocTable.getRowCount() - 1));
    }

    /**
     * Replaces the selected vocabulary in the table model and reselects its row
     *
     * @param voc Vocabulary which is inserted instead of the current vocabulary
     */
    public void vocUpdateRow(Vocabulary voc) {
        // The selected view row is converted to a model index because the sorter may reorder or
        // hide rows.
        vocTableModel.setValueAt(voc, vocTable.convertRowIndexToModel(vocTable.getSelectedRow()), -1);
        int selRow = vocTable.getSelectedRow();
        // Removing and re-setting the same row makes the selection model report a change, so its
        // listeners are notified again.
        vocTable.getSelectionModel().removeIndexInterval(selRow, selRow);// clear selection
        vocTable.getSelectionModel().setSelectionInterval(selRow, selRow);
    }

    private void setupSavePermConfigCheckbox(Config c, JCheckBox checkBox) {
        if (checkBox.isSelected()) {
            // The setting is stored as the string "true" or "false" and saved at once.
            c.setValue("true");
        } else {
            c.setValue("false");
        }
        controller.saveConfig(c);
    }

    private void wordFilterTable() {            // Generate a sorter
        // A new sorter replaces the old one on every call, so any previous sort order is dropped.
        // Only columns 1 to 3 are matched.
        TableRowSorter<TableModel> sorter = new TableRowSorter<TableModel>(wordTable.getModel());
        if (wordFilterTextField.getText().isEmpty()) {
            sorter.setRowFilter(null);
        } else {
            try {
                sorter.setRowFilter(RowFilter.regexFilter(wordFilterTextField.getText(), 1, 2, 3));
            } catch (PatternSyntaxException pse) {
                // On an invalid pattern the new sorter keeps no filter, so all rows are shown.
                LOG.error("wordFilterTable " + pse);
            }
        }
        wordTable.setRowSorter(sorter);
    }

    @Action
    public Task checkForNewVersion() {
        Task task = new CheckForUpdatesTask(RESOURCE_MAP, true);
        return task;
    }
}
