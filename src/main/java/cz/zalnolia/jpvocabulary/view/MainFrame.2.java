package cz.zalnolia.jpvocabulary.view;

import cz.zalnolia.jpvocabulary.controller.IAppController;
import cz.zalnolia.jpvocabulary.model.domain.Vocabulary;
import cz.zalnolia.jpvocabulary.model.domain.Word;
import cz.zalnolia.jpvocabulary.view.components.LabelTableCellRenderer;
import cz.zalnolia.jpvocabulary.view.components.SuccessRateComparator;
import cz.zalnolia.jpvocabulary.view.components.VocabularyStringOutputFormatter;
import cz.zalnolia.jpvocabulary.view.components.WordTableModel;

import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.GraphicsConfiguration;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Random;
import javax.swing.DefaultCellEditor;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.TableColumnModel;

import org.apache.log4j.Logger;
import org.jdesktop.application.Action;
import org.jdesktop.application.Application;
import org.jdesktop.application.FrameView;
import org.jdesktop.application.ResourceMap;
import org.jdesktop.swingx.JXLabel;
import org.jdesktop.swingx.JXPanel;
import org.jdesktop.swingx.JXTable;
import org.jdesktop.swingx.JXTaskPane;
import org.jdesktop.swingx.JXTitledPanel;
import org.jdesktop.swingx.decorator.HighlightPredicate;
import org.jdesktop.swingx.decorator.HighlighterFactory;
import org.jdesktop.swingx.decorator.IconHighlighter;

public class MainFrame extends FrameView {

    /**
     * Null until the word panel is first opened.
     */
    private WordTableModel wordTableModel;

    private IAppController controller;
    
    private static final Logger LOG = Logger.getLogger(MainFrame.class);

    /**
     * Resolved when the class loads, so the VocabularyApp instance must already exist.
     */
    private static final ResourceMap RESOURCE_MAP = ((VocabularyApp)Application.getInstance(VocabularyApp.class)).getContext().getResourceMap(MainFrame.class);
            
    /**
     * The vocabulary whose words the word panel shows. It is set by wordManagement.
     */
    private Vocabulary vocToEdit;
   
    /**
     * The word currently asked. It is kept so the next pick can avoid it.
     */
    private Word examWord;

    /**
     * After a word is picked this holds 0 or 1. The value 2 is resolved before use.
     */
    private Integer examDirection = 1;

    private JXPanel changingCardLayoutPanel;
    private JXTitledPanel titledPanel;

    private JXPanel examPanel;
    private JXPanel vocPanel;
    private JXPanel wordPanel;

    private JComboBox examDirectionComboBox;

    private JXTable vocTable;
    private JXTable wordTable;

    private JTextField wordToTextField;
    private JTextField wordFromTextField;
    private JTextField examAnswerTextField;
    private JTextField wordFilterTextField;

    private JButton examCorrectButton;
    private JButton examWrongButton;

    private JButton examNextArrowJButton;
    private JButton examNextButton;
    private JButton examEndExamButton;

    private JButton wordUnLearnButton;
    private JButton wordNullStatsButton;
    private JButton wordDeleteButton;
    private JButton wordAddWordButton;
    private JButton wordFilterButton;

    private JButton vocActivateButton;
    private JButton vocNullStatsButton;
    private JButton vocDeleteButton;
    private JButton vocUploadButton;
    private JButton vocExportButton;
    private JButton vocEditButton;
    private JButton vocWordEditButton;

    private JButton b1;
    private JButton menuHighlightedButton;

    private JCheckBox setupHideTextFieldCheckBox;
    private JCheckBox setupHideNextButtonCheckBox;
    private JCheckBox setupColorHelpCheckBox;
    private JCheckBox setupNewWordsCheckBox;
    private JCheckBox setupWordThresholdCheckBox;

    private JSpinner setupWordThresholdSpinner;

    private JLabel examResultLabel;
    private JLabel examCorrectAnswerLabel;
    private JLabel examActualDirectionValueLabel;

    private JPanel examBoxPanel;

    private JXPanel examVocDetailsPanel;
    private JXTaskPane examVocDetailsTaskPane;
    private JXLabel examVocInfoFromValueLabel;
    private JXLabel examVocInfoToValueLabel;
    private JXLabel examVocNameLabel;

