/*
 * Builds the main window of a desktop translator and routes user input to a Dictionary for
 * lookups. The constructor first checks which language data files exist, then builds the menus, a
 * toolbar of image buttons with source, direction and destination flags, the entry field and
 * output area, the Dictionary for the chosen pair, and a status bar; each later step reads fields
 * that an earlier step set. Every menu item and button reports to actionPerformed, which
 * dispatches on the label. Pressing Enter in the entry field translates either one word or a
 * space-separated sentence, depending on the sentence flag, and appends the result to the output
 * area.
 */
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Label;
import java.awt.MediaTracker;
import java.awt.Menu;
import java.awt.MenuBar;
import java.awt.MenuItem;
import java.awt.MenuShortcut;
import java.awt.Panel;
import java.awt.TextArea;
import java.awt.TextField;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.image.ImageObserver;
import java.io.File;
import java.util.StringTokenizer;

// Platform Independent Esperanto Translator

// -------------------------------------------------------
//   Implementation
// -------------------------------------------------------

public class Translator extends Frame implements KeyListener, 
	ItemListener, ActionListener, ComponentListener, ImageObserver {
	
	/**
	 * Entry field: keyReleased reacts to Enter here, and the translation paths read its text and
	 * clear it after a lookup.
	 */
	private TextField   sourceWord;
    /**
     * Output area that results, misses and language-change banners are appended to; nothing in
     * this class clears it.
     */
    private TextArea   translatedOutput;
    /**
     * Created by aboutBox on first use and reused after that.
     */
    private AboutDialog aboutBox;
	private   String      	         fromLangStr, toLangStr;
	private   ImageButton              sourceButton,directionButton,destinationButton;
	/**
	 * Indices of the current language pair, set first by nextLanguageIndex and later from
	 * flagList; dictionary must be kept on the same pair.
	 */
	private   int                      sourceIndex, destinationIndex;
	private   FlagList                 flagList;  // Allow user to pick a language
	private   Image                    wallPaper;
	private   Color                    backGround;
	/**
	 * One entry per language index from 0 to MAX_LANG, filled by checkForLanguageFiles before any
	 * toolbar code reads it.
	 */
	private   boolean[]                langAvailable;
	private   Label                    statusLabel;
    private   Label                    sourceRecordCountLabel;
    private   Label                    destinationRecordCountLabel;
	private   PrettyPanel              toolBar2;
	private   Image                    logoImage;
	private   ImageButton              sentenceButton;
	private   Image                    wordImage;
	private   Image                    sentenceImage;
	/**
	 * Logo bounds from resizeLogo; after it runs, right and bottom hold the width and height that
	 * paint passes to drawImage.
	 */
	private   int                      top;
	private   int                      left;
	private   int                      bottom;
	private   int                      right;
	private   Frame                    languageWindow;
	/**
	 * True for sentence mode, false for single-word mode; addToolbar leaves it false at start.
	 */
	private   boolean                  sentence;
	/**
	 * Created in setupDictionary; updateStatusPanel and every lookup need it to be non-null.
	 */
	private   Dictionary               dictionary;
	
	private   static final String      versionStr               = "Translator V1.0 Beta 141097";
	private   static final String      fileMenuStr              = "File";
	private   static final String      exitMenuStr              = "Exit";
	private   static final String      aboutMenuStr             = "About";
	private   static final String      sentenceButtStr          = "Sentence";
	private   static final String      helpMenuStr              = "Help";
	private   static final String      languageMenuStr          = "Language";
	private   static final String      languageSelectionMenuStr = "Language Selection";
	private   static final String      languageSelectionSource  = "Source Language";
	private   static final String      languageSelectionSwop    = "Swap Direction";
	private   static final String      languageSelectionDestination  = "Destination Language";
	private   static final String      languageOptionsMenuStr   = "Language Options";
	private   static final String      aboutButtStr             = "About";
	private   static final String      closeButtStr             = "Close";

	/**  The constructor  */

    public Translator() {
	    super(versionStr);
        System.out.println("\n\n"+versionStr);
		System.out.println("All rights reserved");
		// Must run first: it fills langAvailable, which addToolbar and nextLanguageIndex read, and
		// it ends the program when no language is found.
		checkForLanguageFiles();
		// Sets sourceIndex and destinationIndex through addToolbar, and setupDictionary then reads
		// them.
		setupMainScreen();
		setupDictionary();
		// Needs dictionary, because updateStatusPanel reads the record counts from it.
		setupStatusBar();
		// Reads toolBar2, so it must come after setupMainScreen.
		setupLogo();
        addKeyListener(this);
        addComponentListener(this);
        setIconImage(loadImage("ec.gif"));
        // pack gives the frame its size; the resulting resize event reaches componentResized,
        // which recomputes the logo bounds that setupLogo worked out before any layout.
        pack();             // lay out components
		System.out.println("Running...");
        setVisible(true);
    }

	/** Constructor helper methods:  
	    <li>Setup menus
		<li>Setup toolbar, sets language chooser widget array
		<li>Load flags
		<li>Setup editor window and associated components
	**/

	public void setupMainScreen(){

		// Loaded before the toolbars and button panels below because they are built with it.
		wallPaper  = loadImage("wallpaper.gif");
		backGround = new Color(132,148,206);
		setBackground(backGround);
		// Each menu item reports to actionPerformed, which matches it by its label, so the label
		// strings must stay distinct.
		MenuBar menuBar = new MenuBar();
		Menu fileMenu = new Menu(fileMenuStr);
		MenuItem exitMenuItem = new MenuItem(exitMenuStr,
		                            new MenuShortcut(KeyEvent.VK_X));
		exitMenuItem.addActionListener(this);
		fileMenu.add(exitMenuItem);

		Menu languageMenu = new Menu(languageMenuStr);
		Menu languageSelectionMenu = new Menu(languageSelectionMenuStr);
		MenuItem sourceLanguageItem = new MenuItem(languageSelectionSource, new MenuShortcut(KeyEvent.VK_S));
		MenuItem swopLanguageItem = new MenuItem(languageSelectionSwop, new MenuShortcut(KeyEvent.VK_W));
		MenuItem destinationLanguageItem = new MenuItem(languageSelectionDestination, 
		                               new MenuShortcut(KeyEvent.VK_D));
		languageSelectionMenu.add(sourceLanguageItem);
		languageSelectionMenu.add(swopLanguageItem);
		languageSelectionMenu.add(destinationLanguageItem);
		sourceLanguageItem.addActionListener(this);
		swopLanguageItem.addActionListener(this);
		destinationLanguageItem.addActionListener(this);
		MenuItem languageOptionsItem = new MenuItem(languageOptionsMenuStr, 
		                               new MenuShortcut(KeyEvent.VK_O));
		languageOptionsItem.addActionListener(this);
		languageMenu.add(languageSelectionMenu);
		languageMenu.add(languageOptionsItem);
		Menu helpMenu = new Menu(helpMenuStr);
		MenuItem aboutItem = new MenuItem(aboutMenuStr, new MenuShortcut(KeyEvent.VK_H));
		aboutItem.addActionListener(this);
		helpMenu.add(aboutItem);
		menuBar.add(fileMenu);
		menuBar.add(languageMenu);
		menuBar.add(helpMenu);
        setMenuBar(menuBar);
		// The toolbar comes before the screen components because it sets toolBar2 and the language
		// indices.
		addToolbar();
        addScreenComponents();
 	 
	}

	/**
	 * Loads a file from the images folder beside this class and waits on a MediaTracker until
	 * loading ends, so the caller gets a finished image. An interruption or a NullPointerException
	 * is printed, and the image obtained so far is returned, possibly null; addToolbar tests for
	 * null.
	 */
	public Image loadImage(String filename){

		Image image = null;	
		
		try{
 	       MediaTracker tracker = new MediaTracker(this);
		   image = Toolkit.getDefaultToolkit().getImage(Translator.class.getResource("images/"+
		                                              filename));
 	       tracker.addImage(image, 0);
 	       tracker.waitForID(0);
		}catch(InterruptedException e){ 
		    System.out.println("Could not load image (1):"+filename+e);
		 }catch(NullPointerException e){ 
		    System.out.println("Could not load image (2):"+filename+e);
		 }
		return image;
	
	}

	/**
	 * Creates an image button with the given label, sends its events to actionPerformed and adds
	 * it to the panel; the button only acts if its label is one of those tested there.
	 */
	public ImageButton addButtonToBar(Panel toolbar, String name, String file){

		Image imageData = loadImage(file);
		ImageButton button = new ImageButton(imageData,name);
		button.addActionListener(this);
		toolbar.add(button);
		return button;
	}

	public void addToolbar(){

		PrettyPanel toolbar = new PrettyPanel(wallPaper,new FlowLayout());
		         toolBar2   = new PrettyPanel(wallPaper,new FlowLayout());
		addButtonToBar(toolbar, "1", "construction.gif");
		// Setting sentence to true and then calling toggleSentence leaves it false, so the program
		// starts in word mode with the word image; both images must be loaded before the toggle.
		sentenceButton = addButtonToBar(toolbar, sentenceButtStr, "word.gif");
        sentence = true;
   	    sentenceImage = loadImage("sentence.gif");
   	    wordImage = loadImage("word.gif");
		toggleSentence();
		addButtonToBar(toolbar, "About", "about.gif");
		addButtonToBar(toolbar, "Close", "exit.gif");
		Image flagData[] = new Image[Dictionary.MAX_LANG + 1];
		String labelData[] = new String[Dictionary.MAX_LANG + 1];
		// Both arrays hold one slot per language index, 0 to MAX_LANG, and must match the size of
		// langAvailable. Slots for unavailable languages stay null.
		for (int i=0; i<=Dictionary.MAX_LANG; i++){
		    if (langAvailable[i] ){
		    	flagData[i] = loadImage(Dictionary.getLanguageString(i)+".gif");
		    	// A language whose flag image cannot be loaded falls back to the about image so
		    	// that its button still has an image.
		    	if (flagData[i] == null){   //Flag not found
		      		flagData[i] = loadImage("about.gif");
		    	}
		    	// The labels use the same indices as the flags, so a slot holds a label only if it
		    	// also holds a flag.
		    	labelData[i] = Dictionary.getLanguageLabel(i);
  		    }
		}
		// nextLanguageIndex steps past its argument before testing, so the source is the first
		// available language after Dutch, and the destination the first after Finnish.
		sourceIndex = nextLanguageIndex(Dictionary.DUTCH);
   	    sourceButton  = new ImageButton(flagData[sourceIndex], "source");
   	    sourceButton.addActionListener(this);
   	    toolBar2.add(sourceButton);
   	    // DIRECTION is always marked available, and its image serves as the swap-direction button.
   	    directionButton = new ImageButton(flagData[Dictionary.DIRECTION], "direction");
   	    directionButton.addActionListener(this);
   	    toolBar2.add(directionButton);
    	destinationIndex = nextLanguageIndex(Dictionary.FINNISH);
   	    destinationButton  = new ImageButton(flagData[destinationIndex], "destination");
   	    destinationButton.addActionListener(this);
   	    toolBar2.add(destinationButton);
		// Two equal cells: the general buttons on the left, and on the right the language buttons
		// with room for the logo.
		Panel supertoolbar = new Panel(new GridLayout(1,2));
		supertoolbar.setBackground(Color.lightGray);
		toolbar.setBackground(Color.lightGray);
		toolBar2.setBackground(Color.lightGray);
		supertoolbar.add(toolbar);
		supertoolbar.add(toolBar2);
   	    add("North", supertoolbar);
   	    // FlagList gets the same arrays, indexed by language number.
   	    flagList = new FlagList(this,flagData, labelData);   
	}

	/**
	 * Builds the centre area: a labelled entry field above the output area, and a Close button
	 * below it.
	 */
	public void addScreenComponents(){
		
		// Edit window display
	
		Container entryPanel  = new Panel(new BorderLayout());
		sourceWord = new TextField();
		sourceWord.setFont(new Font("SansSerif",Font.PLAIN,14));
		sourceWord.requestFocus();
		sourceWord.addKeyListener(this);
    	// Twenty rows by eighty columns is the preferred size that pack works from.
    	translatedOutput = new TextArea(20,80);
		translatedOutput.setFont(new Font("SansSerif",Font.PLAIN,14));
		Container inputPanel = new Panel(new GridLayout(1,2));
		inputPanel.add(new Label("Enter Text  :   ", Label.RIGHT));
		inputPanel.add(sourceWord);
		entryPanel.add("North", inputPanel);
		entryPanel.add("Center", translatedOutput);
		Container entryPanelButtons = new PrettyPanel(wallPaper);
		Button closeButton = new Button(closeButtStr);
		entryPanelButtons.add(closeButton);
		closeButton.addActionListener(this);
		entryPanel.add("South", entryPanelButtons);
		add("Center", entryPanel);
	
	}
	
	/**
	 * Builds the status bar from three small labels, fills them through updateStatusPanel and
	 * places it at the bottom; dictionary must already exist.
	 */
	public void setupStatusBar(){
	
		statusLabel = new Label("",Label.RIGHT);
		Font font = new Font("Dialog",Font.PLAIN,10);
		statusLabel.setFont(font);
		statusLabel.setForeground(Color.blue);
    	sourceRecordCountLabel = new Label("",Label.LEFT);
	    sourceRecordCountLabel.setFont(font);
		sourceRecordCountLabel.setForeground(Color.black);
    	destinationRecordCountLabel = new Label("",Label.LEFT);
	    destinationRecordCountLabel.setFont(font);
		destinationRecordCountLabel.setForeground(Color.black);
		Component statusPanel = new StatusBar(getBackground(),
							statusLabel,
							sourceRecordCountLabel,
							destinationRecordCountLabel);
		statusPanel.setBackground(Color.lightGray);
	    
	    // Filled before the bar is added so that it has its text when pack lays it out.
	    updateStatusPanel();   //initialize content
		
	    add("South", statusPanel);
	
	}
	
	public void setupLogo(){
	
    	logoImage = loadImage("globe.gif");
    	resizeLogo();
	
	}
	
	/**
	 * Computes a square at the right end of toolBar2's inner area for the logo. Example: for a 200
	 * by 40 panel with insets of 5 on every side, bottom = 40 - 10 = 30, right = 200 - 10 = 190,
	 * top = 5, left = 190 - (30 - 5) = 165, and right becomes 30, so paint draws a 30 by 30 logo
	 * at x 165, y 5.
	 */
	public void resizeLogo(){
	
		bottom = toolBar2.getSize().height-
		                (toolBar2.getInsets().bottom + toolBar2.getInsets().top);
		right = toolBar2.getSize().width -
		          (toolBar2.getInsets().right + toolBar2.getInsets().left);
		top    = toolBar2.getInsets().top;
		// Uses right as the inner width, so it must run before the next line overwrites right.
		left   = right - (bottom -top);
		right  = bottom;
		
	}
	
	/**
	 * Rewrites the mode text and both word counts from the current indices and the dictionary, so
	 * callers must update the dictionary first for the new counts to show.
	 */
	public void updateStatusPanel(){
	
		String temp;
	
		if(sentence){
		    temp = " (sentence)";
		}else{
		    temp = " (word)";
		}
		// getLanguageLabel is called statically in addToolbar; here it is reached through the
		// instance.
		statusLabel.setText(dictionary.getLanguageLabel(sourceIndex)+" to "+
		           dictionary.getLanguageLabel(destinationIndex)+ temp);
	    sourceRecordCountLabel.setText(Long.toString(dictionary.getSourceRecordCount())+" words in "+
	     dictionary.getLanguageLabel(sourceIndex));
	 	destinationRecordCountLabel.setText(Long.toString(dictionary.getDestinationRecordCount())+
	    " words in "+ dictionary.getLanguageLabel(destinationIndex));
	    // The labels keep their old size until the frame lays them out again.
	    validate();
	    
	}

	public void setupLanguageWindow(){}

	public void setupDictionary(){
	
	    // Built once; later changes of language go through its changeSource and changeDestination.
	    dictionary = new Dictionary(sourceIndex, destinationIndex);

	}
	
	/** Menu bar action methods **/

	public void aboutBox( ) {
	    if (aboutBox == null) {
	        aboutBox = new AboutDialog(this,
	            versionStr,loadImage("face.gif"));
	    }
	    // Later calls show the same dialog again.
	    aboutBox.setVisible(true);
	}

	public void close() {
	    // Ends the program with status 0; used by the Exit menu item and by both Close buttons.
	    System.exit(0);
	}
	
	/** Find out which language files are present **/

    public void checkForLanguageFiles(){
    	
    	// Counts only languages whose files are found, so the exit test below does not count
    	// DIRECTION.
    	int numberLangFound = 0;
    	
    	langAvailable = new boolean[Dictionary.MAX_LANG + 1];
    	
    	System.out.print("Locating data files...(");
        // Data files sit in a data folder under the path that Dictionary reports. Each language
        // needs six files, named after its language string with the suffixes es0, es1, es2, vo0,
        // vo1 and vo2.
        String s = Dictionary.getDataFilePath()+"data"+File.separator;

	    // DIRECTION has no data files, but it is always marked available so its flag can be loaded
	    // for the direction button.
	    langAvailable[Dictionary.DIRECTION]= true;
	    // The loop starts at 1, so it never touches slot 0.
	    for (int i=1; i<=Dictionary.MAX_LANG; i++){
    	
    		langAvailable[i] = false;   //default value
	        File fi = new File(s+Dictionary.getLanguageString(i) +".es0");
	        if (fi.exists()){
	        	if (allFilesThere(s+Dictionary.getLanguageString(i))){
	                langAvailable[i] = true; 
	                numberLangFound++;
	                System.out.print(" "+Dictionary.getLanguageString(i));
	           	}
	        }
	    }
        System.out.println(" )");
	    // With no language available nextLanguageIndex would never stop, so the program exits with
	    // status -1 before any toolbar is built.
	    if (numberLangFound <= 0){
	        System.out.println("Expected language files in :"
	        +Dictionary.getDataFilePath()+"data" + File.separator + 
	        " - exiting");
	        System.exit(-1);
	    }
    }

   /** Helper routine for checkForLanguageFiles  */

    public boolean allFilesThere(String s){

	    // Checks es1, es2, vo0, vo1 and vo2, in that order, for the base path s. Each step moves
	    // fi to the next name only when the current file exists, and the first missing file prints
	    // one error and returns false.
	    File fi = new File(s+".es1");
   	    if (fi.exists()){
	    	fi = new File(s+".es2");
	   	} else {
	   		System.out.print(" [Error:Files missing for " + s + "]");
	      	return false;
	   	}
	   	if (fi.exists()){
	    	fi = new File(s+".vo0");
	   	} else {
	   		System.out.print(" [Error:Files missing for " + s + "]");
	   		return false;
	   	}
	   	if (fi.exists()){
	    	fi = new File(s+".vo1");
	   	} else {
	   		System.out.print(" [Error:Files missing for " + s + "]");
	   		return false;
	   	}
	   	if (fi.exists()){
	    	fi = new File(s+".vo2");
	   	} else {
	   		System.out.print(" [Error:Files missing for " + s + "]");
	   		return false;
	   	}
	   	if (!fi.exists()){
	   		System.out.print(" [Error:Files missing for " + s + "]");
	   		return false;
	   	}
	    return true;

    } 
    
    /** This is used by toolbar creation routine to get initial language **/
    
    public int nextLanguageIndex(int index){
    
    	// Example: if MAX_LANG were 10 and only languages 3 and 7 were available, starting from 7
    	// gives 8, 9, 10, then wraps to 1, 2, 3 and returns 3. For an index of 0 or more the
    	// result lies between 1 and MAX_LANG.
    	int i = index;
    	
    	// Step to the next available language, wrapping around after the last one
    	
    	do {
    	    // Using >= rather than == also wraps any index above MAX_LANG back to 1.
    	    if (i >= Dictionary.MAX_LANG){
		    	i = 1;
	    	}else{
		   		i++;
	    	}
    	} while (!langAvailable[i]);
    	
    	return i;
    
    }

	/** Method executed on request to change source language **/
	    
    private void changeSource(){

    	// Reads the chosen index and flag back from flagList right after getLanguage returns. It
    	// then updates the button and the dictionary, and updates the status panel last so that it
    	// shows the new counts.
    	flagList.getLanguage("Source");
    	sourceIndex = flagList.getLanguageIndex();
   	    sourceButton.setImage(flagList.getLanguageFlag());
		dictionary.changeSource(sourceIndex);
	    updateStatusPanel();
		// A banner in the output area marks where results for the new pair begin.
		translatedOutput.append("--------------------------------------------------\n");
		translatedOutput.append("Translating from "+dictionary.getLanguageLabel(sourceIndex)+
		                         " to "+dictionary.getLanguageLabel(destinationIndex)+"\n");
	    translatedOutput.append("--------------------------------------------------\n");
    	
    }
    
	/** Method executed on request to change destination language **/
	    
    private void changeDestination(){

    	// Same order as changeSource: the choice, then the button, then the dictionary, then the
    	// status panel.
    	flagList.getLanguage("Destination");
    	destinationIndex = flagList.getLanguageIndex();
   	    destinationButton.setImage(flagList.getLanguageFlag());
		dictionary.changeDestination(destinationIndex);
	    updateStatusPanel();
		translatedOutput.append("--------------------------------------------------\n");
		translatedOutput.append("Translating from "+dictionary.getLanguageLabel(sourceIndex)+
		                         " to "+dictionary.getLanguageLabel(destinationIndex)+"\n");
	    translatedOutput.append("--------------------------------------------------\n");

    }
      
	/** Method processing swap source and destination **/
	    
    private void swopDirection(){

    	int     tmpIndex;
    	Image   tmpFlag;
    	
    	tmpIndex  = sourceIndex;
    	sourceIndex       = destinationIndex;
    	destinationIndex  = tmpIndex;
    	
    	// The flags are swapped along with the indices, so each button keeps showing the flag of
    	// its current language.
    	tmpFlag = sourceButton.getImage();
    	sourceButton.setImage(destinationButton.getImage());
    	destinationButton.setImage(tmpFlag);
		// Both sides are set again on the dictionary because both indices moved.
		dictionary.changeSource(sourceIndex);
		dictionary.changeDestination(destinationIndex);
	    updateStatusPanel();
		translatedOutput.append("--------------------------------------------------\n");
		translatedOutput.append("Translating from "+dictionary.getLanguageLabel(sourceIndex)+
		                         " to "+dictionary.getLanguageLabel(destinationIndex)+"\n");
	    translatedOutput.append("--------------------------------------------------\n");
    
    }
    
    /** KeyListener method **/
    
    public void keyPressed(KeyEvent e) {}
    public void keyTyped(KeyEvent e)   {}
    
    /**
     * Acts only on Enter released in a text field; the frame also listens for keys, but it is not
     * a TextField.
     */
    public void keyReleased(KeyEvent e) {
    
        if (e.getSource() instanceof TextField){
    		if (e.getKeyCode() == KeyEvent.VK_ENTER){
    		    // The field is disabled during the lookup so that it takes no input, then enabled
    		    // again and given focus for the next entry.
    		    sourceWord.setEnabled(false); 
    		    processTranslateRequest();
    		    sourceWord.setEnabled(true); 
    		    sourceWord.requestFocus();
    	    }
        }
        
    }
    
    /** Central actionPerformed handler **/
    
	public void actionPerformed(ActionEvent evt) {
	    // Dispatch goes by label text, so changing a label or its constant stops that action; the
	    // first match returns.
	    if (evt.getSource() instanceof MenuItem) {
		    if (((MenuItem)evt.getSource()).getLabel().equals(exitMenuStr)) {
			    close();
			    return;
		    }               
		    if (((MenuItem)evt.getSource()).getLabel().equals(aboutMenuStr)) {
			    aboutBox();
			    return;
		    }
		    if (((MenuItem)evt.getSource()).getLabel().equals(languageSelectionSource)) {
			    changeSource();
			    return;
		    }
		    if (((MenuItem)evt.getSource()).getLabel().equals(languageSelectionSwop)) {
			    swopDirection();
			    return;
		    }
		    if (((MenuItem)evt.getSource()).getLabel().equals(languageSelectionDestination)) {
			    changeDestination();
			    return;
		    }
	    }
	    // The only plain Button is the Close button below the output area.
	    if (evt.getSource() instanceof Button) {
		    if (((Button)evt.getSource()).getLabel().equals(closeButtStr)) {
			    close();
			    return;
		    }
	    }
	    // Image buttons carry the labels given in addButtonToBar or to the three flag buttons in
	    // addToolbar.
	    if (evt.getSource() instanceof ImageButton) {
		    if (((ImageButton)evt.getSource()).getLabel().equals(aboutButtStr)) {
			    aboutBox();
			    return;
		    }
		    if (((ImageButton)evt.getSource()).getLabel().equals("source")) {
			    changeSource();
			    return;
		    }
		    if (((ImageButton)evt.getSource()).getLabel().equals("direction")) {
			    swopDirection();
			    return;
		    }
		    if (((ImageButton)evt.getSource()).getLabel().equals("destination")) {
			    changeDestination();
			    return;
		    }
		    if (((ImageButton)evt.getSource()).getLabel().equals(closeButtStr)) {
			    close();
			    return;
		    }
		    // The status text shows the mode, so it is refreshed after each toggle.
		    if (((ImageButton)evt.getSource()).getLabel().equals(sentenceButtStr)) {
			    toggleSentence();
			    updateStatusPanel();
			    return;
		    }
	    }
	}

    public void itemStateChanged (ItemEvent e) {}
    public void componentHidden(ComponentEvent e) {}
    public void componentMoved(ComponentEvent e) {}
    
    /**
     * Recomputes the logo bounds from toolBar2's new size for the next paint.
     */
    public void componentResized(ComponentEvent e) {
   		resizeLogo();
    }
    
    public void componentShown(ComponentEvent e) {}
    
    /** For updating the logo image asynchronously **/

	public boolean imageUpdate(Image img, int infoflags, int x, int y,int w, int h){
	
		// Returning false tells the image system that this observer wants no further updates for
		// images other than the logo.
		if(img !=logoImage){
	    	return false;
		}
		// A value of exactly FRAMEBITS means another frame of an animated logo is ready, so the
		// window repaints; returning true keeps updates for the logo coming.
		if (infoflags == FRAMEBITS){
			repaint();
			return true;
		}
		return true;
	
	}
	
	/** for onscreen logo display **/
	
	public void paint(Graphics g){
	
		// Draws the logo straight onto toolBar2 within the bounds from resizeLogo. It passes this
		// as the observer so that imageUpdate receives the logo's frames, and it disposes of the
		// graphics copy afterwards.
		Graphics toolBarGraphics = toolBar2.getGraphics();
		toolBarGraphics.drawImage(logoImage,left,top,right,bottom, this);
		toolBarGraphics.dispose();
	
	} 
	
	/** Resizes the frame and recomputes the onscreen logo bounds **/
	    
	public void setsize(Dimension d){
	
		System.out.println("RESIZED");
		super.setSize(d);
		// Recomputes the logo bounds once the new size is set.
		resizeLogo();
	
	}
	
	/** Allow user to specify translation effort required: true = sentence, false = word translation
		**/
	
	public void toggleSentence(){
		
		// Flips the mode and shows that mode's image on the button; sentenceButton and both images
		// must exist before the first call.
		sentence = !sentence;
		if(sentence){
			sentenceButton.setImage(sentenceImage);
        }else{
        	sentenceButton.setImage(wordImage);
        }
		
	}
	
	/** Looks up a single word **/
	
	public String translateWord(String srcWord){
					
	    // Callers tell three kinds of result apart: an empty string after a beep when the word is
	    // empty or not found; the word itself when it is found but every result is empty;
	    // otherwise the joined results.
	    boolean transFound = false;
		String temp = "";
		
	    if (srcWord.length()<=0){
		    getToolkit().beep();
		    return temp;
	    }
	    if (dictionary.translateWord(srcWord)){
		    for(int i=0;i<dictionary.getResultsList().length;i++){
			    if (dictionary.getResultsList()[i].length()>0){
					// Each non-empty result gets a leading space. Example: the results "a;b" and
					// "" give " a ; b", and because the list has two entries the string becomes "(
					// a ; b)".
					temp = temp+" "+ formatString(dictionary.getResultsList()[i]);
					transFound = true;
				}
			}
			// The parentheses depend on the number of entries, empty ones included, not on how
			// many were printed.
			if(dictionary.getResultsList().length > 1){
				temp = "("+temp+")";
			}
			if(!transFound){
			    temp = srcWord;
			}
            return temp;
	    }
	    getToolkit().beep();
	    return temp;
	
	}
	    
	/**
	 * In sentence mode the field is always cleared. In word mode, a result equal to the input
	 * (every result empty) beeps and keeps the text, and an empty result is reported as not found
	 * after the beep translateWord has already given.
	 */
	public void processTranslateRequest(){
	
        String temp;
		if (sentence){
		    translateSentence(sourceWord.getText());
		    sourceWord.setText("");
		}else{
			temp = translateWord(sourceWord.getText());
			if(temp.equals(sourceWord.getText())){
		        getToolkit().beep();
			    return;
			}else if(temp.length() ==0){
				// Reached when the word is not found; the field is still cleared below.
				translatedOutput.append("No translation found for ["+sourceWord.getText()+"]\n");
			}else{
				translatedOutput.append(sourceWord.getText()+ " -> "+temp+"\n");
			}
			sourceWord.setText("");
		}
	
	}

	/**
	 * Splits only on spaces and looks up each token on its own: a token found with only empty
	 * results is marked [>>token<<], a missing one [token], and results are appended as returned.
	 * Example: for "a b", where a gives x and b is missing, this appends " x [b] ", a newline, "a
	 * b" and a newline. The parameter hides the sentence field here.
	 */
	public void translateSentence(String sentence){
	
		StringTokenizer st = new StringTokenizer(sentence," ");
	    String s,result;
	    
	 	while(st.hasMoreElements()){
			s = st.nextToken();
			result = translateWord(s);
			if (result.equals(s)){
			    translatedOutput.append("[>>"+s+"<<]");
			}else if(result.length() ==0){
				translatedOutput.append("["+s+"]");
			}else{
			    translatedOutput.append(result);
			}
			translatedOutput.append(" ");		
	    }
		translatedOutput.append("\n"+sentence+"\n");
	
	}
	
    /** Routine to determine how to display results of look-up **/
	                
	public void translateString(){
	                
	    // Prints the entry, then each formatted non-empty result followed by two spaces, or a
	    // notice when every result is empty, and clears the field. A word that is not found only
	    // beeps and leaves the text in place.
	    boolean transFound = false;
	    if (sourceWord.getText().length()<=0){
		    getToolkit().beep();
		    return;
	    }
	    if (dictionary.translateWord(sourceWord.getText())){
		    translatedOutput.append(sourceWord.getText() + " : ");
		    for(int i=0;i<dictionary.getResultsList().length;i++){
			    if (dictionary.getResultsList()[i].length()>0){
                    translatedOutput.append(formatString(dictionary.getResultsList()[i])+"  ");
					transFound = true;
				}
			}
			if(!transFound){
			    translatedOutput.append(" No translations found");
			}
            translatedOutput.append("\n");
            sourceWord.setText("");
            return;
	    }
	    getToolkit().beep();
	
	}
	        
	/**
	 * Widens every semicolon to " ; " and copies all other characters; "x;y" becomes "x ; y", and
	 * an empty string returns empty.
	 */
	public String formatString(String result){
	
	    String texte = "";
	    for(int i=0;i<result.length();i++){
		    if (result.charAt(i) == ';'){
			    texte = texte + " ; ";
		    }else{
			    texte = texte + result.charAt(i);
		    }
	    }
	    return texte;
	
	}
	
	  /** Application entry point  */
	    
    public static void main(String[] args) {
         // The constructor builds and shows the window itself, so no reference is kept.
         new Translator();
    }
}
