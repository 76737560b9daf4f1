package cz.zalnolia.jpvocabulary.view;
import cz.zalnolia.jpvocabulary.view.components.AppPainterFactory;
import cz.zalnolia.jpvocabulary.view.components.IconListRenderer;
import cz.zalnolia.jpvocabulary.view.components.VocabularyTableModel;
import cz.zalnolia.jpvocabulary.view.components.WordTableModel;

import java.util.HashMap;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import org.jdesktop.application.Application;
import org.jdesktop.application.FrameView;
import org.jdesktop.application.ResourceMap;
import org.jdesktop.swingx.JXHyperlink;
import org.jdesktop.swingx.JXLabel;
import org.jdesktop.swingx.JXPanel;
import org.jdesktop.swingx.JXTable;
import org.jdesktop.swingx.JXTaskPane;
import org.jdesktop.swingx.JXTaskPaneContainer;
import org.jdesktop.swingx.JXTitledPanel;

public class MainFrame extends FrameView {

    /**
     * initComponents reads this when it hands the model to vocTable, so it must already hold a
     * model before initComponents runs. JTable.setModel rejects null with an
     * IllegalArgumentException.
     */
    private VocabularyTableModel vocTableModel;
    /**
     * Same rule as vocTableModel: wordTable takes this model during initComponents, so it must be
     * assigned first.
     */
    private WordTableModel wordTableModel;

    /**
     * Resolved once, when the class is initialized, from the VocabularyApp context for MainFrame.
     * initComponents fetches the same map again into its local resourceMap; the direction icons
     * and help page keys are read through this one.
     */
    private static final ResourceMap RESOURCE_MAP = Application.getInstance(
            VocabularyApp.class).getContext().getResourceMap(MainFrame.class);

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

    private JXPanel vocPanel;

    private JXPanel vocManPanel;

    private JXPanel vocMassEditPanel;
    private JButton vocActivateButton;
    private JButton vocDeleteButton;
    private JScrollPane vocDescScrollPane;
    private JXLabel vocDescPanel;
    private JButton vocEditButton;
    private JButton vocExportButton;
    private JXHyperlink vocGetNewJXHyperlink;
    private JButton vocNullStatsButton;
    private JButton vocNewVocButton;
    private JButton vocDownloadButton;
    private JXTable vocTable;
    private JButton vocUploadButton;

