import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * This class handles translations to/from Esperanto
 */
class EsperantoWord {

    /**
     * Source files: vo0 holds fixed 10-byte records, vo1 holds word text, es2 holds 4-byte indexes
     * into vo0.
     */
    private RandomAccessFile vo0FileSource;
    private RandomAccessFile es2FileSource;
    private RandomAccessFile vo1FileSource;

    private RandomAccessFile vo0FileDestination;
    private long vo0FileRecCount;
    private RandomAccessFile vo1FileDestination;
    private RandomAccessFile vo2FileDestination;

    private String[] esperantoList;
    private String dataFilePath;
    private final static int REC_LEN = 10;

    /** Constructor for the class EsperantoWord. It stores the path
     * of the directory holding the data files.
     **/
    public EsperantoWord(String path) {
        this.dataFilePath = path;
    }

    /** Fill in the Esperanto browser with a list of words to <i>browse</i> through.
     *<p>
     * <i>startRec</i> The record number where to start the <i>broswing</i> through.
     *<p>
     * <i>numberOfLines</i> The number of lines displayed in the browser.
     */
    public void loadEsperantoWordList(int startRec, short numberOfLines) {
        // Records are numbered from startRec upward; a failed read leaves "" in that slot.
        esperantoList = new String[numberOfLines];
        for (int i = 0; i < esperantoList.length; i++) {
            esperantoList[i] = getes2Rec(startRec + i);
        }
        return;
    }

    /** Set up the access to all the file relevant to the <i>source</i> language which will be used.
     *<p>
     * <i>language</i> The name of the <i>source</i> language to be accessed.
     */
    public void changeSource(String language) {
        try {
            if (vo0FileSource != null) {
                vo0FileSource.close();
            }
            if (vo1FileSource != null) {
                vo1FileSource.close();
            }
            if (es2FileSource != null) {
                es2FileSource.close();
            }

            // The earlier handles are closed first. If an open fails here, the remaining fields
            // still hold closed streams and later reads fail with IOException.
            vo0FileSource = new RandomAccessFile(dataFilePath
                    + language + ".vo0", "r");
            vo1FileSource = new RandomAccessFile(dataFilePath
                    + language + ".vo1", "r");
            es2FileSource = new RandomAccessFile(dataFilePath + language
                    + ".es2", "r");
        } catch (IOException e) {
            System.out.println("2:" + e);
        }
    }

    /** Set up the access to all the file relevant to the <i>destination</i>
     * language which will be used.<p>
     *<i>language</i> The name of the <i>destination</i> language to be accessed.
     */
    public void changeDestination(String language) {
        try {
            if (vo0FileDestination != null) {
                vo0FileDestination.close();
            }
            if (vo1FileDestination != null) {
                vo1FileDestination.close();
            }
            if (vo2FileDestination != null) {
                vo2FileDestination.close();
            }

            vo0FileDestination = new RandomAccessFile(dataFilePath
                    + language + ".vo0", "r");
            // Record 0 is not a word, so, as for the .es0 count in WordList, the last record is
            // the file size divided by REC_LEN, minus one; SearchObject reads up to that record.
            vo0FileRecCount = new File(dataFilePath + language
                    + ".vo0").length() / REC_LEN - 1;
            vo1FileDestination = new RandomAccessFile(dataFilePath
                    + language + ".vo1", "r");
            vo2FileDestination = new RandomAccessFile(dataFilePath
                    + language + ".vo2", "r");
        } catch (IOException e) {
            System.out.println("2:" + e);
        }
    }

    /** Change the current languages and open files relevant to both of them.
     *  Please note: This is an <i>artificial</i> method. It simply calls the <i>changeSource</i>
     * and <i>changeDestination</i> methods.<p>
     * <i>from</i> The name of the <i>source</i> language to be accessed.
     * <p>
     * <i>to</i> The name of the <i>destination</i> language to be accessed .
     */
    public void changeLanguages(String from, String to) {
        changeSource(from);
        changeDestination(to);
    }

    /** A <i>housekeeping</i> method. Used to closeall
     *  files when about to exit.
     */
    public void close() {
        System.out.println("Into close");
        try {
            if (vo0FileSource != null) {
                vo0FileSource.close();
            }
            if (vo1FileSource != null) {
                vo1FileSource.close();
            }
            if (es2FileSource != null) {
                es2FileSource.close();
            }
            if (vo0FileDestination != null) {
                vo0FileDestination.close();
            }
            if (vo1FileDestination != null) {
                vo1FileDestination.close();
            }
            if (vo2FileDestination != null) {
                vo2FileDestination.close();
            }
        } catch (IOException e) {
            System.out.println("9:" + e);
        }
    }

