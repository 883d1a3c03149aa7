import java.awt.Event;
import java.awt.Font;
import java.awt.Menu;
import java.awt.MenuItem;
import java.awt.PopupMenu;
import java.util.StringTokenizer;

public class hhp extends hhm
{
	private boolean popupShown;
	private boolean openOnRoll = true;
	protected boolean c;
	private MenuItem [] menuItems;
	// One PopupMenu per top-level item on the bar.
	private PopupMenu [] popupMenus;
	private int previousItem;
	private int currentItem;


	// This goes through the parameters and builds a menu structure for the applet.

	private boolean buildMenus()
	{
		// popupMenus is indexed by bar position, so countb advances for every top-level item, even
		// one without a popup, keeping popupMenus[O] aligned with M[O].
		this.popupMenus = new PopupMenu[this.N];

		int maxMenuLevel = 3;
		int count = 0;

		for (int loop = 0; loop < this.J; loop++)
		{
			if (this.G[loop]) count++;
		}

		Menu [] menus = new Menu[count];
		this.menuItems = new MenuItem[this.J];

		// index[n] holds the menu last opened at level n, with -1 meaning none yet; items at level
		// 3 or deeper are never placed.
		int [] index = new int[maxMenuLevel];

		for (int loop = 0; loop < maxMenuLevel; loop++)
		{
			index[loop] = -1;
		}

		int counta = 0, countb = 0, countc = 0;
		boolean separator;

		Font lift = this.K.Z();
		for (int loop = 0; loop < this.J; loop++)
		{
			// A failing item is skipped by the catch below and the rest of the list is still
			// built.
			try
			{
				menuItems[loop] = new MenuItem(this.getItemText(loop));
				menuItems[loop].setFont(lift);
				// An item is a separator when its spec contains "separator:" anywhere or starts
				// with "separator", ignoring case.
				int pos = this.S[loop].toLowerCase().indexOf("separator:");
				if (pos == -1 && !this.S[loop].toLowerCase().startsWith("separator")) separator = false;
				else separator = true;
				if (this.H[loop] == 0)
				{
					// Top-level item: a popup is only created when the item opens a submenu.
					if (this.G[loop] && counta < count)
					{
						index[0] = countb;
						countb++;
						this.popupMenus[index[0]] = new PopupMenu();	// created as invisible popup
						this.popupMenus[index[0]].setFont(lift);
						this.add(this.popupMenus[index[0]]);
					}
					else countb++;
				}
				if (this.H[loop] == 1)
				{
					if (this.G[loop] && counta < count)
					{
						index[1] = counta;
						counta++;
						menus[index[1]] = new Menu(menuItems[loop].getLabel());
						menus[index[1]].setFont(lift);
						this.popupMenus[index[0]].add(menus[index[1]]);
					}
					else if (separator) this.popupMenus[index[0]].addSeparator();
					else this.popupMenus[index[0]].add(this.menuItems[loop]);
				}
				for (int loop2 = 2; loop2 < maxMenuLevel; loop2++)
				{
					if (this.H[loop] == loop2)
					{
						if (this.G[loop] && counta < count)
						{
							index[loop2] = counta;
							counta++;
							menus[index[loop2]] = new Menu(menuItems[loop].getLabel());
							menus[index[loop2]].setFont(lift);
							menus[index[loop2 - 1]].add(menus[index[loop2]]);
						}
						else
						{
							if (index[loop2 - 1] > -1 && index[loop2 - 1] < count)
							{
								if (separator) menus[index[loop2 - 1]].addSeparator();
								else menus[index[loop2 - 1]].add(menuItems[loop]);
							}
						}
					}
				}
			}
			catch (Exception exception) { }
		}

		return true;
	}

	protected final void U()
	{
		this.popupShown = false;
		try
		{
			this.N = 0;
			for (int loop = 0; loop < this.J; loop++)
			{
				if (this.H[loop] == 0) this.N++;
			}
			// With no top-level item nothing is laid out or built.
			if (this.N < 1) return;
			// Q maps each bar position to an item index; M and L are computed from it, so this
			// order must hold.
			this.Q = this.K.I(this.N, this.J, this.H);
			this.M = this.K.I(this.N, this.Q, this.S, this.G);
			this.L = this.K.I(this.N, this.Q, this.S, this.M, this.G);
		}
		catch (Exception e)
		{
			this.I("1");
			return;
		}
		this.buildMenus();
	}

	public final void start()
	{
		super.start();
	}

