/*
 * Shows the running results of an examination in a modal dialog. Each answered word goes through
 * proceedWord, which counts all answers and wrong ones, adds a row to the statistics table model
 * and refreshes the success-rate label. The constructor replaces the placeholder model built by
 * initComponents with an ExamEvalTableModel, attaches a comparator to the fourth column and sorts
 * by the third. setEndExamination decides whether the user may leave the dialog without ending the
 * examination. closeAndEndExamination then resets the model and both counters and hands control
 * back to the owner. dispose alone does not clear the counters or the rows, so that method clears
 * them itself.
 */
package cz.zalnolia.jpvocabulary.view;

import cz.zalnolia.jpvocabulary.model.domain.Word;
import cz.zalnolia.jpvocabulary.view.components.ExamEvalTableModel;
import cz.zalnolia.jpvocabulary.view.components.SuccessRateComparator;
import cz.zalnolia.jpvocabulary.view.components.VocabularyStringOutputFormatter;

import java.awt.Font;
import java.awt.Image;
import java.net.URL;

import javax.swing.ActionMap;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JScrollPane;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.WindowConstants;
import javax.swing.table.DefaultTableModel;

import org.apache.log4j.Logger;
import org.jdesktop.application.Action;
import org.jdesktop.application.Application;
import org.jdesktop.application.ResourceMap;
import org.jdesktop.swingx.JXLabel;
import org.jdesktop.swingx.JXTable;

/**
 * Evaluation of Examination
 */
public class ExamEvaluateDialog extends JDialog {

    /**
     * Counts answers reported as false through proceedWord; when only proceedWord changes the
     * counters it stays between 0 and totalAnswers.
     */
    private int badAnswers = 0;
    private int totalAnswers = 0;
    private MainFrame owner;
    private static final Logger LOG = Logger.getLogger(ExamEvaluateDialog.class);
    /**
     * Static, so every instance and every ExamEvalTableModel created here share one resource map
     * looked up when the class loads.
     */
    private static final ResourceMap RESOURCE_MAP = Application.getInstance(VocabularyApp.class).getContext().getResourceMap(ExamEvaluateDialog.class);
    /**
     * Holds one row per answered word; closeAndEndExamination swaps it for an empty instance
     * rather than clearing it.
     */
    private ExamEvalTableModel tableModel = new ExamEvalTableModel(RESOURCE_MAP);
    private JXLabel answeredWordsLabel;
    private JButton backButton;
    private JButton endButton;
    private JXTable statsTable;
    private JXLabel sucRateLabel;
    private JXLabel succRateDescLabel;
    private JScrollPane tableScrollPane;

    public ExamEvaluateDialog(MainFrame parent) {
        super(parent.getFrame(), true);
        owner = parent;
        initComponents();
        // Must come before the comparator and sort calls, because those act on the columns and row
        // sorter of whatever model is current.
        statsTable.setModel(tableModel);
        // Column index 3 is the fourth column; its values are ordered by SuccessRateComparator
        // instead of the default ordering.
        statsTable.getColumnExt(3).setComparator(new SuccessRateComparator());
        // A row sorter's first toggle on a column makes it the primary key in ascending order and
        // the second reverses it, so these two calls leave the table sorted descending by the
        // third column.
        statsTable.getRowSorter().toggleSortOrder(2);
        statsTable.getRowSorter().toggleSortOrder(2);

        URL url = getClass().getResource("/icons/eye.png");
        Image img = new ImageIcon(url).getImage();
        setIconImage(img);
    }

    /**
     * close dialog
     */
    @Action
    public void close() {
        // Bound to backButton by the name "close"; the dialog only hides, so the counters and rows
        // remain for the next time it is shown.
        dispose();
    }

    /**
     * hack...
     */
    public void sortMe() {
        // Runs the same double toggle as the constructor, so the sort is applied again, for
        // example after rows were added. From a descending sort the toggles go ascending and then
        // descending. From an unsorted table they also end descending.
        statsTable.getRowSorter().toggleSortOrder(2);
        statsTable.getRowSorter().toggleSortOrder(2);
    }

    /**
     * close dialog, reset statistics and end examination
     */
    @Action
    public void closeAndEndExamination() {
        dispose();
        // A fresh model drops every row of the finished examination.
        tableModel = new ExamEvalTableModel(RESOURCE_MAP);
        statsTable.setModel(tableModel);
        // the new model's columns need the comparator again
        statsTable.getColumnExt(3).setComparator(new SuccessRateComparator());
        // Both counters restart at zero so the next examination's rate is computed only from its
        // own answers.
        badAnswers = 0;
        totalAnswers = 0;
        // Restores the normal close behaviour and re-enables backButton, undoing an earlier
        // setEndExamination(true).
        setEndExamination(false);
        // Control returns to the owner frame only after the statistics are reset.
        owner.vocManagement();
    }

    /**
     * set status
     *
     * @param end true when the examination has ended
     */
    public void setEndExamination(boolean end) {

        // With end true the window close button does nothing and backButton is disabled. That
        // leaves endButton, and so the reset in closeAndEndExamination, as the only way out.
        if (end) {
            setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
            backButton.setEnabled(false); // disable button for backing
        } else {
            setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
            backButton.setEnabled(true); // enable button for backing
        }
    }

