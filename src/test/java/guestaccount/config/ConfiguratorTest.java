/*
 * Checks how Configurator.UnmarshallFromXML reads language entries from an XML stream:
 * defaultLanguage is a zero-based index into repeated elements, and an element with no entry at
 * that index gives null. A literal backslash-n in the text becomes a newline. Malformed XML makes
 * the method return null instead of throwing.
 */
package guestaccount.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;

class ConfiguratorTest {

    private static InputStream xml(String _text) {
        return new ByteArrayInputStream(_text.getBytes(StandardCharsets.UTF_8));
    }

    @Test
    void defaultLanguagePicksEntry() {
        Configurator config = Configurator.UnmarshallFromXML(xml("<configuration>"
                + "<defaultLanguage>1</defaultLanguage>"
                + "<langAbout>About</langAbout><langAbout>A propos</langAbout>"
                + "<langQuit>Quit</langQuit>"
                + "<langExportOK>Saved</langExportOK><langExportOK>Ligne 1\\nLigne 2</langExportOK>"
                + "</configuration>"));

        assertEquals("A propos", config.getLangAbout());
        assertNull(config.getLangQuit());
        assertEquals("Ligne 1\nLigne 2", config.getLangExportOK());
    }

    @Test
    void malformedXmlGivesNull() {
        assertNull(Configurator.UnmarshallFromXML(xml("<configuration><langAbout>About</configuration>")));
    }
}
