/*
 * A Canvas that acts as a button, drawing either an image with a bevelled border or, without an
 * image, its label on a grey box. Its size comes from the image plus 3 pixels or from the label's
 * text width, and it is recomputed when the image, label or font changes. Mouse events set hover
 * and pressed flags that paint reads to choose a raised or sunken look. A click sends an
 * ActionEvent carrying the id and action command to the registered listeners.
 */
import java.awt.AWTEvent;
import java.awt.AWTEventMulticaster;
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;

public class ImageButton extends Canvas {
    protected String name, command;
    protected int id;
    private Image image;
    private int width, height;
    private boolean hidden = false;
    private boolean mouseEnterred = false;
    private boolean alwaysUp = true;
    private boolean emphasis = false;
    private Font f = new Font("SansSerif", Font.PLAIN, 12);
    private ActionListener actionListener;

    private final static String base = "image_base";
    /**
     * Shared by all instances; each new button takes the current value as its id and then
     * increments it, so the first button gets id 2000.
     */
    private static int nameCounter = 2000;

    public ImageButton(Image image) {
	this(image, null);
    }

    public ImageButton(Image image, String name) {
	this.image = image;
	id = nameCounter++;
	// nameCounter has already been incremented here, so the first unnamed button is called
	// image_base2001 while its id is 2000.
	if (name == null)
	    this.name = base + nameCounter;
	else
	    this.name = name;
	if (image != null) {
	    // The 3 extra pixels leave room for the border and for the 1 or 2 pixel image offset used
	    // in paint.
	    width = image.getWidth(this) + 3;
	    height = image.getHeight(this) + 3;
	} else {
	    f = new Font("SansSerif", Font.PLAIN, 12);
	    FontMetrics fm = getFontMetrics(f);
	    // The "ii" adds padding, because paint draws the text one 'i' width in from the left; the
	    // extra 8 pixels of height let the text start 4 pixels down.
	    width = fm.stringWidth(this.name + "ii");
	    height = fm.getHeight() + 8;
	    super.setFont(f);
	}
	setSize(width, height);
	command = this.name;
	// Mouse events must be enabled for processMouseEvent to run without a registered
	// MouseListener.
	enableEvents(AWTEvent.MOUSE_EVENT_MASK);
	setStyle(0);
    }

    /**
     * Style 0 keeps the raised border always drawn; any other value draws it only while the mouse
     * is over the button.
     */
    public void setStyle(int style) {
	if (style == 0) {
	    alwaysUp = true;
	} else {
	    alwaysUp = false;
	}
    }

    public Image getImage() {
	return image;
    }

    public void setImage(Image image) {
	this.image = image;
	if (image != null) {
	    width = image.getWidth(this) + 3;
	    height = image.getHeight(this) + 3;
	} else {
	    FontMetrics fm = getFontMetrics(f);
	    width = fm.stringWidth(name + "ii");
	    height = fm.getHeight() + 8;
	}
	setSize(width, height);
	repaint();
    }

    public int getID() {
	return id;
    }
    
    public void setID(int id) {
	this.id = id;
    }
    
    public String getLabel() {
	return name;
    }

    public synchronized void setLabel(String label) {
	name = label;
	FontMetrics fm = getFontMetrics(f);
	width = fm.stringWidth(name + "ii");
	height = fm.getHeight() + 8;
	setSize(width, height);
	repaint();
    }

    public void setActionCommand(String command) {
	this.command = command;
    }

    public String getActionCommand() {
	return command;
    }

    public Font getFont() {
	return f;
    }

    public synchronized void setFont(Font f) {
	if (f == null)
	    this.f = new Font("SansSerif", Font.PLAIN, 12);
	else
	    this.f = f;
	FontMetrics fm = getFontMetrics(this.f);
	width = fm.stringWidth(name + "ii");
	height = fm.getHeight() + 8;
	setSize(width, height);
	super.setFont(this.f);
	repaint();
    }
    
    /**
     * Press and release toggle the sunken look. Enter and exit repaint only in hover style, since
     * with alwaysUp the look does not change. A click passes id as the event id.
     */
    protected void processMouseEvent(MouseEvent e) {
	switch (e.getID()) {
	case MouseEvent.MOUSE_PRESSED:
	    emphasis = true;
	    repaint();
	    return;
	case MouseEvent.MOUSE_RELEASED:
	    emphasis = false;
	    repaint();
	    return;
	case MouseEvent.MOUSE_ENTERED:
	    mouseEnterred = true;
	    if (alwaysUp)
		return;
	    repaint();
	    return;
	case MouseEvent.MOUSE_EXITED:
	    mouseEnterred = false;
	    if (alwaysUp)
		return;
	    repaint();
	    return;
	case MouseEvent.MOUSE_CLICKED:
	    if (actionListener != null)
		actionListener.actionPerformed(new ActionEvent(this, id, command));
	    return;
	default:
	    super.processMouseEvent(e);
	}
    }

    public Dimension getPreferredSize() {
	return new Dimension(width, height);
    }

    public Dimension getMinimumSize() {
	return new Dimension(width, height);
    }


    public void setVisible(boolean b) {
	// paint checks this flag and draws nothing while hidden.
	hidden = !b;
	super.setVisible(b);
    }

    public void paint(Graphics g) {
	if (!hidden) {
	    if (image == null) {
		g.setColor(Color.gray.brighter());
		g.fillRect(0, 0, width, height);
		FontMetrics fm = getFontMetrics(f);
		g.setColor(Color.black);
		g.drawString(name, fm.charWidth('i'), fm.getAscent() + 4);
	    } else if (emphasis) {
		g.drawImage(image, 2, 2, this);
		g.setColor(Color.black);
		g.drawLine(0, 0, width - 1, 0);
		g.drawLine(0, 0, 0, height - 1);
		g.setColor(Color.white);
		g.drawLine(0, height - 1, width - 1, height - 1);
		g.drawLine(width - 1, 0, width - 1, height - 1);
	    } else {
		if (mouseEnterred || alwaysUp) {
		    g.setColor(Color.white);
		    g.drawLine(0, 0, width - 1, 0);
		    g.drawLine(0, 0, 0, height - 1);
		    g.setColor(Color.black);
		    g.drawLine(0, height - 1, width - 1, height - 1);
		    g.drawLine(width - 1, 0, width - 1, height - 1);
		}
		g.drawImage(image, 1, 1, this);
	    }
	}
    }

    public synchronized void addActionListener(ActionListener l) {
	// AWTEventMulticaster chains listeners and accepts a null current value, so the first add
	// simply stores l.
	actionListener = AWTEventMulticaster.add(actionListener, l);
    }

    public synchronized void removeActionListener(ActionListener l) {
	actionListener = AWTEventMulticaster.remove(actionListener, l);
    }
}
