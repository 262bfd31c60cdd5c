/*
 * Builds a one-row status bar of three equal cells, each a panel holding one of the given labels,
 * and paints a bevelled box just inside each cell. Bevel colours come from the bar's background:
 * darkened for the top and left edges, brightened for the bottom and right, giving a sunken look.
 */
import java.awt.Color;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;

public class StatusBar extends Panel {
    private static final int INSET = 2;
    private Panel            panel1;
    private Panel            panel2;
    private Panel            panel3;

    public StatusBar(Color backc, Label l1, Label l2, Label l3) {
	super(new GridLayout(1,3));

	setBackground(backc);

	panel1 = new Panel();
	panel2 = new Panel();
	panel3 = new Panel();
	panel1.setBackground(backc);
	panel2.setBackground(backc);
	panel3.setBackground(backc);

	panel1.add(l1);
	panel2.add(l2);
	panel3.add(l3);

	add(panel1);
	add(panel2);
	add(panel3);

	repaint();
    }

    /**
     * Draws the top and left edges in rightc and the bottom and right edges in leftc, then
     * disposes g, so callers must pass a Graphics they own, such as one from getGraphics.
     */
    public void drawBox(Graphics g, int left, int top, int width, int height,
			Color leftc, Color rightc) {
	g.setColor(rightc);
	g.drawLine(left, top, left + width, top);
	g.drawLine(left, top, left, top + height);
	g.setColor(leftc);
	g.drawLine(left, top + height, left + width, top + height);
	g.drawLine(left + width, top + height, left + width, top);
	g.dispose();
    }

    /**
     * Calls paint without clearing first.
     */
    public void update(Graphics g) {
	paint(g);
    }

    public void paint(Graphics g) {
	Color  leftc, rightc;

	leftc  = getBackground().brighter().brighter();
	rightc = getBackground().darker().darker();
	// Each box sits INSET pixels in from every edge: a 100 by 20 cell gets a box from (2,2)
	// spanning 96 by 16.
	drawBox(panel1.getGraphics(), INSET, INSET, panel1.getSize().width - 2*INSET, panel1.getSize().height - 2*INSET, leftc, rightc);
	drawBox(panel2.getGraphics(), INSET, INSET, panel2.getSize().width - 2*INSET, panel2.getSize().height - 2*INSET, leftc, rightc);
	drawBox(panel3.getGraphics(), INSET, INSET, panel3.getSize().width - 2*INSET, panel3.getSize().height - 2*INSET, leftc, rightc);
    }

}
