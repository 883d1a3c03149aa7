/**
 * Fixes the look and layout of an hhp menu bar by overriding its hook methods with constants: an
 * s24 style object, item sizes, image indices and corner flags, plus the menu file and style
 * names. The public setters and refresh only pass through to the inherited versions.
 */
public final class h1ty100 extends hhp
{
	public final void setColour(String list)
	{
		super.setColour(list);
	}

	public final void setTextColour(String list)
	{
		super.setTextColour(list);
	}

	protected final int pixelType()
	{
		return 0;
	}

	protected final boolean roundCorners()
	{
		return true;
	}

	protected final int itemHeight(int height)
	{
		// Height passes through unchanged, so an item of height 20 stays 20.
		return height + 0;
	}

	protected final sx style()
	{
		// A new s24 is built on each call, so attributes set on one instance don't carry over to
		// the next.
		return new s24();
	}

	protected final int defaultAlignment()
	{
		return 1;
	}

	protected final int stackedItemHeight()
	{
		return 18;
	}

	protected final int itemWidth(int labelWidth)
	{
		// Adds a fixed 12 pixels to the label width, so a 60-pixel label gives a 72-pixel item.
		return labelWidth + 12;
	}

	protected final int layoutVariant()
	{
		return 0;
	}

	protected final boolean styledItems()
	{
		return true;
	}

	protected final int pixelDirection()
	{
		return 0;
	}

	protected final int fontStyle()
	{
		return 0;
	}

	protected final int rolledOverImage()
	{
		return 1;
	}

	protected final int pixelState()
	{
		return 24;
	}

	protected final boolean clearCorners()
	{
		return true;
	}

	protected final int labelInset()
	{
		return 4;
	}

	protected final int normalImage()
	{
		return 0;
	}

	protected final int arrowGap()
	{
		return 2;
	}

	protected final void nameMenuFile()
	{
		menuFile = "h1ty100.txt";
	}

	protected final void nameBar()
	{
		styleName = "Aqua-R";
		barType = "Drop-down";
	}

	public final void refresh()
	{
		super.refresh();
	}

	public final void setTextFont(String spec)
	{
		super.setTextFont(spec);
	}

	public final void setAlignment(String word)
	{
		super.setAlignment(word);
	}

	protected final boolean isClickOnly()
	{
		return false;
	}

	protected final int pressedImage()
	{
		return 2;
	}

	protected final int arrowWidth()
	{
		return 8;
	}

	public final void setText(String spec, int item, int level)
	{
		super.setText(spec, item, level);
	}

	/**
	 * Runs from hhp.createPainter() before the layout object receives vertical, so popups here open
	 * below the bar at the item's left edge.
	 */
	protected final void chooseOrientation()
	{
		vertical = false;
	}
}
