import java.awt.Graphics;
import java.awt.Image;
import java.awt.Rectangle;

public class hhpf extends hhmf
{
	protected boolean I = true;

	/**
	 * Draws the whole bar three times, once for each loop value 0 to 2, into images of size E by
	 * G.
	 */
	protected final Image[] I(int numberOfItems, int[] state, String[] menuLabels, Rectangle[] menuPositions, boolean[] isMenuItem)
	{
		Image[] image = new Image[3];

		int loop = 0;
		do
		{
			image[loop] = this.H.createImage(this.E, this.G);

			Graphics graphics = image[loop].getGraphics();
			// Paint background.
			this.I(graphics);

			// Draw items.
			for (int loop2 = 0; loop2 < numberOfItems; loop2++)
			{
				int x = menuPositions[loop2].x;
				int y = menuPositions[loop2].y;
				int w = menuPositions[loop2].width;
				int h = menuPositions[loop2].height;
				this.I(menuLabels[state[loop2]], isMenuItem[state[loop2]], loop, this.I);
				if (this.O) this.I(graphics, x, y, w, h);
				else {
					this.I(graphics, x, y, w, h, loop);
					this.Z(graphics, x, y, w, h);
					this.I(graphics, x, y, w, h, loop, false);
					if (this.I)
					{
						if (isMenuItem[state[loop2]]) this.C(graphics, x, y, w, h);
					}
				}	
			}
		}
		while(++loop < 3);
		return image;
	}

	public hhpf(hhm napplet, int width, int height)
	{
		super(napplet, width, height);
	}

	protected final Rectangle[] I(int numberOfItems, int[] state, String[] menuTitles, boolean[] isMenuItem)
	{
		// Work out the sizes and positions of the menu items.
		Rectangle[] menuItemPosition = new Rectangle[numberOfItems];

		// When K is set items stack downward and y advances; otherwise they run across and x
		// advances.
		int x = (this.K) ? 0 : 3, y = 0;
		if (!this.K)
		{
			if (this.F == 3 || this.F == 16 || this.F == 15 || this.F == 19) x = -3; // paint items in the right place
		}
		if (this.K && this.F == 3) y = -3; // paint items in the right place

		for (int loop = 0; loop < numberOfItems; loop++)
		{
			// i and z are cleared so the measuring call below leaves this item's height and width
			// in them.
			this.i = 0;
			z = 0;
			this.I(menuTitles[state[loop]], isMenuItem[state[loop]], 0, this.I);
			menuItemPosition[loop] = new Rectangle(x, y, z, this.i);
			if (this.K) y += this.i; else x += z;
		}
		return menuItemPosition;
	}
}
