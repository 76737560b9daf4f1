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

/**
 * Main window view holding the vocabulary and word tables, the exam, setup and help panels and the
 * side menu; the setup components are restored from and saved to setup.xml.
 */
public class MainFrame extends FrameView{
    private TaskCenter taskCenter = TaskCenter.getInstance();
    private VocabularyTableModel vocTableModel;
    private WordTableModel wordTableModel;
    private IAppController controller;
    private static ActionMap actionMap;
    private static final Logger LOG = Logger.getLogger(MainFrame.class);
    /**
     * Static, so it is looked up once when the class is loaded and is shared by every MainFrame.
     */
    private static final ResourceMap RESOURCE_MAP = ((VocabularyApp)Application.getInstance(VocabularyApp.class)).getContext().getResourceMap(MainFrame.class);
    private Vocabulary vocToEdit;
    private Word examWord;
    private Integer examDirection = 1;
    private static String[][] language;
    private String pathSettings;
    private ArrayList<JComponent> persistantComponents = new ArrayList<JComponent>();
    /**
     * Field initializers run after super(app), so getFrame() here already belongs to this view.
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
    private JButton menuHighlightedButton;


    public IAppController getController() {
        return controller;
    }

    public MainFrame(SingleFrameApplication app, IAppController ac) {
        super(app);
        // Row 0 holds language codes and row 1 their display names, paired by column:
        // language[0][1] is "cs" and language[1][1] is its display name. The field is static, so
        // every new instance overwrites it.
        language = new String[][]{{"en", "cs"},{RESOURCE_MAP.getString("setup.lang.en"), RESOURCE_MAP.getString("setup.lang.cs")}};
        pathSettings = "setup.xml";
        // Set before the settings file is loaded at the end of setup and saved on exit.
        this.getApplication().getContext().getLocalStorage().setDirectory(new File("resources/settings"));
        controller=ac;
        // The static action map is replaced by each instance. initMenu() reads it, so this must
        // run before initMenu().
        actionMap = ((VocabularyApp)Application.getInstance(VocabularyApp.class)).getContext().getActionMap(MainFrame.class, this);
        taskCenter.setTaskMonitor(new TaskMonitor(this.getContext()));
        // getVocabularies() must return an ArrayList instance, otherwise this cast throws
        // ClassCastException.
        vocTableModel = new VocabularyTableModel((ArrayList)getController().getVocabularies(), RESOURCE_MAP);
        // The word table starts on a new, empty Vocabulary.
        wordTableModel=new WordTableModel(new Vocabulary(), RESOURCE_MAP, controller);
        // Every component field is null until this call, so all code that touches components comes
        // after it.
        initComponents();

        //konfigurační komponenty
        persistantComponents.add(setupHideTextFieldCheckBox);
        persistantComponents.add(setupColorHelpCheckBox);
        persistantComponents.add(setupWordThresholdCheckBox);
        persistantComponents.add(setupWordThresholdSpinner);
        persistantComponents.add(setupNewWordsCheckBox);
        persistantComponents.add(setupMarkWordsAsLearnedCheckBox);
        persistantComponents.add(setupAnswersToLearnedComboBox);
        persistantComponents.add(examDirectionComboBox);
        persistantComponents.add(setupAutoSubmitCheckBox);
        // Auto-submit is only offered while colour help is on. The check runs before the saved
        // settings are loaded, so it sees the state left by initComponents().
        if(!setupColorHelpCheckBox.isSelected()){
            setupAutoSubmitCheckBox.setEnabled(false);
        }
        persistantComponents.add(setupHideNextButtonCheckBox);
        persistantComponents.add(setupAutoVersionCheckCheckBox);
        
        // Runs after every setup component has been registered, so each listed component gets its
        // saved value.
        loadPersistantComponents(pathSettings);
        // Keeps the virtual keyboard bound to whichever of the three text fields last gained
        // focus.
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

      
        MouseListener l = new MouseListener() {

            @Override
            public void mouseClicked(MouseEvent e) {
            }

            @Override
            public void mousePressed(MouseEvent e) {
                // A right-click opens the virtual keyboard. Focus is requested first, so the focus
                // listener and this call both target the clicked field.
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

        wordFromTextField.addMouseListener(l);
        wordToTextField.addMouseListener(l);
        examAnswerTextField.addMouseListener(l);
        wordFromTextField.addFocusListener(fl);
        wordToTextField.addFocusListener(fl);
        examAnswerTextField.addFocusListener(fl);
        
        this.getApplication().addExitListener(new Application.ExitListener() {

            @Override
            public boolean canExit(EventObject e) {
                // Exit is never vetoed, so willExit always runs and saves the settings to the same
                // file they were loaded from.
                return true;
            }

            @Override
            public void willExit(EventObject event) {
                savePersistantComponents(pathSettings);
            }
        });

        //nastavení editoru tabulky pro word
        
        wordTable.setDefaultEditor(String.class, new DefaultCellEditor(new VirtualKeyboardTextFieldCell(this.getVk())));
        // setFrameView() is called after the components are initialized.
        setFrameView();
        // Must run before vocSetupComponents(), which highlights b2, a button created here.
        initMenu();
        vocSetupComponents();

        vocActivateButton.setEnabled(false);
        vocNullStatsButton.setEnabled(false);
        vocDeleteButton.setEnabled(false);
        vocExportButton.setEnabled(false);
        vocUploadButton.setEnabled(false);
        wordTBMInit();
        menuTipTaskPane.setVisible(false);
        vocWordEditButton.setEnabled(false);
        vocEditButton.setEnabled(false);
        //odkaz na příspěvek jen v české verzi, pokud ho konfigurace neskrývá
        if(!RESOURCE_MAP.getString("lang").equals("cs") || controller.getConfigHideDonate().getValue().equals("anetka")){
            menuDonateHyperlink.setVisible(false);
            }
        // Re-colours the exam answer on every insertion and removal, so the colour help follows
        // each keystroke.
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
        
        // UIManager defaults are global, so these Czech labels apply to every file chooser created
        // afterwards in the application.
        if(RESOURCE_MAP.getString("lang").equals("cs")){
            UIManager.put("FileChooser.lookInLabelText","Hledat");
            UIManager.put("FileChooser.fileNameLabelText","Název souboru:");
            UIManager.put("FileChooser.filesOfTypeLabelText","Soubory typu:");
            UIManager.put("FileChooser.upFolderToolTipText","O úroveň výš");
            UIManager.put("FileChooser.upFolderAccessibleName","Nahoru");
            UIManager.put("FileChooser.homeFolderToolTipText","Domů");
            UIManager.put("FileChooser.homeFolderAccessibleName","Domů");
            UIManager.put("FileChooser.newFolderToolTipText","Vytvoření nového adresáře"); 
            UIManager.put("FileChooser.newFolderAccessibleNam","Nový adresář");
            UIManager.put("FileChooser.listViewButtonToolTipTextlist","Seznam");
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
        // Reads the box after the saved settings are loaded, so the version check follows the
        // user's stored choice.
        if(setupAutoVersionCheckCheckBox.isSelected()){
            taskCheckForNewVersions();
        }
    }

    /**
     * vytvoří tlačítka hlavního menu
     */
    private void initMenu() {
        b1 = new MenuButton(actionMap.get("test"),null).getMenuButton();
        b2 = new MenuButton(actionMap.get("vocManagement"),null).getMenuButton();
        b3 = new MenuButton(actionMap.get("setup"),null).getMenuButton();
        b4 = new MenuButton(actionMap.get("help"),null).getMenuButton();
        b5 = new MenuButton(actionMap.get("quit"),null).getMenuButton();
        // The quit button keeps the action's behaviour but has its own text, no mnemonic and no
        // tooltip.
        b5.setText(RESOURCE_MAP.getString("quit.Action.text"));
        b5.setMnemonic(KeyEvent.VK_UNDEFINED);
        b5.setToolTipText(null);
        // Buttons are added in this order, which is the order they appear in the menu pane.
        menuMenuTaskPane.add(b1);
        menuMenuTaskPane.add(b2);
        menuMenuTaskPane.add(b3);
        menuMenuTaskPane.add(b4);
        menuMenuTaskPane.add(b5);
       
    }

    /**
     * Opens the vocabulary section by default and wires up its table. Needs b2 from initMenu().
     */
    private void vocSetupComponents(){
        menuHighlighter(b2);//stiskne defaultní tlačítko sekce
        // The table listener is registered before the table is set up.
        vocSetTableListener();
        vocSetTable();

    }
    
    /**
     * nastavení panelu slovíčka
     */
    private void wordSetupComponents() {
        wordSetTable();
    }

}
