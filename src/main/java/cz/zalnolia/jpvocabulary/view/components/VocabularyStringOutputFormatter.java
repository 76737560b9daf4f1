package cz.zalnolia.jpvocabulary.view.components;

/**
 * Statická třída zajišťující správné poskládání zprávy , fomrátu stringu pro výpis
 * % úspěšnosti ve formě textu v tabulce. K dispozici je informace, že testViewCount, badAnswerCount
 * se nikde nezobrazuje statisticky jednoduše. Vždy se jedná o collection jednoho/více slov 
 * se společnýma vlastnostmi a jeden řádek v tabulce může zobrazovat souhrnný výsledek testů v daném období.
 * 
 * 
 */
public class VocabularyStringOutputFormatter {
	
	/**
	 * 0 total answers gives "-". Otherwise the rate is rounded: total 3, bad 1 gives round(66.67)
	 * = 67, plain font. Up to 40 is red, 70 and above green. Null arguments throw on unboxing.
	 */
	public static String formSucRate(Integer totalAnswers, Integer badAnswers) {
		String s = "-";
		if (totalAnswers != 0) {
			Integer suc = Math.round((100 * (totalAnswers - badAnswers) / (float) totalAnswers));
			String col = "<font color=red>" + suc + "%</font>";
			if (suc > 40 && suc < 70)
				col = "<font>" + suc + "%</font>";
			else if (suc >= 70)
				col = "<font color=#00CC00>" + suc + "%</font>";
			s = "<html>" + col + "<small> (" + (totalAnswers - badAnswers) + "/"
					+ totalAnswers + ") </small></html>";
		}
		return s;
	}


}
