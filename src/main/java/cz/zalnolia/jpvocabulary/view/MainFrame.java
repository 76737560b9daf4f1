package cz.zalnolia.jpvocabulary.view;

import cz.zalnolia.jpvocabulary.controller.IAppController;
import cz.zalnolia.jpvocabulary.model.domain.Vocabulary;
import cz.zalnolia.jpvocabulary.model.domain.Word;
import cz.zalnolia.jpvocabulary.task.TaskCenter;
import cz.zalnolia.jpvocabulary.view.components.MenuButton;
import cz.zalnolia.jpvocabulary.view.components.VirtualKeyboardTextFieldCell;
import cz.zalnolia.jpvocabulary.view.components.VocabularyTableModel;
import cz.zalnolia.jpvocabulary.view.components.WordTableModel;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.File;
import java.util.ArrayList;
import java.util.EventObject;

import javax.swing.ActionMap;
import javax.swing.DefaultCellEditor;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.UIManager;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.JTextComponent;

import org.apache.log4j.Logger;
import org.jdesktop.application.Application;
import org.jdesktop.application.FrameView;
import org.jdesktop.application.ResourceMap;
import org.jdesktop.application.SingleFrameApplication;
import org.jdesktop.application.TaskMonitor;
import org.jdesktop.swingx.JXHyperlink;
import org.jdesktop.swingx.JXLabel;
import org.jdesktop.swingx.JXPanel;
import org.jdesktop.swingx.JXTable;
import org.jdesktop.swingx.JXTaskPane;
import org.jdesktop.swingx.JXTaskPaneContainer;
import org.jdesktop.swingx.JXTitledPanel;
import cz.zalnolia.jpvocabulary.view.components.LabelTableCellRenderer;
import cz.zalnolia.jpvocabulary.view.components.SuccessRateComparator;
import cz.zalnolia.jpvocabulary.view.components.VocabularyStringOutputFormatter;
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
import java.awt.image.BufferedImage;
import java.util.Random;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JOptionPane;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.TableColumnModel;
import org.jdesktop.application.Action;
import org.jdesktop.swingx.decorator.HighlightPredicate;
import org.jdesktop.swingx.decorator.HighlighterFactory;
import org.jdesktop.swingx.decorator.IconHighlighter;
import cz.zalnolia.jpvocabulary.controller.VocabularyLoader;
import cz.zalnolia.jpvocabulary.controller.VocabularySaver;
import cz.zalnolia.jpvocabulary.library.StringUtil;
import cz.zalnolia.jpvocabulary.library.SwingContainerChildsSearcher;
import cz.zalnolia.jpvocabulary.model.domain.Config;
import cz.zalnolia.jpvocabulary.task.UploadVocsTask;
import edu.stanford.ejalbert.BrowserLauncher;
import edu.stanford.ejalbert.exception.BrowserLaunchingInitializingException;
import edu.stanford.ejalbert.exception.UnsupportedOperatingSystemException;
import java.awt.Component;
import java.util.List;
import javax.swing.BoxLayout;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.filechooser.FileFilter;
import org.jdesktop.application.Task;
import cz.zalnolia.jpvocabulary.task.CheckForUpdatesTask;
import java.awt.Font;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.StringTokenizer;
import java.util.regex.PatternSyntaxException;
import javax.swing.RowFilter;
import javax.swing.table.TableModel;
import javax.swing.table.TableRowSorter;
import cz.zalnolia.jpvocabulary.view.components.AppPainterFactory;
import cz.zalnolia.jpvocabulary.view.components.IconListRenderer;
import java.util.HashMap;
import java.util.Map;
import javax.swing.BorderFactory;
import javax.swing.JMenu;
import java.awt.event.ItemEvent;
import java.text.DateFormat;
import java.util.Date;

public class MainFrame extends FrameView{
    /**
     * Shared singleton; the constructor hands it a TaskMonitor built on this view's application
     * context.
     */
    private TaskCenter taskCenter = TaskCenter.getInstance();
    /**
     * Backs vocTable; it is created in the constructor before initComponents, because
     * initComponents installs it on the table, and its list is the one read by the selection-based
     * vocabulary actions.
     */
    private VocabularyTableModel vocTableModel;
    /**
     * Backs wordTable; it starts with an empty Vocabulary and is repointed by wordManagement, so
     * after that call its rows are the words of vocToEdit.
     */
    private WordTableModel wordTableModel;
    /**
     * Source of vocabularies, words and config entries, and the target of the add, update, delete
     * and save calls made for them.
     */
    private IAppController controller;
    private static ActionMap actionMap;
    private static final Logger LOG = Logger.getLogger(MainFrame.class);
    /**
     * Static, so it is looked up once when the class is loaded and is shared by every MainFrame.
     * Resolved when the class loads, so the VocabularyApp instance must already exist.
     * initComponents fetches the same map again into its local resourceMap; the direction icons
     * and help page keys are read through this one.
     */
    private static final ResourceMap RESOURCE_MAP = Application.getInstance(VocabularyApp.class).getContext().getResourceMap(MainFrame.class);
    /**
     * Vocabulary opened in the word card; set by wordManagement from the selected vocabulary row
     * and read by wordAddNew and wordBackButtonAction, so it is null until a vocabulary has been
     * opened.
     */
    private Vocabulary vocToEdit;
    /**
     * Word currently asked in the exam; null before the first call to test(), and test() compares
     * the next pick against it so the same word is not asked twice in a row when another is
     * available.
     */
    private Word examWord;
    /**
     * Resolved direction of the current question: 1 shows the native word and expects the foreign
     * one, any other value shows the foreign word and expects the native one; the combo's third
     * choice is turned into 0 or 1 by test().
     */
    private Integer examDirection = 1;
    /**
     * Row 0 holds the language codes stored in config and row 1 their display names in the same
     * order, so a combo index maps directly to a code; each constructor call assigns it again.
     */
    private static String[][] language;
    /**
     * Name of the settings file inside the local storage directory that the constructor sets.
     */
    private String pathSettings;
    /**
     * Settings widgets saved and restored by component name; the load and save methods handle only
     * components whose class is exactly JCheckBox, JComboBox or JSpinner.
     */
    private ArrayList<JComponent> persistantComponents = new ArrayList<JComponent>();
    /**
     * Field initializers run after super(app), so getFrame() here already belongs to this view.
     * Built during construction with the frame available at that moment; it is not modal.
     */
    private VirtualKeyboardDialog vk = new VirtualKeyboardDialog(this.getFrame(), false);
    private JXPanel changingCardLayoutPanel;
    private JMenuItem checkNewVersionMenuItem;
    private JLabel examActualDirectionLabel;
    private JLabel examActualDirectionValueLabel;
    private JXPanel examAnswerButtonsPanel;
    private JXPanel examAnswerJXPanel;
    private JTextField examAnswerTextField;
    private JPanel examBoxPanel;
    private JXPanel examButtonsCenterPanel;
    private JPanel examButtonsPanel;
    private JLabel examCorrectAnswerLabel;
    private JButton examCorrectButton;
    private JComboBox examDirectionComboBox;
    private JLabel examDirectionLabel;
    private JButton examEndExamButton;
    private JPanel examMainPanel;
    private JButton examNextArrowJButton;
    private JButton examNextButton;
    private JButton examNextOptionsButton;
    private JXPanel examPanel;
    private JLabel examResultLabel;
    private JPanel examSetupPanel;
    private JXPanel examShowAnswerButtonPanel;
    private JPanel examSolutionWordPanel;
    private JPanel examTopSpacePanel;
    private JXPanel examVocDetailsPanel;
    private JXTaskPane examVocDetailsTaskPane;
    private JXLabel examVocInfoFrom;
    private JXLabel examVocInfoFromValueLabel;
    private JXLabel examVocInfoToLabel;
    private JXLabel examVocInfoToValueLabel;
    private JXLabel examVocNameLabel;
    private JXPanel examWordDetailsPanel;
    private JXTaskPane examWordDetailsTaskPane;
    private JXLabel examWordLabel;
    private JXLabel examWordNoticeLabel;
    private JXPanel examWordPanel;
    private JXLabel examWordPriLabel;
    private JXLabel examWordSucLabel;
    private JButton examWrongButton;
    private JEditorPane helpFAQEditorPane;
    private JEditorPane helpImportEditorPane;
    private JXPanel helpPanel;
    private JEditorPane helpWelcomeEditorPane;
    private JMenuItem insertsymbolMenuItem;
    private JScrollPane jScrollPane1;
    private JScrollPane jScrollPane2;
    private JScrollPane jScrollPane3;
    private JScrollPane jScrollPane4;
    private JTabbedPane jTabbedPane1;
    private JXHyperlink jXHyperlink1;
    private JXLabel jXLabel1;
    private JXLabel jXLabel2;
    private JXLabel jXLabel3;
    private JXLabel jXLabel4;
    private JXLabel jXLabel5;
    private JXLabel jXLabel6;
    private JXPanel jXPanel3;
    private JXPanel jXPanel4;
    private JXPanel jXPanel5;
    private JPanel mainPanel;
    private JXLabel menuAppTitleLabel;
    private JXHyperlink menuAuthorHyperlink;
    private JMenuBar menuBar;
    private JXLabel menuCopyLabel;
    private JXHyperlink menuDonateHyperlink;
    private JXTaskPane menuMenuTaskPane;
    private JXPanel menuPanel;
    private JXTaskPaneContainer menuTaskPaneContainer;
    private JXTaskPane menuTipTaskPane;
    private JXLabel menuVersionLabel;
    private JXPanel nextTemplatePanel;
    private JXPanel rootPanel;
    private JComboBox setupAnswersToLearnedComboBox;
    private JCheckBox setupAutoSubmitCheckBox;
    private JCheckBox setupAutoVersionCheckCheckBox;
    private JXPanel setupBorderPanel;
    private JCheckBox setupColorHelpCheckBox;
    private JXPanel setupExamPanel;
    private JXPanel setupGeneralPanel;
    private JCheckBox setupHideNextButtonCheckBox;
    private JCheckBox setupHideTextFieldCheckBox;
    private JComboBox setupLangComboBox;
    private JXLabel setupLangLabel;
    private JCheckBox setupMarkWordsAsLearnedCheckBox;
    private JCheckBox setupNewWordsCheckBox;
    private JXPanel setupPanel;
    private JTabbedPane setupTabbedPane;
    private JCheckBox setupWordThresholdCheckBox;
    private JSpinner setupWordThresholdSpinner;
    private JXTitledPanel titledPanel;
    private JButton vocActivateButton;
    private JButton vocDeleteButton;
    private JXLabel vocDescPanel;
    private JScrollPane vocDescScrollPane;
    private JButton vocDownloadButton;
    private JButton vocEditButton;
    private JButton vocExportButton;
    private JXHyperlink vocGetNewJXHyperlink;
    private JXPanel vocManPanel;
    private JXPanel vocMassEditPanel;
    private JButton vocNewVocButton;
    private JButton vocNullStatsButton;
    private JXPanel vocPanel;
    private JXTable vocTable;
    private JScrollPane vocTableScrollPane;
    private JXLabel vocTitleLabel;
    private JXPanel vocTitlePanel;
    private JButton vocUploadButton;
    private JXPanel vocVocDetailPanel;
    private JButton vocWordEditButton;
    private JPanel wordAddPanel;
    private JButton wordAddWordButton;
    private JButton wordBack;
    private JButton wordDeleteButton;
    private JButton wordFilterButton;
    private JXPanel wordFilterJXPanel;
    private JTextField wordFilterTextField;
    private JXLabel wordFromLangLabel;
    private JTextField wordFromTextField;
    private JXPanel wordMassEditPanel;
    private JButton wordNullStatsButton;
    private JXPanel wordPanel;
    private JXTable wordTable;
    private JXLabel wordToLangLabel;
    private JTextField wordToTextField;
    private JButton wordUnLearnButton;
    private JDialog aboutBox;
    private ExamEvaluateDialog examEvalBox;
    private DialogEditVocabulary vocEditVocabularyDialog;
    private JButton b1;
    private JButton b2;
    private JButton b3;
    private JButton b4;
    private JButton b5;
    /**
     * Menu button currently painted with the highlight colour; menuHighlighter clears its
     * background before highlighting the next one, so only one menu button stays highlighted.
     */
    private JButton menuHighlightedButton;


    public IAppController getController() {
        return controller;
    }

    /**
     * The order of steps matters: both table models must exist before initComponents installs
     * them, the settings components must exist before they are listed and loaded, and initMenu
     * must run before vocSetupComponents highlights one of its buttons.
     */
    public MainFrame(SingleFrameApplication app, IAppController ac) {
        super(app);
        // Display names come from the resource map, so the settings combo shows the language names
        // in the current interface language while row 0 keeps the fixed codes.
        language = new String[][]{{"en", "cs"},{RESOURCE_MAP.getString("setup.lang.en"), RESOURCE_MAP.getString("setup.lang.cs")}};
        pathSettings = "setup.xml";
        // Local storage then reads and writes the settings file relative to the working directory,
        // under resources/settings.
        this.getApplication().getContext().getLocalStorage().setDirectory(new File("resources/settings"));
        controller=ac;
        // Binds the @Action methods of this instance; initComponents later fetches a map with the
        // same arguments into a local variable of the same name.
        actionMap = Application.getInstance(VocabularyApp.class).getContext().getActionMap(MainFrame.class, this);
        taskCenter.setTaskMonitor(new TaskMonitor(this.getContext()));
        // The raw cast hands the controller's vocabulary list to the model as an ArrayList; a list
        // of any other class would fail here with a ClassCastException.
        vocTableModel = new VocabularyTableModel((ArrayList)getController().getVocabularies(), RESOURCE_MAP);
        // A placeholder empty Vocabulary keeps the word table valid until wordManagement supplies
        // the vocabulary the user opens.
        wordTableModel=new WordTableModel(new Vocabulary(), RESOURCE_MAP, controller);
        initComponents();

        //konfigurační komponenty
        persistantComponents.add(setupHideTextFieldCheckBox);
        // Only components added to this list are persisted; each is keyed by its setName value
        // from initComponents, so renaming a component there detaches it from the value already
        // saved under the old name.
        persistantComponents.add(setupColorHelpCheckBox);
        persistantComponents.add(setupWordThresholdCheckBox);
        persistantComponents.add(setupWordThresholdSpinner);
        persistantComponents.add(setupNewWordsCheckBox);
        persistantComponents.add(setupMarkWordsAsLearnedCheckBox);
        persistantComponents.add(setupAnswersToLearnedComboBox);
        persistantComponents.add(examDirectionComboBox);
        persistantComponents.add(setupAutoSubmitCheckBox);
        // Evaluated before the saved settings load, so it reflects the freshly built, unselected
        // checkbox; when loading later selects colour help, that checkbox's item listener
        // re-derives the auto-submit state.
        if(!setupColorHelpCheckBox.isSelected()){
            setupAutoSubmitCheckBox.setEnabled(false);
        }
        persistantComponents.add(setupHideNextButtonCheckBox);
        persistantComponents.add(setupAutoVersionCheckCheckBox);
        
        // setSelected and setSelectedIndex fire the components' item listeners when a stored value
        // differs from the current one, so the dependent enable and disable rules run as the
        // settings are applied.
        loadPersistantComponents(pathSettings);
        // Whichever of the three text fields gains focus is connected to the virtual keyboard;
        // losing focus keeps the last connection.
        FocusListener fl = new FocusListener() {

            @Override
            public void focusGained(FocusEvent e) {
                if(e.getSource() instanceof JTextField){
                    getVk().connectWithForm ((JTextField)e.getSource());
                }
            }

            @Override
            public void focusLost(FocusEvent e) {
            }
        };

      
        // A right click (BUTTON3) focuses the field, connects it to the virtual keyboard and opens
        // the keyboard dialog; the cast to JTextField holds because the listener is attached only
        // to the three text fields below.
        MouseListener l = new MouseListener() {

            @Override
            public void mouseClicked(MouseEvent e) {
            }

            @Override
            public void mousePressed(MouseEvent e) {
                if (e.getButton() == MouseEvent.BUTTON3) {
                    ((JTextField)e.getSource()).requestFocus();
                    getVk().connectWithForm((JTextComponent)e.getSource());
                    getVk().showDialog();
                }
            }

            @Override
            public void mouseReleased(MouseEvent e) {
            }

            @Override
            public void mouseEntered(MouseEvent e) {
            }

            @Override
            public void mouseExited(MouseEvent e) {
            }
        };

        // Both listeners go on the two word-entry fields and the exam answer field; table cells
        // get their keyboard link through VirtualKeyboardTextFieldCell set as the String editor a
        // few lines further on.
        wordFromTextField.addMouseListener(l);
        wordToTextField.addMouseListener(l);
        examAnswerTextField.addMouseListener(l);
        wordFromTextField.addFocusListener(fl);
        wordToTextField.addFocusListener(fl);
        examAnswerTextField.addFocusListener(fl);
        
        // The listener never vetoes exit, and it writes the settings components back to the same
        // file they were loaded from just before the application ends.
        this.getApplication().addExitListener(new Application.ExitListener() {

            @Override
            public boolean canExit(EventObject e) {
                // Returning true lets the application exit without any confirmation step.
                return true;
            }

            @Override
            public void willExit(EventObject event) {
                savePersistantComponents(pathSettings);
            }
        });

        //nastavení editoru tabulky pro word
        
        wordTable.setDefaultEditor(String.class, new DefaultCellEditor(new VirtualKeyboardTextFieldCell(this.getVk())));
        // setFrameView reads the frame after initComponents has set the view's component, so it
        // must stay after that call.
        setFrameView();
        initMenu();
        // Must follow initMenu, which creates the b2 button that vocSetupComponents highlights as
        // the starting section.
        vocSetupComponents();

        // No vocabulary row is selected yet, so the selection-dependent buttons start disabled;
        // the selection listener enables them once a row is chosen.
        vocActivateButton.setEnabled(false);
        vocNullStatsButton.setEnabled(false);
        vocDeleteButton.setEnabled(false);
        vocExportButton.setEnabled(false);
        vocUploadButton.setEnabled(false);
        // Installs the word table model, its listeners and its highlighters; wordManagement later
        // swaps only the data inside the same model.
        wordTBMInit();
        // The tip task pane is built in initComponents but stays hidden.
        menuTipTaskPane.setVisible(false);
        vocWordEditButton.setEnabled(false);
        vocEditButton.setEnabled(false);
        //odkaz na příspěvek jen v české verzi, pokud ho konfigurace neskrývá
        if(!RESOURCE_MAP.getString("lang").equals("cs") || controller.getConfigHideDonate().getValue().equals("anetka")){
            menuDonateHyperlink.setVisible(false);
            }
        // Each insertion into or removal from the answer field re-runs examColorizeText, which in
        // colour-help mode recolours the text and may auto-submit.
        examAnswerTextField.getDocument().addDocumentListener(new DocumentListener(){
            
            @Override
            public void insertUpdate(DocumentEvent e) {
                examColorizeText();

            }

            @Override
            public void removeUpdate(DocumentEvent e) {
                examColorizeText();

            }

            @Override
            public void changedUpdate(DocumentEvent e) {
                throw new UnsupportedOperationException("Not supported yet.");
            }
        });
        
        // Czech labels for Swing file choosers are put into the UIManager defaults here, before
        // exportVocabularies or importVocabularies construct a chooser that reads them.
        if(RESOURCE_MAP.getString("lang").equals("cs")){
            UIManager.put("FileChooser.lookInLabelText","Hledat");
            UIManager.put("FileChooser.fileNameLabelText","Název souboru:");
            UIManager.put("FileChooser.filesOfTypeLabelText","Soubory typu:");
            UIManager.put("FileChooser.upFolderToolTipText","O úroveň výš");
            UIManager.put("FileChooser.upFolderAccessibleName","Nahoru");
            UIManager.put("FileChooser.homeFolderToolTipText","Domů");
            UIManager.put("FileChooser.homeFolderAccessibleName","Domů");
            UIManager.put("FileChooser.newFolderToolTipText","Vytvoření nového adresáře"); 
            UIManager.put("FileChooser.newFolderAccessibleName","Nový adresář");
            UIManager.put("FileChooser.listViewButtonToolTipText","Seznam");
            UIManager.put("FileChooser.listViewButtonAccessibleName","Seznam");
            UIManager.put("FileChooser.detailsViewButtonToolTipText","Podrobnosti");
            UIManager.put("FileChooser.detailsViewButtonAccessibleName","Podrobnosti");
            UIManager.put("FileChooser.fileDescriptionText","Generický soubor");
            UIManager.put("FileChooser.directoryDescriptionText","Adresář");
            UIManager.put("FileChooser.newFolderErrorText","Chyba při vytvoření adresáře");
            UIManager.put("FileChooser.acceptAllFileFilterText","Všechny soubory (*.*)"); 
            UIManager.put("FileChooser.cancelButtonText","Storno");
            UIManager.put("FileChooser.saveButtonText","Uložit");
            UIManager.put("FileChooser.openButtonText","Otevřít");
            UIManager.put("FileChooser.updateButtonText","Obnovit");
            UIManager.put("FileChooser.helpButtonText","Nápověda");
            UIManager.put("FileChooser.cancelButtonToolTipText","Ukončení výběrového dialogu");
            UIManager.put("FileChooser.saveButtonToolTipText","Uložit");
            UIManager.put("FileChooser.openButtonToolTipText","Otevření vybraného souboru");
            UIManager.put("FileChooser.updateButtonToolTipText","Obnova výpisu");
            UIManager.put("FileChooser.helpButtonToolTipText","Nápověda");



                    }
        // Reads the restored setting, so it must stay after loadPersistantComponents;
        // taskCheckForNewVersions further limits the check to once per five days.
        if(setupAutoVersionCheckCheckBox.isSelected()){
            taskCheckForNewVersions();
        }
    }