    /**
     * add to table of statistics a answered word after when user answered word
     *
     * @param w concrete answered word
     * @param answer answer
     */
    public void proceedWord(Word w, boolean answer) {
        // The counters change before the label is built, so the label includes this answer; after
        // answers true, false, true the formatter receives total 3 and bad 1.
        totalAnswers++;
        if (!answer) {
            badAnswers++;
        }
        tableModel.addRow(w, answer);
        sucRateLabel.setText(VocabularyStringOutputFormatter.formSucRate(totalAnswers, badAnswers)); // show current state
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    private void initComponents() {

        succRateDescLabel = new JXLabel();
        sucRateLabel = new JXLabel();
        answeredWordsLabel = new JXLabel();
        tableScrollPane = new JScrollPane();
        statsTable = new JXTable();
        backButton = new JButton();
        endButton = new JButton();

        // Default close behaviour; setEndExamination may change it later.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        ResourceMap resourceMap = Application.getInstance(cz.zalnolia.jpvocabulary.view.VocabularyApp.class).getContext().getResourceMap(ExamEvaluateDialog.class);
        setTitle(resourceMap.getString("Form.title")); // NOI18N
        setName("Form"); // NOI18N

        succRateDescLabel.setText(resourceMap.getString("succRateDescLabel.text")); // NOI18N
        succRateDescLabel.setName("succRateDescLabel"); // NOI18N

        sucRateLabel.setText(resourceMap.getString("sucRateLabel.text")); // NOI18N
        sucRateLabel.setFont(new Font("Tahoma", Font.PLAIN, 24));
        sucRateLabel.setName("sucRateLabel"); // NOI18N

        answeredWordsLabel.setText(resourceMap.getString("answeredWordsLabel.text")); // NOI18N
        answeredWordsLabel.setName("answeredWordsLabel"); // NOI18N

        tableScrollPane.setName("tableScrollPane"); // NOI18N

        // Placeholder four-by-four model; the constructor replaces it with tableModel straight
        // after this method returns.
        statsTable.setModel(new DefaultTableModel(
                new Object[][]{
                    {null, null, null, null},
                    {null, null, null, null},
                    {null, null, null, null},
                    {null, null, null, null}
                },
                new String[]{
                    "Title 1", "Title 2", "Title 3", "Title 4"
                }));
        statsTable.setAutoResizeMode(javax.swing.JTable.AUTO_RESIZE_NEXT_COLUMN);
        statsTable.setName("statsTable"); // NOI18N
        tableScrollPane.setViewportView(statsTable);

        // The action map binds buttons to the @Action methods by name, so "close" and
        // "closeAndEndExamination" must match those method names. Each button's text is set after
        // its action, so the resource text replaces the action's text.
        ActionMap actionMap = Application.getInstance(cz.zalnolia.jpvocabulary.view.VocabularyApp.class).getContext().getActionMap(ExamEvaluateDialog.class, this);
        backButton.setAction(actionMap.get("close")); // NOI18N
        backButton.setText(resourceMap.getString("backButton.text")); // NOI18N
        backButton.setName("backButton"); // NOI18N

        endButton.setAction(actionMap.get("closeAndEndExamination")); // NOI18N
        endButton.setIcon(resourceMap.getIcon("endButton.icon")); // NOI18N
        endButton.setText(resourceMap.getString("endButton.text")); // NOI18N
        endButton.setName("endButton"); // NOI18N

        // Horizontally the table, the answered-words label and the rate labels share one column.
        // The buttons are aligned right with endButton 18 pixels left of backButton. Vertically
        // the rate labels sit on one baseline above the answered-words label, the table takes any
        // extra height, and the buttons come last.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(Alignment.LEADING)
                .addComponent(tableScrollPane, GroupLayout.DEFAULT_SIZE, 380, Short.MAX_VALUE)
                .addComponent(answeredWordsLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGroup(layout.createSequentialGroup()
                .addComponent(succRateDescLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(sucRateLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addGroup(Alignment.TRAILING, layout.createSequentialGroup()
                .addComponent(endButton)
                .addGap(18, 18, 18)
                .addComponent(backButton)))
                .addContainerGap()));
        layout.setVerticalGroup(
                layout.createParallelGroup(Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                .addComponent(succRateDescLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addComponent(sucRateLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.UNRELATED)
                .addComponent(answeredWordsLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(tableScrollPane, GroupLayout.DEFAULT_SIZE, 215, Short.MAX_VALUE)
                .addPreferredGap(ComponentPlacement.UNRELATED)
                .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                .addComponent(backButton)
                .addComponent(endButton))
                .addContainerGap()));

        // Sizes the dialog from the preferred sizes, including the 380 by 215 preferred size of
        // the table's scroll pane.
        pack();
    }

    /**
     * @return the badAnswers
     */
    public int getBadAnswers() {
        return badAnswers;
    }

    /**
     * @param badAnswers the badAnswers to set
     */
    public void setBadAnswers(int badAnswers) {
        // Bypasses proceedWord, so neither the table nor the success-rate label is updated.
        this.badAnswers = badAnswers;
    }

    /**
     * @return the totalAnswers
     */
    public int getTotalAnswers() {
        return totalAnswers;
    }

    /**
     * @param totalAnswers the totalAnswers to set
     */
    public void setTotalAnswers(int totalAnswers) {
        this.totalAnswers = totalAnswers;
    }
}
