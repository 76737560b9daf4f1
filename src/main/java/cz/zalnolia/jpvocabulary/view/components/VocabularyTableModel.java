/*
 * Read-only table model for the main frame's vocabulary list. Each row is one Vocabulary, showing
 * an active marker, its name, both languages, its word count and a success rate summed over all
 * its words. The list passed to the constructor is kept rather than copied, so addRow and
 * removeRow change the caller's list and fire the matching row events.
 */
package cz.zalnolia.jpvocabulary.view.components;

import cz.zalnolia.jpvocabulary.model.domain.Vocabulary;
import cz.zalnolia.jpvocabulary.model.domain.Word;

import java.util.ArrayList;

import javax.swing.table.AbstractTableModel;

import org.apache.log4j.Logger;
import org.jdesktop.application.ResourceMap;

/**
 * Implementace modelu pro tabulku vocabulářů hlavního frameu. 
 * 
 */
public class VocabularyTableModel extends AbstractTableModel {

	private ArrayList<Vocabulary> data;
	/** resourceMap pro příslušné view */
	public static ResourceMap rm = null;
	private static final Logger log = Logger.getLogger(
			VocabularyTableModel.class);
	
	
	public VocabularyTableModel(ArrayList<Vocabulary> data, ResourceMap rm) {
		this.data = data;
		// rm is static, so the most recently constructed model supplies header text for every
		// instance.
		VocabularyTableModel.rm = rm;
	}

	@Override
	public int getRowCount() {
		return getData().size();
	}

	@Override
	public int getColumnCount() {
		return 6;
	}

	@Override
	public String getColumnName(int columnIndex) {
		switch (columnIndex) {
		case 0:
			return rm.getString("vocTable.c1");
		case 1:
			return rm.getString("vocTable.c2");
		case 2:
			return rm.getString("vocTable.c3");
		case 3:
			return rm.getString("vocTable.c4");
		case 4:
			return rm.getString("vocTable.c5");
		case 5:
			return rm.getString("wordTable.c6");
		default:
			 return "ERROR";
		}
	
	}

	@Override
	public Class<?> getColumnClass(int columnIndex) {
		// Column 4 reports Integer because getValueAt returns the boxed word count, which lets a
		// sorter compare counts as numbers.
		if(columnIndex == 4)
			return Integer.class;
		else return String.class;

	}

	@Override
	public boolean isCellEditable(int rowIndex, int columnIndex) {
		return false;
	}

	@Override
	public Object getValueAt(int rowIndex, int columnIndex) {
		Vocabulary v = getData().get(rowIndex);

		switch (columnIndex) {
		case 0:
			return v.isActive() ? rm.getString("vocTable.isActive"): "";
		case 1:
			return v.getName();
		case 2:
			return v.getLangForeign();
		case 3:
			return v.getLangNative();
		case 4:
			return v.getWords().size();
		case 5:
			// Sums over every word: views (4, bad 1) and (6, bad 3) give celkem 10 and spatne 4,
			// which formats as 60% (6/10). With no tests, celkem is 0 and the cell shows "-".
			int spatne = 0;
			int celkem = 0;
			for (Word w: v.getWords()) {
				spatne += w.getBadAnswerCount();
				celkem += w.getTestViewCount();
			}
			return VocabularyStringOutputFormatter.formSucRate(celkem, spatne);
		default:
			return "error";
		}
	}

	public void removeRow(int rowIndex) {
		data.remove(rowIndex);
		log.debug("row count: " + getRowCount());
		log.debug("data size: " + data.size());
		// The delete event is fired after the element is gone, so listeners see the already
		// shortened row count.
		super.fireTableRowsDeleted(rowIndex, rowIndex);
	}
	
	/**
	 * Přidá do tabulky a listu model řádek ze splňujícího daná kriteria.
	 * @param voc objekt do tabulky
	 */
	public void addRow(Vocabulary voc) {
		data.add(voc);
		fireTableRowsInserted(getRowCount()-1, getRowCount() - 1);
	}

	@Override
	public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
	
		// Column -1 is not a real column. It means the whole row's Vocabulary is replaced.
		// isCellEditable is always false, so these branches run only when the method is called
		// directly.
		if (columnIndex == -1) {
			Vocabulary v = (Vocabulary) aValue;
			data.set(rowIndex, v);
			super.fireTableRowsUpdated(rowIndex, rowIndex);
		}
		if (columnIndex == 1) {
			Boolean value = (Boolean) aValue;
			data.get(rowIndex).setActive(value);
		}
	}

	public ArrayList<Vocabulary> getData() {
		return data;
	}

	public void setData(ArrayList<Vocabulary> data) {
		this.data = data;
	}

	

}
