package cz.zalnolia.jpvocabulary.view;

import cz.zalnolia.jpvocabulary.controller.IAppController;
import cz.zalnolia.jpvocabulary.model.domain.Config;
import cz.zalnolia.jpvocabulary.task.CheckForUpdatesTask;
import cz.zalnolia.jpvocabulary.view.components.VocabularyTableModel;
import cz.zalnolia.jpvocabulary.view.components.WordTableModel;
import java.awt.event.ItemEvent;
import java.awt.event.KeyEvent;
import java.text.DateFormat;
import java.util.Date;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

import org.apache.log4j.Logger;
import org.jdesktop.application.Action;
import org.jdesktop.application.Application;
import org.jdesktop.application.FrameView;
import org.jdesktop.application.ResourceMap;
import org.jdesktop.application.Task;
import org.jdesktop.swingx.JXTable;

public class MainFrame extends FrameView {

    private VocabularyTableModel vocTableModel;

    private WordTableModel wordTableModel;

    private IAppController controller;

    private static final Logger LOG = Logger.getLogger(MainFrame.class);

    private static final ResourceMap RESOURCE_MAP = Application.getInstance(VocabularyApp.class).getContext().getResourceMap(MainFrame.class);

    private static String[][] language;

    private void mouseExit(java.awt.event.MouseEvent evt) {
    }

    private void mouseEntered(java.awt.event.MouseEvent evt) {
    }

    private void mouseTaskEntered(java.awt.event.MouseEvent evt) {
    }

    private void mouseTipEntered(java.awt.event.MouseEvent evt) {
    }

    private void examKeyPressed(java.awt.event.KeyEvent evt) {
        int keyCode = evt.getKeyCode();
        switch (keyCode) {
            case KeyEvent.VK_ENTER:
                examEvaluate();
                break;
        }
    }

    private void examWrongButton(KeyEvent evt) {
        int keyCode = evt.getKeyCode();
        switch (keyCode) {
            case KeyEvent.VK_ENTER:
                examWrongButton.doClick();
                break;
            // The arrow keys move focus between the two answer buttons, with the correct button on
            // the left and the wrong one on the right.
            case KeyEvent.VK_LEFT:
                examCorrectButton.requestFocus();
                break;
        }
    }

    private void examCorrectButton(KeyEvent evt) {
        int keyCode = evt.getKeyCode();
        switch (keyCode) {
            case KeyEvent.VK_ENTER:
                examCorrectButton.doClick();
                break;
            case KeyEvent.VK_RIGHT:
                examWrongButton.requestFocus();
                break;
        }
    }

    private void setupLangChanged(ItemEvent evt) {
        // A combo box fires DESELECTED for the old item and SELECTED for the new one; reacting to
        // only one of them saves once per change. The focus check skips programmatic selection
        // changes such as initial setup.
        if (evt.getStateChange() == ItemEvent.DESELECTED && setupLangComboBox.isFocusOwner()) {
            Config lang = controller.getConfigLang();
            // Row 0 of language must list codes in the same order as the combo box items.
            lang.setValue(language[0][setupLangComboBox.getSelectedIndex()]);
            controller.saveConfig(lang);
            JOptionPane.showMessageDialog(this.getFrame(), RESOURCE_MAP.getString("setup.afterRestart"), RESOURCE_MAP.getString("setup.Action.text"), JOptionPane.INFORMATION_MESSAGE);
        }
    }

    /**
     * Auto-submit may be enabled only while colour help is selected and the text field is shown;
     * setupColorHelpCheckBoxItemStateChanged applies the same rule and both must agree.
     */
    private void setupHideTextfieldChanged(ItemEvent evt) {
        if (setupHideTextFieldCheckBox.isSelected()) {
            setupColorHelpCheckBox.setEnabled(false);
            setupAutoSubmitCheckBox.setEnabled(false);
            setupHideNextButtonCheckBox.setEnabled(false);
        } else {
            setupColorHelpCheckBox.setEnabled(true);
            // Auto-submit stays disabled here unless colour help is already selected.
            if (setupColorHelpCheckBox.isSelected()) {
                setupAutoSubmitCheckBox.setEnabled(true);
            }
            setupHideNextButtonCheckBox.setEnabled(true);
        }
    }

    private void examNextButtonKeyPressed(java.awt.event.KeyEvent evt) {
        int keyCode = evt.getKeyCode();
        switch (keyCode) {
            case KeyEvent.VK_ENTER:
                examEvaluate();
                break;
        }
    }

    private void examColorHelp(java.awt.event.KeyEvent evt) {
    }

    private void setupNewWordsCheckBoxItemStateChanged(java.awt.event.ItemEvent evt) {
        if (setupNewWordsCheckBox.isSelected()) {
            setupWordThresholdCheckBox.setEnabled(false);
        } else {
            setupWordThresholdCheckBox.setEnabled(true);
        }
    }

    private void wordAddWordButtonItemStateChanged(java.awt.event.ItemEvent evt) {
    }

