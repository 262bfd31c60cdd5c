import java.io.IOException;
import java.io.RandomAccessFile;

class SearchObject {
    /**
     * Each record is 10 bytes: 4+4+1+1 in the layout read by getRec1, 4+1+4+1 in the layout read
     * by getRec2.
     */
    private static final int      REC_LEN = 10;

    private RandomAccessFile      indexFile;
    private RandomAccessFile      wordFile;
    private long                  indexRecordCount;
    private boolean               sourceDirection;
    private int                   RecP;
    private short                 RAant;
    private long                  EWordP;
    private long                  XWordP;
    private short                 LenEWord;
    private short                 LenXWord;

    public SearchObject(RandomAccessFile in, RandomAccessFile out, long indRC, boolean direction) {
        super();
        indexFile        = in;
        wordFile         = out;
	indexRecordCount = indRC;
	sourceDirection  = direction;
    }

    public int getRecP() { return RecP; }
    public short getRAant() { return RAant; }
    public long getEWordP() { return EWordP; }
    public long getXWordP() { return XWordP; }
    public short getLenEWord() { return LenEWord; }
    public short getLenXWord() { return LenXWord; }

    public String getRec1(long recnum) {
	try {
	    // gets record number recnum from the indexFile and gets the
	    // pointer to the word and the length of it.
	    indexFile.seek(recnum * REC_LEN);
	    // the index file is encoded as little endian,
	    // 4 bytes each for EWordP and XWordP,
	    // 1 byte each for LenEWord and LenXWord
	    EWordP   = indexFile.readUnsignedByte() +
	      indexFile.readUnsignedByte()*256L +
	      indexFile.readUnsignedByte()*256L*256L +
	      indexFile.readUnsignedByte()*256L*256L*256L;
	    // Example: bytes 10 02 00 00 give 0x10 + 0x02*256 = 528.
	    XWordP   = indexFile.readUnsignedByte() +
	      indexFile.readUnsignedByte()*256L +
	      indexFile.readUnsignedByte()*256L*256L +
	      indexFile.readUnsignedByte()*256L*256L*256L;
	    LenEWord = (short) indexFile.readUnsignedByte();
	    LenXWord = (short) indexFile.readUnsignedByte();
	    return getWord(EWordP, LenEWord);
	} catch (IOException ioe) {
	    // On a read error the word comes back as "" and the fields keep whatever was read before
	    // the failure.
	    System.out.println("76:" + ioe);
	    return "";
	}
    }

    public String getRec2(long recnum) {
	int    WordP;
	short  LenWord;

	try {
	    // gets record number recnum from the indexFile and gets the
	    // pointer to the word and the length of it.
	    indexFile.seek(recnum * REC_LEN);
	    // the index file is encoded as little endian,
	    // 4 bytes WordP, 1 byte LenWord, 4 bytes RecP, 1 byte RAant
	    WordP    = (int) (indexFile.readUnsignedByte() +
	      indexFile.readUnsignedByte()*256L +
	      indexFile.readUnsignedByte()*256L*256L +
	      indexFile.readUnsignedByte()*256L*256L*256L);
	    LenWord  = (short) indexFile.readUnsignedByte();
	    RecP  = (int) (indexFile.readUnsignedByte() +
	      indexFile.readUnsignedByte()*256L +
	      indexFile.readUnsignedByte()*256L*256L +
	      indexFile.readUnsignedByte()*256L*256L*256L);
	    // RecP and RAant are only filled by getRec2, so their getters reflect the last record read
	    // in that direction.
	    RAant    = (short) indexFile.readUnsignedByte();
	    return getWord(WordP, LenWord);
	} catch (IOException ioe) {
	    System.out.println("11:" + ioe);
	    return "";
	}
    }

    public String getRec(long recnum) {
	// The direction flag selects which of the two record layouts the index file uses.
	if (sourceDirection == true) {
	    return getRec2(recnum);
	} else {
	    return getRec1(recnum);
	}
    }

    public String getWord(long WordPoint, int LenWord) {
	byte[] BTBuff;
	String res = new String("");

	try {
	    // Word lengths count two-byte units, so LenWord 5 reads 10 bytes.
	    BTBuff = new byte[LenWord*2];
	    // Word pointers are 1-based, hence the -1 before seeking.
	    wordFile.seek(WordPoint-1);
	    for (int i=0; i<BTBuff.length; i++) BTBuff[i] = (byte)wordFile.readUnsignedByte();
	    res = ErganeToolkit.decodeErganeBuffToUnicodeStr(BTBuff);
	} catch (IOException ioe) {
	    System.out.println("12:" + ioe);
	    return "";
	}
	return res;
    }

    private static final int    WINRANGE = 12;

    public boolean findWord(String w) {
	String          tmp;
	// The step halves on each pass: with 1000 records it goes 500, 250, 125 and so on, ending at
	// 0.
	long            c=2, step=indexRecordCount/2, recnum=step;
	long            firstint, lastint;
	boolean         found = false;

	for (tmp = getRec(recnum); found==false; ) {
	    // The loop ends on an exact match or when the step reaches 0, leaving recnum near the
	    // target.
	    if (tmp.equals(w)|(step==0)) { found=true; break; }
	    c *= 2;
	    step = indexRecordCount / c;
	    if (ErganeToolkit.compareErgane(tmp,w)<0) {
		recnum += step;
	    } else {
		recnum -= step;
	    }
	    tmp = getRec(recnum);
	}
	// search a small window forward or backward for an exact match
	if (ErganeToolkit.compareErgane(tmp,w)<0) {
	    // Scan at most WINRANGE records toward w, stopping at the last record or at an exact
	    // match.
	    for (lastint=recnum+WINRANGE;
		 recnum<indexRecordCount
		   && ErganeToolkit.compareErgane(tmp,w)!=0
		   && recnum<lastint;
		 recnum++,tmp=getRec(recnum));
	} else {
	    // Scanning backward stops at record 1.
	    for (firstint=recnum-WINRANGE;
		 recnum>1
		   && ErganeToolkit.compareErgane(tmp,w)!=0
		   && recnum>firstint;
		 recnum--,tmp=getRec(recnum));
	}
	// Only an exact match inside the window counts as found.
	if (ErganeToolkit.compareErgane(tmp,w)!=0) {
	    return false;
	} else {
	    return true;
	}
    }
}