    /**
     * vytvoří tlačítka hlavního menu
     */
    private void initMenu() {
        // Each MenuButton wraps an action taken from the framework action map by method name; quit
        // is the framework's own exit action, which also triggers the exit listener set in the
        // constructor.
        b1 = new MenuButton(actionMap.get("test"),null).getMenuButton();
        b2 = new MenuButton(actionMap.get("vocManagement"),null).getMenuButton();
        b3 = new MenuButton(actionMap.get("setup"),null).getMenuButton();
        b4 = new MenuButton(actionMap.get("help"),null).getMenuButton();
        b5 = new MenuButton(actionMap.get("quit"),null).getMenuButton();
        // The quit button takes its text from the resource map and drops the mnemonic and tooltip
        // that its action would otherwise supply.
        b5.setText(RESOURCE_MAP.getString("quit.Action.text"));
        b5.setMnemonic(KeyEvent.VK_UNDEFINED);
        b5.setToolTipText(null);
        menuMenuTaskPane.add(b1);
        menuMenuTaskPane.add(b2);
        menuMenuTaskPane.add(b3);
        menuMenuTaskPane.add(b4);
        menuMenuTaskPane.add(b5);
       
    }

    /**
     * Prepares the vocabulary card once during construction: the default menu highlight, the
     * selection and double-click listeners, then striping, icons and the column 5 comparator.
     */
    private void vocSetupComponents(){
        menuHighlighter(b2);//stiskne defaultní tlačítko sekce
        vocSetTableListener();
        vocSetTable();

    }
    
    /**
     * nastavení panelu slovíčka
     */
    private void wordSetupComponents() {
        wordSetTable();
    }

