/*
 * Modal dialog listing one row per non-null flag image from index 1 on; each row is an ImageButton
 * labelled with the flag's array index beside a text button with the matching title. Clicking
 * either control hides the dialog and records that index and image. getLanguage shows the dialog
 * and, because it is modal, returns only after a click. getLanguageIndex and getLanguageFlag then
 * read the choice.
 */
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// This class handles the dialog box to select language
public class FlagList extends Dialog implements ActionListener {
    private int lastClicked;
    private Image lastImage;
    
    public FlagList(Frame owner, Image flags[], String titles[]) {
	super(owner, "Select a language");
	// Block until a language is chosen
	setModal(true);
	// Change the layout based on how many we have
	int c = 0;
	for (int i = 0; i < flags.length; i++) {
	    if (flags[i] != null)
		c++;
	}
	// Index 0 gets no row, so one row is taken off the non-null count.
	setLayout(new GridLayout(c - 1, 1));
	for (int i = 1; i < flags.length; i++) {
	    if (flags[i] != null) {
		ImageButton ib = new ImageButton(flags[i],
						 Integer.toString(i));
		ib.setStyle(1);
		ib.addActionListener(this);
		Button button = new Button(titles[i]);
		button.addActionListener(this);
		Container panel = new Panel(new BorderLayout());
		panel.add("West", ib);
		panel.add("Center", button);
		add(panel);
	    }
	}
	pack ();
    }
    
	public void actionPerformed(ActionEvent t) {
	setVisible (false);
	
	if (t.getSource() instanceof ImageButton) {
	    lastClicked = Integer.parseInt(
		((ImageButton) t.getSource()).getLabel());
	    lastImage = ((ImageButton) t.getSource()).getImage();
	}
	if (t.getSource() instanceof Button) {
	    // The text button shares its panel with the ImageButton, which was added first, so
	    // component 0 is that ImageButton and its label holds the index.
	    Component c[] = ((Button) t.getSource()).getParent().
		getComponents();
	    lastClicked = Integer.parseInt(((ImageButton) c[0]).getLabel());
	    lastImage = ((ImageButton) c[0]).getImage();
	}
    }
	
    public void getLanguage(String title) {
	setTitle(title);
	setVisible(true);
    }
    
    /**
     * Stays 0 until a choice has been made.
     */
    public int getLanguageIndex() {
	return lastClicked;
    }
	
    public Image getLanguageFlag() {
	return lastImage;
    }
}