    private void wordFromTextFieldKeyReleased(java.awt.event.KeyEvent evt) {
        int keyCode = evt.getKeyCode();
        // Permission is re-evaluated on every key release before Enter is handled, so the add
        // button's enabled state matches the current text.
        wordEvalAddWordPerm();
        switch (keyCode) {
            case KeyEvent.VK_ENTER:
                wordToTextField.requestFocus();
                break;
        }
    }

    private void wordToTextFieldKeyReleased(java.awt.event.KeyEvent evt) {
        int keyCode = evt.getKeyCode();
        wordEvalAddWordPerm();
        switch (keyCode) {
            case KeyEvent.VK_ENTER:
                // doClick on a disabled button has no effect, so Enter adds a word only when the
                // fields allow it.
                wordAddWordButton.doClick();
                break;
        }
    }

    private void wordAddWordButtonKeyPressed(KeyEvent evt) {
        int keyCode = evt.getKeyCode();
        switch (keyCode) {
            case KeyEvent.VK_ENTER:
                wordAddWordButton.doClick();
                break;
        }
    }

    private void setupColorHelpCheckBoxItemStateChanged(ItemEvent evt) {
        if (setupColorHelpCheckBox.isSelected() && !setupHideTextFieldCheckBox.isSelected()) {
            setupAutoSubmitCheckBox.setEnabled(true);
        } else {
            setupAutoSubmitCheckBox.setEnabled(false);
        }
    }

    private void wordFilterTextFieldKeyReleased(KeyEvent evt) {
        wordFilterTable();
        // The clear button is enabled only while there is filter text to clear.
        if (wordFilterTextField.getText().isEmpty()) {
            wordFilterButton.setEnabled(false);
        } else {
            wordFilterButton.setEnabled(true);
        }
    }

    private void wordFilterButtonActionPerformed(java.awt.event.ActionEvent evt) {
        wordCancelFilter();
        wordFilterTextField.requestFocus();
    }

    /**
     * Stops applied filters and resets word filter text field
     */
    private void wordCancelFilter() {
        // The text is cleared before refiltering so the table shows all rows again.
        wordFilterTextField.setText("");
        wordFilterTable();
        wordFilterButton.setEnabled(false);
    }

    private void examNextArrowJButtonKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            examEvaluate();
        }
    }

    @Action
    public void donatePaysecHypertextClick() {
        openHypertext(RESOURCE_MAP.getString("donate.paysec.url"));
    }

    private void vocGetNewJXHyperlinkActionPerformed(java.awt.event.ActionEvent evt) {
        openHypertext(RESOURCE_MAP.getString("url.dictionaries"));
    }

    public VocabularyTableModel getVocTableModel() {
        return vocTableModel;
    }

    private void wordTBMInit() {
        // The model is set before the listener and component setup, which work on the table's
        // current model.
        wordTable.setModel(wordTableModel);
        wordSetTableListener();
        wordSetupComponents();
        wordTable.getTableHeader().setReorderingAllowed(false);
    }

    private VirtualKeyboardDialog vk = new VirtualKeyboardDialog(this.getFrame(), false);

    public VirtualKeyboardDialog getVk() {
        return vk;
    }

    private void taskCheckForNewVersions() {
        Config c = controller.getConfigLastVersionCheck();
        Date now = new Date();
        String lastUpdate = c.getValue();
        DateFormat df = DateFormat.getDateInstance(DateFormat.SHORT);
        Date last = null;
        try {
            // The stamp is stored in the locale's short date format, so it has day precision only
            // and must be parsed with the same format it was written with.
            last = df.parse(lastUpdate);
        } catch (Exception e) {
            // An unreadable or differently formatted stamp falls back to the epoch, so the update
            // check runs and rewrites the stamp.
            LOG.warn(e);
            last = new Date();
            last.setTime(0);
        }
        // 1000*60*60*24*5 = 432,000,000 fits in an int, but the int arithmetic overflows past
        // about 24 days (25 days would give 2,160,000,000, above Integer.MAX_VALUE), so a longer
        // interval needs long literals.
        final int FIVE_DAYS_IN_MILLIS = 1000 * 60 * 60 * 24 * 5;
        if (last != null && (now.getTime() - last.getTime()) > FIVE_DAYS_IN_MILLIS) {
            Task task = new CheckForUpdatesTask(RESOURCE_MAP, false);
            task.execute();
            // The stamp is only advanced when a check is actually started, measured from now.
            c.setValue(df.format(now));
            controller.saveConfig(c);
        }
    }

    private JButton examCorrectButton;

    private JButton examWrongButton;

    private JCheckBox setupAutoSubmitCheckBox;

    private JCheckBox setupColorHelpCheckBox;

    private JCheckBox setupHideNextButtonCheckBox;

    private JCheckBox setupHideTextFieldCheckBox;

    private JComboBox setupLangComboBox;

    private JCheckBox setupNewWordsCheckBox;

    private JCheckBox setupWordThresholdCheckBox;

    private JButton wordAddWordButton;

    private JButton wordFilterButton;

    private JTextField wordFilterTextField;

    private JXTable wordTable;

    private JTextField wordToTextField;

}