    /** The Esperanto Lingua List. It is used used list all 
     * relevent Esperanto words when the user chooses to 
     * browse through Esperanto words.
     * @return The complete Esperanto Worf List..
     */
    public String[] getEsperantoList() {
        return esperantoList;
    }

    /** This methods extracts specific words from the <i>Esperanto</i> list.
     * It not so much a search implementation for a specific word it rather
     * search for records when the user is browsing through the list of records.
     * @param recNumber The actual record number to be searched for.
     * @return A string stating the word at the given record number.
     */
    public String getes2Rec(long recNumber) {
        try {
            // es2 records are numbered from 1 and are 4 bytes each, so record 3 starts at byte 8.
            es2FileSource.seek((recNumber - 1) * 4);
            // Four bytes are read little-endian into an unsigned vo0 record number; long
            // arithmetic avoids int overflow in the top byte.
            return getvo0Rec(es2FileSource.readUnsignedByte() + es2FileSource.readUnsignedByte() * 256L + es2FileSource.readUnsignedByte() * 256L * 256L + es2FileSource.readUnsignedByte() * 256L * 256L * 256L);
        } catch (IOException e) {
            System.out.println("3:" + e);
        }
        return new String("");
    }

    /** This method extracts specific records from the <i>vo0</i> file.
     * @param recNumber The actual record number to be searched for.
     * @return A string stating the word at the required record number.
     */
    public String getvo0Rec(long recNumber) {
        try {
            // vo0 records are numbered from 0, unlike es2.
            vo0FileSource.seek(recNumber * REC_LEN);
            // First four bytes form the little-endian vo1 position, which is 1-based.
            long pword = vo0FileSource.readUnsignedByte() + vo0FileSource.readUnsignedByte() * 256L + vo0FileSource.readUnsignedByte() * 256L * 256L + vo0FileSource.readUnsignedByte() * 256L * 256L * 256L;
            // the next four bytes of the record are not needed here
            vo0FileSource.readUnsignedByte();
            vo0FileSource.readUnsignedByte();
            vo0FileSource.readUnsignedByte();
            vo0FileSource.readUnsignedByte();
            // Byte 9 is the word length in characters; byte 10 is skipped so the record is fully
            // consumed.
            int lnword = vo0FileSource.readUnsignedByte();
            vo0FileSource.readUnsignedByte();
            return getvo1Rec(pword, lnword);
        } catch (IOException e) {
            System.out.println("4:" + e);
        }
        return new String("");
    }

    /** This method extracts specific records from the <i>vo1</i> file.
     * @param pword The position in the <i>vo1</i> file an actual (word) record resides at.
     * @param lnword The length of the (word) record to be searched for.
     * 
     * @return A string stating the word at the required record number.
     */
    public String getvo1Rec(long pword, int lnword) {
        String buff = new String("");
        try {
            // Stored positions are 1-based, hence the minus one.
            vo1FileSource.seek(pword - 1);
            // Each character takes two bytes, so lnword characters span lnword * 2 bytes.
            for (int i = 0; i < lnword * 2; i += 2) {
                buff += (char) CharMap.getUnicode(vo1FileSource.readUnsignedByte() + vo1FileSource.readUnsignedByte() * 256);
            }
        } catch (IOException e) {
            System.out.println("5:" + e);
        }
        return buff;
    }

    /** Translate the given word into the <i>destination</i> language.
     * The search itself is not done by this method directly. Rather a call
     * to the <i>findWord</i> method on the SearchObject is made.
     * @param parole The word to be searched for.
     * @return A <tt>String</tt> representation of the translation. 
     */
    public String getTranslation(String parole) {
        // Searches the destination index; the final argument's meaning belongs to SearchObject.
        SearchObject search = new SearchObject(vo0FileDestination, vo1FileDestination, vo0FileRecCount, false);
        if (search.findWord(parole)) {
            return getDestinationWord(search.getXWordP(), search.getLenXWord());
        } else {
            return "";
        }
    }

    /** Given a position and length of a string, return this specified string.
     * @param pWord address within the file of the actual word begins
     * @param lNword length of the given string
     * @return the requested string (word)
     */
    public String getDestinationWord(long pWord, short lNword) {
        String buff = "";
        try {
            // Like vo1, vo2 positions are 1-based and hold two bytes per character.
            vo2FileDestination.seek(pWord - 1);
            byte[] parola = new byte[lNword * 2];
            for (int i = 0; i < lNword * 2; i++) {
                parola[i] = (byte) vo2FileDestination.readUnsignedByte();
            }
            buff = ErganeToolkit.decodeErganeBuffToUnicodeStr(parola);
        } catch (IOException e) {
            System.out.println("8:" + e);
        }
        return buff;
    }
}
