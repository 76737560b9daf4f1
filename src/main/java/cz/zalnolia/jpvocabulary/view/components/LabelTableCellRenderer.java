package cz.zalnolia.jpvocabulary.view.components;

import java.awt.Component;

import javax.swing.Icon;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Renderer sloupce s priznakem (aktivni slovnik, naucene slovo): u neprazdne bunky zobrazi
 * ikonu a vedle ni text bunky.
 */
public class LabelTableCellRenderer extends DefaultTableCellRenderer {

    private Icon myIcon;

    public void setMyIcon(Icon myIcon) {
        this.myIcon = myIcon;
    }

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
            boolean hasFocus, int row, int column) {
        super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        setIcon(value == null || value.toString().isEmpty() ? null : myIcon);
        return this;
    }
}
