/*
 * Checks three StringUtil helpers: cleaning text into a filename, recognising a sentence, and
 * hex-encoding a string's bytes in a given charset.
 */
package cz.zalnolia.jpvocabulary.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class StringUtilTest {

    @Test
    public void filenameLosesSpecialCharactersAccentsAndExtraSpaces() {
        // Accents are reduced to base letters and the double space to one.
        assertEquals("Zlutoucky kun", StringUtil.formatFilename("Žluťoučký  kůň"));
        assertEquals("a b c", StringUtil.formatFilename("a/*: b?  \"c\""));
        // Cyrillic letters are dropped completely, and the space before them stays, so the result
        // keeps a trailing space.
        assertEquals("Rusky ", StringUtil.formatFilename("Rusky Жж"));
    }

    @Test
    public void sentenceStartsWithACapitalAndEndsWithAStop() {
        assertTrue(StringUtil.isSentence("Je to pes."));
        // Surrounding spaces and a leading inverted question mark or quote are ignored when
        // checking for the capital and the closing stop.
        assertTrue(StringUtil.isSentence(" ¿Qué pasa? "));
        assertTrue(StringUtil.isSentence("\"Hola!"));
        assertFalse(StringUtil.isSentence("je to pes."));
        assertFalse(StringUtil.isSentence("Je to pes"));
    }

    @Test
    public void hexIsUnsignedWithTwoDigitsForEveryByte() throws Exception {
        // In UTF-8, "\0é" is the bytes 00, c3, a9: the zero byte still gets two digits, and c3,
        // which is negative as a signed byte, prints without a sign.
        assertEquals("00c3a9", new StringUtil().toHex("\0é", "UTF-8"));
    }
}
