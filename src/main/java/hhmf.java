import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;

/**
 * The painter base: measures an item from its spec, then draws the bar's background and the item's
 * style pixels, label and arrow with what the applet H keeps. hhpf lays out the items and makes
 * the bar's images with these.
 */
public abstract class hhmf
{
	protected hhm H;
	// E, G the bar's size; i, z the height and width of the item last measured.
	protected int E, G, F, i, z;
	// O: items are plain labels, not drawn in the style; K: items stack downward.
	protected boolean O, K;
	private sx style;
	// The label and arrow width of the item last measured, for the drawing calls that follow.
	private String label = "";
	private int arrow;

	public hhmf(hhm napplet, int width, int height)
	{
		this.H = napplet;
		this.E = width;
		this.G = height;
		this.F = napplet.layoutVariant();
		this.O = !napplet.styledItems();
		this.style = napplet.style();
		this.style.setAttributes(napplet.background, napplet.colours, null, null, napplet.roundCorners());
	}

	protected abstract Image[] I(int numberOfItems, int[] state, String[] menuLabels, Rectangle[] menuPositions, boolean[] isMenuItem);

	protected abstract Rectangle[] I(int numberOfItems, int[] state, String[] menuTitles, boolean[] isMenuItem);

	protected final void I(boolean stacked)
	{
		this.K = stacked;
	}

	protected final Font Z()
	{
		return this.H.textFont;
	}

	// The item index of each level-0 item, in bar order.
	protected final int[] I(int count, int items, int[] level)
	{
		int[] index = new int[count];
		for (int loop = 0, found = 0; loop < items && found < count; loop++)
		{
			if (level[loop] == 0) index[found++] = loop;
		}
		return index;
	}

	protected final void I(Graphics g)
	{
		g.setColor(this.H.background);
		g.fillRect(0, 0, this.E, this.G);
	}

	// Takes the label from the spec and leaves the item's width in z and its height in i.
	protected final void I(String spec, boolean opensSubmenu, int state, boolean arrows)
	{
		this.label = this.H.getValue(spec, "text");
		this.arrow = (opensSubmenu && arrows) ? this.H.arrowWidth() + this.H.arrowGap() : 0;
		this.z = this.H.itemWidth(this.H.getFontMetrics(this.Z()).stringWidth(this.label)) + this.arrow;
		this.i = this.K ? this.H.stackedItemHeight() : this.H.itemHeight(this.G);
	}

	// The style's pixels for the state, which is also the index of the item colour.
	protected final void I(Graphics g, int x, int y, int w, int h, int state)
	{
		int[] pixels = this.style.getPixels(this.H.pixelType(), this.H.pixelDirection(), w, h, state, this.H.pixelState(), this.H.clearCorners());
		BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
		image.setRGB(0, 0, w, h, pixels, 0, w);
		g.drawImage(image, x, y, null);
	}

	protected final void Z(Graphics g, int x, int y, int w, int h)
	{
		g.setColor(this.H.background);
		g.drawLine(x + w - 1, y, x + w - 1, y + h - 1);
	}

	// The label in the state's text colour, aligned in the item beside its arrow and centred
	// vertically.
	protected final void I(Graphics g, int x, int y, int w, int h, int state, boolean unused)
	{
		g.setColor(this.H.textColours[state]);
		g.setFont(this.Z());
		FontMetrics metrics = g.getFontMetrics();
		int width = metrics.stringWidth(this.label), left = x + this.H.labelInset();
		if (this.H.alignment == 1) left = x + (w - this.arrow - width) / 2;
		if (this.H.alignment == 2) left = x + w - this.arrow - this.H.labelInset() - width;
		g.drawString(this.label, left, y + (h + metrics.getAscent() - metrics.getDescent()) / 2);
	}

	protected final void I(Graphics g, int x, int y, int w, int h)
	{
		this.I(g, x, y, w, h, this.H.normalImage(), false);
	}

	// A downward triangle arrowWidth() wide, arrowGap() from the item's right edge, in the label's colour.
	protected final void C(Graphics g, int x, int y, int w, int h)
	{
		int size = this.H.arrowWidth(), right = x + w - this.H.arrowGap(), top = y + (h - size / 2) / 2;
		g.fillPolygon(new int[] { right - size, right, right - size / 2 }, new int[] { top, top, top + size / 2 }, 3);
	}
}
