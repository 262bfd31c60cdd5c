/*
 * Maps numeric language codes to the base names of data files and to display labels, and hands
 * lookups to a WordList. Building a Dictionary first finds the data directory from where
 * Translator.jar sits on the class path. It then turns both codes into base names and opens a
 * WordList on them. Later calls swap either language or translate a word through that same
 * WordList, and results and record counts are read back from it.
 */
import java.io.File;
import java.io.IOException;
import java.util.StringTokenizer;

public class Dictionary {
    /**
     * Codes run from 0 to 53, in the same order as the switch in getLanguageString; code 0 maps to
     * the base name "direction" rather than to a language name.
     */
    public final static int DIRECTION = 0;
    public final static int AFRIKAANS = 1;
    public final static int ALBANIAN = 2;
    public final static int BASQUE = 3;
    public final static int BAVARIAN = 4;
    public final static int CATALAN = 5;
    public final static int CZECH = 6;
    public final static int DANISH = 7;
    public final static int DUTCH = 8;
    public final static int ENGLISH = 9;
    public final static int ENGLISHOLD = 10;
    public final static int FINNISH = 11;
    public final static int FRENCH = 12;
    public final static int FRISIAN = 13;
    public final static int GERMAN = 14;
    public final static int CGREEK = 15;
    public final static int MGREEK = 16;
    public final static int HAWAIIAN = 17;
    public final static int HUNGARIAN = 18;
    public final static int ICELANDIC = 19;
    public final static int INDONESIAN = 20;
    public final static int IRISH = 21;
    public final static int ITALIAN = 22;
    public final static int JAPANESE = 23;
    public final static int KURDISH = 24;
    public final static int LAO = 25;
    public final static int LATIN = 26;
    public final static int LOMBARD = 27;
    public final static int MALAY = 28;
    public final static int MALTESE = 29;
    public final static int MANDARIN = 30;
    public final static int MAORI = 31;
    public final static int NORWEGIAN = 32;
    public final static int PAPIAMENTU = 33;
    public final static int POLISH = 34;
    public final static int PORTUGUESE = 35;
    public final static int ROMANIAN = 36;
    public final static int RUSSIAN = 37;
    public final static int SERBOCROAT = 38;
    public final static int SLOVAK = 39;
    public final static int SCOTTISH = 40;
    public final static int SPANISH = 41;
    public final static int SRANAN = 42;
    public final static int SWAHILI = 43;
    public final static int SWEDISH = 44;
    public final static int TAGALOG = 45;
    public final static int TAHITIAN = 46;
    public final static int THAI = 47;
    public final static int TURKISH = 48;
    public final static int TSWANA = 49;
    public final static int WELSH = 50;
    public final static int YORUBA = 51;
    public final static int YUCATEC = 52;
    public final static int ZULU = 53;
    /**
     * MAX_LANG equals the highest code, ZULU; it is not the number of codes, which is 54 counting
     * DIRECTION.
     */
    public final static int MAX_LANG = 53;

    /**
     * Created in the constructor; every instance method delegates to it.
     */
    private WordList wordList;
    private String sourceLanguage;
    private String destinationLanguage;
    /**
     * Field initializers run before the constructor body, so this path is ready when WordList is
     * built. With the jar at /opt/app/Translator.jar it becomes /opt/app/data/ (with the platform
     * separator). If the jar is not on the class path, getDataFilePath returns "" and this becomes
     * the relative path data/.
     */
    private String dataFilePath = getDataFilePath() + "data" + File.separator;
    private String[] resultsList;

    /**
     * Both codes are turned into base names before WordList is built, because WordList takes
     * names, not codes.
     */
    public Dictionary(int sourceLanguage, int destinationLanguage) {
        this.sourceLanguage = getLanguageString(sourceLanguage);
        this.destinationLanguage = getLanguageString(destinationLanguage);

        //Now open the files
        System.out.println("Opening language files");
        wordList = new WordList(dataFilePath, this.sourceLanguage, this.destinationLanguage);
    }

    public static String getDataFilePath(){
        String fileName= "Translator.jar";
        String completePath = findFile(fileName);
        // If findFile matched nothing, it returns the bare name, whose index is 0, so the result
        // is the empty string; otherwise everything before the name is kept, which is the
        // directory with its trailing separator.
        return completePath.substring(0, completePath.indexOf(fileName));
    }
    
    public static String findFile(String file) {
        String path = System.getProperty("java.class.path");
        return resolveName(file, path);
    }

  /* Search through a string for the specified file, using the class path,
   * or some other path separated list of directories.
   */
  public static String resolveName(String file, String path) {
    File f;
    // Class path entries are split on the platform path separator, ":" or ";".
    StringTokenizer st = new StringTokenizer(path, File.pathSeparator);
    while (st.hasMoreElements()) {
      // Each entry gets a trailing separator first; the canonical path has no trailing separator,
      // so an entry like /opt/app/Translator.jar still matches.
      String pathElement = addFileSeparator(st.nextToken());
      try {
        f = new File(pathElement);
        if (f.exists()) {
          // The first existing entry whose canonical path contains the name wins, because of the
          // break.
          if (f.getCanonicalPath().indexOf(file) > 0) {
            file = f.getCanonicalPath();
            break;
          }
        }
      } catch (IOException e) {
        // An entry whose canonical path cannot be resolved is reported and skipped, and the search
        // goes on with the next entry.
        System.out.println("1:" + e);
      }
    }
    // Returns the canonical path of the match, or the file name unchanged when no entry matched.
    return file;
  }