    private JXPanel examWordDetailsPanel;
    private JXTaskPane examWordDetailsTaskPane;
    private JXLabel examWordLabel;
    private JXLabel examWordNoticeLabel;
    private JXLabel examWordPriLabel;
    private JXLabel examWordSucLabel;

    private JXLabel vocDescPanel;
    private JXLabel vocTitleLabel;

    private JXLabel wordFromLangLabel;
    private JXLabel wordToLangLabel;

    /**
     * Null until an evaluation box is created. Exam code checks this before use.
     */
    private ExamEvaluateDialog examEvalBox;

    @SuppressWarnings("LocalVariableHidesMemberVariable")
    private void vocSetTableListener() {

        vocTable.getSelectionModel().addListSelectionListener(new ListSelectionListener() {

            @Override
            public void valueChanged(ListSelectionEvent e) {

                if (vocTable.getSelectedRowCount() == 0) {
                    vocActivateButton.setEnabled(false);
                    vocNullStatsButton.setEnabled(false);
                    vocDeleteButton.setEnabled(false);
                    vocExportButton.setEnabled(false);
                    vocUploadButton.setEnabled(false);
                } else {
                    vocActivateButton.setEnabled(true);
                    vocNullStatsButton.setEnabled(true);
                    vocDeleteButton.setEnabled(true);
                    vocExportButton.setEnabled(true);
                    vocUploadButton.setEnabled(true);
                }

                // With several rows selected, the details show the first selected row. The action
                // buttons above depend only on whether anything is selected.
                if (vocTable.getSelectedRow() != -1) {

                    // The table can be sorted, so the view row is mapped to a model row before
                    // indexing the data list.
                    Vocabulary v = (Vocabulary) getVocTableModel().getData().get(vocTable.convertRowIndexToModel(vocTable.getSelectedRow()));

                    vocTitleLabel.setText(v.getName());

                    // Only an empty difficulty hides the icon. Any other value that is not EASY or
                    // MEDIUM, null included, gets the hard icon.
                    if (!"".equals(v.getDifficulty())) {

                        String icon;
                        String text;

                        if ("EASY".equals(v.getDifficulty())){

                            icon = "vocDiffIconLabel.easy.icon";
                            text = "vocDiffIconLabel.easy.text";

                        } else if ("MEDIUM".equals(v.getDifficulty())) {

                            icon = "vocDiffIconLabel.medium.icon";
                            text = "vocDiffIconLabel.medium.text";

                        } else {

                            icon = "vocDiffIconLabel.hard.icon";
                            text = "vocDiffIconLabel.hard.text";
                        }
                        vocTitleLabel.setIcon(RESOURCE_MAP.getIcon(icon));
                        vocTitleLabel.setToolTipText(RESOURCE_MAP.getString(text) + " " + RESOURCE_MAP.getString("vocDiffTitleTooltip"));

                    } else {

                        vocTitleLabel.setIcon(null);
                        vocTitleLabel.setToolTipText(null);
                    }
                    
                    vocDescPanel.setText(v.getDescription());

                    vocEditButton.setEnabled(true);
                    vocWordEditButton.setEnabled(true);

                } else {

                    vocDescPanel.setText("");
                    vocTitleLabel.setText("");
                    vocTitleLabel.setIcon(null);
                    vocTitleLabel.setToolTipText(null);

                    vocEditButton.setEnabled(false);
                    vocWordEditButton.setEnabled(false);
                }

            }
        });

        vocTable.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                // A double click opens the word view only when a row is selected.
                if (e.getClickCount() == 2 && vocTable.getSelectedRow() != -1) {

                    wordManagement();
                }
            }
        });

        LabelTableCellRenderer ren = new LabelTableCellRenderer();
        ren.setMyIcon(new ImageIcon(getClass().getResource("/icons/active.png")));
        vocTable.getColumnModel().getColumn(0).setCellRenderer(ren);
    }

    /**
     * panelName must match a card name registered in changingCardLayoutPanel. The title is changed
     * with the card.
     */
    private void setCard(String panelName, String title) {

        CardLayout cl = (CardLayout)(changingCardLayoutPanel.getLayout());
        cl.show(changingCardLayoutPanel, panelName);
        titledPanel.setTitle(title);

    }

    private void vocSetTable() {

        vocTable.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        // Column order is fixed, so the renderers and comparators set by index stay on their
        // columns.
        vocTable.getTableHeader().setReorderingAllowed(false);
        vocTable.addHighlighter(HighlighterFactory.createSimpleStriping());
        IconHighlighter ih = new IconHighlighter();
        ih.setHighlightPredicate(HighlightPredicate.ALWAYS);
        vocTable.addHighlighter(ih);
        // Column 5 holds success rates and sorts with SuccessRateComparator.
        vocTable.getColumnExt(5).setComparator(new SuccessRateComparator());
    }

    private void wordSetTableListener() {

        wordTable.getSelectionModel().addListSelectionListener(new ListSelectionListener() {

            @Override
            public void valueChanged(ListSelectionEvent e) {

                if (wordTable.getSelectedRowCount() == 0) {

                    wordUnLearnButton.setEnabled(false);
                    wordNullStatsButton.setEnabled(false);
                    wordDeleteButton.setEnabled(false);

                } else {

                    wordUnLearnButton.setEnabled(true);
                    wordNullStatsButton.setEnabled(true);
                    wordDeleteButton.setEnabled(true);
                }

            }
        });

        // Column 4 is edited with a combo of WordTableModel.validStates. It is editable, so typed
        // values outside the list are accepted.
        JComboBox comboBox = new JComboBox(WordTableModel.validStates);
        comboBox.setEditable(true);
        DefaultCellEditor editor = new DefaultCellEditor(comboBox);
        TableColumnModel tcm = wordTable.getColumnModel();
        tcm.getColumn(4).setCellEditor(editor);

        LabelTableCellRenderer ren = new LabelTableCellRenderer();
        ren.setMyIcon(new ImageIcon(getClass().getResource("/icons/done.png")));
        wordTable.getColumnModel().getColumn(0).setCellRenderer(ren);

    }

    private void wordSetTable() {

        wordTable.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        wordTable.addHighlighter(HighlighterFactory.createSimpleStriping());
        IconHighlighter ih = new IconHighlighter();
        ih.setHighlightPredicate(HighlightPredicate.ALWAYS);
        wordTable.addHighlighter(ih);
        wordTable.getColumnExt(5).setComparator(new SuccessRateComparator());
    }

    /** This method returns an Image version of the Icon's icon
     */    
    public static java.awt.Image iconToImage(Icon icon) {

        if (icon instanceof ImageIcon) {

            return ((ImageIcon) icon).getImage();
        
        } else {

            int w = icon.getIconWidth();
            int h = icon.getIconHeight();
            GraphicsEnvironment ge = GraphicsEnvironment.getLocalGraphicsEnvironment();
            GraphicsDevice gd = ge.getDefaultScreenDevice();
            GraphicsConfiguration gc = gd.getDefaultConfiguration();
            BufferedImage image = gc.createCompatibleImage(w, h);
            Graphics2D g = image.createGraphics();
            icon.paintIcon(null, g, 0, 0);
            g.dispose();

            return image;
        }
     }
        
    private void setFrameView() {

        getFrame().setTitle(RESOURCE_MAP.getString("Application.name"));
        getFrame().setIconImage(null);
        
        // Minimum equals preferred size, so the frame can grow but never shrink below 1024 x 616.
        getFrame().setPreferredSize(new Dimension(1024, 616));
        getFrame().setMinimumSize(new Dimension(1024, 616));

        getFrame().setResizable(true);
        getFrame().setIconImage(iconToImage(RESOURCE_MAP.getIcon("Application.icon")));

    }

    /**
     * Keeps a single highlighted menu button. The previous one goes back to the look-and-feel
     * background (null).
     */
    private void menuHighlighter(JButton pressedButton) {

        if (menuHighlightedButton != null) {
            menuHighlightedButton.setBackground(null);
        }

        pressedButton.setBackground(new Color(235, 236, 225));
        menuHighlightedButton = pressedButton;
    }

    // DEBUG
    @Action
    public void testAction() {

        System.out.println(getFrame().getWidth() + " " + getFrame().getHeight());
    }

    /**
     * Shows the next exam word, or ends or leaves the exam when no word is available.
     */
    @Action
    @SuppressWarnings({"ResultOfObjectAllocationIgnored", "ResultOfObjectAllocationIgnored"})
    public void test() {

        menuHighlighter(b1);

        // Style 0 is plain. The size is fixed for the exam word.
        examWordLabel.setFont(new java.awt.Font(examWordLabel.getFont().getFontName(), 0, 38));

        ArrayList<Word> words;
        
        // Word source by priority: unanswered words first, then words under the success threshold,
        // otherwise any word.
        if (setupNewWordsCheckBox.isSelected()) {
            words = controller.generateRandomWordNotAnswered(2);
        } else if (setupWordThresholdCheckBox.isSelected()) {
            words = controller.generateRandomWordWithSucRateLowerYThen(2, (Integer)setupWordThresholdSpinner.getValue());
            LOG.debug("test(): volam generateRandomWordWithSucRateLowerYThen: prah " + (Integer)setupWordThresholdSpinner.getValue());
        } else {
            words = controller.generateRandomWord(2);
        }
        
        LOG.debug("test(): pocet slov v poli je: " + words.size());

        // Combo index 0 or 1 is used as the direction directly. Index 2 means a random direction,
        // picked again for every word.
        examDirection = examDirectionComboBox.getSelectedIndex();

        // cpnverze PERMUTOVAT
        if (examDirection == 2){

            examDirection = (new Random()).nextBoolean() ? 0 : 1;
        }

        // When no word matches the setup, a running exam that already has an evaluation box is
        // ended and its result shown. Otherwise the view goes back to the vocabulary list.
        if (words.isEmpty()) {

            JOptionPane.showMessageDialog(
                    getFrame(), 
                    RESOURCE_MAP.getString("exam.noWords"), 
                    RESOURCE_MAP.getString("test.Action.text"), 
                    JOptionPane.INFORMATION_MESSAGE);

            if (examPanel.isVisible() && examEvalBox != null) {

                examEvalBox.setEndExamination(true);
                examShowEvalBox();

            } else {

                vocManagement();
            }

        } else {

            // Two candidates are drawn so the word just shown is not asked twice in a row. When
            // the first candidate has the same id as the current word, the second is used. With
            // fewer than two words returned, the first is taken even if it repeats.
            if (examWord != null && words.size() == 2) {

                LOG.debug("overuji shodu slov stare je " + examWord.getLangForeign() + " " + examWord.getId() + 
                        " vs nove " + words.get(0).getLangForeign() + " " + words.get(0).getId());

                if (examWord.getId().equals(words.get(0).getId())){
                    examWord = words.get(1);
                    LOG.debug("ZAMENUJI SLOVO za jine ");
                } else {
                    examWord = words.get(0);
                }

            } else {

                examWord = words.get(0);
            }

            String examWordLabelText;

            // Direction 1 shows the native word and expects the foreign one. Any other value shows
            // the foreign word.
            if (examDirection == 1){

                examWordLabelText = examWord.getLangNative();

            } else {

                examWordLabelText = examWord.getLangForeign();
            }

            examWordLabel.setText(examWordLabelText);
            
            // The correct and wrong buttons are hidden only when the answer field is shown and
            // colour help is on. In every case they start disabled for a new word.
            if (!setupHideTextFieldCheckBox.isSelected() && setupColorHelpCheckBox.isSelected()) {
                examCorrectButton.setVisible(false);
                examWrongButton.setVisible(false);
            } else {
                examCorrectButton.setVisible(true);
                examWrongButton.setVisible(true);
            }
            examCorrectButton.setEnabled(false);
            examWrongButton.setEnabled(false);
            examCorrectAnswerLabel.setText("");
            examResultLabel.setText("");

            jLabelTruncate(examWordLabel, 35, 10, 2);

            setCard(examPanel.getName(), RESOURCE_MAP.getString("title.examPanel"));

            if (setupHideTextFieldCheckBox.isSelected()) {

                examNextButton.setVisible(true);
                examAnswerTextField.setVisible(false);
                examNextButton.setEnabled(true);
                examNextArrowJButton.setVisible(false);
                examNextButton.requestFocus();

            } else {

                if (setupHideNextButtonCheckBox.isSelected()) {

                    examNextArrowJButton.setVisible(false);

                } else {

                    examNextArrowJButton.setEnabled(true);
                    examNextArrowJButton.setVisible(true);
                }

                examNextButton.setVisible(false);
                examAnswerTextField.setVisible(true);
                examAnswerTextField.setText("");
                examAnswerTextField.setForeground(Color.black);
                examAnswerTextField.setEditable(true);
                examAnswerTextField.setBackground(Color.white);
                examAnswerTextField.requestFocus();

            }

            String sDirection = examWord.getVocabulary().getLangForeign() + " > " + examWord.getVocabulary().getLangNative();

            // Mirrors the choice above, so the label always reads shown language > expected
            // language.
            if (examDirection == 1){

                sDirection = examWord.getVocabulary().getLangNative() + " > " + examWord.getVocabulary().getLangForeign();
            }

            examActualDirectionValueLabel.setText(sDirection);

            // A Swing component has only one parent. Adding the details panel to the task pane
            // detaches it from wherever it was, and the remove makes sure examBoxPanel no longer
            // holds it.
            examWordDetailsTaskPane.add(examWordDetailsPanel);
            examBoxPanel.remove(examWordDetailsPanel);

            // A missing notice is shown as "-".
            examWordNoticeLabel.setText(examWord.getNotice() == null ? "-" : examWord.getNotice());
            examWordPriLabel.setText(examWord.getPriority() + "%");
            examWordSucLabel.setText(
                    VocabularyStringOutputFormatter.formSucRate(examWord.getTestViewCount(), examWord.getBadAnswerCount()));

            examVocDetailsTaskPane.add(examVocDetailsPanel);
            examBoxPanel.remove(examVocDetailsPanel);

            examVocNameLabel.setText(examWord.getVocabulary().getName());
            examVocInfoFromValueLabel.setText(examWord.getVocabulary().getLangForeign());
            examVocInfoToValueLabel.setText(examWord.getVocabulary().getLangNative());

            examBoxPanel.repaint();

            // End exam is enabled only once the evaluation box exists and has counted at least one
            // answer.
            if (examEvalBox == null) {

                examEndExamButton.setEnabled(false);

            } else if (examEvalBox.getTotalAnswers() == 0) {

                examEndExamButton.setEnabled(false);

            } else {

                examEndExamButton.setEnabled(true);
            }
            
        }

    }

    @Action
    public void wordBackButtonAction() {

        // Refreshes the vocabulary's row so changes made to its words show in the list.
        vocUpdateRow(vocToEdit);

        setCard(vocPanel.getName(), RESOURCE_MAP.getString("title.vocPanel"));

    }

    /**
     * Compares the text's pixel width with the label's current width. Before layout the width is
     * 0, so any non-empty text counts as truncated.
     */
    private boolean isJXLabelTruncated(JLabel label) {

        FontMetrics fm = label.getFontMetrics(label.getFont());

        return fm.stringWidth(label.getText()) > label.getWidth();
    }

    @Action
    public void wordManagement() {

        getFrame().setCursor(new Cursor(Cursor.WAIT_CURSOR));

        // Needs a selected vocabulary row; a selected row of -1 cannot be mapped to the model.
        // Callers enable this only with a selection.
        vocToEdit = (Vocabulary) getVocTableModel().getData().get(vocTable.convertRowIndexToModel(vocTable.getSelectedRow()));

        setCard(wordPanel.getName(), RESOURCE_MAP.getString("title.vocPanel")
                + " > " + RESOURCE_MAP.getString("title.wordPanel") + ": " + vocToEdit.getName());

        wordFromLangLabel.setText(vocToEdit.getLangForeign());
        wordToLangLabel.setText(vocToEdit.getLangNative());

        // The model is built on the first visit. Later visits reuse it with a new list of the
        // vocabulary's words and the language names as column headers.
        if (wordTableModel == null) {

            wordTBMInit();

        } else {

            wordTableModel.setData(new ArrayList<Word>(vocToEdit.getWords()));
            wordTableModel.setV(vocToEdit);

            wordTable.getColumnModel().getColumn(1).setHeaderValue(vocToEdit.getLangForeign());
            wordTable.getColumnModel().getColumn(2).setHeaderValue(vocToEdit.getLangNative());

            wordTableModel.fireTableDataChanged();
        }

        wordClearInputs();

        wordUnLearnButton.setEnabled(false);
        wordNullStatsButton.setEnabled(false);
        wordDeleteButton.setEnabled(false);
        wordAddWordButton.setEnabled(false);
        wordFilterButton.setEnabled(false);

        // The filter is cleared for every vocabulary opened.
        wordFilterTextField.setText(null);

        getFrame().setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

    }

    private void wordEvalAddWordPerm() {

        // Adding a word needs text in both fields. Whitespace alone counts as text.
        wordAddWordButton.setEnabled(!wordFromTextField.getText().isEmpty() && !wordToTextField.getText().isEmpty());
    }

}
