/*
 * Serves word lookups for one pair of source and destination languages from data files on disk.
 * changeSource opens the source language's index and word files for reading, while
 * changeDestination only records the destination; both work out a record count and pass the
 * language on to an EsperantoWord. findRec searches the open source files with a SearchObject and,
 * on a hit, fills resultsList with one translation per Esperanto entry found.
 */
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

// Java implementation of the Platform Independent Esperanto Translator

//  This class instantiates an object providing one dictionary of words

// -------------------------------------------
//   Implementation
// -------------------------------------------    

class WordList {
	
    /**
     * Bytes per index record. A record count is the es0 file length divided by this, minus one; a
     * 1000-byte file gives 1000 / 10 - 1 = 99.
     */
    private static final int REC_LEN = 10;
    private long sourceIndexRecCount;
    private long destinationIndexRecCount;
    
    private   RandomAccessFile          indexFile;
    private   RandomAccessFile          wordFile;
    private   String                    sourceLanguage;
    private   String                    destinationLanguage;
    private   String                    resultsList[];
    private   String                    dataFilePath;
    
    EsperantoWord esperantoWord;

    /**
     * dataFilePath is joined directly to the language name, so it must end with a separator; the
     * source files are opened through changeSource.
     */
    public WordList(String dataFilePath, String sourceLanguage, String destinationLanguage) { 
    	
    	esperantoWord = new EsperantoWord(dataFilePath);
        this.dataFilePath = dataFilePath;
        changeSource(sourceLanguage);
        changeDestination(destinationLanguage);
        
    }

    public void changeSource(String sourceLanguage){

    	// The old files are closed before the new pair is opened. An IOException is printed, not
    	// thrown, and the steps after the failing open are skipped, so the language, the count and
    	// esperantoWord keep their earlier state.
    	try{
            if (indexFile != null){
	            indexFile.close();
	        }
            if (wordFile != null){
	            wordFile.close();
	        }
            indexFile = new RandomAccessFile(dataFilePath+sourceLanguage+
	                                            ".es0","r");
            wordFile  = new RandomAccessFile(dataFilePath+sourceLanguage+
	                                            ".es1","r");
            sourceIndexRecCount = new File(dataFilePath+sourceLanguage + ".es0").length()/REC_LEN -1;
            this.sourceLanguage = sourceLanguage;
            
            esperantoWord.changeSource(this.sourceLanguage);
            
    	}catch(IOException e){
	        System.out.println("Initializing error:"+e);
    	}
    	
    }
    
    public void changeDestination(String destinationLanguage){
    	
        this.destinationLanguage = destinationLanguage;
        // Opens no files. If the es0 file is missing, File.length gives 0 and the count is -1.
        destinationIndexRecCount = 
        new File(dataFilePath+destinationLanguage+".es0").length()
	                                    /REC_LEN -1;
        
        esperantoWord.changeDestination(this.destinationLanguage);

    }
    
    public long getSourceRecordCount(){
    
        return sourceIndexRecCount;

    }
    
    public long getDestinationRecordCount(){

        return destinationIndexRecCount;

    }
    
    public String[] getResultsList(){

        return resultsList;

    }
            
    public boolean findRec(String targetWord) {
    	
    	  // A new SearchObject is made for each lookup over the current source files. resultsList
    	  // is null before the first hit, and a failed lookup leaves the previous results in
    	  // place.
    	  SearchObject search = new SearchObject(indexFile,wordFile,sourceIndexRecCount,true); 
    	  if (search.findWord(targetWord)){
		       // Load the Esperanto word list for the found record, then translate each entry
		       esperantoWord.loadEsperantoWordList(search.getRecP(),search.getRAant());
               esperantoWord.changeLanguages(sourceLanguage,destinationLanguage);
               // One translation per Esperanto entry, in the same order.
               resultsList = new String[esperantoWord.getEsperantoList().length];
	           for(int i=0;i<esperantoWord.getEsperantoList().length;i++){
	               resultsList[i] = esperantoWord.getTranslation(esperantoWord.getEsperantoList()[i]);
	           }
	           return true;
	      }
	      return false;
	}

}
