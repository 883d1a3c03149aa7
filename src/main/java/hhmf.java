import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;

/**
 * The painter base: measures an item from its spec, then draws the bar's background and the item's
 * style pixels, label and arrow with what the applet keeps. hhpf lays out the items and makes
 * the bar's images with these.
 */
public abstract class hhmf
{
	protected hhm applet;
	// The bar's size, and the height and width of the item last measured.
	protected int width, height, layoutVariant, itemHeight, itemWidth;
	// plain: items are labels, not drawn in the style; stacked: items stack downward.
	protected boolean plain, stacked;
	private sx style;
	// The label and arrow width of the item last measured, for the drawing calls that follow.
	private String label = "";
	private int arrow;

	public hhmf(hhm applet, int width, int height)
	{
		this.applet = applet;
		this.width = width;
		this.height = height;
		this.layoutVariant = applet.layoutVariant();
		this.plain = !applet.styledItems();
		this.style = applet.style();
		this.style.setAttributes(applet.background, applet.colours, null, null, applet.roundCorners());
	}

	protected abstract Image[] drawImages(int numberOfItems, int[] positionToItem, String[] specs, Rectangle[] itemBounds, boolean[] hasSubmenu);

	protected abstract Rectangle[] layOut(int numberOfItems, int[] positionToItem, String[] specs, boolean[] hasSubmenu);

	protected final void setStacked(boolean stacked)
	{
		this.stacked = stacked;
	}

	protected final Font font()
	{
		return this.applet.textFont;
	}

	// The item index of each level-0 item, in bar order.
	protected final int[] topLevelItems(int count, int items, int[] level)
	{
		int[] index = new int[count];
		for (int loop = 0, found = 0; loop < items && found < count; loop++)
		{
			if (level[loop] == 0) index[found++] = loop;
		}
		return index;
	}

	protected final void fillBackground(Graphics g)
	{
		g.setColor(this.applet.background);
		g.fillRect(0, 0, this.width, this.height);
	}

	// Takes the label from the spec and leaves the item's width in itemWidth and its height in
	// itemHeight.
	protected final void measure(String spec, boolean opensSubmenu, int state, boolean arrows)
	{
		this.label = this.applet.getValue(spec, "text");
		this.arrow = (opensSubmenu && arrows) ? this.applet.arrowWidth() + this.applet.arrowGap() : 0;
		this.itemWidth = this.applet.itemWidth(this.applet.getFontMetrics(this.font()).stringWidth(this.label)) + this.arrow;
		this.itemHeight = this.stacked ? this.applet.stackedItemHeight() : this.applet.itemHeight(this.height);
	}

	// The style's pixels for the state, which is also the index of the item colour.
	protected final void drawStyle(Graphics g, int x, int y, int w, int h, int state)
	{
		int[] pixels = this.style.getPixels(this.applet.pixelType(), this.applet.pixelDirection(), w, h, state, this.applet.pixelState(), this.applet.clearCorners());
		BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
		image.setRGB(0, 0, w, h, pixels, 0, w);
		g.drawImage(image, x, y, null);
	}

	protected final void drawEdge(Graphics g, int x, int y, int w, int h)
	{
		g.setColor(this.applet.background);
		g.drawLine(x + w - 1, y, x + w - 1, y + h - 1);
	}

	// The label in the state's text colour, aligned in the item beside its arrow and centred
	// vertically.
	protected final void drawLabel(Graphics g, int x, int y, int w, int h, int state, boolean unused)
	{
		g.setColor(this.applet.textColours[state]);
		g.setFont(this.font());
		FontMetrics metrics = g.getFontMetrics();
		int labelWidth = metrics.stringWidth(this.label), left = x + this.applet.labelInset();
		if (this.applet.alignment == 1) left = x + (w - this.arrow - labelWidth) / 2;
		if (this.applet.alignment == 2) left = x + w - this.arrow - this.applet.labelInset() - labelWidth;
		g.drawString(this.label, left, y + (h + metrics.getAscent() - metrics.getDescent()) / 2);
	}

	protected final void drawPlain(Graphics g, int x, int y, int w, int h)
	{
		this.drawLabel(g, x, y, w, h, this.applet.normalImage(), false);
	}

	// A downward triangle arrowWidth() wide, arrowGap() from the item's right edge, in the label's
	// colour.
	protected final void drawArrow(Graphics g, int x, int y, int w, int h)
	{
		int size = this.applet.arrowWidth(), right = x + w - this.applet.arrowGap(), top = y + (h - size / 2) / 2;
		g.fillPolygon(new int[] { right - size, right, right - size / 2 }, new int[] { top, top, top + size / 2 }, 3);
	}
}
