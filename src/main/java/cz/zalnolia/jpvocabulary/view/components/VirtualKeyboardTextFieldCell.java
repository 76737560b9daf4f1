/*
 * A bordered text field tied to one shared virtual keyboard dialog. Gaining focus points the
 * dialog at this field. A right mouse press also points the dialog at this field and then opens
 * it, so typed keys go into whichever field was used last.
 */
package cz.zalnolia.jpvocabulary.view.components;

import cz.zalnolia.jpvocabulary.view.VirtualKeyboardDialog;

import java.awt.Color;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JTextField;
import javax.swing.border.LineBorder;
import javax.swing.text.JTextComponent;

/**
 * Textové pole cesty rozšířené o virtuální klávesnici.
 * 
 * 
 */
public class VirtualKeyboardTextFieldCell extends JTextField {

	private final VirtualKeyboardDialog vk;

	public VirtualKeyboardTextFieldCell(VirtualKeyboardDialog virtualKeyboard) {
		super();
		this.vk = virtualKeyboard;
		this.addFocusListener(new FocusListener() {

			@Override
			public void focusGained(FocusEvent e) {
				// The instanceof check guards the cast, since connectWithForm takes a text
				// component.
				if (e.getSource() instanceof JTextField) {
					vk.connectWithForm((JTextComponent) e.getSource());
				}
			}

			@Override
			public void focusLost(FocusEvent e) {
			}
		});
		this.setBorder(new LineBorder(Color.black, 1));

		this.addMouseListener(new MouseAdapter() {
			@Override
			public void mousePressed(MouseEvent e) {
				// BUTTON3 is the secondary mouse button, usually the right one. The dialog is
				// connected before showDialog, so it opens already bound to this field.
				if (e.getButton() == MouseEvent.BUTTON3) {
					vk.connectWithForm((JTextField) e.getSource());
					vk.showDialog();
				}
			}
		});

		
		
	}

}