    /**
     * Builds the whole component tree in one pass and installs it with setComponent and setMenuBar
     * at the end. Each child is configured and laid out before being added to its parent. Each
     * GroupLayout is attached with setLayout before its groups are defined, because a GroupLayout
     * only lays out the container it was created for. Lengths in the layouts are minimum,
     * preferred and maximum in pixels. Short.MAX_VALUE as a maximum lets a component or gap
     * stretch without limit, and PREFERRED_SIZE as minimum or maximum pins it at its preferred
     * size.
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

        // Preferred and maximum sizes are both 1024 by 616, so the window starts at that size and
        // mainPanel never grows beyond it.
        mainPanel.setMaximumSize(new java.awt.Dimension(1024, 616));
        mainPanel.setName("mainPanel"); // NOI18N
        mainPanel.setPreferredSize(new java.awt.Dimension(1024, 616));

        rootPanel.setName("rootPanel"); // NOI18N

        titledPanel.setBorder(null);
        // Font style numbers in this method follow java.awt.Font: 0 is plain, 1 bold, 2 italic.
        // Here it is Tahoma plain at 24 points.
        titledPanel.setFont(new java.awt.Font("Tahoma", 0, 24));
        // Height is held at 50 by the minimum and maximum sizes, while the width may grow up to
        // 32767.
        titledPanel.setMaximumSize(new java.awt.Dimension(32767, 50));
        titledPanel.setMinimumSize(new java.awt.Dimension(100, 50));
        titledPanel.setName("titledPanel"); // NOI18N
        // Same map as RESOURCE_MAP. Most keys read below have the form "componentName.property",
        // so a component's setName must keep matching its key prefix.
        org.jdesktop.application.ResourceMap resourceMap = org.jdesktop.application.Application.getInstance(VocabularyApp.class).getContext().getResourceMap(MainFrame.class);
        titledPanel.setTitle(resourceMap.getString("titledPanel.title")); // NOI18N
        titledPanel.setTitleFont(new java.awt.Font("Dialog", 1, 18));
        titledPanel.setTitlePainter(AppPainterFactory.getYellowPainter());

        // The zero alignment and NONE height hint are repeated on every card so the cards behave
        // alike. NONE means the panel does not stretch to a viewport's height when it sits in a
        // scroll pane.
        changingCardLayoutPanel.setAlignmentY(0.0F);
        changingCardLayoutPanel.setName("changingCardLayoutPanel"); // NOI18N
        changingCardLayoutPanel.setPreferredSize(new java.awt.Dimension(700, 485));
        changingCardLayoutPanel.setScrollableHeightHint(org.jdesktop.swingx.ScrollableSizeHint.NONE);
        // The CardLayout must be installed before any card is added. Each add call passes a name
        // as its constraint, and only CardLayout records those names for show(). The first card
        // added, vocPanel, is the one visible when the window first appears.
        changingCardLayoutPanel.setLayout(new java.awt.CardLayout());

        vocPanel.setAlignmentY(0.0F);
        vocPanel.setName("vocPanel"); // NOI18N
        vocPanel.setScrollableHeightHint(org.jdesktop.swingx.ScrollableSizeHint.NONE);

        vocManPanel.setBorder(BorderFactory.createTitledBorder(""));
        vocManPanel.setName("vocManPanel"); // NOI18N

        // Actions are looked up by name in the action map built for MainFrame and bound to this
        // instance. For an unknown name, get returns null, and setAction(null) leaves the button
        // with no handler and raises no error. Each string must therefore match an action method's
        // name exactly.
        javax.swing.ActionMap actionMap = org.jdesktop.application.Application.getInstance(VocabularyApp.class).getContext().getActionMap(MainFrame.class, this);
        // setAction copies the action's text, icon and tooltip onto the button. The setIcon and
        // setText calls that follow override those values, so they must stay after setAction or
        // the action's values win.
        vocNewVocButton.setAction(actionMap.get("vocNewVocabulary")); // NOI18N
        vocNewVocButton.setIcon(resourceMap.getIcon("vocNewVocButton.icon")); // NOI18N
        vocNewVocButton.setText(resourceMap.getString("vocNewVocButton.text")); // NOI18N
        vocNewVocButton.setName("vocNewVocButton"); // NOI18N

        vocTableScrollPane.setName("vocTableScrollPane"); // NOI18N

        vocTable.setModel(vocTableModel);
        // When a column border is dragged, only the next column gives or takes width, so the
        // table's total width stays that of the viewport.
        vocTable.setAutoResizeMode(javax.swing.JTable.AUTO_RESIZE_NEXT_COLUMN);
        vocTable.setName("vocTable"); // NOI18N
        // Rows are a fixed 22 pixels. Turning off row-height support keeps JXTable from applying
        // per-row heights.
        vocTable.setRowHeight(22);
        vocTable.setRowHeightEnabled(false);
        vocTableScrollPane.setViewportView(vocTable);

        vocDownloadButton.setAction(actionMap.get("importVocabularies")); // NOI18N
        vocDownloadButton.setIcon(resourceMap.getIcon("vocDownloadButton.icon")); // NOI18N
        vocDownloadButton.setText(resourceMap.getString("vocDownloadButton.text")); // NOI18N
        vocDownloadButton.setName("vocDownloadButton"); // NOI18N

        vocVocDetailPanel.setName("vocVocDetailPanel"); // NOI18N

        vocDescScrollPane.setBorder(null);
        // With no horizontal scrollbar, the wrapping label below is laid out at the viewport's
        // width and wraps its text instead of widening the view.
        vocDescScrollPane.setHorizontalScrollBarPolicy(javax.swing.ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
        vocDescScrollPane.setAutoscrolls(true);
        // Height is pinned at 47 through minimum, maximum and preferred size; only the width can
        // change.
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

        vocWordEditButton.setAction(actionMap.get("wordManagement")); // NOI18N
        vocWordEditButton.setIcon(resourceMap.getIcon("vocWordEditButton.icon")); // NOI18N
        vocWordEditButton.setText(resourceMap.getString("vocWordEditButton.text")); // NOI18N
        // Clears any tooltip the action supplied, so this button shows none.
        vocWordEditButton.setToolTipText(null);
        vocWordEditButton.setName("vocWordEditButton"); // NOI18N

        vocTitlePanel.setName("vocTitlePanel"); // NOI18N

        // Starts with no text; it only shows something once code assigns it.
        vocTitleLabel.setText(null);
        vocTitleLabel.setFont(resourceMap.getFont("vocTitleLabel.font")); // NOI18N
        vocTitleLabel.setMaximumSize(new java.awt.Dimension(200, 14));
        vocTitleLabel.setName("vocTitleLabel"); // NOI18N

        org.jdesktop.layout.GroupLayout vocTitlePanelLayout = new org.jdesktop.layout.GroupLayout(vocTitlePanel);
        vocTitlePanel.setLayout(vocTitlePanelLayout);
        // The title label's 580 preferred width can stretch without limit, so it takes whatever
        // space the detail row leaves beside the two buttons.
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
        // The title panel stretches, the word-edit button is fixed at 156 wide and the edit button
        // keeps its preferred width. The description scroll pane below spans the full width
        // (preferred 873).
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
        // The title and both buttons share one row at least 25 high. The description sits beneath
        // it at a fixed 36.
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
        // This link uses a plain ActionListener rather than an action-map entry, so its text and
        // icon come only from the two resource keys above.
        vocGetNewJXHyperlink.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                vocGetNewJXHyperlinkActionPerformed(evt);
            }
        });

        org.jdesktop.layout.GroupLayout vocManPanelLayout = new org.jdesktop.layout.GroupLayout(vocManPanel);
        vocManPanel.setLayout(vocManPanelLayout);
        // The stretchable gap of at least 471 pushes the get-new link to the right edge, while the
        // new and download buttons stay on the left.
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
        // The table scroll pane (preferred 379, stretchable) takes the spare height. The button
        // row above and the detail panel below keep their preferred heights.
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
        // Fixed 18-pixel gaps split the five buttons into three groups: activate with reset
        // statistics, delete on its own, then export with upload. The closing gap can stretch, so
        // extra width collects on the right instead of widening the buttons.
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
        // vocManPanel spans the full width. vocMassEditPanel keeps its preferred width, and the
        // gap after it (at least 290) takes the rest.
        vocPanelLayout.setHorizontalGroup(
            vocPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(vocManPanel, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .add(vocPanelLayout.createSequentialGroup()
                .add(vocMassEditPanel, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .addContainerGap(290, Short.MAX_VALUE))
        );
        // vocManPanel absorbs spare height; the mass-edit panel keeps its preferred height at the
        // bottom.
        vocPanelLayout.setVerticalGroup(
            vocPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(org.jdesktop.layout.GroupLayout.TRAILING, vocPanelLayout.createSequentialGroup()
                .add(vocManPanel, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(vocMassEditPanel, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );

        // "vocPanel" is the name CardLayout.show must be given to bring this card forward.
        // Changing it here means changing every show call that uses it.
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
        // These three arrow strings are the combo box's items, so getSelectedItem returns exactly
        // one of them.
        examDirectionComboBox.setModel(new javax.swing.DefaultComboBoxModel<String>(new String[] {"--->","<---","<-->"}));
        examDirectionComboBox.setName("examDirectionComboBox"); // NOI18N

        // icon shown next to each direction choice
        Map<Object,Icon> icons = new HashMap<Object,Icon>();
        // The map keys repeat the model's three item strings character for character. If an item
        // is changed in one place and not the other, that entry loses its icon.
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

        examEndExamButton.setAction(actionMap.get("examShowEvalBox")); // NOI18N
        examEndExamButton.setFont(examEndExamButton.getFont());
        examEndExamButton.setIcon(resourceMap.getIcon("examEndExamButton.icon")); // NOI18N
        examEndExamButton.setText(resourceMap.getString("examEndExamButton.text")); // NOI18N
        examEndExamButton.setName("examEndExamButton"); // NOI18N

        org.jdesktop.layout.GroupLayout examSetupPanelLayout = new org.jdesktop.layout.GroupLayout(examSetupPanel);
        examSetupPanel.setLayout(examSetupPanelLayout);
        // From the left: the end button, a fixed 45 gap, the direction label and combo, 18, then
        // the current-direction label and its value. The stretchable gap of at least 268 keeps the
        // next-options button at the right edge.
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
        // The Y_AXIS BoxLayout stacks children top to bottom in add order: top spacer, word,
        // solution, answer row, next button, correct and wrong buttons. Moving an add call below
        // moves that row on screen.
        examMainPanel.setLayout(new javax.swing.BoxLayout(examMainPanel, javax.swing.BoxLayout.Y_AXIS));

        // A 10-pixel strip that keeps the shown word off the top border. Its layout below is just
        // an empty area, 0 to 581 wide by 0 to 10 high.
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
        // Dialog plain at 36 points for the word being asked.
        examWordLabel.setFont(new java.awt.Font("Dialog", 0, 36));
        examWordLabel.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        examWordLabel.setName("examWordLabel"); // NOI18N
        examWordLabel.setTextAlignment(org.jdesktop.swingx.JXLabel.TextAlignment.CENTER);

        org.jdesktop.layout.GroupLayout examWordPanelLayout = new org.jdesktop.layout.GroupLayout(examWordPanel);
        examWordPanel.setLayout(examWordPanelLayout);
        // The empty element of 0 to 581 by 0 to 65 fixes the panel's preferred size at 581 by 65.
        // Its height therefore does not collapse while the label is empty. The label fills the
        // same area inside the container gaps.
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
        // Preferred size is 442 by 72. The vertical layout below needs a container gap, then the
        // 36-high label, then at least 25 more.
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

        // Minimum, maximum and preferred size are all 455 by 40, so examMainPanel's vertical
        // BoxLayout neither stretches nor shrinks this row.
        examAnswerJXPanel.setMaximumSize(new java.awt.Dimension(455, 40));
        examAnswerJXPanel.setMinimumSize(new java.awt.Dimension(455, 40));
        examAnswerJXPanel.setName("examAnswerJXPanel"); // NOI18N
        examAnswerJXPanel.setPreferredSize(new java.awt.Dimension(455, 40));
        // LINE_AXIS places children left to right in add order: spacer label, answer field, arrow
        // button.
        examAnswerJXPanel.setLayout(new javax.swing.BoxLayout(examAnswerJXPanel, javax.swing.BoxLayout.LINE_AXIS));

        // An empty 45 by 33 label. Its only job is to take 45 pixels on the left, matching the
        // 45-pixel arrow button on the right.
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
        // Listeners added to a component run before the text field's own key bindings. So inside
        // keyTyped the typed character is not yet part of the field's text, and consuming the
        // event there stops it from being inserted. keyTyped only fires for keys that produce a
        // character; keys such as arrows reach only keyPressed.
        examAnswerTextField.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                examKeyPressed(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                examColorHelp(evt);
            }
        });
        examAnswerJXPanel.add(examAnswerTextField);

        // This button shares the "examEvaluate" action with examNextButton, so both start the same
        // evaluation. setText(null) then removes the text the action supplied, leaving only the
        // icon in the 45-pixel square.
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
        // The two gaps, each with preferred 234 and free to stretch equally, keep the button
        // centred horizontally. The 0 to 581 element sets the panel's preferred width. Vertically
        // the two zero gaps centre the button the same way.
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
        // The preferred width of 305 matches the layout below. The button row is 120 + 65 + 120 =
        // 305 (two buttons and the gap between them), and the result label row is 10 + 285 + 10 =
        // 305.
        examButtonsCenterPanel.setPreferredSize(new java.awt.Dimension(305, 100));

        examCorrectButton.setAction(actionMap.get("examCorrectAnswer")); // NOI18N
        examCorrectButton.setBackground(resourceMap.getColor("examCorrectButton.background")); // NOI18N
        examCorrectButton.setFont(examCorrectButton.getFont());
        examCorrectButton.setIcon(resourceMap.getIcon("examCorrectButton.icon")); // NOI18N
        examCorrectButton.setText(resourceMap.getString("examCorrectButton.text")); // NOI18N
        examCorrectButton.setToolTipText(null);
        examCorrectButton.setName("examCorrectButton"); // NOI18N
        examCorrectButton.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                // Java keeps field names and method names apart, so examCorrectButton(evt) calls
                // the handler method of that name, not the button field of the same name.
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
                // As with the correct button, this calls the method named examWrongButton, not the
                // field.
                examWrongButton(evt);
            }
        });

        examResultLabel.setFont(new java.awt.Font("Tahoma", 0, 14));
        examResultLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        examResultLabel.setText(resourceMap.getString("examResultLabel.text")); // NOI18N
        examResultLabel.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        examResultLabel.setName("examResultLabel"); // NOI18N

        org.jdesktop.layout.GroupLayout examButtonsCenterPanelLayout = new org.jdesktop.layout.GroupLayout(examButtonsCenterPanel);
        examButtonsCenterPanel.setLayout(examButtonsCenterPanelLayout);
        // The correct button sits on the left and the wrong button on the right, each fixed at
        // 120. The 65 gap between them can stretch, so extra width pushes the two apart. The
        // result label spans the width with 10-pixel margins.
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
        // The 19-high result label sits on top, then an unrelated gap, then both buttons fixed at
        // 54 high on one shared baseline.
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

        // examAnswerButtonsPanel keeps JPanel's default FlowLayout. That layout centres
        // examButtonsCenterPanel at its 305-pixel preferred width instead of stretching it.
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
        jXLabel1.setFont(new java.awt.Font("Tahoma", 1, 11));
        jXLabel1.setName("jXLabel1"); // NOI18N

        jXLabel2.setText(resourceMap.getString("jXLabel2.text")); // NOI18N
        jXLabel2.setFont(new java.awt.Font("Tahoma", 1, 11));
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
        // The stretchable gap before jXLabel1 pushes that label and the notice label to the
        // bottom, with a fixed 16 pixels below the notice.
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

        // examMainPanel takes the width (preferred 593). The task panes and detail panels stack in
        // a column on the right; both task panes are fixed at 276 wide.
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
        // examMainPanel's height is fixed at 346. The trailing gap of at least 128 leaves the
        // space below empty instead of stretching the exam area.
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

        // Card name "examPanel"; it must match the string passed to CardLayout.show for this card.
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

        // The model is set before the item listener is added, so filling the box and selecting its
        // initial language does not call setupLangChanged. A later change of selection calls the
        // handler twice: once with DESELECTED for the old item and once with SELECTED for the new
        // one. The handler must check the state to act only once.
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

        // The general tab is added first, so it gets index 0 and is selected initially.
        setupTabbedPane.addTab(resourceMap.getString("setupGeneralPanel.TabConstraints.tabTitle"), setupGeneralPanel); // NOI18N

        setupExamPanel.setBorder(BorderFactory.createTitledBorder(""));
        setupExamPanel.setName("setupExamPanel"); // NOI18N

        setupHideTextFieldCheckBox.setText(resourceMap.getString("setupHideTextFieldCheckBox.text")); // NOI18N
        setupHideTextFieldCheckBox.setName("setupHideTextFieldCheckBox"); // NOI18N
        // An ItemListener on a check box also fires when code calls setSelected. Restoring saved
        // settings into these boxes therefore runs the handlers just as a user click would.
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

        // The items are the strings "1" to "5", not numbers. The item at index i is the text of i
        // + 1, so anyone reading the choice must parse it or add one to the index.
        setupAnswersToLearnedComboBox.setModel(new javax.swing.DefaultComboBoxModel<String>(new String[] { "1", "2", "3", "4", "5" }));
        setupAnswersToLearnedComboBox.setName("setupAnswersToLearnedComboBox"); // NOI18N

        setupNewWordsCheckBox.setText(resourceMap.getString("setupNewWordsCheckBox.text")); // NOI18N
        setupNewWordsCheckBox.setName("setupNewWordsCheckBox"); // NOI18N
        setupNewWordsCheckBox.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                setupNewWordsCheckBoxItemStateChanged(evt);
            }
        });

        // Starts at 50 and accepts 1 to 100 in steps of 1; the model rejects values outside that
        // range. The "%" label placed right after it presents the value as a percentage.
        setupWordThresholdSpinner.setModel(new javax.swing.SpinnerNumberModel(50, 1, 100, 1));
        setupWordThresholdSpinner.setName("setupWordThresholdSpinner"); // NOI18N

        // A literal percent sign, not read from the resource map.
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
        // The auto-submit box is indented 21 pixels and placed directly under the colour-help box
        // in the vertical layout, so it reads as a sub-option of colour help. The
        // answers-to-learned combo sits to the right of whichever is wider: the threshold row or
        // the mark-as-learned box.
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
        // Top to bottom: hide text field, colour help, auto-submit, hide next button, threshold
        // row, new words, mark-as-learned row. This differs from the order of the horizontal
        // groups above, which only set columns.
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

        // The exam tab's title is read from key test.Action.text. Tabs get indices in add order: 0
        // for general, 1 for exam.
        setupTabbedPane.addTab(resourceMap.getString("test.Action.text"), setupExamPanel); // NOI18N

        org.jdesktop.layout.GroupLayout setupBorderPanelLayout = new org.jdesktop.layout.GroupLayout(setupBorderPanel);
        setupBorderPanel.setLayout(setupBorderPanelLayout);
        setupBorderPanelLayout.setHorizontalGroup(
            setupBorderPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(setupTabbedPane, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 895, Short.MAX_VALUE)
        );
        // The tabbed pane takes the full height (preferred 565) above a container gap.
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

        // Card name "setupPanel"; it must match the string passed to CardLayout.show.
        changingCardLayoutPanel.add(setupPanel, "setupPanel");

        helpPanel.setAlignmentY(0.0F);
        helpPanel.setName("helpPanel"); // NOI18N
        helpPanel.setScrollableHeightHint(org.jdesktop.swingx.ScrollableSizeHint.NONE);

        jXHyperlink1.setAction(actionMap.get("openHomepageURI")); // NOI18N
        jXHyperlink1.setIcon(resourceMap.getIcon("jXHyperlink1.icon")); // NOI18N
        jXHyperlink1.setText(resourceMap.getString("Application.homepage")); // NOI18N
        jXHyperlink1.setName("jXHyperlink1"); // NOI18N

        // Tabs run down the left side of the help pages.
        jTabbedPane1.setTabPlacement(javax.swing.JTabbedPane.LEFT);
        jTabbedPane1.setName("jTabbedPane1"); // NOI18N

        jXPanel3.setName("jXPanel3"); // NOI18N
        jXPanel3.setLayout(new javax.swing.BoxLayout(jXPanel3, javax.swing.BoxLayout.LINE_AXIS));

        jScrollPane2.setName("jScrollPane2"); // NOI18N

        // setContentType replaces the pane's editor kit and document, dropping any text already
        // loaded. It must therefore come before helpLoadHtm fills the pane.
        helpWelcomeEditorPane.setContentType(resourceMap.getString("helpWelcomeEditorPane.contentType")); // NOI18N
        helpWelcomeEditorPane.setName("helpWelcomeEditorPane"); // NOI18N
        // helpLoadHtm receives the value of resource key help.welcome and the pane it should fill.
        helpLoadHtm(RESOURCE_MAP.getString("help.welcome"), helpWelcomeEditorPane);
        jScrollPane2.setViewportView(helpWelcomeEditorPane);

        jXPanel3.add(jScrollPane2);

        // This tab's title uses the same key that is set as the tabbed pane's accessible name
        // further down.
        jTabbedPane1.addTab(resourceMap.getString("jTabbedPane1.AccessibleContext.accessibleName"), jXPanel3); // NOI18N

        jXPanel4.setName("jXPanel4"); // NOI18N
        jXPanel4.setLayout(new javax.swing.BoxLayout(jXPanel4, javax.swing.BoxLayout.LINE_AXIS));

        jScrollPane3.setName("jScrollPane3"); // NOI18N

        // The content type is set before helpLoadHtm for the same reason as the welcome pane:
        // setting it afterwards would discard the loaded page.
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
        // The tabbed pane fills the width (preferred 895). A stretchable gap of at least 739
        // pushes the homepage link to the right.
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

        // Uses the same key as the first help tab's title.
        jTabbedPane1.getAccessibleContext().setAccessibleName(resourceMap.getString("jTabbedPane1.AccessibleContext.accessibleName")); // NOI18N

        // Card name "helpPanel"; it must match the string passed to CardLayout.show.
        changingCardLayoutPanel.add(helpPanel, "helpPanel");

        wordPanel.setAlignmentY(0.0F);
        wordPanel.setName("wordPanel"); // NOI18N
        wordPanel.setScrollableHeightHint(org.jdesktop.swingx.ScrollableSizeHint.NONE);

        jScrollPane1.setName("jScrollPane1"); // NOI18N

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

        // A literal caption, not read from the resource map like most texts here; the same applies
        // to "to" below.
        wordFromLangLabel.setText("from");
        wordFromLangLabel.setFont(resourceMap.getFont("wordFromLangLabel.font")); // NOI18N
        wordFromLangLabel.setName("wordFromLangLabel"); // NOI18N

        wordFromTextField.setText(resourceMap.getString("wordFromTextField.text")); // NOI18N
        wordFromTextField.setName("wordFromTextField"); // NOI18N
        // keyReleased arrives after the typed character has been inserted, so the handler sees the
        // field's updated text.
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
        // The label row and field row share columns so each caption starts above its field. 162 +
        // 183 = 345 matches 339 plus the small related gap after the "from" field. 175 + 155 = 330
        // matches 322 + 8 for the "to" field. The add button is fixed at 85 wide.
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
        // A fixed 18-pixel gap sets the delete button apart from the un-learn and reset-statistics
        // buttons.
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
        wordFilterTextField.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyReleased(java.awt.event.KeyEvent evt) {
                wordFilterTextFieldKeyReleased(evt);
            }
        });

        wordFilterButton.setIcon(resourceMap.getIcon("wordFilterButton.icon")); // NOI18N
        wordFilterButton.setText(resourceMap.getString("wordFilterButton.text")); // NOI18N
        wordFilterButton.setName("wordFilterButton"); // NOI18N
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
        // The back button is fixed at 75 wide beside the add panel. Under the table, the mass-edit
        // panel sits on the left and the filter panel is pushed right by a stretchable gap of at
        // least 211.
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
        // The back button starts 11 pixels down and is 42 high. The table (preferred 413) takes
        // the spare height between the top row and the bottom panels.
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

        // Card name "wordPanel"; it must match the string passed to CardLayout.show.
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

        // "card2" is an empty card, 905 by 576, the same default size the root layout gives
        // changingCardLayoutPanel.
        changingCardLayoutPanel.add(nextTemplatePanel, "card2");

        org.jdesktop.layout.GroupLayout rootPanelLayout = new org.jdesktop.layout.GroupLayout(rootPanel);
        rootPanel.setLayout(rootPanelLayout);
        // The title panel and the card panel share one width (default 905) between container gaps.
        rootPanelLayout.setHorizontalGroup(
            rootPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(org.jdesktop.layout.GroupLayout.TRAILING, rootPanelLayout.createSequentialGroup()
                .addContainerGap()
                .add(rootPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.TRAILING)
                    .add(org.jdesktop.layout.GroupLayout.LEADING, titledPanel, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 905, Short.MAX_VALUE)
                    .add(org.jdesktop.layout.GroupLayout.LEADING, changingCardLayoutPanel, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 905, Short.MAX_VALUE))
                .addContainerGap())
        );
        // The title is fixed at 38 high; the card panel takes the rest of the height, at least its
        // default of 576.
        rootPanelLayout.setVerticalGroup(
            rootPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(rootPanelLayout.createSequentialGroup()
                .add(titledPanel, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 38, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(changingCardLayoutPanel, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 576, Short.MAX_VALUE)
                .addContainerGap())
        );

        // Zero corner size, with a shadow drawn on the left side but not along the bottom.
        org.jdesktop.swingx.border.DropShadowBorder dropShadowBorder1 = new org.jdesktop.swingx.border.DropShadowBorder();
        dropShadowBorder1.setCornerSize(0);
        dropShadowBorder1.setShowBottomShadow(false);
        dropShadowBorder1.setShowLeftShadow(true);
        menuPanel.setBorder(dropShadowBorder1);
        menuPanel.setBackgroundPainter(AppPainterFactory.getBasicPainter());
        menuPanel.setName("menuPanel"); // NOI18N
        // Preferred width is 171. The main layout keeps menuPanel at that width, so all extra
        // window width goes to rootPanel.
        menuPanel.setPreferredSize(new java.awt.Dimension(171, 500));

        menuAppTitleLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        menuAppTitleLabel.setIcon(resourceMap.getIcon("menuAppTitleLabel.icon")); // NOI18N
        menuAppTitleLabel.setText(resourceMap.getString("Application.name")); // NOI18N
        menuAppTitleLabel.setBackgroundPainter(AppPainterFactory.getBasicPainter());
        menuAppTitleLabel.setFont(resourceMap.getFont("menuAppTitleLabel.font")); // NOI18N
        menuAppTitleLabel.setName("menuAppTitleLabel"); // NOI18N

        menuTaskPaneContainer.setBackgroundPainter(AppPainterFactory.getYellowPainter());
        menuTaskPaneContainer.setName("menuTaskPaneContainer"); // NOI18N
        // In Swing a container gets mouseExited when the pointer moves onto a child that has its
        // own mouse listener. Both task panes added below have one, so moving from the container's
        // background onto either pane calls mouseExit first and then that pane's entered handler.
        menuTaskPaneContainer.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                // Qualified with MainFrame.this because inside this MouseAdapter an unqualified
                // mouseEntered(evt) would call the adapter's own method, which would call itself
                // again until the stack overflows.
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
        // Task panes stack in add order: the menu pane, then the tips pane.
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
        // Tahoma italic at 10 points.
        menuVersionLabel.setFont(new java.awt.Font("Tahoma", 2, 10));
        menuVersionLabel.setName("menuVersionLabel"); // NOI18N

        menuAuthorHyperlink.setAction(actionMap.get("openAuthorURI")); // NOI18N
        menuAuthorHyperlink.setText(resourceMap.getString("Application.vendor")); // NOI18N
        menuAuthorHyperlink.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        menuAuthorHyperlink.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        menuAuthorHyperlink.setName("menuAuthorHyperlink"); // NOI18N

        menuDonateHyperlink.setAction(actionMap.get("donatePopup")); // NOI18N
        menuDonateHyperlink.setBackground(new java.awt.Color(255, 255, 204));
        menuDonateHyperlink.setForeground(java.awt.Color.red);
        menuDonateHyperlink.setIcon(resourceMap.getIcon("menuDonateHyperlink.icon")); // NOI18N
        menuDonateHyperlink.setText(resourceMap.getString("menuDonateHyperlink.text")); // NOI18N
        menuDonateHyperlink.setContentAreaFilled(false);
        menuDonateHyperlink.setFont(new java.awt.Font("Tahoma", 1, 12));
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

        org.jdesktop.layout.GroupLayout mainPanelLayout = new org.jdesktop.layout.GroupLayout(mainPanel);
        mainPanel.setLayout(mainPanelLayout);
        // menuPanel stays at its preferred width and rootPanel stretches across the rest.
        mainPanelLayout.setHorizontalGroup(
            mainPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(mainPanelLayout.createSequentialGroup()
                .add(menuPanel, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(rootPanel, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        // menuPanel has a default height of 642 and can stretch; rootPanel fills the height above
        // a container gap.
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

        checkNewVersionMenuItem.setAction(actionMap.get("checkForNewVersion")); // NOI18N
        checkNewVersionMenuItem.setIcon(resourceMap.getIcon("checkNewVersionMenuItem.icon")); // NOI18N
        checkNewVersionMenuItem.setText(resourceMap.getString("checkNewVersionMenuItem.text")); // NOI18N
        checkNewVersionMenuItem.setName("checkNewVersionMenuItem"); // NOI18N
        fileMenu.add(checkNewVersionMenuItem);

        aboutMenuItem.setAction(actionMap.get("showAboutBox")); // NOI18N
        aboutMenuItem.setIcon(resourceMap.getIcon("aboutMenuItem.icon")); // NOI18N
        // A mnemonic of 0 means none, clearing any mnemonic the action set. The text is then read
        // from action.about rather than a key named after the item.
        aboutMenuItem.setMnemonic(0);
        aboutMenuItem.setText(resourceMap.getString("action.about")); // NOI18N
        aboutMenuItem.setName("aboutMenuItem"); // NOI18N
        fileMenu.add(aboutMenuItem);

        exitMenuItem.setAction(actionMap.get("quit")); // NOI18N
        // Clears any accelerator the quit action provides, so exit has no keyboard shortcut.
        exitMenuItem.setAccelerator(null);
        exitMenuItem.setIcon(resourceMap.getIcon("exitMenuItem.icon")); // NOI18N
        exitMenuItem.setMnemonic(0);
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

        // Called last so FrameView receives the finished component tree and menu bar.
        setComponent(mainPanel);
        setMenuBar(menuBar);
    }

}
