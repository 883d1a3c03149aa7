/**
 * Fixed configuration of the hhp menu bar; the overrides return constants and the public setters
 * only forward to the superclass.
 */
public final class h1ty100 extends hhp
{
	public final void setColour(String arg)
	{
		super.setColour(arg);
	}

	public final void setTextColour(String arg)
	{
		super.setTextColour(arg);
	}

	protected final int I()
	{
		return 0;
	}

	protected final boolean Z()
	{
		return true;
	}

	protected final int I(int arg)
	{
		return arg + 0;
	}

	/**
	 * Pixels for this bar come from the s24 style.
	 */
	protected final sx C()
	{
		return new s24();
	}

	protected final int B()
	{
		return 1;
	}

	protected final int D()
	{
		return 18;
	}

	protected final int Z(int arg)
	{
		return arg + 12;
	}

	protected final int F()
	{
		return 0;
	}

	protected final boolean J()
	{
		return true;
	}

	protected final int S()
	{
		return 0;
	}

	protected final int A()
	{
		return 0;
	}

	protected final int E()
	{
		return 1;
	}

	protected final int G()
	{
		return 24;
	}

	protected final boolean H()
	{
		return true;
	}

	protected final int K()
	{
		return 4;
	}

	protected final int L()
	{
		return 0;
	}

	protected final int M()
	{
		return 2;
	}

	protected final void N()
	{
		menuFile = "h1ty100.txt";
	}

	protected final void O()
	{
		styleName = "Aqua-R";
		barType = "Drop-down";
	}

	public final void refresh()
	{
		super.refresh();
	}

	public final void setTextFont(String arg)
	{
		super.setTextFont(arg);
	}

	public final void setAlignment(String arg)
	{
		super.setAlignment(arg);
	}

	protected final boolean P()
	{
		return false;
	}

	protected final int CUVK()
	{
		return 2;
	}

	protected final int Q()
	{
		return 8;
	}

	public final void setText(String arg1, int arg2, int arg3)
	{
		super.setText(arg1, arg2, arg3);
	}

	/**
	 * Runs from hhp.V() before the layout object receives vertical, so popups here open below the bar at
	 * the item's left edge.
	 */
	protected final void R()
	{
		vertical = false;
	}
}
