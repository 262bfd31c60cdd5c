/*
 * Paints a panel background by tiling a wallpaper image into an offscreen image the size of the
 * panel, then drawing that image on each paint. Whenever the panel's size no longer matches the
 * buffer, paint rebuilds it.
 */
import java.awt.Graphics;
import java.awt.Image;
import java.awt.LayoutManager;
import java.awt.Panel;

public class PrettyPanel extends Panel {
    private Image    wallPaper;
    private Image    panelImage;

    public PrettyPanel() {
        super();
    }

    public PrettyPanel(LayoutManager l) {
        super(l);
    }

    public PrettyPanel(Image i) {
        super();
        init(i);
    }

    public PrettyPanel(Image i, LayoutManager l) {
        super(l);
        init(i);
    }

    /**
     * Stores the image and builds the buffer at once; paint rebuilds it later if the size has
     * changed.
     */
    public void init(Image i) {
        wallPaper = i;
        redoImage();
    }

    public void redoImage() {
        int x, y;
	Graphics ig;

	// createImage gives null while the panel is not yet displayable, so the buffer is left unbuilt
	// here.
	if ( (panelImage = createImage(getSize().width,getSize().height)) == null )
	    return;
        ig = panelImage.getGraphics();
        ig.drawImage(wallPaper, 0, 0, this);
        // tile the wallpaper over the whole panel by copying the first tile
        for (x = 0; x <= getSize().width/wallPaper.getWidth(null); x++) {
            for (y = 0; y <= getSize().height/wallPaper.getHeight(null); y++) {
                // Skips cell (0,0), which already holds the drawn tile; the <= bounds add one
                // column and row for a partial remainder, e.g. width 250 with 100-pixel tiles
                // gives 250/100 = 2, so x runs 0..2 and covers up to 300.
                if (x+y>0) {
                    ig.copyArea(0,0,wallPaper.getWidth(null),
                                wallPaper.getHeight(null),x*wallPaper.getWidth(null),
                                y*wallPaper.getHeight(null));
                }
            }
        }
        ig.dispose();
    }

    public void paint(Graphics g) {
        if (wallPaper != null) {
            if (panelImage == null) redoImage();
            // Rebuilds when the panel has been resized since the buffer was made.
            if ( (panelImage.getWidth(null)!=getSize().width) ||
                 (panelImage.getHeight(null)!=getSize().height)    )
                redoImage();
            g.drawImage(panelImage,0,0,null);
        }
    }

    /**
     * Calls paint directly, without the usual background clear.
     */
    public void update(Graphics g) {
        paint(g);
    }
}
