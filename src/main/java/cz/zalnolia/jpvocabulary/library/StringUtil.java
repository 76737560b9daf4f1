package cz.zalnolia.jpvocabulary.library;

import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.text.Normalizer;

/**
 * Obecne pouzitelne funkce.
 */
public final class StringUtil {

    /**
     * Metoda pro prevod retezce na takovou podobu, ktera je vhodna jako soucast souboru.
     * Odstrani diakritiku, nadbytecne mezery a specialni znaky.
     * @param string vstupni retezec
     * @return upraveny retezec
     */
    public static String formatFilename(String string) {
        // Special characters are removed first, then accents. NFD splits an accented letter into
        // its base letter and a combining mark, and the non-ASCII filter drops only the mark, so
        // "é" becomes "e". Characters with no ASCII base vanish entirely.
        String filename = string;
        // odstraneni specialnich znaku
        filename = filename.replaceAll("[/*\\\\:,.}+=\\]\\[{'&;!?\"<^>|%]", "");
        // odstraneni diakritiky
        filename = Normalizer.normalize(filename, Normalizer.Form.NFD);
        filename = filename.replaceAll("[^\\p{ASCII}]", "");
        // nahrazeni dvou a vice mezer za prave jednu
        filename = filename.replaceAll("\\s{2,}", " ");
        return filename;
    }

    /**
     * Metoda pro jednoduchou kontrolu zda-li je dane slovo ve skutecnosti veta (nebo
     * alespon frazi). Kotroluje zda-li je prvni slovo velke a zda-li je posledni znak
     * bud tecka, otaznik nebo vykricnik.
     * @param string slovo/veta pro kontrolu
     * @return true pokud testovany retezec je veta
     */
    public static boolean isSentence(String string) {
        //TODO: zaridit aby to fungovalo i s jinymi spec.znaky na zacatku retezce
        assert string != null;
        assert string.length() > 1;
        
        boolean result = false;
        string = string.trim();
        
        // An opening ¿, ¡, double quote, single quote or « is skipped and the capital is expected
        // at index 1. For example, "¿Qué?" counts as a sentence.
        if (string.startsWith("\u00bf") || string.startsWith("\u00a1") || string.startsWith("\"") || string.startsWith("'")
                || string.startsWith("\u00ab"))
            result = Character.isUpperCase(string.charAt(1));
        else
            result = Character.isUpperCase(string.charAt(0));
        
        result = result && (string.endsWith(".") || string.endsWith("?") || string.endsWith("!"));
        return result;
    }
    
    public String toHex(String str, String charset) throws UnsupportedEncodingException {
        byte[] bytes = str.getBytes(charset);
        // unsigned, two digits for every byte, leading zero bytes included
        return String.format("%0" + (bytes.length * 2) + "x", new BigInteger(1, bytes));
    }
}