    @SuppressWarnings("LocalVariableHidesMemberVariable")
    private void vocSetTableListener() {

        // Runs on every selection change: the batch buttons follow whether any row is selected,
        // while the detail area and the two edit buttons follow the lead selected row.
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

                // getSelectedRow returns the first selected view row, or -1 when nothing is
                // selected, which clears the detail area below.
                if (vocTable.getSelectedRow() != -1) {

                    // The view row is converted to a model index because the table can be sorted,
                    // so view order and model order can differ.
                    Vocabulary v = getVocTableModel().getData().get(vocTable.convertRowIndexToModel(vocTable.getSelectedRow()));

                    vocTitleLabel.setText(v.getName());

                    // An empty difficulty shows no icon; EASY and MEDIUM pick their own icon and
                    // text keys, and any other value, null included, falls through to the hard
                    // keys. Example: MEDIUM loads vocDiffIconLabel.medium.icon and a tooltip of
                    // the medium text, a space and vocDiffTitleTooltip.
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
                    
                    // The description fills the detail label, and both edit buttons are enabled
                    // only in this branch, where a row is selected.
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

        // A double click opens the word editor for the selected row; the -1 check keeps it from
        // running with no selection, since wordManagement reads the selected row.
        vocTable.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                if (e.getClickCount() == 2 && vocTable.getSelectedRow() != -1) {

                    wordManagement();
                }
            }
        });

        // Column 0 is drawn by LabelTableCellRenderer with the active icon loaded from the
        // classpath.
        LabelTableCellRenderer ren = new LabelTableCellRenderer();
        ren.setMyIcon(new ImageIcon(getClass().getResource("/icons/active.png")));
        vocTable.getColumnModel().getColumn(0).setCellRenderer(ren);
    }

    /**
     * Card names equal the panel names set in initComponents, so callers may pass either
     * panel.getName() or the literal name; the title bar text changes together with the card.
     */
    private void setCard(String panelName, String title) {

        CardLayout cl = (CardLayout)(changingCardLayoutPanel.getLayout());
        cl.show(changingCardLayoutPanel, panelName);
        titledPanel.setTitle(title);

    }

    /**
     * Multi-row selection feeds the batch actions, which all walk getSelectedRows; column
     * reordering stays off, and getColumn(0) and getColumnExt(5) address columns by position.
     */
    private void vocSetTable() {

        vocTable.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        vocTable.getTableHeader().setReorderingAllowed(false);
        vocTable.addHighlighter(HighlighterFactory.createSimpleStriping());
        IconHighlighter ih = new IconHighlighter();
        ih.setHighlightPredicate(HighlightPredicate.ALWAYS);
        vocTable.addHighlighter(ih);
        // Column 5 sorts through SuccessRateComparator instead of the cell values' natural order.
        vocTable.getColumnExt(5).setComparator(new SuccessRateComparator());
    }

    /**
     * Installed through wordTBMInit; besides the selection listener it gives column 4 a combo
     * editor and column 0 the done icon.
     */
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

        // The combo offers WordTableModel.validStates but is editable, so a cell can also receive
        // typed text that is not one of those states.
        JComboBox comboBox = new JComboBox(WordTableModel.validStates);
        comboBox.setEditable(true);
        DefaultCellEditor editor = new DefaultCellEditor(comboBox);
        TableColumnModel tcm = wordTable.getColumnModel();
        tcm.getColumn(4).setCellEditor(editor);

        LabelTableCellRenderer ren = new LabelTableCellRenderer();
        ren.setMyIcon(new ImageIcon(getClass().getResource("/icons/done.png")));
        wordTable.getColumnModel().getColumn(0).setCellRenderer(ren);

    }

    /**
     * Same table setup as the vocabulary table, with a SuccessRateComparator on column 5; column
     * reordering is switched off in wordTBMInit.
     */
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

        // An ImageIcon already wraps an Image, so it is returned without painting.
        if (icon instanceof ImageIcon) {

            return ((ImageIcon) icon).getImage();
        
        } else {

            // Other icons are painted onto a compatible image of the icon's size for the default
            // screen; a null icon is not an ImageIcon, so it reaches getIconWidth and fails there.
            int w = icon.getIconWidth();
            int h = icon.getIconHeight();
            GraphicsEnvironment ge = GraphicsEnvironment.getLocalGraphicsEnvironment();
            GraphicsDevice gd = ge.getDefaultScreenDevice();
            GraphicsConfiguration gc = gd.getDefaultConfiguration();
            BufferedImage image = gc.createCompatibleImage(w, h);
            Graphics2D g = image.createGraphics();
            // paintIcon gets a null component, so the icon must be able to paint without one.
            icon.paintIcon(null, g, 0, 0);
            g.dispose();

            return image;
        }
     }
        
    /**
     * Runs after initComponents, so getFrame() already returns the frame this view owns.
     */
    private void setFrameView() {

        getFrame().setTitle(RESOURCE_MAP.getString("Application.name"));
        getFrame().setIconImage(null);
        
        // Preferred and minimum size match the 1024 by 616 size given to mainPanel in
        // initComponents, so the window cannot be shrunk below the laid-out content.
        getFrame().setPreferredSize(new Dimension(1024, 616));
        getFrame().setMinimumSize(new Dimension(1024, 616));

        getFrame().setResizable(true);
        // The frame icon passes through iconToImage, which accepts whatever Icon type the resource
        // map returns.
        getFrame().setIconImage(iconToImage(RESOURCE_MAP.getIcon("Application.icon")));

    }

    /**
     * Setting the previous button's background to null lets it fall back to the look-and-feel
     * default.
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

        // Prints the frame's current width and height to standard output.
        System.out.println(getFrame().getWidth() + " " + getFrame().getHeight());
    }

    /**
     * Starts or continues an exam: picks up to two candidate words, resolves the direction, shows
     * the question, resets the answer widgets for the configured mode and refreshes the side
     * panels. examResultProceed calls it after each answer, so it also serves as the next-question
     * step.
     */
    @Action
    @SuppressWarnings({"ResultOfObjectAllocationIgnored", "ResultOfObjectAllocationIgnored"})
    public void test() {

        menuHighlighter(b1);

        // The size is fixed for the exam word.
        examWordLabel.setFont(new Font(examWordLabel.getFont().getFontName(), Font.PLAIN, 38));

        ArrayList<Word> words;
        
        // Selection priority is new words first, then words under the success threshold, then any
        // word; the settings tab disables the threshold box while new words is selected.
        if (setupNewWordsCheckBox.isSelected()) {
            // Two words are requested so that a different one is available when the first equals
            // the word just asked.
            words = controller.generateRandomWordNotAnswered(2);
        } else if (setupWordThresholdCheckBox.isSelected()) {
            words = controller.generateRandomWordWithSucRateLowerYThen(2, (Integer)setupWordThresholdSpinner.getValue());
            LOG.debug("test(): volam generateRandomWordWithSucRateLowerYThen: prah " + setupWordThresholdSpinner.getValue());
        } else {
            words = controller.generateRandomWord(2);
        }
        
        LOG.debug("test(): pocet slov v poli je: " + words.size());

        // Combo indexes are 0 for --->, 1 for <--- and 2 for <-->, following the model order set
        // in initComponents.
        examDirection = examDirectionComboBox.getSelectedIndex();

        // cpnverze PERMUTOVAT
        if (examDirection == 2){

            // A new Random picks 0 or 1 with equal chance on each call, so the both-ways choice is
            // redrawn for every question.
            examDirection = (new Random()).nextBoolean() ? 0 : 1;
        }

        // With no words available, an exam in progress is closed through the evaluation dialog;
        // otherwise the user is sent to vocabulary management.
        if (words.isEmpty()) {

            JOptionPane.showMessageDialog(
                    getFrame(), 
                    RESOURCE_MAP.getString("exam.noWords"), 
                    RESOURCE_MAP.getString("test.Action.text"), 
                    JOptionPane.INFORMATION_MESSAGE);

            // The exam counts as in progress when the exam card is showing and the evaluation
            // dialog exists; setEndExamination(true) is set on the dialog before it is shown.
            if (examPanel.isVisible() && examEvalBox != null) {

                examEvalBox.setEndExamination(true);
                examShowEvalBox();

            } else {

                vocManagement();
            }

        } else {

            // Example: if the last word had id 7 and the picks are ids 7 and 12, word 12 is asked;
            // with a single pick, or before any word was asked, the first pick is used even if it
            // repeats.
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

            // Direction 1 shows the native text as the question; any other value shows the foreign
            // text.
            if (examDirection == 1){

                examWordLabelText = examWord.getLangNative();

            } else {

                examWordLabelText = examWord.getLangForeign();
            }

            examWordLabel.setText(examWordLabelText);
            
            // With the answer field visible and colour help on, the match colour decides the
            // result, so the manual correct and wrong buttons are hidden; in every other mode they
            // are shown.
            if (!setupHideTextFieldCheckBox.isSelected() && setupColorHelpCheckBox.isSelected()) {
                examCorrectButton.setVisible(false);
                examWrongButton.setVisible(false);
            } else {
                examCorrectButton.setVisible(true);
                examWrongButton.setVisible(true);
            }
            // Both result buttons stay disabled until examEvaluate reveals the answer, and the
            // revealed answer and result texts are cleared from the previous question.
            examCorrectButton.setEnabled(false);
            examWrongButton.setEnabled(false);
            examCorrectAnswerLabel.setText("");
            examResultLabel.setText("");

            // The font was just set to 38, so a question too wide for its label is tried at 33, 31
            // and so on, two points at a time, until it fits or the size passes the minimum of 10.
            jLabelTruncate(examWordLabel, 35, 10, 2);

            // Switching the card makes the exam panel visible, which the empty-word branch checks
            // on a later call.
            setCard(examPanel.getName(), RESOURCE_MAP.getString("title.examPanel"));

            // Hidden-field mode shows only the reveal button and focuses it; otherwise the answer
            // field is cleared, reset to black on white, made editable and focused, and the arrow
            // button follows the hide-next setting.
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
                // Clearing the text fires the document listener, which recolours the now empty
                // answer against the new word before the colours are reset just below.
                examAnswerTextField.setText("");
                examAnswerTextField.setForeground(Color.black);
                examAnswerTextField.setEditable(true);
                examAnswerTextField.setBackground(Color.white);
                examAnswerTextField.requestFocus();

            }

            // The label reads foreign > native by default and native > foreign for direction 1,
            // naming the asked side first.
            String sDirection = examWord.getVocabulary().getLangForeign() + " > " + examWord.getVocabulary().getLangNative();

            if (examDirection == 1){

                sDirection = examWord.getVocabulary().getLangNative() + " > " + examWord.getVocabulary().getLangForeign();
            }

            examActualDirectionValueLabel.setText(sDirection);

            // Each call places the details panels inside their collapsible task panes; a Swing
            // component has one parent, so adding it to the pane takes it from wherever it sat.
            examWordDetailsTaskPane.add(examWordDetailsPanel);
            examBoxPanel.remove(examWordDetailsPanel);

            examWordNoticeLabel.setText(examWord.getNotice() == null ? "-" : examWord.getNotice());
            // Priority is shown with a percent sign, and the success rate is formatted by
            // VocabularyStringOutputFormatter from the view count and the wrong-answer count.
            examWordPriLabel.setText(examWord.getPriority() + "%");
            examWordSucLabel.setText(
                    VocabularyStringOutputFormatter.formSucRate(examWord.getTestViewCount(), examWord.getBadAnswerCount()));

            examVocDetailsTaskPane.add(examVocDetailsPanel);
            examBoxPanel.remove(examVocDetailsPanel);

            examVocNameLabel.setText(examWord.getVocabulary().getName());
            examVocInfoFromValueLabel.setText(examWord.getVocabulary().getLangForeign());
            examVocInfoToValueLabel.setText(examWord.getVocabulary().getLangNative());

            examBoxPanel.repaint();

            // Ending the exam is offered only once the evaluation dialog exists and has recorded
            // at least one answer.
            if (examEvalBox == null) {

                examEndExamButton.setEnabled(false);

            } else if (examEvalBox.getTotalAnswers() == 0) {

                examEndExamButton.setEnabled(false);

            } else {

                examEndExamButton.setEnabled(true);
            }
            
        }

    }

    /**
     * Writes vocToEdit back into the selected vocabulary row so its word count and rates reflect
     * the edits, then returns to the vocabulary card; the selection must still be on the row that
     * was opened.
     */
    @Action
    public void wordBackButtonAction() {

        vocUpdateRow(vocToEdit);

        setCard(vocPanel.getName(), RESOURCE_MAP.getString("title.vocPanel"));

    }

    /**
     * Compares the text's pixel width in the current font with the label's width; before the first
     * layout the width is 0, so any non-empty text counts as truncated.
     */
    private boolean isJXLabelTruncated(JLabel label) {

        FontMetrics fm = label.getFontMetrics(label.getFont());

        return fm.stringWidth(label.getText()) > label.getWidth();
    }

    /**
     * Opens the word card for the selected vocabulary row; a row must be selected, which the
     * double-click guard and the edit button's enable state provide.
     */
    @Action
    public void wordManagement() {

        getFrame().setCursor(new Cursor(Cursor.WAIT_CURSOR));

        // The view row is converted to a model index, since the vocabulary table can be sorted.
        vocToEdit = getVocTableModel().getData().get(vocTable.convertRowIndexToModel(vocTable.getSelectedRow()));

        setCard(wordPanel.getName(), RESOURCE_MAP.getString("title.vocPanel")
                + " > " + RESOURCE_MAP.getString("title.wordPanel") + ": " + vocToEdit.getName());

        wordFromLangLabel.setText(vocToEdit.getLangForeign());
        wordToLangLabel.setText(vocToEdit.getLangNative());

        // The model is created in the constructor, so the second branch is the one normally taken:
        // it hands over the words, points the model at the vocabulary, renames columns 1 and 2
        // after its languages and reports the whole data as changed.
        if (wordTableModel == null) {

            wordTBMInit();

        } else {

            // The model receives a new list copied from the vocabulary's words, so wordAddNew adds
            // each new word to the model and to vocToEdit separately.
            wordTableModel.setData(new ArrayList<Word>(vocToEdit.getWords()));
            wordTableModel.setV(vocToEdit);

            wordTable.getColumnModel().getColumn(1).setHeaderValue(vocToEdit.getLangForeign());
            wordTable.getColumnModel().getColumn(2).setHeaderValue(vocToEdit.getLangNative());

            wordTableModel.fireTableDataChanged();
        }

        // Clears the entry fields and disables the add button; the batch and filter buttons are
        // disabled as well, since nothing is selected and the filter text is cleared just below.
        wordClearInputs();

        wordUnLearnButton.setEnabled(false);
        wordNullStatsButton.setEnabled(false);
        wordDeleteButton.setEnabled(false);
        wordAddWordButton.setEnabled(false);
        wordFilterButton.setEnabled(false);

        wordFilterTextField.setText(null);

        getFrame().setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

    }

    /**
     * The add button is enabled only while both fields contain text; a field holding only spaces
     * counts as filled.
     */
    private void wordEvalAddWordPerm() {

        wordAddWordButton.setEnabled(!wordFromTextField.getText().isEmpty() && !wordToTextField.getText().isEmpty());
    }

    /**
     * Reloads the vocabulary list from the controller into the existing model, or builds a model
     * if none exists, then shows the vocabulary card with the batch buttons disabled.
     */
    @Action
    public void vocManagement() {
        getFrame().setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        menuHighlighter(b2);
        if (vocTableModel == null) {
            vocTableModel = new VocabularyTableModel((ArrayList<Vocabulary>) getController().getVocabularies(), RESOURCE_MAP);
            vocTable.setModel(vocTableModel);
        } else {
            vocTableModel.setData((ArrayList<Vocabulary>) getController().getVocabularies());
            vocTableModel.fireTableDataChanged();
        }
        vocActivateButton.setEnabled(false);
        vocNullStatsButton.setEnabled(false);
        vocDeleteButton.setEnabled(false);
        vocExportButton.setEnabled(false);
        setCard(vocPanel.getName(), RESOURCE_MAP.getString("title.vocPanel"));
        getFrame().setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    /**
     * Highlights the menu entry, selects the combo entry whose code matches the saved language and
     * shows the settings card; if no code matches, the combo keeps its current entry.
     */
    @Action
    public void setup() {
        menuHighlighter(b3);
        Config settedLang = controller.getConfigLang();
        // Selecting the entry here saves nothing, because setupLangChanged acts only while the
        // combo owns focus.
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
     * Opens the URL in the system browser through BrowserLauncher; the two launcher exceptions are
     * logged and go no further, so a failed launch shows nothing to the user.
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

    /**
     * The evaluation dialog is created with this view passed in and centred on the framework's
     * main frame; later calls reuse it.
     */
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
        // Creates the dialog on first use, sorts its contents and shows it through the framework.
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
        // Built on first use, centred on the main frame, and reused on later calls.
        if (aboutBox == null) {
            JFrame mainFrame = VocabularyApp.getApplication().getMainFrame();
            aboutBox = new DialogAboutBox(mainFrame);
            aboutBox.setLocationRelativeTo(mainFrame);
        }
        VocabularyApp.getApplication().show(aboutBox);
    }

    /**
     * The filter is cleared first so the new row is not hidden by it and wordAddRow can select and
     * scroll to the last row.
     */
    @Action
    public void wordAddNew() {
        wordCancelFilter();
        Word w = new Word();
        w.setLangForeign(wordFromTextField.getText());
        w.setLangNative(wordToTextField.getText());
        w.setVocabulary(vocToEdit);
        // The controller stores the word before it is shown; it then goes into vocToEdit's own
        // list as well, because the table model holds a separate copy of that list.
        controller.addWord(w);
        this.wordAddRow(w);
        vocToEdit.getWords().add(w);
        wordClearInputs();
    }

    /**
     * Both edit actions share one lazily built dialog; prepareToShow receives the selected
     * vocabulary here, converted to its model index.
     */
    @Action
    public void vocEditVocabulary() {
        vocInitEditVocDialog();
        vocEditVocabularyDialog.prepareToShow(getVocTableModel().getData().get(vocTable.convertRowIndexToModel(vocTable.getSelectedRow())));
        VocabularyApp.getApplication().show(vocEditVocabularyDialog);
    }

    @Action
    public void vocNewVocabulary() {
        vocInitEditVocDialog();
        // null is passed in place of a vocabulary for the new-vocabulary case.
        vocEditVocabularyDialog.prepareToShow(null);
        VocabularyApp.getApplication().show(vocEditVocabularyDialog);
    }

    /**
     * Deletes each selected vocabulary through the controller, then removes its table row.
     */
    @Action
    public void vocDelete() {
        getFrame().setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        // Walking the selected rows from last to first means each removal only affects rows after
        // the ones still to be processed. Example: with rows 1, 3 and 5 selected, row 5 goes
        // first, then 3, then 1.
        for (int i = vocTable.getSelectedRows().length - 1; i >= 0; i--) {
            // The selection is read again on each pass, and the same view row is converted to a
            // model index once to read the vocabulary and once to remove its row.
            controller.deleteVocabulary(vocTableModel.getData().get(vocTable.convertRowIndexToModel(vocTable.getSelectedRows()[i])));
            vocTableModel.removeRow(vocTable.convertRowIndexToModel(vocTable.getSelectedRows()[i]));
        }
        getFrame().setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    /**
     * Toggles the active flag of the selection as a group: if every selected vocabulary is active
     * they are all deactivated, otherwise all are activated. Example: three selected with two
     * active sets true on all three; three of three active sets false.
     */
    @Action
    public void vocDeActivate() {
        getFrame().setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        int activeCount = 0;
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
            // Column 1 receives the flag, then the controller saves the vocabulary object as held
            // in the model.
            vocTableModel.setValueAt(activeValue, vocTable.convertRowIndexToModel(vocTable.getSelectedRows()[i]), 1);
            controller.updateVocabulary(vocTableModel.getData().get(vocTable.convertRowIndexToModel(vocTable.getSelectedRows()[i])));
        }
        // Every row from 0 to the table's row count minus one is reported as updated, so the flags
        // and icons repaint.
        vocTableModel.fireTableRowsUpdated(0, vocTable.getRowCount() - 1);
        getFrame().setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    /**
     * Resets the statistics of each selected vocabulary in storage, then reloads it by id and puts
     * it into its row through the same column -1 call that vocUpdateRow uses.
     */
    @Action
    public void vocNullStats() {
        getFrame().setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        for (int i = vocTable.getSelectedRows().length - 1; i >= 0; i--) {
            int id = vocTableModel.getData().get(vocTable.convertRowIndexToModel(vocTable.getSelectedRows()[i])).getId();
            controller.nullVocabularyStats(id);
            vocTableModel.setValueAt(controller.getVocabularyById(id), vocTable.convertRowIndexToModel(vocTable.getSelectedRows()[i]), -1);
        }
        getFrame().setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    /**
     * Same last-to-first removal as vocDelete, applied to the selected words.
     */
    @Action
    public void wordDelete() {
        getFrame().setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        for (int i = wordTable.getSelectedRows().length - 1; i >= 0; i--) {
            controller.deleteWord(wordTableModel.getData().get(wordTable.convertRowIndexToModel(wordTable.getSelectedRows()[i])));
            wordTableModel.removeRow(wordTable.convertRowIndexToModel(wordTable.getSelectedRows()[i]));
        }
        getFrame().setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    /**
     * Same group toggle as vocDeActivate on the done flag: if every selected word is done they are
     * all marked not done, otherwise all are marked done.
     */
    @Action
    public void wordUnLearn() {
        getFrame().setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        int learnedCount = 0;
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
            // The model index, the view index, column 0 and the flag are passed to the model
            // together; the controller then saves each word.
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

    /**
     * Opens the virtual keyboard dialog from the menu item.
     */
    @Action
    public void showSymbolDialog() {
        vk.showDialog();
    }

    @Action
    public void examWrongAnswer() {
        examResultProceed(false);
    }

    /**
     * Column 5 of each selected word is reset through the three-argument setValueAt, then the word
     * is saved through the controller.
     */
    @Action
    public void wordNullStats() {
        getFrame().setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        for (int i = wordTable.getSelectedRows().length - 1; i >= 0; i--) {
            wordTableModel.setValueAt(wordTable.convertRowIndexToModel(wordTable.getSelectedRows()[i]), wordTable.getSelectedRows()[i], 5);
            controller.updateWord(wordTableModel.getData().get(wordTable.convertRowIndexToModel(wordTable.getSelectedRows()[i])));
        }
        getFrame().setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    /**
     * Shows the settings card and then selects tab index 1, the exam tab, which is the second tab
     * added in initComponents.
     */
    @Action
    public void examShowNextOptions() {
        setup();
        setupTabbedPane.setSelectedIndex(1);
    }

    /**
     * The framework runs the returned task in the background and blocks the whole application
     * while it runs.
     */
    @Action(block = Task.BlockingScope.APPLICATION)
    public Task uploadVocabularies() {
        List<Vocabulary> vocs = new ArrayList<>();
        List<String> paths = new ArrayList<>();
        // vocs and paths are filled in the same loop, so the nth path belongs to the nth
        // vocabulary.
        for (int i = vocTable.getSelectedRows().length - 1; i >= 0; i--) {
            String path = "resources/temp";
            Vocabulary voc = vocTableModel.getData().get(vocTable.convertRowIndexToModel(vocTable.getSelectedRows()[i]));
            vocs.add(voc);
            // Name pattern is foreign-native name [count words]. Example: languages English and
            // Czech, name Animals and 12 words give resources/temp/English-Czech Animals [12
            // words].csv, when formatFilename leaves those parts unchanged and export.words reads
            // words.
            String fileName = StringUtil.formatFilename(voc.getLangForeign()) + "-" + StringUtil.formatFilename(voc.getLangNative()) + " " + StringUtil.formatFilename(voc.getName()) + " [" + voc.getWords().size() + " " + RESOURCE_MAP.getString("export.words") + "]";
            path += "/" + fileName;
            path += ".csv";
            paths.add(path);
        }
        return new UploadVocsTask(paths, vocs, RESOURCE_MAP);
    }

    /**
     * Saves each selected vocabulary as a CSV file in a chosen directory, adding a numeric suffix
     * rather than writing over an existing file.
     */
    @Action
    public void exportVocabularies() {
        JFileChooser fileChooser = new JFileChooser();
        fileChooser.setDialogTitle(RESOURCE_MAP.getString("saveExport"));
        fileChooser.setMultiSelectionEnabled(false);
        fileChooser.setCurrentDirectory(new File("resources/vocabulariesToImport/"));
        fileChooser.setAcceptAllFileFilterUsed(false);
        // Directories only, so the selected file is the target folder.
        fileChooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
        fileChooser.setDialogType(JFileChooser.SAVE_DIALOG);
        SwingContainerChildsSearcher<JTextField> cs = new SwingContainerChildsSearcher<>();
        // The chooser's own children are found by type and position; the first text field is made
        // read-only and unfocusable. These positions depend on the look and feel's chooser layout.
        JTextField c = cs.findAllChildsInContainer(fileChooser, JTextField.class).get(0);
        c.setEditable(false);
        c.setFocusable(false);
        SwingContainerChildsSearcher<JComboBox> csc = new SwingContainerChildsSearcher<>();
        // The second combo box among the chooser's children is hidden.
        JComboBox com = csc.findAllChildsInContainer(fileChooser, JComboBox.class).get(1);
        com.setVisible(false);
        SwingContainerChildsSearcher<JLabel> lbl = new SwingContainerChildsSearcher<>();
        // Label 1 gets the export.selectedFile text and label 2 is hidden, both found by position
        // among the chooser's labels.
        JLabel l1 = lbl.findAllChildsInContainer(fileChooser, JLabel.class).get(1);
        l1.setText(RESOURCE_MAP.getString("export.selectedFile"));
        JLabel l2 = lbl.findAllChildsInContainer(fileChooser, JLabel.class).get(2);
        l2.setVisible(false);
        // The added filter accepts directories only, matching the selection mode, and carries the
        // import.file description.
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
                String path = fileChooser.getSelectedFile().getAbsolutePath();
                String fileName = vocTableModel.getData().get(vocTable.convertRowIndexToModel(vocTable.getSelectedRows()[i])).getName();
                fileName = StringUtil.formatFilename(fileName);
                path += "/" + fileName + " [" + vocTableModel.getData().get(vocTable.convertRowIndexToModel(vocTable.getSelectedRows()[i])).getWords().size() + " " + RESOURCE_MAP.getString("export.words") + "]";
                // Example: exporting Animals with 12 words into a folder that already holds
                // Animals [12 words].csv and Animals [12 words]_2.csv yields Animals [12
                // words]_3.csv; this name has no language prefix, unlike the one built in
                // uploadVocabularies.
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
                // VocabularySaver writes the vocabulary read from the model at that selected row
                // to the final path.
                VocabularySaver.save(path, vocTableModel.getData().get(vocTable.convertRowIndexToModel(vocTable.getSelectedRows()[i])));
            }
            getFrame().setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        }
    }

    /**
     * Loads one or more CSV files, with the separator chosen through the file filter and the
     * encoding through a combo added to the chooser, then refreshes the vocabulary table whether
     * or not files were chosen.
     */
    @Action
    public void importVocabularies() {
        JFileChooser fileChooser = new JFileChooser();
        fileChooser.setDialogTitle(RESOURCE_MAP.getString("open"));
        fileChooser.setMultiSelectionEnabled(true);
        fileChooser.setCurrentDirectory(new File("resources/vocabulariesToImport"));
        fileChooser.setAcceptAllFileFilterUsed(false);
        fileChooser.setDialogType(JFileChooser.OPEN_DIALOG);
        // getComponentWithoutNameByParam locates a panel inside the chooser; its last child is
        // taken out so the encoding row can be placed in front of it and the child re-added
        // afterwards.
        JPanel pnl = (JPanel) SwingContainerChildsSearcher.getComponentWithoutNameByParam(fileChooser, 27);
        Component c = pnl.getComponent(pnl.getComponentCount() - 1);
        pnl.remove(c);
        // The panel's new last row and that row's first label serve as size templates, so the
        // encoding row lines up with the chooser's own rows.
        JPanel c2 = (JPanel) pnl.getComponent(pnl.getComponentCount() - 1);
        JLabel aligned = (JLabel) c2.getComponent(0);
        JPanel pn = new JPanel();
        pn.setMinimumSize(c2.getMinimumSize());
        pn.setPreferredSize(c2.getPreferredSize());
        pn.setMaximumSize(c2.getMaximumSize());
        BoxLayout bl = new BoxLayout(pn, BoxLayout.X_AXIS);
        pn.setLayout(bl);
        JLabel l = new JLabel(RESOURCE_MAP.getString("encoding") + ": ");
        l.setPreferredSize(aligned.getPreferredSize());
        l.setMinimumSize(aligned.getMinimumSize());
        l.setMaximumSize(aligned.getMaximumSize());
        l.setHorizontalTextPosition(JLabel.LEFT);
        l.setHorizontalAlignment(JLabel.LEFT);
        pn.add(l);
        JComboBox cmb = new JComboBox<>();
        // Index 0 means automatic detection, 1 UTF-8 and 2 the system encoding, whose
        // file.encoding name is shown in the entry.
        DefaultComboBoxModel model = new DefaultComboBoxModel<>(new String[]{RESOURCE_MAP.getString("encoding.auto"), RESOURCE_MAP.getString("encoding.utf8"), RESOURCE_MAP.getString("encoding.system") + " (" + System.getProperty("file.encoding") + ")"});
        cmb.setModel(model);
        cmb.setPreferredSize(new Dimension(400, 30));
        pn.add(cmb);
        // Adding the new row and then the removed child puts the child back last, with the
        // encoding row just above it.
        pnl.add(pn);
        pnl.add(c);
        // Both filters accept the same files, directories and names ending in .csv in any letter
        // case; only the chosen filter object tells which separator to use.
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
        // The semicolon filter is preselected.
        fileChooser.setFileFilter(csvSemicolon);
        if (fileChooser.showOpenDialog(getFrame()) == JFileChooser.APPROVE_OPTION) {
            getFrame().setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
            VocabularyLoader.CsvSeparationType csvType = VocabularyLoader.CsvSeparationType.SEMICOLON;
            // The filters are compared by identity, so only the comma filter instance selects
            // COMMA; any other filter keeps SEMICOLON.
            if (fileChooser.getFileFilter() == csvComma) {
                csvType = VocabularyLoader.CsvSeparationType.COMMA;
            }
            VocabularyLoader.Encoding enc;
            // Any index other than 1 or 2, including -1, selects automatic detection.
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
            // One loader serves every chosen file with the same default name, separator and
            // encoding.
            VocabularyLoader vl = new VocabularyLoader(RESOURCE_MAP.getString("import.vocDefaultName"), csvType, enc);
            for (File file : files) {
                // A true result from load is reported as a corrupted file, by name; the remaining
                // files are still loaded.
                if (vl.load(file.getPath())) {
                    JOptionPane.showMessageDialog(getFrame(), RESOURCE_MAP.getString("import.corruptedFile") + file.getName(), RESOURCE_MAP.getString("import.winTitle"), JOptionPane.ERROR_MESSAGE);
                }
            }
        }
        // Runs even when the dialog was cancelled, reloading the list from the controller.
        vocManagement();
    }
    // </editor-fold>

    private DefaultComboBoxModel getLangModel() {
        // Builds the combo model from the display names in row 1 of language, so index x maps to
        // the code language[0][x].
        return new DefaultComboBoxModel(language[1]);
    }

    private void setupValuesSavedPerformed(String message) {
    }

    /**
     * A single dialog instance is created on first use, centred on the main frame and reused for
     * creating and editing vocabularies.
     */
    private void vocInitEditVocDialog() {
        if (vocEditVocabularyDialog == null) {
            JFrame mainFrame = VocabularyApp.getApplication().getMainFrame();
            vocEditVocabularyDialog = new DialogEditVocabulary(mainFrame, this);
            vocEditVocabularyDialog.setLocationRelativeTo(mainFrame);
        }
    }

    /**
     * Records the result for examWord, persists it, logs it in the evaluation dialog and moves
     * straight on to the next question.
     */
    private void examResultProceed(boolean answer) {
        // Combo entries 1 to 5 sit at indexes 0 to 4, so index 2 means three correct answers; with
        // marking disabled, 0 is passed instead.
        int numberOfCorrectAnswers = (setupAnswersToLearnedComboBox.getSelectedIndex() + 1);
        if (!setupMarkWordsAsLearnedCheckBox.isSelected()) {
            numberOfCorrectAnswers = 0;
        }
        // Word.handleTestAnswer receives the answer and that count; the controller then saves the
        // updated word.
        examWord.handleTestAnswer(answer, numberOfCorrectAnswers);
        controller.updateWord(examWord);
        if (examEvalBox == null) {
            examShowEvalBoxInit();
        }
        // The dialog is created on first use so that the first answer of an exam is already
        // recorded.
        examEvalBox.proceedWord(examWord, answer);
        // Calling test() here makes each answer lead directly to the next word, or to the
        // end-of-exam handling when no words remain.
        test();
    }
    
    /**
     * Restores the listed settings components from the stored map; a missing file, a missing key
     * or an IO error is only logged, leaving the values set in initComponents.
     */
    @Action
    public void loadPersistantComponents(String path) {
        try {
            // Local storage reads from the directory set in the constructor; a null result means
            // nothing has been stored yet.
            Object map = this.getContext().getLocalStorage().load(path);
            if(map != null) {
            LinkedHashMap<String, Object> mapH = (LinkedHashMap<String, Object>)map;
            for (JComponent comp : persistantComponents) {
                if (mapH.containsKey(comp.getName())) {
                    // Classes are compared exactly, so a subclass of JCheckBox, JComboBox or
                    // JSpinner is skipped; stored values are cast back to Boolean or Integer,
                    // matching the types savePersistantComponents writes.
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
     
    
    /**
     * Collects each listed component's value under its name and writes the map to local storage;
     * the exit listener calls it with pathSettings.
     */
    @Action 
    public void savePersistantComponents(String path) {
        LinkedHashMap<String, Object> map = new LinkedHashMap<String, Object>();
        for (JComponent comp : persistantComponents) {
            // Checkboxes store a Boolean, combos their selected index and spinners an Integer;
            // components of other classes are logged and left out of the map.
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
                // The save call sits inside the loop, so the file is rewritten after each
                // component and the last write holds the complete map.
                this.getContext().getLocalStorage().save(map, path);
            } catch (IOException ex) {
                LOG.warn(ex.getLocalizedMessage(), ex);
            }
        }
    }
                   
    /**
     * Hides the donate link for the rest of the session and shows a message with a hyperlink bound
     * to the donatePaysecHypertextClick action.
     */
    @Action
    public void donatePopup() {  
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
     * Reveals the expected answer and judges the attempt; its behaviour depends on the mode:
     * hidden field, colour help, or plain comparison of the typed text.
     */
    @Action
    public void examEvaluate() {
        // Direction 1 asked with the native word, so the foreign text is expected; otherwise the
        // native text is.
        String shouldRead = examWord.getLangNative();
        if (examDirection == 1) {
            shouldRead = examWord.getLangForeign();
        }

        examCorrectAnswerLabel.setFont(new Font(examCorrectAnswerLabel.getFont().getFontName(), Font.PLAIN, 27));
        examCorrectAnswerLabel.setText(shouldRead);
        // The answer label is set to 27 points and shrunk from 25 down only when there is text to
        // measure.
        if (!examCorrectAnswerLabel.getText().isEmpty()) {
            jLabelTruncate(examCorrectAnswerLabel, 25, 10, 2);
        }
        // Hidden-field mode leaves grading to the user: the reveal button is disabled and focus
        // moves to the wrong button.
        if (setupHideTextFieldCheckBox.isSelected()) {
            examNextButton.setEnabled(false);
            examWrongButton.requestFocus();
        } else {
            Color wrongBg = new Color(255, 235, 235);
            Color correctBg = new Color(235, 255, 235);
            // Colour-help mode takes two presses. The first freezes the field and paints the
            // background from the current text colour; the second, on the frozen field, submits
            // the result through examResultProceed.
            if (!setupHideTextFieldCheckBox.isSelected() && setupColorHelpCheckBox.isSelected()) {
                if (!examAnswerTextField.isEditable()) {
                    // Green (0, 204, 0) is the colour examColorizeText sets on an exact match, so
                    // the two places must use the same value for this test to succeed.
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
                // Plain mode locks the field and the arrow button, compares the answer once and
                // moves focus to the matching result button; a prefix-only answer (result 0) falls
                // into the wrong branch.
                examAnswerTextField.setEditable(false);
                examNextArrowJButton.setEnabled(false);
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
        // Result buttons become usable only after the answer is shown; in colour-help mode test()
        // keeps them hidden.
        examWrongButton.setEnabled(true);
        examCorrectButton.setEnabled(true);
    }

    /**
     * Shrinks a label's font until its text fits. Example with 35, 10 and 2: sizes 33, 31, 29 and
     * on are tried while the text is still too wide; after 11 the next size, 9, is below the
     * minimum, so the loop stops, text over 100 characters is cut to 100 plus an ellipsis, and 9
     * is applied.
     */
    private void jLabelTruncate(JLabel label, int fontSizeFrom, int fontSizeMin, int fontSizeDecrement) {
        // The size counter starts at fontSizeFrom rather than at the label's current font, so the
        // first shrink lands at fontSizeFrom minus the step.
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

    /**
     * Appends a word row, then selects the last view row and scrolls it into view.
     */
    private void wordAddRow(Word w) {
        wordTableModel.addRow(w);
        wordTable.getSelectionModel().setSelectionInterval(wordTable.convertRowIndexToView(wordTable.getRowCount() - 1), wordTable.convertRowIndexToView(wordTable.getRowCount() - 1));
        wordTable.scrollRowToVisible(wordTable.convertRowIndexToView(wordTable.getRowCount() - 1));

    }

    /**
     * Normalises text for answer comparison: lower case, accented letters folded to plain ones,
     * listed punctuation removed, runs of whitespace collapsed and the ends trimmed. Example: '
     * Ça   va! ' becomes 'ca va'.
     */
    private static String examParseWordForEvaluation(String s, boolean wordChange) {

        // Lowering first lets each replacement class list only lower-case letters; toLowerCase
        // uses the default locale.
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
        // Parentheses, brackets, commas, semicolons and hyphens are not in the removed set, so
        // they survive normalisation.
        s = s.trim();
        return s;
    }

    /**
     * In colour-help mode, recolours the answer on every edit: red when no accepted answer starts
     * with the typed text, green on an exact match, black while it is only a prefix, which
     * includes the empty field.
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
                examAnswerTextField.setForeground(new Color(0, 204, 0));
                // Auto-submit calls examEvaluate at the first exact match, which freezes the
                // field; submitting the result then takes one more press.
                if (setupAutoSubmitCheckBox.isSelected()) {
                    examEvaluate();
                }
            } else {
                examAnswerTextField.setForeground(Color.black);
            }
        }
    }

    /**
     * @return 1=correct, 0=incomplete, -1=wrong
     */
    private int examEvaluateResult(String correctAnswer, String userAnswer) {
        // Returns 1 when the normalised answer equals an accepted form, 0 when it is a prefix of
        // one, -1 otherwise. Example: if StringUtil.isSentence is false for 'dog [animal]; hound',
        // the accepted forms are 'dog', 'hound', 'dog (animal); hound', 'dog [animal]; hound' and
        // 'dog, hound'; 'ho' gives 0, 'hound' 1 and 'cat' -1.
        String puvodni = correctAnswer;
        // Text v zavorce je povazovan jako vysvetlivka -> odstran
        correctAnswer = correctAnswer.replaceAll("[\\[{]", "(");
        // Square and curly brackets are unified to parentheses so one pattern can drop every
        // bracketed note.
        correctAnswer = correctAnswer.replaceAll("[\\]}]", ")");
        // The version with notes is kept, so an answer that includes the note is accepted as well.
        String correctAnswerWithBrackets = correctAnswer;
        // Reluctant matching removes each bracketed note separately: 'a (x) b (y)' becomes 'a  b '
        // instead of losing the text between the notes.
        correctAnswer = correctAnswer.replaceAll("\\(.*?\\)", "");
        // Nahrada ;
        correctAnswer = correctAnswer.replaceAll(";", ",");
        // Semicolons count as alternative separators like commas, and whitespace right before a
        // comma is dropped.
        correctAnswer = correctAnswer.replaceAll("\\s++,", ",");

        ArrayList<String> correct;
        // When StringUtil.isSentence accepts the note-free text, only the whole-text forms added
        // below are accepted; otherwise each comma-separated part of the note-free and the
        // bracketed text is accepted on its own.
        if (StringUtil.isSentence(correctAnswer)) {
            correct = new ArrayList<String>(2);
        } else {
            correct = examParseWords(correctAnswer, ",");
            correct.addAll(examParseWords(correctAnswerWithBrackets, ","));
        }

        // The whole original text and the whole note-free text are accepted in every case.
        correct.add(examParseWordForEvaluation(puvodni, true));//puvodni
        correct.add(examParseWordForEvaluation(correctAnswer, true));

        // The user's text goes through the same normalisation, so accents, letter case and the
        // removed punctuation do not affect the match.
        String user = examParseWordForEvaluation(userAnswer, false);

        int result = -1;

        // First pass: any accepted form that starts with the typed text gives 0. An empty answer
        // is a prefix of every form, so it gives at least 0.
        for (String cor : correct) {
            if (result == 0) {
                break;
            }
            if (cor.indexOf(user) == 0) {
                result = 0;
            }
        }

        // Second pass raises the result to 1 on an exact match; an exact match is also a prefix,
        // so the first pass has already left 0 whenever this one finds one.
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

    /**
     * Splits on the delimiter and normalises each token; StringTokenizer itself skips the empty
     * pieces between adjacent delimiters.
     */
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

    /**
     * Loads a help page from resources/manual/<lang>/ below the working directory; on failure the
     * pane shows the help.fileNotFound heading and the URL that was tried. Example: lang cs and
     * page faq.htm load resources/manual/cs/faq.htm.
     */
    private void helpLoadHtm(String path, JEditorPane editPane) {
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

    /**
     * Focus returns to the first field so the next word can be typed straight away, and the add
     * button waits for both fields again.
     */
    private void wordClearInputs() {
        wordFromTextField.setText("");
        wordToTextField.setText("");
        wordFromTextField.requestFocus();
        wordAddWordButton.setEnabled(false);
    }

    /**
     * Replaces the model's data with the controller's current vocabulary list through a raw
     * ArrayList cast.
     */
    public void vocRefreshTable() {
        vocTableModel.setData((ArrayList) getController().getVocabularies());
    }

    /**
     * Public so other classes can append a vocabulary; the new last row is selected, which fires
     * the selection listener and fills the detail panel.
     */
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
        // The model index comes from the selected view row, so a vocabulary row must be selected
        // when this runs.
        vocTableModel.setValueAt(voc, vocTable.convertRowIndexToModel(vocTable.getSelectedRow()), -1);
        int selRow = vocTable.getSelectedRow();
        // Removing and re-adding the same selection fires the selection listener, which refreshes
        // the title, difficulty icon and description from the new data.
        vocTable.getSelectionModel().removeIndexInterval(selRow, selRow);// clear selection
        vocTable.getSelectionModel().setSelectionInterval(selRow, selRow);
    }

    /**
     * Stores the checkbox state as the string true or false in the given config entry and saves it
     * through the controller.
     */
    private void setupSavePermConfigCheckbox(Config c, JCheckBox checkBox) {
        if (checkBox.isSelected()) {
            c.setValue("true");
        } else {
            c.setValue("false");
        }
        controller.saveConfig(c);
    }

    /**
     * Builds a fresh row sorter on every call, so a column sort chosen earlier is replaced; empty
     * text installs the sorter with no filter.
     */
    private void wordFilterTable() {            // Generate a sorter
        TableRowSorter<TableModel> sorter = new TableRowSorter<TableModel>(wordTable.getModel());
        if (wordFilterTextField.getText().isEmpty()) {
            sorter.setRowFilter(null);
        } else {
            try {
                // The text is a regular expression applied to columns 1, 2 and 3 with
                // case-sensitive matching; a row shows when any of those columns contains a match.
                sorter.setRowFilter(RowFilter.regexFilter(wordFilterTextField.getText(), 1, 2, 3));
            } catch (PatternSyntaxException pse) {
                // An invalid pattern, such as a lone [, is logged and the new sorter is installed
                // without a filter, so all rows show.
                LOG.error("wordFilterTable " + pse);
            }
        }
        wordTable.setRowSorter(sorter);
    }

    /**
     * Manual check from the menu; the framework executes the returned task.
     */
    @Action
    public Task checkForNewVersion() {
        return new CheckForUpdatesTask(RESOURCE_MAP, true);
    }

    /**
     * Creates every widget, wires actions from the action map by method name, builds the layouts
     * and adds the panels as cards, then hands mainPanel and the menu bar to the framework view.
     */
    private void initComponents() {
        mainPanel = new JPanel();
        rootPanel = new JXPanel();
        titledPanel = new JXTitledPanel();
        changingCardLayoutPanel = new JXPanel();
        vocPanel = new JXPanel();
        vocManPanel = new JXPanel();
        vocNewVocButton = new JButton();
        vocTableScrollPane = new JScrollPane();
        vocTable = new JXTable();
        vocDownloadButton = new JButton();
        vocVocDetailPanel = new JXPanel();
        vocDescScrollPane = new JScrollPane();
        vocDescPanel = new JXLabel();
        vocEditButton = new JButton();
        vocWordEditButton = new JButton();
        vocTitlePanel = new JXPanel();
        vocTitleLabel = new JXLabel();
        vocGetNewJXHyperlink = new JXHyperlink();
        vocMassEditPanel = new JXPanel();
        vocDeleteButton = new JButton();
        vocActivateButton = new JButton();
        vocNullStatsButton = new JButton();
        vocExportButton = new JButton();
        vocUploadButton = new JButton();
        examPanel = new JXPanel();
        examSetupPanel = new JPanel();
        examDirectionLabel = new JLabel();
        examDirectionComboBox = new JComboBox<>();
        examActualDirectionLabel = new JLabel();
        examActualDirectionValueLabel = new JLabel();
        examNextOptionsButton = new JButton();
        examEndExamButton = new JButton();
        examBoxPanel = new JPanel();
        examVocDetailsTaskPane = new JXTaskPane();
        examMainPanel = new JPanel();
        examTopSpacePanel = new JPanel();
        examWordPanel = new JXPanel();
        examWordLabel = new JXLabel();
        examSolutionWordPanel = new JPanel();
        examCorrectAnswerLabel = new JLabel();
        examAnswerJXPanel = new JXPanel();
        jXLabel6 = new JXLabel();
        examAnswerTextField = new JTextField();
        examNextArrowJButton = new JButton();
        examShowAnswerButtonPanel = new JXPanel();
        examNextButton = new JButton();
        examButtonsPanel = new JPanel();
        examAnswerButtonsPanel = new JXPanel();
        examButtonsCenterPanel = new JXPanel();
        examCorrectButton = new JButton();
        examWrongButton = new JButton();
        examResultLabel = new JLabel();
        examWordDetailsTaskPane = new JXTaskPane();
        examWordDetailsPanel = new JXPanel();
        examWordNoticeLabel = new JXLabel();
        jXLabel1 = new JXLabel();
        jXLabel2 = new JXLabel();
        examWordSucLabel = new JXLabel();
        jXLabel3 = new JXLabel();
        examWordPriLabel = new JXLabel();
        examVocDetailsPanel = new JXPanel();
        jXLabel4 = new JXLabel();
        examVocNameLabel = new JXLabel();
        examVocInfoFrom = new JXLabel();
        examVocInfoFromValueLabel = new JXLabel();
        examVocInfoToLabel = new JXLabel();
        examVocInfoToValueLabel = new JXLabel();
        setupPanel = new JXPanel();
        setupBorderPanel = new JXPanel();
        setupTabbedPane = new JTabbedPane();
        setupGeneralPanel = new JXPanel();
        setupLangLabel = new JXLabel();
        setupLangComboBox = new JComboBox<>();
        setupAutoVersionCheckCheckBox = new JCheckBox();
        setupExamPanel = new JXPanel();
        setupHideTextFieldCheckBox = new JCheckBox();
        setupColorHelpCheckBox = new JCheckBox();
        setupWordThresholdCheckBox = new JCheckBox();
        setupAnswersToLearnedComboBox = new JComboBox<>();
        setupNewWordsCheckBox = new JCheckBox();
        setupWordThresholdSpinner = new JSpinner();
        jXLabel5 = new JXLabel();
        setupMarkWordsAsLearnedCheckBox = new JCheckBox();
        setupAutoSubmitCheckBox = new JCheckBox();
        setupHideNextButtonCheckBox = new JCheckBox();
        helpPanel = new JXPanel();
        jXHyperlink1 = new JXHyperlink();
        jTabbedPane1 = new JTabbedPane();
        jXPanel3 = new JXPanel();
        jScrollPane2 = new JScrollPane();
        helpWelcomeEditorPane = new JEditorPane();
        jXPanel4 = new JXPanel();
        jScrollPane3 = new JScrollPane();
        helpFAQEditorPane = new JEditorPane();
        jXPanel5 = new JXPanel();
        jScrollPane4 = new JScrollPane();
        helpImportEditorPane = new JEditorPane();
        wordPanel = new JXPanel();
        jScrollPane1 = new JScrollPane();
        wordTable = new JXTable();
        wordBack = new JButton();
        wordAddPanel = new JPanel();
        wordFromLangLabel = new JXLabel();
        wordFromTextField = new JTextField();
        wordToTextField = new JTextField();
        wordToLangLabel = new JXLabel();
        wordAddWordButton = new JButton();
        wordMassEditPanel = new JXPanel();
        wordDeleteButton = new JButton();
        wordUnLearnButton = new JButton();
        wordNullStatsButton = new JButton();
        wordFilterJXPanel = new JXPanel();
        wordFilterTextField = new JTextField();
        wordFilterButton = new JButton();
        nextTemplatePanel = new JXPanel();
        menuPanel = new JXPanel();
        menuAppTitleLabel = new JXLabel();
        menuTaskPaneContainer = new JXTaskPaneContainer();
        menuMenuTaskPane = new JXTaskPane();
        menuTipTaskPane = new JXTaskPane();
        menuCopyLabel = new JXLabel();
        menuVersionLabel = new JXLabel();
        menuAuthorHyperlink = new JXHyperlink();
        menuDonateHyperlink = new JXHyperlink();
        menuBar = new JMenuBar();
        JMenu fileMenu = new JMenu();
        checkNewVersionMenuItem = new JMenuItem();
        JMenuItem aboutMenuItem = new JMenuItem();
        JMenuItem exitMenuItem = new JMenuItem();
        JMenu helpMenu = new JMenu();
        insertsymbolMenuItem = new JMenuItem();

        mainPanel.setMaximumSize(new java.awt.Dimension(1024, 616));
        mainPanel.setName("mainPanel"); // NOI18N
        mainPanel.setPreferredSize(new java.awt.Dimension(1024, 616));

        rootPanel.setName("rootPanel"); // NOI18N

        titledPanel.setBorder(null);
        titledPanel.setFont(new java.awt.Font("Tahoma", Font.PLAIN, 24));
        titledPanel.setMaximumSize(new java.awt.Dimension(32767, 50));
        titledPanel.setMinimumSize(new java.awt.Dimension(100, 50));
        titledPanel.setName("titledPanel"); // NOI18N
        // The local resourceMap comes from the same lookup as RESOURCE_MAP; both are read further
        // down.
        org.jdesktop.application.ResourceMap resourceMap = org.jdesktop.application.Application.getInstance(VocabularyApp.class).getContext().getResourceMap(MainFrame.class);
        titledPanel.setTitle(resourceMap.getString("titledPanel.title")); // NOI18N
        titledPanel.setTitleFont(new java.awt.Font("Dialog", Font.BOLD, 18));
        titledPanel.setTitlePainter(AppPainterFactory.getYellowPainter());

        changingCardLayoutPanel.setAlignmentY(0.0F);
        changingCardLayoutPanel.setName("changingCardLayoutPanel"); // NOI18N
        changingCardLayoutPanel.setPreferredSize(new java.awt.Dimension(700, 485));
        changingCardLayoutPanel.setScrollableHeightHint(org.jdesktop.swingx.ScrollableSizeHint.NONE);
        // Cards are added later under names equal to each panel's setName value, which setCard
        // relies on.
        changingCardLayoutPanel.setLayout(new java.awt.CardLayout());

        vocPanel.setAlignmentY(0.0F);
        vocPanel.setName("vocPanel"); // NOI18N
        vocPanel.setScrollableHeightHint(org.jdesktop.swingx.ScrollableSizeHint.NONE);

        vocManPanel.setBorder(BorderFactory.createTitledBorder(""));
        vocManPanel.setName("vocManPanel"); // NOI18N

        // This local map shadows the static field of the same name for the rest of this method.
        javax.swing.ActionMap actionMap = org.jdesktop.application.Application.getInstance(VocabularyApp.class).getContext().getActionMap(MainFrame.class, this);
        vocNewVocButton.setAction(actionMap.get("vocNewVocabulary")); // NOI18N
        vocNewVocButton.setIcon(resourceMap.getIcon("vocNewVocButton.icon")); // NOI18N
        vocNewVocButton.setText(resourceMap.getString("vocNewVocButton.text")); // NOI18N
        vocNewVocButton.setName("vocNewVocButton"); // NOI18N

        vocTableScrollPane.setName("vocTableScrollPane"); // NOI18N

        // The model built in the constructor is installed here, so it must exist before this
        // method runs.
        vocTable.setModel(vocTableModel);
        vocTable.setAutoResizeMode(javax.swing.JTable.AUTO_RESIZE_NEXT_COLUMN);
        vocTable.setName("vocTable"); // NOI18N
        vocTable.setRowHeight(22);
        vocTable.setRowHeightEnabled(false);
        vocTableScrollPane.setViewportView(vocTable);

        // Import runs from this button; export and upload are wired in the batch panel below.
        vocDownloadButton.setAction(actionMap.get("importVocabularies")); // NOI18N
        vocDownloadButton.setIcon(resourceMap.getIcon("vocDownloadButton.icon")); // NOI18N
        vocDownloadButton.setText(resourceMap.getString("vocDownloadButton.text")); // NOI18N
        vocDownloadButton.setName("vocDownloadButton"); // NOI18N

        vocVocDetailPanel.setName("vocVocDetailPanel"); // NOI18N

        vocDescScrollPane.setBorder(null);
        vocDescScrollPane.setHorizontalScrollBarPolicy(javax.swing.ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
        vocDescScrollPane.setAutoscrolls(true);
        vocDescScrollPane.setMaximumSize(new java.awt.Dimension(32767, 47));
        vocDescScrollPane.setMinimumSize(new java.awt.Dimension(642, 47));
        vocDescScrollPane.setName("vocDescScrollPane"); // NOI18N
        vocDescScrollPane.setPreferredSize(new java.awt.Dimension(642, 47));

        vocDescPanel.setVerticalAlignment(javax.swing.SwingConstants.TOP);
        vocDescPanel.setFont(resourceMap.getFont("vocDescPanel.font")); // NOI18N
        vocDescPanel.setLineWrap(true);
        vocDescPanel.setName("vocDescPanel"); // NOI18N
        vocDescPanel.setVerticalTextPosition(javax.swing.SwingConstants.TOP);
        vocDescScrollPane.setViewportView(vocDescPanel);

        vocEditButton.setAction(actionMap.get("vocEditVocabulary")); // NOI18N
        vocEditButton.setIcon(resourceMap.getIcon("vocEditButton.icon")); // NOI18N
        vocEditButton.setText(resourceMap.getString("vocEditButton.text")); // NOI18N
        vocEditButton.setName("vocEditButton"); // NOI18N

        // Opens the word card for the selected vocabulary, the same action a double click on a row
        // runs.
        vocWordEditButton.setAction(actionMap.get("wordManagement")); // NOI18N
        vocWordEditButton.setIcon(resourceMap.getIcon("vocWordEditButton.icon")); // NOI18N
        vocWordEditButton.setText(resourceMap.getString("vocWordEditButton.text")); // NOI18N
        vocWordEditButton.setToolTipText(null);
        vocWordEditButton.setName("vocWordEditButton"); // NOI18N

        vocTitlePanel.setName("vocTitlePanel"); // NOI18N

        vocTitleLabel.setText(null);
        vocTitleLabel.setFont(resourceMap.getFont("vocTitleLabel.font")); // NOI18N
        vocTitleLabel.setMaximumSize(new java.awt.Dimension(200, 14));
        vocTitleLabel.setName("vocTitleLabel"); // NOI18N

        org.jdesktop.layout.GroupLayout vocTitlePanelLayout = new org.jdesktop.layout.GroupLayout(vocTitlePanel);
        vocTitlePanel.setLayout(vocTitlePanelLayout);
        vocTitlePanelLayout.setHorizontalGroup(
            vocTitlePanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(vocTitleLabel, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 580, Short.MAX_VALUE)
        );
        vocTitlePanelLayout.setVerticalGroup(
            vocTitlePanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(vocTitlePanelLayout.createSequentialGroup()
                .add(vocTitleLabel, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 25, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );

        org.jdesktop.layout.GroupLayout vocVocDetailPanelLayout = new org.jdesktop.layout.GroupLayout(vocVocDetailPanel);
        vocVocDetailPanel.setLayout(vocVocDetailPanelLayout);
        vocVocDetailPanelLayout.setHorizontalGroup(
            vocVocDetailPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(vocVocDetailPanelLayout.createSequentialGroup()
                .addContainerGap()
                .add(vocVocDetailPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                    .add(vocVocDetailPanelLayout.createSequentialGroup()
                        .add(vocTitlePanel, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addPreferredGap(org.jdesktop.layout.LayoutStyle.UNRELATED)
                        .add(vocWordEditButton, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 156, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                        .add(vocEditButton))
                    .add(vocDescScrollPane, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 873, Short.MAX_VALUE))
                .addContainerGap())
        );
        vocVocDetailPanelLayout.setVerticalGroup(
            vocVocDetailPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(org.jdesktop.layout.GroupLayout.TRAILING, vocVocDetailPanelLayout.createSequentialGroup()
                .add(vocVocDetailPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.TRAILING)
                    .add(vocTitlePanel, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 25, Short.MAX_VALUE)
                    .add(vocEditButton, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .add(vocWordEditButton, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(vocDescScrollPane, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 36, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
        );

        vocGetNewJXHyperlink.setIcon(resourceMap.getIcon("vocGetNewJXHyperlink.icon")); // NOI18N
        vocGetNewJXHyperlink.setText(resourceMap.getString("vocGetNewJXHyperlink.text")); // NOI18N
        vocGetNewJXHyperlink.setName("vocGetNewJXHyperlink"); // NOI18N
        // Opens the dictionaries page named by url.dictionaries in the system browser.
        vocGetNewJXHyperlink.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                vocGetNewJXHyperlinkActionPerformed(evt);
            }
        });

        org.jdesktop.layout.GroupLayout vocManPanelLayout = new org.jdesktop.layout.GroupLayout(vocManPanel);
        vocManPanel.setLayout(vocManPanelLayout);
        vocManPanelLayout.setHorizontalGroup(
            vocManPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(vocManPanelLayout.createSequentialGroup()
                .add(vocNewVocButton)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.UNRELATED)
                .add(vocDownloadButton)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED, 471, Short.MAX_VALUE)
                .add(vocGetNewJXHyperlink, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
            .add(vocVocDetailPanel, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .add(vocTableScrollPane, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 893, Short.MAX_VALUE)
        );
        vocManPanelLayout.setVerticalGroup(
            vocManPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(vocManPanelLayout.createSequentialGroup()
                .add(vocManPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
                    .add(vocNewVocButton)
                    .add(vocDownloadButton)
                    .add(vocGetNewJXHyperlink, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(vocTableScrollPane, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 379, Short.MAX_VALUE)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(vocVocDetailPanel, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
        );

        vocMassEditPanel.setBorder(BorderFactory.createTitledBorder(resourceMap.getString("vocMassEditPanel.border.title"))); // NOI18N
        vocMassEditPanel.setName("vocMassEditPanel"); // NOI18N

        vocDeleteButton.setAction(actionMap.get("vocDelete")); // NOI18N
        vocDeleteButton.setIcon(resourceMap.getIcon("vocDeleteButton.icon")); // NOI18N
        vocDeleteButton.setText(resourceMap.getString("vocDeleteButton.text")); // NOI18N
        vocDeleteButton.setName("vocDeleteButton"); // NOI18N

        vocActivateButton.setAction(actionMap.get("vocDeActivate")); // NOI18N
        vocActivateButton.setIcon(resourceMap.getIcon("vocActivateButton.icon")); // NOI18N
        vocActivateButton.setText(resourceMap.getString("vocActivateButton.text")); // NOI18N
        vocActivateButton.setName("vocActivateButton"); // NOI18N

        vocNullStatsButton.setAction(actionMap.get("vocNullStats")); // NOI18N
        vocNullStatsButton.setIcon(resourceMap.getIcon("vocNullStatsButton.icon")); // NOI18N
        vocNullStatsButton.setText(resourceMap.getString("vocNullStatsButton.text")); // NOI18N
        vocNullStatsButton.setName("vocNullStatsButton"); // NOI18N

        vocExportButton.setAction(actionMap.get("exportVocabularies")); // NOI18N
        vocExportButton.setIcon(resourceMap.getIcon("vocExportButton.icon")); // NOI18N
        vocExportButton.setText(resourceMap.getString("vocExportButton.text")); // NOI18N
        vocExportButton.setName("vocExportButton"); // NOI18N

        vocUploadButton.setAction(actionMap.get("uploadVocabularies")); // NOI18N
        vocUploadButton.setIcon(resourceMap.getIcon("vocUploadButton.icon")); // NOI18N
        vocUploadButton.setText(resourceMap.getString("vocUploadButton.text")); // NOI18N
        vocUploadButton.setName("vocUploadButton"); // NOI18N

        org.jdesktop.layout.GroupLayout vocMassEditPanelLayout = new org.jdesktop.layout.GroupLayout(vocMassEditPanel);
        vocMassEditPanel.setLayout(vocMassEditPanelLayout);
        vocMassEditPanelLayout.setHorizontalGroup(
            vocMassEditPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(vocMassEditPanelLayout.createSequentialGroup()
                .addContainerGap()
                .add(vocActivateButton)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(vocNullStatsButton)
                .add(18, 18, 18)
                .add(vocDeleteButton)
                .add(18, 18, 18)
                .add(vocExportButton)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(vocUploadButton)
                .addContainerGap(org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        vocMassEditPanelLayout.setVerticalGroup(
            vocMassEditPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(vocMassEditPanelLayout.createSequentialGroup()
                .add(vocMassEditPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
                    .add(vocActivateButton)
                    .add(vocNullStatsButton)
                    .add(vocExportButton)
                    .add(vocDeleteButton)
                    .add(vocUploadButton))
                .addContainerGap(org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        org.jdesktop.layout.GroupLayout vocPanelLayout = new org.jdesktop.layout.GroupLayout(vocPanel);
        vocPanel.setLayout(vocPanelLayout);
        vocPanelLayout.setHorizontalGroup(
            vocPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(vocManPanel, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .add(vocPanelLayout.createSequentialGroup()
                .add(vocMassEditPanel, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .addContainerGap(290, Short.MAX_VALUE))
        );
        vocPanelLayout.setVerticalGroup(
            vocPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(org.jdesktop.layout.GroupLayout.TRAILING, vocPanelLayout.createSequentialGroup()
                .add(vocManPanel, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(vocMassEditPanel, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );

        // First card added, so CardLayout shows it until setCard picks another.
        changingCardLayoutPanel.add(vocPanel, "vocPanel");

        examPanel.setAlignmentY(0.0F);
        examPanel.setFont(resourceMap.getFont("examPanel.font")); // NOI18N
        examPanel.setName("examPanel"); // NOI18N
        examPanel.setScrollableHeightHint(org.jdesktop.swingx.ScrollableSizeHint.NONE);

        examSetupPanel.setBorder(BorderFactory.createTitledBorder(resourceMap.getString("examSetupPanel.border.title"))); // NOI18N
        examSetupPanel.setFont(examSetupPanel.getFont());
        examSetupPanel.setName("examSetupPanel"); // NOI18N

        examDirectionLabel.setFont(examDirectionLabel.getFont());
        examDirectionLabel.setText(resourceMap.getString("examDirectionLabel.text")); // NOI18N
        examDirectionLabel.setName("examDirectionLabel"); // NOI18N

        examDirectionComboBox.setFont(examDirectionComboBox.getFont());
        // The order here fixes the indexes test() reads: 0 one way, 1 the reverse, 2 random per
        // question.
        examDirectionComboBox.setModel(new javax.swing.DefaultComboBoxModel<String>(new String[] {"--->","<---","<-->"}));
        examDirectionComboBox.setName("examDirectionComboBox"); // NOI18N

        // icon shown next to each direction choice
        Map<Object,Icon> icons = new HashMap<Object,Icon>();
        // Icons are keyed by the exact item strings, so renaming an item also means changing its
        // key here.
        icons.put("--->", RESOURCE_MAP.getIcon("examDirection.right.icon"));
        icons.put("<---", RESOURCE_MAP.getIcon("examDirection.left.icon"));
        icons.put("<-->", RESOURCE_MAP.getIcon("examDirection.both.icon"));
        examDirectionComboBox.setRenderer(new IconListRenderer(icons));

        examActualDirectionLabel.setFont(examActualDirectionLabel.getFont());
        examActualDirectionLabel.setText(resourceMap.getString("examActualDirectionLabel.text")); // NOI18N
        examActualDirectionLabel.setName("examActualDirectionLabel"); // NOI18N

        examActualDirectionValueLabel.setFont(examActualDirectionValueLabel.getFont());
        examActualDirectionValueLabel.setText(resourceMap.getString("examActualDirectionValueLabel.text")); // NOI18N
        examActualDirectionValueLabel.setName("examActualDirectionValueLabel"); // NOI18N

        examNextOptionsButton.setAction(actionMap.get("examShowNextOptions")); // NOI18N
        examNextOptionsButton.setFont(examNextOptionsButton.getFont());
        examNextOptionsButton.setIcon(resourceMap.getIcon("examNextOptionsButton.icon")); // NOI18N
        examNextOptionsButton.setText(resourceMap.getString("examNextOptionsButton.text")); // NOI18N
        examNextOptionsButton.setName("examNextOptionsButton"); // NOI18N

        // End exam opens the evaluation dialog; test() keeps this button disabled until at least
        // one answer is recorded.
        examEndExamButton.setAction(actionMap.get("examShowEvalBox")); // NOI18N
        examEndExamButton.setFont(examEndExamButton.getFont());
        examEndExamButton.setIcon(resourceMap.getIcon("examEndExamButton.icon")); // NOI18N
        examEndExamButton.setText(resourceMap.getString("examEndExamButton.text")); // NOI18N
        examEndExamButton.setName("examEndExamButton"); // NOI18N

        // Exam setup row: end-exam button, direction label and combo, current direction, and a
        // stretchable gap that pushes the options button to the right edge.
        org.jdesktop.layout.GroupLayout examSetupPanelLayout = new org.jdesktop.layout.GroupLayout(examSetupPanel);
        examSetupPanel.setLayout(examSetupPanelLayout);
        examSetupPanelLayout.setHorizontalGroup(
            examSetupPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(examSetupPanelLayout.createSequentialGroup()
                .addContainerGap()
                .add(examEndExamButton)
                .add(45, 45, 45)
                .add(examDirectionLabel)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(examDirectionComboBox, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .add(18, 18, 18)
                .add(examActualDirectionLabel)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(examActualDirectionValueLabel)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED, 268, Short.MAX_VALUE)
                .add(examNextOptionsButton)
                .addContainerGap())
        );
        examSetupPanelLayout.setVerticalGroup(
            examSetupPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(examSetupPanelLayout.createSequentialGroup()
                .addContainerGap()
                .add(examSetupPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
                    .add(examNextOptionsButton)
                    .add(examEndExamButton)
                    .add(examDirectionLabel)
                    .add(examDirectionComboBox, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .add(examActualDirectionLabel)
                    .add(examActualDirectionValueLabel))
                .addContainerGap(org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        examBoxPanel.setName("examBoxPanel"); // NOI18N

        examVocDetailsTaskPane.setFont(examVocDetailsTaskPane.getFont());
        examVocDetailsTaskPane.setName("examVocDetailsTaskPane"); // NOI18N
        examVocDetailsTaskPane.setTitle(resourceMap.getString("examVocDetailsTaskPane.title")); // NOI18N

        examMainPanel.setBorder(BorderFactory.createTitledBorder(""));
        examMainPanel.setName("examMainPanel"); // NOI18N
        // examMainPanel stacks its parts vertically in the order they are added: spacer, question
        // word, revealed answer, answer row, reveal button and result buttons.
        examMainPanel.setLayout(new javax.swing.BoxLayout(examMainPanel, javax.swing.BoxLayout.Y_AXIS));

        examTopSpacePanel.setMinimumSize(new java.awt.Dimension(0, 10));
        examTopSpacePanel.setName("examTopSpacePanel"); // NOI18N
        examTopSpacePanel.setPreferredSize(new java.awt.Dimension(599, 10));
        examTopSpacePanel.setRequestFocusEnabled(false);

        org.jdesktop.layout.GroupLayout examTopSpacePanelLayout = new org.jdesktop.layout.GroupLayout(examTopSpacePanel);
        examTopSpacePanel.setLayout(examTopSpacePanelLayout);
        examTopSpacePanelLayout.setHorizontalGroup(
            examTopSpacePanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(0, 581, Short.MAX_VALUE)
        );
        examTopSpacePanelLayout.setVerticalGroup(
            examTopSpacePanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(0, 10, Short.MAX_VALUE)
        );

        examMainPanel.add(examTopSpacePanel);

        examWordPanel.setName("examWordPanel"); // NOI18N

        examWordLabel.setForeground(resourceMap.getColor("examWordLabel.foreground")); // NOI18N
        examWordLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        examWordLabel.setText(resourceMap.getString("examWordLabel.text")); // NOI18N
        examWordLabel.setAlignmentX(0.5F);
        examWordLabel.setAutoscrolls(true);
        examWordLabel.setFont(new java.awt.Font("Dialog", Font.PLAIN, 36));
        examWordLabel.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        examWordLabel.setName("examWordLabel"); // NOI18N
        examWordLabel.setTextAlignment(org.jdesktop.swingx.JXLabel.TextAlignment.CENTER);

        org.jdesktop.layout.GroupLayout examWordPanelLayout = new org.jdesktop.layout.GroupLayout(examWordPanel);
        examWordPanel.setLayout(examWordPanelLayout);
        examWordPanelLayout.setHorizontalGroup(
            examWordPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(0, 581, Short.MAX_VALUE)
            .add(examWordPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                .add(examWordPanelLayout.createSequentialGroup()
                    .addContainerGap()
                    .add(examWordLabel, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 561, Short.MAX_VALUE)
                    .addContainerGap()))
        );
        examWordPanelLayout.setVerticalGroup(
            examWordPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(0, 65, Short.MAX_VALUE)
            .add(examWordPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                .add(org.jdesktop.layout.GroupLayout.TRAILING, examWordLabel, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 65, Short.MAX_VALUE))
        );

        examMainPanel.add(examWordPanel);

        examSolutionWordPanel.setName("examSolutionWordPanel"); // NOI18N
        examSolutionWordPanel.setPreferredSize(new java.awt.Dimension(442, 72));

        examCorrectAnswerLabel.setFont(resourceMap.getFont("examCorrectAnswerLabel.font")); // NOI18N
        examCorrectAnswerLabel.setForeground(resourceMap.getColor("examCorrectAnswerLabel.foreground")); // NOI18N
        examCorrectAnswerLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        examCorrectAnswerLabel.setText(resourceMap.getString("examCorrectAnswerLabel.text")); // NOI18N
        examCorrectAnswerLabel.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        examCorrectAnswerLabel.setName("examCorrectAnswerLabel"); // NOI18N

        org.jdesktop.layout.GroupLayout examSolutionWordPanelLayout = new org.jdesktop.layout.GroupLayout(examSolutionWordPanel);
        examSolutionWordPanel.setLayout(examSolutionWordPanelLayout);
        examSolutionWordPanelLayout.setHorizontalGroup(
            examSolutionWordPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(examSolutionWordPanelLayout.createSequentialGroup()
                .addContainerGap()
                .add(examCorrectAnswerLabel, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 561, Short.MAX_VALUE)
                .addContainerGap())
        );
        examSolutionWordPanelLayout.setVerticalGroup(
            examSolutionWordPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(examSolutionWordPanelLayout.createSequentialGroup()
                .addContainerGap()
                .add(examCorrectAnswerLabel, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 36, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .addContainerGap(25, Short.MAX_VALUE))
        );

        examMainPanel.add(examSolutionWordPanel);

        examAnswerJXPanel.setMaximumSize(new java.awt.Dimension(455, 40));
        examAnswerJXPanel.setMinimumSize(new java.awt.Dimension(455, 40));
        examAnswerJXPanel.setName("examAnswerJXPanel"); // NOI18N
        examAnswerJXPanel.setPreferredSize(new java.awt.Dimension(455, 40));
        // Answer row: a 45-pixel blank label on the left and the 45-pixel arrow button on the
        // right keep the text field between them centred.
        examAnswerJXPanel.setLayout(new javax.swing.BoxLayout(examAnswerJXPanel, javax.swing.BoxLayout.LINE_AXIS));

        jXLabel6.setMaximumSize(new java.awt.Dimension(45, 33));
        jXLabel6.setMinimumSize(new java.awt.Dimension(45, 33));
        jXLabel6.setName("jXLabel6"); // NOI18N
        jXLabel6.setPreferredSize(new java.awt.Dimension(45, 33));
        examAnswerJXPanel.add(jXLabel6);

        examAnswerTextField.setFont(resourceMap.getFont("examAnswerTextField.font")); // NOI18N
        examAnswerTextField.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        examAnswerTextField.setText(resourceMap.getString("examAnswerTextField.text")); // NOI18N
        examAnswerTextField.setMaximumSize(new java.awt.Dimension(322, 40));
        examAnswerTextField.setName("examAnswerTextField"); // NOI18N
        examAnswerTextField.setPreferredSize(new java.awt.Dimension(522, 40));
        // Enter in the answer field calls examEvaluate.
        examAnswerTextField.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                examKeyPressed(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                examColorHelp(evt);
            }
        });
        examAnswerJXPanel.add(examAnswerTextField);

        // The arrow and Next buttons both run examEvaluate; test() shows the one that matches the
        // hidden-field setting.
        examNextArrowJButton.setAction(actionMap.get("examEvaluate")); // NOI18N
        examNextArrowJButton.setIcon(resourceMap.getIcon("examNextArrowJButton.icon")); // NOI18N
        examNextArrowJButton.setText(null);
        examNextArrowJButton.setMaximumSize(new java.awt.Dimension(45, 40));
        examNextArrowJButton.setMinimumSize(new java.awt.Dimension(45, 40));
        examNextArrowJButton.setName("examNextArrowJButton"); // NOI18N
        examNextArrowJButton.setPreferredSize(new java.awt.Dimension(45, 40));
        examNextArrowJButton.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                examNextArrowJButtonKeyPressed(evt);
            }
        });
        examAnswerJXPanel.add(examNextArrowJButton);

        examMainPanel.add(examAnswerJXPanel);

        examShowAnswerButtonPanel.setName("examShowAnswerButtonPanel"); // NOI18N

        examNextButton.setAction(actionMap.get("examEvaluate")); // NOI18N
        examNextButton.setFont(examNextButton.getFont());
        examNextButton.setIcon(resourceMap.getIcon("examNextButton.icon")); // NOI18N
        examNextButton.setText(resourceMap.getString("examNextButton.text")); // NOI18N
        examNextButton.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
        examNextButton.setMargin(new java.awt.Insets(2, 12, 2, 12));
        examNextButton.setName("examNextButton"); // NOI18N
        examNextButton.setOpaque(false);
        examNextButton.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                examNextButtonKeyPressed(evt);
            }
        });

        org.jdesktop.layout.GroupLayout examShowAnswerButtonPanelLayout = new org.jdesktop.layout.GroupLayout(examShowAnswerButtonPanel);
        examShowAnswerButtonPanel.setLayout(examShowAnswerButtonPanelLayout);
        examShowAnswerButtonPanelLayout.setHorizontalGroup(
            examShowAnswerButtonPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(0, 581, Short.MAX_VALUE)
            .add(examShowAnswerButtonPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                .add(examShowAnswerButtonPanelLayout.createSequentialGroup()
                    .add(0, 234, Short.MAX_VALUE)
                    .add(examNextButton)
                    .add(0, 234, Short.MAX_VALUE)))
        );
        examShowAnswerButtonPanelLayout.setVerticalGroup(
            examShowAnswerButtonPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(0, 25, Short.MAX_VALUE)
            .add(examShowAnswerButtonPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                .add(examShowAnswerButtonPanelLayout.createSequentialGroup()
                    .add(0, 0, Short.MAX_VALUE)
                    .add(examNextButton)
                    .add(0, 0, Short.MAX_VALUE)))
        );

        examMainPanel.add(examShowAnswerButtonPanel);

        examButtonsPanel.setName("examButtonsPanel"); // NOI18N

        examAnswerButtonsPanel.setName("examAnswerButtonsPanel"); // NOI18N

        examButtonsCenterPanel.setName("examButtonsCenterPanel"); // NOI18N
        examButtonsCenterPanel.setPreferredSize(new java.awt.Dimension(305, 100));

        // The result buttons run examCorrectAnswer and examWrongAnswer; their key listeners add
        // Enter and arrow-key handling.
        examCorrectButton.setAction(actionMap.get("examCorrectAnswer")); // NOI18N
        examCorrectButton.setBackground(resourceMap.getColor("examCorrectButton.background")); // NOI18N
        examCorrectButton.setFont(examCorrectButton.getFont());
        examCorrectButton.setIcon(resourceMap.getIcon("examCorrectButton.icon")); // NOI18N
        examCorrectButton.setText(resourceMap.getString("examCorrectButton.text")); // NOI18N
        examCorrectButton.setToolTipText(null);
        examCorrectButton.setName("examCorrectButton"); // NOI18N
        examCorrectButton.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                examCorrectButton(evt);
            }
        });

        examWrongButton.setAction(actionMap.get("examWrongAnswer")); // NOI18N
        examWrongButton.setBackground(resourceMap.getColor("examWrongButton.background")); // NOI18N
        examWrongButton.setFont(examWrongButton.getFont());
        examWrongButton.setIcon(resourceMap.getIcon("examWrongButton.icon")); // NOI18N
        examWrongButton.setText(resourceMap.getString("examWrongButton.text")); // NOI18N
        examWrongButton.setToolTipText(null);
        examWrongButton.setName("examWrongButton"); // NOI18N
        examWrongButton.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                examWrongButton(evt);
            }
        });

        examResultLabel.setFont(new java.awt.Font("Tahoma", Font.PLAIN, 14));
        examResultLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        examResultLabel.setText(resourceMap.getString("examResultLabel.text")); // NOI18N
        examResultLabel.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        examResultLabel.setName("examResultLabel"); // NOI18N

        org.jdesktop.layout.GroupLayout examButtonsCenterPanelLayout = new org.jdesktop.layout.GroupLayout(examButtonsCenterPanel);
        examButtonsCenterPanel.setLayout(examButtonsCenterPanelLayout);
        examButtonsCenterPanelLayout.setHorizontalGroup(
            examButtonsCenterPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(examButtonsCenterPanelLayout.createSequentialGroup()
                .add(examCorrectButton, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 120, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED, 65, Short.MAX_VALUE)
                .add(examWrongButton, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 120, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
            .add(examButtonsCenterPanelLayout.createSequentialGroup()
                .add(10, 10, 10)
                .add(examResultLabel, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 285, Short.MAX_VALUE)
                .add(10, 10, 10))
        );
        examButtonsCenterPanelLayout.setVerticalGroup(
            examButtonsCenterPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(examButtonsCenterPanelLayout.createSequentialGroup()
                .addContainerGap()
                .add(examResultLabel, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 19, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.UNRELATED)
                .add(examButtonsCenterPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
                    .add(examCorrectButton, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 54, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .add(examWrongButton, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 54, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
                .addContainerGap(org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        examAnswerButtonsPanel.add(examButtonsCenterPanel);

        org.jdesktop.layout.GroupLayout examButtonsPanelLayout = new org.jdesktop.layout.GroupLayout(examButtonsPanel);
        examButtonsPanel.setLayout(examButtonsPanelLayout);
        examButtonsPanelLayout.setHorizontalGroup(
            examButtonsPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(examButtonsPanelLayout.createSequentialGroup()
                .addContainerGap()
                .add(examAnswerButtonsPanel, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 561, Short.MAX_VALUE)
                .addContainerGap())
        );
        examButtonsPanelLayout.setVerticalGroup(
            examButtonsPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(examButtonsPanelLayout.createSequentialGroup()
                .add(examAnswerButtonsPanel, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .addContainerGap(org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        examMainPanel.add(examButtonsPanel);

        examWordDetailsTaskPane.setFont(examWordDetailsTaskPane.getFont());
        examWordDetailsTaskPane.setName("examWordDetailsTaskPane"); // NOI18N
        examWordDetailsTaskPane.setTitle(resourceMap.getString("examWordDetailsTaskPane.title")); // NOI18N

        examWordDetailsPanel.setName("examWordDetailsPanel"); // NOI18N

        examWordNoticeLabel.setText(resourceMap.getString("examWordNoticeLabel.text")); // NOI18N
        examWordNoticeLabel.setLineWrap(true);
        examWordNoticeLabel.setName("examWordNoticeLabel"); // NOI18N

        jXLabel1.setText(resourceMap.getString("jXLabel1.text")); // NOI18N
        jXLabel1.setFont(new java.awt.Font("Tahoma", Font.BOLD, 11));
        jXLabel1.setName("jXLabel1"); // NOI18N

        jXLabel2.setText(resourceMap.getString("jXLabel2.text")); // NOI18N
        jXLabel2.setFont(new java.awt.Font("Tahoma", Font.BOLD, 11));
        jXLabel2.setName("jXLabel2"); // NOI18N

        examWordSucLabel.setText(resourceMap.getString("examWordSucLabel.text")); // NOI18N
        examWordSucLabel.setFont(examWordSucLabel.getFont());
        examWordSucLabel.setName("examWordSucLabel"); // NOI18N

        jXLabel3.setText(resourceMap.getString("jXLabel3.text")); // NOI18N
        jXLabel3.setFont(resourceMap.getFont("jXLabel3.font")); // NOI18N
        jXLabel3.setName("jXLabel3"); // NOI18N

        examWordPriLabel.setText(resourceMap.getString("examWordPriLabel.text")); // NOI18N
        examWordPriLabel.setName("examWordPriLabel"); // NOI18N

        org.jdesktop.layout.GroupLayout examWordDetailsPanelLayout = new org.jdesktop.layout.GroupLayout(examWordDetailsPanel);
        examWordDetailsPanel.setLayout(examWordDetailsPanelLayout);
        examWordDetailsPanelLayout.setHorizontalGroup(
            examWordDetailsPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(examWordDetailsPanelLayout.createSequentialGroup()
                .addContainerGap()
                .add(examWordDetailsPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                    .add(examWordNoticeLabel, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 256, Short.MAX_VALUE)
                    .add(examWordDetailsPanelLayout.createSequentialGroup()
                        .add(examWordDetailsPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                            .add(jXLabel2, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                            .add(jXLabel3, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                        .add(examWordDetailsPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                            .add(examWordSucLabel, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                            .add(examWordPriLabel, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)))
                    .add(jXLabel1, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
                .addContainerGap())
        );
        examWordDetailsPanelLayout.setVerticalGroup(
            examWordDetailsPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(org.jdesktop.layout.GroupLayout.TRAILING, examWordDetailsPanelLayout.createSequentialGroup()
                .addContainerGap()
                .add(examWordDetailsPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
                    .add(jXLabel2, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .add(examWordSucLabel, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(examWordDetailsPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
                    .add(jXLabel3, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .add(examWordPriLabel, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .add(jXLabel1, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(examWordNoticeLabel, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .add(16, 16, 16))
        );

        examVocDetailsPanel.setName("examVocDetailsPanel"); // NOI18N

        jXLabel4.setText(resourceMap.getString("jXLabel4.text")); // NOI18N
        jXLabel4.setFont(resourceMap.getFont("jXLabel4.font")); // NOI18N
        jXLabel4.setName("jXLabel4"); // NOI18N

        examVocNameLabel.setText(resourceMap.getString("examVocNameLabel.text")); // NOI18N
        examVocNameLabel.setLineWrap(true);
        examVocNameLabel.setName("examVocNameLabel"); // NOI18N

        examVocInfoFrom.setText(resourceMap.getString("examVocInfoFrom.text")); // NOI18N
        examVocInfoFrom.setFont(resourceMap.getFont("examVocInfoFrom.font")); // NOI18N
        examVocInfoFrom.setName("examVocInfoFrom"); // NOI18N

        examVocInfoFromValueLabel.setText(resourceMap.getString("examVocInfoFromValueLabel.text")); // NOI18N
        examVocInfoFromValueLabel.setName("examVocInfoFromValueLabel"); // NOI18N

        examVocInfoToLabel.setText(resourceMap.getString("examVocInfoToLabel.text")); // NOI18N
        examVocInfoToLabel.setFont(resourceMap.getFont("examVocInfoToLabel.font")); // NOI18N
        examVocInfoToLabel.setName("examVocInfoToLabel"); // NOI18N

        examVocInfoToValueLabel.setText(resourceMap.getString("examVocInfoToValueLabel.text")); // NOI18N
        examVocInfoToValueLabel.setName("examVocInfoToValueLabel"); // NOI18N

        org.jdesktop.layout.GroupLayout examVocDetailsPanelLayout = new org.jdesktop.layout.GroupLayout(examVocDetailsPanel);
        examVocDetailsPanel.setLayout(examVocDetailsPanelLayout);
        examVocDetailsPanelLayout.setHorizontalGroup(
            examVocDetailsPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(examVocDetailsPanelLayout.createSequentialGroup()
                .addContainerGap()
                .add(examVocDetailsPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                    .add(examVocNameLabel, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 256, Short.MAX_VALUE)
                    .add(jXLabel4, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .add(examVocDetailsPanelLayout.createSequentialGroup()
                        .add(examVocDetailsPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                            .add(examVocInfoFrom, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                            .add(examVocInfoToLabel, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                        .add(examVocDetailsPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                            .add(examVocInfoToValueLabel, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                            .add(examVocInfoFromValueLabel, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))))
                .addContainerGap())
        );
        examVocDetailsPanelLayout.setVerticalGroup(
            examVocDetailsPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(examVocDetailsPanelLayout.createSequentialGroup()
                .addContainerGap()
                .add(jXLabel4, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(examVocNameLabel, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.UNRELATED)
                .add(examVocDetailsPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
                    .add(examVocInfoFrom, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .add(examVocInfoFromValueLabel, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(examVocDetailsPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
                    .add(examVocInfoToLabel, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .add(examVocInfoToValueLabel, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
                .addContainerGap(25, Short.MAX_VALUE))
        );

        // The details panels start in this layout beside the task panes; test() moves them into
        // the task panes.
        org.jdesktop.layout.GroupLayout examBoxPanelLayout = new org.jdesktop.layout.GroupLayout(examBoxPanel);
        examBoxPanel.setLayout(examBoxPanelLayout);
        examBoxPanelLayout.setHorizontalGroup(
            examBoxPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(org.jdesktop.layout.GroupLayout.TRAILING, examBoxPanelLayout.createSequentialGroup()
                .add(examMainPanel, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 593, Short.MAX_VALUE)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(examBoxPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.TRAILING)
                    .add(examVocDetailsPanel, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .add(examWordDetailsPanel, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .add(examWordDetailsTaskPane, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 276, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .add(examVocDetailsTaskPane, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 276, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
                .addContainerGap())
        );
        examBoxPanelLayout.setVerticalGroup(
            examBoxPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(examBoxPanelLayout.createSequentialGroup()
                .add(examBoxPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                    .add(examBoxPanelLayout.createSequentialGroup()
                        .add(examWordDetailsTaskPane, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                        .add(examVocDetailsTaskPane, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                        .add(17, 17, 17)
                        .add(examWordDetailsPanel, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                        .add(examVocDetailsPanel, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
                    .add(examMainPanel, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 346, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
                .addContainerGap(128, Short.MAX_VALUE))
        );

        org.jdesktop.layout.GroupLayout examPanelLayout = new org.jdesktop.layout.GroupLayout(examPanel);
        examPanel.setLayout(examPanelLayout);
        examPanelLayout.setHorizontalGroup(
            examPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(examPanelLayout.createSequentialGroup()
                .addContainerGap()
                .add(examPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                    .add(org.jdesktop.layout.GroupLayout.TRAILING, examSetupPanel, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .add(examBoxPanel, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addContainerGap())
        );
        examPanelLayout.setVerticalGroup(
            examPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(examPanelLayout.createSequentialGroup()
                .addContainerGap()
                .add(examSetupPanel, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(examBoxPanel, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap())
        );

        changingCardLayoutPanel.add(examPanel, "examPanel");

        setupPanel.setAlignmentY(0.0F);
        setupPanel.setName("setupPanel"); // NOI18N
        setupPanel.setScrollableHeightHint(org.jdesktop.swingx.ScrollableSizeHint.NONE);

        setupBorderPanel.setName("setupBorderPanel"); // NOI18N

        setupTabbedPane.setName("setupTabbedPane"); // NOI18N

        setupGeneralPanel.setBorder(BorderFactory.createTitledBorder(""));
        setupGeneralPanel.setName("setupGeneralPanel"); // NOI18N

        setupLangLabel.setText(resourceMap.getString("setupLangLabel.text")); // NOI18N
        setupLangLabel.setName("setupLangLabel"); // NOI18N

        // Entries come from the language display names; the item listener saves a new choice only
        // on user interaction.
        setupLangComboBox.setModel(getLangModel());
        setupLangComboBox.setName("setupLangComboBox"); // NOI18N
        setupLangComboBox.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                setupLangChanged(evt);
            }
        });

        setupAutoVersionCheckCheckBox.setText(resourceMap.getString("setupAutoVersionCheckCheckBox.text")); // NOI18N
        setupAutoVersionCheckCheckBox.setName("setupAutoVersionCheckCheckBox"); // NOI18N

        org.jdesktop.layout.GroupLayout setupGeneralPanelLayout = new org.jdesktop.layout.GroupLayout(setupGeneralPanel);
        setupGeneralPanel.setLayout(setupGeneralPanelLayout);
        setupGeneralPanelLayout.setHorizontalGroup(
            setupGeneralPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(setupGeneralPanelLayout.createSequentialGroup()
                .addContainerGap()
                .add(setupGeneralPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                    .add(setupGeneralPanelLayout.createSequentialGroup()
                        .add(setupLangLabel, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                        .add(setupLangComboBox, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
                    .add(setupAutoVersionCheckCheckBox))
                .addContainerGap(595, Short.MAX_VALUE))
        );
        setupGeneralPanelLayout.setVerticalGroup(
            setupGeneralPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(setupGeneralPanelLayout.createSequentialGroup()
                .addContainerGap()
                .add(setupGeneralPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
                    .add(setupLangLabel, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .add(setupLangComboBox, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.UNRELATED)
                .add(setupAutoVersionCheckCheckBox)
                .addContainerGap(463, Short.MAX_VALUE))
        );

        setupTabbedPane.addTab(resourceMap.getString("setupGeneralPanel.TabConstraints.tabTitle"), setupGeneralPanel); // NOI18N

        setupExamPanel.setBorder(BorderFactory.createTitledBorder(""));
        setupExamPanel.setName("setupExamPanel"); // NOI18N

        setupHideTextFieldCheckBox.setText(resourceMap.getString("setupHideTextFieldCheckBox.text")); // NOI18N
        setupHideTextFieldCheckBox.setName("setupHideTextFieldCheckBox"); // NOI18N
        // Hiding the text field disables the three options that depend on it.
        setupHideTextFieldCheckBox.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                setupHideTextfieldChanged(evt);
            }
        });

        setupColorHelpCheckBox.setText(resourceMap.getString("setupColorHelpCheckBox.text")); // NOI18N
        setupColorHelpCheckBox.setName("setupColorHelpCheckBox"); // NOI18N
        setupColorHelpCheckBox.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                setupColorHelpCheckBoxItemStateChanged(evt);
            }
        });

        setupWordThresholdCheckBox.setText(resourceMap.getString("setupWordThresholdCheckBox.text")); // NOI18N
        setupWordThresholdCheckBox.setName("setupWordThresholdCheckBox"); // NOI18N

        // Five entries, 1 to 5; examResultProceed turns the index back into a count by adding one.
        setupAnswersToLearnedComboBox.setModel(new javax.swing.DefaultComboBoxModel<String>(new String[] { "1", "2", "3", "4", "5" }));
        setupAnswersToLearnedComboBox.setName("setupAnswersToLearnedComboBox"); // NOI18N

        setupNewWordsCheckBox.setText(resourceMap.getString("setupNewWordsCheckBox.text")); // NOI18N
        setupNewWordsCheckBox.setName("setupNewWordsCheckBox"); // NOI18N
        setupNewWordsCheckBox.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                setupNewWordsCheckBoxItemStateChanged(evt);
            }
        });

        // Threshold in percent, starting at 50 within 1 to 100 in steps of 1; its Integer value is
        // passed to the controller as the success-rate limit and stored as an Integer.
        setupWordThresholdSpinner.setModel(new javax.swing.SpinnerNumberModel(50, 1, 100, 1));
        setupWordThresholdSpinner.setName("setupWordThresholdSpinner"); // NOI18N

        jXLabel5.setText("%"); // NOI18N
        jXLabel5.setName("jXLabel5"); // NOI18N

        setupMarkWordsAsLearnedCheckBox.setText(resourceMap.getString("setupMarkWordsAsLearnedCheckBox.text")); // NOI18N
        setupMarkWordsAsLearnedCheckBox.setName("setupMarkWordsAsLearnedCheckBox"); // NOI18N

        setupAutoSubmitCheckBox.setText(resourceMap.getString("setupAutoSubmitCheckBox.text")); // NOI18N
        setupAutoSubmitCheckBox.setName("setupAutoSubmitCheckBox"); // NOI18N

        setupHideNextButtonCheckBox.setText(resourceMap.getString("setupHideNextButtonCheckBox.text")); // NOI18N
        setupHideNextButtonCheckBox.setName("setupHideNextButtonCheckBox"); // NOI18N

        org.jdesktop.layout.GroupLayout setupExamPanelLayout = new org.jdesktop.layout.GroupLayout(setupExamPanel);
        setupExamPanel.setLayout(setupExamPanelLayout);
        setupExamPanelLayout.setHorizontalGroup(
            setupExamPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(setupExamPanelLayout.createSequentialGroup()
                .addContainerGap()
                .add(setupExamPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                    .add(setupExamPanelLayout.createSequentialGroup()
                        .add(21, 21, 21)
                        .add(setupAutoSubmitCheckBox))
                    .add(setupHideTextFieldCheckBox)
                    .add(setupColorHelpCheckBox)
                    .add(setupHideNextButtonCheckBox)
                    .add(setupNewWordsCheckBox)
                    .add(setupExamPanelLayout.createSequentialGroup()
                        .add(setupExamPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.TRAILING)
                            .add(org.jdesktop.layout.GroupLayout.LEADING, setupExamPanelLayout.createSequentialGroup()
                                .add(setupWordThresholdCheckBox)
                                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                                .add(setupWordThresholdSpinner, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 54, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                                .add(jXLabel5, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
                            .add(org.jdesktop.layout.GroupLayout.LEADING, setupMarkWordsAsLearnedCheckBox))
                        .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                        .add(setupAnswersToLearnedComboBox, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)))
                .addContainerGap(344, Short.MAX_VALUE))
        );
        setupExamPanelLayout.setVerticalGroup(
            setupExamPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(setupExamPanelLayout.createSequentialGroup()
                .addContainerGap()
                .add(setupHideTextFieldCheckBox)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.UNRELATED)
                .add(setupColorHelpCheckBox)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.UNRELATED)
                .add(setupAutoSubmitCheckBox)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.UNRELATED)
                .add(setupHideNextButtonCheckBox)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.UNRELATED)
                .add(setupExamPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
                    .add(setupWordThresholdCheckBox)
                    .add(setupWordThresholdSpinner, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .add(jXLabel5, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.UNRELATED)
                .add(setupNewWordsCheckBox)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.UNRELATED)
                .add(setupExamPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
                    .add(setupMarkWordsAsLearnedCheckBox)
                    .add(setupAnswersToLearnedComboBox, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
                .addContainerGap(330, Short.MAX_VALUE))
        );

        // Second tab, index 1, which examShowNextOptions opens directly.
        setupTabbedPane.addTab(resourceMap.getString("test.Action.text"), setupExamPanel); // NOI18N

        org.jdesktop.layout.GroupLayout setupBorderPanelLayout = new org.jdesktop.layout.GroupLayout(setupBorderPanel);
        setupBorderPanel.setLayout(setupBorderPanelLayout);
        setupBorderPanelLayout.setHorizontalGroup(
            setupBorderPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(setupTabbedPane, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 895, Short.MAX_VALUE)
        );
        setupBorderPanelLayout.setVerticalGroup(
            setupBorderPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(setupBorderPanelLayout.createSequentialGroup()
                .add(setupTabbedPane, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 565, Short.MAX_VALUE)
                .addContainerGap())
        );

        org.jdesktop.layout.GroupLayout setupPanelLayout = new org.jdesktop.layout.GroupLayout(setupPanel);
        setupPanel.setLayout(setupPanelLayout);
        setupPanelLayout.setHorizontalGroup(
            setupPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(setupPanelLayout.createSequentialGroup()
                .add(setupBorderPanel, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap())
        );
        setupPanelLayout.setVerticalGroup(
            setupPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(setupBorderPanel, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );

        changingCardLayoutPanel.add(setupPanel, "setupPanel");

        helpPanel.setAlignmentY(0.0F);
        helpPanel.setName("helpPanel"); // NOI18N
        helpPanel.setScrollableHeightHint(org.jdesktop.swingx.ScrollableSizeHint.NONE);

        jXHyperlink1.setAction(actionMap.get("openHomepageURI")); // NOI18N
        jXHyperlink1.setIcon(resourceMap.getIcon("jXHyperlink1.icon")); // NOI18N
        jXHyperlink1.setText(resourceMap.getString("Application.homepage")); // NOI18N
        jXHyperlink1.setName("jXHyperlink1"); // NOI18N

        jTabbedPane1.setTabPlacement(javax.swing.JTabbedPane.LEFT);
        jTabbedPane1.setName("jTabbedPane1"); // NOI18N

        jXPanel3.setName("jXPanel3"); // NOI18N
        jXPanel3.setLayout(new javax.swing.BoxLayout(jXPanel3, javax.swing.BoxLayout.LINE_AXIS));

        jScrollPane2.setName("jScrollPane2"); // NOI18N

        helpWelcomeEditorPane.setContentType(resourceMap.getString("helpWelcomeEditorPane.contentType")); // NOI18N
        helpWelcomeEditorPane.setName("helpWelcomeEditorPane"); // NOI18N
        // Help pages load once while the window is built, from the language folder named by the
        // resource map.
        helpLoadHtm(RESOURCE_MAP.getString("help.welcome"), helpWelcomeEditorPane);
        jScrollPane2.setViewportView(helpWelcomeEditorPane);

        jXPanel3.add(jScrollPane2);

        jTabbedPane1.addTab(resourceMap.getString("jTabbedPane1.AccessibleContext.accessibleName"), jXPanel3); // NOI18N

        jXPanel4.setName("jXPanel4"); // NOI18N
        jXPanel4.setLayout(new javax.swing.BoxLayout(jXPanel4, javax.swing.BoxLayout.LINE_AXIS));

        jScrollPane3.setName("jScrollPane3"); // NOI18N

        helpFAQEditorPane.setContentType(resourceMap.getString("helpFAQEditorPane.contentType")); // NOI18N
        helpFAQEditorPane.setName("helpFAQEditorPane"); // NOI18N
        helpLoadHtm(RESOURCE_MAP.getString("help.faq"), helpFAQEditorPane);
        jScrollPane3.setViewportView(helpFAQEditorPane);

        jXPanel4.add(jScrollPane3);

        jTabbedPane1.addTab(resourceMap.getString("jXPanel4FAQ.TabConstraints.tabTitle"), jXPanel4); // NOI18N

        jXPanel5.setName("jXPanel5"); // NOI18N
        jXPanel5.setLayout(new javax.swing.BoxLayout(jXPanel5, javax.swing.BoxLayout.LINE_AXIS));

        jScrollPane4.setName("jScrollPane4"); // NOI18N

        helpImportEditorPane.setName("helpImportEditorPane"); // NOI18N
        helpLoadHtm(RESOURCE_MAP.getString("help.import"), helpImportEditorPane);
        jScrollPane4.setViewportView(helpImportEditorPane);

        jXPanel5.add(jScrollPane4);

        jTabbedPane1.addTab(resourceMap.getString("jXPanel5.TabConstraints.tabTitle"), jXPanel5); // NOI18N

        org.jdesktop.layout.GroupLayout helpPanelLayout = new org.jdesktop.layout.GroupLayout(helpPanel);
        helpPanel.setLayout(helpPanelLayout);
        helpPanelLayout.setHorizontalGroup(
            helpPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(org.jdesktop.layout.GroupLayout.TRAILING, helpPanelLayout.createSequentialGroup()
                .add(helpPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.TRAILING)
                    .add(org.jdesktop.layout.GroupLayout.LEADING, jTabbedPane1, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 895, Short.MAX_VALUE)
                    .add(helpPanelLayout.createSequentialGroup()
                        .addContainerGap(739, Short.MAX_VALUE)
                        .add(jXHyperlink1, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)))
                .addContainerGap())
        );
        helpPanelLayout.setVerticalGroup(
            helpPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(helpPanelLayout.createSequentialGroup()
                .addContainerGap()
                .add(jXHyperlink1, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(jTabbedPane1, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 532, Short.MAX_VALUE)
                .addContainerGap())
        );

        jTabbedPane1.getAccessibleContext().setAccessibleName(resourceMap.getString("jTabbedPane1.AccessibleContext.accessibleName")); // NOI18N

        changingCardLayoutPanel.add(helpPanel, "helpPanel");

        wordPanel.setAlignmentY(0.0F);
        wordPanel.setName("wordPanel"); // NOI18N
        wordPanel.setScrollableHeightHint(org.jdesktop.swingx.ScrollableSizeHint.NONE);

        jScrollPane1.setName("jScrollPane1"); // NOI18N

        // Word model from the constructor; wordTBMInit sets it again together with its listeners.
        wordTable.setModel(wordTableModel);
        wordTable.setAutoResizeMode(javax.swing.JTable.AUTO_RESIZE_NEXT_COLUMN);
        wordTable.setName("wordTable"); // NOI18N
        wordTable.setRowHeight(22);
        jScrollPane1.setViewportView(wordTable);

        wordBack.setAction(actionMap.get("wordBackButtonAction")); // NOI18N
        wordBack.setIcon(resourceMap.getIcon("wordBack.icon")); // NOI18N
        wordBack.setText(resourceMap.getString("wordBack.text")); // NOI18N
        wordBack.setName("wordBack"); // NOI18N

        wordAddPanel.setBorder(BorderFactory.createTitledBorder(resourceMap.getString("wordAddPanel.border.title"))); // NOI18N
        wordAddPanel.setName("wordAddPanel"); // NOI18N

        wordFromLangLabel.setText("from");
        wordFromLangLabel.setFont(resourceMap.getFont("wordFromLangLabel.font")); // NOI18N
        wordFromLangLabel.setName("wordFromLangLabel"); // NOI18N

        wordFromTextField.setText(resourceMap.getString("wordFromTextField.text")); // NOI18N
        wordFromTextField.setName("wordFromTextField"); // NOI18N
        // Key-release handlers recheck the add button after every key and move focus or add the
        // word on Enter.
        wordFromTextField.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyReleased(java.awt.event.KeyEvent evt) {
                wordFromTextFieldKeyReleased(evt);
            }
        });

        wordToTextField.setText(resourceMap.getString("wordToTextField.text")); // NOI18N
        wordToTextField.setName("wordToTextField"); // NOI18N
        wordToTextField.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyReleased(java.awt.event.KeyEvent evt) {
                wordToTextFieldKeyReleased(evt);
            }
        });

        wordToLangLabel.setText("to");
        wordToLangLabel.setFont(resourceMap.getFont("wordToLangLabel.font")); // NOI18N
        wordToLangLabel.setName("wordToLangLabel"); // NOI18N

        wordAddWordButton.setAction(actionMap.get("wordAddNew")); // NOI18N
        wordAddWordButton.setIcon(resourceMap.getIcon("wordAddWordButton.icon")); // NOI18N
        wordAddWordButton.setText(resourceMap.getString("wordAddWordButton.text")); // NOI18N
        wordAddWordButton.setName("wordAddWordButton"); // NOI18N
        wordAddWordButton.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                wordAddWordButtonItemStateChanged(evt);
            }
        });
        wordAddWordButton.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                wordAddWordButtonKeyPressed(evt);
            }
        });

        org.jdesktop.layout.GroupLayout wordAddPanelLayout = new org.jdesktop.layout.GroupLayout(wordAddPanel);
        wordAddPanel.setLayout(wordAddPanelLayout);
        wordAddPanelLayout.setHorizontalGroup(
            wordAddPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(wordAddPanelLayout.createSequentialGroup()
                .addContainerGap()
                .add(wordAddPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                    .add(wordAddPanelLayout.createSequentialGroup()
                        .add(wordFromLangLabel, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 162, Short.MAX_VALUE)
                        .add(183, 183, 183))
                    .add(wordAddPanelLayout.createSequentialGroup()
                        .add(wordFromTextField, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 339, Short.MAX_VALUE)
                        .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)))
                .add(wordAddPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                    .add(wordAddPanelLayout.createSequentialGroup()
                        .add(wordToLangLabel, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 175, Short.MAX_VALUE)
                        .add(155, 155, 155))
                    .add(wordAddPanelLayout.createSequentialGroup()
                        .add(wordToTextField, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 322, Short.MAX_VALUE)
                        .add(8, 8, 8)))
                .add(wordAddWordButton, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 85, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );
        wordAddPanelLayout.setVerticalGroup(
            wordAddPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(org.jdesktop.layout.GroupLayout.TRAILING, wordAddPanelLayout.createSequentialGroup()
                .add(wordAddPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
                    .add(wordFromLangLabel, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .add(wordToLangLabel, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(wordAddPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
                    .add(wordFromTextField, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .add(wordToTextField, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .add(wordAddWordButton)))
        );

        wordMassEditPanel.setBorder(BorderFactory.createTitledBorder(resourceMap.getString("wordMassEditPanel.border.title"))); // NOI18N
        wordMassEditPanel.setName("wordMassEditPanel"); // NOI18N

        wordDeleteButton.setAction(actionMap.get("wordDelete")); // NOI18N
        wordDeleteButton.setIcon(resourceMap.getIcon("wordDeleteButton.icon")); // NOI18N
        wordDeleteButton.setText(resourceMap.getString("wordDeleteButton.text")); // NOI18N
        wordDeleteButton.setName("wordDeleteButton"); // NOI18N

        wordUnLearnButton.setAction(actionMap.get("wordUnLearn")); // NOI18N
        wordUnLearnButton.setIcon(resourceMap.getIcon("wordUnLearnButton.icon")); // NOI18N
        wordUnLearnButton.setText(resourceMap.getString("wordUnLearnButton.text")); // NOI18N
        wordUnLearnButton.setName("wordUnLearnButton"); // NOI18N

        wordNullStatsButton.setAction(actionMap.get("wordNullStats")); // NOI18N
        wordNullStatsButton.setIcon(resourceMap.getIcon("wordNullStatsButton.icon")); // NOI18N
        wordNullStatsButton.setText(resourceMap.getString("wordNullStatsButton.text")); // NOI18N
        wordNullStatsButton.setName("wordNullStatsButton"); // NOI18N

        org.jdesktop.layout.GroupLayout wordMassEditPanelLayout = new org.jdesktop.layout.GroupLayout(wordMassEditPanel);
        wordMassEditPanel.setLayout(wordMassEditPanelLayout);
        wordMassEditPanelLayout.setHorizontalGroup(
            wordMassEditPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(wordMassEditPanelLayout.createSequentialGroup()
                .addContainerGap()
                .add(wordUnLearnButton)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(wordNullStatsButton)
                .add(18, 18, 18)
                .add(wordDeleteButton)
                .addContainerGap(org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        wordMassEditPanelLayout.setVerticalGroup(
            wordMassEditPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(wordMassEditPanelLayout.createSequentialGroup()
                .add(wordMassEditPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
                    .add(wordUnLearnButton)
                    .add(wordNullStatsButton)
                    .add(wordDeleteButton))
                .addContainerGap(org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        wordFilterJXPanel.setBorder(BorderFactory.createTitledBorder(resourceMap.getString("wordFilterJXPanel.border.title"))); // NOI18N
        wordFilterJXPanel.setName("wordFilterJXPanel"); // NOI18N

        wordFilterTextField.setText(resourceMap.getString("wordFilterTextField.text")); // NOI18N
        wordFilterTextField.setName("wordFilterTextField"); // NOI18N
        // The filter is reapplied on every key release, so the table narrows as the user types.
        wordFilterTextField.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyReleased(java.awt.event.KeyEvent evt) {
                wordFilterTextFieldKeyReleased(evt);
            }
        });

        wordFilterButton.setIcon(resourceMap.getIcon("wordFilterButton.icon")); // NOI18N
        wordFilterButton.setText(resourceMap.getString("wordFilterButton.text")); // NOI18N
        wordFilterButton.setName("wordFilterButton"); // NOI18N
        // The filter button clears the filter and refocuses its field.
        wordFilterButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                wordFilterButtonActionPerformed(evt);
            }
        });

        org.jdesktop.layout.GroupLayout wordFilterJXPanelLayout = new org.jdesktop.layout.GroupLayout(wordFilterJXPanel);
        wordFilterJXPanel.setLayout(wordFilterJXPanelLayout);
        wordFilterJXPanelLayout.setHorizontalGroup(
            wordFilterJXPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(org.jdesktop.layout.GroupLayout.TRAILING, wordFilterJXPanelLayout.createSequentialGroup()
                .addContainerGap()
                .add(wordFilterTextField, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 166, Short.MAX_VALUE)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(wordFilterButton)
                .add(10, 10, 10))
        );
        wordFilterJXPanelLayout.setVerticalGroup(
            wordFilterJXPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(wordFilterJXPanelLayout.createSequentialGroup()
                .add(wordFilterJXPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                    .add(wordFilterButton)
                    .add(wordFilterTextField, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
                .addContainerGap(org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        org.jdesktop.layout.GroupLayout wordPanelLayout = new org.jdesktop.layout.GroupLayout(wordPanel);
        wordPanel.setLayout(wordPanelLayout);
        wordPanelLayout.setHorizontalGroup(
            wordPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(wordPanelLayout.createSequentialGroup()
                .addContainerGap()
                .add(wordPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                    .add(wordPanelLayout.createSequentialGroup()
                        .add(wordBack, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 75, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                        .add(18, 18, 18)
                        .add(wordAddPanel, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                    .add(jScrollPane1, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 885, Short.MAX_VALUE)
                    .add(wordPanelLayout.createSequentialGroup()
                        .add(wordMassEditPanel, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED, 211, Short.MAX_VALUE)
                        .add(wordFilterJXPanel, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)))
                .addContainerGap())
        );
        wordPanelLayout.setVerticalGroup(
            wordPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(wordPanelLayout.createSequentialGroup()
                .add(wordPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                    .add(wordPanelLayout.createSequentialGroup()
                        .add(11, 11, 11)
                        .add(wordBack, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 42, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
                    .add(wordAddPanel, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(jScrollPane1, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 413, Short.MAX_VALUE)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.UNRELATED)
                .add(wordPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.TRAILING)
                    .add(wordMassEditPanel, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .add(wordFilterJXPanel, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
                .addContainerGap())
        );

        changingCardLayoutPanel.add(wordPanel, "wordPanel");

        nextTemplatePanel.setAlignmentY(0.0F);
        nextTemplatePanel.setName("nextTemplatePanel"); // NOI18N
        nextTemplatePanel.setScrollableHeightHint(org.jdesktop.swingx.ScrollableSizeHint.NONE);

        org.jdesktop.layout.GroupLayout nextTemplatePanelLayout = new org.jdesktop.layout.GroupLayout(nextTemplatePanel);
        nextTemplatePanel.setLayout(nextTemplatePanelLayout);
        nextTemplatePanelLayout.setHorizontalGroup(
            nextTemplatePanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(0, 905, Short.MAX_VALUE)
        );
        nextTemplatePanelLayout.setVerticalGroup(
            nextTemplatePanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(0, 576, Short.MAX_VALUE)
        );

        // A blank card named card2; no setCard call in this class selects it.
        changingCardLayoutPanel.add(nextTemplatePanel, "card2");

        // Title bar 38 pixels tall above the card panel, both stretched to the full width.
        org.jdesktop.layout.GroupLayout rootPanelLayout = new org.jdesktop.layout.GroupLayout(rootPanel);
        rootPanel.setLayout(rootPanelLayout);
        rootPanelLayout.setHorizontalGroup(
            rootPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(org.jdesktop.layout.GroupLayout.TRAILING, rootPanelLayout.createSequentialGroup()
                .addContainerGap()
                .add(rootPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.TRAILING)
                    .add(org.jdesktop.layout.GroupLayout.LEADING, titledPanel, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 905, Short.MAX_VALUE)
                    .add(org.jdesktop.layout.GroupLayout.LEADING, changingCardLayoutPanel, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 905, Short.MAX_VALUE))
                .addContainerGap())
        );
        rootPanelLayout.setVerticalGroup(
            rootPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(rootPanelLayout.createSequentialGroup()
                .add(titledPanel, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 38, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(changingCardLayoutPanel, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 576, Short.MAX_VALUE)
                .addContainerGap())
        );

        // Drop shadow on the left edge only, with square corners, for the menu panel.
        org.jdesktop.swingx.border.DropShadowBorder dropShadowBorder1 = new org.jdesktop.swingx.border.DropShadowBorder();
        dropShadowBorder1.setCornerSize(0);
        dropShadowBorder1.setShowBottomShadow(false);
        dropShadowBorder1.setShowLeftShadow(true);
        menuPanel.setBorder(dropShadowBorder1);
        menuPanel.setBackgroundPainter(AppPainterFactory.getBasicPainter());
        menuPanel.setName("menuPanel"); // NOI18N
        menuPanel.setPreferredSize(new java.awt.Dimension(171, 500));

        menuAppTitleLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        menuAppTitleLabel.setIcon(resourceMap.getIcon("menuAppTitleLabel.icon")); // NOI18N
        menuAppTitleLabel.setText(resourceMap.getString("Application.name")); // NOI18N
        menuAppTitleLabel.setBackgroundPainter(AppPainterFactory.getBasicPainter());
        menuAppTitleLabel.setFont(resourceMap.getFont("menuAppTitleLabel.font")); // NOI18N
        menuAppTitleLabel.setName("menuAppTitleLabel"); // NOI18N

        menuTaskPaneContainer.setBackgroundPainter(AppPainterFactory.getYellowPainter());
        menuTaskPaneContainer.setName("menuTaskPaneContainer"); // NOI18N
        menuTaskPaneContainer.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                MainFrame.this.mouseEntered(evt);
            }
            public void mouseExited(java.awt.event.MouseEvent evt) {
                mouseExit(evt);
            }
        });

        menuMenuTaskPane.setIcon(resourceMap.getIcon("menuMenuTaskPane.icon")); // NOI18N
        menuMenuTaskPane.setName("menuMenuTaskPane"); // NOI18N
        menuMenuTaskPane.setTitle(resourceMap.getString("menuMenuTaskPane.title")); // NOI18N
        menuMenuTaskPane.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                mouseTaskEntered(evt);
            }
        });
        menuTaskPaneContainer.add(menuMenuTaskPane);

        menuTipTaskPane.setIcon(resourceMap.getIcon("menuTipTaskPane.icon")); // NOI18N
        menuTipTaskPane.setName("menuTipTaskPane"); // NOI18N
        menuTipTaskPane.setTitle(resourceMap.getString("menuTipTaskPane.title")); // NOI18N
        menuTipTaskPane.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                mouseTipEntered(evt);
            }
        });
        menuTaskPaneContainer.add(menuTipTaskPane);

        menuCopyLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        menuCopyLabel.setText(resourceMap.getString("menuCopyLabel.text")); // NOI18N
        menuCopyLabel.setName("menuCopyLabel"); // NOI18N

        menuVersionLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        menuVersionLabel.setText(resourceMap.getString("menuVersionLabel.text")); // NOI18N
        menuVersionLabel.setFont(new java.awt.Font("Tahoma", Font.ITALIC, 10));
        menuVersionLabel.setName("menuVersionLabel"); // NOI18N

        menuAuthorHyperlink.setAction(actionMap.get("openAuthorURI")); // NOI18N
        menuAuthorHyperlink.setText(resourceMap.getString("Application.vendor")); // NOI18N
        menuAuthorHyperlink.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        menuAuthorHyperlink.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        menuAuthorHyperlink.setName("menuAuthorHyperlink"); // NOI18N

        // Visibility of this link is decided in the constructor and changed again in donatePopup.
        menuDonateHyperlink.setAction(actionMap.get("donatePopup")); // NOI18N
        menuDonateHyperlink.setBackground(new java.awt.Color(255, 255, 204));
        menuDonateHyperlink.setForeground(java.awt.Color.red);
        menuDonateHyperlink.setIcon(resourceMap.getIcon("menuDonateHyperlink.icon")); // NOI18N
        menuDonateHyperlink.setText(resourceMap.getString("menuDonateHyperlink.text")); // NOI18N
        menuDonateHyperlink.setContentAreaFilled(false);
        menuDonateHyperlink.setFont(new java.awt.Font("Tahoma", Font.BOLD, 12));
        menuDonateHyperlink.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        menuDonateHyperlink.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
        menuDonateHyperlink.setName("menuDonateHyperlink"); // NOI18N

        org.jdesktop.layout.GroupLayout menuPanelLayout = new org.jdesktop.layout.GroupLayout(menuPanel);
        menuPanel.setLayout(menuPanelLayout);
        menuPanelLayout.setHorizontalGroup(
            menuPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(menuAppTitleLabel, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 161, Short.MAX_VALUE)
            .add(menuTaskPaneContainer, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .add(menuPanelLayout.createSequentialGroup()
                .addContainerGap()
                .add(menuPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                    .add(org.jdesktop.layout.GroupLayout.TRAILING, menuCopyLabel, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 141, Short.MAX_VALUE)
                    .add(org.jdesktop.layout.GroupLayout.TRAILING, menuAuthorHyperlink, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 141, Short.MAX_VALUE)
                    .add(org.jdesktop.layout.GroupLayout.TRAILING, menuVersionLabel, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 141, Short.MAX_VALUE))
                .addContainerGap())
            .add(menuPanelLayout.createSequentialGroup()
                .addContainerGap()
                .add(menuDonateHyperlink, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 141, Short.MAX_VALUE)
                .addContainerGap())
        );
        menuPanelLayout.setVerticalGroup(
            menuPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(menuPanelLayout.createSequentialGroup()
                .add(menuAppTitleLabel, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 32, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(menuTaskPaneContainer, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED, 371, Short.MAX_VALUE)
                .add(menuDonateHyperlink, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .add(18, 18, 18)
                .add(menuCopyLabel, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(menuAuthorHyperlink, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .add(11, 11, 11)
                .add(menuVersionLabel, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .add(24, 24, 24))
        );

        // Menu column at its preferred 171-pixel width on the left, rootPanel taking the remaining
        // width.
        org.jdesktop.layout.GroupLayout mainPanelLayout = new org.jdesktop.layout.GroupLayout(mainPanel);
        mainPanel.setLayout(mainPanelLayout);
        mainPanelLayout.setHorizontalGroup(
            mainPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(mainPanelLayout.createSequentialGroup()
                .add(menuPanel, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(rootPanel, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        mainPanelLayout.setVerticalGroup(
            mainPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(menuPanel, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 642, Short.MAX_VALUE)
            .add(mainPanelLayout.createSequentialGroup()
                .add(rootPanel, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap())
        );

        menuBar.setName("menuBar"); // NOI18N

        fileMenu.setText(resourceMap.getString("fileMenu.text")); // NOI18N
        fileMenu.setName("fileMenu"); // NOI18N

        // Manual update check; the framework runs the task that checkForNewVersion returns.
        checkNewVersionMenuItem.setAction(actionMap.get("checkForNewVersion")); // NOI18N
        checkNewVersionMenuItem.setIcon(resourceMap.getIcon("checkNewVersionMenuItem.icon")); // NOI18N
        checkNewVersionMenuItem.setText(resourceMap.getString("checkNewVersionMenuItem.text")); // NOI18N
        checkNewVersionMenuItem.setName("checkNewVersionMenuItem"); // NOI18N
        fileMenu.add(checkNewVersionMenuItem);

        aboutMenuItem.setAction(actionMap.get("showAboutBox")); // NOI18N
        aboutMenuItem.setIcon(resourceMap.getIcon("aboutMenuItem.icon")); // NOI18N
        // VK_UNDEFINED means no mnemonic, clearing any mnemonic the action set. The text is then
        // read from action.about rather than a key named after the item.
        aboutMenuItem.setMnemonic(KeyEvent.VK_UNDEFINED);
        aboutMenuItem.setText(resourceMap.getString("action.about")); // NOI18N
        aboutMenuItem.setName("aboutMenuItem"); // NOI18N
        fileMenu.add(aboutMenuItem);

        // quit is the framework's exit action, so the exit listener from the constructor saves the
        // settings; clearing accelerator and mnemonic leaves the item without a shortcut.
        exitMenuItem.setAction(actionMap.get("quit")); // NOI18N
        exitMenuItem.setAccelerator(null);
        exitMenuItem.setIcon(resourceMap.getIcon("exitMenuItem.icon")); // NOI18N
        exitMenuItem.setMnemonic(KeyEvent.VK_UNDEFINED);
        exitMenuItem.setText(resourceMap.getString("action.exit")); // NOI18N
        exitMenuItem.setToolTipText(resourceMap.getString("exitMenuItem.toolTipText")); // NOI18N
        exitMenuItem.setName("exitMenuItem"); // NOI18N
        fileMenu.add(exitMenuItem);

        menuBar.add(fileMenu);

        helpMenu.setText(resourceMap.getString("helpMenu.text")); // NOI18N
        helpMenu.setName("helpMenu"); // NOI18N

        insertsymbolMenuItem.setAction(actionMap.get("showSymbolDialog")); // NOI18N
        insertsymbolMenuItem.setIcon(resourceMap.getIcon("insertsymbolMenuItem.icon")); // NOI18N
        insertsymbolMenuItem.setText(resourceMap.getString("insertsymbolMenuItem.text")); // NOI18N
        insertsymbolMenuItem.setName("insertsymbolMenuItem"); // NOI18N
        helpMenu.add(insertsymbolMenuItem);

        menuBar.add(helpMenu);

        // Hands the built component tree and menu bar to the FrameView; setFrameView runs after
        // this and relies on it.
        setComponent(mainPanel);
        setMenuBar(menuBar);
    }

    private void mouseExit(java.awt.event.MouseEvent evt) {
    }

    private void mouseEntered(java.awt.event.MouseEvent evt) {
    }

    private void mouseTaskEntered(java.awt.event.MouseEvent evt) {
    }

    private void mouseTipEntered(java.awt.event.MouseEvent evt) {
    }

    /**
     * Enter in the answer field evaluates, which also serves as the second press in colour-help
     * mode.
     */
    private void examKeyPressed(java.awt.event.KeyEvent evt) {
        int keyCode = evt.getKeyCode();
        switch (keyCode) {
            case KeyEvent.VK_ENTER:
                examEvaluate();
                break;
        }
    }

    /**
     * Enter clicks the focused wrong button and Left moves focus to the correct button, so the
     * pair can be used from the keyboard.
     */
    private void examWrongButton(KeyEvent evt) {
        int keyCode = evt.getKeyCode();
        switch (keyCode) {
            case KeyEvent.VK_ENTER:
                examWrongButton.doClick();
                break;
            case KeyEvent.VK_LEFT:
                examCorrectButton.requestFocus();
                break;
        }
    }

    /**
     * Mirror of the wrong button: Enter clicks and Right moves focus to the wrong button.
     */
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

    /**
     * A selection change fires DESELECTED for the old item and SELECTED for the new one, so
     * reacting only to DESELECTED saves once per change, and the focus check ignores changes made
     * in code such as in setup(). The code comes from row 0 of language; the change applies after
     * a restart.
     */
    private void setupLangChanged(ItemEvent evt) {
        if (evt.getStateChange() == ItemEvent.DESELECTED && setupLangComboBox.isFocusOwner()) {
            Config lang = controller.getConfigLang();
            lang.setValue(language[0][setupLangComboBox.getSelectedIndex()]);
            controller.saveConfig(lang);
            JOptionPane.showMessageDialog(this.getFrame(), RESOURCE_MAP.getString("setup.afterRestart"), RESOURCE_MAP.getString("setup.Action.text"), JOptionPane.INFORMATION_MESSAGE);
        }
    }

    /**
     * Hiding the field disables colour help, auto-submit and hide-next; showing it re-enables
     * colour help and hide-next, and auto-submit only when colour help is already selected.
     */
    private void setupHideTextfieldChanged(ItemEvent evt) {
        if (setupHideTextFieldCheckBox.isSelected()) {
            setupColorHelpCheckBox.setEnabled(false);
            setupAutoSubmitCheckBox.setEnabled(false);
            setupHideNextButtonCheckBox.setEnabled(false);
        } else {
            setupColorHelpCheckBox.setEnabled(true);
            if (setupColorHelpCheckBox.isSelected()) {
                setupAutoSubmitCheckBox.setEnabled(true);
            }
            setupHideNextButtonCheckBox.setEnabled(true);
        }
    }

    /**
     * Enter on the reveal button evaluates, the same as clicking it.
     */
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

    /**
     * New-words mode disables the threshold option; test() also gives new words priority if both
     * are selected.
     */
    private void setupNewWordsCheckBoxItemStateChanged(java.awt.event.ItemEvent evt) {
        if (setupNewWordsCheckBox.isSelected()) {
            setupWordThresholdCheckBox.setEnabled(false);
        } else {
            setupWordThresholdCheckBox.setEnabled(true);
        }
    }

    private void wordAddWordButtonItemStateChanged(java.awt.event.ItemEvent evt) {
    }

    /**
     * Rechecks the add button on every key release; Enter jumps to the translation field.
     */
    private void wordFromTextFieldKeyReleased(java.awt.event.KeyEvent evt) {
        int keyCode = evt.getKeyCode();
        wordEvalAddWordPerm();
        switch (keyCode) {
            case KeyEvent.VK_ENTER:
                wordToTextField.requestFocus();
                break;
        }
    }

    /**
     * Enter clicks the add button, and doClick does nothing while the button is disabled, so an
     * incomplete pair is not added.
     */
    private void wordToTextFieldKeyReleased(java.awt.event.KeyEvent evt) {
        int keyCode = evt.getKeyCode();
        wordEvalAddWordPerm();
        switch (keyCode) {
            case KeyEvent.VK_ENTER:
                wordAddWordButton.doClick();
                break;
        }
    }

    /**
     * Enter on the focused add button clicks it.
     */
    private void wordAddWordButtonKeyPressed(KeyEvent evt) {
        int keyCode = evt.getKeyCode();
        switch (keyCode) {
            case KeyEvent.VK_ENTER:
                wordAddWordButton.doClick();
                break;
        }
    }

    /**
     * Auto-submit is available only while colour help is on and the answer field is not hidden.
     */
    private void setupColorHelpCheckBoxItemStateChanged(ItemEvent evt) {
        if (setupColorHelpCheckBox.isSelected() && !setupHideTextFieldCheckBox.isSelected()) {
            setupAutoSubmitCheckBox.setEnabled(true);
        } else {
            setupAutoSubmitCheckBox.setEnabled(false);
        }
    }

    /**
     * Filtering runs first; the clear button is then enabled only while there is filter text.
     */
    private void wordFilterTextFieldKeyReleased(KeyEvent evt) {
        wordFilterTable();
        if (wordFilterTextField.getText().isEmpty()) {
            wordFilterButton.setEnabled(false);
        } else {
            wordFilterButton.setEnabled(true);
        }
    }

    /**
     * Clears the filter and returns focus to its field for a new search.
     */
    private void wordFilterButtonActionPerformed(java.awt.event.ActionEvent evt) {
        wordCancelFilter();
        wordFilterTextField.requestFocus();
    }

    /**
     * Stops applied filters and resets word filter text field
     */
    private void wordCancelFilter() {
        wordFilterTextField.setText("");
        wordFilterTable();
        wordFilterButton.setEnabled(false);
    }

    private void examNextArrowJButtonKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            examEvaluate();
        }
    }

    /**
     * Opens the payment URL from donate.paysec.url; bound to the hyperlink built in donatePopup.
     */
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

    /**
     * Adds listeners and highlighters each time it runs; the constructor calls it once, and
     * wordManagement calls it when the model is missing.
     */
    private void wordTBMInit() {
        wordTable.setModel(wordTableModel);
        wordSetTableListener();
        wordSetupComponents();
        wordTable.getTableHeader().setReorderingAllowed(false);
    }

    public VirtualKeyboardDialog getVk() {
        return vk;
    }

    /**
     * Runs the update check in the background at most once every five days, based on a
     * short-format date kept in config.
     */
    private void taskCheckForNewVersions() {
        Config c = controller.getConfigLastVersionCheck();
        Date now = new Date();
        String lastUpdate = c.getValue();
        // The short date format of the default locale both reads and writes the stored value, so
        // the time of day is not kept and the stored text depends on the locale.
        DateFormat df = DateFormat.getDateInstance(DateFormat.SHORT);
        Date last = null;
        try {
            last = df.parse(lastUpdate);
        } catch (Exception e) {
            LOG.warn(e);
            // An unreadable or empty stored value is treated as the epoch, so the check runs.
            last = new Date();
            last.setTime(0);
        }
        // 1000 * 60 * 60 * 24 * 5 is 432,000,000 milliseconds, inside int range.
        final int FIVE_DAYS_IN_MILLIS = 1000 * 60 * 60 * 24 * 5;
        // Example: six days since the stored date starts the check and stores the current date;
        // four days skips it.
        if (last != null && (now.getTime() - last.getTime()) > FIVE_DAYS_IN_MILLIS) {
            Task task = new CheckForUpdatesTask(RESOURCE_MAP, false);
            task.execute();
            // The current date is stored right after the task is started, without waiting for its
            // result.
            c.setValue(df.format(now));
            controller.saveConfig(c);
        }
    }
}