	private void showPopup()
	{
		// Show the PopupMenu of the item under the mouse.
		int x = this.c ? this.Y : this.M[this.O].x;
		// With c false the popup opens at the item's x and the bar height i; with c true, at width
		// Y and the item's y.
		int y = this.c ? this.M[this.O].y : this.i;
		this.popupMenus[this.O].show(this, x, y);
		this.popupShown = true;
	}

	protected final void X()
	{
		super.X();
		String parameter = this.getParameter("openOnRoll");
		// The value "true" clears openOnRoll, and a cleared field is what lets a mouse move open a
		// popup; X forces it back on.
		if (parameter != null) this.openOnRoll = !parameter.equalsIgnoreCase("true");
		if (this.X) this.openOnRoll = true;
	}

	public final boolean handleEvent(Event event)
	{
		if (event.id == 1001)
		{
			// Scan to see if a menu item has been clicked by the user.  If one has, send the action event.
			for (int loop = 0; loop < this.J; loop++)
			{
				try
				{
					if (menuItems[loop].equals(event.target)) this.C(loop);
				}
				catch (Exception e) { }
			}
		}
		int genericMouseX = event.x;
		int genericMouseY = event.y;
		try
		{
			if (event.id == Event.MOUSE_DOWN && event.modifiers > 0) this.W();
			// previousItem and currentItem are item indices taken from Q, not bar positions, hence
			// the checks against J.
			this.previousItem = this.currentItem;
			this.O = -1;
			boolean inside = false;
			for (int loop = 0; loop < this.N; loop++)
			{
				if (this.M[loop].inside(genericMouseX, genericMouseY))
				{
					inside = true;
					this.O = loop;
				}
			}
			if (this.O >= 0 && this.O < this.N) inside = true;
			else inside = false;
			this.currentItem = -1;
			if (inside) this.currentItem = this.Q[this.O];
			if (event.id == Event.MOUSE_DOWN && event.modifiers == 0)
			{
				// U is cleared while an event is handled and set again at the end; an event
				// arriving while it is clear is dropped.
				if (!this.U) return true;
				this.U = false;
				// A second click on the same item clears the flag instead of reopening the popup.
				if (this.R != this.O) this.popupShown = false;
				this.R = this.O;
				this.P = this.O;
				if (inside && this.W)
				{
					this.update(this.getGraphics());

					// Send an action event to the menu item.
					this.C(this.currentItem);

					if (!this.popupShown) this.showPopup();
					else this.popupShown = false;
				}
			}
			if (event.id == Event.MOUSE_UP)
			{
				if (!this.U) return true;
				this.U = false;
				this.P = -1;
				this.update(this.getGraphics());
			}
			if (event.id == Event.MOUSE_MOVE)
			{
				// Ignore movement that stays on the same bar.
				if (this.O == this.R) return true;
				if (!this.U) return true;
				this.U = false;		

				// Has the mouse just gone from one item to another?  If so, unpress the old one.
				if (this.previousItem >= 0 && this.previousItem < this.J)
				{
					this.I(this.previousItem, false);
				}

				this.R = this.O;
				this.P = -1;
				if (inside && this.W)
				{
					this.update(this.getGraphics());
					if (this.W && !this.openOnRoll) this.showPopup();
					else this.popupShown = false;
					if (this.currentItem >= 0 && this.currentItem < this.J)
					{
						this.I(this.currentItem, true);
						showStatus(this.A[this.currentItem]);
					}
				}
			}
			if (event.id == Event.MOUSE_EXIT)
			{
				this.P = -1;
				this.R = -1;
				this.O = -1;
				if (this.previousItem >= 0 && this.previousItem < this.J)
				{
					this.I(this.previousItem, false);
				}
				this.update(this.getGraphics());
			}
		}
		catch (Exception e) { }
		this.U = true;
		return true;
	}

	protected final void V()
	{
		// R() must run before K.I(c) so a subclass's setting of c reaches the layout object.
		this.K = new hhpf(this, this.Y, this.i);
		this.R();
		this.K.I(this.c);
	}

	private String getItemText(int index)
	{
		String label = "";
		try
		{
			// Specs are separated by ';'. The last token starting with "text" wins, and
			// substring(5) skips the key and one separator, so "text=File" gives "File". A bare
			// "text" throws and returns what was found so far.
			StringTokenizer stringTokenizer = new StringTokenizer(this.S[index], ";");
			while (stringTokenizer.hasMoreTokens())
			{
				String string = stringTokenizer.nextToken().trim();
				int lengthOfToken = string.length();
				if (string.toLowerCase().startsWith("text"))
				{
					label = string.substring(5, lengthOfToken);
				}
			}
			return label;
		}
		catch (Throwable e) { }
		return label;
	}

	// When c is true, popups open beside the item instead of below the bar.
	protected void R()
	{
		this.c = false;
	}
}
