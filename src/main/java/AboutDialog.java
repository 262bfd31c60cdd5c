import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Image;
import java.awt.Label;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// This class handles the about box: the picture, the version text and a button to close it
public class AboutDialog extends Dialog implements ActionListener {
    
    public AboutDialog(Frame owner, String version, Image picture) {
	super(owner, "About");
	// Block until the user closes the box
	setModal(true);
	setLayout(new BorderLayout());
	ImageButton ib = new ImageButton(picture, "face");
	ib.setStyle(1);
	add("West", ib);
	add("Center", new Label(version, Label.CENTER));
	Button button = new Button("OK");
	// The OK button is the only source registered here, and actionPerformed ignores the event's
	// source.
	button.addActionListener(this);
	Panel panel = new Panel();
	panel.add(button);
	add("South", panel);
	// Sizes the box to the picture, text and button; without it the dialog would open with no
	// usable size.
	pack ();
    }
    
    /** Hides the box, which releases the modal setVisible call. */
    public void actionPerformed(ActionEvent t) {
	setVisible (false);
    }
}
