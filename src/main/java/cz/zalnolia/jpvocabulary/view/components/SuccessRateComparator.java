/*
 * Sorts success-rate cells by the whole percentage they display rather than by their HTML text.
 */
package cz.zalnolia.jpvocabulary.view.components;

import java.util.Comparator;
import java.util.StringTokenizer;

/**
 * Komparátor úspěšnosti ve sloupci poslajednímu u tabulky slov.
 * 
 * 
 */
public class SuccessRateComparator implements Comparator<Object> {

	@Override
	public int compare(Object o1, Object o2) {

		String s1 = o1.toString();
		String s2 = o2.toString();
		// A plain "-" means there are no answers yet, and mapping it to -1 puts such rows below
		// every real rate, including 0%.
		if (s1.equals("-"))
			s1 = "-1";
		else
			s1 = process(s1);

		if (s2.equals("-"))
			s2 = "-1";
		else
			s2 = process(s2);

		Integer i1 = Integer.parseInt(s1);
		Integer i2 = Integer.parseInt(s2);

		return i1.compareTo(i2);
	}

	/**
	 * Keeps the third '>'-separated token up to its '%': "<html><font color=red>42%</font>…"
	 * splits into "<html", "<font color=red", "42%</font", which gives "42".
	 */
	private String process(String s) {
		StringTokenizer st = new StringTokenizer(s, ">");
		st.nextToken();
		st.nextToken();
		s = st.nextToken();
		st = new StringTokenizer(s, "%");
		return st.nextToken();

	}

}
