/*
 * List cell renderer for a JList or combo box that keeps the default text and colours and adds an
 * icon looked up in a map using the item itself as the key.
 */
package cz.zalnolia.jpvocabulary.view.components;

import java.awt.Component;
import java.util.Map;

import javax.swing.DefaultListCellRenderer;
import javax.swing.Icon;
import javax.swing.JList;

/**
 * Renderer polozek seznamu (comboboxu), ktery ke kazde polozce zobrazi jeji ikonu.
 */
public class IconListRenderer extends DefaultListCellRenderer {

    private Map<Object, Icon> icons;

    public IconListRenderer(Map<Object, Icon> icons) {
        this.icons = icons;
    }

    @Override
    public Component getListCellRendererComponent(JList list, Object value, int index,
            boolean isSelected, boolean cellHasFocus) {
        super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
        // A value with no entry in the map gets a null icon, so that cell shows text only.
        setIcon(icons.get(value));
        return this;
    }
}
