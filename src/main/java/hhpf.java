import java.awt.Graphics;
import java.awt.Image;
import java.awt.Rectangle;

public class hhpf extends hhmf
{
	protected boolean arrows = true;

	/**
	 * Draws the whole bar three times, once for each loop value 0 to 2, into images of size width
	 * by height.
	 */
	protected final Image[] drawImages(int numberOfItems, int[] positionToItem, String[] specs, Rectangle[] itemBounds, boolean[] hasSubmenu)
	{
		Image[] image = new Image[3];

		int loop = 0;
		do
		{
			image[loop] = this.applet.createImage(this.width, this.height);

			Graphics graphics = image[loop].getGraphics();
			// Paint background.
			this.fillBackground(graphics);

			// Draw items.
			for (int loop2 = 0; loop2 < numberOfItems; loop2++)
			{
				int x = itemBounds[loop2].x;
				int y = itemBounds[loop2].y;
				int w = itemBounds[loop2].width;
				int h = itemBounds[loop2].height;
				this.measure(specs[positionToItem[loop2]], hasSubmenu[positionToItem[loop2]], loop, this.arrows);
				if (this.plain) this.drawPlain(graphics, x, y, w, h);
				else {
					this.drawStyle(graphics, x, y, w, h, loop);
					this.drawEdge(graphics, x, y, w, h);
					this.drawLabel(graphics, x, y, w, h, loop, false);
					if (this.arrows)
					{
						if (hasSubmenu[positionToItem[loop2]]) this.drawArrow(graphics, x, y, w, h);
					}
				}	
			}
		}
		while(++loop < 3);
		return image;
	}

	public hhpf(hhm applet, int width, int height)
	{
		super(applet, width, height);
	}

	protected final Rectangle[] layOut(int numberOfItems, int[] positionToItem, String[] specs, boolean[] hasSubmenu)
	{
		// Work out the sizes and positions of the menu items.
		Rectangle[] menuItemPosition = new Rectangle[numberOfItems];

		// When stacked is set items stack downward and y advances; otherwise they run across and x
		// advances.
		int x = (this.stacked) ? 0 : 3, y = 0;
		if (!this.stacked)
		{
			if (this.layoutVariant == 3 || this.layoutVariant == 16 || this.layoutVariant == 15 || this.layoutVariant == 19) x = -3; // paint items in the right place
		}
		if (this.stacked && this.layoutVariant == 3) y = -3; // paint items in the right place

		for (int loop = 0; loop < numberOfItems; loop++)
		{
			// itemHeight and itemWidth are cleared so the measuring call below leaves this item's
			// height and width in them.
			this.itemHeight = 0;
			itemWidth = 0;
			this.measure(specs[positionToItem[loop]], hasSubmenu[positionToItem[loop]], 0, this.arrows);
			menuItemPosition[loop] = new Rectangle(x, y, itemWidth, this.itemHeight);
			if (this.stacked) y += this.itemHeight; else x += itemWidth;
		}
		return menuItemPosition;
	}
}
