package cz.zalnolia.jpvocabulary.view.components;

import java.awt.Color;

import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;

/**
 * Vytvoří tlačítko s direct využitím Action. Jde spíš o komponentu jednodušší
 * správy a konzistentnosti v celé aplikaci než o stavebný blok jako
 * takový
 */
public class MenuButton extends JButton {

	private JButton menuButton;
	private static final Color BG_COL = new Color(231, 232, 225);

	public MenuButton(Action a, KeyStroke mnemonic) {
		// The configured button is this inner JButton, not the MenuButton itself. Callers must
		// place getMenuButton() in the UI.
		menuButton = new JButton();
		menuButton.setHorizontalAlignment(SwingConstants.LEFT);
		menuButton.setAction(a);
		// Only the key code is used, so modifiers of the KeyStroke are dropped. Null means no
		// mnemonic.
		if (mnemonic != null)
			menuButton.setMnemonic(mnemonic.getKeyCode());

	}

	public JButton getMenuButton() {
		return menuButton;
	}

}
