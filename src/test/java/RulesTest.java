import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.RandomAccessFile;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The rules that the jobs rest on: sort order, character codes, search and data location. */
public class RulesTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void compareErganeSortsInErganeOrder() {
        assertEquals(0, ErganeToolkit.compareErgane("dog", "dog"));
        // capitals before small letters, and digits after capitals, unlike String.compareTo
        assertTrue(ErganeToolkit.compareErgane("Paris", "bank") < 0);
        assertTrue(ErganeToolkit.compareErgane("1", "A") > 0);
        // a shorter word sorts before a longer one's small letter but after its capital
        assertTrue(ErganeToolkit.compareErgane("dog", "dogs") < 0);
        assertTrue(ErganeToolkit.compareErgane("HUN", "HUND") > 0);
        // accented letters sort after the plain small letters
        assertTrue(ErganeToolkit.compareErgane("été", "eau") > 0);
        assertTrue(ErganeToolkit.compareErgane("groß", "grosz") > 0);
        // ĉ sorts after z, so the accent is not folded into the plain letter.
        assertTrue(ErganeToolkit.compareErgane("ĉevalo", "zebro") > 0);
    }

    @Test
    public void charMapCodesEachLetterBothWays() {
        // Esperanto letters, then letters whose codes were mixed up with other letters' codes
        String letters = "ĉĥŝŭĈĜĤŜŬ" + "ðšŠйЛβδΔΖᾗᾡὲἦĝĆ-" + "ЄЂөӦӹ";
        int[] codes = {176, 179, 183, 224, 164, 166, 167, 171, 220,
            790, 240, 231, 484, 453, 394, 396, 372, 374, 438, 891, 825, 839, 178, 132, 1037,
            508, 514, 524, 539, 556};
        for (int i = 0; i < codes.length; i++) {
            // Both directions are checked, so every code must map back to the same letter.
            assertEquals(codes[i], CharMap.getErgane(letters.charAt(i)));
            assertEquals(letters.charAt(i), CharMap.getUnicode(codes[i]));
        }
    }

    @Test
    public void findWordFindsTheFirstAndLastWordsAndNothingBeyond() throws Exception {
        try (RandomAccessFile index = new RandomAccessFile("data/english.es0", "r");
             RandomAccessFile words = new RandomAccessFile("data/english.es1", "r")) {
            // The word count is the index length in 10-byte records less one, the same figure the
            // status bar shows.
            SearchObject search = new SearchObject(index, words, index.length() / 10 - 1, true);
            // Paris and water are the first and last entries in Ergane order; zebra sorts past the
            // end and must not be found.
            assertTrue(search.findWord("Paris"));
            assertTrue(search.findWord("water"));
            assertFalse(search.findWord("zebra"));
        }
    }

    @Test
    public void dataFilePathIsTheFolderOfTranslatorJarOnTheClassPath() throws Exception {
        String classPath = System.getProperty("java.class.path");
        File jar = folder.newFile("Translator.jar");
        try {
            System.setProperty("java.class.path",
                    "target/classes" + File.pathSeparator + jar.getPath());
            // The path is canonical and ends with a separator, so data file names can be appended
            // directly.
            assertEquals(jar.getParentFile().getCanonicalPath() + File.separator,
                    Dictionary.getDataFilePath());
            System.setProperty("java.class.path", "target/classes");
            // Without Translator.jar on the class path the result is empty, leaving data names
            // relative to the working directory.
            assertEquals("", Dictionary.getDataFilePath());
        } finally {
            // System properties are shared across the JVM, so the class path is restored even when
            // an assertion fails.
            System.setProperty("java.class.path", classPath);
        }
    }
}
