import java.awt.Event;
import java.awt.Font;
import java.awt.Menu;
import java.awt.MenuItem;
import java.awt.PopupMenu;
import java.util.StringTokenizer;

public class hhp extends hhm
{
	private boolean popupShown;
	private boolean openOnClick = true;
	protected boolean vertical;
	private MenuItem [] menuItems;
	// One PopupMenu per top-level item on the bar.
	private PopupMenu [] popupMenus;
	private int previousItem;
	private int currentItem;


	// This goes through the parameters and builds a menu structure for the applet.

	private boolean buildMenus()
	{
		// popupMenus is indexed by bar position, so barPosition advances for every top-level item,
		// even one without a popup, keeping popupMenus aligned with itemBounds.
		this.popupMenus = new PopupMenu[this.topLevelCount];

		int maxMenuLevel = 3;
		int count = 0;

		for (int loop = 0; loop < this.itemCount; loop++)
		{
			if (this.hasSubmenu[loop]) count++;
		}

		Menu [] menus = new Menu[count];
		this.menuItems = new MenuItem[this.itemCount];

		// index[n] holds the menu last opened at level n, with -1 meaning none yet; items at level
		// 3 or deeper are never placed.
		int [] index = new int[maxMenuLevel];

		for (int loop = 0; loop < maxMenuLevel; loop++)
		{
			index[loop] = -1;
		}

		int menuCount = 0, barPosition = 0;
		boolean separator;

		Font font = this.painter.font();
		for (int loop = 0; loop < this.itemCount; loop++)
		{
			// A failing item is skipped by the catch below and the rest of the list is still
			// built.
			try
			{
				menuItems[loop] = new MenuItem(this.getItemText(loop));
				menuItems[loop].setFont(font);
				// An item is a separator when its spec contains "separator:" anywhere or starts
				// with "separator", ignoring case.
				if (this.specs[loop].toLowerCase().indexOf("separator:") == -1 && !this.specs[loop].toLowerCase().startsWith("separator")) separator = false;
				else separator = true;
				if (this.levels[loop] == 0)
				{
					// Top-level item: a popup is only created when the item opens a submenu.
					if (this.hasSubmenu[loop] && menuCount < count)
					{
						index[0] = barPosition;
						barPosition++;
						this.popupMenus[index[0]] = new PopupMenu();	// created as invisible popup
						this.popupMenus[index[0]].setFont(font);
						this.add(this.popupMenus[index[0]]);
					}
					else barPosition++;
				}
				if (this.levels[loop] == 1)
				{
					if (this.hasSubmenu[loop] && menuCount < count)
					{
						index[1] = menuCount;
						menuCount++;
						menus[index[1]] = new Menu(menuItems[loop].getLabel());
						menus[index[1]].setFont(font);
						this.popupMenus[index[0]].add(menus[index[1]]);
					}
					else if (separator) this.popupMenus[index[0]].addSeparator();
					else this.popupMenus[index[0]].add(this.menuItems[loop]);
				}
				for (int loop2 = 2; loop2 < maxMenuLevel; loop2++)
				{
					if (this.levels[loop] == loop2)
					{
						if (this.hasSubmenu[loop] && menuCount < count)
						{
							index[loop2] = menuCount;
							menuCount++;
							menus[index[loop2]] = new Menu(menuItems[loop].getLabel());
							menus[index[loop2]].setFont(font);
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

	protected final void buildBar()
	{
		this.popupShown = false;
		try
		{
			this.topLevelCount = 0;
			for (int loop = 0; loop < this.itemCount; loop++)
			{
				if (this.levels[loop] == 0) this.topLevelCount++;
			}
			// With no top-level item nothing is laid out or built.
			if (this.topLevelCount < 1) return;
			// positionToItem maps each bar position to an item index; itemBounds and barImages are
			// computed from it, so this order must hold.
			this.positionToItem = this.painter.topLevelItems(this.topLevelCount, this.itemCount, this.levels);
			this.itemBounds = this.painter.layOut(this.topLevelCount, this.positionToItem, this.specs, this.hasSubmenu);
			this.barImages = this.painter.drawImages(this.topLevelCount, this.positionToItem, this.specs, this.itemBounds, this.hasSubmenu);
		}
		catch (Exception e)
		{
			this.showError("1");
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
		int x = this.vertical ? this.barWidth : this.itemBounds[this.mousePosition].x;
		// A horizontal bar opens the popup at the item's x and the bar height; a vertical one at the
		// bar width and the item's y.
		int y = this.vertical ? this.itemBounds[this.mousePosition].y : this.barHeight;
		this.popupMenus[this.mousePosition].show(this, x, y);
		this.popupShown = true;
	}

	protected final void readSettings()
	{
		super.readSettings();
		String parameter = this.getParameter("openOnRoll");
		// The value "true" clears openOnClick, which lets a mouse move open a popup; clickOnly
		// forces it back on.
		if (parameter != null) this.openOnClick = !parameter.equalsIgnoreCase("true");
		if (this.clickOnly) this.openOnClick = true;
	}

	public final boolean handleEvent(Event event)
	{
		if (event.id == Event.ACTION_EVENT)
		{
			// Scan to see if a menu item has been clicked by the user.  If one has, send the action event.
			for (int loop = 0; loop < this.itemCount; loop++)
			{
				try
				{
					if (menuItems[loop].equals(event.target)) this.openItem(loop);
				}
				catch (Exception e) { }
			}
		}
		try
		{
			if (event.id == Event.MOUSE_DOWN && event.modifiers > 0) this.showName();
			// previousItem and currentItem are item indices taken from positionToItem, not bar
			// positions, hence the checks against itemCount.
			this.previousItem = this.currentItem;
			this.mousePosition = -1;
			boolean inside = false;
			for (int loop = 0; loop < this.topLevelCount; loop++)
			{
				if (this.itemBounds[loop].inside(event.x, event.y))
				{
					inside = true;
					this.mousePosition = loop;
				}
			}
			if (this.mousePosition >= 0 && this.mousePosition < this.topLevelCount) inside = true;
			else inside = false;
			this.currentItem = -1;
			if (inside) this.currentItem = this.positionToItem[this.mousePosition];
			if (event.id == Event.MOUSE_DOWN && event.modifiers == 0)
			{
				// idle is cleared while an event is handled and set again at the end; an event
				// arriving while it is clear is dropped.
				if (!this.idle) return true;
				this.idle = false;
				// A second click on the same item clears the flag instead of reopening the popup.
				if (this.lastPosition != this.mousePosition) this.popupShown = false;
				this.lastPosition = this.mousePosition;
				this.pressedPosition = this.mousePosition;
				if (inside && this.ready)
				{
					this.update(this.getGraphics());

					// Send an action event to the menu item.
					this.openItem(this.currentItem);

					if (!this.popupShown) this.showPopup();
					else this.popupShown = false;
				}
			}
			if (event.id == Event.MOUSE_UP)
			{
				if (!this.idle) return true;
				this.idle = false;
				this.pressedPosition = -1;
				this.update(this.getGraphics());
			}
			if (event.id == Event.MOUSE_MOVE)
			{
				// Ignore movement that stays on the same bar.
				if (this.mousePosition == this.lastPosition) return true;
				if (!this.idle) return true;
				this.idle = false;		

				// Has the mouse just gone from one item to another?  If so, unpress the old one.
				if (this.previousItem >= 0 && this.previousItem < this.itemCount)
				{
					this.setHandCursor(this.previousItem, false);
				}

				this.lastPosition = this.mousePosition;
				this.pressedPosition = -1;
				if (inside && this.ready)
				{
					this.update(this.getGraphics());
					if (this.ready && !this.openOnClick) this.showPopup();
					else this.popupShown = false;
					if (this.currentItem >= 0 && this.currentItem < this.itemCount)
					{
						this.setHandCursor(this.currentItem, true);
						showStatus(this.statusTexts[this.currentItem]);
					}
				}
			}
			if (event.id == Event.MOUSE_EXIT)
			{
				this.pressedPosition = -1;
				this.lastPosition = -1;
				this.mousePosition = -1;
				if (this.previousItem >= 0 && this.previousItem < this.itemCount)
				{
					this.setHandCursor(this.previousItem, false);
				}
				this.update(this.getGraphics());
			}
		}
		catch (Exception e) { }
		this.idle = true;
		return true;
	}

	protected final void createPainter()
	{
		// chooseOrientation() must run before painter.setStacked(vertical) so a subclass's setting
		// of vertical reaches the layout object.
		this.painter = new hhpf(this, this.barWidth, this.barHeight);
		this.chooseOrientation();
		this.painter.setStacked(this.vertical);
	}

	private String getItemText(int index)
	{
		String label = "";
		try
		{
			// Specs are separated by ';'. The last token starting with "text" wins, and
			// substring(5) skips the key and one separator, so "text=File" gives "File". A bare
			// "text" throws and returns what was found so far.
			StringTokenizer stringTokenizer = new StringTokenizer(this.specs[index], ";");
			while (stringTokenizer.hasMoreTokens())
			{
				String string = stringTokenizer.nextToken().trim();
				if (string.toLowerCase().startsWith("text"))
				{
					label = string.substring(5);
				}
			}
			return label;
		}
		catch (Throwable e) { }
		return label;
	}

	// When the bar is vertical, popups open beside the item instead of below the bar.
	protected void chooseOrientation()
	{
		this.vertical = false;
	}
}