  // append a file separator on the end if it's missing.
  public static String addFileSeparator(String dir) {
    String fs = File.separator;
    // regionMatches compares the tail of dir with the separator. For dir shorter than the
    // separator, such as "", the start offset is negative, the test fails and the separator is
    // appended, giving just the separator.
    if (dir.regionMatches((dir.length() - fs.length()), fs, 0, fs.length()))
        return dir;
    else
        return dir + fs;
  }

    //
    // Return the base name of the data files of the given language.
    //
    public static String getLanguageString(int language) {
        // WordList builds data file names from these base names, so they must match the files in
        // the data directory. Any code outside 0..53 gives "".
        switch (language) {
        case DIRECTION : return new String("direction");
        case AFRIKAANS : return new String("afrikaan");
        case ALBANIAN : return new String("albanian");
        case BASQUE : return new String("basque");
        case BAVARIAN : return new String("bavarian");
        case CATALAN : return new String("catalan");
        case CZECH : return new String("czech");
        case DANISH : return new String("danish");
        case DUTCH : return new String("dutch");
        case ENGLISH : return new String("english");
        case ENGLISHOLD : return new String("oldeng");
        case FINNISH : return new String("finnish");
        case FRENCH : return new String("french");
        case FRISIAN : return new String("frisian");
        case GERMAN : return new String("german");
        case CGREEK : return new String("cgreek");
        case MGREEK : return new String("mgreek");
        case HAWAIIAN : return new String("hawaiian");
        case HUNGARIAN : return new String("hngarian");
        case ICELANDIC : return new String("iceland");
        case INDONESIAN : return new String("indonesi");
        case IRISH : return new String("irish");
        case ITALIAN : return new String("italian");
        case JAPANESE : return new String("japanese");
        case KURDISH : return new String("kurdish");
        case LAO : return new String("lao");
        case LATIN : return new String("latin");
        case LOMBARD : return new String("lombard");
        case MALAY : return new String("malay");
        case MALTESE : return new String("maltese");
        case MANDARIN : return new String("mandarin");
        case MAORI : return new String("maori");
        case NORWEGIAN : return new String("norwegian");
        case PAPIAMENTU : return new String("papiamen");
        case POLISH : return new String("polish");
        case PORTUGUESE : return new String("portug");
        case ROMANIAN : return new String("romanian");
        case RUSSIAN : return new String("russian");
        case SERBOCROAT : return new String("srbcroat");
        case SLOVAK : return new String("slovak");
        case SCOTTISH : return new String("scottish");
        case SPANISH : return new String("spanish");
        case SRANAN : return new String("sranan");
        case SWAHILI : return new String("swahili");
        case SWEDISH : return new String("swedish");
        case TAGALOG : return new String("tagalog");
        case TAHITIAN : return new String("tahitian");
        case THAI : return new String("thai");
        case TURKISH : return new String("turkish");
        case TSWANA : return new String("tswana");
        case WELSH : return new String("welsh");
        case YORUBA : return new String("yoruba");
        case YUCATEC : return new String("yucatec");
        case ZULU : return new String("zulu");
        default : return "";
        }
    }

    public static String getLanguageLabel(int language) {
        // Only codes whose label is not simply the base name with its first letter flipped are
        // listed, e.g. ENGLISH falls through and "english" becomes "English".
        switch (language) {
        case AFRIKAANS : return new String("Afrikaans");
        case ENGLISHOLD : return new String("Old English");
        case CGREEK : return new String("Classical Greek");
        case MGREEK : return new String("Modern Greek");
        case HUNGARIAN : return new String("Hungarian");
        case ICELANDIC : return new String("Icelandish");
        case INDONESIAN : return new String("Indonesian");
        case MALAY : return new String("Malaysian");
        case PORTUGUESE : return new String("Portuguese");
        case SERBOCROAT : return new String("Serbian-Croatian");
        case SLOVAK : return new String("Slovakian");
        // Languages whose label is the base name with the first letter flipped fall through here.
        // An unknown code gives "".
        default : return otherCase(getLanguageString(language));
        }
    }

    //
    // Change the source language
    //
    public void changeSource(int language) {
        // An unknown code reaches WordList as the empty base name.
        wordList.changeSource(getLanguageString(language));
    }
    
    //
    // Change the destination language
    //
    public void changeDestination(int language) {
        wordList.changeDestination(getLanguageString(language));
    }

    //
    // Search for the word, then for it with the first letter in the other case
    //
    public boolean translateWord(String word) {
        // The exact form is tried first; for "Paris" the second lookup is "paris", and it runs
        // only when the first fails.
        if (wordList.findRec(word)) {
            return true;
        }
        if (wordList.findRec(otherCase(word))) {
            return true;
        }        
        return false;
    }

    public static String otherCase(String word) {
        // Only the first character changes, e.g. "paris" becomes "Paris"; "" comes back as it is.
        if (word.length() == 0) {
            return word;
        }
        char firstChar = word.charAt(0);
        char newChar;
        if (Character.isUpperCase(firstChar)) {
            newChar = Character.toLowerCase(firstChar);
        } else {
            newChar = Character.toUpperCase(firstChar);
        }
        // Prepending a char to a String concatenates, so a one-letter word such as "a" gives "A"
        // with an empty tail.
        return newChar + word.substring(1, word.length());
    }

    //
    // This returns the result of the translation
    //
    public String[] getResultsList() {
        // Nothing is cached here; each call goes straight to the WordList.
        return wordList.getResultsList();
    }

    //
    // This returns the record count of the source language
    //
    public long getSourceRecordCount() {
        return wordList.getSourceRecordCount();
    }

    //
    // This returns the record count of the destination language
    //
    public long getDestinationRecordCount() {
        return wordList.getDestinationRecordCount();
    }
}
