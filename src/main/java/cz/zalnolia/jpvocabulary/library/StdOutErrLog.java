/*
 * Redirects System.out and System.err through proxy streams that still write to the original
 * stream and also send each string passed to print(String) to log4j, at INFO for out and at ERROR
 * for err. The first ERROR-level string also triggers a one-time dump of all system properties,
 * framed by marker lines, before the message itself.
 */
package cz.zalnolia.jpvocabulary.library;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Properties;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * Trida pro presmerovani veskerych chybovych hlasek ze System.out a System.err do log4j.
 */
public class StdOutErrLog {

    private static final Logger logger = Logger.getLogger(StdOutErrLog.class);

    /**
     * Static and shared by every proxy, so the property dump happens once per loaded class.
     */
    private static boolean propertiesPrinted = false;
    
    public static void tieSystemOutAndErrToLog() {
        System.setOut(createLoggingProxy(System.out, Level.INFO));
        System.setErr(createLoggingProxy(System.err, Level.ERROR));
    }

    public static PrintStream createLoggingProxy(final PrintStream realPrintStream, final Level level) {
        return new PrintStream(realPrintStream) {
            @Override
            public void print(final String string) {
                // The real stream is written first, so console output appears even if logging
                // fails.
                realPrintStream.print(string);
                if (level.equals(Level.ERROR)) {
                    if (!propertiesPrinted) {
                        propertiesPrinted = true;
                        logger.error("------------------------ System properties are: ------------------------");
                        printSystemProperty();
                        logger.error("------------------------ System properties END ------------------------");
                    }
                    logger.error(string);
                } else {
                    logger.info(string);                    
                }
            }
        };
    }

    /**
     * Metoda pro vypsani vsech dostupnych vlastnosti systemu.
     */
    public static void printSystemProperty() {

        // Read all system properties
        Properties p = System.getProperties();

        // Write the properties to the error log
        Enumeration enuProp = p.propertyNames();
        while (enuProp.hasMoreElements()) {
            String strPropertyName = (String) enuProp.nextElement();
            String strPropertyValue = p.getProperty(strPropertyName);
            // Each property is logged as "name: value".
            logger.error(strPropertyName + ": " + strPropertyValue);
        }
    }
}
